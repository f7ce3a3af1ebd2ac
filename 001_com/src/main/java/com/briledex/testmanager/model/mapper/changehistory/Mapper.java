package com.briledex.testmanager.model.mapper.changehistory;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the ChangeHistoryMapper that turns this field's old and new values into history items,
 * and the field name those items are recorded under.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Mapper {

    /**
     * The mapper class. The mappers shown here take a ChangeHistoryHandler and a field name in
     * their constructor.
     */
    Class<? extends ChangeHistoryMapper> value();

    /**
     * Defaults to the empty string when the annotation does not give a name.
     */
    String fieldname() default "";
}
