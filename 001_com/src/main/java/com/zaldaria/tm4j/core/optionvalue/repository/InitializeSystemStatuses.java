/*
 * Seeds the TEST_RESULT_STATUS table with rows that have no project, taken from a fixed table of
 * group, name, i18n key and color. run first reads which groups already have such rows. It then
 * walks the table in order, computes each row's index within its group, and inserts only rows of
 * groups that had none at the start. A group with any existing system row is left untouched, and a
 * group with none gets all of its rows.
 */
package com.zaldaria.tm4j.core.optionvalue.repository;

import com.zaldaria.tm4j.common.constant.StatusConstant;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.util.OnRollback;

import java.util.List;

import static com.zaldaria.tm4j.common.constant.StatusConstant.*;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;

/**
 * Writes the system-wide statuses and priorities (rows whose project id is null), which new projects copy, for each
 * group that has none yet. The first of each group is its default.
 */
class InitializeSystemStatuses {
    /**
     * Rows of a group must stay next to each other, because the index resets to 0 whenever the
     * group differs from the previous row. Splitting a group would give it two rows with index 0
     * and two defaults. Order within a group sets each index and which row is the default.
     */
    private static final Object[][] SYSTEM_STATUSES = {
            {Group.TEST_RESULT_STATUS, TEST_EXECUTION_STATUS_NAME_NOT_EXECUTED, TEST_EXECUTION_STATUS_I18N_KEY_NOT_EXECUTED, "#8C8C8C"},
            {Group.TEST_RESULT_STATUS, TEST_EXECUTION_STATUS_NAME_IN_PROGRESS, TEST_EXECUTION_STATUS_I18N_KEY_IN_PROGRESS, "#F2B61B"},
            {Group.TEST_RESULT_STATUS, TEST_EXECUTION_STATUS_NAME_PASS, TEST_EXECUTION_STATUS_I18N_KEY_PASS, "#0F8F3C"},
            {Group.TEST_RESULT_STATUS, TEST_EXECUTION_STATUS_NAME_FAIL, TEST_EXECUTION_STATUS_I18N_KEY_FAIL, "#CE2020"},
            {Group.TEST_RESULT_STATUS, TEST_EXECUTION_STATUS_NAME_BLOCKED, TEST_EXECUTION_STATUS_I18N_KEY_BLOCKED, "#4A6785"},
            {Group.TEST_CASE_STATUS, TEST_CASE_STATUS_NAME_DRAFT, TEST_CASE_STATUS_I18N_KEY_DRAFT, "#CCCCCC"},
            {Group.TEST_CASE_STATUS, TEST_CASE_STATUS_NAME_APPROVED, TEST_CASE_STATUS_I18N_KEY_APPROVED, "#0F8F3C"},
            {Group.TEST_CASE_STATUS, TEST_CASE_STATUS_NAME_DEPRECATED, TEST_CASE_STATUS_I18N_KEY_DEPRECATED, "#8C8C8C"},
            {Group.TEST_PLAN_STATUS, TEST_PLAN_STATUS_NAME_DRAFT, TEST_PLAN_STATUS_IT8N_KEY_DRAFT, "#CCCCCC"},
            {Group.TEST_PLAN_STATUS, TEST_PLAN_STATUS_NAME_APPROVED, TEST_PLAN_STATUS_IT8N_KEY_APPROVED, "#0F8F3C"},
            {Group.TEST_PLAN_STATUS, TEST_PLAN_STATUS_NAME_DEPRECATED, TEST_PLAN_STATUS_IT8N_KEY_DEPRECATED, "#8C8C8C"},
            {Group.TEST_RUN_STATUS, TEST_CYCLE_STATUS_NAME_NOT_EXECUTED, TEST_CYCLE_STATUS_I18N_KEY_NOT_EXECUTED, "#8C8C8C"},
            {Group.TEST_RUN_STATUS, TEST_CYCLE_STATUS_NAME_IN_PROGRESS, TEST_CYCLE_STATUS_I18N_KEY_IN_PROGRESS, "#F2B61B"},
            {Group.TEST_RUN_STATUS, TEST_CYCLE_STATUS_NAME_DONE, TEST_CYCLE_STATUS_I18N_KEY_DONE, "#0F8F3C"},
            {Group.TEST_CASE_PRIORITY, TEST_CASE_PRIORITY_NAME_NORMAL, TEST_CASE_PRIORITY_I18N_KEY_NORMAL, "#F2B61B"},
            {Group.TEST_CASE_PRIORITY, TEST_CASE_PRIORITY_NAME_LOW, TEST_CASE_PRIORITY_I18N_KEY_LOW, "#0F8F3C"},
            {Group.TEST_CASE_PRIORITY, TEST_CASE_PRIORITY_NAME_HIGH, TEST_CASE_PRIORITY_I18N_KEY_HIGH, "#CE2020"},
    };

    /**
     * The constructor is private, so the class is used only through the static run method.
     */
    private InitializeSystemStatuses() {
    }

    /**
     * All reads and inserts happen inside one databaseAccessor.run call with OnRollback.NOOP, so
     * no extra action is taken on rollback.
     */
    static void run(DatabaseAccessor databaseAccessor) {
        databaseAccessor.run(connection -> {
            // Fetches the distinct groups that already own at least one row with a null project
            // id. These are compared against group.name(), so stored group strings must match the
            // enum constant names.
            List<String> groupsWithSystemStatuses = connection.select(TEST_RESULT_STATUS.group())
                    .distinct()
                    .from(TEST_RESULT_STATUS)
                    .where(TEST_RESULT_STATUS.projectId().isNull())
                    .fetch();
            Group previous = null;
            int index = 0;
            for (Object[] status : SYSTEM_STATUSES) {
                Group group = (Group) status[0];
                // Counts from 0 within a run of one group. For TEST_CASE_STATUS, draft gets 0,
                // approved 1 and deprecated 2, and then TEST_PLAN_STATUS starts again at 0.
                index = group == previous ? index + 1 : 0;
                previous = group;
                // The list is fetched once before the loop, so rows inserted here do not change
                // it, and every row of a group missing at the start is inserted.
                if (!groupsWithSystemStatuses.contains(group.name())) {
                    // isDefault is true only where the index is 0. That makes the first row of
                    // each group its default, for example the not-executed result status and the
                    // normal priority.
                    connection.insert(TEST_RESULT_STATUS)
                            .columns(TEST_RESULT_STATUS.group(), TEST_RESULT_STATUS.name(), TEST_RESULT_STATUS.i18nKey(),
                                    TEST_RESULT_STATUS.color(), TEST_RESULT_STATUS.index(), TEST_RESULT_STATUS.isDefault())
                            .values(group.name(), status[1], status[2], status[3], index, index == 0)
                            .execute();
                }
            }
            // The callback's result is unused, so null is returned.
            return null;
        }, OnRollback.NOOP);
    }
}
