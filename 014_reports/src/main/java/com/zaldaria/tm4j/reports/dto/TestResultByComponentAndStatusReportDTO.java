package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One query row: the count of test results with one status for one component, with their summed effort.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultByComponentAndStatusReportDTO extends StatusSummaryReportDTO {
    private ComponentReportDTO component;
    /**
     * TestResultScorecardByComponentReportDTO.create reads this through getEffort and adds it into
     * the line's effort; the status count comes from the superclass.
     */
    private EffortReportDTO effort;

    public ComponentReportDTO getComponent() {
        return component;
    }

    public void setComponent(ComponentReportDTO component) {
        this.component = component;
    }

    public EffortReportDTO getEffort() {
        return effort;
    }

    public void setEffort(EffortReportDTO effort) {
        this.effort = effort;
    }
}
