/*
 * Carries a comment's body with who created and last updated it, and when. It can point at a test
 * case, test cycle or test plan through three separate nullable ids, and nothing here enforces
 * that exactly one of them is set. getId implements EntityWithId.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

import java.util.Date;

/**
 * A comment on a test case, test cycle or test plan, with the project id of its owner.
 */
public class CommentProjectionDTO implements EntityWithId {

    private Integer id;
    private String body;
    private String createdBy;
    private Date createdOn;
    private String updatedBy;
    private Date updatedOn;
    private Integer testCaseId;
    private Integer testCycleId;
    private Integer testPlanId;
    /**
     * Long, while the owner ids are Integer; Long.equals(Integer) is false even for equal numbers,
     * so convert before comparing ids of different types.
     */
    private Long projectId;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Returns the stored Date instance, not a copy, so mutating it alters this object.
     */
    public Date getCreatedOn() {
        return createdOn;
    }

    /**
     * Stores the given Date reference as is, so a later change to the caller's Date shows up here.
     */
    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Date getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(Date updatedOn) {
        this.updatedOn = updatedOn;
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

    public Integer getTestPlanId() {
        return testPlanId;
    }

    public void setTestPlanId(Integer testPlanId) {
        this.testPlanId = testPlanId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
