package com.briledex.testmanager.service.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field holds the name of a Jira component of the project named by the project field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ComponentExists {
    /**
     * Name of the field holding the project; empty by default.
     */
    String projectField() default "";
}
