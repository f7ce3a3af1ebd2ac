/*
 * Carries one test execution step: its texts, actual result, execution date, parameter set
 * details, source script reference and status id. It exposes its id through EntityWithId. The step
 * refers to its test execution and status by bare ids only. Free-form parts such as test data and
 * the attachments mapping are kept as single Strings whose format is not checked here.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

import java.util.Date;

/**
 * A test execution step row. The project id is that of the owning test execution.
 */
public class TestExecutionStepProjectionDTO implements EntityWithId {

    private Integer id;
    /**
     * Position of the step within its execution; nothing here checks range or uniqueness.
     */
    private Integer index;
    private String description;
    private String expectedResult;
    private String testData;
    private String actualResult;
    private Date executionDate;
    /**
     * Parameter set group is a String while parameterSetId is an Integer. Both stay null unless
     * set.
     */
    private String parameterSetGroup;
    private Integer parameterSetId;
    /**
     * Source script id and type together point back at the script step this step was made from.
     * The type is a String here, while TestExecutionStepDTO holds it as
     * TestExecutionStep.SourceType, so converting between them needs a mapping.
     */
    private Integer sourceScriptId;
    private String sourceScriptType;
    /**
     * Attachments mapping is one String that this bean neither parses nor checks.
     */
    private String attachmentsMapping;
    private Integer testExecutionId;
    private Integer statusId;
    /**
     * A Long, like the project id on the execution projections.
     */
    private Long projectId;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExpectedResult() {
        return expectedResult;
    }

    public void setExpectedResult(String expectedResult) {
        this.expectedResult = expectedResult;
    }

    public String getTestData() {
        return testData;
    }

    public void setTestData(String testData) {
        this.testData = testData;
    }

    public String getActualResult() {
        return actualResult;
    }

    public void setActualResult(String actualResult) {
        this.actualResult = actualResult;
    }

    public Date getExecutionDate() {
        return executionDate;
    }

    public void setExecutionDate(Date executionDate) {
        this.executionDate = executionDate;
    }

    public String getParameterSetGroup() {
        return parameterSetGroup;
    }

    public void setParameterSetGroup(String parameterSetGroup) {
        this.parameterSetGroup = parameterSetGroup;
    }

    public Integer getParameterSetId() {
        return parameterSetId;
    }

    public void setParameterSetId(Integer parameterSetId) {
        this.parameterSetId = parameterSetId;
    }

    public Integer getSourceScriptId() {
        return sourceScriptId;
    }

    public void setSourceScriptId(Integer sourceScriptId) {
        this.sourceScriptId = sourceScriptId;
    }

    public String getSourceScriptType() {
        return sourceScriptType;
    }

    public void setSourceScriptType(String sourceScriptType) {
        this.sourceScriptType = sourceScriptType;
    }

    public String getAttachmentsMapping() {
        return attachmentsMapping;
    }

    public void setAttachmentsMapping(String attachmentsMapping) {
        this.attachmentsMapping = attachmentsMapping;
    }

    public Integer getTestExecutionId() {
        return testExecutionId;
    }

    public void setTestExecutionId(Integer testExecutionId) {
        this.testExecutionId = testExecutionId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
