package com.briledex.testmanager.service.validation.fieldvalidator;

import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.validation.ValidationResult;

/**
 * Checks one field of a JSON model and, once the whole model is valid, rewrites that field into
 * the form the services store.
 */
public interface JsonFieldValidator {

    /**
     * An empty result means the field passed. Errors are collected, not thrown.
     */
    ValidationResult validate(JsonModel model);

    /**
     * Implementations may read state saved by validate, so validate must run first.
     */
    void transformValue(JsonModel model);
}
