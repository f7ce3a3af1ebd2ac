/*
 * Carries an issue's key and summary as a JAXB bean. The getters carry @XmlElement, so each
 * property becomes a child element with the property's name.
 */
package com.zaldaria.atm.fileimporter.elements;

import javax.xml.bind.annotation.XmlElement;

/**
 * An issue covered by a test case.
 */
public class IssueElement {

    private String key;
    private String summary;

    @XmlElement
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @XmlElement
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
