/*
 * Holds two enums: the kinds of permission holder (group, user or role) and the permission keys
 * for test cases, plans, runs, executions, their folders, data configuration and reports.
 */
package com.zaldaria.tm4j.common.constant;

public class PermissionConstant {
    public enum PermissionType {
        GROUP,
        USER,
        ROLE
    }

    public enum PermissionKey {
        CREATE_TEST_CASE,
        EDIT_TEST_CASE,
        ARCHIVE_TEST_CASE,
        MANAGE_TEST_CASE_FOLDERS,
        CREATE_TEST_CASE_VERSION,
        CREATE_TEST_PLAN,
        EDIT_TEST_PLAN,
        DELETE_TEST_PLAN,
        MANAGE_TEST_PLAN_FOLDERS,
        CREATE_TEST_RUN,
        EDIT_TEST_RUN,
        DELETE_TEST_RUN,
        MANAGE_TEST_RUN_FOLDERS,
        CONFIGURE_DATA,
        VIEW_REPORTS,
        EXECUTE_TEST_EXECUTION,
        DELETE_TEST_EXECUTION
    }
}
