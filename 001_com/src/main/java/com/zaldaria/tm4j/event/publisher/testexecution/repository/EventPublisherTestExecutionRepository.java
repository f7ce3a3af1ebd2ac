/*
 * Reads the id and key of the test executions for a list of ids, and treats a completely empty
 * result as an error.
 */
package com.zaldaria.tm4j.event.publisher.testexecution.repository;

import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class EventPublisherTestExecutionRepository {

    private final DatabaseAccessor databaseAccessor;

    @Inject
    public EventPublisherTestExecutionRepository(DatabaseAccessor databaseAccessor) {

        this.databaseAccessor = databaseAccessor;
    }

    public List<TestExecutionProjectionDTO> findTestExecutionByIds(List<Integer> testExecutionIds) {

        final List<TestExecutionProjectionDTO> testExecutions = FindTestExecutionByIds.run(databaseAccessor, testExecutionIds);

        // The exception is thrown only when no id matched at all. If just some ids are missing,
        // the rows that were found are returned: ids [1, 2, 3] with only 1 and 3 present yield two
        // rows.
        if (testExecutions.isEmpty()) {
            throw new NotFoundException(
                    String.format("Could not find testExecutions with the IDs provided: %s", testExecutionIds)
            );
        }

        return testExecutions;
    }

}
