package com.zaldaria.tm4j.tql.whereClause.testResult.customField;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.types.Expression;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Builds the custom field value subquery shared by the test result custom field filters.
 */
class TestResultCustomFieldUtil {

    /**
     * Values of the given custom fields on the TEST_RESULT of the enclosing query.
     */
    static SQLQuery subQuery(List<Long> customFieldIds) {
        // Correlated subquery: it refers to TEST_RESULT of the outer query, so that table must be
        // in scope. The raw Expression cast lets the two id paths be compared.
        return (SQLQuery) SQLExpressions.select(TQLTables.CUSTOM_FIELD_VALUE.id())
                .from(TQLTables.CUSTOM_FIELD_VALUE)
                .where(TQLTables.CUSTOM_FIELD_VALUE.customFieldId().in(customFieldIds))
                .where(TQLTables.CUSTOM_FIELD_VALUE.testResultId().eq((Expression) TQLTables.TEST_RESULT.id()));
    }
}
