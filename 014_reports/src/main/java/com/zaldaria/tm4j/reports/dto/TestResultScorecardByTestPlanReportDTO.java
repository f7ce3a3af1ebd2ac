/*
 * Scorecard line for one test plan. The factory stores the plan, then passes the plan's rows, the
 * row type's effort getter and the full status list to the addResults method inherited from
 * TestResultScorecardByEntityReportDTO.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultScorecardByTestPlanReportDTO extends TestResultScorecardByEntityReportDTO {
    private TestPlanReportDTO testPlan;

    public static TestResultScorecardByTestPlanReportDTO create(TestPlanReportDTO testPlan, List<TestResultByTestPlanAndStatusReportDTO> rows, List<StatusReportDTO> allStatuses) {
        TestResultScorecardByTestPlanReportDTO scorecard = new TestResultScorecardByTestPlanReportDTO();
        scorecard.setTestPlan(testPlan);
        // The method reference is how addResults reads effort from each row. allStatuses is passed
        // through unchanged.
        scorecard.addResults(rows, TestResultByTestPlanAndStatusReportDTO::getEffort, allStatuses);
        return scorecard;
    }

    public TestPlanReportDTO getTestPlan() {
        return testPlan;
    }

    public void setTestPlan(TestPlanReportDTO testPlan) {
        this.testPlan = testPlan;
    }
}
