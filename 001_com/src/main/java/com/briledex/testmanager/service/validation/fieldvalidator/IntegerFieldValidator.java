/*
 * Only an Integer instance passes, and a null value passes too; any other type, including another
 * number type such as Long or Double, is reported as invalid with the expected type "integer".
 */
package com.briledex.testmanager.service.validation.fieldvalidator;

import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.validation.ValidationResult;

/**
 * A field that, when sent and not null, must hold an integer.
 */
public class IntegerFieldValidator implements JsonFieldValidator {
    private final String fieldName;

    public IntegerFieldValidator(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public ValidationResult validate(JsonModel model) {
        ValidationResult validationResult = new ValidationResult();
        Object value = model.getField(fieldName);
        if (value != null && !(value instanceof Integer)) {
            validationResult.addInvalidValueErrorMessage(fieldName, value.toString(), "integer");
        }
        return validationResult;
    }

    /**
     * Nothing to rewrite, because a valid value is already stored as an Integer.
     */
    @Override
    public void transformValue(JsonModel model) {
    }
}
