/*
 * Adds a filter on web-link URLs attached to test plans through TRACE_LINK. The shared core is
 * webLinkSubQuery, a correlated select of trace links whose URL is in the list and whose test plan
 * is TEST_PLAN.id. With the test plan joined, it is applied straight to the outer query. Otherwise
 * traceLinkSubQuery nests it inside the inherited testPlanSubQuery. Both paths act only on IN and
 * NOT IN.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import static com.zaldaria.tm4j.tql.join.TQLJoinUtils.testPlanIsPresentOnJoinStatement;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;
import static com.querydsl.sql.SQLExpressions.select;

public class WhereTestPlanWebLink extends WhereTestPlan {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();
        List<String> urls = condition.getValue().getList();

        if (testPlanIsPresentOnJoinStatement(query)) {
            return filterForTestPlanOnJoinStatement(query, operator, urls);
        }
        return filterForTestResultsTable(query, operator, urls);
    }

    private QueryBase filterForTestResultsTable(QueryBase query,
                                                TQLOperator operator,
                                                List<String> urls) {
        SQLQuery<String> subQuery = traceLinkSubQuery(urls);
        // EQ matches neither branch here or in the join-path method, so an EQ condition leaves the
        // query unchanged.
        if (operator.isIn()) {
            query = query.where(subQuery.exists());
        } else if (operator.isNotIn()) {
            query = query.where(subQuery.notExists());
        }

        return query;
    }

    private QueryBase filterForTestPlanOnJoinStatement(QueryBase query,
                                                       TQLOperator operator,
                                                       List<String> urls) {
        SQLQuery<String> subQuery = webLinkSubQuery(urls);
        if (operator.isIn()) {
            query = query.where(subQuery.exists());
        } else if (operator.isNotIn()) {
            query = query.where(subQuery.notExists());
        }

        return query;
    }

    private SQLQuery<String> traceLinkSubQuery(List<String> urls) {
        SQLQuery<String> subQuery = webLinkSubQuery(urls);

        // The nested EXISTS correlates on TEST_PLAN.id, so TEST_PLAN must be in scope in the query
        // that testPlanSubQuery returns or in an enclosing one.
        return (SQLQuery) testPlanSubQuery()
                .where(subQuery.exists());
    }

    private SQLQuery<String> webLinkSubQuery(List<String> urls) {
        // The cast through Object forces SQLQuery<String> whatever the selected column's type.
        // Callers only use exists and notExists, so the element type is never read.
        return (SQLQuery<String>) (Object) select(TRACE_LINK.issueId())
                .from(TRACE_LINK)
                .where(TRACE_LINK.url().in(urls))
                .where(TRACE_LINK.testPlanId().eq(TEST_PLAN.id()));
    }

}
