/*
 * Test script formats, each with a short name that serves as its lookup key instead of the
 * constant name.
 */
package com.zaldaria.atm.cloud.database.enums;

public enum TestScriptType {
    PLAIN_TEXT("plain"),
    STEP_BY_STEP("steps"),
    BDD("bdd");

    private final String shortName;

    TestScriptType(String shortName) {
        this.shortName = shortName;
    }

    /**
     * The match on the short name is exact. For example, "steps" gives STEP_BY_STEP, while
     * "STEP_BY_STEP" or null throws InvalidEnumException.
     */
    public static TestScriptType getTypeByShortName(String shortName) {
        for (TestScriptType testScriptType : TestScriptType.values()) {
            if (testScriptType.getShortName().equals(shortName)) {
                return testScriptType;
            }
        }

        throw new InvalidEnumException(String.format("Not a valid test script type: %s", shortName));
    }

    public String getShortName() {
        return shortName;
    }
}
