/*
 * Holds one counted group for a report. The count and its percentage text are given at
 * construction. The display name, i18n key and color are added later by setters. Because access is
 * by field, every field is serialized, including color, which has no getter, and id.
 */
package com.briledex.testmanager.service.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Serialized by field: a count with its formatted percentage, optionally for an id, and the name,
 * i18n key and color of what is counted.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GenericCountEntry {

    /**
     * Typed as Object so the id may be a number or a string. Only the three-argument constructor
     * sets it, and it stays null otherwise.
     */
    private Object id;
    private Integer count;
    private String percentage;
    private String name;
    private String i18n;
    private String color;

    /**
     * Leaves id, name, i18n and color null; callers fill in the labels afterwards through the
     * setters.
     */
    public GenericCountEntry(Integer count, String percentage) {
        this.count = count;
        this.percentage = percentage;
    }

    public GenericCountEntry(Object id, Integer count, String percentage) {
        this.id = id;
        this.count = count;
        this.percentage = percentage;
    }

    public Object getId() {
        return id;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getI18n() {
        return i18n;
    }

    public void setI18n(String i18n) {
        this.i18n = i18n;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
