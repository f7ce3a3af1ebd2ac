package com.zaldaria.tm4j.common.constant;

/**
 * Where the steps of an execution came from.
 */
public class TestExecutionStep {
    public enum SourceType {
        STEP_BY_STEP,
        PLAIN_TEXT,
        /**
         * Source type of a test step that has been created from an imported BDD script.
         */
        BDD,
    }
}
