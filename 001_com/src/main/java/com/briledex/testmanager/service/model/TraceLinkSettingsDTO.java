/*
 * Holds one project's switches for adding trace links automatically, bound directly through JAXB
 * FIELD access. All seven switches are primitive booleans, so any switch missing from a request
 * reads as false, which means off. The single string gives the issue link type used when
 * resultAddIssueLink is on.
 */
package com.briledex.testmanager.service.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The trace-link automation settings of one project: which links are added by themselves when
 * issues, test runs, test plans and test results are linked.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class TraceLinkSettingsDTO {
    /**
     * The first three switches act when an issue is linked to a test run or test plan, and say
     * what else to link along with it.
     */
    private boolean issueTestRunAddTestCases;
    private boolean issueTestRunAddTestPlans;
    private boolean issueTestPlanAddTestRuns;
    /**
     * This switch and the two after it act when a test result is linked to an issue, and add the
     * result's test case, run or plan to that issue.
     */
    private boolean resultAddTestCaseToIssue;
    private boolean resultAddTestRunToIssue;
    private boolean resultAddTestPlanToIssue;
    /**
     * Works together with resultAddIssueLinkTypeId, which names the link type used when this
     * switch is on.
     */
    private boolean resultAddIssueLink;
    /**
     * A string id, null when unset; this class does not check it against the existing issue link
     * types.
     */
    private String resultAddIssueLinkTypeId;

    public boolean isIssueTestRunAddTestCases() {
        return issueTestRunAddTestCases;
    }

    public void setIssueTestRunAddTestCases(boolean issueTestRunAddTestCases) {
        this.issueTestRunAddTestCases = issueTestRunAddTestCases;
    }

    public boolean isIssueTestRunAddTestPlans() {
        return issueTestRunAddTestPlans;
    }

    public void setIssueTestRunAddTestPlans(boolean issueTestRunAddTestPlans) {
        this.issueTestRunAddTestPlans = issueTestRunAddTestPlans;
    }

    public boolean isIssueTestPlanAddTestRuns() {
        return issueTestPlanAddTestRuns;
    }

    public void setIssueTestPlanAddTestRuns(boolean issueTestPlanAddTestRuns) {
        this.issueTestPlanAddTestRuns = issueTestPlanAddTestRuns;
    }

    public boolean isResultAddTestCaseToIssue() {
        return resultAddTestCaseToIssue;
    }

    public void setResultAddTestCaseToIssue(boolean resultAddTestCaseToIssue) {
        this.resultAddTestCaseToIssue = resultAddTestCaseToIssue;
    }

    public boolean isResultAddTestRunToIssue() {
        return resultAddTestRunToIssue;
    }

    public void setResultAddTestRunToIssue(boolean resultAddTestRunToIssue) {
        this.resultAddTestRunToIssue = resultAddTestRunToIssue;
    }

    public boolean isResultAddTestPlanToIssue() {
        return resultAddTestPlanToIssue;
    }

    public void setResultAddTestPlanToIssue(boolean resultAddTestPlanToIssue) {
        this.resultAddTestPlanToIssue = resultAddTestPlanToIssue;
    }

    public boolean isResultAddIssueLink() {
        return resultAddIssueLink;
    }

    public void setResultAddIssueLink(boolean resultAddIssueLink) {
        this.resultAddIssueLink = resultAddIssueLink;
    }

    public String getResultAddIssueLinkTypeId() {
        return resultAddIssueLinkTypeId;
    }

    public void setResultAddIssueLinkTypeId(String resultAddIssueLinkTypeId) {
        this.resultAddIssueLinkTypeId = resultAddIssueLinkTypeId;
    }
}
