/*
 * Pairs a coverage target with a count of issues, keeping the target in one of three typed fields
 * and the count in a fourth.
 */
package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Number of issues reported on the test results covering one issue, Confluence page or web link.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class IssuesReportedByCoverageReportDTO {
    /**
     * Callers set the three target fields independently; the class itself does not check how many
     * are filled.
     */
    private IssueReportDTO issue;
    private ConfluencePageReportDTO confluencePage;
    private WebLinkReportDTO webLink;
    /**
     * A boxed Long, so it reads null until setQuantity is called.
     */
    private Long quantity;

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

    public Long getQuantity() {
        return quantity;
    }

    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }
}
