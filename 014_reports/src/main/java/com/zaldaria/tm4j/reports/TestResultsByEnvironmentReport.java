/*
 * Builds a per-environment report of test result counts broken down by status, from a TQL filter
 * string. build runs one grouped query, with one row for each environment id and status id pair.
 * groupResultsByEnvironment then regroups those rows in memory by environment name.
 * groupResultsByStatus and mergeStatusesIntoOne fold rows that share a status name within one
 * environment into a single summary with a summed quantity. The query runner and where-clause
 * factory are held in final fields and reused by every call.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.EnvironmentReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusSummaryReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByEnvironmentAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultsByEnvironmentReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.flexible.TQLFlexibleJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class TestResultsByEnvironmentReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory;

    /**
     * Uses a fresh default where-clause factory; the two-argument constructor lets a caller supply
     * its own.
     */
    public TestResultsByEnvironmentReport(TQLQueryRunner tqlQueryRunner) {
        this(tqlQueryRunner, new TQLWhereClauseFactoryForTestResult());
    }

    public TestResultsByEnvironmentReport(TQLQueryRunner tqlQueryRunner, TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    public List<TestResultsByEnvironmentReportDTO> build(String tql) {
        // The query groups by ids, not names, so every name, color and i18nKey column is wrapped
        // in min() to be a legal aggregate; each group holds one environment and one status, so
        // min() returns that group's single value. quantity counts non-null status ids in the
        // group.
        QBean<TestResultByEnvironmentAndStatusReportDTO> projection = Projections.bean(
                TestResultByEnvironmentAndStatusReportDTO.class,
                Projections.bean(
                        EnvironmentReportDTO.class,
                        TQLTables.ENVIRONMENT.name().min().as("name")
                ).as("environment"),
                Projections.bean(
                        StatusReportDTO.class,
                        TQLTables.TEST_RESULT_STATUS.name().min().as("name"),
                        TQLTables.TEST_RESULT_STATUS.color().min().as("color"),
                        TQLTables.TEST_RESULT_STATUS.i18nKey().min().as("i18nKey")
                ).as("status"),
                TQLTables.TEST_RESULT_STATUS.id().count().as("quantity")
        );

        // The flexible join is given only the environment and status tables. Grouping by id keeps
        // two environments that share a name in separate rows until the in-memory step below.
        List<TestResultByEnvironmentAndStatusReportDTO> results = tqlQueryRunner
                .select(projection)
                .from(TQLTables.TEST_RESULT)
                .join(new TQLFlexibleJoinBuilderForTestResult(TQLTables.ENVIRONMENT, TQLTables.TEST_RESULT_STATUS))
                .with(tqlWhereClauseFactory)
                .where(tql)
                .groupBy(TQLTables.ENVIRONMENT.id(), TQLTables.TEST_RESULT_STATUS.id())
                .execute();

        return groupResultsByEnvironment(results);
    }

    /**
     * Keys on the environment name, so rows from different environment ids with the same name land
     * in one report entry. Collectors.groupingBy throws NullPointerException on a null name. The
     * output order follows the map's iteration order, not any sort.
     */
    private List<TestResultsByEnvironmentReportDTO> groupResultsByEnvironment(List<TestResultByEnvironmentAndStatusReportDTO> results) {
        Map<String, List<TestResultByEnvironmentAndStatusReportDTO>> resultsByEnvironment = results.stream()
                .collect(Collectors.groupingBy(r -> r.getEnvironment().getName()));

        return resultsByEnvironment.entrySet().stream()
                .map(entry -> {
                    String environmentName = entry.getKey();
                    List<TestResultByEnvironmentAndStatusReportDTO> resultsFromEnvironment = entry.getValue();
                    // Status names can repeat in this list when several environment ids were
                    // merged above, so they are merged again by status name.
                    List<StatusSummaryReportDTO> groupedStatuses = groupResultsByStatus(resultsFromEnvironment);
                    return TestResultsByEnvironmentReportDTO.createForEnvironment(environmentName, groupedStatuses);
                }).collect(Collectors.toList());
    }

    /**
     * For example, rows (Env A id 1, Passed, 3) and (Env A id 2, Passed, 4) produce one Passed
     * entry with quantity 7.
     */
    private static List<StatusSummaryReportDTO> groupResultsByStatus(List<TestResultByEnvironmentAndStatusReportDTO> results) {
        Map<String, List<TestResultByEnvironmentAndStatusReportDTO>> resultsByStatus = results.stream()
                .collect(Collectors.groupingBy(envByStatus -> envByStatus.getStatus().getName()));

        return resultsByStatus.entrySet().stream()
                .map(entry -> {
                    String statusName = entry.getKey();
                    List<TestResultByEnvironmentAndStatusReportDTO> statusesWithTheSameName = entry.getValue();

                    return mergeStatusesIntoOne(statusName, statusesWithTheSameName);
                }).collect(Collectors.toList());
    }

    /**
     * groupingBy never creates an empty group, so the exception is reached only if this method is
     * called directly with an empty list.
     */
    private static StatusSummaryReportDTO mergeStatusesIntoOne(String statusName, List<TestResultByEnvironmentAndStatusReportDTO> statusesWithTheSameName) {
        // The row type is used here as a StatusSummaryReportDTO. Status name, color and i18nKey
        // are taken from the first row, since rows grouped under one name are expected to carry
        // the same values.
        StatusSummaryReportDTO firstStatus = statusesWithTheSameName.stream()
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException(String.format("Could not find any TestResultByEnvironmentAndStatusReportDTO for status %s", statusName)));

        // Quantities of 3 and 4 sum to 7, and that sum becomes the merged count.
        long totalQuantity = statusesWithTheSameName.stream()
                .mapToLong(StatusSummaryReportDTO::getQuantity)
                .sum();

        StatusSummaryReportDTO mergedStatus = new StatusSummaryReportDTO();
        mergedStatus.setStatus(firstStatus.getStatus());
        mergedStatus.setQuantity(totalQuantity);

        return mergedStatus;
    }
}
