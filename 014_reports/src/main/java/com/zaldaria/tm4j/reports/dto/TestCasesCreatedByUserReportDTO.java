/*
 * Groups the per-status count rows for one user, so a user's line holds one
 * TestCasesCreatedByUserDTO for each status it counts; both fields start null.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestCasesCreatedByUserReportDTO {
    private UserReportDTO user;
    /**
     * Stored by reference, so the caller's later edits to the list show here.
     */
    private List<TestCasesCreatedByUserDTO> testCases;

    public UserReportDTO getUser() {
        return user;
    }

    public void setUser(UserReportDTO user) {
        this.user = user;
    }

    public List<TestCasesCreatedByUserDTO> getTestCases() {
        return testCases;
    }

    public void setTestCases(List<TestCasesCreatedByUserDTO> testCases) {
        this.testCases = testCases;
    }
}
