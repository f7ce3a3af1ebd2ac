package com.zaldaria.tm4j.tql.whereClause.testResult.customField;

import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereDecimalNumberCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Decimal number custom field filter for test results, given the ids of the custom fields to check.
 */
public class WhereTestResultDecimalNumberCustomField extends WhereDecimalNumberCustomField {

    private final List<Long> customFieldIds;

    public WhereTestResultDecimalNumberCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    protected SQLQuery subQuery() {
        // Plain correlated subquery on TEST_RESULT. Unlike the test plan filters, no join wrapper
        // is applied here.
        return TestResultCustomFieldUtil.subQuery(customFieldIds);
    }
}
