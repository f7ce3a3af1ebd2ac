/*
 * Adds a test-plan name filter for a test-case query by passing the condition and a TEST_PLAN.name
 * IN predicate over its value list to the inherited testCaseTestPlanSubQuery.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.querydsl.core.support.QueryBase;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;

public class WhereTestPlanNameInSubQuery extends WhereTestPlan {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        List<String> names = condition.getValue().getList();
        return testCaseTestPlanSubQuery(query, condition, TEST_PLAN.name().in(names));
    }

}
