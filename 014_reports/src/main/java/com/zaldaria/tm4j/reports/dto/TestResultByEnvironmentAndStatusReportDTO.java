package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One query row: the count of test results with one status for one environment, with their summed effort.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultByEnvironmentAndStatusReportDTO extends StatusSummaryReportDTO {
    /**
     * The environment scorecard line is built from a name string, not from this object.
     */
    private EnvironmentReportDTO environment;
    /**
     * Summed into that line's effort through getEffort.
     */
    private EffortReportDTO effort;

    public EnvironmentReportDTO getEnvironment() {
        return environment;
    }

    public void setEnvironment(EnvironmentReportDTO environment) {
        this.environment = environment;
    }

    public EffortReportDTO getEffort() {
        return effort;
    }

    public void setEffort(EffortReportDTO effort) {
        this.effort = effort;
    }
}
