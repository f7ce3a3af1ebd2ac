/*
 * Holds a flat view of one test case: identity, archive and version flags, status, linked test
 * script, project and estimated time. Every field is a wrapper type and no getter supplies a
 * default, so any value may come back null when a query left it out.
 */
package com.zaldaria.tm4j.common.dto.projections;

public class TestCaseProjectionDTO {

    /**
     * The test case's id
     */
    private Integer id;

    /**
     * The test case's key
     */
    private String key;

    /**
     * It is ArchivedFlag
     */
    private Boolean archived;

    /**
     * Status of the test case
     */
    private Integer statusId;


    /**
     * Script type and id below are kept side by side; this class does not check that they agree.
     */
    private String testScriptType;

    private Integer testScriptId;

    /**
     * Unlike the project flags elsewhere, this flag and archived are returned as they are, so null
     * is possible.
     */
    private Boolean latestVersion;

    /**
     * Major version of the test case
     */
    private Integer majorVersion;

    /**
     * This id is a Long, while the other ids in this class are Integer.
     */
    private Long projectId;

    private Integer estimatedTime;

    public Integer getId() {
        return id;
    }

    public void setId( Integer id ) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey( String key ) {
        this.key = key;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setArchived( Boolean archived ) {
        this.archived = archived;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId( Integer statusId ) {
        this.statusId = statusId;
    }

    public String getTestScriptType() {
        return testScriptType;
    }

    public void setTestScriptType( String testScriptType ) {
        this.testScriptType = testScriptType;
    }

    public Integer getTestScriptId() {
        return testScriptId;
    }

    public void setTestScriptId( Integer testScriptId ) {
        this.testScriptId = testScriptId;
    }

    public Boolean getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion( Boolean latestVersion ) {
        this.latestVersion = latestVersion;
    }

    public Integer getMajorVersion() {
        return majorVersion;
    }

    public void setMajorVersion( Integer majorVersion ) {
        this.majorVersion = majorVersion;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId( Long projectId ) {
        this.projectId = projectId;
    }

    public Integer getEstimatedTime() {
        return estimatedTime;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix.
     */
    public void setEstimatedTime( Integer estimated ) {
        estimatedTime = estimated;
    }
}
