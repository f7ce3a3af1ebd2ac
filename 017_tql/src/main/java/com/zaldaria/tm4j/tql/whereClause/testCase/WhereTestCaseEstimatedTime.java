/*
 * Filters test cases by estimated time, mapping each comparison operator one-to-one onto the
 * estimated column.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

public class WhereTestCaseEstimatedTime extends WhereTestCase {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();
        TQLValue<? extends Number> value = condition.getValue();
        // intValue truncates any fraction, so a value of 90.7 is compared as 90.
        Integer estimatedTime = value.getOne().intValue();

        if (operator.isEq()) {
            return query.where(TQLTables.TEST_CASE.estimated()
                .eq(estimatedTime));
        } else if (operator.isGt()) {
            return query.where(TQLTables.TEST_CASE.estimated()
                .gt(estimatedTime));
        } else if (operator.isGte()) {
            return query.where(TQLTables.TEST_CASE.estimated()
                .goe(estimatedTime));
        } else if (operator.isLt()) {
            return query.where(TQLTables.TEST_CASE.estimated()
                .lt(estimatedTime));
        } else if (operator.isLte()) {
            return query.where(TQLTables.TEST_CASE.estimated()
                .loe(estimatedTime));
        }

        // Operators such as IN or LIKE reach this point and add no filter.
        return query;
    }

}
