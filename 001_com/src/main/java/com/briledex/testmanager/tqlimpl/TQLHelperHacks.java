/*
 * Static helpers that parse a TQL string only to read the project keys or Jira project ids from
 * the parse result.
 */
package com.briledex.testmanager.tqlimpl;

import com.zaldaria.tm4j.tql.parser.TQLParser;
import com.zaldaria.tm4j.tql.parser.TQLParserResult;

import java.util.List;

public class TQLHelperHacks {

    @Deprecated
    public static List<String> extractProjectKeys(String tqlString) {
        // The parser is built with null for both constructor arguments, and only the project
        // fields of its result are read.
        TQLParser parser = new TQLParser(null, null);
        TQLParserResult result = parser.parse(tqlString);
        return result.getProjectKeys();
    }

    @Deprecated
    public static List<Long> extractProjectIds(String tqlString) {
        TQLParser parser = new TQLParser(null, null);
        TQLParserResult result = parser.parse(tqlString);
        return result.getJiraProjectIds();
    }
}
