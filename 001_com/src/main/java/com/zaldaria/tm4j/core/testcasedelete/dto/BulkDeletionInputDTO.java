package com.zaldaria.tm4j.core.testcasedelete.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The ids of the entities to delete in one bulk deletion.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class BulkDeletionInputDTO {

    private List<Integer> entityIds;

    public List<Integer> getEntityIds() {
        return entityIds;
    }

    /**
     * Keeps the caller's list itself, not a copy. Null and duplicate ids pass through unchanged.
     */
    public void setEntityIds(List<Integer> entityIds) {
        this.entityIds = entityIds;
    }
}
