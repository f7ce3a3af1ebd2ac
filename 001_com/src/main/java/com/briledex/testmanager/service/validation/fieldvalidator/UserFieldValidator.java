/*
 * Builds on StringFieldValidator without validateEmpty, so null and "" are accepted. Any other
 * string is looked up as a user key through CommonServices, and an inexistent-user error is
 * reported when no user is found; the inherited transformValue leaves the key as sent.
 */
package com.briledex.testmanager.service.validation.fieldvalidator;

import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.publicservice.CommonServices;
import com.briledex.testmanager.service.validation.ValidationResult;

/**
 * A field that, when it holds a value, must hold the key of an existing user.
 */
public class UserFieldValidator extends StringFieldValidator {
    private final CommonServices commonServices;

    public UserFieldValidator(CommonServices commonServices, String fieldName) {
        super(fieldName);
        this.commonServices = commonServices;
    }

    @Override
    public ValidationResult validate(JsonModel model) {
        ValidationResult validationResult = super.validate(model);
        if (validationResult.hasError()) {
            return validationResult;
        }
        Object value = model.getField(fieldName);
        // The cast holds because a non-string value has already returned with an error above.
        if (value != null && !"".equals(value) && commonServices.getUser((String) value) == null) {
            validationResult.addInexistentUserMessage(fieldName, (String) value);
        }
        return validationResult;
    }
}
