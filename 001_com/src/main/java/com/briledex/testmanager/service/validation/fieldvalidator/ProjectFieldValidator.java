/*
 * Validation resolves the project key to an id and keeps it in projectId, and transformValue then
 * writes that id, so validate must run before transformValue on the same instance.
 */
package com.briledex.testmanager.service.validation.fieldvalidator;

import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.publicservice.CommonServices;
import com.briledex.testmanager.service.validation.ValidationResult;

/**
 * The field holds the key of an existing project; it is turned into the project id under
 * "projectId".
 */
public class ProjectFieldValidator extends StringFieldValidator {
    private final CommonServices commonServices;
    private Integer projectId;

    public ProjectFieldValidator(CommonServices commonServices, String fieldName) {
        // true makes a sent null or empty key fail as required in the superclass.
        super(fieldName, true);
        this.commonServices = commonServices;
    }

    @Override
    public ValidationResult validate(JsonModel model) {
        ValidationResult validationResult = super.validate(model);
        if (validationResult.hasError()) {
            return validationResult;
        }
        Object value = model.getField(fieldName);
        // A sent null has already failed above, so a null here means the field was not sent;
        // unlike its parent, this validator still reports that as required.
        if (value == null) {
            validationResult.addRequiredFieldErrorMessage(fieldName);
            return validationResult;
        }
        projectId = commonServices.getProjectId((String) value);
        if (projectId == null) {
            validationResult.addInexistentProjectMessage(fieldName, (String) value);
        }
        return validationResult;
    }

    @Override
    public void transformValue(JsonModel model) {
        // The output name is always "projectId", whatever fieldName is.
        model.transformField(fieldName, "projectId", projectId);
    }
}
