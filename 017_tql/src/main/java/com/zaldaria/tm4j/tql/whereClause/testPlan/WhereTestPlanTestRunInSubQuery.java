/*
 * Filters test cases by whether any result with the same test-case key ran in a test run that has
 * one of the given keys and is linked to a test plan through a trace link. A correlated subquery
 * over TEST_RESULT, TEST_RUN, TRACE_LINK and TEST_PLAN becomes EXISTS for IN and EQ, and NOT
 * EXISTS for NOT IN.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_SUB_QUERY;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;
import static com.querydsl.sql.SQLExpressions.select;

public class WhereTestPlanTestRunInSubQuery extends WhereTestPlan {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<String> testRunKeys = condition.getValue().getList();

        // The inner test case uses the TEST_CASE_SUB_QUERY alias so its key can be compared with
        // the outer TEST_CASE key. With keys [R-1], a case whose result lies in a plan-linked R-1
        // is kept by IN and dropped by NOT IN.
        SQLQuery<String> subQuery = (SQLQuery) select(TEST_RESULT.id())
                .from(TEST_RESULT)
                .innerJoin(TEST_RESULT.testCase(), TEST_CASE_SUB_QUERY)
                .innerJoin(TEST_RESULT.testRun(), TEST_RUN)
                .innerJoin(TRACE_LINK)
                .on(TRACE_LINK.testRunId().eq(TEST_RUN.id()))
                .innerJoin(TRACE_LINK.testPlan(), TEST_PLAN)
                .where(TEST_RUN.key().in(testRunKeys))
                .where(TEST_CASE_SUB_QUERY.key().eq(TEST_CASE.key()));

        // NOT IN excludes the matching runs; IN and EQ both require a matching run.
        if (operator.isIn() || operator.isEq()) {
            return query.where(subQuery.exists());
        }
        if (operator.isNotIn()) {
            return query.where(subQuery.notExists());
        }

        return query;
    }

}
