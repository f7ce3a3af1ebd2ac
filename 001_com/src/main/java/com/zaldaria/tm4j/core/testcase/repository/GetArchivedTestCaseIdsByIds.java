/*
 * Narrows a list of test case ids to those that exist and meet GetArchivedCondition.get(true),
 * querying TEST_CASE once for each id list that QueryUtils.findUsingPartitionFunction hands to the
 * lambda.
 */
package com.zaldaria.tm4j.core.testcase.repository;

import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.core.testcase.repository.shared.GetArchivedCondition;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.stream.Collectors;

public class GetArchivedTestCaseIdsByIds {

    public static List<Integer> run(DatabaseAccessor databaseAccessor, List<Integer> testCaseIds) {
        QBean<TestCaseProjectionDTO> projection = Projections.bean(
                TestCaseProjectionDTO.class,
                TQLTables.TEST_CASE.id().as("id"));

        List<TestCaseProjectionDTO> testCases = QueryUtils.findUsingPartitionFunction(partitionedTestCaseIds ->
                databaseAccessor.run(connection ->
                        connection.select(projection)
                                .from(TQLTables.TEST_CASE)
                                .where(TQLTables.TEST_CASE.id().in(partitionedTestCaseIds))
                                .where(GetArchivedCondition.get(true))
                                .fetch()), testCaseIds
        );
        // Only id is projected, so the beans are unwrapped straight back to Integers; ids that are
        // missing or not archived are absent, and no order is requested.
        return testCases.stream().map(TestCaseProjectionDTO::getId).collect(Collectors.toList());
    }
}
