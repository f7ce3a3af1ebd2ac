/*
 * Pairs one test run with the list of its test results for the detailed report. Both fields start
 * null and are filled only through setters.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestRunDetailedReportDTO {
    private TestRunReportDTO testRun;
    /**
     * Held in the order given. Nothing here sorts the results or checks that they belong to
     * testRun.
     */
    private List<TestResultReportDTO> testResults;

    public TestRunReportDTO getTestRun() {
        return testRun;
    }

    public void setTestRun(TestRunReportDTO testRun) {
        this.testRun = testRun;
    }

    public List<TestResultReportDTO> getTestResults() {
        return testResults;
    }

    public void setTestResults(List<TestResultReportDTO> testResults) {
        this.testResults = testResults;
    }
}
