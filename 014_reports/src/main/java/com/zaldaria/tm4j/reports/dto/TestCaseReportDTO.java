/*
 * Report view of a test case, filled from Querydsl Tuple rows. Its status and the status of its
 * latest test result are copied column by column from the row. When the row has no last-result
 * name, the first default status whose project id matches the row's project is used instead. If
 * neither applies, an empty StatusReportDTO is left, so lastTestResultStatus is non-null after
 * addLastTestResultStatusFromTuple. Coverage links are collected one at a time. Equality and
 * hashing use only key.
 */
package com.zaldaria.tm4j.reports.dto;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class TestCaseReportDTO  {
    private Number id;
    private String key;
    private Number majorVersion;
    private String name;
    private StatusReportDTO status;
    private StatusReportDTO lastTestResultStatus;
    private List<TraceLinkReportDTO> coverage;
    private List<TestResultReportDTO> testResults;
    private String objective;
    private String precondition;

    /**
     * Always replaces status with a new object holding the row's name, i18n key and color, even
     * when those columns are null.
     */
    public void addStatusFromTuple(Tuple tuple) {
        status = new StatusReportDTO();
        status.setName((String) tuple.get((Expression) TQLTables.TEST_CASE_STATUS.name()));
        status.setI18nKey((String) tuple.get((Expression) TQLTables.TEST_CASE_STATUS.i18nKey()));
        status.setColor((String) tuple.get((Expression) TQLTables.TEST_CASE_STATUS.color()));
    }

    public void addLastTestResultStatusFromTuple(Tuple tuple, List<StatusReportDTO> defaultStatusesByProject) {
        // A non-null last-result name is what decides that a last result exists; otherwise the
        // project default applies.
        if (tuple.get((Expression) TQLTables.LAST_TEST_RESULT_STATUS.name()) != null) {
            lastTestResultStatus = new StatusReportDTO();
            lastTestResultStatus.setName((String) tuple.get((Expression) TQLTables.LAST_TEST_RESULT_STATUS.name()));
            lastTestResultStatus.setI18nKey((String) tuple.get((Expression) TQLTables.LAST_TEST_RESULT_STATUS.i18nKey()));
            lastTestResultStatus.setColor((String) tuple.get((Expression) TQLTables.LAST_TEST_RESULT_STATUS.color()));
        } else {
            addDefaultLastTestResultStatus(
                    Long.valueOf(tuple.get((Expression) TQLTables.TEST_CASE.projectId()).toString()), defaultStatusesByProject);
        }
        // Guarantees a non-null last-result status when neither the row nor a project default
        // supplied one.
        if (lastTestResultStatus == null) {
            lastTestResultStatus = new StatusReportDTO();
        }
    }

    /**
     * Number.equals is type-sensitive, so a Long 5 does not equal an Integer 5; the ids must share
     * a type to match. Only name, i18n key and color are copied into a fresh object, leaving the
     * default untouched. With no match the field keeps its previous value.
     */
    public void addDefaultLastTestResultStatus(Number projectId, List<StatusReportDTO> defaultStatusesByProject) {
        Optional<StatusReportDTO> defaultStatus = defaultStatusesByProject
                .stream().filter((s) -> s.getProjectId().equals(projectId)).findFirst();
        if (defaultStatus.isPresent()) {
            StatusReportDTO status = defaultStatus.get();
            lastTestResultStatus = new StatusReportDTO();
            lastTestResultStatus.setName(status.getName());
            lastTestResultStatus.setI18nKey(status.getI18nKey());
            lastTestResultStatus.setColor(status.getColor());
        }
    }

    public Number getId() {
        return id;
    }

    public void setId(Number id) {
        this.id = id;
    }

    /**
     * Writes the same field as setId; setTestCaseKey and setTestCaseName likewise mirror setKey
     * and setName.
     */
    public void setTestCaseId(Number id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTestCaseKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTestCaseName(String name) {
        this.name = name;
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
     * coverage stays null until the first addCoverage or setCoverage call, so readers must handle
     * null.
     */
    public void addCoverage(TraceLinkReportDTO traceLinkReportDTO) {
        if (coverage == null) {
            coverage = new ArrayList<>();
        }
        coverage.add(traceLinkReportDTO);
    }

    /**
     * Two cases with the same key are equal whatever their version, name or statuses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestCaseReportDTO that = (TestCaseReportDTO) o;
        return key.equals(that.key);
    }

    /**
     * Hashes key alone, matching equals so hashed collections treat same-key cases as one.
     */
    @Override public int hashCode() {
        return key.hashCode();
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

    public StatusReportDTO getStatus() {
        return status;
    }

    public void setStatus(StatusReportDTO status) {
        this.status = status;
    }

    public StatusReportDTO getLastTestResultStatus() {
        return lastTestResultStatus;
    }

    public void setLastTestResultStatus(StatusReportDTO lastTestResultStatus) {
        this.lastTestResultStatus = lastTestResultStatus;
    }
}
