/*
 * Collects report entries in four separate lists: by issue, by Confluence page, by web link and
 * without coverage.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Marshalled as a root element with one property per getter/setter pair. Each list is set
 * independently and reads null until its setter is called.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestCasesCreatedByCoverageReportContainerDTO {
    /**
     * All four lists share one element type, so an entry can be moved between them without
     * conversion.
     */
    private List<TestCasesCreatedByCoverageReportDTO> testCasesByIssue;
    private List<TestCasesCreatedByCoverageReportDTO> testCasesByConfluence;
    private List<TestCasesCreatedByCoverageReportDTO> testCasesByWeb;
    /**
     * Setters store the given list object itself, so changes the caller makes later are visible
     * through the getter.
     */
    private List<TestCasesCreatedByCoverageReportDTO> testCasesNoCoverage;

    public List<TestCasesCreatedByCoverageReportDTO> getTestCasesByIssue() {
        return testCasesByIssue;
    }

    public void setTestCasesByIssue(List<TestCasesCreatedByCoverageReportDTO> testCasesByIssue) {
        this.testCasesByIssue = testCasesByIssue;
    }

    public List<TestCasesCreatedByCoverageReportDTO> getTestCasesByConfluence() {
        return testCasesByConfluence;
    }

    public void setTestCasesByConfluence(List<TestCasesCreatedByCoverageReportDTO> testCasesByConfluence) {
        this.testCasesByConfluence = testCasesByConfluence;
    }

    public List<TestCasesCreatedByCoverageReportDTO> getTestCasesByWeb() {
        return testCasesByWeb;
    }

    public void setTestCasesByWeb(List<TestCasesCreatedByCoverageReportDTO> testCasesByWeb) {
        this.testCasesByWeb = testCasesByWeb;
    }

    public List<TestCasesCreatedByCoverageReportDTO> getTestCasesNoCoverage() {
        return testCasesNoCoverage;
    }

    public void setTestCasesNoCoverage(List<TestCasesCreatedByCoverageReportDTO> testCasesNoCoverage) {
        this.testCasesNoCoverage = testCasesNoCoverage;
    }
}
