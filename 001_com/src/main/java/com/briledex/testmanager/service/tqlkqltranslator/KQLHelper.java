package com.briledex.testmanager.service.tqlkqltranslator;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Writes TQL condition parts: single-quoted strings and lists in parentheses.
 */
class KQLHelper {

    /**
     * Written bare, never quoted, inside a single-quoted list.
     */
    private static final String NULL_VALUE = "NULL";

    private KQLHelper() {
    }

    /**
     * Single spaces between parts: ("status", "IN", "(1,2)") gives status IN (1,2).
     */
    static String formatFieldOperatorValue(String fieldName, String operator, String values) {
        return fieldName + " " + operator + " " + values;
    }

    /**
     * No spaces after commas: [1, 2] gives (1,2); an empty list gives ().
     */
    static String listNumberValues(List<Integer> values) {
        return "(" + values.stream().map(String::valueOf).collect(Collectors.joining(",")) + ")";
    }

    /**
     * Values are joined as given, with no quoting or escaping.
     */
    static String listUnquotedValues(List<String> values) {
        return "(" + String.join(",", values) + ")";
    }

    /**
     * NULL stays unquoted, so it is read as no value: ["a", "NULL"] gives ('a',NULL).
     */
    static String listSingleQuoteValues(List<String> values) {
        return "(" + values.stream()
                .map(value -> NULL_VALUE.equals(value) ? value : singleQuotedValue(value))
                .collect(Collectors.joining(",")) + ")";
    }

    /**
     * Quotes and backslashes inside the value are escaped: it's gives 'it\'s'.
     */
    static String singleQuotedValue(String value) {
        // Backslashes are escaped first; reversing the order would double the backslash added
        // before each quote.
        return "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }
}
