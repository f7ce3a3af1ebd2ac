package com.zaldaria.tm4j.reports.utils;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Static helpers for the date text and stored id lists that reports return.
 */
public class ReportUtil {

    /**
     * Kept as a pattern string because SimpleDateFormat is not thread-safe; a new formatter is
     * built on every call.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /**
     * DateTimeFormatter is immutable and thread-safe, so one instance is shared by all callers.
     */
    private static final DateTimeFormatter DATE_FORMAT_WITHOUT_TIMEZONE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    /**
     * ISO 8601 with the server's zone offset, e.g. 2024-03-04T10:15:00.000+0100; null stays null.
     */
    public static String formatDate(Date date) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(DATE_FORMAT).format(date);
    }

    /**
     * The same form without an offset, for dates already shifted to the caller's zone.
     */
    public static String formatDateWithoutTimezone(LocalDateTime date) {
        if (date == null) {
            return null;
        }
        return DATE_FORMAT_WITHOUT_TIMEZONE.format(date);
    }

    /**
     * Splits the stored comma separated ids: " a, b,," gives [a, b]; null gives an empty list.
     */
    public static List<String> parseScenarioResultIds(String scenarioResultIdsAsText) {
        if (scenarioResultIdsAsText == null) {
            return Collections.emptyList();
        }
        // split already drops trailing empty parts; the filter removes inner and blank ones, e.g.
        // "a,, ,b" gives [a, b].
        return Arrays.stream(scenarioResultIdsAsText.split(","))
                .map(String::trim)
                .filter(id -> !id.isEmpty())
                .collect(Collectors.toList());
    }
}
