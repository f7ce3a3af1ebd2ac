/*
 * Checks that a string field names an existing option value of a given group, optionally within
 * one project, and rewrites the field to that option's ID. validate runs the parent check, skips a
 * null value, then queries ActiveObjects and reports the value as not found when no row matches.
 * It keeps the first matching entity in realValue. transformValue reads realValue to replace the
 * field with "<fieldName>Id", so validate must run first on the same instance.
 */
package com.briledex.testmanager.service.validation.fieldvalidator;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.validation.ValidationResult;

import net.java.ao.Query;

public class OptionValueFieldValidator extends StringFieldValidator {
    private final ActiveObjects activeObjects;
    private final Integer projectId;
    private final OptionValueEntity.Group group;
    /**
     * Carries state from validate to transformValue; while it is null, transformValue does
     * nothing.
     */
    private OptionValueEntity realValue;

    public OptionValueFieldValidator(ActiveObjects activeObjects, String fieldName, Integer projectId, OptionValueEntity.Group group, boolean validateEmpty) {
        super(fieldName, validateEmpty);
        this.activeObjects = activeObjects;
        this.projectId = projectId;
        this.group = group;
    }

    public OptionValueFieldValidator(ActiveObjects activeObjects, String fieldName, Integer projectId, OptionValueEntity.Group group) {
        // Defaults validateEmpty to false.
        this(activeObjects, fieldName, projectId, group, false);
    }

    @Override
    public ValidationResult validate(JsonModel model) {
        ValidationResult validationResult = super.validate(model);
        if (validationResult.hasError()) {
            return validationResult;
        }
        Object value = model.getField(fieldName);
        if (value == null) {
            return validationResult;
        }
        return validateExistingOptionValue(validationResult, (String) value);
    }

    @Override
    public void transformValue(JsonModel model) {
        if (realValue == null) {
            return;
        }
        model.transformField(fieldName, fieldName + "Id", realValue.getID());
    }

    private ValidationResult validateExistingOptionValue(ValidationResult validationResult, String value) {
        OptionValueEntity[] optionValueEntities = activeObjects.find(OptionValueEntity.class, getQuery(value));
        if (optionValueEntities.length == 0) {
            validationResult.addInexistentValueMessage(fieldName, value);
        } else {
            // When several rows match, only the first in the returned order is used.
            realValue = optionValueEntities[0];
        }
        return validationResult;
    }

    private Query getQuery(String value) {
        // NAME and GROUP are both bound as parameters, with the group passed as the enum itself.
        Query query = Query.select()
                .where("NAME = ? AND GROUP = ?", value, group);

        // A null projectId adds no project condition, so an option with this name and group in any
        // project matches.
        if (projectId != null) {
            QueryUtils.addWhere(query, "PROJECT_ID = ?", new Integer[]{projectId});
        }
        return query;
    }
}
