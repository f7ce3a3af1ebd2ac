/*
 * Iteration filter for test-case queries. The subquery looks for a result of the current test
 * case, matched by key through TEST_CASE_SUB_QUERY, whose run has an ITERATION-group iteration
 * named in the list. IN requires such a result, and NOT IN requires that none exist.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

public class WhereTestRunIterationInSubQuery implements TQLWhereClause {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        TQLValue value = condition.getValue();
        SQLQuery<String> subQuery = subQuery(value);

        if (operator.isIn()) {
            return query.where(subQuery.exists());

        } else if (operator.isNotIn()) {
            return query.where(subQuery.notExists());
        }
        return query;
    }

    /**
     * Because ITERATION is joined with an inner join, results whose run has no iteration never
     * count. A null entry in the list therefore matches nothing here, unlike in the direct
     * iteration filter.
     */
    private SQLQuery<String> subQuery(TQLValue value) {
        return (SQLQuery) SQLExpressions.select(TQLTables.TEST_RESULT.id())
                .from(TQLTables.TEST_RESULT)
                .innerJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
                .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE_SUB_QUERY)
                .innerJoin(TQLTables.TEST_RUN.iteration(), TQLTables.ITERATION)
                .where(TQLTables.ITERATION.name().in(value.getList()))
                .where(TQLTables.ITERATION.group().eq(TQLConstants.OptionValueGroup.ITERATION.toString()))
                .where(TQLTables.TEST_CASE_SUB_QUERY.key().eq(TQLTables.TEST_CASE.key()));
    }
}
