/*
 * Looks up one test case by id with the shared TestCaseProjectionDTOMapping projection and returns
 * Optional.empty() instead of null when fetchOne finds no row.
 */
package com.zaldaria.tm4j.core.testcase.repository;

import com.zaldaria.tm4j.common.dto.mapping.TestCaseProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.Optional;

class GetTestCaseByTestCaseId {

    static Optional<TestCaseProjectionDTO> run(DatabaseAccessor databaseAccessor, Integer testCaseId) {
        return Optional.ofNullable(databaseAccessor.run(connection ->
                connection.select(TestCaseProjectionDTOMapping.mapping)
                        .from(TQLTables.TEST_CASE)
                        .where(TQLTables.TEST_CASE.id().eq(testCaseId))
                        .fetchOne()));
    }

}
