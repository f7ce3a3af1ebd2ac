/*
 * Looks up every test case row that shares its key with the row of the given id and returns each
 * one as a projection DTO.
 */
package com.zaldaria.tm4j.core.testcase.repository;

import com.zaldaria.tm4j.common.dto.mapping.TestCaseProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.qclasses.TQLTestCase;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.tqlimpl.qclasses.QTestCase;

import java.util.List;

/**
 * Method for getting all TestCase versions by id
 */
@SuppressWarnings("squid:S2259")
public class GetTestCaseVersions {

    static List<TestCaseProjectionDTO> run(DatabaseAccessor databaseAccessor, Integer testCaseId) {
        // A second alias of the same table lets it be joined to TEST_CASE by key; the matched rows
        // include the given id's own row, and an unknown id gives an empty list.
        final TQLTestCase TEST_CASE_VERSION = new QTestCase("AO_4D28DD_TEST_CASE", "TCVERSION");

        return databaseAccessor.run(connection -> connection.select(TestCaseProjectionDTOMapping.mapping)
                .from(TEST_CASE_VERSION)
                .join(TQLTables.TEST_CASE)
                .on(TEST_CASE_VERSION.key().eq(TQLTables.TEST_CASE.key()))
                .where(TEST_CASE_VERSION.id().eq(testCaseId))
                .fetch());
    }
}
