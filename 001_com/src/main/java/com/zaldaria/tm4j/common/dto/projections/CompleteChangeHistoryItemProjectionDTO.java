package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

/**
 * A change history item row with the project id of the entity it belongs to.
 */
public class CompleteChangeHistoryItemProjectionDTO extends ChangeHistoryItemProjectionDTO implements EntityWithId {

    /**
     * getId is inherited from ChangeHistoryItemProjectionDTO and satisfies EntityWithId without an
     * override. projectId is a Long here.
     */
    private Long projectId;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
