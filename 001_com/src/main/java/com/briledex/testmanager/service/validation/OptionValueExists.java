package com.briledex.testmanager.service.validation;

import com.briledex.testmanager.model.activeobjects.OptionValueEntity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field holds the name of an option value of the given group; with a project field, of that project.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface OptionValueExists {
    /**
     * Name of the field holding the project; empty by default.
     */
    String projectField() default "";

    /**
     * Only option values of this group are matched.
     */
    OptionValueEntity.Group group();
}
