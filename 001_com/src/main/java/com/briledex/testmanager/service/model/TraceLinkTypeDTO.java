/*
 * Holds a trace link type, made of an id and a name, bound through JAXB FIELD access.
 */
package com.briledex.testmanager.service.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A trace link type; setTraceLinkTypeName fills the same field as setName.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TraceLinkTypeDTO {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * With FIELD access JAXB binds the fields and ignores both setters, so this alias matters only
     * to code that calls setters by name.
     */
    public void setTraceLinkTypeName(String name) {
        this.name = name;
    }
}
