/*
 * Collects thirteen status-style test result reports behind one Spring component. Each method
 * hands the tql string to the single injected builder for that grouping and returns the List it
 * produces unchanged. Eleven builders come from the external reports package, and two, for epic
 * and project version, come from this project's service.reports package. Only buildByTester takes
 * an extra argument, a TesterReportParam passed through as given. All state is the final
 * references set in the constructor, so there is no call order to follow.
 */
package com.briledex.testmanager.service.reports.gateway;

import com.zaldaria.tm4j.reports.TestResultsByComponentReport;
import com.zaldaria.tm4j.reports.TestResultsByCoverageReport;
import com.zaldaria.tm4j.reports.TestResultsByEnvironmentReport;
import com.zaldaria.tm4j.reports.TestResultsByIterationReport;
import com.zaldaria.tm4j.reports.TestResultsByLabelReport;
import com.zaldaria.tm4j.reports.TestResultsByPriorityReport;
import com.zaldaria.tm4j.reports.TestResultsByProjectReport;
import com.zaldaria.tm4j.reports.TestResultsByTestPlanReport;
import com.zaldaria.tm4j.reports.TestResultsByTestRunReport;
import com.zaldaria.tm4j.reports.TestResultsByTesterReport;
import com.zaldaria.tm4j.reports.TestResultsByTypeReport;
import com.zaldaria.tm4j.reports.utils.TesterReportParam;
import com.briledex.testmanager.service.reports.TestResultsByEpicReport;
import com.briledex.testmanager.service.reports.TestResultsByProjectVersionReport;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ResultsStatusReportGateway {
    /**
     * Field order here differs from the constructor parameter order, which has no effect because
     * each assignment targets its field by name.
     */
    private final TestResultsByLabelReport testResultsByLabelReport;
    private final TestResultsByEnvironmentReport testResultsByEnvironmentReport;
    private final TestResultsByTesterReport testResultsByTesterReport;
    private final TestResultsByComponentReport testResultsByComponentReport;
    private final TestResultsByTestRunReport testResultsByTestRunReport;
    private final TestResultsByProjectReport testResultsByProjectReport;
    private final TestResultsByIterationReport testResultsByIterationReport;
    private final TestResultsByPriorityReport testResultsByPriorityReport;
    private final TestResultsByTypeReport testResultsByTypeReport;
    private final TestResultsByProjectVersionReport testResultsByProjectVersionReport;
    private final TestResultsByTestPlanReport testResultsByTestPlanReport;
    private final TestResultsByCoverageReport testResultsByCoverageReport;
    private final TestResultsByEpicReport testResultsByEpicReport;


    /**
     * Spring injects each of the thirteen builders by type when creating this component, and a
     * missing bean stops the context from starting instead of leaving a field null.
     */
    @Autowired
    public ResultsStatusReportGateway(
            final TestResultsByEnvironmentReport testResultsByEnvironmentReport,
            final TestResultsByTesterReport testResultsByTesterReport,
            final TestResultsByProjectReport testResultsByProjectReport,
            final TestResultsByComponentReport testResultsByComponentReport,
            final TestResultsByTestRunReport testResultsByTestRunReport,
            final TestResultsByIterationReport testResultsByIterationReport,
            final TestResultsByTypeReport testResultsByTypeReport,
            final TestResultsByProjectVersionReport testResultsByProjectVersionReport,
            final TestResultsByTestPlanReport testResultsByTestPlanReport,
            final TestResultsByCoverageReport testResultsByCoverageReport,
            final TestResultsByLabelReport testResultsByLabelReport,
            final TestResultsByEpicReport testResultsByEpicReport,
            final TestResultsByPriorityReport testResultsByPriorityReport) {

        this.testResultsByEnvironmentReport = testResultsByEnvironmentReport;
        this.testResultsByTesterReport = testResultsByTesterReport;
        this.testResultsByProjectReport = testResultsByProjectReport;
        this.testResultsByComponentReport = testResultsByComponentReport;
        this.testResultsByTestRunReport = testResultsByTestRunReport;
        this.testResultsByIterationReport = testResultsByIterationReport;
        this.testResultsByTypeReport = testResultsByTypeReport;
        this.testResultsByProjectVersionReport = testResultsByProjectVersionReport;
        this.testResultsByTestPlanReport = testResultsByTestPlanReport;
        this.testResultsByCoverageReport = testResultsByCoverageReport;
        this.testResultsByLabelReport = testResultsByLabelReport;
        this.testResultsByEpicReport = testResultsByEpicReport;
        this.testResultsByPriorityReport = testResultsByPriorityReport;
    }


    /**
     * The result is a raw List, so its elements are whatever the label builder returns and callers
     * must cast them without compiler checks.
     */
    public List buildByLabel(final String tql) {
        return testResultsByLabelReport.build(tql);
    }

    public List buildByComponent(final String tql) {
        return testResultsByComponentReport.build(tql);
    }

    public List buildByEnvironment(final String tql) {
        return testResultsByEnvironmentReport.build(tql);
    }

    public List buildByType(final String tql) {
        return testResultsByTypeReport.build(tql);
    }

    /**
     * The project version grouping uses this project's own builder, separate from the external one
     * behind buildByProject.
     */
    public List buildByProjectVersion(final String tql) {
        return testResultsByProjectVersionReport.build(tql);
    }

    public List buildByProject(final String tql) {
        return testResultsByProjectReport.build(tql);
    }

    public List buildByTestRun(final String tql) {
        return testResultsByTestRunReport.build(tql);
    }

    /**
     * The tester parameter goes to the builder untouched, with no filtering or null handling in
     * this layer.
     */
    public List buildByTester(final String tql, final TesterReportParam tester) {
        return testResultsByTesterReport.build(tql, tester);
    }

    public List buildByIteration(final String tql) {
        return testResultsByIterationReport.build(tql);
    }

    /**
     * As with every method here, exceptions from the builder are not caught and reach the caller
     * directly.
     */
    public List buildByPriority(final String tql) {
        return testResultsByPriorityReport.build(tql);
    }

    public List buildByTestPlan(final String tql) {
        return testResultsByTestPlanReport.build(tql);
    }

    /**
     * The coverage grouping goes to the external coverage builder, while the scorecard gateway
     * holds its own separate coverage builder.
     */
    public List buildByCoverage(final String tql) {
        return testResultsByCoverageReport.build(tql);
    }

    /**
     * The epic grouping, like project version, is served by a report class from this project
     * rather than from the external package.
     */
    public List buildByEpic(final String tql) {
        return testResultsByEpicReport.build(tql);
    }
}
