/*
 * Filters by a multi-choice custom field on test results. TestRunCustomFieldUtil builds the value
 * sub-query from the condition, the field ids and the database accessor. That sub-query is nested
 * in a test-result sub-query correlated by test case key with the outer TEST_CASE. IN requires
 * such a result to exist, and NOT IN requires that none exists.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun.customField;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

public class WhereTestRunInSubQueryMultiChoiceCustomField implements TQLWhereClause {
    /**
     * Held only to pass to TestRunCustomFieldUtil.multiChoiceCustomFieldSubQuery together with the
     * field ids.
     */
    private final TQLDatabaseAccessor databaseAccessor;
    private final List<Long> customFieldIds;

    public WhereTestRunInSubQueryMultiChoiceCustomField(TQLDatabaseAccessor databaseAccessor, List<Long> customFieldIds) {
        this.databaseAccessor = databaseAccessor;
        this.customFieldIds = customFieldIds;
    }

    @Override
    public QueryBase append(final TQLCondition condition, final QueryBase query) {
        final TQLOperator operator = condition.getOperator();

        SQLQuery subQuery = subQuery(condition);
        // Because NOT IN negates this whole EXISTS, it excludes a test case as soon as any one of
        // its results matches, not only when all do.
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

        // Operators other than IN and NOT IN add no filter.
        return query;
    }

    private SQLQuery subQuery(TQLCondition condition) {
        return TestRunCustomFieldUtil.multiChoiceCustomFieldSubQuery(condition, customFieldIds, databaseAccessor);
    }
}
