/*
 * @XmlAccessorType with no value uses the JAXB default of PUBLIC_MEMBER access, so id, key and url
 * are bound through their public getter and setter pairs, and any of them left unset stays null.
 */
package com.zaldaria.tm4j.automation.dto;

import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The test cycle created by an import: id, key and its URL.
 */
@XmlRootElement
@XmlAccessorType
public class TestCycleAutomationDTO {

    private Integer id;

    private String key;

    private String url;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
