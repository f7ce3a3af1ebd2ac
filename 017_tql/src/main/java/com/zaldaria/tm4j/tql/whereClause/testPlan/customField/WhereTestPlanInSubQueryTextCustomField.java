/*
 * Filters an outer test-case query by a text custom field on test plans linked through test
 * results. append takes the helper's subquery for customFieldIds and adds an equality on the value
 * cast to string when the operator is eq. It nests that subquery in a test-result subquery joined
 * via test run and trace link to test plan, applied with EXISTS.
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

public class WhereTestPlanInSubQueryTextCustomField implements TQLWhereClause {

    private final List<Long> customFieldIds;

    public WhereTestPlanInSubQueryTextCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        final TQLOperator operator = condition.getOperator();
        final TQLValue<String> conditionValue = condition.getValue();
        // A single value is read here, before the operator is checked.
        final String value = conditionValue.getOne();

        SQLQuery customFieldSubQuery = customFieldSubQuery();

        if (operator.isEq()) {
            // Comparison uses castStringValue, so the stored value is matched as text against the
            // condition's string.
            customFieldSubQuery = (SQLQuery) customFieldSubQuery.where(CUSTOM_FIELD_VALUE.castStringValue().eq(value));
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
        // The subquery is correlated on TEST_CASE.key; a case passes when any of its results meets
        // the filter.
        query = query.where(testResultQuery.exists());

        return query;
    }

    private SQLQuery customFieldSubQuery() {
        final SQLQuery testResultSubQuery = TestPlanCustomFieldUtil.customFieldSubQueryForTestResults(customFieldIds);

        return testResultSubQuery;
    }
}
