package com.briledex.testmanager.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Answer of the public create calls: the id or the key of the created entity, whichever it is
 * known by.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class IdentityDTO {
    /**
     * Each constructor sets only one of the two; the other stays null and NON_NULL leaves it out
     * of the JSON.
     */
    public Integer id;
    public String key;

    public IdentityDTO(Integer id) {
        this.id = id;
    }

    public IdentityDTO(String key) {
        this.key = key;
    }
}
