package com.zaldaria.tm4j.tql.whereClause.testResult.customField;

import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereCheckboxCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Checkbox custom field filter for test results, given the ids of the custom fields to check.
 */
public class WhereTestResultCheckboxCustomField extends WhereCheckboxCustomField {

    private final List<Long> customFieldIds;

    public WhereTestResultCheckboxCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public SQLQuery subQuery() {
        // Only the checkbox filter passes the shared subquery through subQueryWhere; the other
        // test result filters return it directly.
        return subQueryWhere(TestResultCustomFieldUtil.subQuery(customFieldIds));
    }
}
