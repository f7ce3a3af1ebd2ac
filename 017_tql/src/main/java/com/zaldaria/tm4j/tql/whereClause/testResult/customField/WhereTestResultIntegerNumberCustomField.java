package com.zaldaria.tm4j.tql.whereClause.testResult.customField;

import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereIntegerNumberCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Integer number custom field filter for test results, given the ids of the custom fields to check.
 */
public class WhereTestResultIntegerNumberCustomField extends WhereIntegerNumberCustomField {

    private final List<Long> customFieldIds;

    /**
     * The list is stored by reference, not copied, so later changes by the caller reach every
     * subquery built afterwards.
     */
    public WhereTestResultIntegerNumberCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    protected SQLQuery subQuery() {
        return TestResultCustomFieldUtil.subQuery(customFieldIds);
    }
}
