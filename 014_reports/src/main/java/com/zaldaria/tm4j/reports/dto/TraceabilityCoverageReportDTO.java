/*
 * Pairs a coverage target with its traceLinks. The three target fields have independent setters,
 * so nothing here stops more than one of them, or none, from being set.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * What one issue, Confluence page or web link is covered by.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TraceabilityCoverageReportDTO {
    private IssueReportDTO issue;
    private ConfluencePageReportDTO confluencePage;
    private WebLinkReportDTO webLink;
    /**
     * There is no default list, so this stays null until setTraceLinks is called.
     * TraceabilityEpicReportDTO.addTraceLinks skips such a null instead of failing on it.
     */
    private List<TraceLinkReportDTO> traceLinks;

    public IssueReportDTO getIssue() {
        return issue;
    }

    public void setIssue(IssueReportDTO issue) {
        this.issue = issue;
    }

    public ConfluencePageReportDTO getConfluencePage() {
        return confluencePage;
    }

    public void setConfluencePage(ConfluencePageReportDTO confluencePage) {
        this.confluencePage = confluencePage;
    }

    public WebLinkReportDTO getWebLink() {
        return webLink;
    }

    public void setWebLink(WebLinkReportDTO webLink) {
        this.webLink = webLink;
    }

    public List<TraceLinkReportDTO> getTraceLinks() {
        return traceLinks;
    }

    public void setTraceLinks(List<TraceLinkReportDTO> traceLinks) {
        this.traceLinks = traceLinks;
    }
}
