/*
 * Top-level container for detailed results, holding one TestRunDetailedReportDTO per test run. The
 * list has no default and stays null until setTestRunsDetailReports is called.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultsDetailedReportDTO {
    private List<TestRunDetailedReportDTO> testRunsDetailReports;

    public List<TestRunDetailedReportDTO> getTestRunsDetailReports() {
        return testRunsDetailReports;
    }

    public void setTestRunsDetailReports(List<TestRunDetailedReportDTO> testRunsDetailReports) {
        this.testRunsDetailReports = testRunsDetailReports;
    }
}
