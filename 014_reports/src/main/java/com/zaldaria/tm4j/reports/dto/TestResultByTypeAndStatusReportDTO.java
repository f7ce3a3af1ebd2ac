package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One query row: the count of test results with one status for one type.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultByTypeAndStatusReportDTO extends StatusSummaryReportDTO {
    /**
     * Has no effort field, so only the type and the inherited status fields are serialised.
     */
    private TypeReportDTO type;

    public TypeReportDTO getType() {
        return type;
    }

    public void setType(TypeReportDTO type) {
        this.type = type;
    }
}
