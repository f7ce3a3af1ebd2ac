/*
 * Builds a per-test-plan report of test result counts by status from a TQL filter string. Unlike
 * the other reports, build queries from trace links and joins test plans and statuses through the
 * flexible join builder. It adds a filter on top of the TQL that leaves out archived plans, then
 * groups by plan key, plan name and status. groupResultsByTestPlan gathers each plan's rows into
 * one report DTO.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestPlanReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByTestPlanAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultsByTestPlanReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.flexible.TQLFlexibleJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class TestResultsByTestPlanReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory;

    /**
     * Delegates with a default where-clause factory.
     */
    public TestResultsByTestPlanReport(TQLQueryRunner tqlQueryRunner) {
        this(tqlQueryRunner, new TQLWhereClauseFactoryForTestResult());
    }

    public TestResultsByTestPlanReport(TQLQueryRunner tqlQueryRunner, TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    public List<TestResultsByTestPlanReportDTO> build(String tql) {
        // The plan key and name are both selected and both grouped, so two plans with the same
        // name stay separate through their keys.
        QBean<TestResultByTestPlanAndStatusReportDTO> projection = Projections.bean(
                TestResultByTestPlanAndStatusReportDTO.class,
                Projections.bean(
                        TestPlanReportDTO.class,
                        TQLTables.TEST_PLAN.key().as("key"),
                        TQLTables.TEST_PLAN.name().as("name")
                ).as("testPlan"),
                Projections.bean(
                        StatusReportDTO.class,
                        TQLTables.TEST_RESULT_STATUS.name().as("name"),
                        TQLTables.TEST_RESULT_STATUS.color().as("color"),
                        TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey")
                ).as("status"),
                TQLTables.TEST_RESULT_STATUS.name().count().as("quantity")
        );

        // The flexible join is limited to the test plan and status tables.
        List<TestResultByTestPlanAndStatusReportDTO> results = tqlQueryRunner
                .select(projection)
                .from(TQLTables.TRACE_LINK)
                .join(new TQLFlexibleJoinBuilderForTestResult(TQLTables.TEST_PLAN, TQLTables.TEST_RESULT_STATUS))
                .with(tqlWhereClauseFactory)
                .where(tql)
                .addCondition(TQLTables.TEST_PLAN.archived().isFalse().or(TQLTables.TEST_PLAN.archived().isNull()))
                .groupBy(TQLTables.TEST_PLAN.key(), TQLTables.TEST_PLAN.name(),
                        TQLTables.TEST_RESULT_STATUS.name(), TQLTables.TEST_RESULT_STATUS.color(), TQLTables.TEST_RESULT_STATUS.i18nKey())
                .execute();

        return groupResultsByTestPlan(results);
    }

    /**
     * TestPlanReportDTO objects are the map keys, so whether rows merge depends on that class's
     * equals and hashCode. The list order follows the map.
     */
    private List<TestResultsByTestPlanReportDTO> groupResultsByTestPlan(List<TestResultByTestPlanAndStatusReportDTO> results) {
        Map<TestPlanReportDTO, List<TestResultByTestPlanAndStatusReportDTO>> grouped = results.stream()
                .collect(Collectors.groupingBy(TestResultByTestPlanAndStatusReportDTO::getTestPlan));

        return grouped.keySet().stream()
                .map(testPlan -> TestResultsByTestPlanReportDTO.createForTestPlan(testPlan, grouped.get(testPlan)))
                .collect(Collectors.toList());
    }
}
