/*
 * Filters test cases by linked issue ids through TRACE_LINK subqueries correlated to the outer
 * TEST_CASE.id. IN and EQ become EXISTS over links to the listed issues. When the list holds null,
 * this is widened by NOT EXISTS over any issue link, and NOT IN becomes NOT EXISTS.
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

public class WhereTestCaseIssueKeysInSubQuery extends WhereTestCase {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();

        List<String> issueIds = condition.getValue().getList();

        SQLQuery<String> subQuery = issuesInSubQuery(issueIds);

        if (operator.isIn() || operator.isEq()) {

            BooleanExpression issueExpression = subQuery.exists();

            if (condition.getValue().listContainsNull()) {
                // Example: IN (10, null) keeps test cases linked to issue 10 plus those with no
                // issue link.
                issueExpression = issueExpression.or(anyIssueForTestCaseSubQuery().notExists());
            }

            query = query.where(issueExpression);
        } else if (operator.isNotIn()) {
            query = query.where(subQuery.notExists());
        }

        return query;
    }

    /**
     * Links with a null issue id are skipped, so they do not make a test case count as having an
     * issue.
     */
    private SQLQuery<String> anyIssueForTestCaseSubQuery() {
        return SQLExpressions.select(TQLTables.TRACE_LINK.issueId())
            .from(TQLTables.TRACE_LINK)
            .where(TQLTables.TRACE_LINK.issueId().isNotNull()
                .and(TQLTables.TRACE_LINK.testCaseId().eq(TQLTables.TEST_CASE.id())));
    }

    /**
     * Both conditions must hold on the same link row: it targets a listed issue and belongs to the
     * outer test case.
     */
    private SQLQuery<String> issuesInSubQuery(List<String> issueIds) {
        return SQLExpressions.select(TQLTables.TRACE_LINK.issueId())
            .from(TQLTables.TRACE_LINK)
            .where(TQLTables.TRACE_LINK.issueId().in(issueIds)
                .and(TQLTables.TRACE_LINK.testCaseId().eq(TQLTables.TEST_CASE.id())));
    }
}
