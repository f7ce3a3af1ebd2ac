/*
 * Identifies a test case folder by its id and carries its index, owning project and path for
 * display.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A test case folder by id; a null id stands for test cases outside any folder. Equality is the id
 * alone.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class FolderReportDTO {
    /**
     * Two folders with null ids are equal, so every test case outside a folder falls into one
     * group when folders are used as map or set keys.
     */
    private Integer id;
    private Integer index;
    private ProjectReportDTO project;
    private String path;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public ProjectReportDTO getProject() {
        return project;
    }

    public void setProject(ProjectReportDTO project) {
        this.project = project;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes rather than using instanceof keeps a subclass instance from
        // equalling a plain folder, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        FolderReportDTO that = (FolderReportDTO) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching equals; a null id hashes to 0.
        return Objects.hashCode(id);
    }
}
