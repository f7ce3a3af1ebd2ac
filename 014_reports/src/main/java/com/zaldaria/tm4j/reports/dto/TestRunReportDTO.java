/*
 * Report view of a test run, with its iteration, project version and status attached. Planned
 * dates are kept as Date and handed out only as strings from ReportUtil.formatDate. Key and name
 * each have two setters that write the same field.
 */
package com.zaldaria.tm4j.reports.dto;

import com.zaldaria.tm4j.reports.utils.ReportUtil;

import java.util.Date;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Equality is key and name, the columns a test run is grouped by.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestRunReportDTO {
    /**
     * Typed as Number so any numeric id type fits. Equality and hashing ignore it.
     */
    private Number id;
    private String key;
    private String name;
    private String description;
    private Date plannedStartDateValue;
    private Date plannedEndDateValue;
    private IterationReportDTO iteration;
    private ProjectVersionReportDTO projectVersion;
    private TestRunStatusReportDTO status;

    public Number getId() {
        return id;
    }

    public void setId(Number id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Same effect as setKey. Whichever of the two is called last decides the key.
     */
    public void setTestRunKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Same effect as setName, writing the same field.
     */
    public void setTestRunName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The raw planned dates are only settable; reading gives the formatted strings.
     */
    public String getPlannedStartDate() {
        // Formatted on every call, so a later setPlannedStartDateValue changes what this returns.
        return ReportUtil.formatDate(plannedStartDateValue);
    }

    public void setPlannedStartDateValue(Date plannedStartDateValue) {
        this.plannedStartDateValue = plannedStartDateValue;
    }

    public String getPlannedEndDate() {
        return ReportUtil.formatDate(plannedEndDateValue);
    }

    public void setPlannedEndDateValue(Date plannedEndDateValue) {
        this.plannedEndDateValue = plannedEndDateValue;
    }

    public IterationReportDTO getIteration() {
        return iteration;
    }

    public void setIteration(IterationReportDTO iteration) {
        this.iteration = iteration;
    }

    public ProjectVersionReportDTO getProjectVersion() {
        return projectVersion;
    }

    public void setProjectVersion(ProjectVersionReportDTO projectVersion) {
        this.projectVersion = projectVersion;
    }

    public TestRunStatusReportDTO getStatus() {
        return status;
    }

    public void setStatus(TestRunStatusReportDTO status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestRunReportDTO that = (TestRunReportDTO) o;
        // Runs with equal key and name are equal even if id, dates or status differ.
        // Objects.equals also makes two null keys, or two null names, match.
        return Objects.equals(key, that.key) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal runs hash alike. Changing key or name while
        // a run sits in a HashSet or serves as a HashMap key makes it unfindable.
        return Objects.hash(key, name);
    }
}
