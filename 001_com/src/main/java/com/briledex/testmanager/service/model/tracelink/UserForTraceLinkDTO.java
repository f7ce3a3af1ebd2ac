package com.briledex.testmanager.service.model.tracelink;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The user who executed a test result, known by user key.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UserForTraceLinkDTO {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Same field as setKey; it holds the key of a user.
     */
    public void setUserTestResultKey(String key) {
        this.key = key;
    }
}
