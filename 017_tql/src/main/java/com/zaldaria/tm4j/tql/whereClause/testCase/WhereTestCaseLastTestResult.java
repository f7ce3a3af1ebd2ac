/*
 * Restricts a test-result query to the result with the highest id for each test case key when the
 * condition is IS true or IS NOT false. It copies the incoming query and turns the copy into a
 * grouped subquery. The original query is then inner joined to that subquery on the result id.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResult;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

public class WhereTestCaseLastTestResult extends WhereTestResult {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {

        TQLOperator operator = condition.getOperator();

        TQLValue<Boolean> value = condition.getValue();

        // IS false and IS NOT true skip the join and leave the query unfiltered.
        if (operator.isIs() && value.getOne()
            || operator.isIsNot() && !value.getOne()) {

            // Join against the latest test result per test case
            SQLQuery subQueryInJoin =
                (SQLQuery) new CloneableSQLQuery((SQLQuery) query).clone();
            // select, innerJoin and groupBy change the copy in place, so their return values are
            // not kept. The copy holds the query's existing where clauses, so the maximum is taken
            // only among results that pass them.
            subQueryInJoin
                .select(TQLTables.TEST_CASE.key(), TQLTables.TEST_RESULT.id().max().as(TQLTables.TEST_RESULT.id()))
                .innerJoin(TQLTables.TEST_CASE).on(TQLTables.TEST_CASE.id().eq(TQLTables.TEST_RESULT.testCaseId()))
                .groupBy(TQLTables.TEST_CASE.key());

            ((SQLQuery) query)
                .innerJoin(subQueryInJoin, TQLTables.TEST_RESULT_SUB_QUERY)
                .on(TQLTables.TEST_RESULT_SUB_QUERY.id().eq(TQLTables.TEST_RESULT.id()));
        }
        return query;
    }

    /**
     * Wraps a query so its clone can be obtained through this class's clone method.
     */
    class CloneableSQLQuery {

        private SQLQuery query;

        public CloneableSQLQuery(SQLQuery query) {
            this.query = query;
        }

        @Override
        protected Object clone() {
            return query.clone();
        }
    }
}
