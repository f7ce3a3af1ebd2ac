package com.zaldaria.tm4j.common.constant;

/**
 * Holds the pattern of variable placeholders in test step text,
 * written as {example}.
 */
public class StepVariable {

    // Matches a pair of braces enclosing one or more characters other than braces
    public static final String STEP_VARIABLE_REGEX = "\\{[^\\{\\}]+\\}";
}
