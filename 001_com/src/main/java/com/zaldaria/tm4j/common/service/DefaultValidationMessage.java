/*
 * Holds one validation outcome as an optional message plus optional serializable metadata, and
 * derives validity from the message alone. Instances come only from the valid and invalid
 * factories, and valid leaves the message null. The class is a JAXB root element, and isValid is
 * marked transient so it is not written out as a property.
 */
package com.zaldaria.tm4j.common.service;

import com.zaldaria.tm4j.api.service.common.ValidationMessage;

import java.io.Serializable;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement
@XmlAccessorType
public class DefaultValidationMessage
        implements ValidationMessage {
    private String message;

    /**
     * Set only by the two-argument invalid factory; every other instance keeps it null.
     */
    private Map<String, ? extends Serializable> meta;

    // null message means valid validationResult

    private DefaultValidationMessage(final String message) {
        this.message = message;
    }

    private DefaultValidationMessage(final String message, final Map<String, ? extends Serializable> meta) {
        this.message = message;
        this.meta = meta;
    }

    private DefaultValidationMessage() {
    }

    public static ValidationMessage valid() {
        return new DefaultValidationMessage();
    }

    public static ValidationMessage invalid(final String invalidMessage) {
        return new DefaultValidationMessage(invalidMessage);
    }

    public static ValidationMessage invalid(final String invalidMessage,
                                            final Map<String, ? extends Serializable> meta) {
        return new DefaultValidationMessage(invalidMessage, meta);
    }

    @Override
    @XmlTransient
    public boolean isValid() {
        // Because only the message is checked, passing null to invalid also yields a message that
        // reports valid.
        return message == null;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public Map<String, ? extends Serializable> getMeta() {
        return this.meta;
    }
}
