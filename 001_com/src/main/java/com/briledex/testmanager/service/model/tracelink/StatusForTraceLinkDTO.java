/*
 * Status shown on a trace link. name, color, i18nKey and index are bound by field, while projectId
 * and id are marked XmlTransient and kept out of XML binding.
 */
package com.briledex.testmanager.service.model.tracelink;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class StatusForTraceLinkDTO {
    @XmlTransient
    private Number projectId;
    @XmlTransient
    private Number id;

    private String name;
    private String color;
    private String i18nKey;
    private Number index;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the same field as setName, giving the value a second setter name. setStatusColor and
     * setStatusI18nKey pair with their plain setters the same way.
     */
    public void setStatusName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setStatusColor(String color) {
        this.color = color;
    }

    public String getI18nKey() {
        return i18nKey;
    }

    public void setI18nKey(String i18nKey) {
        this.i18nKey = i18nKey;
    }

    public void setStatusI18nKey(String i18nKey) {
        this.i18nKey = i18nKey;
    }

    /**
     * @return a key based on name + color + i18nKey
     */
    public String getKey() {
        // Concatenates the three parts with no separator, and a null part adds the text "null".
        // For example, name "Pass", color "#0f0" and a null key give "Pass#0f0null".
        return this.name + this.color + this.i18nKey;
    }

    public Number getIndex() {
        return index;
    }

    public void setIndex(Number index) {
        this.index = index;
    }

    public Number getProjectId() {
        return projectId;
    }

    public void setProjectId(Number projectId) {
        this.projectId = projectId;
    }

    public Number getId() {
        return id;
    }

    public void setId(Number id) {
        this.id = id;
    }
}
