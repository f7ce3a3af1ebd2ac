/*
 * Holds a test plan's identity, project, name, objective, folder, status and owner. Each setter
 * returns the same instance, so an object can be filled in one chained expression, and getId
 * serves the EntityWithId contract.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

public class TestPlanProjectionDTO implements EntityWithId{

    /**
     * Field names matter: the test-cycle query fills this class by field name and sets only id,
     * leaving the rest null.
     */
    private Integer id;
    private Integer projectId;
    private String key;
    private String name;
    private String objective;
    private Integer folderId;
    private Integer statusId;
    /**
     * Stored as plain text; no lookup or format check happens here.
     */
    private String owner;

    @Override
    public Integer getId() {
        return id;
    }

    /**
     * Because these setters return this rather than void, JavaBeans tools do not treat them as
     * property setters.
     */
    public TestPlanProjectionDTO setId( Integer id ) {
        this.id = id;
        return this;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public TestPlanProjectionDTO setProjectId( Integer projectId ) {
        this.projectId = projectId;
        return this;
    }

    public String getKey() {
        return key;
    }

    public TestPlanProjectionDTO setKey( String key ) {
        this.key = key;
        return this;
    }

    public String getName() {
        return name;
    }

    public TestPlanProjectionDTO setName( String name ) {
        this.name = name;
        return this;
    }

    public String getObjective() {
        return objective;
    }

    public TestPlanProjectionDTO setObjective( String objective ) {
        this.objective = objective;
        return this;
    }

    public Integer getFolderId() {
        return folderId;
    }

    public TestPlanProjectionDTO setFolderId( Integer folderId ) {
        this.folderId = folderId;
        return this;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public TestPlanProjectionDTO setStatusId( Integer statusId ) {
        this.statusId = statusId;
        return this;
    }

    public String getOwner() {
        return owner;
    }

    public TestPlanProjectionDTO setOwner( String owner ) {
        this.owner = owner;
        return this;
    }
}
