/*
 * Pairs a validation outcome with an optional result and an optional total count, so one type can
 * carry a failure, a single value, or a page of values with the overall count.
 */
package com.briledex.testmanager.service.model;

import com.briledex.testmanager.service.validation.ValidationResult;

public class ServiceResult<T> {
    private final ValidationResult validationResult;
    /**
     * Mutable through setResult after construction, while validationResult is fixed once built.
     */
    private T result;
    /**
     * Stays null unless the three-argument constructor is used, because no setter exists for it.
     */
    private Long totalCount;

    public ServiceResult(ValidationResult validationResult) {
        this.validationResult = validationResult;
    }

    public ServiceResult(ValidationResult validationResult, T result) {
        this.validationResult = validationResult;
        this.result = result;
    }

    public ServiceResult(ValidationResult validationResult, T result, Long totalCount) {
        this(validationResult, result);
        this.totalCount = totalCount;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public ValidationResult getValidationResult() {
        return validationResult;
    }

    public Long getTotalCount() {
        return totalCount;
    }
}
