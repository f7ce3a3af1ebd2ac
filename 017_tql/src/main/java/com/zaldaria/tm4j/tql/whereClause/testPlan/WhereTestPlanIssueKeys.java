/*
 * Filters by issues traced to a test plan, taking issue ids from the condition. With TEST_PLAN
 * already joined in the outer query, an EXISTS checks for a trace link from that plan to one of
 * the issues. Otherwise the same check is wrapped in testPlanSubQuery, so it runs against the
 * plans linked to each result's run. IN and EQ add EXISTS, NOT IN adds NOT EXISTS, and other
 * operators leave the query unchanged.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.join.TQLJoinUtils;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

public class WhereTestPlanIssueKeys extends WhereTestPlan
{
    @Override
    public QueryBase append(final TQLCondition condition, final QueryBase query)
    {
        final TQLOperator operator = condition.getOperator();
        final List<String> issueIds = condition.getValue().getList();
        if (TQLJoinUtils.testPlanIsPresentOnJoinStatement(query))
        {
            return filterForTestPlanOnJoinStatement(query, operator, issueIds);
        }

        return filterForTestResultsTable(query, operator, issueIds);
    }

    /**
     * As on the joined path, EQ behaves like IN here.
     */
    private QueryBase<?> filterForTestResultsTable(QueryBase<?> query, TQLOperator operator, List<String> issueIds)
    {
        // A result matches when some plan linked to its run links to one of the issues. Example:
        // NOT IN [10] removes a result as soon as any plan of its run links to issue 10, even if
        // another linked plan does not.
        SQLQuery<String> subQuery = traceLinkSubQuery(issueIds);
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

    private QueryBase<?> filterForTestPlanOnJoinStatement(QueryBase<?> query, TQLOperator operator, List<String> issueIds)
    {
        // TEST_PLAN.id in the subquery binds to the outer query's joined plan, so each joined plan
        // row is checked separately.
        SQLQuery<String> subQuery = issueSubQuery(issueIds);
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

    private SQLQuery<String> traceLinkSubQuery(final List<String> issueIds)
    {
        SQLQuery<String> subQuery = issueSubQuery(issueIds);

        return testPlanSubQuery().where(subQuery.exists());
    }

    /**
     * Correlated on TEST_PLAN.id and used only under exists, so the selected column is irrelevant.
     * Nested in testPlanSubQuery, it refers to that query's plan instead.
     */
    private SQLQuery<String> issueSubQuery(List<String> issueIds)
    {
        return SQLExpressions.select(TQLTables.TRACE_LINK.issueId())
                .from(TQLTables.TRACE_LINK)
                .where(TQLTables.TRACE_LINK.issueId().in(issueIds))
                .where(TQLTables.TRACE_LINK.testPlanId().eq(TQLTables.TEST_PLAN.id()));
    }
}
