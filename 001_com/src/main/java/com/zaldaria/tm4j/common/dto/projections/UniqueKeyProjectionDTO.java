/*
 * Plain bean for one key counter row: its id, the project id and key, the entity type as a String,
 * and the last number used as a Long. It only holds the counter and never increments it.
 */
package com.zaldaria.tm4j.common.dto.projections;

/**
 * The last key number given out for a project and entity type.
 */
public class UniqueKeyProjectionDTO {

    private Integer id;
    private Long keyNumber;
    /**
     * Project id is an Integer here, unlike the Long project ids of the test cycle and test
     * execution projections.
     */
    private Integer projectId;
    private String projectKey;
    private String type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getKeyNumber() {
        return keyNumber;
    }

    public void setKeyNumber(Long keyNumber) {
        this.keyNumber = keyNumber;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getProjectKey() {
        return projectKey;
    }

    public void setProjectKey(String projectKey) {
        this.projectKey = projectKey;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
