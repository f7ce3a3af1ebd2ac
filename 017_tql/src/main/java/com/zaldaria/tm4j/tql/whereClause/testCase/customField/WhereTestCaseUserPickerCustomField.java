/*
 * Adapts the user picker custom field filter to test cases. The parent builds the user condition
 * using anyUserForSubQuery, and append then adds the test case join.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase.customField;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereUserPickerCustomField;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

import java.util.List;

public class WhereTestCaseUserPickerCustomField extends WhereUserPickerCustomField {

    private final List<Long> customFieldIds;

    public WhereTestCaseUserPickerCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        // The cast requires the parent's query to be an SQLQuery, and the join is applied after
        // the parent's conditions.
        QueryBase superQuery = super.append(condition, query);
        return ((SQLQuery) superQuery).innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE);
    }

    @Override
    public SQLQuery anyUserForSubQuery() {
        // Supplies the shared test case subquery for the constructor's field ids. It matches
        // values on the latest version with the outer test case's key.
        return TestCaseCustomFieldUtil.subQuery(customFieldIds);
    }

}
