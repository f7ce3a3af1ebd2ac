/*
 * Whitelist check on the top-level keys of a JsonModel's data, with a transform step that does
 * nothing.
 */
package com.briledex.testmanager.service.validation.fieldvalidator;

import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.validation.ValidationResult;

import java.util.Arrays;
import java.util.List;

/**
 * Every field of the model must be one of the allowed fields; each other field adds a message.
 */
public class AllowedFieldsValidator implements JsonFieldValidator {
    private final List<String> allowedFields;

    public AllowedFieldsValidator(String... allowedFields) {
        // Names are matched with List.contains, so the match is exact and case-sensitive; the full
        // list goes into each error message.
        this.allowedFields = Arrays.asList(allowedFields);
    }

    @Override
    public ValidationResult validate(JsonModel model) {
        ValidationResult validationResult = new ValidationResult();
        for (String fieldName : model.getData().keySet()) {
            if (!allowedFields.contains(fieldName)) {
                validationResult.addUnrecognizedFieldErrorMessage(fieldName, allowedFields);
            }
        }
        return validationResult;
    }

    /**
     * Nothing to transform: allowed fields pass through unchanged, and unknown ones are only
     * reported by validate.
     */
    @Override
    public void transformValue(JsonModel model) {
    }
}
