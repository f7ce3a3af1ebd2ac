package com.zaldaria.tm4j.core.testcasedelete.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The ids of the entities whose deletion dependencies are to be checked.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class EntityDeleteDependencyCheckingInputDTO {

    /**
     * Left null if the input omits it. The setter stores the caller's list itself, duplicates
     * included.
     */
    private List<Integer> entityIds;

    public List<Integer> getEntityIds() {
        return entityIds;
    }

    public void setEntityIds(List<Integer> entityIds) {
        this.entityIds = entityIds;
    }
}
