/*
 * Filters test runs by key using IN or NOT IN on TEST_RUN.key, relying on the inherited join to
 * bring TEST_RUN into the query.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

public class WhereTestRunKey extends WhereTestRun {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        TQLValue value = condition.getValue();

        if (operator.isIn()) {
            // For example, IN ('R-1', 'R-2') adds key in ('R-1', 'R-2').
            return query.where(TQLTables.TEST_RUN.key().in(value.getList()));

        } else if (operator.isNotIn()) {
            return query.where(TQLTables.TEST_RUN.key().notIn(value.getList()));

        }
        // Any other operator, including EQ, leaves the query unchanged.
        return query;
    }
}
