/*
 * Rejects custom field creation by throwing ValidationException when the supplied name is longer
 * than 255 characters. A missing or null name passes, and exactly 255 characters is allowed. A
 * name that is not a String fails the cast with ClassCastException.
 */
package com.briledex.testmanager.service.validation.fieldvalidator;

import com.zaldaria.tm4j.common.exception.ValidationException;

import java.util.Map;
import java.util.Optional;

import org.springframework.stereotype.Service;

@Service
public class LegacyCustomFieldValidator {
    private static final int MAXIMUM_CHARACTERS = 255;

    private static void checkNameLength(String name) {
        if (name.length() > MAXIMUM_CHARACTERS) {
            throw new ValidationException("Custom field name can't be longer than 255 characters");
        }
    }

    public void validateCreateCustomField(Map<String, Object> fields) {
        Optional.ofNullable(fields.get("name"))
                .ifPresent(name -> checkNameLength((String) name));
    }
}
