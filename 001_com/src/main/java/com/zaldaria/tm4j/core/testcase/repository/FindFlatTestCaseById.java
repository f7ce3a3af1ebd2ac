/*
 * Loads one test case by id, filling only id, key and statusId into a TestCaseProjectionDTO bean;
 * other bean properties keep their defaults.
 */
package com.zaldaria.tm4j.core.testcase.repository;

import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Projections;

class FindFlatTestCaseById {
    protected static TestCaseProjectionDTO run(DatabaseAccessor databaseAccessor, Integer testCaseId) {
        // fetchOne yields null when no row matches, and that null is returned directly, unlike
        // GetTestCaseByTestCaseId, which wraps it in Optional.
        return databaseAccessor.run(connection ->
                connection.select(Projections.bean(
                        TestCaseProjectionDTO.class,
                        TQLTables.TEST_CASE.id().as("id"),
                        TQLTables.TEST_CASE.key().as("key"),
                        TQLTables.TEST_CASE.statusId().as("statusId")))
                        .from(TQLTables.TEST_CASE)
                        .where(TQLTables.TEST_CASE.id().eq(testCaseId))
                        .fetchOne());
    }
}
