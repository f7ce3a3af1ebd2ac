/*
 * Rewrites atwho-inserted span tags in HTML text into var tags. The test step form turns a span
 * around {DataSet.Column1} into <var>DataSet.Column1</var>, dropping the braces. The execution
 * step form keeps the span's whole inner text and then converts word joiner entities. Blank input
 * gives null, not an empty string.
 */
package com.zaldaria.tm4j.migration.export;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
Full tag reference from Zephyr Scale
<span class="atwho-inserted" data-atwho-at-query="@" data-atwho-text-query="" data-atwho-event-ref="null" data-atwho-cur-search-id="0">{DataSet.Column1}</span>
 */

class ReplaceAtWhoSpanTag {
    /**
     * Finds candidate spans. Their inner text must have at least two characters, must not start
     * with < and must contain no /; spans that fail this are left untouched.
     */
    private static final Pattern AT_WHO_SPAN_TAG_PATTERN = Pattern.compile("<span\\s+[^>]*class=\"atwho-inserted\"\\s*[^>]*>[^<][^/]+</span>");
    private static final Pattern TEST_STEP_AT_WHO_CONTENT_PATTERN = Pattern.compile("(<span\\s+[^>]*class=\"atwho-inserted\"\\s*[^>]*>\\{)(.*?)(}</span>)");
    private static final Pattern TEST_EXECUTION_STEP_AT_WHO_CONTENT_PATTERN = Pattern.compile("(<span\\s+[^>]*class=\"atwho-inserted\"\\s*[^>]*>)(.*?)(</span>)");
    private static final String WORD_JOINER_TEXT_REPRESENTATION = "&#8288";
    private static final String NON_BREAKING_SPACE_TEXT_REPRESENTATION = "&nbsp";
    private static final char WORD_JOINER_UNICODE = '\u2060';

    public static String replaceTestStepAtWhoTagsWithCloudTag(String content) {
        return replaceAtWhoTagsWithCloudTags(content, TEST_STEP_AT_WHO_CONTENT_PATTERN);
    }

    public static String replaceTestExecutionStepAtWhoTagsWithCloudTagAndFixWordJoiners(String content) {
        return fixWordJoiners(replaceAtWhoTagsWithCloudTags(content, TEST_EXECUTION_STEP_AT_WHO_CONTENT_PATTERN));
    }

    private static String replaceAtWhoTagsWithCloudTags(String content, Pattern atWhoTagContentPattern) {
        if (StringUtils.isBlank(content)) {
            return null;
        }

        String newContent = content;
        Matcher atWhoSpanTagMatcher = AT_WHO_SPAN_TAG_PATTERN.matcher(content);
        // Each matched span is rewritten by the given inner pattern. If that pattern does not
        // match, as with a test step span without braces, replaceAll returns the tag unchanged.
        // String.replace swaps every identical copy of the tag at once, so a repeat found later
        // only does a no-op replace.
        while (atWhoSpanTagMatcher.find()) {
            String atWhoSpanTag = atWhoSpanTagMatcher.group();
            Matcher tagContentMatcher = atWhoTagContentPattern.matcher(atWhoSpanTag);
            String newTag = tagContentMatcher.replaceAll("<var>$2</var>");
            newContent = newContent.replace(atWhoSpanTag, newTag);
        }
        return newContent;
    }

    private static String fixWordJoiners(String content) {
        if (StringUtils.isBlank(content)) {
            return null;
        }

        // The pattern has no trailing semicolon, so &#8288; becomes the word joiner followed by
        // &nbsp; with the original semicolon kept.
        return content.replaceAll(WORD_JOINER_TEXT_REPRESENTATION, Matcher.quoteReplacement(WORD_JOINER_UNICODE + NON_BREAKING_SPACE_TEXT_REPRESENTATION));
    }
}
