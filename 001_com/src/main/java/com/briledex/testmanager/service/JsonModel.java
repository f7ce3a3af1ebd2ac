package com.briledex.testmanager.service;

import com.briledex.testmanager.service.validation.ValidationResult;
import com.briledex.testmanager.service.validation.fieldvalidator.JsonFieldValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A JSON object received as a map of field names to values, with the validators that check its
 * fields and then turn them into the field names and values the services store.
 */
public class JsonModel {
    /**
     * The caller's map is kept, not copied, so setFieldValue and transformField change the map the
     * caller passed in.
     */
    private final Map<String, Object> data;
    private final List<JsonFieldValidator> fieldValidators = new ArrayList<>();

    public JsonModel(Map<String, Object> data) {
        this.data = data;
    }

    public void addFieldValidator(JsonFieldValidator fieldValidator) {
        fieldValidators.add(fieldValidator);
    }

    /**
     * Runs every validator, in the order they were added, and collects all their messages.
     */
    public ValidationResult validateFields() {
        // Every validator runs even after one has failed, so all messages are reported together.
        List<ValidationResult> validationResults = new ArrayList<>();
        for (JsonFieldValidator fieldValidator : fieldValidators) {
            validationResults.add(fieldValidator.validate(this));
        }
        ValidationResult validationResult = new ValidationResult();
        validationResult.addAll(validationResults);
        return validationResult;
    }

    /**
     * Lets every validator rewrite its field, in the order they were added.
     */
    public void transformFields() {
        // A later validator sees the fields as the earlier ones left them, for example "statusId"
        // where "status" was.
        for (JsonFieldValidator fieldValidator : fieldValidators) {
            fieldValidator.transformValue(this);
        }
    }

    public Map<String, Object> getData() {
        return data;
    }

    /**
     * True for a key that is present with a null value, unlike a null check on getField.
     */
    public boolean hasField(String fieldName) {
        return data.containsKey(fieldName);
    }

    public Object getField(String fieldName) {
        return data.get(fieldName);
    }

    public void setFieldValue(String fieldName, Object value) {
        data.put(fieldName, value);
    }

    /**
     * Replaces a field by another one, e.g. the name "status" by the id "statusId".
     */
    public void transformField(String fieldName, String newFieldName, Object newValue) {
        // When fieldName is absent, newFieldName is still added. When the two names are the same,
        // only the value changes.
        data.remove(fieldName);
        data.put(newFieldName, newValue);
    }
}
