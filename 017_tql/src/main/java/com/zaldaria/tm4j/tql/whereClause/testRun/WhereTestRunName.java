/*
 * Filters test runs by name on the inherited TEST_RUN join. EQ compares with the single value, IN
 * and NOT IN compare with the list, and other operators add nothing.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

public class WhereTestRunName extends WhereTestRun {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        TQLValue<String> value = condition.getValue();

        if (operator.isEq()) {
            // For example, EQ 'Smoke' adds name = 'Smoke', and IN ('Smoke', 'Full') adds name in
            // ('Smoke', 'Full').
            return query.where(TQLTables.TEST_RUN.name().eq(value.getOne()));

        } else if (operator.isIn()) {
            return query.where(TQLTables.TEST_RUN.name().in(value.getList()));

        } else if (operator.isNotIn()) {
            return query.where(TQLTables.TEST_RUN.name().notIn(value.getList()));
        }
        return query;
    }
}
