/*
 * Codes for import problems; getMessageKey returns the constant's name, so renaming a constant
 * changes the key stored in every error element.
 */
package com.zaldaria.atm.fileimporter.elements;

public enum ErrorMessage {
    INVALID_INTEGER_NUMBER,
    INVALID_DECIMAL_NUMBER,
    INVALID_BOOLEAN,
    INVALID_DATE,
    INVALID_FOLDER,
    INVALID_TIME,
    INVALID_USER,
    INVALID_ISSUE_KEY,
    INVALID_USER_ID,
    INVALID_BDD_TEST_SCRIPT,
    NO_DEFAULT_PRIORITY,
    INACCESSIBLE_RTE_ATTACHMENT;

    public String getMessageKey() {
        return name();
    }
}
