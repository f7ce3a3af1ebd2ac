/*
 * Filters by a user-picker custom field on test results. Stored values, read through
 * castStringValue(), are matched against the condition's list. The value sub-query is nested in a
 * test-result sub-query correlated by test case key with the outer TEST_CASE. IN keeps test cases
 * where such a result exists, and NOT IN keeps those where none does.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun.customField;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

public class WhereTestRunInSubQueryUserPickerCustomField implements TQLWhereClause {
    private final List<Long> customFieldIds;

    public WhereTestRunInSubQueryUserPickerCustomField(List<Long> customFieldIds) {
        this.customFieldIds = customFieldIds;
    }

    @Override
    public QueryBase append(final TQLCondition condition, QueryBase query) {
        final TQLOperator operator = condition.getOperator();

        SQLQuery subQuery = subQuery(condition);
        SQLQuery sq = (SQLQuery) SQLExpressions.select(TQLTables.TEST_RESULT.id())
                .from(TQLTables.TEST_RESULT)
                .innerJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
                .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE_SUB_QUERY)
                .where(subQuery.exists())
                .where(TQLTables.TEST_CASE_SUB_QUERY.key().eq(TQLTables.TEST_CASE.key()));

        if (operator.isIn()) {
            return query.where(sq.exists());
        } else if (operator.isNotIn()) {
            return query.where(sq.notExists());
        }

        // Other operators leave the query unchanged.
        return query;
    }

    /**
     * The condition's list goes straight into an SQL IN, so a result matches when its value equals
     * any listed entry.
     */
    private SQLQuery subQuery(TQLCondition condition) {
        return (SQLQuery) TestRunCustomFieldUtil.subQuery(customFieldIds)
                .where(TQLTables.CUSTOM_FIELD_VALUE.castStringValue().in(condition.getValue().getList()));
    }
}
