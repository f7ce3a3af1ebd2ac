/*
 * Looks up test case projections for a list of ids and turns an empty result into a
 * NotFoundException, which the preparers catch to skip publishing.
 */
package com.zaldaria.tm4j.event.publisher.testcase.repository;

import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class EventPublisherTestCaseRepository {
    private final DatabaseAccessor databaseAccessor;

    @Inject
    public EventPublisherTestCaseRepository(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    public List<TestCaseProjectionDTO> findTestCaseByIds(List<Integer> testCaseIds) {
        List<TestCaseProjectionDTO> testCases = FindTestCaseByIds.run(databaseAccessor, testCaseIds);
        // Only an entirely empty result throws. If some ids match and others do not, the matches
        // are returned and the missing ids pass silently.
        if (testCases.isEmpty())
            throw new NotFoundException(String.format("Could not find testCases with the IDs provided: %s", testCaseIds));

        return testCases;
    }
}
