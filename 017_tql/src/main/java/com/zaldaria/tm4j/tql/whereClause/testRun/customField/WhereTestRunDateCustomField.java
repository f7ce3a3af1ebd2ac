package com.zaldaria.tm4j.tql.whereClause.testRun.customField;

import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereDateCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Date custom field filter for test runs, given the ids of the custom fields to check.
 */
public class WhereTestRunDateCustomField extends WhereDateCustomField {

    private final List<Long> customFieldIds;

    public WhereTestRunDateCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    protected SQLQuery subQuery() {
        // Returns the shared correlated subquery without the subQueryWhere wrapping the checkbox
        // filter applies.
        return TestRunCustomFieldUtil.subQuery(customFieldIds);
    }
}
