/*
 * Checks a folder path string and turns it into folder names. validate first runs the parent
 * string check and returns its errors unchanged; only then does it require a leading "/" and
 * forbid any backslash. transformValue drops the leading slash and splits on "/", so "/a/b" sets
 * folderNames to the array [a, b].
 */
package com.briledex.testmanager.service.validation.fieldvalidator;

import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.validation.ValidationResult;

public class FolderPathFieldValidator extends StringFieldValidator {
    public FolderPathFieldValidator(String fieldName) {
        super(fieldName, true);
    }

    @Override
    public ValidationResult validate(JsonModel model) {
        ValidationResult validationResult = super.validate(model);
        if (validationResult.hasError()) {
            return validationResult;
        }
        Object value = model.getField(fieldName);
        if (!value.toString().startsWith("/") || value.toString().contains("\\")) {
            validationResult.addInvalidFolderName(fieldName);
        }
        return validationResult;
    }

    @Override
    public void transformValue(JsonModel model) {
        String fieldValue = model.getField(fieldName).toString();
        model.setFieldValue("folderNames", fieldValue.substring(1).split("/"));
    }
}
