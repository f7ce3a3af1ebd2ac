package com.zaldaria.tm4j.tql.whereClause.testResult.customField;

import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereTextCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Text custom field filter for test results, given the ids of the custom fields to check.
 */
public class WhereTestResultTextCustomField extends WhereTextCustomField {

    private final List<Long> customFieldIds;

    /**
     * Kept as given, not copied; an empty list leaves the IN condition with no ids.
     */
    public WhereTestResultTextCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    protected SQLQuery subQuery() {
        return TestResultCustomFieldUtil.subQuery(customFieldIds);
    }
}
