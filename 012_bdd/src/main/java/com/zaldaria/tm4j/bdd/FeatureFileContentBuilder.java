/*
 * Wraps a bare list of Gherkin steps into a one-scenario feature tagged with the test case key,
 * after checking the script. build runs its steps in order: reject null, reject lines that start
 * with feature-level keywords, run the dialect check, assemble the text, then, for non-blank
 * scripts, require the assembled feature to parse as English Gherkin with one stepped scenario.
 * The string constants are shared by the checks and the assembly, and each failure is an
 * InvalidBDDScriptException carrying name, key and script.
 */
package com.zaldaria.tm4j.bdd;

import com.zaldaria.tm4j.bdd.exception.InvalidBDDScriptException;
import com.zaldaria.tm4j.bdd.model.BDDTestCase;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class FeatureFileContentBuilder {

    private static final String INDENT = "    ";
    private static final String LINE_BREAK = "\n";
    private static final String SPACE = " ";
    private static final String FEATURE_KEYWORD = "Feature:";
    private static final String TEST_CASE_KEY_TAG = "@TestCaseKey=";
    private static final String BACKGROUND_KEYWORD = "Background:";
    private static final String SCENARIO_KEYWORD = "Scenario:";
    private static final String SCENARIO_OUTLINE_KEYWORD = "Scenario Outline:";
    private static final String EXAMPLES_KEYWORD = "Examples:";
    /**
     * The script may hold only steps and Examples because the builder writes its own Feature and
     * Scenario lines; Examples is not listed since it only switches the header to Scenario
     * Outline.
     */
    private static final List<String> NOT_ALLOWED_KEYWORDS = Arrays
        .asList(FEATURE_KEYWORD, BACKGROUND_KEYWORD, SCENARIO_KEYWORD, SCENARIO_OUTLINE_KEYWORD);

    /**
     * An absent script becomes null here and is then rejected by the null check instead of being
     * built.
     */
    public static String build(BDDTestCase bddTestCase) throws InvalidBDDScriptException {
        return build(
            bddTestCase.testScript().orElse(null),
            bddTestCase.key(),
            bddTestCase.name()
        );
    }

    public static String build(String bddScriptText, String testCaseKey, String testCaseName) throws InvalidBDDScriptException {
        isNotNull(testCaseName, testCaseKey, bddScriptText);
        isNotUsingNotAllowedKeywords(testCaseName, testCaseKey, bddScriptText);
        isNotValidForAnyGherkinDialects(testCaseName, testCaseKey, bddScriptText);

        String featureContent = buildFeatureContent(testCaseName, testCaseKey, bddScriptText);

        // A blank script is returned with only the header lines, since a scenario without steps
        // could never pass the English check.
        if (!bddScriptText.trim().isEmpty()) {
            isValidForEnglishGherkinDialect(testCaseName, testCaseKey, featureContent);
        }

        return featureContent;
    }

    private static void isNotUsingNotAllowedKeywords(String testCaseName,
        String testCaseKey, String content) throws InvalidBDDScriptException {
        // Lines are trimmed before matching, so an indented '  Scenario: x' is refused too, while
        // a keyword later in a line, as in 'Given Scenario: x', is not.
        for (String line : content.split(LINE_BREAK)) {
            if (checkLineForNotAllowedKeyword(line.trim())) {
                throw new InvalidBDDScriptException(testCaseName,
                    testCaseKey, content, "It is not using allowed keywords");
            }
        }
    }

    private static boolean checkLineForNotAllowedKeyword(String line) {
        return NOT_ALLOWED_KEYWORDS.stream().anyMatch(line::startsWith);
    }

    private static void isNotValidForAnyGherkinDialects(String testCaseName, String testCaseKey, String content)
        throws InvalidBDDScriptException {
        Boolean isValid = GherkinValidator.isValidForAtLeastOneDialect(content);
        if (isValid) {
            throw new InvalidBDDScriptException(testCaseName,
                testCaseKey, content, "It is not valid for any Gherkin dialects");
        }
    }

    private static void isNotNull(String testCaseName, String testCaseKey, String bddScriptText)
        throws InvalidBDDScriptException {
        if (bddScriptText == null) {
            throw new InvalidBDDScriptException(testCaseName, testCaseKey,
                null, "Test Script is null");
        }
    }

    private static void isValidForEnglishGherkinDialect(String testCaseName,
        String testCaseKey, String content) throws InvalidBDDScriptException {
        Boolean isValid = GherkinValidator.isValidForEnglishDialect(content);
        if (!isValid) {
            throw new InvalidBDDScriptException(testCaseName, testCaseKey,
                content, "It is not valid for English Gherkin dialect");
        }
    }

    private static String buildFeatureContent(String testCaseName, String testCaseKey, String bddScriptText) {
        return buildFeatureKeywordLine(testCaseName) +
            buildTestCaseKeyTagLine(testCaseKey) +
            buildScenarioKeywordLine(testCaseName, bddScriptText) +
            buildTwoIndentsLine() +
            buildBddScriptText(bddScriptText);
    }

    private static String buildFeatureKeywordLine(String testCaseName) {
        return FEATURE_KEYWORD + SPACE + testCaseName + LINE_BREAK;
    }

    private static String buildTestCaseKeyTagLine(String testCaseKey) {
        return INDENT + TEST_CASE_KEY_TAG + testCaseKey + LINE_BREAK;
    }

    private static String buildScenarioKeywordLine(String testCaseName, String bddScriptText) {
        if (hasExamplesSection(bddScriptText)) {
            return INDENT + SCENARIO_OUTLINE_KEYWORD + SPACE + testCaseName + LINE_BREAK;
        } else {
            return INDENT + SCENARIO_KEYWORD + SPACE + testCaseName + LINE_BREAK;
        }
    }

    private static boolean hasExamplesSection(String bddScriptText) {
        // An Examples line anywhere in the script, at any indentation, turns the header into
        // Scenario Outline.
        return Arrays.stream(bddScriptText.split(LINE_BREAK))
            .anyMatch(l -> l.trim().startsWith(EXAMPLES_KEYWORD));
    }

    private static String buildTwoIndentsLine() {
        return INDENT + INDENT + LINE_BREAK;
    }

    private static String buildBddScriptText(String bddScriptText) {
        // String.split drops trailing empty strings, so trailing line breaks in the script are
        // lost; every remaining line, blank ones included, gets eight spaces.
        return Arrays.stream(bddScriptText.split(LINE_BREAK))
            .map(l -> INDENT + INDENT + l)
            .collect(Collectors.joining(LINE_BREAK));
    }

}
