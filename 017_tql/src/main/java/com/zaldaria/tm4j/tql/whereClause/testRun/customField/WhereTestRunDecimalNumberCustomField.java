package com.zaldaria.tm4j.tql.whereClause.testRun.customField;

import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereDecimalNumberCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Decimal number custom field filter for test runs, given the ids of the custom fields to check.
 */
public class WhereTestRunDecimalNumberCustomField extends WhereDecimalNumberCustomField {

    private final List<Long> customFieldIds;

    public WhereTestRunDecimalNumberCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    protected SQLQuery subQuery() {
        // Plain correlated subquery on TEST_RUN, with no join wrapper, unlike the test plan
        // filters.
        return TestRunCustomFieldUtil.subQuery(customFieldIds);
    }
}
