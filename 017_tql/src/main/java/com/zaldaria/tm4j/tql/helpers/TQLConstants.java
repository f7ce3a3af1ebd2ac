package com.zaldaria.tm4j.tql.helpers;

/**
 * Values stored in the type, category and group columns that TQL queries compare against; the
 * stored text is the constant's name.
 */
public class TQLConstants {

    /**
     * Renaming a constant changes the text compared against stored rows, so existing rows would
     * stop matching.
     */
    public enum CustomFieldType {
        SINGLE_LINE_TEXT,
        MULTI_LINE_TEXT,
        NUMBER,
        DATE,
        SINGLE_CHOICE_SELECT_LIST,
        CHECKBOX,
        DECIMAL,
        MULTI_CHOICE_SELECT_LIST,
        USER_LIST
    }

    public enum CustomFieldCategory {
        TEST_CASE,
        TEST_RUN,
        TEST_PLAN,
        TEST_EXECUTION
    }

    public enum OptionValueGroup {
        TEST_RESULT_STATUS,
        TEST_RUN_STATUS,
        TEST_PLAN_STATUS,
        TEST_CASE_STATUS,
        TEST_CASE_PRIORITY,
        ITERATION,
        ENVIRONMENT
    }

    public enum FolderType {
        TEST_CASE,
        TEST_RUN,
        TEST_SET
    }
}
