package com.briledex.testmanager.service.reports.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A matrix of test cases against columns (test runs, environments or execution days); each row
 * holds the status of the last result of its test case in each column it has one for.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultsMatrixReportDTO {
    /**
     * Both lists start empty, so a matrix with no results serializes as empty lists, not missing
     * ones. Columns hold names in the order the gateway sorted them.
     */
    private List<String> columns = new ArrayList<>();
    private List<TestResultsMatrixRowReportDTO> testCases = new ArrayList<>();

    public List<String> getColumns() {
        return columns;
    }

    public void setColumns(List<String> columns) {
        this.columns = columns;
    }

    public List<TestResultsMatrixRowReportDTO> getTestCases() {
        return testCases;
    }

    public void setTestCases(List<TestResultsMatrixRowReportDTO> testCases) {
        this.testCases = testCases;
    }
}
