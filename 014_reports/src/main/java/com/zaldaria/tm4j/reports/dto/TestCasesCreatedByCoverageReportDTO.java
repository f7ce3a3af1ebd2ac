/*
 * Holds one report line that pairs a coverage target, given as an issue, a Confluence page or a
 * web link, with its list of test case counts. JAXB binds it through the public getters and
 * setters, and every field stays null until its setter runs.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Test case counts per status for one coverage target.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestCasesCreatedByCoverageReportDTO {
    private IssueReportDTO issue;
    private ConfluencePageReportDTO confluencePage;
    private WebLinkReportDTO webLink;
    /**
     * The setter keeps the caller's list itself, so later changes to that list show up here.
     */
    private List<TestCasesCreatedByCoverageDTO> testCases;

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

    public List<TestCasesCreatedByCoverageDTO> getTestCases() {
        return testCases;
    }

    public void setTestCases(List<TestCasesCreatedByCoverageDTO> testCases) {
        this.testCases = testCases;
    }
}
