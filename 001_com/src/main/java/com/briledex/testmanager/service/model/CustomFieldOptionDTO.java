package com.briledex.testmanager.service.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An option added to a select-list custom field through the public API.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class CustomFieldOptionDTO {
    /**
     * Only the option's name is carried; the field it is added to is not part of this body.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
