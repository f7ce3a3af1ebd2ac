/*
 * Builds a per-project report of test result counts by status from a TQL filter string. build
 * counts rows for each test case project id and status, groups them by project id in memory, and
 * then passes the resulting project DTOs to the dependencies resolver. The order matters:
 * decoration happens after grouping, so the resolver sees each project that appears in the report
 * exactly once. The runner, resolver and where-clause factory are fixed when the instance is
 * built.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.ProjectReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByProjectAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultsByProjectReportDTO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class TestResultsByProjectReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final JiraDependenciesResolver jiraDependenciesResolver;
    private final TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory;

    /**
     * Uses a default where-clause factory; the three-argument constructor accepts a caller's own.
     */
    public TestResultsByProjectReport(TQLQueryRunner tqlQueryRunner, JiraDependenciesResolver jiraDependenciesResolver) {
        this(tqlQueryRunner, jiraDependenciesResolver, new TQLWhereClauseFactoryForTestResult());
    }

    public TestResultsByProjectReport(TQLQueryRunner tqlQueryRunner, JiraDependenciesResolver jiraDependenciesResolver, TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    public List<TestResultsByProjectReportDTO> build(String tql) {
        // Only the project id is selected, so the project DTOs carry nothing but an id until the
        // resolver runs.
        QBean<TestResultByProjectAndStatusReportDTO> projection = Projections.bean(
                TestResultByProjectAndStatusReportDTO.class,
                Projections.bean(
                        ProjectReportDTO.class,
                        TQLTables.TEST_CASE.projectId().as("id")
                ).as("project"),
                Projections.bean(
                        StatusReportDTO.class,
                        TQLTables.TEST_RESULT_STATUS.name().as("name"),
                        TQLTables.TEST_RESULT_STATUS.color().as("color"),
                        TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey")
                ).as("status"),
                TQLTables.TEST_RESULT_STATUS.name().count().as("quantity")
        );

        // Grouping is by project id plus the status columns, giving one row per project and
        // status.
        List<TestResultByProjectAndStatusReportDTO> resultsByProductAndStatus = tqlQueryRunner
                .select(projection)
                .from(TQLTables.TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .groupBy(TQLTables.TEST_CASE.projectId(), TQLTables.TEST_RESULT_STATUS.name(),
                        TQLTables.TEST_RESULT_STATUS.color(), TQLTables.TEST_RESULT_STATUS.i18nKey())
                .execute();

        List<TestResultsByProjectReportDTO> results = groupResultsByProject(resultsByProductAndStatus);
        // The resolver's return value, if there is one, is ignored. The returned list therefore
        // changes only through whatever the resolver does to the project objects it is given.
        jiraDependenciesResolver.decorateProjects(results.stream().map(r -> r.getProject()).collect(Collectors.toList()));

        return results;
    }

    /**
     * Keyed by project id, so a test case with a null project id makes Collectors.groupingBy throw
     * NullPointerException. Order follows the map.
     */
    private List<TestResultsByProjectReportDTO> groupResultsByProject(List<TestResultByProjectAndStatusReportDTO> resultsByProjectAndStatus) {
        Map<Long, List<TestResultByProjectAndStatusReportDTO>> grouped = resultsByProjectAndStatus.stream()
                .collect(Collectors.groupingBy(r -> r.getProject().getId()));

        return grouped.keySet().stream()
                .map(projectId -> TestResultsByProjectReportDTO.createForProject(projectId, grouped.get(projectId)))
                .collect(Collectors.toList());
    }
}
