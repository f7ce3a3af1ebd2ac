package com.zaldaria.tm4j.tql.whereClause.testPlan.customField;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereMultiChoiceCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Multi choice custom field filter for the test plan in the query; the parent keeps the custom field ids along
 * with the database accessor.
 */
public class WhereTestPlanMultiChoiceCustomField extends WhereMultiChoiceCustomField {

    public WhereTestPlanMultiChoiceCustomField(TQLDatabaseAccessor databaseAccessor, List<Long> customFieldIds) {
        super(databaseAccessor, customFieldIds);
    }

    @Override
    protected SQLQuery customFieldSubQuery() {
        // getCustomFieldIds reads the list given to the parent constructor, so this subquery
        // always uses the same ids the parent holds.
        return TestPlanCustomFieldUtil.customFieldSubQueryForTestPlanInJoin(TestPlanCustomFieldUtil.customFieldSubQuery(getCustomFieldIds()));
    }
}
