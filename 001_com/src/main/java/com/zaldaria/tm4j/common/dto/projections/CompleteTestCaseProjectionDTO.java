/*
 * Flattens one test case into a single mutable object: identity (id, key, project), descriptive
 * text, status and priority ids, ownership, timing figures, folder and script ids, version markers
 * and the script body. Every field is a nullable wrapper or String with a plain getter and setter,
 * so any value never set stays null. Nothing ties testScriptId, testScriptType and testCaseScript
 * together, so keeping them consistent is the caller's job. getId implements EntityWithId.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

import java.util.Date;

/**
 * A test case row with every column, plus the text of its plain text or BDD script in
 * testCaseScript.
 */
public class CompleteTestCaseProjectionDTO implements EntityWithId {

    private Integer id;
    /**
     * Integer here, whereas some sibling DTOs hold projectId as Long; an Integer and a Long with
     * the same number are not equals(), so convert before comparing.
     */
    private Integer projectId;
    private String key;
    private String name;
    /**
     * Boolean wrapper: null means never set, and unboxing it in a condition throws
     * NullPointerException.
     */
    private Boolean archived;
    private String precondition;
    private String objective;
    private Integer statusId;
    private Integer priorityId;
    /**
     * A String, unlike the Integer status, priority and folder ids, so it must be parsed before
     * any numeric comparison.
     */
    private String componentId;
    private String owner;
    /**
     * Integer with no unit conversion in this class; the value is stored and returned exactly as
     * set.
     */
    private Integer estimatedTime;
    private Integer averageTime;
    private Integer folderId;
    private Integer testScriptId;
    private Date createdOn;
    private String createdBy;
    /**
     * Only a flag; this class does not check it against majorVersion or against other rows with
     * the same key.
     */
    private Boolean latestVersion;
    private Integer majorVersion;
    /**
     * Both type fields are free Strings, not enums, so any value is accepted, including null or
     * empty.
     */
    private String parameterType;
    private String testScriptType;
    /**
     * The text is stored whole, with no length limit or trimming applied here.
     */
    private String testCaseScript;
    /**
     * A separate id from statusId; neither is derived from the other here.
     */
    private Integer lastTestResultStatusId;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public String getPrecondition() {
        return precondition;
    }

    public void setPrecondition(String precondition) {
        this.precondition = precondition;
    }

    public String getObjective() {
        return objective;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public Integer getPriorityId() {
        return priorityId;
    }

    public void setPriorityId(Integer priorityId) {
        this.priorityId = priorityId;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public Integer getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(Integer estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public Integer getAverageTime() {
        return averageTime;
    }

    public void setAverageTime(Integer averageTime) {
        this.averageTime = averageTime;
    }

    public Integer getFolderId() {
        return folderId;
    }

    public void setFolderId(Integer folderId) {
        this.folderId = folderId;
    }

    public Integer getTestScriptId() {
        return testScriptId;
    }

    public void setTestScriptId(Integer testScriptId) {
        this.testScriptId = testScriptId;
    }

    /**
     * Returns the stored Date instance, so changes a caller makes to it are seen by this object.
     */
    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Boolean getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(Boolean latestVersion) {
        this.latestVersion = latestVersion;
    }

    public Integer getMajorVersion() {
        return majorVersion;
    }

    public void setMajorVersion(Integer majorVersion) {
        this.majorVersion = majorVersion;
    }

    public String getParameterType() {
        return parameterType;
    }

    public void setParameterType(String parameterType) {
        this.parameterType = parameterType;
    }

    public String getTestScriptType() {
        return testScriptType;
    }

    public void setTestScriptType(String testScriptType) {
        this.testScriptType = testScriptType;
    }

    public String getTestCaseScript() {
        return testCaseScript;
    }

    public void setTestCaseScript(String testCaseScript) {
        this.testCaseScript = testCaseScript;
    }

    public Integer getLastTestResultStatusId() {
        return lastTestResultStatusId;
    }

    public void setLastTestResultStatusId(Integer lastTestResultStatusId) {
        this.lastTestResultStatusId = lastTestResultStatusId;
    }
}
