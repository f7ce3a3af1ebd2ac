/*
 * Plain bean with three nullable Long limits: one for test case export, one for test execution
 * export and one for the detailed test execution report. Nothing here sets defaults, so each limit
 * stays null until set, and comparing against it needs a null check first.
 */
package com.zaldaria.tm4j.common.dto.projections;

/**
 * The size thresholds above which exports and detailed reports are limited.
 */
public class ThresholdConfigProjectionDTO {

    private Long testCaseExport;
    private Long testExecutionExport;
    private Long testExecutionDetailedReport;

    public Long getTestCaseExport() {
        return testCaseExport;
    }

    public void setTestCaseExport(Long testCaseExport) {
        this.testCaseExport = testCaseExport;
    }

    public Long getTestExecutionExport() {
        return testExecutionExport;
    }

    public void setTestExecutionExport(Long testExecutionExport) {
        this.testExecutionExport = testExecutionExport;
    }

    public Long getTestExecutionDetailedReport() {
        return testExecutionDetailedReport;
    }

    public void setTestExecutionDetailedReport(Long testExecutionDetailedReport) {
        this.testExecutionDetailedReport = testExecutionDetailedReport;
    }
}
