package com.zaldaria.tm4j.tql.whereClause.testResult.customField;

import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereDateCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Date custom field filter for test results, given the ids of the custom fields to check.
 */
public class WhereTestResultDateCustomField extends WhereDateCustomField {

    private final List<Long> customFieldIds;

    public WhereTestResultDateCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    protected SQLQuery subQuery() {
        // Returns the shared subquery directly, without the subQueryWhere wrapping the checkbox
        // filter applies.
        return TestResultCustomFieldUtil.subQuery(customFieldIds);
    }
}
