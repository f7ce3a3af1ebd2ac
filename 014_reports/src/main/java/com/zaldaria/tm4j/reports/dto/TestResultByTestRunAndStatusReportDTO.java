package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One query row: the count of test results with one status for one test run, with their summed effort.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultByTestRunAndStatusReportDTO extends StatusSummaryReportDTO {
    private TestRunReportDTO testRun;
    /**
     * Null until set. This DTO assigns no defaults, unlike the scorecard lines, whose effort
     * starts at zero.
     */
    private EffortReportDTO effort;

    public TestRunReportDTO getTestRun() {
        return testRun;
    }

    public void setTestRun(TestRunReportDTO testRun) {
        this.testRun = testRun;
    }

    public EffortReportDTO getEffort() {
        return effort;
    }

    public void setEffort(EffortReportDTO effort) {
        this.effort = effort;
    }
}
