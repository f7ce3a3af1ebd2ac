/*
 * Validates custom-field-created events. The default checks run first; then customFieldType and
 * customFieldCategory must be present and equal a constant name of CustomFieldEntity's type and
 * category enums respectively.
 */
package com.zaldaria.tm4j.orchestrator.analytics.validation;

import com.zaldaria.tm4j.orchestrator.analytics.builder.TrackMessage;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;

import java.util.function.Consumer;
import java.util.function.Predicate;

import org.apache.commons.lang3.EnumUtils;

public class TrackCustomFieldCreatedValidation {

    public static Consumer<TrackMessage> trackCustomFieldCreatedValidation() {
        return DefaultValidation.defaultValidation()
                .andThen(AnalyticsEnqueueValidationService.hasValidCustomPropertyWithValue("customFieldType", isValidCustomFieldType()))
                .andThen(AnalyticsEnqueueValidationService.hasValidCustomPropertyWithValue("customFieldCategory", isValidCustomFieldCategory()));
    }

    /**
     * EnumUtils.isValidEnum matches exact constant names and returns false for null, so a value
     * that differs only in case is rejected.
     */
    private static Predicate<String> isValidCustomFieldType() {
        return customFieldType -> EnumUtils
                .isValidEnum(CustomFieldEntity.CustomFieldType.class, customFieldType);
    }

    private static Predicate<String> isValidCustomFieldCategory() {
        return customFieldCategory -> EnumUtils
                .isValidEnum(CustomFieldEntity.CustomFieldCategory.class, customFieldCategory);
    }
}
