/*
 * Builds one scorecard line for a project that is known only by its id, summing its rows through
 * the inherited addResults.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultScorecardByProjectReportDTO extends TestResultScorecardByEntityReportDTO {
    private ProjectReportDTO project;

    public static TestResultScorecardByProjectReportDTO create(Long projectId, List<TestResultByProjectAndStatusReportDTO> rows, List<StatusReportDTO> allStatuses) {
        TestResultScorecardByProjectReportDTO scorecard = new TestResultScorecardByProjectReportDTO();
        // A fresh ProjectReportDTO receives only the id, and every row given is summed with no
        // filtering by project, so the caller must pass only that project's rows.
        scorecard.setProject(new ProjectReportDTO());
        scorecard.getProject().setId(projectId);
        scorecard.addResults(rows, TestResultByProjectAndStatusReportDTO::getEffort, allStatuses);
        return scorecard;
    }

    public ProjectReportDTO getProject() {
        return project;
    }

    public void setProject(ProjectReportDTO project) {
        this.project = project;
    }
}
