/*
 * Carries one option of a custom field as a JAXB bean.
 */
package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * PUBLIC_MEMBER binds each public getter and setter pair, so a new field needs both to be
 * serialised.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class CustomFieldOptionReportDTO {
    private Number id;
    private String name;
    /**
     * Links the option to its field and has the same type as CustomFieldReportDTO.id.
     */
    private Integer customFieldId;

    public Number getId() {
        return id;
    }

    public void setId(Number id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCustomFieldId() {
        return customFieldId;
    }

    public void setCustomFieldId(Integer customFieldId) {
        this.customFieldId = customFieldId;
    }
}
