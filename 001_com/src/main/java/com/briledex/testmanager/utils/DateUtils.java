package com.briledex.testmanager.utils;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Date;

import org.joda.time.format.ISODateTimeFormat;

/**
 * Dates are stored as UTC wall-clock times: a stored Date's fields read in the JVM zone give the
 * UTC time.
 */
public class DateUtils {

    private static final String DEFAULT_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    public static Date getCurrentUTCDate() {
        // Takes the current UTC wall clock and reads it in the JVM zone. At 12:00 UTC in a UTC+2
        // JVM, the result is the instant 10:00 UTC, whose fields read 12:00 locally.
        return Date.from(LocalDateTime.now(ZoneOffset.UTC).atZone(ZoneId.systemDefault()).toInstant());
    }

    public static Date fromUTCToLocalTime(Date utcDate) {
        LocalDateTime utcDateTime = LocalDateTime.ofInstant(utcDate.toInstant(), ZoneId.systemDefault());
        // Does the reverse: local fields such as 12:00 are read as 12:00 UTC.
        return Date.from(utcDateTime.atZone(ZoneOffset.UTC).toInstant());
    }

    public static String toDefaultFormat(Date date) {
        // A new SimpleDateFormat is made on each call because the class is not thread-safe. The
        // 'Z' is literal text, and the JVM-zone fields give UTC by the class convention.
        return date == null ? null : new SimpleDateFormat(DEFAULT_FORMAT).format(date);
    }

    /**
     * Reads an ISO date or date-time as UTC wall-clock time.
     */
    public static Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        // A date-only string gives midnight. A string with an offset is first moved to UTC, and
        // then the offset is dropped.
        return ISODateTimeFormat.dateTimeParser().withZoneUTC().parseDateTime(date).toLocalDateTime().toDate();
    }
}
