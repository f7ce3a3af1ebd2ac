/*
 * Holds one point of an over-time series: a period's date label and the number of issues counted
 * for it.
 */
package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Number of distinct issues created in the period starting at date.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class IssuesReportedOverTimeReportDTO {
    /**
     * Kept as a String, so its format is whatever the caller writes; nothing here parses it.
     */
    private String date;
    private int quantity;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
