/*
 * Pairs a test case name with a list of custom field names for XML output; each name becomes its
 * own customFieldNames element inside a wrapper of the same name.
 */
package com.zaldaria.atm.fileimporter.elements;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class RequiredCustomFieldsValidationErrorElement {

    @XmlElement
    public String testCaseName;

    @XmlElementWrapper(name = "customFieldNames")
    @XmlElement(name = "customFieldNames")
    public List<String> customFieldNames = new ArrayList<>();

    /**
     * No-argument constructor for JAXB.
     */
    public RequiredCustomFieldsValidationErrorElement() {
    }

    public RequiredCustomFieldsValidationErrorElement(String testCaseName, List<String> customFieldNames) {
        this.testCaseName = testCaseName;
        // Stores the caller's list rather than a copy, replacing the default empty list; passing
        // null leaves the field null.
        this.customFieldNames = customFieldNames;
    }
}
