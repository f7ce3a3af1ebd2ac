/*
 * Nests the test plan probe one level deeper. An outer EXISTS looks for a test result of the outer
 * test case, matched by key, whose run has a trace link to a plan with a listed key. append builds
 * that chain and adds it as exists for IN or notExists for NOT IN. A null entry gets no special
 * treatment here.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.Expression;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_SUB_QUERY;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;

public class WhereTestRunTestPlanInSubQuery implements TQLWhereClause {
    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        TQLValue<String> value = condition.getValue();
        List<String> testPlanKeys = value.getList();
        SQLQuery<String> subQuery = (SQLQuery) SQLExpressions.select(TEST_RESULT.id())
                .from(TEST_RESULT)
                .innerJoin(TEST_RESULT.testRun(), TEST_RUN)
                .innerJoin(TEST_RESULT.testCase(), TEST_CASE_SUB_QUERY)
                .where(TEST_CASE_SUB_QUERY.key().eq((Expression) TEST_CASE.key()))
                .where(subQuery(testPlanKeys).exists());

        if (operator.isIn()) {
            return query.where(subQuery.exists());
        } else if (operator.isNotIn()) {
            return query.where(subQuery.notExists());
        }
        return query;
    }

    /**
     * Selects trace links of the probed run whose plan key is in the list. Only the existence of a
     * row matters, not the selected column.
     */
    private SQLQuery<String> subQuery(List<String> testPlanKeys) {
        return (SQLQuery) ((SQLQuery) ((SQLQuery) SQLExpressions.select((Expression) TRACE_LINK.issueId())
                .from(TRACE_LINK))
                .innerJoin(TRACE_LINK.testPlan(), TEST_PLAN))
                .where(TRACE_LINK.testRunId().eq(TEST_RUN.id()))
                .where(TEST_PLAN.key().in(testPlanKeys));
    }
}
