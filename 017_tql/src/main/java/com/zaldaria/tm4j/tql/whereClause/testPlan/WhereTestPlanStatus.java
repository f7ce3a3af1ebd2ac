/*
 * Adds a test-plan status filter. When the test plan is joined, append filters on
 * TEST_PLAN_STATUS.name in the outer query. That relies on the inner join to TEST_PLAN_STATUS,
 * which addAdditionalJoins adds when TEST_PLAN is among the required joins. Otherwise a
 * status-name IN predicate goes to the inherited test-result status subquery helper.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.helpers.TQLConstants.OptionValueGroup;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.querydsl.core.support.QueryBase;

import java.util.List;

import static com.zaldaria.tm4j.tql.join.TQLJoinUtils.isTablePresentOnJoinSet;
import static com.zaldaria.tm4j.tql.join.TQLJoinUtils.testPlanIsPresentOnJoinStatement;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN_STATUS;

public class WhereTestPlanStatus extends WhereTestPlan {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();
        List<String> testPlanStatusNames = condition.getValue().getList();

        if (testPlanIsPresentOnJoinStatement(query)) {
            return filterForTestPlanOnJoinStatement(query, operator, testPlanStatusNames);
        }
        return testResultTestPlanStatusSubQuery(query, condition,
                TEST_PLAN_STATUS.name().in(testPlanStatusNames));
    }

    private QueryBase filterForTestPlanOnJoinStatement(QueryBase query, TQLOperator operator, List<String> testPlanStatusNames) {

        if (operator.isIn() || operator.isEq()) {
            query = query.where(TEST_PLAN_STATUS.name().in(testPlanStatusNames));
        } else if (operator.isNotIn()) {
            query = query.where(TEST_PLAN_STATUS.name().notIn(testPlanStatusNames));
        }
        // This group check is added whatever the operator. It keeps only status rows in the
        // test-plan status group, so a name shared with another option value group does not match.
        query = query.where(TEST_PLAN_STATUS.group().eq(OptionValueGroup.TEST_PLAN_STATUS.toString()));
        return query;
    }

    @Override
    public void addAdditionalJoins(TQLCondition condition) {
        // The join is added only when TEST_PLAN is already required, since its ON clause refers to
        // TEST_PLAN.statusId.
        if (isTablePresentOnJoinSet(TEST_PLAN, getRequiredJoins())) {
            addInnerJoin(TEST_PLAN_STATUS, TEST_PLAN_STATUS.id().eq(TEST_PLAN.statusId()));
        }
    }
}
