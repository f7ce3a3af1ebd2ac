/*
 * Holds the values needed to create a test result and is filled by the CI and manual execution
 * builders. It applies no validation and no defaults: every field starts null, and each getter
 * returns exactly what its setter stored, including the Date instances themselves.
 */
package com.zaldaria.tm4j.legacy.testexecution;

import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;

import java.util.Date;

public class TestResultCreateDTO {

    /**
     * testCase and testRun hold entity references, not IDs.
     */
    private TestCaseEntity testCase;
    private TestRunEntity testRun;
    /**
     * testRunItem and testRunItemIndex are separate fields; the builders shown set only the index.
     */
    private TestRunItemEntity testRunItem;
    private Integer testRunItemIndex;
    /**
     * The CI builder fills this with the current UTC date, while the manual builder leaves it
     * null.
     */
    private Date executionDate;
    private OptionValueEntity testResultStatus;
    /**
     * Boolean rather than boolean, so a DTO built without a builder holds null here instead of
     * false.
     */
    private Boolean automated;
    private String assignedTo;
    /**
     * Neither builder sets userKey; it is filled only through a direct setUserKey call.
     */
    private String userKey;
    /**
     * Kept as a string, not a number, and stored without parsing.
     */
    private String jiraVersionId;
    /**
     * environment and iteration are option value entities, like testResultStatus.
     */
    private OptionValueEntity environment;
    private OptionValueEntity iteration;
    private Date plannedStartDate;
    private Date plannedEndDate;

    public TestResultCreateDTO() {
    }

    public TestCaseEntity getTestCase() {
        return testCase;
    }

    public void setTestCase(TestCaseEntity testCase) {
        this.testCase = testCase;
    }

    public TestRunEntity getTestRun() {
        return testRun;
    }

    public void setTestRun(TestRunEntity testRun) {
        this.testRun = testRun;
    }

    public TestRunItemEntity getTestRunItem() {
        return testRunItem;
    }

    public void setTestRunItem(TestRunItemEntity testRunItem) {
        this.testRunItem = testRunItem;
    }

    /**
     * Returns the stored Date itself, so changing that object also changes this DTO's value.
     */
    public Date getExecutionDate() {
        return executionDate;
    }

    public void setExecutionDate(Date executionDate) {
        this.executionDate = executionDate;
    }

    public OptionValueEntity getTestResultStatus() {
        return testResultStatus;
    }

    public void setTestResultStatus(OptionValueEntity testResultStatus) {
        this.testResultStatus = testResultStatus;
    }

    public Boolean getAutomated() {
        return automated;
    }

    public void setAutomated(Boolean automated) {
        this.automated = automated;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public Integer getTestRunItemIndex() {
        return testRunItemIndex;
    }

    public void setTestRunItemIndex(Integer testRunItemIndex) {
        this.testRunItemIndex = testRunItemIndex;
    }

    public OptionValueEntity getEnvironment() {
        return environment;
    }

    public void setEnvironment(OptionValueEntity environment) {
        this.environment = environment;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public String getJiraVersionId() {
        return jiraVersionId;
    }

    public void setJiraVersionId(String jiraVersionId) {
        this.jiraVersionId = jiraVersionId;
    }

    public OptionValueEntity getIteration() {
        return iteration;
    }

    public void setIteration(OptionValueEntity iteration) {
        this.iteration = iteration;
    }

    /**
     * The planned dates are returned as stored, with no check against each other or against the
     * execution date.
     */
    public Date getPlannedStartDate() {
        return plannedStartDate;
    }

    public void setPlannedStartDate(Date plannedStartDate) {
        this.plannedStartDate = plannedStartDate;
    }

    public Date getPlannedEndDate() {
        return plannedEndDate;
    }

    public void setPlannedEndDate(Date plannedEndDate) {
        this.plannedEndDate = plannedEndDate;
    }
}
