/*
 * Filters outer rows by whether their test case, matched by key, has a test result in a run whose
 * status name is listed. The correlated probe joins results to runs, to a separate test case alias
 * and to the run's status. append turns the probe into exists for IN or notExists for NOT IN, and
 * leaves the query as is otherwise.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.Expression;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_SUB_QUERY;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN_STATUS;

public class WhereTestRunStatusInSubQuery implements TQLWhereClause {
    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<String> statusNames = condition.getValue().getList();
        SQLQuery<String> subQuery = subQuery(statusNames);

        if (operator.isIn()) {
            return query.where(subQuery.exists());
        }
        else if (operator.isNotIn()) {
            return query.where(subQuery.notExists());
        }
        return query;
    }

    /**
     * The group check keeps the name match inside the TEST_RUN_STATUS option group, as the direct
     * status filter does. With NOT IN, a test case passes only when none of its results is in a
     * run with a listed status.
     */
    private SQLQuery<String> subQuery(List<String> statusNames) {
        return (SQLQuery) SQLExpressions.select(TEST_RESULT.id())
                .from(TEST_RESULT)
                .innerJoin(TEST_RESULT.testRun(), TEST_RUN)
                .innerJoin(TEST_RESULT.testCase(), TEST_CASE_SUB_QUERY)
                .innerJoin(TEST_RUN.status(), TEST_RUN_STATUS)
                .where(TEST_RUN_STATUS.name().in(statusNames))
                .where(TEST_CASE_SUB_QUERY.key().eq((Expression) TEST_CASE.key()))
                .where(TEST_RUN_STATUS.group().eq(TQLConstants.OptionValueGroup.TEST_RUN_STATUS.toString()));
    }
}
