/*
 * Builds one scorecard line for a project version from that version's result rows, summing them
 * through the inherited addResults.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultScorecardByProjectVersionReportDTO extends TestResultScorecardByEntityReportDTO {
    private ProjectVersionReportDTO version;

    public static TestResultScorecardByProjectVersionReportDTO create(ProjectVersionReportDTO version, List<TestResultByProjectVersionAndStatusReportDTO> rows, List<StatusReportDTO> allStatuses) {
        TestResultScorecardByProjectVersionReportDTO scorecard = new TestResultScorecardByProjectVersionReportDTO();
        // The version object is kept by reference, not copied, so later changes to it show in the
        // line; every row given is summed with no filtering by version.
        scorecard.setVersion(version);
        scorecard.addResults(rows, TestResultByProjectVersionAndStatusReportDTO::getEffort, allStatuses);
        return scorecard;
    }

    public ProjectVersionReportDTO getVersion() {
        return version;
    }

    public void setVersion(ProjectVersionReportDTO version) {
        this.version = version;
    }
}
