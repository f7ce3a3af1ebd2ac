package com.briledex.testmanager.service.validation;

import net.java.ao.Entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field holds the key of an entity of the given type; with a project field, in that project.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface KeyExists {
    /**
     * Entity type the key must belong to.
     */
    Class<? extends Entity> entityType();

    /**
     * Empty by default, in which case the key is not limited to one project.
     */
    String projectField() default "";
}
