/*
 * Keeps outer rows whose test case, matched by key, has at least one test result in a run
 * belonging to the condition's projects; for NOT IN, it keeps those with none. subQuery builds the
 * correlated probe from getProjectIds, and append wraps it in exists or notExists. Other operators
 * leave the query unchanged.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.Expression;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_SUB_QUERY;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;

public class WhereTestRunProjectKeyInSubQuery implements TQLWhereClause {
    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        SQLQuery<String> subQuery = subQuery(condition);

        if (operator.isIn()) {
            return query.where(subQuery.exists());
        } else if (operator.isNotIn()) {
            return query.where(subQuery.notExists());
        }
        return query;
    }

    /**
     * TEST_CASE_SUB_QUERY is a second alias of the test case table, which lets the probe compare
     * its key with the outer TEST_CASE without the two references collapsing into one.
     */
    private SQLQuery<String> subQuery(TQLCondition condition) {
        return (SQLQuery) SQLExpressions.select(TEST_RESULT.id())
                .from(TEST_RESULT)
                .innerJoin(TEST_RESULT.testRun(), TEST_RUN)
                .innerJoin(TEST_RESULT.testCase(), TEST_CASE_SUB_QUERY)
                .where(TEST_RUN.projectId().in(condition.getProjectIds()))
                .where(TEST_CASE_SUB_QUERY.key().eq((Expression) TEST_CASE.key()));
    }
}
