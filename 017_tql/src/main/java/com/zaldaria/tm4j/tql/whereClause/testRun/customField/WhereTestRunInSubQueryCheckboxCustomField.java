/*
 * Filters by a checkbox custom field on test results. A test case matches when one of its test
 * results has a true value for the configured field ids. True and not-false conditions require
 * such a result to exist, while false and not-true require that none exists. Results with no
 * stored value therefore count as unchecked.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun.customField;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

public class WhereTestRunInSubQueryCheckboxCustomField implements TQLWhereClause {
    /**
     * Custom field ids handed to TestRunCustomFieldUtil.subQuery; every sub-query built here is
     * limited to them.
     */
    private final List<Long> customFieldIds;

    public WhereTestRunInSubQueryCheckboxCustomField(final List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public QueryBase append(final TQLCondition condition, QueryBase query) {
        SQLQuery customFieldSubQuery = customFieldSubQuery(condition);

        // Correlates with the outer query through TEST_CASE_SUB_QUERY.key() = TEST_CASE.key(), so
        // the outer query must have TEST_CASE in scope.
        SQLQuery<String> subQuery = (SQLQuery) SQLExpressions.select(TQLTables.TEST_RESULT.id())
                .from(TQLTables.TEST_RESULT)
                .innerJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
                .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE_SUB_QUERY)
                .where(customFieldSubQuery.exists())
                .where(TQLTables.TEST_CASE_SUB_QUERY.key().eq(TQLTables.TEST_CASE.key()));

        // Only true/false conditions filter; any other condition leaves the query unchanged
        if (condition.isTrue() || condition.isNotFalse()) {
            query = query.where(subQuery.exists());
        } else if (condition.isFalse() || condition.isNotTrue()) {
            query = query.where(subQuery.notExists());
        }

        return query;
    }

    private SQLQuery customFieldSubQuery(TQLCondition condition) {
        return (SQLQuery) TestRunCustomFieldUtil.subQuery(customFieldIds)
                .where(TQLTables.CUSTOM_FIELD_VALUE.booleanValue().isTrue());
    }
}
