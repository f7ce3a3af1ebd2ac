/*
 * Substitutes {name} placeholders in step HTML with values from a test data row or a parameter
 * list. Each public entry point passes a lookup function to replaceContentVarsByValues, which
 * rewrites only placeholders whose lookup returns non-null. Names are trimmed before lookup, and
 * null content comes back as null.
 */
package com.zaldaria.tm4j.core.expandedstep.decorator;

import com.briledex.testmanager.model.activeobjects.TestDataEntity;
import com.briledex.testmanager.service.utils.TestDataUtils;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;

public class StepVarReplacement {

    /**
     * Placeholders are found by scanning the original content, while replacements build up in
     * newContent, so text inserted by one substitution is never rescanned.
     */
    static String replaceContentVarsByValues(final String content,
            Function<String, String> extractValue) {
        String newContent = content;
        // Matches a brace pair holding at least one character and no braces, so in "{{a}}" only
        // "{a}" matches.
        final Pattern pattern = Pattern.compile("\\{[^\\{\\}]+\\}");
        final Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            String fieldName = extractFieldName(matcher);
            String value = extractValue.apply(fieldName);
            if (value != null) {
                newContent = replaceVarByValue(newContent, fieldName, value);
            }
        }
        return newContent;
    }

    // Replaces ">{name}<" with the escaped value and marks the enclosing tag with the parameter name
    private static String replaceVarByValue(String newContent, String fieldName, String value) {
        final String regexParamName = Matcher.quoteReplacement(fieldName);
        final String paramName = Matcher.quoteReplacement(StringEscapeUtils.escapeHtml(fieldName.trim()));
        // For "<td>{ user }</td>" with value "a&b" this yields "<td title="user"
        // data-test-param-name="user">a&amp;b</td>"; quoteReplacement keeps any $ or \ in the
        // value literal for replaceAll.
        final String replacement =
                " title=\"" + paramName + "\" data-test-param-name=\"" + paramName + "\">"
                        + Matcher.quoteReplacement(StringEscapeUtils.escapeHtml(value)) + "<";
        // Only a placeholder forming the whole text between a '>' and the next '<' is replaced;
        // replaceAll rewrites every such occurrence at once.
        final String replacementRegex = Pattern.quote(">{" + regexParamName + "}<");
        return newContent.replaceAll(replacementRegex, replacement);
    }

    private static String extractFieldName(Matcher matcher) {
        return matcher.group().replace("{", "").replace("}", "");
    }

    public static String replaceVarsByTestData(String content, final TestDataEntity testData) {
        if (content == null) {
            return null;
        }
        if (testData != null) {
            return replaceContentVarsByValues(content, fieldName -> {
                // The row is formatted again for each placeholder found, and only names present as
                // keys after trimming get a value.
                Map<String, Object> formattedTestData = TestDataUtils.formatTestData(testData);
                return (formattedTestData.containsKey(fieldName.trim()) ?
                        extractValueFromTestData(formattedTestData, fieldName) : null);
            });
        }
        return content;
    }

    public static String replaceVarsByParameters(String content, final List<ParameterDecorator> parameters) {
        if (content == null) {
            return null;
        }
        if (parameters != null && !parameters.isEmpty()) {
            return replaceContentVarsByValues(content, fieldName -> {
                Optional<ParameterDecorator> parameter = parameters.stream()
                        .filter(p -> p.getName().equals(fieldName.trim())).findFirst();
                if (parameter.isPresent()) {
                    return parameter.get().getValue();
                }
                return null;
            });
        }
        return content;
    }

    private static String extractValueFromTestData(Map<String, Object> param,
            String fieldName) {
        // Each formatted entry is read as a map, and the string form of its "value" entry becomes
        // the replacement.
        Map value = ((Map) param.get(fieldName.trim()));
        return value.get("value").toString();
    }

}
