/*
 * Checks a folder type string against three fixed names and maps it to a FolderEntity.FolderType.
 * validate returns the parent's errors first, then reports a null value as required and any name
 * outside the map as invalid. transformValue replaces the field with a folderType entry, which it
 * looks up from the model's "type" field.
 */
package com.briledex.testmanager.service.validation.fieldvalidator;

import com.google.common.collect.ImmutableMap;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.validation.ValidationResult;

import java.util.Map;

public class FolderTypeValidator extends StringFieldValidator {
    private final Map<String, FolderEntity.FolderType> VALUES_MAPPING;
    
    public FolderTypeValidator(String fieldName) {
        super(fieldName);

        // The external name TEST_PLAN maps to FolderType.TEST_SET; the other two keep their names.
        // Lookups match case-sensitively, so "test_case" is reported as invalid.
        VALUES_MAPPING = ImmutableMap.of(
            "TEST_CASE", FolderEntity.FolderType.TEST_CASE,
            "TEST_RUN", FolderEntity.FolderType.TEST_RUN,
            "TEST_PLAN", FolderEntity.FolderType.TEST_SET
        );
    }

    @Override
    public ValidationResult validate(JsonModel model) {
        ValidationResult validationResult = super.validate(model);
        if (validationResult.hasError()) {
            return validationResult;
        }
        Object value = model.getField(fieldName);
        if (value == null) {
            validationResult.addRequiredFieldErrorMessage(fieldName);
            return validationResult;
        }
        if (isNotValidValue(value.toString())) {
            validationResult.addinvalidFolderType(fieldName);
        }
        return validationResult;
    }

    @Override
    public void transformValue(JsonModel model) {
        // String.valueOf turns a missing "type" into the string "null", which is not a key, so get
        // returns null for it.
        model.transformField(fieldName, "folderType", VALUES_MAPPING.get(String.valueOf(model.getField("type"))));
    }

    private boolean isNotValidValue(String value) {
        return !VALUES_MAPPING.containsKey(value);
    }
}
