/*
 * Filters test cases by linked Confluence page ids through subqueries on TRACE_LINK that are
 * correlated to the outer TEST_CASE.id. IN becomes EXISTS over links to the listed pages. A null
 * entry in the list also admits test cases with no page link, and NOT IN becomes NOT EXISTS.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

public class WhereTestCaseConfluencePageInSubQuery extends WhereTestCase {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();

        List<String> pageIds = condition.getValue().getList();

        SQLQuery<String> subQuery = confluencePageInSubQuery(pageIds);

        if (operator.isIn()) {
            BooleanExpression existsExpression = subQuery.exists();

            if (condition.getValue().listContainsNull()) {
                // Example: IN (p1, null) keeps test cases linked to p1 plus those that have no
                // page link at all.
                existsExpression = existsExpression.or(anyConfluencePageForTestCaseSubQuery().notExists());
            }

            query = query.where(existsExpression);
        } else if (operator.isNotIn()) {
            // Test cases with no links satisfy NOT EXISTS, so they stay in the result.
            query = query.where(subQuery.notExists());
        }

        return query;
    }

    /**
     * The correlation on TEST_CASE.id needs the outer query to have TEST_CASE in scope.
     */
    private SQLQuery<String> confluencePageInSubQuery(List<String> pageIds) {

        return SQLExpressions.select(TQLTables.TRACE_LINK.confluencePageId())
            .from(TQLTables.TRACE_LINK)
            .where(TQLTables.TRACE_LINK.confluencePageId().in(pageIds)
                .and(TQLTables.TRACE_LINK.testCaseId().eq(TQLTables.TEST_CASE.id())));
    }

    /**
     * Link rows with a null page id are ignored, so a test case that has only such rows counts as
     * having no page.
     */
    private SQLQuery<String> anyConfluencePageForTestCaseSubQuery() {

        return SQLExpressions.select(TQLTables.TRACE_LINK.confluencePageId())
            .from(TQLTables.TRACE_LINK)
            .where(TQLTables.TRACE_LINK.confluencePageId().isNotNull()
                .and(TQLTables.TRACE_LINK.testCaseId().eq(TQLTables.TEST_CASE.id())));
    }

}
