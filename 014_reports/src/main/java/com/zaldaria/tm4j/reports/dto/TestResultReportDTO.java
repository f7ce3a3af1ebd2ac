/*
 * Report view of one test result with its status, test case, run, users, environment, issues,
 * script step results and attachments. Several setters filter their input. setAutomated turns null
 * into false. setTestRun and setEnvironment ignore objects without a key or name. setIssues
 * ignores null, while setIssuesDTO accepts it. The date is exposed only as a formatted string, and
 * scenario result ids are kept as text and parsed on each read.
 */
package com.zaldaria.tm4j.reports.dto;

import com.zaldaria.tm4j.reports.utils.ReportUtil;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType
public class TestResultReportDTO {
    private Number id;
    private String key;
    private Boolean lastTestResult;
    /**
     * Has a setter but no raw getter; it is read only through getExecutionDate.
     */
    private Date date;
    private Number executionTime;
    private Number estimatedTime;
    private Boolean automated;
    private StatusReportDTO status;
    private TestCaseReportDTO testCase;
    private TestRunReportDTO testRun;
    private UserReportDTO user;
    private UserReportDTO assignedToUser;
    private EnvironmentReportDTO environment;
    private List<IssueReportDTO> issues;
    private List<TestScriptResultReportDTO> testScriptResults;
    private List<? extends AttachmentReport> attachments;
    private Number testRunItemId;
    /**
     * Raw text form; getScenarioResultIds parses it on every call and stores nothing.
     */
    private String scenarioResultIdsAsText;

    public TestResultReportDTO() {
    }

    public Number getId() {
        return id;
    }

    public void setId(Number id) {
        this.id = id;
    }
    public Boolean getLastTestResult() {
        return lastTestResult;
    }

    public void setLastTestResult(Boolean lastTestResult) {
        this.lastTestResult = lastTestResult;
    }

    /**
     * Formats the stored date with ReportUtil.formatDate on every call.
     */
    public String getExecutionDate() {
        return ReportUtil.formatDate(this.date);
    }

    public Number getExecutionTime() {
        return executionTime;
    }

    public void setExecutionTime(Number executionTime) {
        this.executionTime = executionTime;
    }

    public Number getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(Number estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public Boolean getAutomated() {
        return automated;
    }

    public void setAutomated(Boolean automated) {
        // Null becomes false, so once this setter runs getAutomated never returns null; before
        // that the field is still null.
        if (automated == null){
            this.automated = false;
        } else {
            this.automated = automated;
        }
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public StatusReportDTO getStatus() {
        return status;
    }

    public void setStatus(StatusReportDTO status) {
        this.status = status;
    }

    public TestCaseReportDTO getTestCase() {
        return testCase;
    }

    public void setTestCase(TestCaseReportDTO testCase) {
        this.testCase = testCase;
    }

    public TestRunReportDTO getTestRun() {
        return testRun;
    }

    public void setTestRun(TestRunReportDTO testRun) {
        // A run with a null key is ignored and the previous value kept. The argument itself must
        // be non-null because getKey is called on it.
        if (testRun.getKey() != null) {
            this.testRun = testRun;
        }
    }

    public UserReportDTO getUser() {
        return user;
    }

    public void setUser(UserReportDTO user) {
        this.user = user;
    }

    public EnvironmentReportDTO getEnvironment() {
        return environment;
    }

    public void setEnvironment(EnvironmentReportDTO environment) {
        // Same rule as setTestRun: an environment with a null name is ignored, and a null argument
        // throws.
        if (environment.getName() != null) {
            this.environment = environment;
        }
    }

    public List<IssueReportDTO> getIssues() {
        return issues;
    }

    public void setIssues(List<IssueReportDTO> issues) {
        // A null list keeps the current issues; setIssuesDTO below assigns unconditionally, null
        // included.
        if (issues != null) {
            this.issues = issues;
        }
    }

    public void setIssuesDTO(List<IssueReportDTO> issues) {
        this.issues = issues;
    }

    public List<TestScriptResultReportDTO> getTestScriptResults() {
        return testScriptResults;
    }

    public void setTestScriptResults(List<TestScriptResultReportDTO> testScriptResults) {
        this.testScriptResults = testScriptResults;
    }

    public List<? extends AttachmentReport> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<? extends AttachmentReport> attachments) {
        this.attachments = attachments;
    }

    public Number getTestRunItemId() {
        return testRunItemId;
    }

    public void setTestRunItemId(Number testRunItemId) {
        this.testRunItemId = testRunItemId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public UserReportDTO getAssignedToUser() {
        return assignedToUser;
    }

    public void setAssignedToUser(UserReportDTO assignedToUser) {
        this.assignedToUser = assignedToUser;
    }

    public List<String> getScenarioResultIds() {
        return ReportUtil.parseScenarioResultIds(this.scenarioResultIdsAsText);
    }

    public void setScenarioResultIdsAsText(String scenarioResultIdsAsText) {
        this.scenarioResultIdsAsText = scenarioResultIdsAsText;
    }
}
