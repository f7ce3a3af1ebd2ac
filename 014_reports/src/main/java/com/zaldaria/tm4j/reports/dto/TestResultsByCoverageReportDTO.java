/*
 * Status breakdown of test results for one coverage target, which is an issue, a Confluence page
 * or a web link. Each of the three factories sets only its own target field and leaves the other
 * two null, then fills results with the same per-row conversion. The constructor's empty list is
 * what the factories append to.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultsByCoverageReportDTO {
    /**
     * A factory sets at most one of issue, confluencePage and webLink. Which one is non-null shows
     * the kind of target.
     */
    private IssueReportDTO issue;
    private ConfluencePageReportDTO confluencePage;
    private WebLinkReportDTO webLink;
    private List<StatusSummaryReportDTO> results;

    public TestResultsByCoverageReportDTO() {
        this.results = new ArrayList<>();
    }

    /**
     * Converts each status row into one summary entry, keeping the input order.
     */
    public static TestResultsByCoverageReportDTO createForIssue(IssueReportDTO issue, List<TestResultByCoverageAndStatusReportDTO> rows) {
        TestResultsByCoverageReportDTO reportDTO = new TestResultsByCoverageReportDTO();
        reportDTO.setIssue(issue);
        rows.forEach(row -> reportDTO.getResults().add(StatusSummaryReportDTO.createFor(row)));
        return reportDTO;
    }

    /**
     * Same as createForIssue, except that only confluencePage is set. An empty rows list still
     * yields a report for the page.
     */
    public static TestResultsByCoverageReportDTO createForConfluencePage(ConfluencePageReportDTO confluencePage, List<TestResultByCoverageAndStatusReportDTO> rows) {
        TestResultsByCoverageReportDTO reportDTO = new TestResultsByCoverageReportDTO();
        reportDTO.setConfluencePage(confluencePage);
        rows.forEach(row -> reportDTO.getResults().add(StatusSummaryReportDTO.createFor(row)));
        return reportDTO;
    }

    /**
     * Only webLink is set. The given instance is stored by reference, so later changes to it show
     * in this report.
     */
    public static TestResultsByCoverageReportDTO createForWebLink(WebLinkReportDTO webLink, List<TestResultByCoverageAndStatusReportDTO> rows) {
        TestResultsByCoverageReportDTO reportDTO = new TestResultsByCoverageReportDTO();
        reportDTO.setWebLink(webLink);
        rows.forEach(row -> reportDTO.getResults().add(StatusSummaryReportDTO.createFor(row)));
        return reportDTO;
    }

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

    public List<StatusSummaryReportDTO> getResults() {
        return results;
    }

    public void setResults(List<StatusSummaryReportDTO> results) {
        this.results = results;
    }
}
