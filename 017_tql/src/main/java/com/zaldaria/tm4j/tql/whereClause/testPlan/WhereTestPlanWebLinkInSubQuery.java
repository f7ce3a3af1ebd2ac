/*
 * Filters test cases by whether a result with the same test-case key ran in a test run whose
 * trace-linked test plan carries a web link with one of the given URLs. A correlated subquery
 * joins TEST_RESULT, TEST_RUN, TRACE_LINK and TEST_PLAN and is keyed to the outer TEST_CASE by
 * key. It is wrapped in EXISTS for IN or NOT EXISTS for NOT IN, and other operators add nothing.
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

public class WhereTestPlanWebLinkInSubQuery extends WhereTestPlan {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();
        List<String> urls = condition.getValue().getList();

        SQLQuery<String> subQuery = (SQLQuery) select(TEST_RESULT.id())
                .from(TEST_RESULT)
                .innerJoin(TEST_RESULT.testCase(), TEST_CASE_SUB_QUERY)
                .innerJoin(TEST_RESULT.testRun(), TEST_RUN)
                .innerJoin(TRACE_LINK)
                .on(TRACE_LINK.testRunId().eq(TEST_RUN.id()))
                .innerJoin(TRACE_LINK.testPlan(), TEST_PLAN)
                .where(webLinkSubQuery(urls).exists())
                .where(TEST_CASE_SUB_QUERY.key().eq(TEST_CASE.key()));

        if (operator.isIn()) {
            return query.where(subQuery.exists());
        }
        if (operator.isNotIn()) {
            return query.where(subQuery.notExists());
        }

        return query;
    }

    /**
     * This query selects from TRACE_LINK in its own scope and correlates on the TEST_PLAN joined
     * in the enclosing subquery. The URL may therefore sit on any trace link of that plan, not
     * only the one that joined the run.
     */
    private SQLQuery<String> webLinkSubQuery(List<String> urls) {
        return (SQLQuery<String>) (Object) select(TRACE_LINK.issueId())
                .from(TRACE_LINK)
                .where(TRACE_LINK.url().in(urls))
                .where(TRACE_LINK.testPlanId().eq(TEST_PLAN.id()));
    }

}
