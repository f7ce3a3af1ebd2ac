/*
 * Builds scorecard lines keyed by coverage target. Each target-specific factory goes through
 * createForNone, which sums the rows, and then sets its one target, so a line built by a factory
 * has at most one of the three targets set. Equality and hashing use only the targets, never the
 * sums.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A line for one coverage target: an issue, a Confluence page or a web link; the line for results
 * whose coverage has none of them has all three unset. Equality is the three targets, so a line
 * can be looked up by a key built with the same target.
 */
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultScorecardByCoverageReportDTO extends TestResultScorecardByEntityReportDTO {
    private IssueReportDTO issue;
    private ConfluencePageReportDTO confluencePage;
    private WebLinkReportDTO webLink;

    /**
     * The factories build lines through this constructor, and JAXB also needs a public no-argument
     * constructor to create instances.
     */
    public TestResultScorecardByCoverageReportDTO() {
    }

    /**
     * Sums first and then sets the issue, leaving confluencePage and webLink null; rows are not
     * filtered by issue, so the caller must pass only that issue's rows.
     */
    public static TestResultScorecardByCoverageReportDTO createForIssue(IssueReportDTO issue, List<TestResultByCoverageAndStatusReportDTO> rows,
                                                                        List<StatusReportDTO> allStatuses) {
        TestResultScorecardByCoverageReportDTO scorecard = createForNone(rows, allStatuses);
        scorecard.setIssue(issue);
        return scorecard;
    }

    /**
     * Follows the same steps as createForIssue, but sets only confluencePage.
     */
    public static TestResultScorecardByCoverageReportDTO createForConfluencePage(ConfluencePageReportDTO confluencePage,
                                                                                 List<TestResultByCoverageAndStatusReportDTO> rows,
                                                                                 List<StatusReportDTO> allStatuses) {
        TestResultScorecardByCoverageReportDTO scorecard = createForNone(rows, allStatuses);
        scorecard.setConfluencePage(confluencePage);
        return scorecard;
    }

    /**
     * Follows the same steps as createForIssue, but sets only webLink.
     */
    public static TestResultScorecardByCoverageReportDTO createForWebLink(WebLinkReportDTO webLink, List<TestResultByCoverageAndStatusReportDTO> rows,
                                                                          List<StatusReportDTO> allStatuses) {
        TestResultScorecardByCoverageReportDTO scorecard = createForNone(rows, allStatuses);
        scorecard.setWebLink(webLink);
        return scorecard;
    }

    /**
     * Leaves all three targets null, so two lines built here are equal whatever rows each one was
     * given.
     */
    public static TestResultScorecardByCoverageReportDTO createForNone(List<TestResultByCoverageAndStatusReportDTO> rows,
                                                                       List<StatusReportDTO> allStatuses) {
        TestResultScorecardByCoverageReportDTO scorecard = new TestResultScorecardByCoverageReportDTO();
        scorecard.addResults(rows, TestResultByCoverageAndStatusReportDTO::getEffort, allStatuses);
        return scorecard;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestResultScorecardByCoverageReportDTO that = (TestResultScorecardByCoverageReportDTO) o;
        // Counts, effort and issues take no part in the comparison, so a lookup key built with the
        // same target and no rows matches a filled line.
        return Objects.equals(issue, that.issue) && Objects.equals(confluencePage, that.confluencePage) && Objects.equals(webLink, that.webLink);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals; setting a target after the line is in a hash
        // set or used as a map key leaves it in its old bucket.
        return Objects.hash(issue, confluencePage, webLink);
    }
}
