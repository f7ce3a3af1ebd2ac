/*
 * Filters test cases by key. EQ is treated as IN over the condition's list, and NOT IN as its
 * complement.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

public class WhereTestCaseKey extends WhereTestCase {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();

        TQLValue value = condition.getValue();

        if (operator.isIn() || operator.isEq()) {
            return query.where(TQLTables.TEST_CASE.key().in(value.getList()));
        } else if (operator.isNotIn()) {
            return query.where(TQLTables.TEST_CASE.key().notIn(value.getList()));
        }

        // Other operators add no filter.
        return query;
    }
}
