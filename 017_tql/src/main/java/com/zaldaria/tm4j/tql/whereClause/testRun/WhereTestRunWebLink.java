/*
 * Filters test runs by linked web URL. It builds a correlated sub-query over TRACE_LINK rows whose
 * URL is in the condition's list and whose test run id equals the outer TEST_RUN id. It then
 * requires that such a row exists (IN) or that none exists (NOT IN).
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

public class WhereTestRunWebLink extends WhereTestRun {
    @Override
    public QueryBase append(final TQLCondition condition, QueryBase query) {
        final TQLOperator operator = condition.getOperator();
        final List<String> urls = condition.getValue().getList();
        SQLQuery<String> subQuery = webLinksInSubQuery(urls);
        // Any operator other than IN or NOT IN returns the query with no filter added.
        if (operator.isIn()) {
            query = query.where(subQuery.exists());
        } else if (operator.isNotIn()) {
            query = query.where(subQuery.notExists());
        }
        return query;
    }

    private SQLQuery<String> webLinksInSubQuery(List<String> urls) {
        return (SQLQuery) SQLExpressions.select(TQLTables.TRACE_LINK.issueId())
                .from(TQLTables.TRACE_LINK)
                .where(TQLTables.TRACE_LINK.url().in(urls)
                        .and(TQLTables.TRACE_LINK.testRunId().eq(TQLTables.TEST_RUN.id())));
    }
}
