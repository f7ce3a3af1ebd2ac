package com.zaldaria.tm4j.api.service.common;

import java.util.List;

/**
 * Service result interface
 *
 * If the validation fails, the {@link #isValid()} will be false, {@link #getValidationResult()} will return a
 * {@link ValidationResult} instance or {@link #getErrorMessages()} will return some non-empty values.
 */
public interface ServiceResult<T> {

    /**
     * Get the inner result object on success
     *
     * @see #isValid()
     */
    T getResult();

    /**
     * True if the result is valid
     *
     * @return either true or false
     * @see #getErrorMessages()
     * @see #getValidationResult()
     */
    boolean isValid();

    /**
     * If validation fails, the method will return a validation result
     * @return a validation result instance or null
     */
    ValidationResult getValidationResult();

    /**
     * If validation fails, the method will return a non-empty set of error messages
     * @return some validation error messages or an empty list
     */
    List<String> getErrorMessages();
}
