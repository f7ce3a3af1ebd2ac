package com.briledex.testmanager.service.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The String field must match the toString() of a constant of the given enum type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EnumValueExists {
    /**
     * Enum type whose constants' toString() values are the only accepted strings.
     */
    Class<?> type();
}
