package com.briledex.testmanager.model.mapper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names fields with no getter or setter on the entity that are still mapped through a rule of the
 * same name. Several names are given comma-separated.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AdditionalMappedField {

    /**
     * One string. Several names are separated by commas, and each name needs a mapping rule of the
     * same name.
     */
    String fieldNames();
}
