/*
 * Status breakdown of test results for one test run. The factory stores the given TestRunReportDTO
 * and fills results from the rows.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultsByTestRunReportDTO {
    /**
     * Stored as given. Because TestRunReportDTO equality uses only key and name, two reports for
     * runs that share those have testRun values that compare equal.
     */
    private TestRunReportDTO testRun;
    private List<StatusSummaryReportDTO> results;

    public TestResultsByTestRunReportDTO() {
        this.results = new ArrayList<>();
    }

    /**
     * Converts each status row into one summary entry, keeping the input order.
     */
    public static TestResultsByTestRunReportDTO createForTestRun(TestRunReportDTO testRun, List<TestResultByTestRunAndStatusReportDTO> rows) {
        TestResultsByTestRunReportDTO reportDTO = new TestResultsByTestRunReportDTO();
        reportDTO.setTestRun(testRun);
        rows.forEach(row -> reportDTO.getResults().add(StatusSummaryReportDTO.createFor(row)));
        // Returns the report even for empty rows, with results left as the empty list from the
        // constructor.
        return reportDTO;
    }

    public TestRunReportDTO getTestRun() {
        return testRun;
    }

    public void setTestRun(TestRunReportDTO testRun) {
        this.testRun = testRun;
    }

    public List<StatusSummaryReportDTO> getResults() {
        return results;
    }

    public void setResults(List<StatusSummaryReportDTO> results) {
        this.results = results;
    }
}
