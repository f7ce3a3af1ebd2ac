/*
 * Holds a request to clone entities within one project. It carries the project id, the ids of the
 * source entities and an optional tql string. JAXB binds the three fields directly because of
 * FIELD access.
 */
package com.briledex.testmanager.service.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Request to clone entities of one project by id; tql, when given, narrows what is cloned along.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class CloneIdListByProjectDTO {
    private Integer projectId;
    /**
     * Stays null until it is set, because nothing here creates an empty list, so readers must
     * check for null before they iterate.
     */
    private List<Integer> sourceIdList;
    private String tql;

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public List<Integer> getSourceIdList() {
        return sourceIdList;
    }

    public void setSourceIdList(List<Integer> sourceIdList) {
        this.sourceIdList = sourceIdList;
    }

    public String getTql() {
        return tql;
    }

    public void setTql(String tql) {
        this.tql = tql;
    }
}
