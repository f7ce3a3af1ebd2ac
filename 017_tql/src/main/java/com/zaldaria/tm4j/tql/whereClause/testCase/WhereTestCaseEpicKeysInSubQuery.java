/*
 * Filters test cases by trace links to the given issue ids. IN becomes EXISTS and NOT IN becomes
 * NOT EXISTS over a TRACE_LINK subquery correlated to the outer TEST_CASE.id. Only these two
 * operators change the query.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

public class WhereTestCaseEpicKeysInSubQuery extends WhereTestCase {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();

        List<String> epicIds = condition.getValue().getList();

        SQLQuery<String> subQuery = issuesInSubQuery(epicIds);

        if (operator.isIn()) {
            query = query.where(subQuery.exists());
        } else if (operator.isNotIn()) {
            query = query.where(subQuery.notExists());
        }

        return query;
    }

    private SQLQuery<String> issuesInSubQuery(List<String> issueIds) {

        // The two where calls are ANDed, so a link counts only when it points at a listed issue
        // and belongs to the outer query's test case.
        return SQLExpressions.select(TQLTables.TRACE_LINK.issueId())
            .from(TQLTables.TRACE_LINK)
            .where(TQLTables.TRACE_LINK.issueId().in(issueIds))
            .where(TQLTables.TRACE_LINK.testCaseId().eq(TQLTables.TEST_CASE.id()));
    }

}
