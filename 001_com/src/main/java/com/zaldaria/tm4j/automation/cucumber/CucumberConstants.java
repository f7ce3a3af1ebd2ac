/*
 * Holds the tag prefix that marks a scenario's test case key and the lower-case step status
 * strings.
 */
package com.zaldaria.tm4j.automation.cucumber;

public class CucumberConstants {

    public static final String TEST_CASE_KEY = "@TestCaseKey";

    public static final String FAILED = "failed";
    public static final String PASSED = "passed";
    public static final String UNDEFINED = "undefined";

}
