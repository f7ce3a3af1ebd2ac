/*
 * Builds one scorecard line for an iteration that is known only by its name, summing its rows
 * through the inherited addResults.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultScorecardByIterationReportDTO extends TestResultScorecardByEntityReportDTO {
    private IterationReportDTO iteration;

    public static TestResultScorecardByIterationReportDTO create(String iterationName, List<TestResultByIterationAndStatusReportDTO> rows, List<StatusReportDTO> allStatuses) {
        TestResultScorecardByIterationReportDTO scorecard = new TestResultScorecardByIterationReportDTO();
        // Creates a fresh IterationReportDTO and sets only its name, so its other fields keep
        // their starting values; every row given is summed with no filtering by name.
        scorecard.setIteration(new IterationReportDTO());
        scorecard.getIteration().setName(iterationName);
        scorecard.addResults(rows, TestResultByIterationAndStatusReportDTO::getEffort, allStatuses);
        return scorecard;
    }

    public IterationReportDTO getIteration() {
        return iteration;
    }

    public void setIteration(IterationReportDTO iteration) {
        this.iteration = iteration;
    }
}
