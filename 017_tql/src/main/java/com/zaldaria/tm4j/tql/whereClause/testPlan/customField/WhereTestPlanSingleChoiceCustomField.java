package com.zaldaria.tm4j.tql.whereClause.testPlan.customField;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereSingleChoiceCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Single choice custom field filter for the test plan in the query; the parent keeps the custom field ids along
 * with the database accessor.
 */
public class WhereTestPlanSingleChoiceCustomField extends WhereSingleChoiceCustomField {

    public WhereTestPlanSingleChoiceCustomField(TQLDatabaseAccessor databaseAccessor, List<Long> customFieldIds) {
        super(databaseAccessor, customFieldIds);
    }

    @Override
    protected SQLQuery anyOptionForSubQuery() {
        // Built from the parent's ids through getCustomFieldIds and wrapped by
        // customFieldSubQueryForTestPlanInJoin, like every other test plan filter.
        return TestPlanCustomFieldUtil.customFieldSubQueryForTestPlanInJoin(TestPlanCustomFieldUtil.customFieldSubQuery(getCustomFieldIds()));
    }
}
