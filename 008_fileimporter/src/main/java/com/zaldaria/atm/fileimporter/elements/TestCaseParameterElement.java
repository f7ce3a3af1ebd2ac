/*
 * Holds one test case parameter as a JAXB bean: name, default value and index. Each is written
 * through its getter as a child element named after the property.
 */
package com.zaldaria.atm.fileimporter.elements;

import javax.xml.bind.annotation.XmlElement;

/**
 * A parameter of a test case, with its default value.
 */
public class TestCaseParameterElement {

    private String name;
    private String defaultValue;
    private Integer index;

    @XmlElement
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @XmlElement
    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @XmlElement
    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}
