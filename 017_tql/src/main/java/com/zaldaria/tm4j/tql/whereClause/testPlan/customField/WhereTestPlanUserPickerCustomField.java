package com.zaldaria.tm4j.tql.whereClause.testPlan.customField;

import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereUserPickerCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * User picker custom field filter for the test plan in the query, given the ids of the custom fields to check.
 */
public class WhereTestPlanUserPickerCustomField extends WhereUserPickerCustomField {

    private final List<Long> customFieldIds;

    public WhereTestPlanUserPickerCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public SQLQuery anyUserForSubQuery() {
        // Public here, unlike the protected subQuery of most test plan filters, yet it builds the
        // same join-wrapped subquery.
        return TestPlanCustomFieldUtil.customFieldSubQueryForTestPlanInJoin(TestPlanCustomFieldUtil.customFieldSubQuery(customFieldIds));
    }
}
