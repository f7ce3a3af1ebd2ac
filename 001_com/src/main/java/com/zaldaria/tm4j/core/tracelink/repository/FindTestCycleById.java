/*
 * Looks up one test cycle by reusing the inherited multi-id query with a one-element list. It
 * returns the first projection, or null when nothing matches.
 */
package com.zaldaria.tm4j.core.tracelink.repository;

import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.repository.testcycle.FindTestCycleByIds;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.Collections;
import java.util.List;

public class FindTestCycleById extends FindTestCycleByIds {
    public static TestCycleProjectionDTO run(DatabaseAccessor databaseAccessor, Integer testCycleId) {
        List<TestCycleProjectionDTO> testCycles = execute(databaseAccessor, Collections.singletonList(testCycleId));

        // A missing cycle produces null rather than an exception, so callers must check for it.
        if (testCycles.isEmpty()) {
            return null;
        }

        return testCycles.get(0);
    }
}
