/*
 * Collects ValidationMessage objects and reports success when none were added. Each static factory
 * creates a fresh instance and fills it through private chaining adders, so the list does not
 * change once a factory returns. Validity depends only on whether any message was added; it does
 * not consult each message's own isValid. Both error accessors drop messages whose own isValid is
 * true.
 */
package com.zaldaria.tm4j.common.service;

import com.zaldaria.tm4j.api.service.common.ValidationMessage;
import com.zaldaria.tm4j.api.service.common.ValidationResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType
public class DefaultValidationResult
        implements ValidationResult {
    /**
     * Final and only written by the private adders, so only the factories can put messages in.
     */
    private final List<ValidationMessage> validationMessages = new ArrayList<>();

    public static ValidationResult empty() {
        return new DefaultValidationResult();
    }

    public static ValidationResult invalidMessage(final String message) {
        ValidationMessage validationMessage = DefaultValidationMessage.invalid(message);
        return new DefaultValidationResult()
                .addValidationMessage(validationMessage);
    }

    public static ValidationResult invalidMessage(final String message,
                                                  final Map<String, ? extends Serializable> metaData) {
        ValidationMessage validationMessage = DefaultValidationMessage.invalid(message, metaData);
        return new DefaultValidationResult()
                .addValidationMessage(validationMessage);
    }

    public static ValidationResult invalidMessages(final List<ValidationMessage> validationMessages) {
        return new DefaultValidationResult()
                .addAllValidationMessages(validationMessages);
    }

    /**
     * Returns this so a factory can create and populate an instance in one expression.
     */
    private ValidationResult addValidationMessage(final ValidationMessage validationMessage) {
        this.validationMessages.add(validationMessage);
        return this;
    }

    private ValidationResult addAllValidationMessages(final List<ValidationMessage> validationMessages) {
        // Copies the elements, so later changes to the caller's list do not affect this result.
        this.validationMessages.addAll(validationMessages);
        return this;
    }

    @Override
    public boolean isValid() {
        return validationMessages.isEmpty();
    }

    @Override
    public List<String> getErrorMessages() {
        // The parallel stream still keeps list order, because collecting to a list follows
        // encounter order. An instance from empty() gives an empty list.
        return validationMessages
                .parallelStream()
                .filter(validationMessage -> !validationMessage.isValid())
                .map(ValidationMessage::getMessage)
                .collect(Collectors.toList());
    }

    /**
     * Uses the same filter as getErrorMessages but keeps whole message objects, so any metadata
     * stays available.
     */
    public List<ValidationMessage> getFullErrorMessages() {
        return validationMessages
                .parallelStream()
                .filter(validationMessage -> !validationMessage.isValid())
                .collect(Collectors.toList());
    }
}
