/*
 * Reports whether a project already has status rows by counting rows in the test result status
 * table.
 */
package com.zaldaria.tm4j.core.optionvalue.repository;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;

class CheckStatusIsInitialized {

    static boolean run(DatabaseAccessor databaseAccessor,
                                       Integer jiraProjectId) {
        // The two where conditions are combined with AND. Any group counts, and one matching row
        // with a non-null i18n key is enough to return true.
        return databaseAccessor.run(
                connection -> connection
                        .select(TEST_RESULT_STATUS.projectId(), TEST_RESULT_STATUS.id())
                        .from(TEST_RESULT_STATUS)
                        .where(TEST_RESULT_STATUS.projectId().eq(jiraProjectId),
                                TEST_RESULT_STATUS.i18nKey().isNotNull())
                        .fetchCount() > 0);
    }
}
