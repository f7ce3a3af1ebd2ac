/*
 * Package-local entry point to the shared test cycle lookup by IDs in the common repository
 * package, reached through its inherited execute method.
 */
package com.zaldaria.tm4j.core.testcycle.repository;

import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

class FindTestCycleByIds extends com.zaldaria.tm4j.common.repository.testcycle.FindTestCycleByIds {

	protected static List<TestCycleProjectionDTO> run(
            DatabaseAccessor databaseAccessor,
            List<Integer> testCycleIds) {
		return execute(databaseAccessor, testCycleIds);
	}
}
