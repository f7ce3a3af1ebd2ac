package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One query row: the count of test results with one status for one project version, with their summed effort.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultByProjectVersionAndStatusReportDTO extends StatusSummaryReportDTO {
    /**
     * The version scorecard line keeps the version object passed to create rather than rebuilding
     * it from an id or a name.
     */
    private ProjectVersionReportDTO version;
    /**
     * Read through getEffort and summed into the line's effort.
     */
    private EffortReportDTO effort;

    public ProjectVersionReportDTO getVersion() {
        return version;
    }

    public void setVersion(ProjectVersionReportDTO version) {
        this.version = version;
    }

    public EffortReportDTO getEffort() {
        return effort;
    }

    public void setEffort(EffortReportDTO effort) {
        this.effort = effort;
    }
}
