/*
 * Loads id and key of test cycles for event publishing by delegating the query to
 * FindTestCycleByIds and turning an empty result into a NotFoundException.
 */
package com.zaldaria.tm4j.event.publisher.testcycle.repository;

import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

/**
 * Test cycle repository to find test cycles for the publish event service
 */
@Repository
public class EventPublisherTestCycleRepository
{
    private final DatabaseAccessor databaseAccessor;

    @Inject
    public EventPublisherTestCycleRepository( DatabaseAccessor databaseAccessor )
    {
        this.databaseAccessor = databaseAccessor;
    }

    public List<TestCycleProjectionDTO> findTestCycleByIds( List<Integer> testCycleIds )
    {
        List<TestCycleProjectionDTO> testCycles = FindTestCycleByIds.run( databaseAccessor, testCycleIds );

        // Only a fully empty result throws; if some ids match, just those come back, e.g. ids [1,
        // 2] with only 1 present yield one DTO.
        if ( testCycles.isEmpty() )
        {
            throw new NotFoundException( String.format( "Could not find testCycles with the IDs provided: %s", testCycleIds ) );
        }

        return testCycles;
    }
}
