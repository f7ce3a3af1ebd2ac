/*
 * One failed field value: the field name, the offending value and the message key, with the enum
 * also kept in an unannotated package-private field.
 */
package com.zaldaria.atm.fileimporter.elements;

import javax.xml.bind.annotation.XmlElement;

public class ParsingErrorElement {

    @XmlElement
    public String fieldName;

    @XmlElement
    public String value;

    @XmlElement
    public String errorMessageKey;

    ErrorMessage errorMessage;

    /**
     * No-argument constructor, which JAXB needs to create instances.
     */
    public ParsingErrorElement(){ }

    public ParsingErrorElement(String fieldName, String value, ErrorMessage errorMessage){
        this.fieldName = fieldName;
        this.value = value;
        // A null errorMessage throws NullPointerException here.
        this.errorMessageKey = errorMessage.getMessageKey();
        this.errorMessage = errorMessage;
    }
}
