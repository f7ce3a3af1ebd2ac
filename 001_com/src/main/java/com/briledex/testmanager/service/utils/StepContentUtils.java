package com.briledex.testmanager.service.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class StepContentUtils {

    /**
     * Wraps each {name} not already preceded by ">" and followed by "</span>", so content that was
     * already wrapped is left unchanged.
     */
    public static String insertAtWhoSpanTagInContent(String content) {
        if (content == null){
            return null;
        }

        String newContent = content;
        Pattern pattern = Pattern.compile("(?<!>)\\{[^\\{\\}]+\\}(?!<\\/span>)");
        Matcher matcher = pattern.matcher(content);

        while (matcher.find()){
            String matchedContent = matcher.group();
            // replace swaps every occurrence of the matched text, so a placeholder that appears
            // twice is wrapped on its first match and again on each later match of the same text.
            newContent = newContent.replace(matchedContent, String.format("<span class=\"atwho-inserted\">%s</span>", matchedContent));
        }

        return newContent;
    }

    /**
     * Returns names without braces, in order of appearance and with duplicates; "{a} {b}" gives
     * "a" and "b". Nested braces never match.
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
