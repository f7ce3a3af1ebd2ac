package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One query row: the count of test results with one status for one label.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultByLabelAndStatusReportDTO extends StatusSummaryReportDTO {
    /**
     * Unlike most rows, this one carries no effort field, so it contributes no effort total.
     */
    private LabelReportDTO label;

    public LabelReportDTO getLabel() {
        return label;
    }

    public void setLabel(LabelReportDTO label) {
        this.label = label;
    }
}
