/*
 * Adds a test-plan owner filter that matches TEST_PLAN.owner against the condition's owner keys.
 * The match goes directly into the WHERE clause when the test plan is already joined. Otherwise it
 * goes through the inherited test-result subquery helper as an IN predicate.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.querydsl.core.support.QueryBase;

import java.util.List;

import static com.zaldaria.tm4j.tql.join.TQLJoinUtils.testPlanIsPresentOnJoinStatement;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;

public class WhereTestPlanOwner extends WhereTestPlan {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();
        List<String> ownerKeys = condition.getValue().getList();

        if (testPlanIsPresentOnJoinStatement(query)) {
            return filterForTestPlanOnJoinStatement(query, operator, ownerKeys);
        }
        return testResultTestPlanSubQuery(query, condition, TEST_PLAN.owner().in(ownerKeys));
    }

    private QueryBase filterForTestPlanOnJoinStatement(QueryBase query, TQLOperator operator, List<String> ownerKeys) {

        if (operator.isIn() || operator.isEq()) {
            query = query.where(TEST_PLAN.owner().in(ownerKeys));

        } else if (operator.isNotIn()) {
            // SQL NOT IN yields unknown for a NULL owner, so the isNull branch keeps plans without
            // an owner. With keys [a], plans owned by a, b and null keep b and null.
            query = query.where(TEST_PLAN.owner().notIn(ownerKeys).or(TEST_PLAN.owner().isNull()));
        }

        return query;
    }
}
