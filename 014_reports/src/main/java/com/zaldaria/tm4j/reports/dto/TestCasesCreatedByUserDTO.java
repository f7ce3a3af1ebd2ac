/*
 * Carries one count row keyed by status and user; TestCasesCreatedByUserReportDTO groups rows like
 * this per user in its testCases list.
 */
package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Count of test cases with one status created by one user.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestCasesCreatedByUserDTO {
    private StatusReportDTO status;
    private UserReportDTO user;
    /**
     * Null until set, so unboxing it to a long before then throws NullPointerException.
     */
    private Long quantity;

    public StatusReportDTO getStatus() {
        return status;
    }

    public void setStatus(StatusReportDTO status) {
        this.status = status;
    }

    public UserReportDTO getUser() {
        return user;
    }

    public void setUser(UserReportDTO user) {
        this.user = user;
    }

    public Long getQuantity() {
        return quantity;
    }

    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }
}
