/*
 * Adds a test-plan label filter to a Querydsl query, choosing how by the tables the query already
 * joins. When both the test plan and the test-plan label are joined, the filter is a direct
 * predicate on LABEL.name. When only the test plan is joined, it is a correlated EXISTS or NOT
 * EXISTS over the label link table. Otherwise a label-name IN predicate goes to the inherited
 * test-result label subquery helper.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import static com.zaldaria.tm4j.tql.join.TQLJoinUtils.testPlanIsPresentOnJoinStatement;
import static com.zaldaria.tm4j.tql.join.TQLJoinUtils.testPlanLabelIsPresentOnJoinStatement;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.LABEL;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN_LABEL;
import static com.querydsl.sql.SQLExpressions.select;

public class WhereTestPlanLabel extends WhereTestPlan {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<String> labelNames = condition.getValue().getList();

        // The combined check must come first, because a query with both joins also passes the
        // test-plan-only check below.
        if (testPlanIsPresentOnJoinStatement(query) && testPlanLabelIsPresentOnJoinStatement(query)) {
            return filterTestPlansByLabelNames(query, operator, labelNames);
        } else if (testPlanIsPresentOnJoinStatement(query)) {
            return filterForTestPlanOnJoinStatement(query, operator, labelNames);
        } else {
            return testResultTestPlanLabelSubQuery(query, condition, LABEL.name().in(labelNames));
        }
    }

    private QueryBase<?> filterForTestPlanOnJoinStatement(QueryBase<?> query, TQLOperator operator, List<String> labelNames) {
        SQLQuery<?> subQuery = labelSubQuery(labelNames);

        if (operator.isIn() || operator.isEq()) {
            query = query.where(subQuery.exists());
        } else if (operator.isNotIn()) {
            query = query.where(subQuery.notExists());
        }
        return query;
    }

    /**
     * This filter works on each joined label row, so with NOT IN [ui] a plan labelled ui and db
     * still keeps its db row.
     */
    private QueryBase<?> filterTestPlansByLabelNames(QueryBase<?> query, TQLOperator operator, List<String> labelNames) {

        if (operator.isIn() || operator.isEq()) {
            query = query.where(LABEL.name().in(labelNames));

        } else if (operator.isNotIn()) {
            query = query.where(LABEL.name().notIn(labelNames));
        }
        return query;
    }

    /**
     * The subquery is correlated on TEST_PLAN.id of the outer query. For labels [ui, api] it finds
     * the plan's link rows named ui or api, so EXISTS holds when the plan carries at least one of
     * them.
     */
    private SQLQuery<?> labelSubQuery(List<String> labelNames) {
        return (SQLQuery) select(TEST_PLAN_LABEL.testPlanId())
                .from(TEST_PLAN_LABEL)
                .innerJoin(TEST_PLAN_LABEL.label(), LABEL)
                .where(TEST_PLAN_LABEL.testPlanId().eq(TEST_PLAN.id()))
                .where(LABEL.name().in(labelNames));
    }

}
