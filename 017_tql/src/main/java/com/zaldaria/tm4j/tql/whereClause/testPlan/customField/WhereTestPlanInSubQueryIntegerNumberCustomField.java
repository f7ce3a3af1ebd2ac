/*
 * Filters an outer test-case query by an integer custom field on test plans reached through test
 * results. append takes the helper's custom-field subquery for customFieldIds and lets
 * CustomFieldUtil.addIntValueCondition add the operator and value. It then nests the result in a
 * test-result subquery joined through test run and trace link to test plan.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan.customField;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.CustomFieldUtil;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.*;
import static com.querydsl.sql.SQLExpressions.select;

public class WhereTestPlanInSubQueryIntegerNumberCustomField implements TQLWhereClause {

    private final List<Long> customFieldIds;

    public WhereTestPlanInSubQueryIntegerNumberCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        final TQLOperator operator = condition.getOperator();
        final TQLValue<? extends Number> conditionValue = condition.getValue();

        SQLQuery customFieldSubQuery = customFieldSubQuery();
        // The returned query replaces the local one, so the operator-specific condition is part of
        // what the existence check below tests.
        customFieldSubQuery = CustomFieldUtil.addIntValueCondition(operator, conditionValue, customFieldSubQuery);

        final SQLQuery<String> testResultQuery = (SQLQuery) select(TEST_RESULT.id())
                .from(TEST_RESULT)
                .innerJoin(TEST_RESULT.testCase(), TEST_CASE_SUB_QUERY)
                .innerJoin(TEST_RESULT.testRun(), TEST_RUN)
                .innerJoin(TRACE_LINK)
                .on(TRACE_LINK.testRunId().eq(TEST_RUN.id()))
                .innerJoin(TRACE_LINK.testPlan(), TEST_PLAN)
                .where(customFieldSubQuery.exists())
                .where(TEST_CASE_SUB_QUERY.key().eq(TEST_CASE.key()));
        // The subquery is correlated through TEST_CASE.key, so the outer query needs TEST_CASE in
        // scope; only EXISTS is applied here.
        query = query.where(testResultQuery.exists());

        return query;
    }

    private SQLQuery customFieldSubQuery() {
        final SQLQuery testPlanSubQuery = TestPlanCustomFieldUtil.customFieldSubQueryForTestResults(customFieldIds);

        return testPlanSubQuery;
    }
}
