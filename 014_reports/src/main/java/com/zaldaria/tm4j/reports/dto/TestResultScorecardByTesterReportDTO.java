/*
 * Scorecard line for one tester, identified by a UserReportDTO. The factory sets the user, then
 * hands the tester's rows and their effort getter to the inherited addResults with every status.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultScorecardByTesterReportDTO extends TestResultScorecardByEntityReportDTO {
    /**
     * This is the only field the subclass adds over its superclass, and it is read back through
     * getUser.
     */
    private UserReportDTO user;

    public static TestResultScorecardByTesterReportDTO create(UserReportDTO user, List<TestResultByTesterAndStatusReportDTO> rows, List<StatusReportDTO> allStatuses) {
        TestResultScorecardByTesterReportDTO scorecard = new TestResultScorecardByTesterReportDTO();
        scorecard.setUser(user);
        scorecard.addResults(rows, TestResultByTesterAndStatusReportDTO::getEffort, allStatuses);
        return scorecard;
    }

    public UserReportDTO getUser() {
        return user;
    }

    public void setUser(UserReportDTO user) {
        this.user = user;
    }
}
