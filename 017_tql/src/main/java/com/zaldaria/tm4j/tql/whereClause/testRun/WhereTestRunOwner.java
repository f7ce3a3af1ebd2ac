/*
 * Filters a test-run query by owner name for IN and NOT IN conditions, and returns the query
 * unchanged for any other operator.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.querydsl.core.support.QueryBase;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;

public class WhereTestRunOwner extends WhereTestRun {
    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<String> ownerNames = condition.getValue().getList();

        if (operator.isIn()) {
            return query.where(TEST_RUN.owner().in(ownerNames));
        }
        else if (operator.isNotIn()) {
            // Under SQL rules NOT IN yields unknown for a NULL owner, so runs with no owner are
            // added back explicitly. With owners [a], a run whose owner is NULL passes only
            // through the isNull branch.
            return query.where(
                    TEST_RUN.owner().notIn(ownerNames)
                            .or(TEST_RUN.owner().isNull())
            );
        }
        return query;
    }
}
