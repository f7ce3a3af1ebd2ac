package com.zaldaria.tm4j.tql.whereClause.testPlan.customField;

import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereTextCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Text custom field filter for the test plan in the query, given the ids of the custom fields to check.
 */
public class WhereTestPlanTextCustomField extends WhereTextCustomField {

    private final List<Long> customFieldIds;

    /**
     * The list is kept as given, not copied; an id the caller adds later still takes part in the
     * subquery.
     */
    public WhereTestPlanTextCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    protected SQLQuery subQuery() {
        return TestPlanCustomFieldUtil.customFieldSubQueryForTestPlanInJoin(TestPlanCustomFieldUtil.customFieldSubQuery(customFieldIds));
    }
}
