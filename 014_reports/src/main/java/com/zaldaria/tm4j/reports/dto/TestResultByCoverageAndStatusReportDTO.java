/*
 * Carries one grouped query row for a coverage target and one status, together with the effort of
 * those results. The factories of TestResultScorecardByCoverageReportDTO hand lists of these rows
 * to addResults, which adds each row to the status summary and adds its effort, read through
 * getEffort, to the line's total.
 */
package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One query row: the count of test results with one status for one coverage target, with their summed effort.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultByCoverageAndStatusReportDTO extends StatusSummaryReportDTO {
    /**
     * No equals is overridden here, so two rows for the same target compare by identity.
     */
    private IssueReportDTO issue;
    private ConfluencePageReportDTO confluencePage;
    private WebLinkReportDTO webLink;
    private EffortReportDTO effort;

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

    public EffortReportDTO getEffort() {
        return effort;
    }

    public void setEffort(EffortReportDTO effort) {
        this.effort = effort;
    }
}
