/*
 * Maps a group-by keyword for test runs to the QueryDSL expression that groups them and to the
 * order in which the groups are listed. The constructor or valueOf stores the keyword, and
 * getTestRunGroupingInfo looks it up in the fixed mapping. The returned TestRunGroupingInfo then
 * derives a string group key from each result tuple.
 */
package com.briledex.testmanager.service.utils;

import com.google.common.collect.ImmutableMap;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.OrderSpecifier;

import java.util.Map;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.ITERATION;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;

public class TestRunGroupByQueryParam {

    private final String groupBy;
    /**
     * Every ordering puts null groups last: versions by numeric ID descending, iterations and
     * statuses by index, test plans by ID descending, months newest first.
     */
    private final Map<String, TestRunGroupingInfo> mapping = ImmutableMap.<String, TestRunGroupingInfo>builder()
            .put("version", new TestRunGroupingInfo(TEST_RUN.versionId(), TEST_RUN.versionId().castToNum(Long.class).desc().nullsLast()))
            .put("iteration", new TestRunGroupingInfo(ITERATION.id(), ITERATION.index().asc().nullsLast()))
            .put("status", new TestRunGroupingInfo(TEST_RUN_STATUS.id(), TEST_RUN_STATUS.index().asc().nullsLast()))
            .put("testplan", new TestRunGroupingInfo(TRACE_LINK.testPlanId(), TEST_PLAN.archived(),TRACE_LINK.testPlanId().desc().nullsLast()))
            .put("month", new TestRunGroupingInfo(TEST_RUN.plannedStartDate().yearMonth(), TEST_RUN.plannedStartDate().yearMonth().desc().nullsLast()))
            .build();

    public TestRunGroupByQueryParam(String groupBy) {
        this.groupBy = groupBy;
    }

    public static TestRunGroupByQueryParam valueOf(String groupBy) throws NumberFormatException {
        return new TestRunGroupByQueryParam(groupBy);
    }

    /**
     * Returns null when the keyword is not in the mapping.
     */
    public TestRunGroupingInfo getTestRunGroupingInfo() {
        return mapping.get(groupBy);
    }

    public class TestRunGroupingInfo {

        public Expression groupBy;
        public OrderSpecifier orderBy;
        /**
         * This is set only for test plan grouping, where it reads whether the linked plan is
         * archived.
         */
        public Expression<Boolean> ignoreGroupingIf;

        public TestRunGroupingInfo(Expression groupBy, OrderSpecifier orderBy) {
            this.groupBy = groupBy;
            this.orderBy = orderBy;
        }

        public TestRunGroupingInfo(Expression groupBy, Expression<Boolean> ignoreGroupingIf, OrderSpecifier orderBy) {
            this.groupBy = groupBy;
            this.ignoreGroupingIf = ignoreGroupingIf;
            this.orderBy = orderBy;
        }

        /**
         * Gives a null key when ignoreGroupingIf is true for the tuple, so runs of an archived
         * plan are not keyed by that plan; otherwise it gives the groupBy value as text, or null
         * when that value is null.
         */
        public String getGroupKey(Tuple tuple) {
            if (ignoreGroupingIf != null) {
                Boolean value = tuple.get(ignoreGroupingIf);
                if (value != null && value) {
                    return null;
                }
            }

            Object groupKey = tuple.get(groupBy);
            return groupKey == null ? null : groupKey.toString();
        }
    }
}
