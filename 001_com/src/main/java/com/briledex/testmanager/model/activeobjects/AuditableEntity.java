package com.briledex.testmanager.model.activeobjects;

import java.util.Date;

/**
 * Creation and last-update stamps. DTOMapper fills them for entity types that list this interface
 * directly among their parents.
 */
public interface AuditableEntity {

    /**
     * Not an Entity itself. An entity type lists it next to Entity, as CommentEntity does.
     */
    String getCreatedBy();

    void setCreatedBy(String createdBy);

    Date getCreatedOn();

    void setCreatedOn(Date createdOn);

    String getUpdatedBy();

    void setUpdatedBy(String updatedBy);

    Date getUpdatedOn();

    void setUpdatedOn(Date updatedOn);
}
