package com.briledex.testmanager.service.tqlkqltranslator;

import com.zaldaria.atm.kqlfilter.InvalidQueryException;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One KQL condition, {@code field operator value}, read from its text, e.g.
 * {@code status IN ("Draft", "Approved")}.
 */
public class KQLCondition {
    /**
     * NOT IN is tried before IN, and two-character operators before "=", ">" and "<". IN must be
     * followed by a space or "(" so a word like INx is not read as IN. The value is matched lazily
     * so trailing spaces are dropped; DOTALL lets it span lines.
     */
    private static final Pattern OPERATOR_AND_VALUE = Pattern.compile(
            "\\s*((?i:NOT\\s+IN|IN)(?=[\\s(])|!=|>=|<=|=|>|<|~)\\s*(.+?)\\s*", Pattern.DOTALL);

    private final KQLField field;
    private final Operator operator;
    private final KQLValue value;

    public KQLCondition(String condition) {
        String trimmedCondition = condition.trim();
        field = new KQLField(trimmedCondition);
        // Everything after the first occurrence of the field's name in the text: "status IN (1)"
        // leaves " IN (1)".
        String operatorAndValue = trimmedCondition.substring(trimmedCondition.indexOf(field.getName()) + field.getName().length());
        Matcher matcher = OPERATOR_AND_VALUE.matcher(operatorAndValue);
        if (!matcher.matches()) {
            throw new InvalidQueryException("Invalid condition: " + trimmedCondition);
        }
        // Case and spacing of IN and NOT IN are normalised by fromToken.
        operator = Operator.fromToken(matcher.group(1));
        value = new KQLValue(matcher.group(2));
    }

    public KQLField getField() {
        return field;
    }

    public Operator getOperator() {
        return operator;
    }

    public KQLValue getValue() {
        return value;
    }

    /**
     * The KQL operators; toString gives the operator as written in KQL, e.g. "NOT IN".
     */
    public enum Operator {
        EQ("="),
        NE("!="),
        GT(">"),
        GTE(">="),
        LT("<"),
        LTE("<="),
        IN("IN"),
        NOT_IN("NOT IN"),
        LIKE("~");

        private final String token;

        Operator(String token) {
            this.token = token;
        }

        /**
         * "in" and "not  in" are read as IN and NOT IN: case and spacing of the words do not
         * count.
         */
        static Operator fromToken(String token) {
            String normalizedToken = token.trim().toUpperCase().replaceAll("\\s+", " ");
            return Arrays.stream(values())
                    .filter(operator -> operator.token.equals(normalizedToken))
                    .findFirst()
                    .orElseThrow(() -> new InvalidQueryException("Unknown operator: " + token));
        }

        /**
         * "~" searches for values containing the given text.
         */
        public boolean isLike() {
            return this == LIKE;
        }

        @Override
        public String toString() {
            return token;
        }
    }
}
