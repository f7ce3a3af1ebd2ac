package com.zaldaria.tm4j.tql.whereClause.testRun.customField;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.CustomFieldUtil;
import com.querydsl.core.types.Expression;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Builds the custom field value subqueries shared by the test run custom field filters.
 */
class TestRunCustomFieldUtil {

    /**
     * Values of the given custom fields on the TEST_RUN of the enclosing query.
     */
    static SQLQuery subQuery(List<Long> customFieldIds) {
        // Correlated subquery: it reads TEST_RUN of the outer query, so that table must be in
        // scope. The raw Expression cast lets the two id paths be compared.
        return (SQLQuery) SQLExpressions.select(TQLTables.CUSTOM_FIELD_VALUE.id())
                .from(TQLTables.CUSTOM_FIELD_VALUE)
                .where(TQLTables.CUSTOM_FIELD_VALUE.customFieldId().in(customFieldIds))
                .where(TQLTables.CUSTOM_FIELD_VALUE.testRunId().eq((Expression) TQLTables.TEST_RUN.id()));
    }

    /**
     * Values holding any of the options named in the condition.
     */
    static SQLQuery multiChoiceCustomFieldSubQuery(TQLCondition condition, List<Long> customFieldIds, TQLDatabaseAccessor databaseAccessor) {
        // The option names in the condition are resolved to option ids for the given fields, using
        // the database accessor.
        List<Long> optionIds = CustomFieldUtil.optionIds(condition, customFieldIds, databaseAccessor);
        // The option check is added to the shared subquery, so matches stay limited to the given
        // fields and the outer TEST_RUN.
        return (SQLQuery) subQuery(customFieldIds).where(CustomFieldUtil.multiChoiceCondition(optionIds));
    }

    /**
     * Values set to one of the options named in the condition.
     */
    static SQLQuery singleChoiceCustomFieldSubQuery(TQLCondition condition, List<Long> customFieldIds, TQLDatabaseAccessor databaseAccessor) {
        List<Long> optionIds = CustomFieldUtil.optionIds(condition, customFieldIds, databaseAccessor);
        // Same base subquery as the multi choice case; only the option condition from
        // CustomFieldUtil differs.
        return (SQLQuery) subQuery(customFieldIds).where(CustomFieldUtil.singleChoiceCondition(optionIds));
    }
}
