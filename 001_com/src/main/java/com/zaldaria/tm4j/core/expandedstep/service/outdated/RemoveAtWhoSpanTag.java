/*
 * Replaces each span element with class atwho-inserted by its inner text, leaving other markup as
 * it is; null or blank input returns an empty string.
 */
package com.zaldaria.tm4j.core.expandedstep.service.outdated;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

class RemoveAtWhoSpanTag {
  static String removeAtWhoSpanTag(String content) {
    if(StringUtils.isBlank(content)) return "";

    String newContent = content;

    Matcher atWhoSpanTagMatcher = Pattern.compile("<span\\s+[^>]*class=\\\"atwho-inserted\\\"\\s*[^>]*>[^<][^\\/]+<\\/span>").matcher(content);
    while (atWhoSpanTagMatcher.find()) {
      String atWhoSpanTag = atWhoSpanTagMatcher.group();
      Matcher tagContentMatcher = Pattern.compile(">.+<\\/span").matcher(atWhoSpanTag);
      if(tagContentMatcher.find()) {
        // Drops the leading > and the trailing </span, so <span class="atwho-inserted"
        // id="x">@user</span> becomes @user; every copy of that tag in the text is replaced.
        String value = tagContentMatcher.group().replaceFirst(">", "").replace("</span", "");
        newContent = newContent.replace(atWhoSpanTag, value);
      }
    }

    return newContent;
  }
}
