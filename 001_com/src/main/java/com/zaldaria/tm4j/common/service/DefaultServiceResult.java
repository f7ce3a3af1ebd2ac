/*
 * Pairs a service's return value with a ValidationResult so callers can check isValid before
 * reading getResult. Instances come only from the static build overloads, because every
 * constructor is private. A missing validation result counts as valid. Building from a value alone
 * attaches an empty DefaultValidationResult, which is valid because it holds no messages.
 */
package com.zaldaria.tm4j.common.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.common.ValidationResult;

import java.util.List;
import java.util.Objects;

public class DefaultServiceResult<T>
        implements ServiceResult<T> {
    /**
     * Not final because the validation-only constructor never assigns it, so results built that
     * way carry a null value.
     */
    private T result;
    private final ValidationResult validationResult;

    private DefaultServiceResult(final ValidationResult validationResult) {
        this.validationResult = validationResult;
    }

    private DefaultServiceResult(final ValidationResult validationResult, final T result) {
        this.validationResult = validationResult;
        this.result = result;
    }

    private DefaultServiceResult(final T result) {
        this.validationResult = new DefaultValidationResult();
        this.result = result;
    }

    public static <T> ServiceResult<T> build() {
        // Delegates with a null validation result, so isValid reports true and getResult returns
        // null.
        return build(null);
    }

    public static <T> ServiceResult<T> build(final ValidationResult validationResult) {
        return new DefaultServiceResult<T>(validationResult);
    }

    public static <T> ServiceResult<T> build(final T result) {
        return new DefaultServiceResult<T>(result);
    }

    public static <T> ServiceResult<T> build(final ValidationResult validationResult, final T result) {
        return new DefaultServiceResult<T>(validationResult, result);
    }

    @Override
    public T getResult() {
        return result;
    }

    @Override
    public boolean isValid() {
        // A null validation result, as produced by build(), is treated as success instead of being
        // dereferenced.
        if (Objects.isNull(validationResult)) {
            return true;
        }

        return getValidationResult().isValid();
    }

    @Override
    public ValidationResult getValidationResult() {
        return validationResult;
    }

    @Override
    public List<String> getErrorMessages() {
        return getValidationResult().getErrorMessages();
    }
}
