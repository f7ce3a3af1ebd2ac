/*
 * Subclasses the common test cycle query so this repository package can run it; run hands the
 * accessor and ids straight to the inherited execute.
 */
package com.zaldaria.tm4j.core.changehistoryhandler.repository;

import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

class FindTestCycleByIds extends com.zaldaria.tm4j.common.repository.testcycle.FindTestCycleByIds {

    protected static List<TestCycleProjectionDTO> run(DatabaseAccessor databaseAccessor, List<Integer> testCycleIds) {
        return execute(databaseAccessor, testCycleIds);
    }

}
