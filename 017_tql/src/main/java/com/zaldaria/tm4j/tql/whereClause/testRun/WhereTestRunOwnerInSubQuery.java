/*
 * Filters outer rows by whether their test case has a test result in a run owned by one of the
 * listed names. subQuery builds a correlated probe, and append adds it as exists for IN or
 * notExists for NOT IN. Any other operator leaves the query unchanged.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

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

public class WhereTestRunOwnerInSubQuery implements TQLWhereClause {
    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<String> ownerNames = condition.getValue().getList();
        SQLQuery<String> subQuery = subQuery(ownerNames);

        if (operator.isIn()) {
            return query.where(subQuery.exists());
        }
        else if (operator.isNotIn()) {
            return query.where(subQuery.notExists());
        }
        return query;
    }

    /**
     * Joins results to their run and to a separate test case alias, then ties that alias to the
     * outer TEST_CASE by key, so the probe is evaluated for each outer test case.
     */
    private SQLQuery<String> subQuery(List<String> ownerNames) {
        return (SQLQuery) SQLExpressions.select(TEST_RESULT.id())
                .from(TEST_RESULT)
                .innerJoin(TEST_RESULT.testRun(), TEST_RUN)
                .innerJoin(TEST_RESULT.testCase(), TEST_CASE_SUB_QUERY)
                .where(TEST_RUN.owner().in(ownerNames))
                .where(TEST_CASE_SUB_QUERY.key().eq((Expression) TEST_CASE.key()));
    }
}
