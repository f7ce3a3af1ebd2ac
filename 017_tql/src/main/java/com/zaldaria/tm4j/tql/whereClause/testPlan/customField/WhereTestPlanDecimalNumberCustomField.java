package com.zaldaria.tm4j.tql.whereClause.testPlan.customField;

import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereDecimalNumberCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Decimal number custom field filter for the test plan in the query, given the ids of the custom fields to check.
 */
public class WhereTestPlanDecimalNumberCustomField extends WhereDecimalNumberCustomField {

    private final List<Long> customFieldIds;

    public WhereTestPlanDecimalNumberCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    protected SQLQuery subQuery() {
        // Same chain as the other test plan filters: value subquery for the stored ids, wrapped by
        // customFieldSubQueryForTestPlanInJoin, returned unchanged.
        return TestPlanCustomFieldUtil.customFieldSubQueryForTestPlanInJoin(TestPlanCustomFieldUtil.customFieldSubQuery(customFieldIds));
    }
}
