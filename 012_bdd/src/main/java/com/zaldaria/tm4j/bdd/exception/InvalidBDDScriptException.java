package com.zaldaria.tm4j.bdd.exception;

/**
 * Checked failure for a BDD script that cannot be turned into a valid feature file.
 */
public class InvalidBDDScriptException extends Exception {

    public InvalidBDDScriptException(String testCaseName, String testCaseKey, String content, String message) {
        // The message names the test case and the reason, then gives the whole script on the next
        // line.
        super(String.format("Invalid BDD script of test case %s [%s]: %s%n%s", testCaseName, testCaseKey, message, content));
    }

    public InvalidBDDScriptException(String featureContent, String message) {
        super(String.format("Invalid BDD feature content: %s%n%s", message, featureContent));
    }
}
