/*
 * Issue-link filter for test-case queries. A test case matches IN when some result of it, found by
 * key through the TEST_CASE_SUB_QUERY alias, belongs to a run traced to a listed issue. It matches
 * NOT IN when no such result exists.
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

public class WhereTestRunIssueKeysInSubQuery implements TQLWhereClause {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<String> issueIds = condition.getValue().getList();
        // The nested EXISTS refers to TEST_RUN.id, which binds to the run joined inside this
        // subquery, so each result is checked against the links of its own run.
        SQLQuery<String> subQuery = (SQLQuery) SQLExpressions.select(TQLTables.TEST_RESULT.id())
                .from(TQLTables.TEST_RESULT)
                .innerJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
                .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE_SUB_QUERY)
                .where(issuesInSubQuery(issueIds).exists())
                .where(TQLTables.TEST_CASE_SUB_QUERY.key().eq(TQLTables.TEST_CASE.key()));

        // Operators other than IN and NOT IN leave the query unchanged.
        if (operator.isIn()) {
            return query.where(subQuery.exists());

        } else if (operator.isNotIn()) {
            return query.where(subQuery.notExists());
        }
        return query;
    }

    private SQLQuery<String> issuesInSubQuery(List<String> issueIds) {
        return SQLExpressions.select(TQLTables.TRACE_LINK.issueId())
                .from(TQLTables.TRACE_LINK)
                .where(TQLTables.TRACE_LINK.issueId().in(issueIds)
                        .and(TQLTables.TRACE_LINK.testRunId().eq(TQLTables.TEST_RUN.id())));
    }
}
