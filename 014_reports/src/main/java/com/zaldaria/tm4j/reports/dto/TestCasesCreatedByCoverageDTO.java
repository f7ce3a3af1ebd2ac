package com.zaldaria.tm4j.reports.dto;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A test case with one of its coverage links, or a count of test cases with one status. Equality
 * is the test case id and the link, so repeated rows for one test case and link are equal.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestCasesCreatedByCoverageDTO extends StatusSummaryReportDTO {
    /**
     * Identifies the test case. It is part of equality together with the three link fields.
     */
    private Integer id;
    private IssueReportDTO issue;
    private ConfluencePageReportDTO confluencePage;
    private WebLinkReportDTO webLink;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    /**
     * The inherited status, quantity and percentage are ignored. The issue compares by
     * IssueReportDTO's id rule, so a bare issue and a filled one match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestCasesCreatedByCoverageDTO that = (TestCasesCreatedByCoverageDTO) o;
        return Objects.equals(id, that.id) && Objects.equals(issue, that.issue)
                && Objects.equals(confluencePage, that.confluencePage) && Objects.equals(webLink, that.webLink);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, issue, confluencePage, webLink);
    }
}
