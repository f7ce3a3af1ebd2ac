/*
 * The groups that option values belong to; only the first five have seeded defaults.
 */
package com.zaldaria.atm.cloud.database.enums;

public enum OptionValueGroup {
    TEST_RESULT_STATUS,
    TEST_RUN_STATUS,
    TEST_PLAN_STATUS,
    TEST_CASE_STATUS,
    TEST_CASE_PRIORITY,
    ITERATION,
    ENVIRONMENT
}
