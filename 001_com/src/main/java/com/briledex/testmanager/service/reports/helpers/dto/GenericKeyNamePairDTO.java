package com.briledex.testmanager.service.reports.helpers.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One key and name pair offered by a report filter lookup; filled by a querydsl bean projection.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class GenericKeyNamePairDTO {

    /**
     * Property names must match the projection aliases "key" and "name", and the setters are what
     * the bean projection fills.
     */
    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
