/*
 * Describes a priority for display and grouping. Color and icon URL are carried along but do not
 * affect which priorities count as equal.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Equality is id, name and i18n key, the columns a priority is grouped by.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class PriorityDTO {
    /**
     * Typed as Number so that any numeric column type can be stored as read.
     */
    private Number id;
    private String name;
    private String i18nKey;
    private String color;
    private String iconUrl;

    public Number getId() {
        return id;
    }

    public void setId(Number id) {
        this.id = id;
    }

    /**
     * Writes the same field as setId; either name updates the one id.
     */
    public void setPriorityId(Number id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * An alias of setName that writes the same field.
     */
    public void setPriorityName(String name) {
        this.name = name;
    }

    public String getI18nKey() {
        return i18nKey;
    }

    public void setI18nKey(String i18nKey) {
        this.i18nKey = i18nKey;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PriorityDTO that = (PriorityDTO) o;
        // The Number field compares through its runtime class's equals, so an Integer id 1 and a
        // Long id 1 are not equal and would split one priority into two groups.
        return Objects.equals(id, that.id) && Objects.equals(name, that.name) && Objects.equals(i18nKey, that.i18nKey);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same three fields as equals keeps equal priorities in one hash
        // bucket.
        return Objects.hash(id, name, i18nKey);
    }
}
