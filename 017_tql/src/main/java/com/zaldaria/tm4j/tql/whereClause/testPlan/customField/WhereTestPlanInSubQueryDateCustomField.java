/*
 * Filters an outer test-case query by a date custom field on test plans linked through test
 * results. append reads the operator and the date, narrows the helper's custom-field subquery with
 * a day-based bound, and nests it in a test-result subquery joined via test run and trace link to
 * test plan. A row is kept only when such a result exists for a case with the outer TEST_CASE key.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan.customField;

import com.zaldaria.tm4j.tql.helpers.TQLDateHelper;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

import java.util.Date;
import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.*;
import static com.querydsl.sql.SQLExpressions.select;

public class WhereTestPlanInSubQueryDateCustomField implements TQLWhereClause {

    private final List<Long> customFieldIds;

    public WhereTestPlanInSubQueryDateCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        final TQLOperator operator = condition.getOperator();
        final TQLValue<Date> conditionValue = condition.getValue();
        // Comparison is by whole days: the time of day is replaced by the start or end of that
        // day, depending on the operator.
        final Date value = conditionValue.getDate();

        SQLQuery customFieldSubQuery = customFieldSubQuery();

        // For a value at 14:30 on day D, equality matches any stored value from the start through
        // the end of D, inclusive.
        if (operator.isEq()) {
            customFieldSubQuery = (SQLQuery) customFieldSubQuery.where(CUSTOM_FIELD_VALUE.dateValue().goe(TQLDateHelper.beginningOfDay(value)));
            customFieldSubQuery = (SQLQuery) customFieldSubQuery.where(CUSTOM_FIELD_VALUE.dateValue().loe(TQLDateHelper.endOfDay(value)));
        }

        else if (operator.isGt()) {
            // Greater-than compares with the end of the day, so later values on D itself are
            // excluded.
            customFieldSubQuery = (SQLQuery) customFieldSubQuery.where(CUSTOM_FIELD_VALUE.dateValue().gt(TQLDateHelper.endOfDay(value)));
        }

        else if (operator.isGte()) {
            customFieldSubQuery = (SQLQuery) customFieldSubQuery.where(CUSTOM_FIELD_VALUE.dateValue().goe(TQLDateHelper.beginningOfDay(value)));
        }

        else if (operator.isLt()) {
            // Less-than compares with the start of the day, so any value on D is excluded.
            customFieldSubQuery = (SQLQuery) customFieldSubQuery.where(CUSTOM_FIELD_VALUE.dateValue().lt(TQLDateHelper.beginningOfDay(value)));
        }

        else if (operator.isLte()) {
            customFieldSubQuery = (SQLQuery) customFieldSubQuery.where(CUSTOM_FIELD_VALUE.dateValue().loe(TQLDateHelper.endOfDay(value)));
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
        query = query.where(testResultQuery.exists());

        return query;
    }

    private SQLQuery customFieldSubQuery() {
        final SQLQuery testPlanSubQuery = TestPlanCustomFieldUtil.customFieldSubQueryForTestResults(customFieldIds);

        return testPlanSubQuery;
    }
}
