/*
 * Filters an outer test-case query by a user-picker custom field on test plans reached through
 * test results. userPickerCustomFieldSubQuery narrows the helper's subquery for customFieldIds to
 * values, cast to string, that appear in the condition's list. customFieldSubQueryForTestResults
 * wraps that subquery, and append nests it in a test-result subquery joined via test run and trace
 * link to test plan.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan.customField;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.*;
import static com.querydsl.sql.SQLExpressions.select;

public class WhereTestPlanInSubQueryUserPickerCustomField implements TQLWhereClause {

    private final List<Long> customFieldIds;

    public WhereTestPlanInSubQueryUserPickerCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        final TQLOperator operator = condition.getOperator();
        final SQLQuery customFieldSubQuery = customFieldSubQuery(condition);

        final SQLQuery<String> testResultQuery = (SQLQuery) select(TEST_RESULT.id())
                .from(TEST_RESULT)
                .innerJoin(TEST_RESULT.testCase(), TEST_CASE_SUB_QUERY)
                .innerJoin(TEST_RESULT.testRun(), TEST_RUN)
                .innerJoin(TRACE_LINK)
                .on(TRACE_LINK.testRunId().eq(TEST_RUN.id()))
                .innerJoin(TRACE_LINK.testPlan(), TEST_PLAN)
                .where(customFieldSubQuery.exists())
                .where(TEST_CASE_SUB_QUERY.key().eq(TEST_CASE.key()));

        // IN keeps a test case when any of its results reaches a plan holding one of the listed
        // users. NOT IN uses the same subquery negated, so the case passes only if none does.
        if (operator.isIn()) {
            return query.where(testResultQuery.exists());
        }

        else if (operator.isNotIn()) {
            return query.where(testResultQuery.notExists());
        }

        // Other operators leave the query unchanged.
        return query;
    }

    private SQLQuery customFieldSubQuery(TQLCondition condition) {
        final SQLQuery testResultSubQuery = TestPlanCustomFieldUtil.customFieldSubQueryForTestResults(userPickerCustomFieldSubQuery(condition));

        return testResultSubQuery;
    }

    private SQLQuery userPickerCustomFieldSubQuery(TQLCondition condition) {
        // The list comes straight from the condition, so the operator does not shape this
        // subquery; only append reads the operator.
        final SQLQuery userPickerCustomFieldSubQuery = (SQLQuery) TestPlanCustomFieldUtil
                .customFieldSubQuery(customFieldIds)
                .where(CUSTOM_FIELD_VALUE.castStringValue().in(condition.getValue().getList()));

        return userPickerCustomFieldSubQuery;
    }

}
