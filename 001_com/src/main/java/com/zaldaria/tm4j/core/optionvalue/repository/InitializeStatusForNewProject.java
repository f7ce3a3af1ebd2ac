/*
 * Copies system statuses into a project. System statuses are the rows of five status groups whose
 * project id is null. One accessor run covers every group, handled in a fixed order. For each
 * group it first reads the system rows, then checks once whether the project already has a default
 * status in that group, then inserts one project copy per system row. Only the default flag
 * depends on existing project rows. Every system row is inserted whether or not the project
 * already has a similar row.
 */
package com.zaldaria.tm4j.core.optionvalue.repository;

import com.zaldaria.tm4j.common.constant.StatusConstant;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.util.OnRollback;
import com.querydsl.core.Tuple;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.BooleanUtils;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;

class InitializeStatusForNewProject {
    /**
     * Prevents instantiation, because the class is used only through its static run method.
     */
    private InitializeStatusForNewProject() {
    }

    static void run(DatabaseAccessor databaseAccessor, int projectId) {
        // All groups share the one connection supplied to this callback.
        databaseAccessor.run(connection -> {
            Arrays.stream(getStatusGroups())
                    .forEach(group -> initializeGroup(projectId, connection, group));

            // The callback must return a value, and nothing is needed.
            return null;
        }, OnRollback.NOOP);
    }

    /**
     * The default check runs once, before any insert, so the copies made here do not change it
     * partway through. For example, with system rows A (default) and B (not default) and no
     * project default, A is copied as default and B is not. If the project already has a default,
     * both copies are non-default.
     */
    private static void initializeGroup(int projectId, DatabaseConnection connection, StatusConstant.Group group) {
        List<Tuple> systemDefaultStatuses = getSystemDefaultStatuses(connection, group);

        boolean groupHasADefaultStatus = groupHasADefaultStatus(connection, projectId, group);

        systemDefaultStatuses.forEach(tuple ->
                insertStatusIntoProject(projectId, connection, groupHasADefaultStatus, tuple));
    }

    /**
     * The given projectId replaces the system row's null project id. All other columns are copied
     * from the tuple, and BooleanUtils.isTrue treats a null isDefault as false.
     */
    private static void insertStatusIntoProject(int projectId, DatabaseConnection connection, boolean groupHasADefaultStatus, Tuple tuple) {
        connection.insert(TEST_RESULT_STATUS)
                .columns(
                        TEST_RESULT_STATUS.projectId(),
                        TEST_RESULT_STATUS.group(),
                        TEST_RESULT_STATUS.name(),
                        TEST_RESULT_STATUS.color(),
                        TEST_RESULT_STATUS.description(),
                        TEST_RESULT_STATUS.i18nKey(),
                        TEST_RESULT_STATUS.index(),
                        TEST_RESULT_STATUS.isDefault()
                )
                .values(
                        projectId,
                        tuple.get(TEST_RESULT_STATUS.group()),
                        tuple.get(TEST_RESULT_STATUS.name()),
                        tuple.get(TEST_RESULT_STATUS.color()),
                        tuple.get(TEST_RESULT_STATUS.description()),
                        tuple.get(TEST_RESULT_STATUS.i18nKey()),
                        tuple.get(TEST_RESULT_STATUS.index()),
                        // The system default flag is only copied when the project's group has no default status yet
                        !groupHasADefaultStatus && BooleanUtils.isTrue(tuple.get(TEST_RESULT_STATUS.isDefault())))
                .execute();
    }

    /**
     * System rows are those with a null project id, matched to the group by the enum's name.
     */
    private static List<Tuple> getSystemDefaultStatuses(DatabaseConnection connection, StatusConstant.Group group) {
        return connection.select(
                TEST_RESULT_STATUS.projectId(),
                TEST_RESULT_STATUS.group(),
                TEST_RESULT_STATUS.name(),
                TEST_RESULT_STATUS.color(),
                TEST_RESULT_STATUS.description(),
                TEST_RESULT_STATUS.i18nKey(),
                TEST_RESULT_STATUS.index(),
                TEST_RESULT_STATUS.isDefault())
                .from(TEST_RESULT_STATUS)
                .where(TEST_RESULT_STATUS.projectId().isNull(),
                        TEST_RESULT_STATUS.group().eq(group.name()))
                .fetch();
    }

    /**
     * True if the project holds at least one row in this group with isDefault set.
     */
    private static boolean groupHasADefaultStatus(DatabaseConnection connection, int projectId, StatusConstant.Group group) {
        return connection
                .select(TEST_RESULT_STATUS.projectId(), TEST_RESULT_STATUS.id())
                .from(TEST_RESULT_STATUS)
                .where(
                        TEST_RESULT_STATUS.projectId().eq(projectId),
                        TEST_RESULT_STATUS.group().eq(group.name()),
                        TEST_RESULT_STATUS.isDefault().isTrue())
                .fetchCount() > 0;
    }

    /**
     * Builds a new array on each call, and its order sets the order in which groups are copied.
     */
    private static StatusConstant.Group[] getStatusGroups() {
        return new StatusConstant.Group[]{
                StatusConstant.Group.TEST_RESULT_STATUS,
                StatusConstant.Group.TEST_CASE_STATUS,
                StatusConstant.Group.TEST_PLAN_STATUS,
                StatusConstant.Group.TEST_RUN_STATUS,
                StatusConstant.Group.TEST_CASE_PRIORITY
        };
    }


}
