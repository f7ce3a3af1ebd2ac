/*
 * Finds, for a list of test cycle item ids, which test case keys belong to which test cycle and
 * returns them grouped by test cycle id. Each id list handed to the lambda is queried by joining
 * TEST_CASE to TEST_RESULT and TEST_RUN_ITEM, and the collected ResultDTO rows are then grouped in
 * memory.
 */
package com.zaldaria.tm4j.core.testcase.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Projections;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class FindTestCasesByTestCycleItemIdsGroupedByTestCycleIds {

    /**
     * Bean target for Projections.bean: its property names must match the query aliases
     * testCaseKey and testCycleId, or the values are not set.
     */
    public static class ResultDTO {
        private String testCaseKey;
        private Integer testCycleId;

        public String getTestCaseKey() {
            return testCaseKey;
        }

        public void setTestCaseKey(String testCaseKey) {
            this.testCaseKey = testCaseKey;
        }

        public Integer getTestCycleId() {
            return testCycleId;
        }

        public void setTestCycleId(Integer testCycleId) {
            this.testCycleId = testCycleId;
        }
    }

    protected static Map<Integer, List<String>> run(DatabaseAccessor databaseAccessor, List<Integer> testCycleItemIds) {
        // distinct drops repeated key and cycle pairs, such as one test case with several results
        // on the same item, and only results with a non-null testRunId are kept.
        List<ResultDTO> result = QueryUtils.findUsingPartitionFunction(partitionedTestCycleItemIds ->
                databaseAccessor.run(connection ->
                        connection.select(
                                Projections.bean(ResultDTO.class,
                                        TQLTables.TEST_CASE.key().as("testCaseKey"),
                                        TQLTables.TEST_RUN_ITEM.testRunId().as("testCycleId")))
                                .distinct()
                                .from(TQLTables.TEST_CASE)
                                .join(TQLTables.TEST_RESULT).on(TQLTables.TEST_RESULT.testCaseId().eq(TQLTables.TEST_CASE.id()))
                                .join(TQLTables.TEST_RUN_ITEM).on(TQLTables.TEST_RUN_ITEM.id().eq(TQLTables.TEST_RESULT.testRunItemId()))
                                .where(TQLTables.TEST_RUN_ITEM.id().in(partitionedTestCycleItemIds))
                                .where(TQLTables.TEST_RESULT.testRunId().isNotNull())
                                .orderBy(TQLTables.TEST_CASE.key().asc())
                                .fetch()), testCycleItemIds);

        // Example: rows (K-1, 7), (K-2, 7), (K-3, 9) become {7=[K-1, K-2], 9=[K-3]}; each list
        // keeps the order of the combined rows, while the map's key order is not defined.
        return result.stream().collect(Collectors.groupingBy(ResultDTO::getTestCycleId, Collectors.mapping(ResultDTO::getTestCaseKey, Collectors.toList())));
    }
}
