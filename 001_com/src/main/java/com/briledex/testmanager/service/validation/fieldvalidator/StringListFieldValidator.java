/*
 * Rejects anything but a List whose every item is a String: ["smoke", "ui"] and [] pass, while
 * "smoke", ["smoke", 1] and ["smoke", null] fail with the expected type "array of strings".
 */
package com.briledex.testmanager.service.validation.fieldvalidator;

import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.validation.ValidationResult;

import java.util.List;

/**
 * A field that, when sent and not null, must hold a list of strings.
 */
public class StringListFieldValidator implements JsonFieldValidator {
    /**
     * Protected so that subclasses such as LabelsFieldValidator can read and rewrite the same
     * field.
     */
    protected final String fieldName;

    public StringListFieldValidator(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public ValidationResult validate(JsonModel model) {
        ValidationResult validationResult = new ValidationResult();
        Object value = model.getField(fieldName);
        if (value == null) {
            return validationResult;
        }
        if (!(value instanceof List) || ((List<?>) value).stream().anyMatch(item -> !(item instanceof String))) {
            validationResult.addInvalidValueErrorMessage(fieldName, value.toString(), "array of strings");
        }
        return validationResult;
    }

    /**
     * Values are kept as sent; LabelsFieldValidator overrides this to rewrite the items.
     */
    @Override
    public void transformValue(JsonModel model) {
    }
}
