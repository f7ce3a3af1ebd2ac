package com.zaldaria.tm4j.tql.parser.condition;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * A date given as yyyy-MM-dd, held as the start of that day in the default time zone.
 */
public class DateValue extends ValueBase<Date> {

    /**
     * Throws DateTimeParseException when the text is not a yyyy-MM-dd date.
     */
    public DateValue(String value) {
        // The instant depends on the JVM zone: one hour ahead of UTC, the day starts at 23:00 UTC
        // of the previous day.
        super(Date.from(LocalDate.parse(value).atStartOfDay(ZoneId.systemDefault()).toInstant()));
    }
}
