/*
 * Builds the test-plan filters of TQL as QueryDSL subqueries that tie test results or test cases
 * to test plans through trace links, and attaches them to the caller's query as IN or NOT IN
 * filters. Subclasses pass predicates on TEST_PLAN, or on label or status columns made reachable
 * by extra joins. The helpers add the project restriction from the condition and choose the
 * direction from its operator. Result-side helpers compare TEST_RESULT.testRunId with linked run
 * ids, while case-side helpers compare TEST_CASE.key with the keys of cases whose last result ran
 * in a linked plan.
 */
package com.zaldaria.tm4j.tql.whereClause.testPlan;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseForFlexibleJoin;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.Predicate;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

public abstract class WhereTestPlan extends TQLWhereClauseForFlexibleJoin
{
    /**
     * Walks from TEST_RESULT to TEST_PLAN via TEST_RUN and TRACE_LINK. Each ON clause uses the
     * table joined just before it, so the three calls must stay in this order. Because these are
     * inner joins, results whose run has no plan link drop out, and a run linked to two plans
     * yields two rows per result.
     */
    @Override
    public TQLWhereClauseForFlexibleJoin addRequiredJoinsForTestResult()
    {
        addInnerJoin(TQLTables.TEST_RUN, TQLTables.TEST_RUN.id().eq(TQLTables.TEST_RESULT.testRunId()));
        addInnerJoin(TQLTables.TRACE_LINK, TQLTables.TRACE_LINK.testRunId().eq(TQLTables.TEST_RUN.id()));
        addInnerJoin(TQLTables.TEST_PLAN, TQLTables.TEST_PLAN.id().eq(TQLTables.TRACE_LINK.testPlanId()));
        return this;
    }

    @Override
    public TQLWhereClauseForFlexibleJoin addRequiredJoinsForTestResultWithCoverage()
    {
        return this;
    }

    /**
     * Selects plan ids of trace links whose run is the outer query's TEST_RESULT run, so it only
     * works inside a query with TEST_RESULT in scope. Callers narrow it further and use it with
     * exists. The raw cast only retypes the selection.
     */
    protected SQLQuery<String> testPlanSubQuery()
    {
        return (SQLQuery) SQLExpressions.select(TQLTables.TRACE_LINK.testPlanId())
                .from(TQLTables.TRACE_LINK)
                .innerJoin(TQLTables.TRACE_LINK.testRun(), TQLTables.TEST_RUN)
                .innerJoin(TQLTables.TRACE_LINK.testPlan(), TQLTables.TEST_PLAN)
                .where(TQLTables.TEST_RUN.id().eq(TQLTables.TEST_RESULT.testRunId()));
    }

    /**
     * Example: a folder predicate on [3] with NOT IN keeps results whose run has no link to a
     * folder-3 plan in the condition's projects, including runs linked to no plan at all.
     */
    protected <T> QueryBase<SQLQuery<T>> testResultTestPlanSubQuery(QueryBase<SQLQuery<T>> query, TQLCondition condition, Predicate... predicates)
    {
        SQLQuery<Number> subSelect = getBasicTestPlanForTestResultSubQuery(condition, predicates);

        return setFilterOnTestResultTable(query, condition, subSelect);
    }

    /**
     * Adds TEST_PLAN_LABEL and LABEL so callers can pass predicates on LABEL columns. QueryDSL
     * renders joins before WHERE regardless of call order, so predicates already added may name
     * these later joins. A plan with several labels repeats its run id, which IN tolerates.
     */
    protected <T> QueryBase<SQLQuery<T>> testResultTestPlanLabelSubQuery(QueryBase<SQLQuery<T>> query, TQLCondition condition,
            Predicate... predicates)
    {
        SQLQuery<Number> subSelect = getBasicTestPlanForTestResultSubQuery(condition, predicates)
                .innerJoin(TQLTables.TEST_PLAN_LABEL)
                .on(TQLTables.TEST_PLAN_LABEL.testPlanId().eq(TQLTables.TEST_PLAN.id()))
                .innerJoin(TQLTables.LABEL)
                .on(TQLTables.LABEL.id().eq(TQLTables.TEST_PLAN_LABEL.labelId()));

        return setFilterOnTestResultTable(query, condition, subSelect);
    }

    /**
     * Joins the plan's status row, limited to the TEST_PLAN_STATUS option group, so predicates may
     * test status columns.
     */
    protected <T> QueryBase<SQLQuery<T>> testResultTestPlanStatusSubQuery(QueryBase<SQLQuery<T>> query, TQLCondition condition, Predicate... predicates)
    {
        SQLQuery<Number> subSelect = getBasicTestPlanForTestResultSubQuery(condition, predicates)
                .innerJoin(TQLTables.TEST_PLAN_STATUS)
                .on(TQLTables.TEST_PLAN_STATUS.id().eq(TQLTables.TEST_PLAN.statusId())
                        .and(TQLTables.TEST_PLAN_STATUS.group().eq(TQLConstants.OptionValueGroup.TEST_PLAN_STATUS.toString())));

        return setFilterOnTestResultTable(query, condition, subSelect);
    }

    private <T> QueryBase<SQLQuery<T>> setFilterOnTestResultTable(QueryBase<SQLQuery<T>> query, TQLCondition condition, SQLQuery<Number> subSelect)
    {
        // Only IN and EQ give a positive match; every other operator, NOT IN included, becomes a
        // notIn exclusion.
        if (!condition.getOperator().isIn() && !condition.getOperator().isEq())
        {
            query.where(TQLTables.TEST_RESULT.testRunId().notIn(subSelect));
        }
        else
        {
            query.where(TQLTables.TEST_RESULT.testRunId().in(subSelect));
        }

        return query;
    }

