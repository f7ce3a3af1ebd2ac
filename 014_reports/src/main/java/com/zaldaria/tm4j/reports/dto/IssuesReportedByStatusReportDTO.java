/*
 * Tallies how many reported issues share one status, built up by calling increment once per issue.
 */
package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Number of issues reported during testing that are in one Jira status.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class IssuesReportedByStatusReportDTO {
    private StatusReportDTO status;
    /**
     * A primitive int, so the tally starts at 0 without initialisation; three increment calls give
     * 3.
     */
    private int quantity;

    /**
     * Adds one, whereas setQuantity overwrites the tally.
     */
    public void increment() {
        quantity++;
    }

    public StatusReportDTO getStatus() {
        return status;
    }

    public void setStatus(StatusReportDTO status) {
        this.status = status;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
