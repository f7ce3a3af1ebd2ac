package com.zaldaria.tm4j.api.service.common;

import java.util.List;

/**
 * Validation result
 */
public interface ValidationResult {
    /**
     * Was the validation result valid
     *
     * @return either true or false
     */
    boolean isValid();

    /**
     * Get all error messages
     *
     * @return a possibly empty list of human readable messages
     */
    List<String> getErrorMessages();

    /**
     * Get all full error messages
     *
     * @return a possibly empty list of {@link ValidationMessage}
     */
    List<ValidationMessage> getFullErrorMessages();
}
