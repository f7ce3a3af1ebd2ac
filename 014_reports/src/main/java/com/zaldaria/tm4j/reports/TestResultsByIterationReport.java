/*
 * Builds a per-iteration report of test result counts by status from a TQL filter string. build
 * runs a single query grouped by iteration name and the status columns, then
 * groupResultsByComponent gathers the rows for each iteration and hands them to the report DTO's
 * factory. A new join builder and where-clause factory are created on every call.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.IterationReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByIterationAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultsByIterationReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class TestResultsByIterationReport {

    private final TQLQueryRunner tqlQueryRunner;

    public TestResultsByIterationReport(TQLQueryRunner tqlQueryRunner) {
        this.tqlQueryRunner = tqlQueryRunner;
    }

    public List<TestResultsByIterationReportDTO> build(String tql) {
        // No aggregate is needed on the name, color and i18nKey columns, because every one of them
        // appears in the groupBy. quantity counts rows whose status name is not null.
        QBean<TestResultByIterationAndStatusReportDTO> projection = Projections.bean(
                TestResultByIterationAndStatusReportDTO.class,
                Projections.bean(
                        IterationReportDTO.class,
                        TQLTables.ITERATION.name().as("name")
                ).as("iteration"),
                Projections.bean(
                        StatusReportDTO.class,
                        TQLTables.TEST_RESULT_STATUS.name().as("name"),
                        TQLTables.TEST_RESULT_STATUS.color().as("color"),
                        TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey")
                ).as("status"),
                TQLTables.TEST_RESULT_STATUS.name().count().as("quantity")
        );

        // Grouping is by iteration name, so iterations that share a name are counted together.
        List<TestResultByIterationAndStatusReportDTO> results = tqlQueryRunner
                .select(projection)
                .from(TQLTables.TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(new TQLWhereClauseFactoryForTestResult())
                .where(tql)
                .groupBy(TQLTables.ITERATION.name(), TQLTables.TEST_RESULT_STATUS.name(),
                        TQLTables.TEST_RESULT_STATUS.color(), TQLTables.TEST_RESULT_STATUS.i18nKey())
                .execute();

        return groupResultsByComponent(results);
    }

    /**
     * Uses IterationReportDTO objects as map keys, so rows merge into one entry only as far as
     * that class's equals and hashCode treat them as equal. The output order follows the map and
     * is not sorted.
     */
    private List<TestResultsByIterationReportDTO> groupResultsByComponent(List<TestResultByIterationAndStatusReportDTO> results) {
        Map<IterationReportDTO, List<TestResultByIterationAndStatusReportDTO>> grouped = results.stream()
                .collect(Collectors.groupingBy(TestResultByIterationAndStatusReportDTO::getIteration));

        return grouped.keySet().stream()
                .map(iteration -> TestResultsByIterationReportDTO.createForIteration(iteration, grouped.get(iteration)))
                .collect(Collectors.toList());
    }
}
