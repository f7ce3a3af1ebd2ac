/*
 * Builds one EXISTS subquery over every result of the outer test case, following result to run,
 * run to trace link and link to plan. Nested inside it is a second EXISTS that asks whether that
 * plan has a trace link to one of the issue ids. Unlike the shared case helpers, there is no
 * project filter and no restriction to last results.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Matches a test case when one of its results ran in a plan traced to the given issues, correlated
 * on TEST_CASE.key. Only IN, EQ (treated like IN) and NOT IN take effect.
 */
public class WhereTestPlanIssueKeysInSubQuery extends WhereTestPlan
{
    @Override
    public QueryBase append(TQLCondition condition, QueryBase query)
    {
        final TQLOperator operator = condition.getOperator();
        final List<String> issueIds = condition.getValue().getList();

        // TEST_CASE_SUB_QUERY is a second alias of the test case table, so the key comparison
        // correlates with the outer TEST_CASE. With NOT IN, a case is excluded once any of its
        // results ran in a plan linked to one of the issues.
        SQLQuery<String> subQuery = (SQLQuery) SQLExpressions
                .select(TQLTables.TEST_RESULT.id())
                    .from(TQLTables.TEST_RESULT)
                    .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE_SUB_QUERY)
                    .innerJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
                    .innerJoin(TQLTables.TRACE_LINK).on(TQLTables.TRACE_LINK.testRunId().eq(TQLTables.TEST_RUN.id()))
                    .innerJoin(TQLTables.TRACE_LINK.testPlan(), TQLTables.TEST_PLAN)
                .where(issueSubQuery(issueIds).exists())
                .where(TQLTables.TEST_CASE_SUB_QUERY.key().eq(TQLTables.TEST_CASE.key()));

        if (operator.isIn() || operator.isEq())
        {
            return query.where(subQuery.exists());
        }
        else if (operator.isNotIn())
        {
            return query.where(subQuery.notExists());
        }

        return query;
    }

    /**
     * TEST_PLAN.id resolves to the plan joined in the enclosing subquery, so each candidate plan
     * is checked on its own.
     */
    private SQLQuery<String> issueSubQuery(List<String> issueIds)
    {
        return SQLExpressions.select(TQLTables.TRACE_LINK.issueId())
                .from(TQLTables.TRACE_LINK)
                .where(TQLTables.TRACE_LINK.issueId().in(issueIds))
                .where(TQLTables.TRACE_LINK.testPlanId().eq(TQLTables.TEST_PLAN.id()));
    }
}
