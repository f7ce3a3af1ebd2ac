/*
 * Names of the default option values, each of which carries a human-readable label.
 */
package com.zaldaria.atm.cloud.database.enums;

public enum DefaultOptionValueName {
    NOT_EXECUTED("Not Executed"),
    IN_PROGRESS("In Progress"),
    PASS("Pass"),
    FAIL("Fail"),
    BLOCKED("Blocked"),
    DONE("Done"),
    DRAFT("Draft"),
    DEPRECATED("Deprecated"),
    APPROVED("Approved"),
    HIGH("High"),
    NORMAL("Normal"),
    LOW("Low");

    private final String value;

    DefaultOptionValueName(final String value) {
        this.value = value;
    }

    /**
     * Returns the label rather than the constant name, and DefaultOptionValue stores this label as
     * its name.
     */
    @Override
    public String toString() {
        return value;
    }
}
