package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.dsl.BooleanExpression;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;

/**
 * Reads the TRACE_LINK joined by the coverage join builder, so it needs that join in the query.
 */
public class WhereTestCaseIssueKeys extends WhereTestCase {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<String> values = condition.getValue().getList();

        // EQ behaves like IN, so a single key and a list are treated the same way.
        if (operator.isIn() || operator.isEq()) {
            BooleanExpression expression = TRACE_LINK.issueId().in(values);
            // A null in the list also accepts rows with no linked issue.
            if (condition.getValue().listContainsNull()) {
                expression = expression.or(TRACE_LINK.issueId().isNull());
            }
            return query.where(expression);
        } else if (operator.isNotIn()) {
            // SQL NOT IN is never true when the column is null, so rows with no linked issue are
            // added back explicitly.
            return query.where(TRACE_LINK.issueId().notIn(values).or(TRACE_LINK.issueId().isNull()));
        }
        return query;
    }
}
