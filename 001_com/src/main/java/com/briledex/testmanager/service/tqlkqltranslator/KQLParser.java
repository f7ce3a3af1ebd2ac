package com.briledex.testmanager.service.tqlkqltranslator;

import com.zaldaria.atm.kqlfilter.InvalidQueryException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a KQL query into its conditions. A query is conditions of the form
 * {@code field operator value} joined by AND, such as
 * {@code projectKey = "TM" AND status IN ("Draft", "Approved") AND estimatedTime > 3600}; a quoted
 * field name is a custom field, and a value is a quoted string, a list in parentheses or a bare
 * word (number, true/false, NULL).
 */
public class KQLParser {
    /**
     * A list item is a quoted string or a bare word without spaces, commas, parentheses or quotes.
     */
    private static final String VALUE = "\"[^\"]*\"|[^\\s,()\"]+";
    /**
     * Group 1 is the condition without its surrounding spaces. A quoted field name must not be
     * empty, and the value is a quoted string, a parenthesised list or a bare word.
     */
    private static final Pattern CONDITION = Pattern.compile(
            "\\s*((?:\"[^\"]+\"|\\w+)\\s*"
                    + "(?:(?i:NOT\\s+IN|IN)(?=[\\s(])|!=|>=|<=|=|>|<|~)\\s*"
                    + "(?:\"[^\"]*\"|\\(\\s*(?:" + VALUE + ")(?:\\s*,\\s*(?:" + VALUE + "))*\\s*\\)|[^\\s()\"]+))\\s*");
    /**
     * Case-insensitive. AND must be followed by a space or a quote, so ANDx is not taken as AND.
     */
    private static final Pattern AND = Pattern.compile("(?i)AND(?=[\\s\"])");

    /**
     * The conditions in the order they are written. A query that is not a list of conditions
     * joined by AND throws InvalidQueryException.
     */
    public List<KQLCondition> parse(String kql) {
        List<KQLCondition> conditions = new ArrayList<>();
        Matcher conditionMatcher = CONDITION.matcher(kql);
        Matcher andMatcher = AND.matcher(kql);
        // Each condition must start exactly where the previous AND ended, since lookingAt anchors
        // at the region start and no text is skipped. An empty or blank query, or one ending in
        // AND, throws.
        int position = 0;
        while (true) {
            conditionMatcher.region(position, kql.length());
            if (!conditionMatcher.lookingAt()) {
                throw new InvalidQueryException("Invalid query near: " + kql.substring(position).trim());
            }
            conditions.add(new KQLCondition(conditionMatcher.group(1)));
            position = conditionMatcher.end();
            // Trailing spaces are already consumed by the condition pattern, so the end is reached
            // right after the last condition.
            if (position == kql.length()) {
                return conditions;
            }
            andMatcher.region(position, kql.length());
            if (!andMatcher.lookingAt()) {
                throw new InvalidQueryException("Expected AND near: " + kql.substring(position).trim());
            }
            position = andMatcher.end();
        }
    }
}
