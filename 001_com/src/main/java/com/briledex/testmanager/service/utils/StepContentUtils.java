/*
 * Finds {name} placeholders in step text, either wrapping each one in an atwho-inserted span for
 * display or extracting the bare names from inside the braces.
 */
package com.briledex.testmanager.service.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class StepContentUtils {

    /**
     * Skips a placeholder that directly follows '>' or directly precedes '</span>', so an already
     * wrapped placeholder stays as it is; "Use {user}" becomes "Use <span
     * class="atwho-inserted">{user}</span>". Null content gives null.
     */
    public static String insertAtWhoSpanTagInContent(String content) {
        if (content == null){
            return null;
        }

        StringBuffer newContent = new StringBuffer();
        Pattern pattern = Pattern.compile("(?<!>)\\{[^\\{\\}]+\\}(?!<\\/span>)");
        Matcher matcher = pattern.matcher(content);

        while (matcher.find()){
            String matchedContent = matcher.group();
            // each match is wrapped in place, so a placeholder that appears twice is wrapped
            // once per occurrence and already wrapped occurrences are left as they are.
            matcher.appendReplacement(newContent, Matcher.quoteReplacement(String.format("<span class=\"atwho-inserted\">%s</span>", matchedContent)));
        }
        matcher.appendTail(newContent);

        return newContent.toString();
    }

    /**
     * Returns the names in order of appearance with duplicates kept, and an empty list for null or
     * empty content; "{a} and {b} {a}" gives [a, b, a].
     */
    public static List<String> extractVariableNamesFromContent(String content) {
        if (StringUtils.isEmpty(content)) {
            return new ArrayList<>();
        }

        Pattern pattern = Pattern.compile("\\{[^\\{\\}]+\\}");
        Matcher matcher = pattern.matcher(content);
        List<String> variableNames = new ArrayList<>();
        while (matcher.find()){
            variableNames.add(matcher.group());
        }
        return variableNames.stream()
                .map(variableName -> variableName.replaceAll("(\\{|\\})", ""))
                .collect(Collectors.toList());
    }
}
