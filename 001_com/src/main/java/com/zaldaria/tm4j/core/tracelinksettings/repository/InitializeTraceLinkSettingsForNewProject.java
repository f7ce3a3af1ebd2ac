/*
 * Inserts one default trace link settings row for a project unless that project already has one.
 * The check and the insert run inside a single databaseAccessor.run callback, so both use the same
 * connection. Every flag starts false and the issue link type id starts null.
 */
package com.zaldaria.tm4j.core.tracelinksettings.repository;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.querydsl.core.types.Expression;

class InitializeTraceLinkSettingsForNewProject {

    /**
     * Add default TraceLinkSettings for the given Jira project
     *
     * @param databaseAccessor
     * @param jiraProjectId
     */
    static void run(DatabaseAccessor databaseAccessor, Integer jiraProjectId) {
        databaseAccessor.run(connection -> {
            // The check makes repeated calls per project leave the table as it is: a second call
            // finds the first row and inserts nothing.
            if (!isTraceLinkSettingsInitializedForProject(connection, jiraProjectId)) {
                connection
                        .insert(TQLTables.TRACE_LINK_SETTINGS)
                        .set(TQLTables.TRACE_LINK_SETTINGS.projectId(), jiraProjectId)
                        .set(TQLTables.TRACE_LINK_SETTINGS.issueTestRunAddTestCases(), false)
                        .set(TQLTables.TRACE_LINK_SETTINGS.issueTestRunAddTestPlans(), false)
                        .set(TQLTables.TRACE_LINK_SETTINGS.issueTestPlanAddTestRuns(), false)
                        .set(TQLTables.TRACE_LINK_SETTINGS.resultAddTestCaseToIssue(), false)
                        .set(TQLTables.TRACE_LINK_SETTINGS.resultAddTestRunToIssue(), false)
                        .set(TQLTables.TRACE_LINK_SETTINGS.resultAddTestPlanToIssue(), false)
                        .set(TQLTables.TRACE_LINK_SETTINGS.resultAddIssueLink(), false)
                        .setNull(TQLTables.TRACE_LINK_SETTINGS.resultAddIssueLinkTypeId())
                        .execute();
            }
            // The accessor's callback must return a value; null is returned because the caller
            // does not use the insert's outcome.
            return null;
        });
    }

    /**
     * Counts rows whose projectId equals the given id; any count above zero, including duplicates,
     * counts as initialized.
     */
    private static boolean isTraceLinkSettingsInitializedForProject(DatabaseConnection connection, Integer jiraProjectId) {
        return connection
                .select((Expression<Integer>) TQLTables.TRACE_LINK_SETTINGS.id())
                .from(TQLTables.TRACE_LINK_SETTINGS)
                .where(TQLTables.TRACE_LINK_SETTINGS.projectId().eq(jiraProjectId))
                .fetchCount() > 0;
    }
}
