/*
 * Filters test runs by linked issue ids through a TRACE_LINK EXISTS subquery. The subquery is
 * correlated on the outer TEST_RUN.id, which the inherited join makes available.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

public class WhereTestRunIssueKeys extends WhereTestRun {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<String> issueIds = condition.getValue().getList();
        SQLQuery<String> subQuery = issuesInSubQuery(issueIds);

        // IN keeps a run linked to at least one listed issue. NOT IN keeps runs linked to none of
        // them, including runs that have no trace links at all.
        if (operator.isIn()) {
            query = query.where(subQuery.exists());
        } else if (operator.isNotIn()) {
            query = query.where(subQuery.notExists());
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
