/*
 * Adds a filter on the keys of test runs tied to a test plan. With the test plan joined, append
 * compares TEST_RUN.key in the outer query directly. Otherwise it extends the inherited
 * testPlanSubQuery with a TEST_RUN.key IN predicate and wraps it in EXISTS or NOT EXISTS. On both
 * paths IN and EQ give the same predicate, and other operators add nothing.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import static com.zaldaria.tm4j.tql.join.TQLJoinUtils.testPlanIsPresentOnJoinStatement;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;

public class WhereTestPlanTestRun extends WhereTestPlan {

    @Override
    public QueryBase<?> append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();
        List<String> testCycleKeys = condition.getValue().getList();

        if (testPlanIsPresentOnJoinStatement(query)) {
            return filterByTestCycleKeys(query, operator, testCycleKeys);
        }
        return filterForTestResultsTable(query, operator, testCycleKeys);
    }

    private QueryBase<?> filterByTestCycleKeys(QueryBase<?> query,
                                               TQLOperator operator,
                                               List<String> testCycleKeys) {

        if (operator.isIn() || operator.isEq()) {
            return query.where(TEST_RUN.key().in(testCycleKeys));

        } else if (operator.isNotIn()) {
            return query.where(TEST_RUN.key().notIn(testCycleKeys));
        }
        return query;
    }

    private QueryBase<?> filterForTestResultsTable(QueryBase<?> query,
                                                   TQLOperator operator,
                                                   List<String> testRunKeys) {

        // For keys [R-1, R-2] with NOT IN, a row is kept only when the subquery finds no run with
        // either key.
        SQLQuery<String> subQuery = subQuery(testRunKeys);
        if (operator.isIn() || operator.isEq()) {
            return query.where(subQuery.exists());
        } else if (operator.isNotIn()) {
            return query.where(subQuery.notExists());
        }
        return query;
    }

    private SQLQuery<String> subQuery(List<String> testRunKeys) {
        // The raw cast to SQLQuery is safe to use here because the result is only used through
        // exists and notExists, so its element type is never read.
        return (SQLQuery) testPlanSubQuery()
                .where(TEST_RUN.key().in(testRunKeys));
    }


}
