/*
 * Pairs a test plan with its per-status result summaries. createForTestPlan converts each
 * per-plan-and-status row with StatusSummaryReportDTO.createFor and keeps the input order. results
 * starts empty and testPlan stays null until set.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultsByTestPlanReportDTO {
    private TestPlanReportDTO testPlan;
    private List<StatusSummaryReportDTO> results;

    public TestResultsByTestPlanReportDTO() {
        this.results = new ArrayList<>();
    }

    public static TestResultsByTestPlanReportDTO createForTestPlan(TestPlanReportDTO testPlan, List<TestResultByTestPlanAndStatusReportDTO> plansByStatus) {
        TestResultsByTestPlanReportDTO testPlanReportDTO = new TestResultsByTestPlanReportDTO();
        testPlanReportDTO.setTestPlan(testPlan);
        // Appends to the list created by the constructor; an empty input list leaves results
        // empty.
        plansByStatus.forEach(planByStatus -> testPlanReportDTO.getResults().add(StatusSummaryReportDTO.createFor(planByStatus)));
        return testPlanReportDTO;
    }

    public List<StatusSummaryReportDTO> getResults() {
        return results;
    }

    public void setResults(List<StatusSummaryReportDTO> results) {
        this.results = results;
    }

    public TestPlanReportDTO getTestPlan() {
        return testPlan;
    }

    public void setTestPlan(TestPlanReportDTO testPlan) {
        this.testPlan = testPlan;
    }

    /**
     * Output depends on the toString of the plan and of each summary entry.
     */
    @Override public String toString() {
        return "TestResultsByTestPlanReportDTO{" + "testPlan=" + testPlan + ", results=" + results + '}';
    }
}
