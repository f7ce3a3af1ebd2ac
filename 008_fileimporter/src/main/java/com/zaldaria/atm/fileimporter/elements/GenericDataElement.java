package com.zaldaria.atm.fileimporter.elements;

import javax.xml.bind.annotation.XmlElement;

/**
 * A value found in a file, how often it occurs, and the id or name it is mapped to.
 */
public class GenericDataElement {

    @XmlElement
    public String name;

    @XmlElement
    public Integer occurrences;

    /**
     * Null until the user picks a mapping; neither constructor sets it.
     */
    @XmlElement
    public String match;

    public GenericDataElement() { }

    public GenericDataElement(String name, Integer occurrences) {
        this.name = name;
        this.occurrences = occurrences;
    }
}
