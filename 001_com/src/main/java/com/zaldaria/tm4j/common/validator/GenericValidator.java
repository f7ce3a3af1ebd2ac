/*
 * Validators are functions that map a value to a ValidationMessage. withMessage builds one from a
 * predicate and a fixed error text, and and chains validators so that the first failure wins.
 */
package com.zaldaria.tm4j.common.validator;

import com.zaldaria.tm4j.api.service.common.ValidationMessage;
import com.zaldaria.tm4j.common.service.DefaultValidationMessage;

import java.util.function.Function;
import java.util.function.Predicate;

public interface GenericValidator<T> extends Function<T, ValidationMessage> {

    static <T> GenericValidator<T> withMessage(
        Predicate<T> predicate,
        String message
    ) {
        return t -> predicate.test(t) ? DefaultValidationMessage.valid() : DefaultValidationMessage.invalid(message);
    }

    /**
     * other runs only when this validator passes, so a failure from this one is returned
     * unchanged.
     */
    default GenericValidator<T> and(GenericValidator<T> other) {
        return (T value) -> {
            ValidationMessage result = this.apply(value);
            return result.isValid() ? other.apply(value) : result;
        };
    }

}
