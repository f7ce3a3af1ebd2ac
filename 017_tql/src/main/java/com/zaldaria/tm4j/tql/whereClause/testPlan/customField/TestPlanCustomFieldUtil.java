package com.zaldaria.tm4j.tql.whereClause.testPlan.customField;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.CustomFieldUtil;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.SubQueryExpression;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD_VALUE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK_TEST_RUN_TEST_PLAN;

/**
 * Builds the custom field value subqueries shared by the test plan custom field filters.
 */
class TestPlanCustomFieldUtil {

    /**
     * Values of the given custom fields, not yet tied to any test plan.
     */
    static SQLQuery customFieldSubQuery(List<Long> customFieldIds) {
        // Only the id column is selected; the outer query uses this subquery through
        // exists/notExists or adds further filters to it.
        return (SQLQuery) SQLExpressions.select(CUSTOM_FIELD_VALUE.id())
                .from(CUSTOM_FIELD_VALUE)
                .where(CUSTOM_FIELD_VALUE.customFieldId().in(customFieldIds));
    }

    static SQLQuery customFieldSubQueryForTestResults(List<Long> customFieldIds) {
        // Shortcut for the unfiltered values of the fields, tied to the test run's plans.
        return customFieldSubQueryForTestResults(customFieldSubQuery(customFieldIds));
    }

    /**
     * Ties the values to the test plans that trace links give for the TEST_RUN of the enclosing
     * query, so it works wherever test results or test runs are queried.
     */
    static SQLQuery customFieldSubQueryForTestResults(SQLQuery customFieldSubQuery) {
        // Correlated subquery: it reads TEST_RUN.id from the enclosing query, so that query must
        // have TEST_RUN in scope. The raw Expression cast lets the outer id be compared without
        // its generic type.
        SubQueryExpression testPlanIds = (SQLQuery) SQLExpressions.select(TRACE_LINK_TEST_RUN_TEST_PLAN.testPlanId())
                .from(TRACE_LINK_TEST_RUN_TEST_PLAN)
                .where(TRACE_LINK_TEST_RUN_TEST_PLAN.testRunId().eq((Expression) TQLTables.TEST_RUN.id()));
        // A value counts if its test plan is any of the plans traced to that run.
        return (SQLQuery) customFieldSubQuery.where(CUSTOM_FIELD_VALUE.testPlanId().in(testPlanIds));
    }

    /**
     * Ties the values to the TEST_PLAN joined in the enclosing query.
     */
    static SQLQuery customFieldSubQueryForTestPlanInJoin(SQLQuery customFieldSubQuery) {
        // Correlated to the outer TEST_PLAN, so the enclosing query must have that table in scope.
        return (SQLQuery) customFieldSubQuery.where(CUSTOM_FIELD_VALUE.testPlanId().eq((Expression) TQLTables.TEST_PLAN.id()));
    }

    /**
     * Values holding any of the options named in the condition.
     */
    static SQLQuery multiChoiceCustomFieldSubQuery(TQLCondition condition, List<Long> customFieldIds, TQLDatabaseAccessor databaseAccessor) {
        // Each call looks up option ids. If no name resolves, the multi choice filter matches
        // nothing.
        List<Long> optionIds = CustomFieldUtil.optionIds(condition, customFieldIds, databaseAccessor);
        return (SQLQuery) customFieldSubQuery(customFieldIds).where(CustomFieldUtil.multiChoiceCondition(optionIds));
    }

    /**
     * Values set to one of the options named in the condition.
     */
    static SQLQuery singleChoiceCustomFieldSubQuery(TQLCondition condition, List<Long> customFieldIds, TQLDatabaseAccessor databaseAccessor) {
        // Each call looks up option ids. Names that match no option of these fields are dropped
        // before the filter is built.
        List<Long> optionIds = CustomFieldUtil.optionIds(condition, customFieldIds, databaseAccessor);
        return (SQLQuery) customFieldSubQuery(customFieldIds).where(CustomFieldUtil.singleChoiceCondition(optionIds));
    }
}
