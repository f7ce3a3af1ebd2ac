/*
 * Filters test runs by linked test plan keys, using trace links correlated to the outer TEST_RUN
 * id. IN becomes an EXISTS over links to plans with a listed key, widened when the list holds a
 * null entry. NOT IN becomes NOT EXISTS over the same probe.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;

public class WhereTestRunTestPlan extends WhereTestRun {
    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<String> testPlanKeys = condition.getValue().getList();
        SQLQuery<String> subQuery = subQuery(testPlanKeys);

        if (operator.isIn()) {
            BooleanExpression expression = subQuery.exists();
            // A null in the list stands for runs without a plan. For keys [P1, null], a run passes
            // if it links to P1 or has no trace link joined to any plan.
            if (condition.getValue().listContainsNull()) {
                // matches test runs that are not linked to any test plan
                SQLQuery<Integer> subQueryForNullValue = (SQLQuery) SQLExpressions.select(TRACE_LINK.id())
                        .from(TRACE_LINK)
                        .innerJoin(TRACE_LINK.testPlan(), TEST_PLAN)
                        .where(TRACE_LINK.testRunId().eq(TEST_RUN.id()));
                expression = expression.or(subQueryForNullValue.notExists());
            }
            return query.where(expression);
        } else if (operator.isNotIn()) {
            // NOT IN has no null branch, so a run with no plan link passes, because the probe
            // finds nothing for it.
            return query.where(subQuery.notExists());
        }
        return query;
    }

    private SQLQuery<String> subQuery(List<String> testPlanKeys) {
        return (SQLQuery) ((SQLQuery) ((SQLQuery) SQLExpressions.select((Expression) TRACE_LINK.issueId())
                .from(TRACE_LINK))
                .innerJoin(TRACE_LINK.testPlan(), TEST_PLAN))
                .where(TRACE_LINK.testRunId().eq(TEST_RUN.id()))
                .where(TEST_PLAN.key().in(testPlanKeys));
    }
}
