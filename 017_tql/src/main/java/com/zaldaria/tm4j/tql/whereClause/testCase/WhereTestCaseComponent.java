/*
 * Filters test cases by component id and handles nulls explicitly, so test cases without a
 * component can be matched or kept.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.dsl.BooleanExpression;

import java.util.List;

public class WhereTestCaseComponent extends WhereTestCase {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();

        List<String> componentIds = condition.getValue().getList();

        if (operator.isIn() || operator.isEq()) {
            BooleanExpression inExpression = TQLTables.TEST_CASE.componentId().in(componentIds);

            // SQL IN never matches NULL, so a null entry in the list becomes an extra IS NULL
            // alternative.
            if (condition.getValue().listContainsNull()) {
                inExpression = inExpression.or(TQLTables.TEST_CASE.componentId().isNull());
            }

            query = query.where(inExpression);
        } else if (operator.isNotIn()) {
            // NOT IN is unknown for a NULL column, so the OR keeps test cases that have no
            // component.
            query = query.where(TQLTables.TEST_CASE.componentId().notIn(componentIds).or(TQLTables.TEST_CASE.componentId().isNull()));
        }

        // Other operators return the query unchanged.
        return query;
    }

}
