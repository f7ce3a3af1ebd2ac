/*
 * Pulls the field name out of the text of a KQL condition and answers simple questions about it. A
 * condition that begins with a double quote is matched with the quoted-name pattern, and the
 * quotes stay in the stored name. Any other condition is matched with the unquoted character-set
 * pattern.
 */
package com.briledex.testmanager.service.tqlkqltranslator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KQLField {
    /**
     * Space, quote and comparison characters are not in this set, so a match stops at the first of
     * them. For example, "priority = High" yields "priority".
     */
    public static final String REGULAR_FIELD_PATTERN = "[a-zA-Z0-9_)\\-*(@+?!]+";
    /**
     * Matches an opening double quote, one or more characters that are not quotes, and a closing
     * quote.
     */
    public static final String COMPOSED_FIELD_NAME_PATTERN = "\\\"{1}[^\\\"]+\\\"{1}";

    private String name;

    public KQLField(String kqlCondition) {
        name = extractFieldWithAliasFromCondition(kqlCondition);
    }

    private String extractFieldWithAliasFromCondition(String kqlCondition) {
        if (kqlCondition.startsWith("\"")) {
            return extractFieldWithPattern(kqlCondition, COMPOSED_FIELD_NAME_PATTERN);
        }
        return extractFieldWithPattern(kqlCondition, REGULAR_FIELD_PATTERN);
    }

    private String extractFieldWithPattern(String kqlCondition, String patternStr) {
        Pattern fieldPattern = Pattern.compile(patternStr);
        Matcher fieldMatcher = fieldPattern.matcher(kqlCondition);
        // find() takes the first match anywhere in the text and is not anchored to the start. If
        // nothing matches, the constructor throws a RuntimeException that includes the condition
        // text.
        if (fieldMatcher.find()) {
        	return fieldMatcher.group();
        }
        throw new RuntimeException("Error executing KQL: '" + kqlCondition + "'");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The regular pattern cannot match a quote, so after construction only names taken from quoted
     * conditions contain one.
     */
    public boolean isCustomField() {
        return name.contains("\"");
    }

    /**
     * Strips every double quote, so "\"Team\"" becomes "Team".
     */
    public String getCustomFieldName() {
        return getName().replaceAll("\"", "");
    }

    public boolean isFolder() {
        return name.startsWith("folder");
    }
}
