/*
 * Filters an outer test-case query by a decimal custom field on test plans linked through test
 * results. append turns the condition's single number into a Double and adds one comparison on the
 * decimal value to the helper's custom-field subquery. It then nests that subquery in a
 * test-result subquery joined via test run and trace link to test plan. Only EXISTS is applied,
 * correlated through TEST_CASE.key.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan.customField;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.*;
import static com.querydsl.sql.SQLExpressions.select;

public class WhereTestPlanInSubQueryDecimalNumberCustomField implements TQLWhereClause {

    private final List<Long> customFieldIds;

    public WhereTestPlanInSubQueryDecimalNumberCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        final TQLOperator operator = condition.getOperator();
        final TQLValue<? extends Number> conditionValue = condition.getValue();
        // Any Number is widened to double before comparing, so an integer 5 in the condition is
        // compared as 5.0.
        final Double value = conditionValue.getOne().doubleValue();

        SQLQuery customFieldSubQuery = customFieldSubQuery();

        // At most one branch applies: eq, gt, gte, lt and lte map to =, >, >=, < and <= on the
        // decimal value.
        if (operator.isEq()) {
            customFieldSubQuery = (SQLQuery) customFieldSubQuery.where(CUSTOM_FIELD_VALUE.decimalValue().eq(value));
        }

        else if (operator.isGt()) {
            customFieldSubQuery = (SQLQuery) customFieldSubQuery.where(CUSTOM_FIELD_VALUE.decimalValue().gt(value));
        }

        else if (operator.isGte()) {
            customFieldSubQuery = (SQLQuery) customFieldSubQuery.where(CUSTOM_FIELD_VALUE.decimalValue().goe(value));
        }

        else if (operator.isLt()) {
            customFieldSubQuery = (SQLQuery) customFieldSubQuery.where(CUSTOM_FIELD_VALUE.decimalValue().lt(value));
        }

        else if (operator.isLte()) {
            customFieldSubQuery = (SQLQuery) customFieldSubQuery.where(CUSTOM_FIELD_VALUE.decimalValue().loe(value));
        }

        final SQLQuery<String> testResultQuery = (SQLQuery) select(TEST_RESULT.id())
                .from(TEST_RESULT)
                .innerJoin(TEST_RESULT.testCase(), TEST_CASE_SUB_QUERY)
                .innerJoin(TEST_RESULT.testRun(), TEST_RUN)
                .innerJoin(TRACE_LINK)
                .on(TRACE_LINK.testRunId().eq(TEST_RUN.id()))
                .innerJoin(TRACE_LINK.testPlan(), TEST_PLAN)
                .where(customFieldSubQuery.exists())
                .where(TEST_CASE_SUB_QUERY.key().eq(TEST_CASE.key()));
        // A test case passes when at least one of its results reaches a test plan whose field
        // value meets the comparison.
        query = query.where(testResultQuery.exists());

        return query;
    }

    private SQLQuery customFieldSubQuery() {
        final SQLQuery testPlanSubQuery = TestPlanCustomFieldUtil.customFieldSubQueryForTestResults(customFieldIds);

        return testPlanSubQuery;
    }

}
