/*
 * Loads test cycle projections by id through the shared query and turns an empty result into a
 * NotFoundException.
 */
package com.zaldaria.tm4j.core.changehistoryhandler.repository;

import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class ChangeHistoryHandlerRepository {

    private final DatabaseAccessor databaseAccessor;

    @Inject
    public ChangeHistoryHandlerRepository(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    public TestCycleProjectionDTO findTestCycleById(Integer testCycleId) {
        // Returns the first element of the list for a single id; the empty case never reaches
        // get(0) because the list method throws first.
        return findTestCycleByIds(Collections.singletonList(testCycleId)).get(0);
    }

    public List<TestCycleProjectionDTO> findTestCycleByIds(List<Integer> testCycleIds) {
        List<TestCycleProjectionDTO> testCycles = FindTestCycleByIds.run(databaseAccessor, testCycleIds);

        // Throws only when nothing matched, and a non-empty result is returned as is. For ids [5]
        // with no match, the message ends "IDs provided: [5]".
        if (testCycles.isEmpty()) {
            throw new NotFoundException(String.format("Could not find testCycles with the IDs provided: %s", testCycleIds));
        }
        return testCycles;
    }

}
