/*
 * Reports whether the PROJECT table already has a row for the given Jira project id, by counting
 * rows whose projectId matches and testing the count against zero.
 */
package com.zaldaria.tm4j.core.project.repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.PROJECT;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

class CheckProjectIsInitialized {

    static boolean run(DatabaseAccessor databaseAccessor, Integer jiraProjectId) {
        return databaseAccessor.run(connection ->
                connection.select(PROJECT.projectId(), PROJECT.id())
                        .from(PROJECT)
                        .where(PROJECT.projectId().eq(jiraProjectId))
                        .fetchCount() > 0);
    }
}
