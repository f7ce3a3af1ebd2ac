/*
 * Runs the StringFieldValidator checks first with validateEmpty on and stops at their first error;
 * only then does it look for path separators, so a name like "Smoke/UI" or "Smoke\UI" gets the
 * invalid-folder-name error.
 */
package com.briledex.testmanager.service.validation.fieldvalidator;

import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.validation.ValidationResult;

/**
 * The new name of a folder: not empty, and without forward slash or backslash.
 */
public class FolderNameValidator extends StringFieldValidator {

    public FolderNameValidator(String fieldName) {
        super(fieldName, true);
    }

    @Override
    public ValidationResult validate(JsonModel model) {
        ValidationResult validationResult = super.validate(model);
        if (validationResult.hasError()) {
            return validationResult;
        }
        Object value = model.getField(fieldName);
        // Any value here has passed the string checks, so toString gives the name itself.
        if (value != null && (value.toString().contains("/") || value.toString().contains("\\"))) {
            validationResult.addInvalidFolderNameForUpdate(fieldName);
        }
        return validationResult;
    }
}
