/*
 * Adapts the checkbox custom field filter to test cases. The parent builds the condition, this
 * class supplies the test case subquery for the given field ids, and append adds a join to the
 * test case table.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase.customField;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereCheckboxCustomField;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

import java.util.List;

public class WhereTestCaseCheckboxCustomField extends WhereCheckboxCustomField {

    private final List<Long> customFieldIds;

    public WhereTestCaseCheckboxCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        // The parent's result is cast to SQLQuery, so an input that is not an SQLQuery fails here.
        // The join comes after the parent's filters.
        QueryBase superQuery = super.append(condition, query);
        return ((SQLQuery) superQuery).innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE);
    }

    @Override
    public SQLQuery subQuery() {
        // Unlike the other variants, the shared subquery is passed through the parent's
        // subQueryWhere before being returned.
        return subQueryWhere(TestCaseCustomFieldUtil.subQuery(customFieldIds));
    }
}
