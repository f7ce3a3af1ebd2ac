/*
 * Validates a BDD script by building its feature text and discarding it; any violation surfaces as
 * InvalidBDDScriptException, and the short form supplies a placeholder key and name.
 */
package com.zaldaria.tm4j.bdd;

import com.zaldaria.tm4j.bdd.exception.InvalidBDDScriptException;

public class BDDTestScriptValidator {

    public static void validate(String content) throws InvalidBDDScriptException {
        validate(content, "MOCK-T1", "Mock BDD Test Case");
    }

    public static void validate(String content, String testCaseKey, String testCaseName) throws InvalidBDDScriptException {
        FeatureFileContentBuilder.build(content, testCaseKey, testCaseName);
    }
}
