/*
 * Filters test cases by whether trace links with given URLs point at them. It uses a correlated
 * EXISTS or NOT EXISTS subquery rather than a join, so a test case with several matching links is
 * not repeated in the results.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.Expression;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

public class WhereTestCaseWebLinkInSubQuery extends WhereTestCase {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<String> urls = condition.getValue().getList();
        SQLQuery<String> subQuery = webLinksInSubQuery(urls);
        // Only IN and NOT IN add a filter. For example, NOT IN ("a") keeps test cases with no
        // trace link whose url is "a", including those with no links at all.
        if (operator.isIn()) {
            query = query.where(subQuery.exists());
        } else if (operator.isNotIn()) {
            query = query.where(subQuery.notExists());
        }
        return query;
    }

    private SQLQuery<String> webLinksInSubQuery(List<String> urls) {
        // The testCaseId = TEST_CASE.id term ties the subquery to each outer test case row. EXISTS
        // ignores which column is selected.
        return (SQLQuery) SQLExpressions.select((Expression) TQLTables.TRACE_LINK.issueId())
                .from(TQLTables.TRACE_LINK)
                .where(TQLTables.TRACE_LINK.url().in(urls).and(TQLTables.TRACE_LINK.testCaseId().eq(TQLTables.TEST_CASE.id())));
    }
}
