package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One query row: the count of test results with one status for one test plan, with their summed effort.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultByTestPlanAndStatusReportDTO extends StatusSummaryReportDTO {
    /**
     * Plans compare by key and name, so two plan objects with the same key and name count as one
     * plan in hash-based grouping.
     */
    private TestPlanReportDTO testPlan;
    private EffortReportDTO effort;

    public TestPlanReportDTO getTestPlan() {
        return testPlan;
    }

    public void setTestPlan(TestPlanReportDTO testPlan) {
        this.testPlan = testPlan;
    }

    public EffortReportDTO getEffort() {
        return effort;
    }

    public void setEffort(EffortReportDTO effort) {
        this.effort = effort;
    }
}
