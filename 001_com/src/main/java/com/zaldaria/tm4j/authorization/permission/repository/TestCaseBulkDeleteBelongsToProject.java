/*
 * Tells whether a test case bulk delete record with the given id belongs to the given project, by
 * counting the test case delete rows that match both.
 */
package com.zaldaria.tm4j.authorization.permission.repository;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.tqlimpl.QTables;

class TestCaseBulkDeleteBelongsToProject {

    static boolean run(final DatabaseAccessor databaseAccessor,
                       final Integer projectId,
                       final Integer testCaseBulkDeleteId) {
        final Long count = databaseAccessor.run(connection -> {
            return connection.select()
                    .from(QTables.TEST_CASE_DELETE)
                    .where(QTables.TEST_CASE_DELETE.projectId.eq(projectId.longValue()))
                    .where(QTables.TEST_CASE_DELETE.id.eq(testCaseBulkDeleteId))
                    .fetchCount();
        });
        return count > 0;
    }

}