    /**
     * Uncorrelated list of run ids from trace links to plans in the condition's projects. Null run
     * ids are excluded because a NULL inside NOT IN makes the comparison unknown for every row, so
     * the negative filter would match nothing.
     */
    private SQLQuery<Number> getBasicTestPlanForTestResultSubQuery(TQLCondition condition, Predicate... predicates)
    {
        SQLQuery<Number> subSelect = (SQLQuery) SQLExpressions.select(TQLTables.TRACE_LINK.testRunId())
                .from(TQLTables.TRACE_LINK)
                .innerJoin(TQLTables.TRACE_LINK.testPlan(), TQLTables.TEST_PLAN)
                .where(TQLTables.TRACE_LINK.testRunId().isNotNull()
                        .and(TQLTables.TEST_PLAN.projectId().in(condition.getProjectIds())));

        // With no predicates, the list holds every linked run of the projects.
        if (predicates.length > 0)
        {
            subSelect.where(predicates);
        }
        return subSelect;
    }

    /**
     * Test Case SubQueries
     */
    protected <T> QueryBase<SQLQuery<T>> testCaseTestPlanSubQuery(QueryBase<SQLQuery<T>> query, TQLCondition condition, Predicate... predicates)
    {
        SQLQuery<String> subSelect = getBasicTestPlanForTestCaseSubQuery(condition, predicates);

        return setFilterOnTestCaseTable(query, condition, subSelect);
    }

    /**
     * Same status join as on the result side, so predicates can test status columns of the plan.
     */
    protected <T> QueryBase<SQLQuery<T>> testCaseTestPlanStatusSubQuery(QueryBase<SQLQuery<T>>query, TQLCondition condition, Predicate... predicates)
    {
        SQLQuery<String> subSelect = getBasicTestPlanForTestCaseSubQuery(condition, predicates)
                .innerJoin(TQLTables.TEST_PLAN_STATUS)
                .on(TQLTables.TEST_PLAN_STATUS.id().eq(TQLTables.TEST_PLAN.statusId())
                        .and(TQLTables.TEST_PLAN_STATUS.group().eq(TQLConstants.OptionValueGroup.TEST_PLAN_STATUS.toString())));

        return setFilterOnTestCaseTable(query, condition, subSelect);
    }

    /**
     * Label join lets predicates test LABEL columns; repeated keys from several labels collapse
     * through the groupBy of the base query.
     */
    protected <T> QueryBase<SQLQuery<T>> testCaseTestPlanLabelSubQuery(QueryBase<SQLQuery<T>> query, TQLCondition condition, Predicate... predicates)
    {
        SQLQuery<String> subSelect = getBasicTestPlanForTestCaseSubQuery(condition, predicates)
                .innerJoin(TQLTables.TEST_PLAN_LABEL)
                .on(TQLTables.TEST_PLAN_LABEL.testPlanId().eq(TQLTables.TEST_PLAN.id()))
                .innerJoin(TQLTables.LABEL)
                .on(TQLTables.LABEL.id().eq(TQLTables.TEST_PLAN_LABEL.labelId()));

        return setFilterOnTestCaseTable(query, condition, subSelect);
    }

    private <T> QueryBase<SQLQuery<T>> setFilterOnTestCaseTable(QueryBase<SQLQuery<T>> query, TQLCondition condition, SQLQuery<String> subSelect)
    {
        // As on the result side, anything other than IN or EQ turns into notIn on the test case
        // key.
        if (!condition.getOperator().isIn() && !condition.getOperator().isEq())
        {
            query.where(TQLTables.TEST_CASE.key().notIn(subSelect));
        }
        else
        {
            query.where(TQLTables.TEST_CASE.key().in(subSelect));
        }

        return query;
    }

    /**
     * Keys of test cases whose last result (lastTestResult true) belongs to a run traced to a plan
     * in the condition's projects; older results of the same case are ignored. TEST_CASE_SUB_QUERY
     * is a separate alias, so this list is not correlated with the outer TEST_CASE. The groupBy
     * lists each key once, e.g. a case run in three linked plans appears a single time.
     */
    private SQLQuery<String> getBasicTestPlanForTestCaseSubQuery(TQLCondition condition, Predicate... predicates)
    {
        SQLQuery<String> subSelect = SQLExpressions.select(TQLTables.TEST_CASE_SUB_QUERY.key())
                .from(TQLTables.TRACE_LINK)
                .innerJoin(TQLTables.TEST_PLAN)
                .on(TQLTables.TEST_PLAN.id().eq(TQLTables.TRACE_LINK.testPlanId()))
                .innerJoin(TQLTables.TEST_RUN)
                .on(TQLTables.TEST_RUN.id().eq(TQLTables.TRACE_LINK.testRunId()))
                .innerJoin(TQLTables.TEST_RESULT)
                .on(TQLTables.TEST_RESULT.testRunId().eq(TQLTables.TEST_RUN.id())
                        .and(TQLTables.TEST_RESULT.lastTestResult().isTrue()))
                .innerJoin(TQLTables.TEST_CASE_SUB_QUERY)
                .on(TQLTables.TEST_CASE_SUB_QUERY.id().eq(TQLTables.TEST_RESULT.testCaseId()))
                .where(TQLTables.TEST_PLAN.projectId().in(condition.getProjectIds()))
                .groupBy(TQLTables.TEST_CASE_SUB_QUERY.key());

        if (predicates.length > 0)
        {
            subSelect.where(predicates);
        }
        return subSelect;
    }
}
