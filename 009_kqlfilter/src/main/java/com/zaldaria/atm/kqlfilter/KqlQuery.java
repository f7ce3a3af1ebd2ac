package com.zaldaria.atm.kqlfilter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A KQL query: statements of the form {@code field operator value} joined by AND, such as
 * {@code projectKey = "TM" AND status IN ("Draft", "Approved") AND estimatedTime > 3600}.
 * A quoted field name is a custom field. Values are quoted strings (dates among them), lists in
 * parentheses, numbers, true/false or NULL.
 * <p>
 * {@link #parse()} reads the statements, resolves custom fields and runs the statement
 * transformers; {@link #build(Object)} hands each statement to the field query builder of its
 * name.
 */
public class KqlQuery<T> {
    private static final String PROJECT_KEY_FIELD = "projectKey";
    private static final String CUSTOM_FIELD_PREFIX = "CUSTOM_FIELD_";
    /**
     * One list element: a quoted string, or a run of characters without whitespace, comma,
     * parentheses or quotes.
     */
    private static final String VALUE = "\"[^\"]*\"|[^\\s,()\"]+";
    /**
     * Group 1 is the field, 2 the operator, 3 the value. Two-character operators come before "=",
     * ">" and "<" so they match whole. IN and NOT IN must be followed by whitespace or "(". A list
     * needs at least one value, so "()" and "(\"a\",)" fail.
     */
    private static final Pattern STATEMENT = Pattern.compile(
            "\\s*(\"[^\"]+\"|\\w+)\\s*"
                    + "((?i:NOT\\s+IN|IN)(?=[\\s(])|!=|>=|<=|=|>|<|~)\\s*"
                    + "(\"[^\"]*\"|\\(\\s*(?:" + VALUE + ")(?:\\s*,\\s*(?:" + VALUE + "))*\\s*\\)|[^\\s()\"]+)\\s*");
    /**
     * Case-insensitive, so "and" also joins statements. The lookahead stops a word that only
     * starts with AND from being read as the keyword. Whitespace after AND is left for STATEMENT's
     * leading \s*.
     */
    private static final Pattern AND = Pattern.compile("(?i)AND(?=[\\s\"])");

    private final String rawQuery;
    private final List<KqlFieldQueryBuilder<T>> fieldQueryBuilders;
    private final KqlCustomFieldFinder customFieldFinder;
    private final List<KqlStatementTransformer> statementTransformers;
    private final List<KqlStatement> statements = new ArrayList<>();

    public KqlQuery(String rawQuery, List<KqlFieldQueryBuilder<T>> fieldQueryBuilders,
                    KqlCustomFieldFinder customFieldFinder, List<KqlStatementTransformer> statementTransformers) {
        this.rawQuery = rawQuery;
        this.fieldQueryBuilders = fieldQueryBuilders;
        this.customFieldFinder = customFieldFinder;
        this.statementTransformers = statementTransformers;
    }

    /**
     * Every statement is resolved before failing, so all values that were not found are reported
     * together as nested exceptions of one InvalidQueryException.
     */
    public KqlQuery<T> parse() {
        // Cleared so that a second call does not append the statements again.
        statements.clear();
        // Kept at the same index as statements, because a statement's field name no longer shows
        // its quotes: "\"Due date\"" reads back as "Due date".
        List<Boolean> quotedFieldNames = new ArrayList<>();
        readStatements(quotedFieldNames);
        // Runs before the loop so that every custom field lookup already sees the project filter.
        applyProjectKeyFilter();

        List<QueryValueNotFoundException> notFound = new ArrayList<>();
        for (int i = 0; i < statements.size(); i++) {
            KqlStatement statement = statements.get(i);
            try {
                // The transformer is looked up by the name of the statement as read, before it is
                // replaced.
                findCustomField(statement, quotedFieldNames.get(i));
                KqlStatementTransformer transformer = findTransformer(statement.getTransformedName());
                if (transformer != null) {
                    statements.set(i, transformer.transform(statement));
                }
            } catch (QueryValueNotFoundException e) {
                // Only value-not-found failures are collected; any other exception from a
                // transformer ends parse at once.
                notFound.add(e);
            }
        }
        if (!notFound.isEmpty()) {
            // The message names the whole query, and the nested exceptions name each missing value
            // in statement order.
            throw new InvalidQueryException("Invalid query: " + rawQuery, notFound);
        }
        return this;
    }

    public T build(T query) {
        T result = query;
        for (KqlStatement statement : statements) {
            // A custom field's builder follows from the operator and value, not from the field
            // name.
            String builderName = statement.isCustomField() ? customFieldBuilderName(statement) : statement.getTransformedName();
            KqlFieldQueryBuilder<T> builder = findBuilder(builderName);
            if (builder == null) {
                // Thrown here rather than in parse, so an unquoted name with no builder,
                // transformer or custom field gets through parse.
                throw new InvalidQueryException("Unrecognized field: " + statement.getFieldName());
            }
            result = builder.build(result, statement);
        }
        return result;
    }

    private void readStatements(List<Boolean> quotedFieldNames) {
        // A null or blank query fails here rather than as "Invalid query near".
        if (rawQuery == null || rawQuery.trim().isEmpty()) {
            throw new InvalidQueryException("The query is empty");
        }
        Matcher statementMatcher = STATEMENT.matcher(rawQuery);
        Matcher andMatcher = AND.matcher(rawQuery);
        int position = 0;
        while (true) {
            // Region plus lookingAt anchors each match at position, so no text between statements
            // is skipped.
            statementMatcher.region(position, rawQuery.length());
            if (!statementMatcher.lookingAt()) {
                throw new InvalidQueryException("Invalid query near: " + rawQuery.substring(position).trim());
            }
            String fieldName = statementMatcher.group(1);
            quotedFieldNames.add(fieldName.startsWith("\""));
            statements.add(new KqlStatement(fieldName, statementMatcher.group(2), "", statementMatcher.group(3)));
            position = statementMatcher.end();
            // STATEMENT consumes trailing whitespace, so reaching the end here means the query is
            // complete. A trailing AND fails on the next pass instead.
            if (position == rawQuery.length()) {
                return;
            }
            andMatcher.region(position, rawQuery.length());
            if (!andMatcher.lookingAt()) {
                throw new InvalidQueryException("Expected AND near: " + rawQuery.substring(position).trim());
            }
            position = andMatcher.end();
        }
    }

    /**
     * Custom fields are looked up within the project of a single projectKey statement, if any.
     */
    private void applyProjectKeyFilter() {
        for (KqlStatement statement : statements) {
            // The field name is matched exactly as typed. If several statements qualify, the last
            // one sets the filter. A list of several keys, or a null value, sets none.
            if (PROJECT_KEY_FIELD.equals(statement.getFieldName())) {
                List<String> projectKeys = statement.getValuesAsString();
                if (projectKeys.size() == 1 && projectKeys.get(0) != null) {
                    customFieldFinder.setProjectKeyFilter(projectKeys.get(0));
                }
            }
        }
    }

    /**
     * A quoted name is always a custom field and must exist; an unquoted name is a custom field
     * only when no builder or transformer has its name and a custom field of that name exists.
     */
    private void findCustomField(KqlStatement statement, boolean quotedFieldName) {
        String transformedName = statement.getTransformedName();
        // For an unquoted name, a builder or transformer takes precedence over a custom field of
        // the same name.
        if (!quotedFieldName && (findBuilder(transformedName) != null || findTransformer(transformedName) != null)) {
            return;
        }
        // Looked up by the name as typed, without quotes, not by the transformed name.
        List<Integer> customFieldIds = customFieldFinder.findCustomFieldIds(statement.getFieldName());
        if (!customFieldIds.isEmpty()) {
            statement.setCustomFieldIds(customFieldIds);
        } else if (quotedFieldName) {
            throw new QueryValueNotFoundException("Custom field not found: " + statement.getFieldName());
        }
    }

    /**
     * The custom field builder follows from the statement's form: a list for IN, a text search for
     * ~ or !~, a checkbox for true/false, a date or a number for such a value, and text otherwise.
     */
    private String customFieldBuilderName(KqlStatement statement) {
        String operator = statement.getOperator().toUpperCase();
        String value = statement.getRawValue().trim();
        // The order of the checks matters. "NOT IN" also ends with IN and goes to LIST. Only a
        // quoted value can be a date. An unquoted 2.5 goes to NUMBER_AND_DECIMAL; "\"Chrome\""
        // falls through to SINGLE_LINE_TEXT.
        if (operator.endsWith("IN")) {
            return CUSTOM_FIELD_PREFIX + "LIST";
        } else if (operator.endsWith("~")) {
            return CUSTOM_FIELD_PREFIX + "SINGLE_LINE_TEXT";
        } else if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
            return CUSTOM_FIELD_PREFIX + "CHECKBOX";
        } else if (statement.valueIsQuoted() && KqlUtils.isDateValue(statement.getValueAsString())) {
            return CUSTOM_FIELD_PREFIX + "DATE";
        } else if (KqlUtils.isNumberValue(value)) {
            return CUSTOM_FIELD_PREFIX + "NUMBER_AND_DECIMAL";
        }
        return CUSTOM_FIELD_PREFIX + "SINGLE_LINE_TEXT";
    }

    private KqlFieldQueryBuilder<T> findBuilder(String name) {
        // With duplicate names, the first builder in the list wins.
        return fieldQueryBuilders.stream().filter(builder -> builder.getName().equals(name)).findFirst().orElse(null);
    }

    private KqlStatementTransformer findTransformer(String name) {
        return statementTransformers.stream().filter(transformer -> transformer.getName().equals(name)).findFirst().orElse(null);
    }
}
