/*
 * Holds status vocabulary: the Group enum, plus pairs of plain display names and i18n message keys
 * for test cycles, test cases, test executions, test plans and test case priorities. Each plain
 * name has a key constant with a matching suffix, for example TEST_CASE_STATUS_NAME_DRAFT "Draft"
 * with TEST_CASE_STATUS_I18N_KEY_DRAFT.
 */
package com.zaldaria.tm4j.common.constant;

public class StatusConstant {

    /**
     * Besides statuses, Group also has entries for priority, category, iteration and environment.
     */
    public enum Group {
        TEST_CASE_STATUS,
        TEST_RESULT_STATUS,
        TEST_RUN_STATUS,
        TEST_PLAN_STATUS,
        TEST_CASE_PRIORITY,
        TEST_CASE_CATEGORY,
        ITERATION,
        ENVIRONMENT
    }


    // TEST CYCLE STATUS
    // Non-I18n Keys
    public static final String TEST_CYCLE_STATUS_NAME_NOT_EXECUTED = "Not Executed";
    /**
     * Plain names are not unique across groups: "Not Executed" and "In Progress" appear for both
     * test cycles and test executions, so a name alone does not tell which group it belongs to.
     */
    public static final String TEST_CYCLE_STATUS_NAME_IN_PROGRESS = "In Progress";
    public static final String TEST_CYCLE_STATUS_NAME_DONE = "Done";
    // I18n Keys
    public static final String TEST_CYCLE_STATUS_I18N_KEY_NOT_EXECUTED = "TEST_RUN.STATUS.NOT_EXECUTED";
    /**
     * Test cycle i18n keys use the TEST_RUN prefix.
     */
    public static final String TEST_CYCLE_STATUS_I18N_KEY_IN_PROGRESS = "TEST_RUN.STATUS.IN_PROGRESS";
    public static final String TEST_CYCLE_STATUS_I18N_KEY_DONE = "TEST_RUN.STATUS.DONE";


    // TEST CASE STATUS
    // Non-I18n Keys
    public static final String TEST_CASE_STATUS_NAME_DRAFT = "Draft";
    /**
     * Test plan statuses reuse the same three names: Draft, Approved and Deprecated.
     */
    public static final String TEST_CASE_STATUS_NAME_APPROVED = "Approved";
    public static final String TEST_CASE_STATUS_NAME_DEPRECATED = "Deprecated";
    // I18n Keys
    public static final String TEST_CASE_STATUS_I18N_KEY_DRAFT = "TESTCASE.STATUS.DRAFT";
    public static final String TEST_CASE_STATUS_I18N_KEY_APPROVED = "TESTCASE.STATUS.APPROVED";
    public static final String TEST_CASE_STATUS_I18N_KEY_DEPRECATED = "TESTCASE.STATUS.DEPRECATED";


    // TEST EXECUTION STATUS
    // Non-I18n Keys
    public static final String TEST_EXECUTION_STATUS_NAME_NOT_EXECUTED = "Not Executed";
    /**
     * Pass, Fail and Blocked are the exact strings StatusMappings yields from custom-format
     * results, so an imported "Passed" result matches TEST_EXECUTION_STATUS_NAME_PASS by string.
     */
    public static final String TEST_EXECUTION_STATUS_NAME_PASS = "Pass";
    public static final String TEST_EXECUTION_STATUS_NAME_FAIL = "Fail";
    public static final String TEST_EXECUTION_STATUS_NAME_IN_PROGRESS = "In Progress";
    public static final String TEST_EXECUTION_STATUS_NAME_BLOCKED = "Blocked";
    // I18n Keys
    public static final String TEST_EXECUTION_STATUS_I18N_KEY_NOT_EXECUTED = "TEST_RESULT.STATUS.NOT_EXECUTED";
    public static final String TEST_EXECUTION_STATUS_I18N_KEY_PASS = "TEST_RESULT.STATUS.PASS";
    public static final String TEST_EXECUTION_STATUS_I18N_KEY_FAIL = "TEST_RESULT.STATUS.FAIL";
    public static final String TEST_EXECUTION_STATUS_I18N_KEY_IN_PROGRESS = "TEST_RESULT.STATUS.IN_PROGRESS";
    public static final String TEST_EXECUTION_STATUS_I18N_KEY_BLOCKED = "TEST_RESULT.STATUS.BLOCKED";

    // TEST PLAN STATUS
    // Non-I18n Keys
    public static final String TEST_PLAN_STATUS_NAME_DRAFT = "Draft";
    public static final String TEST_PLAN_STATUS_NAME_APPROVED = "Approved";
    public static final String TEST_PLAN_STATUS_NAME_DEPRECATED = "Deprecated";
    // I18n Keys
    public static final String TEST_PLAN_STATUS_IT8N_KEY_DRAFT = "TESTPLAN.STATUS.DRAFT";
    public static final String TEST_PLAN_STATUS_IT8N_KEY_APPROVED = "TESTPLAN.STATUS.APPROVED";
    public static final String TEST_PLAN_STATUS_IT8N_KEY_DEPRECATED = "TESTPLAN.STATUS.DEPRECATED";


    // TEST CASE PRIORITY
    // Non-I18n Keys
    public static final String TEST_CASE_PRIORITY_NAME_LOW = "Low";
    public static final String TEST_CASE_PRIORITY_NAME_NORMAL  = "Normal";
    public static final String TEST_CASE_PRIORITY_NAME_HIGH = "High";
    // I18n Keys
    public static final String TEST_CASE_PRIORITY_I18N_KEY_LOW = "TESTCASE.PRIORITY.LOW";
    public static final String TEST_CASE_PRIORITY_I18N_KEY_NORMAL = "TESTCASE.PRIORITY.NORMAL";
    public static final String TEST_CASE_PRIORITY_I18N_KEY_HIGH = "TESTCASE.PRIORITY.HIGH";
}
