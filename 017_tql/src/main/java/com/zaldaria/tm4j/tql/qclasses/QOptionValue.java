/*
 * Names eight option groups, from test result status through test plan status, as a nested enum.
 */
package com.zaldaria.tm4j.tql.qclasses;

public interface QOptionValue {
  enum Group {
    TEST_RESULT_STATUS,
    TEST_CASE_PRIORITY,
    TEST_CASE_CATEGORY,
    TEST_CASE_STATUS,
    ITERATION,
    ENVIRONMENT,
    TEST_RUN_STATUS,
    TEST_PLAN_STATUS,
  }
}
