/*
 * Status breakdown of test results for one project identified only by an id. The factory builds a
 * ProjectReportDTO itself instead of receiving one.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultsByProjectReportDTO {
    private ProjectReportDTO project;
    private List<StatusSummaryReportDTO> results;

    public TestResultsByProjectReportDTO() {
        this.results = new ArrayList<>();
    }

    /**
     * Converts each status row into one summary entry, keeping the input order.
     */
    public static TestResultsByProjectReportDTO createForProject(Long projectId, List<TestResultByProjectAndStatusReportDTO> rows) {
        TestResultsByProjectReportDTO reportDTO = new TestResultsByProjectReportDTO();
        // Only the id is set on the new project. Its other fields stay at what the no-arg
        // ProjectReportDTO constructor gives them.
        reportDTO.setProject(new ProjectReportDTO());
        reportDTO.getProject().setId(projectId);
        // Each row becomes one StatusSummaryReportDTO added to the constructor's list. Empty rows
        // give an empty list, not null.
        rows.forEach(row -> reportDTO.getResults().add(StatusSummaryReportDTO.createFor(row)));
        return reportDTO;
    }

    public ProjectReportDTO getProject() {
        return project;
    }

    public void setProject(ProjectReportDTO project) {
        this.project = project;
    }

    public List<StatusSummaryReportDTO> getResults() {
        return results;
    }

    public void setResults(List<StatusSummaryReportDTO> results) {
        this.results = results;
    }
}
