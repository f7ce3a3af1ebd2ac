package com.zaldaria.tm4j.tql.whereClause.testResult.customField;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereSingleChoiceCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Single choice custom field filter for test results; the parent keeps the custom field ids along
 * with the database accessor.
 */
public class WhereTestResultSingleChoiceCustomField extends WhereSingleChoiceCustomField {

    public WhereTestResultSingleChoiceCustomField(TQLDatabaseAccessor databaseAccessor, List<Long> customFieldIds) {
        super(databaseAccessor, customFieldIds);
    }

    @Override
    protected SQLQuery anyOptionForSubQuery() {
        // Uses the parent's ids through getCustomFieldIds and the same correlated subquery as
        // every other test result filter.
        return TestResultCustomFieldUtil.subQuery(getCustomFieldIds());
    }
}
