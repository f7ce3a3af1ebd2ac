/*
 * Builds the test result counts per status for each project version. One TQL query groups results
 * by their test run's version and by status. JiraDependenciesResolver then adds the version names,
 * and the rows are regrouped by version into one DTO each. The rows are filled through bean
 * projections, so each alias string must match a property name of its DTO.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.ProjectVersionReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByProjectVersionAndStatusReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.briledex.testmanager.service.reports.dto.TestResultsByProjectVersionReportDTO;
import com.briledex.testmanager.service.reports.utils.JiraDependenciesResolver;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;

/**
 * Builds test result counts per status for every project version of the test runs the results
 * belong to.
 */
@Component
public class TestResultsByProjectVersionReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final JiraDependenciesResolver jiraDependenciesResolver;

    @Autowired
    public TestResultsByProjectVersionReport(TQLQueryRunner tqlQueryRunner,
                                             JiraDependenciesResolver jiraDependenciesResolver) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
    }

    /**
     * Returns an empty list when no result belongs to a run with a version, since grouping zero
     * rows yields no versions.
     */
    public List<TestResultsByProjectVersionReportDTO> build(String tql) {
        // The version bean receives only its id, and the status bean receives its name, color and
        // i18n key. Quantity is the number of result rows in each version and status group.
        QBean<TestResultByProjectVersionAndStatusReportDTO> projection = Projections.bean(TestResultByProjectVersionAndStatusReportDTO.class,
                Projections.bean(ProjectVersionReportDTO.class, TEST_RUN.versionId().as("id")).as("version"),
                Projections.bean(StatusReportDTO.class,
                        TEST_RESULT_STATUS.name().as("name"),
                        TEST_RESULT_STATUS.color().as("color"),
                        TEST_RESULT_STATUS.i18nKey().as("i18nKey")
                ).as("status"),
                TEST_RESULT_STATUS.name().count().as("quantity"));

        // One row per version and status; results of runs without a version are left out.
        List<TestResultByProjectVersionAndStatusReportDTO> results = tqlQueryRunner.select(projection)
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(new TQLWhereClauseFactoryForTestResult())
                .where(tql)
                .addCondition(TEST_RUN.versionId().isNotNull())
                .groupBy(TEST_RUN.versionId(),
                        TEST_RESULT_STATUS.name(), TEST_RESULT_STATUS.color(), TEST_RESULT_STATUS.i18nKey())
                .execute();

        // The query only fills in the version ids; the names are added here
        jiraDependenciesResolver.addProjectVersionNames(results.stream()
                .map(TestResultByProjectVersionAndStatusReportDTO::getVersion)
                .collect(Collectors.toList()));

        // Each row holds its own version DTO from the projection. Rows of one version therefore
        // share a group only if ProjectVersionReportDTO equality compares them by content.
        Map<ProjectVersionReportDTO, List<TestResultByProjectVersionAndStatusReportDTO>> grouped =
                results.stream().collect(Collectors.groupingBy(TestResultByProjectVersionAndStatusReportDTO::getVersion));
        // Versions come out in the HashMap's order, unsorted, and each gets the list of its status
        // rows. For example, version 10 with rows Pass 5 and Fail 2 becomes one DTO built from
        // both rows.
        return grouped.keySet().stream()
                .map(version -> TestResultsByProjectVersionReportDTO.createForProjectVersion(version, grouped.get(version)))
                .collect(Collectors.toList());
    }
}
