/*
 * Applies the Confluence-page filter to test cases rather than runs. A subquery over TEST_RESULT
 * joins each result to its run and to a second alias of the test-case table, then correlates with
 * the outer TEST_CASE by key. A test case matches IN when any of its results belongs to a run
 * linked to a listed page. It matches NOT IN when no such result exists.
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

public class WhereTestRunConfluencePageInSubQuery implements TQLWhereClause {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<String> pageIds = condition.getValue().getList();
        // Inside this subquery, the nested trace-link check refers to TEST_RUN.id, which binds to
        // the run joined here. Each result is therefore checked against the links of its own run.
        SQLQuery<String> subQuery = (SQLQuery) SQLExpressions.select(TQLTables.TEST_RESULT.id())
                .from(TQLTables.TEST_RESULT)
                .innerJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
                .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE_SUB_QUERY)
                .where(confluencePageInSubQuery(pageIds).exists())
                .where(TQLTables.TEST_CASE_SUB_QUERY.key().eq(TQLTables.TEST_CASE.key()));

        if (operator.isIn()) {
            query = query.where(subQuery.exists());

        } else if (operator.isNotIn()) {
            query = query.where(subQuery.notExists());
        }
        return query;
    }

    private SQLQuery<String> confluencePageInSubQuery(List<String> pageIds) {
        return SQLExpressions.select(TQLTables.TRACE_LINK.issueId())
                .from(TQLTables.TRACE_LINK)
                .where(TQLTables.TRACE_LINK.confluencePageId().in(pageIds)
                        .and(TQLTables.TRACE_LINK.testRunId().eq(TQLTables.TEST_RUN.id())));
    }
}
