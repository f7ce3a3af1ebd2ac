/*
 * Builds one scorecard line for a component from its result rows, using the status and effort
 * summing inherited from the base line.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultScorecardByComponentReportDTO extends TestResultScorecardByEntityReportDTO {
    private ComponentReportDTO component;

    /**
     * Sets the component first and then sums every row it is given, with no filtering by
     * component, so the caller must pass only that component's rows; the component object is kept
     * by reference.
     */
    public static TestResultScorecardByComponentReportDTO create(ComponentReportDTO component, List<TestResultByComponentAndStatusReportDTO> rows, List<StatusReportDTO> allStatuses) {
        TestResultScorecardByComponentReportDTO scorecard = new TestResultScorecardByComponentReportDTO();
        scorecard.setComponent(component);
        scorecard.addResults(rows, TestResultByComponentAndStatusReportDTO::getEffort, allStatuses);
        return scorecard;
    }

    public ComponentReportDTO getComponent() {
        return component;
    }

    public void setComponent(ComponentReportDTO component) {
        this.component = component;
    }
}
