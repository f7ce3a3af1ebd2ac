/*
 * Finds the id of the status marked as default among a project's test result statuses.
 */
package com.zaldaria.tm4j.core.testexecution.repository;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.types.Expression;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;

public class GetTestExecutionDefaultStatus {

    /**
     * The three where calls are combined with AND: the row must be in the TEST_RESULT_STATUS
     * group, belong to projectId and have isDefault set to true. When no row matches, fetchOne
     * gives null and this method returns that null.
     */
    public static Integer run(DatabaseAccessor databaseAccessor, Long projectId) {
        return databaseAccessor.run(connection ->
                connection.select((Expression<Integer>) TQLTables.TEST_RESULT_STATUS.id().as("id"))
                        .from(TQLTables.TEST_RESULT_STATUS)
                        .where(TQLTables.TEST_RESULT_STATUS.group().eq(OptionValueEntity.Group.TEST_RESULT_STATUS.toString()))
                        .where(TQLTables.TEST_RESULT_STATUS.projectId().eq(projectId))
                        .where(TQLTables.TEST_RESULT_STATUS.isDefault().eq(true))
                        .fetchOne());
    }
}
