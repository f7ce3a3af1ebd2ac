/*
 * Immutable holder that links a label, given by id and name, to an entity given by id and a type
 * string within a project, and exposes its own id through EntityWithId. All fields are set once in
 * the constructor and nothing changes them afterwards.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

public class CompleteLabelEntityDTO implements EntityWithId {

    private final Integer id;
    private final Integer entityId;
    private final String entityType;
    private final Integer labelId;
    private final String labelName;
    private final Long projectId;
    
    /**
     * Stores every argument as given, nulls included.
     */
    public CompleteLabelEntityDTO(final Integer id, final Integer entityId, final String entityType, final Integer labelId,
                                  final String labelName, final Long projectId) {
        this.id = id;
        this.entityId = entityId;
        this.entityType = entityType;
        this.labelId = labelId;
        this.labelName = labelName;
        this.projectId = projectId;
    }

    public Integer getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public Integer getLabelId() {
        return labelId;
    }

    @Override
    public Integer getId() {
        return id;
    }

    public String getLabelName() {
        return labelName;
    }

    public Long getProjectId() {
        return projectId;
    }
}
