/*
 * Filters an outer test-case query by a single-choice custom field on test plans linked through
 * test results. TestPlanCustomFieldUtil.singleChoiceCustomFieldSubQuery builds the option filter
 * from the condition, the field ids and the database accessor. customFieldSubQueryForTestResults
 * wraps that filter, and append places it inside a test-result subquery joined through test run
 * and trace link to test plan.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan.customField;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.*;
import static com.querydsl.sql.SQLExpressions.select;

public class WhereTestPlanInSubQuerySingleChoiceCustomField implements TQLWhereClause {

    /**
     * The accessor is only forwarded to the helper that resolves the option subquery; this class
     * does not use it itself.
     */
    private final TQLDatabaseAccessor databaseAccessor;
    private final List<Long> customFieldIds;

    public WhereTestPlanInSubQuerySingleChoiceCustomField(TQLDatabaseAccessor databaseAccessor, List<Long> customFieldIds) {
        this.databaseAccessor = databaseAccessor;
        this.customFieldIds = customFieldIds;
    }

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        final TQLOperator operator = condition.getOperator();
        final SQLQuery customFieldSubQuery = customFieldSubQuery(condition);

        final SQLQuery<String> testResultQuery = (SQLQuery) select(TEST_RESULT.id())
                .from(TEST_RESULT)
                .innerJoin(TEST_RESULT.testCase(), TEST_CASE_SUB_QUERY)
                .innerJoin(TEST_RESULT.testRun(), TEST_RUN)
                .innerJoin(TRACE_LINK)
                .on(TRACE_LINK.testRunId().eq(TEST_RUN.id()))
                .innerJoin(TRACE_LINK.testPlan(), TEST_PLAN)
                .where(customFieldSubQuery.exists())
                .where(TEST_CASE_SUB_QUERY.key().eq(TEST_CASE.key()));

        // IN adds EXISTS, keeping a case when any of its results reaches a plan with a matching
        // option. NOT IN adds NOT EXISTS of that same subquery, so no result may match.
        if (operator.isIn()) {
            query = query.where(testResultQuery.exists());
        }

        else if (operator.isNotIn()) {
            query = query.where(testResultQuery.notExists());
        }

        // For operators other than IN and NOT IN, the query is returned unchanged.
        return query;
    }

    private SQLQuery customFieldSubQuery(TQLCondition condition) {
        final SQLQuery testPlanSubQuery = TestPlanCustomFieldUtil.customFieldSubQueryForTestResults(singleChoiceCustomFieldSubQuery(condition));

        return testPlanSubQuery;
    }

    private SQLQuery singleChoiceCustomFieldSubQuery(TQLCondition condition) {
        final SQLQuery singleChoiceCustomFieldSubQuery = TestPlanCustomFieldUtil.singleChoiceCustomFieldSubQuery(
                condition,
                customFieldIds,
                databaseAccessor
        );

        return singleChoiceCustomFieldSubQuery;
    }

}
