package com.zaldaria.atm.fileimporter.elements;

import javax.xml.bind.annotation.XmlElement;

/**
 * A file attached to a test case.
 */
public class AttachmentElement {

    private String name;

    /**
     * Mapped as a child element, not an attribute.
     */
    @XmlElement
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
