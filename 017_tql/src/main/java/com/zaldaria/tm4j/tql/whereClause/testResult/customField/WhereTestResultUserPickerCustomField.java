package com.zaldaria.tm4j.tql.whereClause.testResult.customField;

import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereUserPickerCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * User picker custom field filter for test results, given the ids of the custom fields to check.
 */
public class WhereTestResultUserPickerCustomField extends WhereUserPickerCustomField {

    private final List<Long> customFieldIds;

    public WhereTestResultUserPickerCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public SQLQuery anyUserForSubQuery() {
        // Public here, unlike the protected subQuery of most result filters; it builds the same
        // correlated subquery.
        return TestResultCustomFieldUtil.subQuery(customFieldIds);
    }
}
