/*
 * Holds one parsed filter condition, made of a field name, an operator and the raw value text, and
 * converts that text into typed forms on demand. Every conversion reads the same raw string:
 * bracketed or quoted forms lose one character from each end, lists are split on commas, and the
 * literal NULL becomes a null element. Custom field ids live in a mutable list, and a non-empty
 * list marks the statement as a custom field, which changes its transformed name.
 */
package com.zaldaria.atm.kqlfilter;

import com.google.common.base.CaseFormat;
import com.google.common.base.Joiner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.StringUtils;

public class KqlStatement {
    private static final String NULL_LIST_VALUE = "NULL";
    private static final String CUSTOM_FIELD = "CUSTOM_FIELD";

    private final String fieldName;
    private final String operator;
    private final String values;
    private List<Integer> customFieldIds = new ArrayList<>();

    public KqlStatement(@Nonnull String fieldName, @Nonnull String operator,
                        String customFieldId, @Nonnull String values) {
        // Double quotes are removed anywhere in the name, so "myField" with quotes becomes
        // myField. Surrounding whitespace is kept until getFieldName trims it.
        this.fieldName = fieldName.replace("\"", "");
        this.operator = operator;
        this.values = values;
        if (StringUtils.isNotEmpty(customFieldId)) {
            // An id that is not a number makes Integer.valueOf throw NumberFormatException.
            getCustomFieldIds().add(Integer.valueOf(customFieldId));
        }

    }

    public KqlStatement(String fieldName, String operator, List<Integer> customFieldIds, String values) {
        // The empty id makes the delegated constructor add nothing, so the list ends up holding
        // exactly the given ids.
        this(fieldName, operator, "", values);
        this.customFieldIds.addAll(customFieldIds);
    }

    public boolean isCustomField() {
        return !customFieldIds.isEmpty();
    }

    public String getFieldName() {
        return fieldName.trim();
    }

    public String getOperator() {
        return operator.trim();
    }

    /**
     * Expects one wrapping character on each side, so a quoted abc gives abc. A value shorter than
     * two characters throws.
     */
    public String getValueAsString() {
        // remove first and last character and return as string
        return values.substring(1, values.length() - 1);
    }

    public ArrayList<String> getValuesAsString() {
        // strip surrounding parentheses if present, split on commas and unquote each value
        String valuesWithoutParenthesis = this.values.startsWith("(") ? values.substring(1, values.length() - 1) : values;
        // Splitting is purely on commas, so (\"a\", NULL, b) yields [a, null, b].
        String[] splitValues = valuesWithoutParenthesis.split(",");
        for (int i = 0; i < splitValues.length; i++) {
            String stringValue = splitValues[i].trim();
            if (NULL_LIST_VALUE.equals(stringValue)) {
                splitValues[i] = null;
            } else {
                if (stringValue.startsWith("\"")) {
                    splitValues[i] = stringValue.substring(1, stringValue.length() - 1);
                } else {
                    splitValues[i] = stringValue;
                }
            }
        }
        return new ArrayList<>(Arrays.asList(splitValues));
    }

    public Number getValueAsNumber() {
        // A dot selects Double, so "2.5" gives 2.5 while "42" gives Integer 42. A whole number
        // beyond int range throws here, whereas getValueAsLongOrDouble parses it as Long.
        if (values.contains(".")) {
            return Double.valueOf(values);
        }
        return Integer.valueOf(values);
    }

    public Number getValueAsLongOrDouble() {
        if (values.contains(".")) {
            return Double.valueOf(values);
        }
        return Long.valueOf(values);
    }

    public ArrayList<Integer> getValuesAsInt() {
        // remove first and last character and return as list
        String[] splitValues = values.substring(1, values.length() - 1).split(",");
        Integer[] integers = new Integer[splitValues.length];
        for (int i = 0; i < splitValues.length; i++) {
            String intValue = splitValues[i].trim();
            integers[i] = NULL_LIST_VALUE.equals(intValue) ? null : Integer.parseInt(intValue);

        }
        return new ArrayList<>(Arrays.asList(integers));
    }

    public List<Long> getValuesAsLong() {
        // remove first and last character and return as list
        String[] splitValues = values.substring(1, values.length() - 1).split(",");
        Long[] longs = new Long[splitValues.length];
        for (int i = 0; i < splitValues.length; i++) {
            String intValue = splitValues[i].trim();
            longs[i] = NULL_LIST_VALUE.equals(intValue) ? null : Long.parseLong(intValue);

        }
        return new ArrayList<>(Arrays.asList(longs));
    }

    public boolean getBooleanValue() {
        // Gives true only for "true" in any letter case; anything else, including a quoted true,
        // gives false.
        return Boolean.valueOf(values);
    }

    public String getCustomFieldIdsAsString() {
        return Joiner.on(", ").join(customFieldIds);
    }

    /**
     * Returns the live list, so a caller that adds an id makes the statement a custom field.
     */
    public List<Integer> getCustomFieldIds() {
        return customFieldIds;
    }

    boolean valueIsQuoted() {
        return values.startsWith("\"") && values.endsWith("\"");
    }

    public Date getValueAsDate() throws ParseException {
        // The value is unquoted first. Z is matched as a literal letter, so the time is read in
        // the JVM default time zone.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(getValueAsString());
    }

    public String getRawValue() {
        return values;
    }

    String getTransformedName() {
        if (isCustomField()) {
            return CUSTOM_FIELD;
        } else {
            // Converts lowerCamel to UPPER_UNDERSCORE, so createdDate becomes CREATED_DATE.
            return CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_UNDERSCORE, getFieldName());
        }
    }

    void setCustomFieldIds(List<Integer> customFieldIds) {
        // Stores the given list by reference, so the statement and the caller share it.
        this.customFieldIds = customFieldIds;
    }
}
