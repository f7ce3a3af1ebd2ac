/*
 * Test result on a trace link, bound through public accessors under PUBLIC_MEMBER, so the private
 * fields are not bound directly. The raw date has a setter but no getter and is exposed only as
 * the formatted executionDate string. It links to its status, test case, test run and user, and
 * carries timing values and an automated flag.
 */
package com.briledex.testmanager.service.model.tracelink;

import com.zaldaria.tm4j.reports.utils.ReportUtil;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultForTraceLinkDTO extends EntityForTraceLink {
    private Number id;
    private String key;
    private Boolean lastTestResult;
    private Date date;
    private Number executionTime;
    private Number estimatedTime;
    private Boolean automated;

    private StatusForTraceLinkDTO status;
    private TestCaseForTraceLinkDTO testCase;
    private TestRunForTraceLinkDTO testRun;
    private UserForTraceLinkDTO user;
    private Number testRunItemId;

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
     * Formats the stored date through ReportUtil on each call, so output follows that formatter
     * rather than the Date itself.
     */
    public String getExecutionDate() {
        return ReportUtil.formatDate(date);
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
        // Null becomes false, so after any call getAutomated returns a non-null Boolean. Before
        // the first call it is still null.
        if (automated == null) {
            this.automated = false;
        } else {
            this.automated = automated;
        }
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public StatusForTraceLinkDTO getStatus() {
        return status;
    }

    public void setStatus(StatusForTraceLinkDTO status) {
        this.status = status;
    }

    public TestCaseForTraceLinkDTO getTestCase() {
        return testCase;
    }

    public void setTestCase(TestCaseForTraceLinkDTO testCase) {
        this.testCase = testCase;
    }

    public TestRunForTraceLinkDTO getTestRun() {
        return testRun;
    }

    public void setTestRun(TestRunForTraceLinkDTO testRun) {
        // The argument is dereferenced before the check, and a run whose key is null is ignored,
        // keeping any run set earlier.
        if (testRun.getKey() != null) {
            this.testRun = testRun;
        }
    }

    public Number getTestRunItemId() {
        return testRunItemId;
    }

    public void setTestRunItemId(Number testRunItemId) {
        this.testRunItemId = testRunItemId;
    }

    public UserForTraceLinkDTO getUser() {
        return user;
    }

    public void setUser(UserForTraceLinkDTO user) {
        this.user = user;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
