/*
 * Filters test cases by owner name. A null entry in an IN or EQ list also admits test cases
 * without an owner, and NOT IN keeps unowned test cases too.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.dsl.BooleanExpression;

import java.util.List;

public class WhereTestCaseOwner extends WhereTestCase {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();

        List<String> ownerNames = condition.getValue().getList();

        if (operator.isIn() || operator.isEq()) {
            BooleanExpression inExpression = TQLTables.TEST_CASE.owner().in(ownerNames);

            if (condition.getValue().listContainsNull()) {
                inExpression = inExpression.or(TQLTables.TEST_CASE.owner().isNull());
            }

            query = query.where(inExpression);
        } else if (operator.isNotIn()) {
            // The OR IS NULL is needed because NOT IN is unknown for a null owner, and without it
            // unowned test cases would be dropped.
            query = query.where(TQLTables.TEST_CASE.owner().notIn(ownerNames).or(TQLTables.TEST_CASE.owner().isNull()));
        }

        return query;
    }

}
