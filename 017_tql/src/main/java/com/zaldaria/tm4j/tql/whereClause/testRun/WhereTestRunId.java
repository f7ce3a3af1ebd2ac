/*
 * Filters test runs by id, using IN or NOT IN on TEST_RUN.id. Any other operator returns the query
 * as given.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

import java.util.List;

public class WhereTestRunId extends WhereTestRun {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<TQLValue<Long>> testCycleIds = condition.getValue().getList();

        if (operator.isIn()) {
            // For example, IN (3, 5) adds TEST_RUN.id in (3, 5), and NOT IN with the same list
            // adds the negation.
            return query.where(TQLTables.TEST_RUN.id().in(testCycleIds));
        } else if (operator.isNotIn()) {
            return query.where(TQLTables.TEST_RUN.id().notIn(testCycleIds));
        }
        return query;
    }
}
