/*
 * Groups eleven scorecard variants of test result reporting behind one Spring component. Each
 * method hands the tql string, plus a tester parameter for the tester variant, to the one injected
 * builder for that grouping and returns its TestResultScorecardReportDTO unchanged. The iteration
 * builder comes from the external reports package, while the other ten come from this project's
 * own service.reports package, yet callers see one uniform API. Fields are final and set only in
 * the constructor, so the gateway holds no mutable state and its methods can be called in any
 * order.
 */
package com.briledex.testmanager.service.reports.gateway;

import com.zaldaria.tm4j.reports.TestResultsScorecardByIterationReport;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardReportDTO;
import com.zaldaria.tm4j.reports.utils.TesterReportParam;
import com.briledex.testmanager.service.reports.TestResultsScorecardByComponentReport;
import com.briledex.testmanager.service.reports.TestResultsScorecardByCoverageReport;
import com.briledex.testmanager.service.reports.TestResultsScorecardByEnvironmentReport;
import com.briledex.testmanager.service.reports.TestResultsScorecardByEpicReport;
import com.briledex.testmanager.service.reports.TestResultsScorecardByFolderReport;
import com.briledex.testmanager.service.reports.TestResultsScorecardByProjectReport;
import com.briledex.testmanager.service.reports.TestResultsScorecardByProjectVersionReport;
import com.briledex.testmanager.service.reports.TestResultsScorecardByTestPlanReport;
import com.briledex.testmanager.service.reports.TestResultsScorecardByTestRunReport;
import com.briledex.testmanager.service.reports.TestResultsScorecardByTesterReport;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ResultsScorecardReportGateway {
    /**
     * Each field holds one report builder and is used by exactly one build method, so adding a
     * grouping means adding a field, a constructor parameter and an assignment together.
     */
    private final TestResultsScorecardByTesterReport testResultsScorecardByTesterReport;
    private final TestResultsScorecardByIterationReport testResultsScorecardByIterationReport;
    private final TestResultsScorecardByProjectVersionReport testResultsScorecardByProjectVersionReport;
    private final TestResultsScorecardByTestRunReport testResultsScorecardByTestRunReport;
    private final TestResultsScorecardByEnvironmentReport testResultsScorecardByEnvironmentReport;
    private final TestResultsScorecardByComponentReport testResultsScorecardByComponentReport;
    private final TestResultsScorecardByFolderReport testResultsScorecardByFolderReport;
    private final TestResultsScorecardByProjectReport testResultsScorecardByProjectReport;
    private final TestResultsScorecardByTestPlanReport testResultsScorecardByTestPlanReport;
    private final TestResultsScorecardByCoverageReport testResultsScorecardByCoverageReport;
    private final TestResultsScorecardByEpicReport testResultsScorecardByEpicReport;


    /**
     * Spring resolves each of the eleven parameters by type, so their order is free, but every
     * bean must exist or startup fails.
     */
    @Autowired
    public ResultsScorecardReportGateway(
            final TestResultsScorecardByTesterReport testResultsScorecardByTesterReport,
            final TestResultsScorecardByIterationReport testResultsScorecardByIterationReport,
            final TestResultsScorecardByProjectVersionReport testResultsScorecardByProjectVersionReport,
            final TestResultsScorecardByTestRunReport testResultsScorecardByTestRunReport,
            final TestResultsScorecardByEnvironmentReport testResultsScorecardByEnvironmentReport,
            final TestResultsScorecardByComponentReport testResultsScorecardByComponentReport,
            final TestResultsScorecardByFolderReport testResultsScorecardByFolderReport,
            final TestResultsScorecardByProjectReport testResultsScorecardByProjectReport,
            final TestResultsScorecardByTestPlanReport testResultsScorecardByTestPlanReport,
            final TestResultsScorecardByCoverageReport testResultsScorecardByCoverageReport,
            final TestResultsScorecardByEpicReport testResultsScorecardByEpicReport) {


        // Every field must be assigned here, since a final field left unassigned would not
        // compile.
        this.testResultsScorecardByTesterReport = testResultsScorecardByTesterReport;
        this.testResultsScorecardByIterationReport = testResultsScorecardByIterationReport;
        this.testResultsScorecardByProjectVersionReport = testResultsScorecardByProjectVersionReport;
        this.testResultsScorecardByTestRunReport = testResultsScorecardByTestRunReport;
        this.testResultsScorecardByEnvironmentReport = testResultsScorecardByEnvironmentReport;
        this.testResultsScorecardByComponentReport = testResultsScorecardByComponentReport;
        this.testResultsScorecardByFolderReport = testResultsScorecardByFolderReport;
        this.testResultsScorecardByProjectReport = testResultsScorecardByProjectReport;
        this.testResultsScorecardByTestPlanReport = testResultsScorecardByTestPlanReport;
        this.testResultsScorecardByCoverageReport = testResultsScorecardByCoverageReport;
        this.testResultsScorecardByEpicReport = testResultsScorecardByEpicReport;
    }

    /**
     * Only the tester grouping takes a second argument, and the TesterReportParam is forwarded as
     * given, with no null check at this layer.
     */
    public TestResultScorecardReportDTO buildByTester(final String tql, final TesterReportParam tester) {
        return testResultsScorecardByTesterReport.build(tql, tester);
    }

    /**
     * Every single-argument method below follows the same pattern: pass tql straight to its
     * builder and return the DTO, so any exception the builder throws reaches the caller
     * unchanged.
     */
    public TestResultScorecardReportDTO buildByComponent(final String tql) {
        return testResultsScorecardByComponentReport.build(tql);
    }

    public TestResultScorecardReportDTO buildByProject(final String tql) {
        return testResultsScorecardByProjectReport.build(tql);
    }

    /**
     * Named buildByPlan but backed by the test plan scorecard builder.
     */
    public TestResultScorecardReportDTO buildByPlan(final String tql) {
        return testResultsScorecardByTestPlanReport.build(tql);
    }

    public TestResultScorecardReportDTO buildByCoverage(final String tql) {
        return testResultsScorecardByCoverageReport.build(tql);
    }

    public TestResultScorecardReportDTO buildByEnvironment(final String tql) {
        return testResultsScorecardByEnvironmentReport.build(tql);
    }

    /**
     * The iteration builder is the one scorecard source taken from the external reports package
     * rather than from this project.
     */
    public TestResultScorecardReportDTO buildByIteration(final String tql) {
        return testResultsScorecardByIterationReport.build(tql);
    }

    public TestResultScorecardReportDTO buildByTestRun(final String tql) {
        return testResultsScorecardByTestRunReport.build(tql);
    }

    /**
     * The project version grouping is separate from buildByProject above, and each uses its own
     * builder over the same tql.
     */
    public TestResultScorecardReportDTO buildByProjectVersion(final String tql) {
        return testResultsScorecardByProjectVersionReport.build(tql);
    }

    public TestResultScorecardReportDTO buildByFolder(final String tql) {
        return testResultsScorecardByFolderReport.build(tql);
    }

    /**
     * Epic scorecards are built by this project's own report class, the last of the eleven
     * groupings.
     */
    public TestResultScorecardReportDTO buildByEpic(final String tql) {
        return testResultsScorecardByEpicReport.build(tql);
    }


}
