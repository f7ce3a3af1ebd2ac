/*
 * Holds the values of one attachment row read from a QueryDSL tuple and exposes them through
 * getters and setters, with the id available through EntityWithId. Each owner link (test case,
 * execution, execution step, plan, cycle, step) is a nullable id.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;
import com.querydsl.core.Tuple;

import java.time.LocalDateTime;
import java.util.Optional;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.ATTACHMENT;

public class AttachmentProjectionDTO implements EntityWithId {

    private Integer id;
    private Integer testCaseId;
    private Integer testExecutionId;
    private Integer testExecutionStepId;
    private Integer testPlanId;
    private Integer testCycleId;
    private Integer stepId;
    private String fileName;
    private String name;
    /**
     * A primitive boolean, so it defaults to false and can never hold null.
     */
    private boolean temporary;
    private Long fileSize;
    private String mimeType;
    private LocalDateTime createdOn;
    private Long projectId;
    private String userKey;
    /**
     * Only the setter fills this field: the tuple constructor does not read it and toString leaves
     * it out.
     */
    private String stepAttachmentMapping;

    /**
     * Leaves every reference field null and temporary false, for callers that fill the object
     * through setters.
     */
    public AttachmentProjectionDTO() {
    }

    /**
     * Reads every column by its ATTACHMENT expression. Integer and Long casts require the row to
     * yield those exact wrapper types or null; any other type throws ClassCastException.
     */
    public AttachmentProjectionDTO(Tuple row) {
        setId((Integer) row.get(ATTACHMENT.id()));
        setTestCaseId((Integer) row.get(ATTACHMENT.testCaseId()));
        // Column names differ from field names here: testResultId maps to the execution,
        // testScriptResultId to the execution step, and testRunId to the cycle.
        setTestExecutionId((Integer) row.get(ATTACHMENT.testResultId()));
        setTestExecutionStepId((Integer) row.get(ATTACHMENT.testScriptResultId()));
        setTestCycleId((Integer) row.get(ATTACHMENT.testRunId()));
        setTestPlanId((Integer) row.get(ATTACHMENT.testPlanId()));
        setStepId((Integer) row.get(ATTACHMENT.stepId()));
        setFileName(row.get(ATTACHMENT.fileName()));
        setName(row.get(ATTACHMENT.name()));
        // A null temporary column becomes false. Passing the null straight to the primitive setter
        // would throw NullPointerException on unboxing.
        setTemporary(Optional.ofNullable(row.get(ATTACHMENT.temporary())).orElse(false));
        setFileSize((Long) row.get(ATTACHMENT.fileSize()));
        setMimeType(row.get(ATTACHMENT.mimeType()));
        setCreatedOn((LocalDateTime) row.get(ATTACHMENT.createdOn()));
        setProjectId((Long) row.get(ATTACHMENT.projectId()));
        setUserKey(row.get(ATTACHMENT.userKey()));
    }

    public Integer getTestCaseId() {
        return testCaseId;
    }

    public void setTestCaseId(final Integer testCaseId) {
        this.testCaseId = testCaseId;
    }

    public Integer getTestExecutionId() {
        return testExecutionId;
    }

    public void setTestExecutionId(final Integer testExecutionId) {
        this.testExecutionId = testExecutionId;
    }

    public Integer getTestExecutionStepId() {
        return testExecutionStepId;
    }

    public void setTestExecutionStepId(final Integer testExecutionStepId) {
        this.testExecutionStepId = testExecutionStepId;
    }

    public Integer getTestPlanId() {
        return testPlanId;
    }

    public void setTestPlanId(final Integer testPlanId) {
        this.testPlanId = testPlanId;
    }

    public Integer getTestCycleId() {
        return testCycleId;
    }

    public void setTestCycleId(final Integer testCycleId) {
        this.testCycleId = testCycleId;
    }

    public Integer getStepId() {
        return stepId;
    }

    public void setStepId(final Integer stepId) {
        this.stepId = stepId;
    }

    public boolean isTemporary() {
        return temporary;
    }

    public void setTemporary(final boolean temporary) {
        this.temporary = temporary;
    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public LocalDateTime getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(LocalDateTime createdOn) {
        this.createdOn = createdOn;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getStepAttachmentMapping() {
        return stepAttachmentMapping;
    }

    public void setStepAttachmentMapping(String stepAttachmentMapping) {
        this.stepAttachmentMapping = stepAttachmentMapping;
    }

    @Override
    public String toString() {
        return "AttachmentProjectionDTO{" +
                "id=" + id +
                ", testCaseId=" + testCaseId +
                ", testExecutionId=" + testExecutionId +
                ", testExecutionStepId=" + testExecutionStepId +
                ", testPlanId=" + testPlanId +
                ", testCycleId=" + testCycleId +
                ", stepId=" + stepId +
                ", fileName='" + fileName + '\'' +
                ", name='" + name + '\'' +
                ", temporary=" + temporary +
                ", fileSize=" + fileSize +
                ", mimeType='" + mimeType + '\'' +
                ", createdOn=" + createdOn +
                ", projectId=" + projectId +
                ", userKey='" + userKey + '\'' +
                '}';
    }
}
