/*
 * Builds one scorecard line for an environment that is known only by its name, summing its rows
 * through the inherited addResults.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultScorecardByEnvironmentReportDTO extends TestResultScorecardByEntityReportDTO {
    private EnvironmentReportDTO environment;

    /**
     * Wraps the name in a new EnvironmentReportDTO, so the line carries only that name; every row
     * given is summed with no filtering, so the caller must pass only that environment's rows.
     */
    public static TestResultScorecardByEnvironmentReportDTO create(String environmentName, List<TestResultByEnvironmentAndStatusReportDTO> rows, List<StatusReportDTO> allStatuses) {
        TestResultScorecardByEnvironmentReportDTO scorecard = new TestResultScorecardByEnvironmentReportDTO();
        scorecard.setEnvironment(new EnvironmentReportDTO(environmentName));
        scorecard.addResults(rows, TestResultByEnvironmentAndStatusReportDTO::getEffort, allStatuses);
        return scorecard;
    }

    public EnvironmentReportDTO getEnvironment() {
        return environment;
    }

    public void setEnvironment(EnvironmentReportDTO environment) {
        this.environment = environment;
    }
}
