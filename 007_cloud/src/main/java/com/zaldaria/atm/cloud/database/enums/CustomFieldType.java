/*
 * Enumerates the kinds of value a custom field can hold.
 */
package com.zaldaria.atm.cloud.database.enums;

public enum CustomFieldType {
    SINGLE_LINE_TEXT,
    MULTI_LINE_TEXT,
    NUMBER,
    DATE,
    SINGLE_CHOICE_SELECT_LIST,
    CHECKBOX,
    DECIMAL,
    MULTI_CHOICE_SELECT_LIST,
    USER_LIST
}
