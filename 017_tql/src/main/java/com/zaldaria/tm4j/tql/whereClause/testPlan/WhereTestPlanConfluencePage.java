/*
 * Filters by the Confluence pages traced to a test plan. When the outer query already joins
 * TEST_PLAN, an EXISTS looks for a trace link from that plan to one of the page ids. Otherwise a
 * result matches if its run is linked to a plan that itself links to one of the pages. Only IN and
 * NOT IN change the query; any other operator, EQ included, returns it unchanged.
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

public class WhereTestPlanConfluencePage extends WhereTestPlan
{
    @Override
    public QueryBase append(final TQLCondition condition, final QueryBase query)
    {
        final TQLOperator operator = condition.getOperator();
        final List<String> pageIds = condition.getValue().getList();
        if (TQLJoinUtils.testPlanIsPresentOnJoinStatement(query))
        {
            return filterForTestPlanOnJoinStatement(query, operator, pageIds);
        }

        return filterForTestResultsTable(query, operator, pageIds);
    }

    private QueryBase filterForTestResultsTable(QueryBase query, TQLOperator operator, List<String> pageIds)
    {
        // The page check is nested in testPlanSubQuery, so its TEST_PLAN.id binds to the plans
        // linked to the outer result's run rather than to any outer join.
        SQLQuery<String> subQuery = traceLinkSubQuery(pageIds);
        if (operator.isIn())
        {
            query = query.where(subQuery.exists());
        }
        else if (operator.isNotIn())
        {
            query = query.where(subQuery.notExists());
        }

        return query;
    }

    private QueryBase filterForTestPlanOnJoinStatement(QueryBase query, TQLOperator operator, List<String> pageIds)
    {
        // Here TEST_PLAN.id inside the subquery binds to the plan joined in the outer query, so
        // each joined plan row is tested on its own.
        SQLQuery<String> subQuery = confluencePageSubQuery(pageIds);
        if (operator.isIn())
        {
            query = query.where(subQuery.exists());
        }
        else if (operator.isNotIn())
        {
            query = query.where(subQuery.notExists());
        }

        return query;
    }

    private SQLQuery<String> traceLinkSubQuery(final List<String> pageIds)
    {
        SQLQuery<String> subQuery = confluencePageSubQuery(pageIds);

        return testPlanSubQuery().where(subQuery.exists());
    }

    /**
     * Correlated on TEST_PLAN.id, so which plan it checks depends on where it is nested. It is
     * used only with exists, so the selected column carries no meaning.
     */
    private SQLQuery<String> confluencePageSubQuery(List<String> pageIds)
    {
        return SQLExpressions.select(TQLTables.TRACE_LINK.issueId())
                .from(TQLTables.TRACE_LINK)
                .where(TQLTables.TRACE_LINK.confluencePageId().in(pageIds))
                .where(TQLTables.TRACE_LINK.testPlanId().eq(TQLTables.TEST_PLAN.id()));
    }
}
