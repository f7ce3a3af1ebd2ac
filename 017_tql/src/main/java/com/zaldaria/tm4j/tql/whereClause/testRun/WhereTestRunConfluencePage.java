/*
 * Filters on linked Confluence pages with a TRACE_LINK subquery that is correlated with the outer
 * query's TEST_RUN row, which the inherited join supplies. IN keeps a run when at least one trace
 * link to a listed page exists for it. NOT IN keeps a run only when no such link exists.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

public class WhereTestRunConfluencePage extends WhereTestRun {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<String> pageIds = condition.getValue().getList();
        SQLQuery<String> subQuery = confluencePageInSubQuery(pageIds);

        // Operators other than IN and NOT IN return the query unchanged.
        if (operator.isIn()) {
            query = query.where(subQuery.exists());
        } else if (operator.isNotIn()) {
            query = query.where(subQuery.notExists());
        }
        return query;
    }

    /**
     * EXISTS looks only at whether rows exist, so the selected column does not matter. The
     * testRunId equality ties each check to the current run.
     */
    private SQLQuery<String> confluencePageInSubQuery(List<String> pageIds) {
        return SQLExpressions.select(TQLTables.TRACE_LINK.issueId())
                .from(TQLTables.TRACE_LINK)
                .where(TQLTables.TRACE_LINK.confluencePageId().in(pageIds)
                        .and(TQLTables.TRACE_LINK.testRunId().eq(TQLTables.TEST_RUN.id())));
    }
}
