/*
 * Status breakdown of test results for one tester, given as a user key. The factory wraps the key
 * in a new UserReportDTO.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultsByTesterReportDTO {
    private UserReportDTO user;
    private List<StatusSummaryReportDTO> results;

    public TestResultsByTesterReportDTO() {
        this.results = new ArrayList<>();
    }

    /**
     * Converts each status row into one summary entry, keeping the input order.
     */
    public static TestResultsByTesterReportDTO createForUser(String userKey, List<TestResultByTesterAndStatusReportDTO> rows) {
        TestResultsByTesterReportDTO reportDTO = new TestResultsByTesterReportDTO();
        // Only the key is set, so name stays null. Since UserReportDTO equality is the key alone,
        // this user equals any other UserReportDTO with the same key.
        reportDTO.setUser(new UserReportDTO());
        reportDTO.getUser().setKey(userKey);
        // Appends to the constructor's list through getResults, which returns that list directly.
        rows.forEach(row -> reportDTO.getResults().add(StatusSummaryReportDTO.createFor(row)));
        return reportDTO;
    }

    public UserReportDTO getUser() {
        return user;
    }

    public void setUser(UserReportDTO user) {
        this.user = user;
    }

    public List<StatusSummaryReportDTO> getResults() {
        return results;
    }

    public void setResults(List<StatusSummaryReportDTO> results) {
        this.results = results;
    }
}
