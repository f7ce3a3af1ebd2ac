/*
 * Filters test runs by who their test results are assigned to, using a subquery over TEST_RESULT
 * correlated on testRunId. IN keeps runs with at least one matching result, and NOT IN keeps runs
 * with none.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;

public class WhereTestRunTestResultAssignedTo implements TQLWhereClause {
    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<String> testerNames = condition.getValue().getList();
        BooleanExpression testerNamesInAssignedTo = TEST_RESULT.assignedTo().in(testerNames);
        // A null in the list also matches results with no assignee, because IN alone never matches
        // NULL. For [a, null], a result passes if it is assigned to a or is unassigned.
        if (condition.getValue().listContainsNull()) {
            testerNamesInAssignedTo = testerNamesInAssignedTo.or(TEST_RESULT.assignedTo().isNull());
        }
        SQLQuery<Integer> subQuery = (SQLQuery) SQLExpressions.select(TEST_RESULT.id()).from(TEST_RESULT)
                .where(TEST_RESULT.testRunId().eq(TEST_RUN.id()))
                .where(testerNamesInAssignedTo);
        if (operator.isIn()) {
            return query.where(subQuery.exists());
        } else if (operator.isNotIn()) {
            return query.where(subQuery.notExists());
        }

        return query;
    }
}
