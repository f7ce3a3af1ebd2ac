package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Number of executions in the period starting at date; the count starts at zero.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class ExecutionsByDateReportDTO {
    private String date;
    private Long count = 0L;

    /**
     * Adds to the running count, so 2 then 3 gives 5. A null argument, or a count set to null,
     * throws NullPointerException on unboxing.
     */
    public void sumCount(Long count) {
        this.count += count;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
