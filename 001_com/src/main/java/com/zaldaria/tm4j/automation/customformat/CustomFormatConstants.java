/*
 * Capitalized status words used by the custom format, which the Cucumber model compares against
 * exactly.
 */
package com.zaldaria.tm4j.automation.customformat;

public class CustomFormatConstants {

    public static final String FAILED = "Failed";
    public static final String PASSED = "Passed";
    public static final String BLOCKED = "Blocked";

}
