/*
 * The states a single item passes through while a test case is being deleted.
 */
package com.zaldaria.atm.cloud.database.enums;

public enum TestCaseDeleteItemStatus {
    QUEUED, IN_PROGRESS, ERROR, SUCCESS, CANCELED;
}
