/*
 * Holds string field identifiers for change history: test cycle status, test cycle test cases and
 * attachments.
 */
package com.zaldaria.tm4j.common.constant;

public class ChangeHistoryConstant {
    public static final String CHANGE_HISTORY_TEST_CYCLE_STATUS_FIELD = "STATUS";
    public static final String CHANGE_HISTORY_TEST_CYCLE_TEST_CASES_FIELD = "TEST_CASES";
    public static final String CHANGE_HISTORY_ATTACHMENT_FIELD = "ATTACHMENT";
}
