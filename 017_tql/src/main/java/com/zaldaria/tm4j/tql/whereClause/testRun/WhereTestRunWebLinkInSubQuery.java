/*
 * Filters the outer query, which must have TEST_CASE in scope, by whether some test result of that
 * test case belongs to a test run linked to one of the given URLs. The outer sub-query joins test
 * results to their run and to a separate test case alias matched by key. The inner sub-query looks
 * for trace links on that run whose URL is in the list. IN requires a match and NOT IN requires
 * none.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

public class WhereTestRunWebLinkInSubQuery implements TQLWhereClause {
    @Override
    public QueryBase append(final TQLCondition condition, final QueryBase query) {
        final TQLOperator operator = condition.getOperator();
        final List<String> urls = condition.getValue().getList();

        final SQLQuery<String> subQuery = subQuery(urls);

        if (operator.isIn()) {
            return query.where(subQuery.exists());
        } else if (operator.isNotIn()) {
            return query.where(subQuery.notExists());
        }

        return query;
    }

    private SQLQuery<String> subQuery(final List<String> urls) {
        return (SQLQuery) SQLExpressions
                .select(TQLTables.TEST_RESULT.id())
                .from(TQLTables.TEST_RESULT)
                .innerJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
                .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE_SUB_QUERY)
                .where(webLinksInSubQuery(urls).exists())
                .where(TQLTables.TEST_CASE_SUB_QUERY.key().eq(TQLTables.TEST_CASE.key()));
    }

    /**
     * TEST_RUN.id() here resolves to the TEST_RUN joined inside subQuery, so this sub-query must
     * stay nested there to be correlated with the right run.
     */
    private SQLQuery<String> webLinksInSubQuery(List<String> urls) {
        return (SQLQuery) SQLExpressions.select(TQLTables.TRACE_LINK.issueId())
                .from(TQLTables.TRACE_LINK)
                .where(TQLTables.TRACE_LINK.url().in(urls)
                        .and(TQLTables.TRACE_LINK.testRunId().eq(TQLTables.TEST_RUN.id())));
    }
}
