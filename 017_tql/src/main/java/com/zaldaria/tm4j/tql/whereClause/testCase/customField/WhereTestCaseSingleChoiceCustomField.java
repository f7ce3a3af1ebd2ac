/*
 * Adapts the single-choice custom field filter to test cases. The parent stores the accessor and
 * field ids, anyOptionForSubQuery returns the shared test case subquery, and append joins the test
 * case table.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase.customField;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.customFieldTypes.WhereSingleChoiceCustomField;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

import java.util.List;

public class WhereTestCaseSingleChoiceCustomField extends WhereSingleChoiceCustomField {

    public WhereTestCaseSingleChoiceCustomField(TQLDatabaseAccessor databaseAccessor, List<Long> customFieldIds) {
        super(databaseAccessor, customFieldIds);
    }

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        QueryBase superQuery = super.append(condition, query);
        // The result of super.append is cast to SQLQuery before joining, so a different query type
        // causes a ClassCastException.
        return ((SQLQuery) superQuery).innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE);
    }

    @Override
    protected SQLQuery anyOptionForSubQuery() {
        // Uses the ids held by the parent, so they are the ones passed to the constructor.
        return TestCaseCustomFieldUtil.subQuery(getCustomFieldIds());
    }
}
