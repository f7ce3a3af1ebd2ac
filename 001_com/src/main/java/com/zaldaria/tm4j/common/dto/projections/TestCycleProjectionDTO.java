/*
 * Carries a test cycle's data between queries and callers as a plain bean with one nullable field
 * per column and no logic of its own. The id is exposed through EntityWithId.
 * DefaultTestCycleModel reads its id, key and status id from here. It takes the status from the
 * nested status object rather than from testCycleStatusId, so a projection meant for that
 * conversion must fill status.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

/**
 * A test cycle row. Partial projections fill only some fields and leave the rest null.
 * The test plan id arrives both as testPlaId and as the id of the nested testPlan.
 */
public class TestCycleProjectionDTO implements EntityWithId {

    private Integer id;
    private String key;
    private String createdBy;
    /**
     * Creation is kept as a LocalDateTime, unlike updatedOn, which is a LocalDate and so carries
     * no time of day. startDate and endDate use java.util.Date.
     */
    private LocalDateTime createdOn;
    private String description;
    private Date endDate;
    /**
     * Environment ids are kept together in a single String rather than a list, and nothing here
     * parses or checks them.
     */
    private String environmentIds;
    /**
     * Estimated and execution time are Integers here, while the execution export projection holds
     * fields of the same names as Long. Narrowing a Long value into these fields can overflow past
     * the Integer range.
     */
    private Integer estimatedTime;
    private Integer executionTime;
    private Integer folderId;
    private Integer issueCount;
    private String issueId;
    private Integer iterationId;
    private String name;
    private String owner;
    /**
     * Project id is a Long, unlike the Integer ids used for the cycle, folder, iteration and
     * status.
     */
    private Long projectId;
    private String projectVersionId;
    private Date startDate;
    /**
     * Status as a nested option value. testCycleStatusId holds a status id as a bare Integer, and
     * nothing in this class keeps the two in step.
     */
    private OptionValueProjectionDTO status;
    private Integer testCaseCount;
    private Integer testCycleStatusId;
    private Integer testPlaId;
    private TestPlanProjectionDTO testPlan;
    private String updatedBy;
    private LocalDate updatedOn;
    /**
     * User keys are one String, like environmentIds, with no format enforced here.
     */
    private String userKeys;

    /**
     * Implements EntityWithId by returning the row id, which is null until set.
     */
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

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public LocalDateTime getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(LocalDateTime createdOn) {
        this.createdOn = createdOn;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getEnvironmentIds() {
        return environmentIds;
    }

    public void setEnvironmentIds(String environmentIds) {
        this.environmentIds = environmentIds;
    }

    public Integer getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(Integer estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public Integer getExecutionTime() {
        return executionTime;
    }

    public void setExecutionTime(Integer executionTime) {
        this.executionTime = executionTime;
    }

    public Integer getFolderId() {
        return folderId;
    }

    public void setFolderId(Integer folderId) {
        this.folderId = folderId;
    }

    public Integer getIssueCount() {
        return issueCount;
    }

    public void setIssueCount(Integer issueCount) {
        this.issueCount = issueCount;
    }

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public Integer getIterationId() {
        return iterationId;
    }

    public void setIterationId(Integer iterationId) {
        this.iterationId = iterationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectVersionId() {
        return projectVersionId;
    }

    public void setProjectVersionId(String projectVersionId) {
        this.projectVersionId = projectVersionId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public OptionValueProjectionDTO getStatus() {
        return status;
    }

    /**
     * Replaces the whole status object. DefaultTestCycleModel unboxes status.getId(), so leaving
     * status null makes that constructor throw.
     */
    public void setStatus(OptionValueProjectionDTO status) {
        this.status = status;
    }

    public Integer getTestCaseCount() {
        return testCaseCount;
    }

    public void setTestCaseCount(Integer testCaseCount) {
        this.testCaseCount = testCaseCount;
    }

    public Integer getTestCycleStatusId() {
        return testCycleStatusId;
    }

    public void setTestCycleStatusId(Integer testCycleStatusId) {
        this.testCycleStatusId = testCycleStatusId;
    }

    public Integer getTestPlaId() {
        return testPlaId;
    }

    public void setTestPlaId(Integer testPlaId) {
        this.testPlaId = testPlaId;
    }

    public TestPlanProjectionDTO getTestPlan() {
        return testPlan;
    }

    public void setTestPlan(TestPlanProjectionDTO testPlan) {
        this.testPlan = testPlan;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public LocalDate getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(LocalDate updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getUserKeys() {
        return userKeys;
    }

    public void setUserKeys(String userKeys) {
        this.userKeys = userKeys;
    }
}
