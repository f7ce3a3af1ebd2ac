package com.zaldaria.tm4j.tql.whereClause.testPlan.customField;

import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereCheckboxCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Checkbox custom field filter for the test plan in the query, given the ids of the custom fields to check.
 */
public class WhereTestPlanCheckboxCustomField extends WhereCheckboxCustomField {

    private final List<Long> customFieldIds;

    public WhereTestPlanCheckboxCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public SQLQuery subQuery() {
        // Only the checkbox filter passes the test plan join subquery through the parent's
        // subQueryWhere; the other test plan filters return it directly.
        return subQueryWhere(TestPlanCustomFieldUtil.customFieldSubQueryForTestPlanInJoin(TestPlanCustomFieldUtil.customFieldSubQuery(customFieldIds)));
    }
}
