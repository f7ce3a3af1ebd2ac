package com.briledex.testmanager.model.mapper.changehistory.formatter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the formatter that turns this field's values into change history text.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Formatter {

    /**
     * Read at runtime from the annotated method. It must name a ChangeHistoryFormatter
     * implementation.
     */
    Class<? extends ChangeHistoryFormatter> value();
}
