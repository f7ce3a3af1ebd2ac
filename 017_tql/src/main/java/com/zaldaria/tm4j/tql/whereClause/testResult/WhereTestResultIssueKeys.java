/*
 * Narrows a query rooted at TRACE_LINK by the issue ids in an IN or NOT IN condition; any other
 * operator returns the query unchanged.
 */
package com.zaldaria.tm4j.tql.whereClause.testResult;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.dsl.BooleanExpression;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;

/**
 * Reads the TRACE_LINK the query is rooted at, the link that reports an issue against the result.
 */
public class WhereTestResultIssueKeys extends WhereTestResult {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<String> values = condition.getValue().getList();

        if (operator.isIn()) {
            BooleanExpression expression = TRACE_LINK.issueId().in(values);
            return query.where(expression);
        } else if (operator.isNotIn()) {
            // NOT IN also keeps links with no issue: for a NULL issueId the notIn test is unknown
            // in SQL, so without the isNull branch those rows would drop out.
            return query.where(TRACE_LINK.issueId().notIn(values).or(TRACE_LINK.issueId().isNull()));
        }
        return query;
    }
}
