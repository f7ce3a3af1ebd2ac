/*
 * Holds one test data value as a JAXB bean. Five string or integer properties are each written
 * through their getter as a child element. The type is a free string, so the two kinds named above
 * are kept only by whatever code sets it.
 */
package com.zaldaria.atm.fileimporter.elements;

import javax.xml.bind.annotation.XmlElement;

/**
 * One value of a test data row: typed in ("free_text_input") or taken from a data set ("data_set").
 */
public class TestDataElement {

    private String name;
    private Integer index;
    private String dataSetName;
    /**
     * Set to one of the two strings named in the class comment.
     */
    private String type;
    private String value;

    @XmlElement
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @XmlElement
    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    @XmlElement
    public String getDataSetName() {
        return dataSetName;
    }

    public void setDataSetName(String dataSetName) {
        this.dataSetName = dataSetName;
    }

    @XmlElement
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @XmlElement
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
