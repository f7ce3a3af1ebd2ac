/*
 * Describes one custom field as a JAXB bean bound field by field. The project is named by its key,
 * not its id, while id names the field itself. Type and category are free strings that this class
 * never checks.
 */
package com.briledex.testmanager.service.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A custom field created through the public API, in the project named by projectKey.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class CustomFieldDTO {
    /**
     * Null until the field exists, so a request to create one can leave it out.
     */
    private Integer id;
    private String projectKey;
    private String name;
    /**
     * Any string is accepted here; no check against the known field types happens in this class.
     */
    private String type;
    private String category;
    private String description;
    /**
     * A primitive boolean, so a request that omits it yields false, never null.
     */
    private boolean required;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProjectKey() {
        return projectKey;
    }

    public void setProjectKey(String projectKey) {
        this.projectKey = projectKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
