/*
 * Holds one test execution flattened for export, with every relation given as a bare id rather
 * than a nested object. Times and the Jira version and project ids are Longs, the other ids are
 * Integers, and the flags are boxed Booleans. The id is exposed through EntityWithId, and each
 * field stays null until its setter is called.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

import java.util.Date;

/**
 * A test execution row as exported.
 */
public class TestExecutionExportProjectionDTO implements EntityWithId {

    private Integer id;
    private String key;
    /**
     * Test case, cycle and cycle item are referenced by id only, unlike
     * TestExecutionProjectionDTO, which nests projections for them.
     */
    private Integer testCaseId;
    private Integer testCycleId;
    private Integer testCycleItemId;
    private Integer statusId;
    /**
     * A single environment id, whereas the test cycle projection keeps its environment ids in one
     * String.
     */
    private Integer environmentId;
    private Integer iterationId;
    private Long jiraVersionId;
    /**
     * assignedTo and userKey are separate plain strings, and nothing here ties one to the other.
     */
    private String assignedTo;
    private String userKey;
    /**
     * Estimated and execution time are Longs here but Integers on the test cycle projection, so
     * copying them there narrows the value.
     */
    private Long estimatedTime;
    private Long executionTime;
    /**
     * Execution date is a mutable java.util.Date, and the getter returns the stored instance
     * itself.
     */
    private Date executionDate;
    private String comment;
    /**
     * A boxed Boolean has three states: true, false, or null when it was never set. Unboxing a
     * null throws a NullPointerException.
     */
    private Boolean automated;
    /**
     * Same three-state boxed Boolean as automated, so it needs a null check before unboxing.
     */
    private Boolean lastTestResult;
    private Long projectId;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Integer getTestCaseId() {
        return testCaseId;
    }

    public void setTestCaseId(Integer testCaseId) {
        this.testCaseId = testCaseId;
    }

    public Integer getTestCycleId() {
        return testCycleId;
    }

    public void setTestCycleId(Integer testCycleId) {
        this.testCycleId = testCycleId;
    }

    public Integer getTestCycleItemId() {
        return testCycleItemId;
    }

    public void setTestCycleItemId(Integer testCycleItemId) {
        this.testCycleItemId = testCycleItemId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public Integer getEnvironmentId() {
        return environmentId;
    }

    public void setEnvironmentId(Integer environmentId) {
        this.environmentId = environmentId;
    }

    public Integer getIterationId() {
        return iterationId;
    }

    public void setIterationId(Integer iterationId) {
        this.iterationId = iterationId;
    }

    public Long getJiraVersionId() {
        return jiraVersionId;
    }

    public void setJiraVersionId(Long jiraVersionId) {
        this.jiraVersionId = jiraVersionId;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public Long getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(Long estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public Long getExecutionTime() {
        return executionTime;
    }

    public void setExecutionTime(Long executionTime) {
        this.executionTime = executionTime;
    }

    public Date getExecutionDate() {
        return executionDate;
    }

    public void setExecutionDate(Date executionDate) {
        this.executionDate = executionDate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Boolean getAutomated() {
        return automated;
    }

    public void setAutomated(Boolean automated) {
        this.automated = automated;
    }

    public Boolean getLastTestResult() {
        return lastTestResult;
    }

    public void setLastTestResult(Boolean lastTestResult) {
        this.lastTestResult = lastTestResult;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
