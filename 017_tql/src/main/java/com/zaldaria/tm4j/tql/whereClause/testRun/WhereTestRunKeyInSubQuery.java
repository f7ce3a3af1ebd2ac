/*
 * Run-key filter for test-case queries. It wraps in EXISTS or NOT EXISTS a subquery over results
 * of the current test case whose run key is in the list.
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

public class WhereTestRunKeyInSubQuery implements TQLWhereClause {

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
     * The key equality correlates the subquery to the outer TEST_CASE row through a second alias
     * of the test-case table. Without it, the check would ask whether any result anywhere has such
     * a run, and every test case would get the same answer.
     */
    private SQLQuery<String> subQuery(TQLValue value) {
        return (SQLQuery) SQLExpressions.select(TQLTables.TEST_RESULT.id())
                .from(TQLTables.TEST_RESULT)
                .innerJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
                .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE_SUB_QUERY)
                .where(TQLTables.TEST_RUN.key().in(value.getList()))
                .where(TQLTables.TEST_CASE_SUB_QUERY.key().eq(TQLTables.TEST_CASE.key()));//Dont remove this
    }
}
