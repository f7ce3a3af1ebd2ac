/*
 * Enumerates where a change-history entry comes from, with OTHER as catch-all.
 */
package com.zaldaria.atm.cloud.database.enums;

public enum ChangeHistorySource {
    TEST_CASE, TEST_PLAN, TEST_RUN, OTHER
}
