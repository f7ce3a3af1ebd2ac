/*
 * Filters test cases by the keys of the plans their last results ran in. The key predicate goes
 * into the shared case subquery, which adds the project filter and picks IN or NOT IN from the
 * operator.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.dsl.BooleanExpression;

import java.util.List;

public class WhereTestPlanKeyInSubQuery extends WhereTestPlan
{
    @Override
    public QueryBase append(final TQLCondition condition, final QueryBase query)
    {
        final List<String> testPlanKeys = condition.getValue().getList();
        BooleanExpression predicate = TQLTables.TEST_PLAN.key().in(testPlanKeys);

        return testCaseTestPlanSubQuery(query, condition, predicate);
    }
}
