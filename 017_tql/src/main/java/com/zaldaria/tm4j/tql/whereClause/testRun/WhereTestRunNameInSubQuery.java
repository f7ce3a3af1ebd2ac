/*
 * Run-name filter for test-case queries. A base subquery over the current test case's results,
 * joined to their runs, gets a name predicate for the operator and is then wrapped in EXISTS or
 * NOT EXISTS.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

public class WhereTestRunNameInSubQuery implements TQLWhereClause {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        // subQuery() builds a fresh query on each call, so the where added below applies only to
        // this condition.
        SQLQuery<String> subQuery = subQuery();
        TQLValue<String> value = condition.getValue();

        if (operator.isEq()) {
            return query.where(subQuery.where(TQLTables.TEST_RUN.name().eq(value.getOne())).exists());

        } else if (operator.isIn()) {
            return query.where(subQuery.where(TQLTables.TEST_RUN.name().in(value.getList())).exists());

        } else if (operator.isNotIn()) {
            // NOT IN keeps the positive in-predicate and negates it through notExists. A test case
            // passes only when none of its results ran in a run with a listed name, which includes
            // cases with no results.
            return query.where(subQuery.where(TQLTables.TEST_RUN.name().in(value.getList())).notExists());
        }
        return query;
    }

    private SQLQuery<String> subQuery() {
        return (SQLQuery) SQLExpressions.select(TQLTables.TEST_RESULT.id())
                .from(TQLTables.TEST_RESULT)
                .innerJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
                .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE_SUB_QUERY)
                .where(TQLTables.TEST_CASE_SUB_QUERY.key().eq(TQLTables.TEST_CASE.key()));
    }
}
