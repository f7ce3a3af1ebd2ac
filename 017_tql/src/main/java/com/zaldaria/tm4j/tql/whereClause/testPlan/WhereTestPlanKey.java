/*
 * Filters by test plan key. With TEST_PLAN joined in the outer query, the key is compared
 * directly. Otherwise results are matched through their runs' linked plans with the shared result
 * subquery, where any operator other than IN or EQ excludes.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.join.TQLJoinUtils;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

import java.util.List;

public class WhereTestPlanKey extends WhereTestPlan
{
    @Override
    public QueryBase append(final TQLCondition condition, final QueryBase query)
    {
        final TQLOperator operator = condition.getOperator();
        final List<String> testPlanKeys = condition.getValue().getList();
        if (TQLJoinUtils.testPlanIsPresentOnJoinStatement(query))
        {
            return filterForTestPlanOnJoinStatement(query, operator, testPlanKeys);
        }

        return testResultTestPlanSubQuery(query, condition, TQLTables.TEST_PLAN.key().in(testPlanKeys));
    }

    private QueryBase filterForTestPlanOnJoinStatement(QueryBase query, TQLOperator operator, List<String> testPlanKeys)
    {
        // IN and EQ both become a key-in-list test, so EQ on a single key yields IN with one
        // element. NOT IN uses notIn, and other operators add nothing.
        if (operator.isIn() || operator.isEq())
        {
            query = query.where(TQLTables.TEST_PLAN.key().in(testPlanKeys));
        }
        else if (operator.isNotIn())
        {
            query = query.where(TQLTables.TEST_PLAN.key().notIn(testPlanKeys));
        }

        return query;
    }
}
