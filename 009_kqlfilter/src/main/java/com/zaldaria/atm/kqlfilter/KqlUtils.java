package com.zaldaria.atm.kqlfilter;

import java.util.regex.Pattern;

/**
 * Helpers for writing KQL values and field names.
 */
public final class KqlUtils {
    private static final Pattern REGULAR_FIELD_NAME = Pattern.compile("\\w+");
    // A day as yyyy-MM-dd, optionally followed by the time in the form KqlStatement parses.
    private static final Pattern DATE_VALUE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}(T\\d{2}:\\d{2}:\\d{2}\\.\\d{3}Z)?");
    /**
     * Accepts -3 and 2.5, but not +3, .5 or exponents.
     */
    private static final Pattern NUMBER_VALUE = Pattern.compile("-?\\d+(\\.\\d+)?");
    private static final String BEGINNING_OF_DAY = "T00:00:00.000Z";
    private static final String END_OF_DAY = "T23:59:59.999Z";

    private KqlUtils() {
    }

    /**
     * Field names that are not a single word, such as custom field names with spaces, are quoted
     * so that KQL reads them as one name.
     */
    public static String normalizeFieldName(String fieldName) {
        String name = fieldName.trim();
        // A name already starting with a quote is returned as is, never quoted twice. "Due date"
        // becomes "\"Due date\"", while due_date2 stays as it is.
        if (REGULAR_FIELD_NAME.matcher(name).matches() || name.startsWith("\"")) {
            return name;
        }
        return "\"" + name + "\"";
    }

    public static boolean isDateValue(String value) {
        return value != null && DATE_VALUE.matcher(value.trim()).matches();
    }

    public static boolean isNumberValue(String value) {
        return value != null && NUMBER_VALUE.matcher(value.trim()).matches();
    }

    public static String convertDateToBeginningOfDay(String date) {
        // Keeps the first ten characters, the yyyy-MM-dd part: "2021-03-04" becomes
        // "2021-03-04T00:00:00.000Z". Input shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        return date.trim().substring(0, 10) + BEGINNING_OF_DAY;
    }

    public static String convertDateToEndOfDay(String date) {
        return date.trim().substring(0, 10) + END_OF_DAY;
    }
}
