package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One query row: the count of test results with one status for one iteration, with their summed effort.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultByIterationAndStatusReportDTO extends StatusSummaryReportDTO {
    /**
     * The iteration scorecard line builds a new iteration holding only the name passed in, so
     * other fields of this object do not reach that line.
     */
    private IterationReportDTO iteration;
    /**
     * Summed into that line's effort.
     */
    private EffortReportDTO effort;

    public IterationReportDTO getIteration() {
        return iteration;
    }

    public void setIteration(IterationReportDTO iteration) {
        this.iteration = iteration;
    }

    public EffortReportDTO getEffort() {
        return effort;
    }

    public void setEffort(EffortReportDTO effort) {
        this.effort = effort;
    }
}
