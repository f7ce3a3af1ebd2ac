/*
 * Enumerates the kinds of change recorded in an entity's change history.
 */
package com.zaldaria.atm.cloud.database.enums;

public enum ChangeHistoryType {
    CREATE, UPDATE, ARCHIVE, UNARCHIVE, ATTACHMENT, ISSUE, TEST_CASE
}
