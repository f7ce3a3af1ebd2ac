package com.zaldaria.tm4j.tql.whereClause.testRun.customField;

import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereCheckboxCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Checkbox custom field filter for test runs, given the ids of the custom fields to check.
 */
public class WhereTestRunCheckboxCustomField extends WhereCheckboxCustomField {

    private final List<Long> customFieldIds;

    public WhereTestRunCheckboxCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public SQLQuery subQuery() {
        // Only the checkbox filter passes the shared subquery through subQueryWhere; the other
        // test run filters return it directly.
        return subQueryWhere(TestRunCustomFieldUtil.subQuery(customFieldIds));
    }
}
