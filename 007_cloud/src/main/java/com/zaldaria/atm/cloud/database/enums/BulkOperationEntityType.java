/*
 * Enumerates the kinds of entity a bulk operation can target.
 */
package com.zaldaria.atm.cloud.database.enums;

public enum BulkOperationEntityType {
    TEST_CASE, TEST_PLAN, TEST_CYCLE;
}
