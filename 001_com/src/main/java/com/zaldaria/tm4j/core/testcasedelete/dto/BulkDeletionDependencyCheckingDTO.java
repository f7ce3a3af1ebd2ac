package com.zaldaria.tm4j.core.testcasedelete.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Represents the result of a bulk deletion dependency checking operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BulkDeletionDependencyCheckingDTO {
    /**
     * Final and initialised empty, so getInvalidEntities never returns null and entries can only
     * be added, never replaced.
     */
    private final List<BlockedEntityDeleteDTO> invalidEntities = new ArrayList<>();
    /**
     * Unlike invalidEntities, this stays null until setValidEntityIds is called.
     */
    private List<Integer> validEntityIds;

    /**
     * Returns a list of valid entity IDs.
     *
     * @return a list of valid entity IDs
     */
    public List<Integer> getValidEntityIds() {
        return validEntityIds;
    }

    public void setValidEntityIds(List<Integer> validEntityIds) {
        this.validEntityIds = validEntityIds;
    }

    /**
     * Returns a list of invalid entities.
     *
     * @return a list of invalid entities
     */
    public List<BlockedEntityDeleteDTO> getInvalidEntities() {
        return invalidEntities;
    }

    /**
     * Adds an invalid entity to the list of invalid entities.
     *
     * @param invalidEntities the invalid entity to add
     */
    public void addInvalidEntities(BlockedEntityDeleteDTO invalidEntities) {
        this.invalidEntities.add(invalidEntities);
    }

    @Override
    public String toString() {
        return "BulkDeletionDependencyCheckingDTO{" +
                "invalidEntities=" + invalidEntities +
                ", validEntityIds=" + validEntityIds +
                '}';
    }
}
