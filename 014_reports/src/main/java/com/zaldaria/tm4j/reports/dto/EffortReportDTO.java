/*
 * Holds an estimated and an actual effort that can be added up in place. A running total starts
 * from the no-arg constructor with both values null, and sum folds further efforts into it.
 */
package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Estimated and actual time summed over test results.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class EffortReportDTO {
    private Long estimated;
    private Long actual;

    public EffortReportDTO() {
    }

    public EffortReportDTO(Long estimated, Long actual) {
        this.estimated = estimated;
        this.actual = actual;
    }

    /**
     * Adds another effort to this one; a missing value counts as zero.
     */
    public void sum(EffortReportDTO effort) {
        // The argument must not be null, though its fields may be; for example, this (null, 5)
        // plus (3, null) leaves estimated 3 and actual 5.
        this.estimated = valueOrZero(this.estimated) + valueOrZero(effort.getEstimated());
        this.actual = valueOrZero(this.actual) + valueOrZero(effort.getActual());
    }

    /**
     * Unboxes to a primitive so the additions above never meet a null.
     */
    private static long valueOrZero(Long value) {
        return value == null ? 0L : value;
    }

    public Long getEstimated() {
        return estimated;
    }

    public void setEstimated(Long estimated) {
        this.estimated = estimated;
    }

    public Long getActual() {
        return actual;
    }

    public void setActual(Long actual) {
        this.actual = actual;
    }
}
