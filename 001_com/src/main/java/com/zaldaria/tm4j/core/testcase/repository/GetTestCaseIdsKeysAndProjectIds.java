/*
 * Fetches id, key and projectId for a list of test case ids, running the query through the
 * QueryUtils instance over lists of ids and returning the combined beans.
 */
package com.zaldaria.tm4j.core.testcase.repository;

import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.function.Function;

class GetTestCaseIdsKeysAndProjectIds {
    static List<TestCaseProjectionDTO> run(DatabaseAccessor databaseAccessor, QueryUtils queryUtils, List<Integer> testCaseIds) {
        return queryUtils.findUsingPartitionFunctionNext(findFunc(databaseAccessor), testCaseIds);
    }

    private static Function<List<Integer>, List<TestCaseProjectionDTO>> findFunc(DatabaseAccessor databaseAccessor) {
        return partitionedTestCasesIds -> {
            // The projection is built inside the lambda, so each partition call creates its own
            // QBean. Beans carry only these three properties, and ids with no row are missing from
            // the result, which has no requested order.
            QBean<TestCaseProjectionDTO> projection = Projections.bean(
                    TestCaseProjectionDTO.class,
                    TQLTables.TEST_CASE.id().as("id"),
                    TQLTables.TEST_CASE.key().as("key"),
                    TQLTables.TEST_CASE.projectId().as("projectId"));
            return databaseAccessor.run(connection ->
                    connection.select(projection)
                            .from(TQLTables.TEST_CASE)
                            .where(TQLTables.TEST_CASE.id().in(partitionedTestCasesIds))
                            .fetch());
        };
    }
}
