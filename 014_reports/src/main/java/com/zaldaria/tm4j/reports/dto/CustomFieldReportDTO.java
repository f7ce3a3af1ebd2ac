/*
 * Carries a custom field with its options as a JAXB bean; every property is a nullable wrapper
 * type, so unset values stay null rather than 0 or false.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * PUBLIC_MEMBER binds each public getter and setter pair, so a new field needs both to be
 * serialised.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class CustomFieldReportDTO {
    private Integer id;
    private String name;
    private String type;
    /**
     * Number accepts any numeric type the query yields.
     */
    private Number index;
    /**
     * Boolean rather than boolean, so an unknown state stays null.
     */
    private Boolean archived;
    /**
     * Null until setOptions is called; a field with no options is not given an empty list here.
     */
    private List<CustomFieldOptionReportDTO> options;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Number getIndex() {
        return index;
    }

    public void setIndex(Number index) {
        this.index = index;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public List<CustomFieldOptionReportDTO> getOptions() {
        return options;
    }

    /**
     * The list is stored as given, so later changes made through the caller's reference show up
     * here.
     */
    public void setOptions(List<CustomFieldOptionReportDTO> options) {
        this.options = options;
    }
}
