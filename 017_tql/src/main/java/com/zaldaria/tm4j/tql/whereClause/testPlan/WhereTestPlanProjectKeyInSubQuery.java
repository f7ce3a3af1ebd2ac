/*
 * Adds a test-plan project filter for a test-case query by passing the whole condition to the
 * inherited testCaseTestPlanSubQuery.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.querydsl.core.support.QueryBase;

public class WhereTestPlanProjectKeyInSubQuery extends WhereTestPlan {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        return testCaseTestPlanSubQuery(query, condition);
    }

}
