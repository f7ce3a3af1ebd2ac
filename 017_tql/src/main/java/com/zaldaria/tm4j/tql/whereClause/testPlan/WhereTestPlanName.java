/*
 * Adds a test-plan name filter. When the query already joins the test plan, the name predicate
 * goes straight into the WHERE clause. Otherwise a TEST_PLAN.name IN predicate is handed to the
 * inherited test-result subquery helper.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.querydsl.core.support.QueryBase;

import java.util.List;

import static com.zaldaria.tm4j.tql.join.TQLJoinUtils.testPlanIsPresentOnJoinStatement;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;

public class WhereTestPlanName extends WhereTestPlan {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();
        TQLValue<String> value = condition.getValue();

        List<String> names = value.getList();

        if (testPlanIsPresentOnJoinStatement(query)) {
            return filterForTestPlanOnJoinStatement(query, operator, names);
        }
        return testResultTestPlanSubQuery(query, condition, TEST_PLAN.name().in(names));
    }

    private QueryBase filterForTestPlanOnJoinStatement(QueryBase query, TQLOperator operator, List<String> names) {

        // EQ reads only the first value, and any extra values are ignored. An empty list makes
        // names.get(0) throw IndexOutOfBoundsException.
        if (operator.isEq()) {
            return query.where(TEST_PLAN.name().eq(names.get(0)));
        } else if (operator.isIn()) {
            return query.where(TEST_PLAN.name().in(names));
        } else if (operator.isNotIn()) {
            return query.where(TEST_PLAN.name().notIn(names));
        }
        // Operators other than EQ, IN and NOT IN add no predicate.
        return query;
    }
}
