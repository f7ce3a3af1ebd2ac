/*
 * Creates the locked SAVED_REPORT folder named "Custom Reports" for a project, but only if the
 * project has no locked SAVED_REPORT folder yet. The existence check and the insert run in one
 * callback on the same connection.
 */
package com.zaldaria.tm4j.core.folder.repository;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.FOLDER;
import static com.briledex.testmanager.model.activeobjects.FolderEntity.FolderType.SAVED_REPORT;

class InitializeFolderForNewProject {

    static void run(DatabaseAccessor databaseAccessor, Integer jiraProjectId) {
        databaseAccessor.run(connection -> {
            // Running this again for the same project inserts nothing once a matching folder
            // exists.
            if (!folderForCustomReportsExists(connection, jiraProjectId)) {
                // The new folder gets no parent and sits at index 1.
                connection.insert(FOLDER)
                        .columns(
                                FOLDER.projectId(),
                                FOLDER.type(),
                                FOLDER.locked(),
                                FOLDER.index(),
                                FOLDER.name()
                        )
                        .values(
                                jiraProjectId,
                                SAVED_REPORT.name(),
                                true,
                                1,
                                "Custom Reports"
                        )
                        .execute();
            }

            // The run callback must return a value, and nothing here needs to come back.
            return null;
        });
    }

    /**
     * The check matches on project, type and the locked flag only; the name is selected but not
     * compared, so any locked SAVED_REPORT folder counts.
     */
    private static boolean folderForCustomReportsExists(DatabaseConnection connection, Integer jiraProjectId) {
        return connection
                .select(FOLDER.id(), FOLDER.name())
                .from(FOLDER)
                .where(FOLDER.projectId().eq(jiraProjectId))
                .where(FOLDER.type().eq(SAVED_REPORT.name()))
                .where(FOLDER.locked().isTrue())
                .fetchCount() > 0;
    }
}
