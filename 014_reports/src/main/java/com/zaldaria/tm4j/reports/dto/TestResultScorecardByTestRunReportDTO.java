/*
 * Scorecard line for one test run, built like the test plan and tester lines. The run is stored
 * first, then addResults receives this run's rows, an effort getter for
 * TestResultByTestRunAndStatusReportDTO and the full list of statuses.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultScorecardByTestRunReportDTO extends TestResultScorecardByEntityReportDTO {
    /**
     * Stored by reference, so later changes to the run object show up in this line.
     */
    private TestRunReportDTO testRun;

    public static TestResultScorecardByTestRunReportDTO create(TestRunReportDTO testRun, List<TestResultByTestRunAndStatusReportDTO> rows, List<StatusReportDTO> allStatuses) {
        TestResultScorecardByTestRunReportDTO scorecard = new TestResultScorecardByTestRunReportDTO();
        scorecard.setTestRun(testRun);
        scorecard.addResults(rows, TestResultByTestRunAndStatusReportDTO::getEffort, allStatuses);
        return scorecard;
    }

    public TestRunReportDTO getTestRun() {
        return testRun;
    }

    public void setTestRun(TestRunReportDTO testRun) {
        this.testRun = testRun;
    }
}
