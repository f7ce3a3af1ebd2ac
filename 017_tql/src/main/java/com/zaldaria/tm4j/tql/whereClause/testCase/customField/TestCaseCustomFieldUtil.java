/*
 * Builds the correlated subquery shared by the test case custom field filters, which hand it to
 * their custom-field-type parent classes.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase.customField;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.types.Expression;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

class TestCaseCustomFieldUtil {

    /**
     * Selects value ids for the given fields whose test case, under a separate alias, has the
     * outer test case's key and is the latest version. The alias keeps inner and outer test case
     * rows apart.
     */
    static SQLQuery subQuery(List<Long> customFieldIds) {
        return (SQLQuery) SQLExpressions.select(TQLTables.CUSTOM_FIELD_VALUE.id())
                .from(TQLTables.CUSTOM_FIELD_VALUE)
                .innerJoin(TQLTables.CUSTOM_FIELD_VALUE.testCase(), TQLTables.TEST_CASE_SUB_QUERY)
                .where(TQLTables.CUSTOM_FIELD_VALUE.customFieldId().in(customFieldIds))
                .where(TQLTables.TEST_CASE_SUB_QUERY.key().eq((Expression) TQLTables.TEST_CASE.key()))
                .where(TQLTables.TEST_CASE_SUB_QUERY.latestVersion().isTrue());
    }
}
