package com.briledex.testmanager.service.tqlkqltranslator;

import com.zaldaria.atm.kqlfilter.InvalidQueryException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The value of a KQL condition as written: a quoted string ("Draft"), a list in parentheses
 * (("Draft", "Approved") or (1, 2)) or a bare word (3600, true, NULL).
 */
public class KQLValue {
    /**
     * Same item rule as the parser's, so lists split the same way there and here.
     */
    private static final Pattern LIST_ITEM = Pattern.compile("\"[^\"]*\"|[^\\s,()\"]+");
    /**
     * A date alone, or a date with a time to milliseconds and Z.
     */
    private static final Pattern DATE_VALUE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}(T\\d{2}:\\d{2}:\\d{2}\\.\\d{3}Z)?");
    /**
     * Optional minus sign and decimal part; no exponent.
     */
    private static final Pattern NUMBER_VALUE = Pattern.compile("-?\\d+(\\.\\d+)?");
    private static final Pattern BOOLEAN_VALUE = Pattern.compile("(?i)true|false");

    private final String rawValue;

    public KQLValue(String rawValue) {
        // Trimmed so the quote and parenthesis checks see the real first and last characters.
        this.rawValue = rawValue.trim();
    }

    public String getRawValue() {
        return rawValue;
    }

    private boolean isList() {
        return rawValue.startsWith("(") && rawValue.endsWith(")");
    }

    private static boolean isQuoted(String value) {
        // The length check keeps a lone quote from counting as quoted, where unquote would
        // otherwise call substring(1, 0) and throw.
        return value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"");
    }

    private static String unquote(String value) {
        return isQuoted(value) ? value.substring(1, value.length() - 1) : value;
    }

    /**
     * The items as written, quotes kept: the items of a list, or the value itself.
     */
    private List<String> getRawItems() {
        List<String> items = new ArrayList<>();
        if (!isList()) {
            items.add(rawValue);
            return items;
        }
        // Commas and spaces between items are skipped. "()" gives no items, and a comma inside
        // quotes stays part of its item.
        Matcher matcher = LIST_ITEM.matcher(rawValue.substring(1, rawValue.length() - 1));
        while (matcher.find()) {
            items.add(matcher.group());
        }
        return items;
    }

    /**
     * The value without its quotes.
     */
    public String getAsString() {
        return unquote(rawValue);
    }

    /**
     * Each item without its quotes; a bare NULL stays the text "NULL". A single value gives a
     * list of one.
     */
    public List<String> getAsStringList() {
        return getRawItems().stream().map(KQLValue::unquote).collect(Collectors.toList());
    }

    public List<Integer> getAsIntegerList() {
        // Integer.valueOf throws NumberFormatException on any non-integer item, such as NULL or
        // 1.5.
        return getAsStringList().stream().map(Integer::valueOf).collect(Collectors.toList());
    }

    public Long getAsLong() {
        // Throws NumberFormatException for text that is not a whole number.
        return Long.valueOf(getAsString());
    }

    /**
     * The day of a quoted date such as "2020-01-31" or "2020-01-31T10:00:00.000Z".
     */
    public Date getAsDate() {
        try {
            // The format reads only the leading day, so the time part is ignored. Parsing is
            // lenient in the JVM's default time zone, so 2020-13-01 rolls over into the next year.
            return new SimpleDateFormat("yyyy-MM-dd").parse(getAsString());
        } catch (ParseException e) {
            throw new InvalidQueryException("Invalid date: " + rawValue);
        }
    }

    /**
     * True for unquoted true or false, or a list of only those.
     */
    public boolean isBoolean() {
        // An empty list "()" has no items, so it counts as boolean, and as numeric too.
        return getRawItems().stream().allMatch(item -> BOOLEAN_VALUE.matcher(item).matches());
    }

    /**
     * True for unquoted numbers, or a list of only those; a quoted number is a string.
     */
    public boolean isNumeric() {
        // NULL and quoted numbers such as "5" are not numeric.
        return getRawItems().stream().allMatch(item -> NUMBER_VALUE.matcher(item).matches());
    }

    /**
     * True for a single quoted date.
     */
    public boolean isDate() {
        // A list never counts as a date, even a list of dates.
        return !isList() && isQuoted(rawValue) && DATE_VALUE.matcher(getAsString()).matches();
    }
}
