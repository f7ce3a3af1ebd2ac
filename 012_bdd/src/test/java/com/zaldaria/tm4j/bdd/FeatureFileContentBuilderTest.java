/*
 * Checks FeatureFileContentBuilder.build on both its inputs, a raw script with key and name, and a
 * BDDTestCase. It pins the exact feature layout, the switch to Scenario Outline when Examples are
 * present, and the scripts it rejects.
 */
package com.zaldaria.tm4j.bdd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zaldaria.tm4j.bdd.exception.InvalidBDDScriptException;
import com.zaldaria.tm4j.bdd.model.ImmutableBDDTestCase;

import org.junit.jupiter.api.Test;

class FeatureFileContentBuilderTest {

    @Test
    void buildsFeatureFileFromBddScript() throws InvalidBDDScriptException {
        String feature = FeatureFileContentBuilder.build("Given I am on the login page\nWhen I log in\nThen I see my dashboard",
            "DEMO-T1", "Login");

        // Expected layout: Feature and Scenario lines carry the name, the key tag is indented four
        // spaces, an eight-space line follows the Scenario line, each script line is indented
        // eight spaces, and there is no trailing newline.
        assertEquals("Feature: Login\n"
            + "    @TestCaseKey=DEMO-T1\n"
            + "    Scenario: Login\n"
            + "        \n"
            + "        Given I am on the login page\n"
            + "        When I log in\n"
            + "        Then I see my dashboard", feature);
    }

    @Test
    void scriptWithExamplesBecomesScenarioOutline() throws InvalidBDDScriptException {
        // An Examples: line in the script is enough to turn the header into Scenario Outline.
        String feature = FeatureFileContentBuilder.build("Given I have <n> items\nExamples:\n| n |\n| 1 |", "DEMO-T2", "Cart");

        assertTrue(feature.contains("    Scenario Outline: Cart\n"));
    }

    @Test
    void rejectsScriptWithForbiddenKeyword() {
        // Background is rejected even when preceded by spaces.
        assertThrows(InvalidBDDScriptException.class,
            () -> FeatureFileContentBuilder.build("  Background:\nGiven a user", "DEMO-T3", "Login"));
    }

    @Test
    void rejectsCompleteFeatureWrittenInAnotherDialect() {
        // A full feature using another Gherkin dialect's keywords is rejected, not passed through.
        assertThrows(InvalidBDDScriptException.class,
            () -> FeatureFileContentBuilder.build("Funcionalidade: Login\nCenário: Entrar\nDado um utilizador", "DEMO-T4", "Login"));
    }

    @Test
    void rejectsTextThatIsNotGherkinSteps() {
        // Text without any step keyword is rejected.
        assertThrows(InvalidBDDScriptException.class,
            () -> FeatureFileContentBuilder.build("open the page and log in", "DEMO-T5", "Login"));
    }

    @Test
    void rejectsTestCaseWithoutScript() {
        // The builder never sets testScript, so the Optional is empty and the test case is
        // rejected.
        assertThrows(InvalidBDDScriptException.class,
            () -> FeatureFileContentBuilder.build(ImmutableBDDTestCase.builder().key("DEMO-T6").name("Login").build()));
    }

    @Test
    void blankScriptGetsHeaderOnly() throws InvalidBDDScriptException {
        // A blank script still gets the full header, and its single empty line becomes eight
        // spaces.
        assertEquals("Feature: Login\n    @TestCaseKey=DEMO-T7\n    Scenario: Login\n        \n        ",
            FeatureFileContentBuilder.build("", "DEMO-T7", "Login"));
    }
}
