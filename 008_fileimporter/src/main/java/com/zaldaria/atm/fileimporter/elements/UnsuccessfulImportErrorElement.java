/*
 * One field that failed to import: the field name and message key, with no offending value, and
 * the enum also kept in an unannotated field.
 */
package com.zaldaria.atm.fileimporter.elements;

import javax.xml.bind.annotation.XmlElement;

public class UnsuccessfulImportErrorElement {

    @XmlElement
    public String fieldName;

    @XmlElement
    public String errorMessageKey;

    ErrorMessage errorMessage;

    public UnsuccessfulImportErrorElement() { }

    public UnsuccessfulImportErrorElement(String fieldName, ErrorMessage errorMessage) {
        this.fieldName = fieldName;
        // A null errorMessage throws NullPointerException here.
        this.errorMessageKey = errorMessage.getMessageKey();
        this.errorMessage = errorMessage;
    }
}
