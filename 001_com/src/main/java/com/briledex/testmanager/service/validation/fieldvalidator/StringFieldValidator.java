package com.briledex.testmanager.service.validation.fieldvalidator;

import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.validation.ValidationResult;

/**
 * A field that, when sent, must hold a string. With validateEmpty, a field sent as null or as an
 * empty string fails as a required field; a field not sent at all is left alone.
 */
public class StringFieldValidator implements JsonFieldValidator {
    /**
     * Protected so that subclasses can read the same field after super.validate.
     */
    protected final String fieldName;
    private final boolean validateEmpty;

    public StringFieldValidator(String fieldName, boolean validateEmpty) {
        this.fieldName = fieldName;
        this.validateEmpty = validateEmpty;
    }

    public StringFieldValidator(String fieldName) {
        this(fieldName, false);
    }

    @Override
    public ValidationResult validate(JsonModel model) {
        ValidationResult validationResult = new ValidationResult();
        // A field that is not sent never fails, even with validateEmpty.
        if (!model.hasField(fieldName)) {
            return validationResult;
        }
        Object value = model.getField(fieldName);
        // Only an exact empty string counts as empty, so "  " passes as a value.
        if (value == null || "".equals(value)) {
            if (validateEmpty) {
                validationResult.addRequiredFieldErrorMessage(fieldName);
            }
            return validationResult;
        }
        // Subclasses return early when this fails, which lets them cast the value to String. A
        // number 5 fails here.
        if (!(value instanceof String)) {
            validationResult.addInvalidValueErrorMessage(fieldName, value.toString(), "string");
        }
        return validationResult;
    }

    @Override
    public void transformValue(JsonModel model) {
    }
}
