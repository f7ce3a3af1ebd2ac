/*
 * Builds a per-priority report of test result counts by status from a TQL filter string. build
 * selects the test case priority id, name and i18nKey next to the status columns and counts rows,
 * grouping by all six columns. groupResultsByPriority then gathers the rows for each priority and
 * passes them to the report DTO's factory. A new join builder and where-clause factory are created
 * on each call.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.PriorityDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByPriorityAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultsByPriorityReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class TestResultsByPriorityReport {

    private final TQLQueryRunner tqlQueryRunner;

    public TestResultsByPriorityReport(TQLQueryRunner tqlQueryRunner) {
        this.tqlQueryRunner = tqlQueryRunner;
    }

    public List<TestResultsByPriorityReportDTO> build(String tql) {
        // The priority id comes from the test case while its name and i18nKey come from the
        // priority table, and all three are in the groupBy so that each appears unaggregated.
        QBean<TestResultByPriorityAndStatusReportDTO> projection = Projections.bean(
                TestResultByPriorityAndStatusReportDTO.class,
                Projections.bean(
                        PriorityDTO.class,
                        TQLTables.TEST_CASE.priorityId().as("id"),
                        TQLTables.TEST_CASE_PRIORITY.name().as("name"),
                        TQLTables.TEST_CASE_PRIORITY.i18nKey().as("i18nKey")
                ).as("priority"),
                Projections.bean(
                        StatusReportDTO.class,
                        TQLTables.TEST_RESULT_STATUS.name().as("name"),
                        TQLTables.TEST_RESULT_STATUS.color().as("color"),
                        TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey")
                ).as("status"),
                TQLTables.TEST_RESULT_STATUS.name().count().as("quantity")
        );

        // Grouping by priority id as well as name keeps two priorities with the same name apart at
        // the query level.
        List<TestResultByPriorityAndStatusReportDTO> results = tqlQueryRunner
                .select(projection)
                .from(TQLTables.TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(new TQLWhereClauseFactoryForTestResult())
                .where(tql)
                .groupBy(TQLTables.TEST_CASE.priorityId(), TQLTables.TEST_CASE_PRIORITY.name(),
                        TQLTables.TEST_CASE_PRIORITY.i18nKey(), TQLTables.TEST_RESULT_STATUS.name(),
                        TQLTables.TEST_RESULT_STATUS.color(), TQLTables.TEST_RESULT_STATUS.i18nKey())
                .execute();

        return groupResultsByPriority(results);
    }

    /**
     * PriorityDTO is the map key, so whether rows merge depends on how that class defines equals
     * and hashCode. The list order follows the map.
     */
    private List<TestResultsByPriorityReportDTO> groupResultsByPriority(List<TestResultByPriorityAndStatusReportDTO> results) {
        Map<PriorityDTO, List<TestResultByPriorityAndStatusReportDTO>> grouped = results.stream()
                .collect(Collectors.groupingBy(TestResultByPriorityAndStatusReportDTO::getPriority));

        return grouped.keySet().stream()
                .map(priority -> TestResultsByPriorityReportDTO.createForPriority(priority, grouped.get(priority)))
                .collect(Collectors.toList());
    }
}
