/*
 * Checks ScenarioOutlineStepsParser.getScenariosFromBddScript, which returns one script per
 * Examples row, or one script when there are none.
 */
package com.zaldaria.tm4j.bdd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class ScenarioOutlineStepsParserTest {

    @Test
    void expandsScenarioOutlineIntoOneScenarioPerExample() {
        // Each Examples row yields one scenario with <n> and <price> replaced; the blank line
        // between steps is kept.
        String script = "Given I have <n> items\n\nThen I pay <price>\nExamples:\n| n | price |\n| 1 | 10 |\n| 3 | 30 |";

        assertEquals(Arrays.asList("Given I have 1 items\n\nThen I pay 10", "Given I have 3 items\n\nThen I pay 30"),
            ScenarioOutlineStepsParser.getScenariosFromBddScript(script));
    }

    @Test
    void keepsDataTablesAndDocStringsOfSteps() {
        String script = "Given the users\n| name | role |\n| ann | admin |\nWhen I send\n\"\"\"\nhello\n\"\"\"\nThen it is sent";

        // Table rows gain a leading tab and each doc string delimiter gains two leading spaces,
        // the opening one also two trailing spaces; the doc string's content is left as it is.
        assertEquals(Collections.singletonList(
                "Given the users\n\t| name | role |\n\t| ann | admin |\nWhen I send\n  \"\"\"  \nhello\n  \"\"\"\nThen it is sent"),
            ScenarioOutlineStepsParser.getScenariosFromBddScript(script));
    }

    @Test
    void stepSpanningMoreLinesThanItsSourceFallsBackToPlainJoin() {
        // The Java escape gives the script a backslash-n, which becomes a real line break after
        // substitution, so the step outgrows its one source line and the steps are simply joined
        // by newlines.
        String script = "Given I type <text>\nThen it is saved\nExamples:\n| text |\n| a\\nb |";

        assertEquals(Collections.singletonList("Given I type a\nb\nThen it is saved"),
            ScenarioOutlineStepsParser.getScenariosFromBddScript(script));
    }

    @Test
    void invalidScriptIsReturnedUnchanged() {
        String script = "Scenario: other\nGiven a user";

        // A Scenario header makes the script invalid, and it comes back unchanged as the only
        // element.
        assertEquals(Collections.singletonList(script), ScenarioOutlineStepsParser.getScenariosFromBddScript(script));
    }

    @Test
    void blankScriptGivesOneEmptyScenario() {
        // A blank script gives one empty scenario, not an empty list.
        assertEquals(Collections.singletonList(""), ScenarioOutlineStepsParser.getScenariosFromBddScript("  "));
    }
}
