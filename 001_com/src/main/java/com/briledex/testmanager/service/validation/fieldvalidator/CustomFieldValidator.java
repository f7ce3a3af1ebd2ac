/*
 * Custom field values in a JsonModel are checked against the project's custom fields of one
 * category and then rewritten into per-field typed entries. validate loads each named
 * CustomFieldEntity through CustomFieldUtil, checks the value against it and records it in
 * customFieldsByName. transformValue converts each value using the recorded entity. transformValue
 * assumes validate passed: a value that is not a map, or a name with no recorded entity, makes it
 * fail with an exception.
 */
package com.briledex.testmanager.service.validation.fieldvalidator;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.utils.CustomFieldUtil;
import com.briledex.testmanager.service.validation.ValidationResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The field holds a map of custom field names to values, e.g. {"Browser": "Chrome"}. Each name must
 * name a custom field of the category in the project, and each value must suit the field's type.
 * It is turned into "customFieldValues", one map per value with the custom field id and the
 * typed value column.
 */
public class CustomFieldValidator implements JsonFieldValidator {
    private final ActiveObjects activeObjects;
    private final String fieldName;
    private final Integer projectId;
    private final CustomFieldEntity.CustomFieldCategory category;
    /**
     * Filled by validate and read by transformValue, so validate must run first on the same
     * instance.
     */
    private final Map<String, CustomFieldEntity> customFieldsByName = new LinkedHashMap<>();

    public CustomFieldValidator(ActiveObjects activeObjects, String fieldName, Integer projectId,
                                CustomFieldEntity.CustomFieldCategory category) {
        this.activeObjects = activeObjects;
        this.fieldName = fieldName;
        this.projectId = projectId;
        this.category = category;
    }

    @Override
    public ValidationResult validate(JsonModel model) {
        ValidationResult validationResult = new ValidationResult();
        Object value = model.getField(fieldName);
        // An absent or null field is valid and needs no lookup.
        if (value == null) {
            return validationResult;
        }
        if (!(value instanceof Map)) {
            // A value that is not an object is reported with the expected type "object", and its
            // entries are not checked.
            validationResult.addInvalidValueErrorMessage(fieldName, value.toString(), "object");
            return validationResult;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> customFields = (Map<String, Object>) value;
        // Entries are checked one by one, and an unknown name does not stop the loop, so one
        // result lists every problem.
        for (Map.Entry<String, Object> customFieldEntry : customFields.entrySet()) {
            CustomFieldEntity customField = CustomFieldUtil.loadCustomField(customFieldEntry.getKey(), category,
                    projectId.longValue(), activeObjects);
            if (customField == null) {
                validationResult.addInexistentCustomFieldMessage(customFieldEntry.getKey());
                continue;
            }
            // The entity is recorded before its value is checked, keyed by the name as sent.
            customFieldsByName.put(customFieldEntry.getKey(), customField);
            CustomFieldUtil.validateCustomFieldValue(validationResult, customFieldEntry.getKey(),
                    customFieldEntry.getValue(), customField, activeObjects);
        }
        return validationResult;
    }

    @Override
    public void transformValue(JsonModel model) {
        Object value = model.getField(fieldName);
        if (value == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> customFields = (Map<String, Object>) value;
        List<Map<String, Object>> customFieldValues = new ArrayList<>();
        // Any exception raised during the conversion, including one caused by an unknown name, is
        // rethrown wrapped in a RuntimeException.
        try {
            for (Map.Entry<String, Object> customFieldEntry : customFields.entrySet()) {
                CustomFieldEntity customField = customFieldsByName.get(customFieldEntry.getKey());
                Map.Entry<String, Object> typedValue = CustomFieldUtil.getMapEntryForCustomFieldValue(
                        customFieldEntry.getValue(), customField, activeObjects);
                // Example: {"Browser": "Chrome"} for a custom field with id 5 gives one map
                // holding customFieldId 5 plus the column name and typed value returned by
                // CustomFieldUtil.
                Map<String, Object> customFieldValue = new HashMap<>();
                customFieldValue.put("customFieldId", customField.getID());
                customFieldValue.put(typedValue.getKey(), typedValue.getValue());
                customFieldValues.add(customFieldValue);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The list is handed to transformField under the name "customFieldValues"; an empty map
        // gives an empty list.
        model.transformField(fieldName, "customFieldValues", customFieldValues);
    }
}
