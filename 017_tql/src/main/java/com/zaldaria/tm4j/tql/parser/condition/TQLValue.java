package com.zaldaria.tm4j.tql.parser.condition;

import java.util.Date;
import java.util.List;

/**
 * Value side of a TQL condition: one value, or a list of values that may include null.
 */
public interface TQLValue<T> {

    List<T> getList();

    T getOne();

    boolean listContainsNull();

    /**
     * The single value as a date; meant for values parsed as dates.
     */
    default Date getDate() {
        // Throws ClassCastException for a value that is not a Date; a null value gives null.
        return (Date) getOne();
    }
}
