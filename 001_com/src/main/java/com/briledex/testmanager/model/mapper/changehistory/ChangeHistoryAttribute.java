package com.briledex.testmanager.model.mapper.changehistory;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the attribute of a related entity that is recorded in history instead of its id.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ChangeHistoryAttribute {

    /**
     * The attribute read from the related entity and recorded in place of its id.
     */
    String value();
}
