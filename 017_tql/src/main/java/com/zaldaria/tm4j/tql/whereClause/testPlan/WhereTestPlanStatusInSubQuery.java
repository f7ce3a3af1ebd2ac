/*
 * Adds a test-plan status filter for a test-case query by passing the condition and a
 * TEST_PLAN_STATUS.name IN predicate over the status names to the inherited
 * testCaseTestPlanStatusSubQuery.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.querydsl.core.support.QueryBase;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN_STATUS;

public class WhereTestPlanStatusInSubQuery extends WhereTestPlan {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        List<String> testPlanStatusNames = condition.getValue().getList();
        return testCaseTestPlanStatusSubQuery(query,
                condition, TEST_PLAN_STATUS.name().in(testPlanStatusNames));
    }

}
