package com.zaldaria.atm.fileimporter.elements;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * A folder path such as "a/b" with its position among its siblings. The no-arg constructor is there
 * for JAXB.
 */
public class TestCaseFolderElement {

    @XmlAttribute
    public String fullPath;

    /**
     * The position among siblings; it comes back unchanged after export and import, e.g. "A/B" at
     * 3.
     */
    @XmlAttribute
    public Integer index;

    public TestCaseFolderElement() { }

    public TestCaseFolderElement(String fullPath, Integer index) {
        this.fullPath = fullPath;
        this.index = index;
    }
}
