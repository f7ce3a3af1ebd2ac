/*
 * Validation failure with status code 422, where the validation-error map is always required and
 * becomes the response's errorMessages.
 */
package com.zaldaria.tm4j.error.handling.exceptions;

import java.util.Map;

public class UnprocessableEntityException extends BaseException {

    public UnprocessableEntityException(final String message, final Map<String, String> validationErrors) {
        super(message, 422, validationErrors);
    }

    public UnprocessableEntityException(final String message, final Map<String, String> validationErrors, final Throwable cause) {
        super(message, 422, validationErrors, cause);
    }
}
