/*
 * Filters outer test cases by Confluence pages traced to a plan in which one of their results ran.
 * The subquery walks each result of a case with the same key to its run, the run's trace links and
 * their plans, and keeps the result when that plan links to one of the page ids. Every result
 * counts, not only the last, and no project filter applies. IN adds EXISTS, NOT IN adds NOT
 * EXISTS, and other operators leave the query unchanged.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

public class WhereTestPlanConfluencePageInSubQuery extends WhereTestPlan
{
    @Override
    public QueryBase append(TQLCondition condition, QueryBase query)
    {
        final TQLOperator operator = condition.getOperator();
        final List<String> pageIds = condition.getValue().getList();

        // TEST_CASE_SUB_QUERY is a second alias of the test case table, so the key comparison
        // correlates with the outer TEST_CASE rather than with itself.
        SQLQuery<String> subQuery = (SQLQuery) SQLExpressions.select(TQLTables.TEST_RESULT.id())
                .from(TQLTables.TEST_RESULT)
                .innerJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
                .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE_SUB_QUERY)
                .innerJoin(TQLTables.TRACE_LINK).on(TQLTables.TRACE_LINK.testRunId().eq(TQLTables.TEST_RUN.id()))
                .innerJoin(TQLTables.TRACE_LINK.testPlan(), TQLTables.TEST_PLAN)
                .where(confluencePageSubQuery(pageIds).exists())
                .where(TQLTables.TEST_CASE_SUB_QUERY.key().eq(TQLTables.TEST_CASE.key()));

        if (operator.isIn())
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
     * TEST_PLAN.id resolves to the plan joined in the enclosing subquery, not to an outer table.
     */
    private SQLQuery<String> confluencePageSubQuery(List<String> pageIds)
    {
        return SQLExpressions.select(TQLTables.TRACE_LINK.issueId())
                .from(TQLTables.TRACE_LINK)
                .where(TQLTables.TRACE_LINK.confluencePageId().in(pageIds))
                .where(TQLTables.TRACE_LINK.testPlanId().eq(TQLTables.TEST_PLAN.id()));
    }
}
