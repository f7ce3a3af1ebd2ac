/*
 * Report entry that pairs one project version with one status summary per status row, built
 * through createForProjectVersion.
 */
package com.briledex.testmanager.service.reports.dto;

import com.zaldaria.tm4j.reports.dto.ProjectVersionReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusSummaryReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByProjectVersionAndStatusReportDTO;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultsByProjectVersionReportDTO {
    private ProjectVersionReportDTO version;
    private List<StatusSummaryReportDTO> results;

    public TestResultsByProjectVersionReportDTO() {
        // results starts as an empty list so the factory can append through getResults. getResults
        // hands out this same list, so changes callers make to it show in the DTO.
        this.results = new ArrayList<>();
    }

    /**
     * Converts each status row into one summary entry, keeping the input order.
     */
    public static TestResultsByProjectVersionReportDTO createForProjectVersion(ProjectVersionReportDTO version, List<TestResultByProjectVersionAndStatusReportDTO> rows) {
        TestResultsByProjectVersionReportDTO reportDTO = new TestResultsByProjectVersionReportDTO();
        reportDTO.setVersion(version);
        // A null rows list throws NullPointerException here, while an empty one gives a version
        // with no summaries.
        rows.forEach(row -> reportDTO.getResults().add(StatusSummaryReportDTO.createFor(row)));
        return reportDTO;
    }

    public ProjectVersionReportDTO getVersion() {
        return version;
    }

    public void setVersion(ProjectVersionReportDTO version) {
        this.version = version;
    }

    public List<StatusSummaryReportDTO> getResults() {
        return results;
    }

    public void setResults(List<StatusSummaryReportDTO> results) {
        this.results = results;
    }
}
