/*
 * Filters on TEST_CASE.id against the condition's list and treats EQ like a one-element IN. It
 * implements TQLWhereClause directly, so it offers no join for test-result queries.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;

public class WhereTestCaseId implements TQLWhereClause {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();

        TQLValue value = condition.getValue();

        if (operator.isIn() || operator.isEq()) {
            return query.where(TQLTables.TEST_CASE.id().in(value.getList()));
        } else if (operator.isNotIn()) {
            return query.where(TQLTables.TEST_CASE.id().notIn(value.getList()));
        }

        // Other operators return the query unchanged.
        return query;
    }
}
