/*
 * Permission keys for test cases, plans, runs and executions, plus data configuration, report
 * viewing and test case version creation.
 */
package com.zaldaria.atm.cloud.database.enums;

public enum PermissionKey {
    CREATE_TEST_CASE,
    EDIT_TEST_CASE,
    DELETE_TEST_CASE,
    ARCHIVE_TEST_CASE,
    MANAGE_TEST_CASE_FOLDERS,


    CREATE_TEST_PLAN,
    EDIT_TEST_PLAN,
    DELETE_TEST_PLAN,
    MANAGE_TEST_PLAN_FOLDERS,

    CREATE_TEST_RUN,
    EDIT_TEST_RUN,
    DELETE_TEST_RUN,
    EXECUTE_TEST_RUN,
    MANAGE_TEST_RUN_FOLDERS,
    DELETE_TEST_EXECUTION,


    CONFIGURE_DATA,
    VIEW_REPORTS,

    CREATE_TEST_CASE_VERSION
}
