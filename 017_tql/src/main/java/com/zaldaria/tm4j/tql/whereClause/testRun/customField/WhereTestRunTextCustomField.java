package com.zaldaria.tm4j.tql.whereClause.testRun.customField;

import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereTextCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Text custom field filter for test runs, given the ids of the custom fields to check.
 */
public class WhereTestRunTextCustomField extends WhereTextCustomField {

    private final List<Long> customFieldIds;

    /**
     * Kept as given, not copied; an empty list leaves the IN condition with no ids.
     */
    public WhereTestRunTextCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    protected SQLQuery subQuery() {
        return TestRunCustomFieldUtil.subQuery(customFieldIds);
    }
}
