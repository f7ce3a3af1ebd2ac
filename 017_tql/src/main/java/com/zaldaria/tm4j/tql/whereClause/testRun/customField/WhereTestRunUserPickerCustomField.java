package com.zaldaria.tm4j.tql.whereClause.testRun.customField;

import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereUserPickerCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * User picker custom field filter for test runs, given the ids of the custom fields to check.
 */
public class WhereTestRunUserPickerCustomField extends WhereUserPickerCustomField {

    private final List<Long> customFieldIds;

    public WhereTestRunUserPickerCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public SQLQuery anyUserForSubQuery() {
        // Public here, unlike the protected subQuery of most test run filters; it builds the same
        // correlated subquery.
        return TestRunCustomFieldUtil.subQuery(customFieldIds);
    }
}
