/*
 * Restricts an outer test-case query by a checkbox custom field on test plans reached through test
 * results. append builds one correlated subquery of test results, joined through test run and
 * trace link to a test plan, that must also satisfy a custom-field existence check.
 * checkboxCustomFieldSubQuery supplies the value filter, and customFieldSubQueryForTestPlanInJoin
 * wraps it for use inside that join. The condition then chooses between EXISTS and NOT EXISTS.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan.customField;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.*;
import static com.querydsl.sql.SQLExpressions.select;

public class WhereTestPlanInSubQueryCheckboxCustomField implements TQLWhereClause {

    private final List<Long> customFieldIds;

    public WhereTestPlanInSubQueryCheckboxCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        // The subquery is correlated on TEST_CASE.key, so the outer query must have TEST_CASE in
        // scope; any result whose case shares that key counts.
        final SQLQuery testResultQuery = (SQLQuery) select(TEST_RESULT.id())
                .from(TEST_RESULT)
                .innerJoin(TEST_RESULT.testRun(), TEST_RUN)
                .innerJoin(TEST_RESULT.testCase(), TEST_CASE_SUB_QUERY)
                .innerJoin(TRACE_LINK)
                .on(TRACE_LINK.testRunId().eq(TEST_RUN.id()))
                .innerJoin(TRACE_LINK.testPlan(), TEST_PLAN)
                .where(customFieldSubQueryForTestPlanInJoin().exists())
                .where(TEST_CASE_SUB_QUERY.key().eq(TEST_CASE.key()));

        // A check for true or not-false keeps test cases that have such a result.
        if (condition.isTrue() || condition.isNotFalse()) {
            return query.where(testResultQuery.exists());
        }

        else if (condition.isFalse() || condition.isNotTrue()) {
            // A check for false or not-true becomes NOT EXISTS, so a case with no matching result
            // at all also passes.
            return query.where(testResultQuery.notExists());
        }

        // Any other condition leaves the query unchanged.
        return query;
    }

    private SQLQuery customFieldSubQueryForTestPlanInJoin() {
        final SQLQuery checkboxCustomFieldSubQuery = checkboxCustomFieldSubQuery();
        final SQLQuery customFieldSubQueryForTestPlanInJoin = TestPlanCustomFieldUtil.customFieldSubQueryForTestPlanInJoin(checkboxCustomFieldSubQuery);

        return customFieldSubQueryForTestPlanInJoin;
    }

    private SQLQuery checkboxCustomFieldSubQuery() {
        // Only checked values count, since a false or SQL NULL value never satisfies isTrue.
        final SQLQuery checkboxCustomFieldSubQuery = (SQLQuery) TestPlanCustomFieldUtil.customFieldSubQuery(customFieldIds)
                .where(CUSTOM_FIELD_VALUE.booleanValue().isTrue());

        return checkboxCustomFieldSubQuery;
    }

}
