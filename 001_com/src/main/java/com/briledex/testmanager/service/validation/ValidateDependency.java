package com.briledex.testmanager.service.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The object (or each object of the list) held by the field is validated with its own field rules.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ValidateDependency {
    /**
     * Set to true when the field holds a list, so that each element is validated.
     */
    boolean isList() default false;
}
