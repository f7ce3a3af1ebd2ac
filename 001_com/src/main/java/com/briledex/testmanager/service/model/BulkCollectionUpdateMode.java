/*
 * Two bulk collection update modes, each carrying a string value equal to its own constant name.
 */
package com.briledex.testmanager.service.model;

public enum BulkCollectionUpdateMode {
    APPEND("APPEND"),
    REPLACE("REPLACE");

    private final String value;

    BulkCollectionUpdateMode(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
