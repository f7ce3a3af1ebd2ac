package com.zaldaria.tm4j.reports.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The coverage of the issues of one epic; an epic without a key gathers everything outside any
 * epic.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TraceabilityEpicReportDTO {
    private IssueReportDTO epic;
    /**
     * Both lists start empty so the add methods can append at once. A setter replaces the list
     * they append to.
     */
    private List<TraceabilityCoverageReportDTO> issues = new ArrayList<>();
    private List<TraceLinkReportDTO> traceLinks = new ArrayList<>();

    public void addIssue(TraceabilityCoverageReportDTO issue) {
        issues.add(issue);
    }

    /**
     * An issue without coverage has no trace links and adds none.
     */
    public void addTraceLinks(List<TraceLinkReportDTO> traceLinks) {
        if (traceLinks != null) {
            // Links are appended, not merged, so a link shared by two issues appears twice.
            this.traceLinks.addAll(traceLinks);
        }
    }

    public IssueReportDTO getEpic() {
        return epic;
    }

    public void setEpic(IssueReportDTO epic) {
        this.epic = epic;
    }

    public List<TraceabilityCoverageReportDTO> getIssues() {
        return issues;
    }

    public void setIssues(List<TraceabilityCoverageReportDTO> issues) {
        this.issues = issues;
    }

    public List<TraceLinkReportDTO> getTraceLinks() {
        return traceLinks;
    }

    public void setTraceLinks(List<TraceLinkReportDTO> traceLinks) {
        this.traceLinks = traceLinks;
    }
}
