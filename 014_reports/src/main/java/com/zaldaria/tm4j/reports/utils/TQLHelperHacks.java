/*
 * Both methods build a fresh parser with two null arguments, parse the TQL string, and return one
 * list from the parse result: the project keys or the Jira project ids.
 */
package com.zaldaria.tm4j.reports.utils;

import com.zaldaria.tm4j.tql.parser.TQLParser;
import com.zaldaria.tm4j.tql.parser.TQLParserResult;

import java.util.List;

/**
 * TQL String Helpers
 */
public class TQLHelperHacks {

  @Deprecated
  public static List<String> extractProjectKeys(String tqlString) {
    TQLParser parser = new TQLParser(null, null); // Hacky way to parse queries
    TQLParserResult result = parser.parse(tqlString);
    return result.getProjectKeys();
  }

  @Deprecated
  public static List<Long> extractProjectIds(String tqlString) {
    TQLParser parser = new TQLParser(null, null); // Hacky way to parse queries
    TQLParserResult result = parser.parse(tqlString);
    return result.getJiraProjectIds();
  }

}
