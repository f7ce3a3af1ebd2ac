/*
 * validate and transformValue share the componentId field. validate stores the id looked up by
 * project and name, and transformValue writes that id, so the two must be called in that order on
 * one instance.
 */
package com.briledex.testmanager.service.validation.fieldvalidator;

import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.publicservice.CommonServices;
import com.briledex.testmanager.service.validation.ValidationResult;

/**
 * The field names a Jira component of the project; it is turned into the component id under
 * fieldName + "Id". A field sent as null or empty clears the component.
 */
public class ComponentFieldValidator extends StringFieldValidator {
    private final CommonServices commonServices;
    private final Integer projectId;
    private String componentId;

    public ComponentFieldValidator(CommonServices commonServices, String fieldName, Integer projectId) {
        super(fieldName);
        this.commonServices = commonServices;
        this.projectId = projectId;
    }

    @Override
    public ValidationResult validate(JsonModel model) {
        // The checks inherited from StringFieldValidator run first; if they fail, no component
        // lookup is made.
        ValidationResult validationResult = super.validate(model);
        if (validationResult.hasError()) {
            return validationResult;
        }
        Object value = model.getField(fieldName);
        // A null or empty value leaves componentId null, so transformValue later writes a null id
        // under fieldName + "Id".
        if (value == null || "".equals(value)) {
            return validationResult;
        }
        componentId = commonServices.getComponent(projectId, (String) value);
        if (componentId == null) {
            validationResult.addInexistentValueMessage(fieldName, (String) value, commonServices.getProjectKey(projectId));
        }
        return validationResult;
    }

    @Override
    public void transformValue(JsonModel model) {
        // An absent field writes nothing, while a field present as null still writes a null id.
        if (!model.hasField(fieldName)) {
            return;
        }
        model.transformField(fieldName, fieldName + "Id", componentId);
    }
}
