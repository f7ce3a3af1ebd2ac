/*
 * Enumerates the kinds of entity that a custom field can belong to.
 */
package com.zaldaria.atm.cloud.database.enums;

public enum CustomFieldCategory {
    TEST_CASE, TEST_PLAN, TEST_RUN, TEST_STEP, TEST_EXECUTION, TEST_SCRIPT_RESULT
}
