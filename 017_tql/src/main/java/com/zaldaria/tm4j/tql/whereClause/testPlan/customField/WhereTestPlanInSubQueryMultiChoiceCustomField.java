/*
 * Filters an outer test-case query by a multi-choice custom field on test plans linked through
 * test results. The option filter comes from
 * TestPlanCustomFieldUtil.multiChoiceCustomFieldSubQuery, which receives the whole condition, the
 * field ids and the database accessor. customFieldSubQueryForTestResults wraps that filter, and
 * append nests it in a test-result subquery joined via test run and trace link to test plan.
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

public class WhereTestPlanInSubQueryMultiChoiceCustomField implements TQLWhereClause {

    /**
     * The accessor is passed unchanged to the helper that builds the option subquery; this class
     * never uses it directly.
     */
    private final TQLDatabaseAccessor databaseAccessor;
    private final List<Long> customFieldIds;

    public WhereTestPlanInSubQueryMultiChoiceCustomField(TQLDatabaseAccessor databaseAccessor, List<Long> customFieldIds) {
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

        // IN keeps test cases with at least one matching result. NOT IN negates the same subquery,
        // so a case passes only when none of its results reaches a plan with a matching option.
        if (operator.isIn()) {
            return query.where(testResultQuery.exists());
        }

        else if (operator.isNotIn()) {
            return query.where(testResultQuery.notExists());
        }

        // Any other operator leaves the query unchanged.
        return query;
    }

    private SQLQuery customFieldSubQuery(TQLCondition condition) {
        final SQLQuery testPlanSubQuery = TestPlanCustomFieldUtil.customFieldSubQueryForTestResults(multiChoiceCustomFieldSubQuery(condition));

        return testPlanSubQuery;
    }

    private SQLQuery multiChoiceCustomFieldSubQuery(TQLCondition condition) {
        final SQLQuery multiChoiceCustomFieldSubQuery = TestPlanCustomFieldUtil.multiChoiceCustomFieldSubQuery(
                condition,
                customFieldIds,
                databaseAccessor
        );

        return multiChoiceCustomFieldSubQuery;
    }

}
