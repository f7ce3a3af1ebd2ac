/*
 * Per-user progress totals that the tester progress report accumulates row by row.
 */
package com.briledex.testmanager.service.reports.dto;

import com.zaldaria.tm4j.reports.dto.UserReportDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Test results assigned to one user: how many are completed and how many remain.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultsProgressSummaryByTesterReportDTO {
    /**
     * A user with a null key stands for unassigned results.
     */
    private UserReportDTO user;
    /**
     * Both counters start at zero and are long to hold the summed query counts. The report only
     * ever adds to them.
     */
    private long completed;
    private long remaining;

    public UserReportDTO getUser() {
        return user;
    }

    public void setUser(UserReportDTO user) {
        this.user = user;
    }

    public long getCompleted() {
        return completed;
    }

    public void setCompleted(long completed) {
        this.completed = completed;
    }

    public long getRemaining() {
        return remaining;
    }

    public void setRemaining(long remaining) {
        this.remaining = remaining;
    }
}
