/*
 * Test case as it appears on a trace link or in a report. It holds identity fields (id, key, major
 * version), the name, objective and precondition, two statuses, and lists of coverage links and
 * test results typed by the report DTOs. It extends EntityForTraceLink and is bound to XML by
 * field. The setTestCase* setters delegate to the plain setters, so either name fills the same
 * field, and coverage can also be built up one entry at a time with addCoverage.
 */
package com.briledex.testmanager.service.model.tracelink;

import com.zaldaria.tm4j.reports.dto.TestResultReportDTO;
import com.zaldaria.tm4j.reports.dto.TraceLinkReportDTO;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class TestCaseForTraceLinkDTO extends EntityForTraceLink {

    private Number id;
    private String key;
    private Number majorVersion;
    private String name;
    private StatusForTraceLinkDTO status;
    /**
     * A second StatusForTraceLinkDTO held apart from status, so the case's own status and its
     * latest result's status can differ.
     */
    private StatusForTraceLinkDTO lastTestResultStatus;
    private List<TraceLinkReportDTO> coverage;
    /**
     * Has no per-item add helper. It is only ever replaced whole through setTestResults.
     */
    private List<TestResultReportDTO> testResults;
    private String objective;
    private String precondition;

    public Number getId() {
        return id;
    }

    public void setId(Number id) {
        this.id = id;
    }

    public void setTestCaseId(Number id) {
        setId(id);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTestCaseKey(String key) {
        setKey(key);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTestCaseName(String name) {
        setName(name);
    }

    public List<TraceLinkReportDTO> getCoverage() {
        return coverage;
    }

    public void setCoverage(List<TraceLinkReportDTO> coverage) {
        this.coverage = coverage;
    }

    public List<TestResultReportDTO> getTestResults() {
        return testResults;
    }

    public void setTestResults(List<TestResultReportDTO> testResults) {
        this.testResults = testResults;
    }

    /**
     * Creates the list on first add, so coverage stays null until something is added or set. After
     * setCoverage, later adds go into the list the caller supplied, not a copy.
     */
    public void addCoverage(TraceLinkReportDTO traceLinkReportDTO) {
        if (this.coverage == null) {
            this.coverage = new ArrayList<>();
        }
        this.coverage.add(traceLinkReportDTO);
    }

    public Number getMajorVersion() {
        return majorVersion;
    }

    public void setMajorVersion(Number majorVersion) {
        this.majorVersion = majorVersion;
    }

    public String getObjective() {
        return objective;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }

    public String getPrecondition() {
        return precondition;
    }

    public void setPrecondition(String precondition) {
        this.precondition = precondition;
    }

    public StatusForTraceLinkDTO getStatus() {
        return status;
    }

    public void setStatus(StatusForTraceLinkDTO status) {
        this.status = status;
    }

    public StatusForTraceLinkDTO getLastTestResultStatus() {
        return lastTestResultStatus;
    }

    public void setLastTestResultStatus(StatusForTraceLinkDTO lastTestResultStatus) {
        this.lastTestResultStatus = lastTestResultStatus;
    }
}
