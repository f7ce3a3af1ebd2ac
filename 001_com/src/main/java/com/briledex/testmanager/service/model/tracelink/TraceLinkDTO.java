/*
 * Trace link between a Jira issue and test artifacts. It holds ids, optional nested test case,
 * test run, test plan and test result views, and a link type. The issue id is stored as a string,
 * with a numeric view and an optional loaded Issue object alongside it.
 */
package com.briledex.testmanager.service.model.tracelink;

import com.atlassian.jira.issue.Issue;
import com.briledex.testmanager.service.model.TraceLinkTypeDTO;

import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * XmlAccessorType with no argument defaults to PUBLIC_MEMBER, so binding goes through the public
 * accessors.
 */
@XmlRootElement
@XmlAccessorType
public class TraceLinkDTO {

    private Integer id;
    private String issueId;
    /**
     * Set independently of issueId, and nothing here keeps the two consistent.
     */
    private Issue issue;
    private Integer testResultId;
    private Integer testScriptResultId;

    private TestCaseForTraceLinkDTO testCase;
    private TestRunForTraceLinkDTO testRun;
    private TestPlanForTraceLinkDTO testPlan;
    private TestResultForTraceLinkDTO testResult;
    private TraceLinkTypeDTO type;

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    /**
     * Parses the string with Long.valueOf, so null gives null, "10200" gives 10200L, and a
     * non-numeric value throws NumberFormatException.
     */
    public Long getIssueIdAsNumber() {
        return issueId != null ? Long.valueOf(issueId) : null;
    }

    public Integer getTestResultId() {
        return testResultId;
    }

    public void setTestResultId(Integer testResultId) {
        this.testResultId = testResultId;
    }

    /**
     * A second setter for testResultId, letting a result id taken from a test script result fill
     * the same field.
     */
    public void setTestResultIdFromTestScript(Integer testResultIdFromTestScriptResult) {
        this.testResultId = testResultIdFromTestScriptResult;
    }

    public Issue getIssue() {
        return issue;
    }

    public void setIssue(Issue issue) {
        this.issue = issue;
    }

    public Integer getTestScriptResultId() {
        return testScriptResultId;
    }

    public void setTestScriptResultId(Integer testScriptResultId) {
        this.testScriptResultId = testScriptResultId;
    }

    public TestCaseForTraceLinkDTO getTestCase() {
        return testCase;
    }

    public void setTestCase(TestCaseForTraceLinkDTO testCase) {
        this.testCase = testCase;
    }

    public TraceLinkTypeDTO getType() {
        return type;
    }

    public void setType(TraceLinkTypeDTO type) {
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public TestRunForTraceLinkDTO getTestRun() {
        return testRun;
    }

    public void setTestRun(TestRunForTraceLinkDTO testRun) {
        this.testRun = testRun;
    }

    public TestPlanForTraceLinkDTO getTestPlan() {
        return testPlan;
    }

    public void setTestPlan(TestPlanForTraceLinkDTO testPlan) {
        this.testPlan = testPlan;
    }

    public TestResultForTraceLinkDTO getTestResult() {
        return testResult;
    }

    public void setTestResult(TestResultForTraceLinkDTO testResult) {
        this.testResult = testResult;
    }
}
