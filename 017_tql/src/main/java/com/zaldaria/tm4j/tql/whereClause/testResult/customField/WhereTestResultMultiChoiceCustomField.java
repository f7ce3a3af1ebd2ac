package com.zaldaria.tm4j.tql.whereClause.testResult.customField;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereMultiChoiceCustomField;
import com.querydsl.sql.SQLQuery;

import java.util.List;

/**
 * Multi choice custom field filter for test results; the parent keeps the custom field ids along
 * with the database accessor.
 */
public class WhereTestResultMultiChoiceCustomField extends WhereMultiChoiceCustomField {

    public WhereTestResultMultiChoiceCustomField(TQLDatabaseAccessor databaseAccessor, List<Long> customFieldIds) {
        super(databaseAccessor, customFieldIds);
    }

    @Override
    protected SQLQuery customFieldSubQuery() {
        // getCustomFieldIds returns the ids handed to the parent constructor, so this subquery and
        // the parent work on the same list.
        return TestResultCustomFieldUtil.subQuery(getCustomFieldIds());
    }
}
