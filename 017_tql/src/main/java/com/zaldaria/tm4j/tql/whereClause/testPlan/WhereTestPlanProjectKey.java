/*
 * Adds a test-plan project filter. With the test plan joined, it compares TEST_PLAN.projectId with
 * the condition's project ids. Otherwise it passes the whole condition to the inherited
 * test-result subquery helper, with no predicate built here.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.querydsl.core.support.QueryBase;

import static com.zaldaria.tm4j.tql.join.TQLJoinUtils.testPlanIsPresentOnJoinStatement;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;

public class WhereTestPlanProjectKey extends WhereTestPlan {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        if (testPlanIsPresentOnJoinStatement(query)) {
            return filterForTestPlanOnJoinStatement(query, condition);
        }
        return testResultTestPlanSubQuery(query, condition);
    }

    private QueryBase filterForTestPlanOnJoinStatement(QueryBase query, TQLCondition condition) {
        TQLOperator operator = condition.getOperator();

        if (operator.isIn() || operator.isEq()) {
            // The match uses condition.getProjectIds() rather than the value list, so the ids must
            // be present on the condition when append runs.
            query = query.where(TEST_PLAN.projectId().in(condition.getProjectIds()));
        } else if (operator.isNotIn()) {
            query = query.where(TEST_PLAN.projectId().notIn(condition.getProjectIds()));
        }

        return query;
    }
}
