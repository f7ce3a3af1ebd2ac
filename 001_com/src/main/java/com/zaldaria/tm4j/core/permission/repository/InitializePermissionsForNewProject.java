/*
 * Seeds the permission table the first time a project is seen. If the project has no permission
 * rows yet, one row is inserted per PermissionConstant key, each of type ROLE and granted to the
 * given default project role by its id. The existence check and the inserts share one connection
 * callback. A project with even one existing row is left untouched, so calling this again after
 * seeding adds no rows.
 */
package com.zaldaria.tm4j.core.permission.repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.PERMISSION;

import com.zaldaria.tm4j.common.constant.PermissionConstant;
import com.atlassian.jira.security.roles.ProjectRole;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;

import java.util.Arrays;
import com.querydsl.core.types.Expression;

class InitializePermissionsForNewProject {
    static void run(DatabaseAccessor databaseAccessor, Integer jiraProjectId, ProjectRole defaultProjectRole) {
        databaseAccessor.run(connection -> {
            if (!isPermissionsInitializedForProject(connection, jiraProjectId)) {
                Arrays.stream(PermissionConstant.PermissionKey.values()).forEach(permissionKey ->
                        connection
                                .insert(PERMISSION)
                                .set(PERMISSION.projectId(), jiraProjectId)
                                .set(PERMISSION.key(), permissionKey.name())
                                .set(PERMISSION.type(), PermissionConstant.PermissionType.ROLE.name())
                                .set(PERMISSION.parameter(), defaultProjectRole.getId().toString())
                                .execute()
                );
            }

            // The accessor callback must return a value; null stands for nothing to return.
            return null;
        });
    }

    /**
     * True when at least one row exists for the project, whatever its key.
     */
    private static boolean isPermissionsInitializedForProject(DatabaseConnection connection, Integer jiraProjectId) {
        return connection
                .select((Expression<Integer>) PERMISSION.id())
                .from(PERMISSION)
                .where(PERMISSION.projectId().eq(jiraProjectId))
                .fetchCount() > 0L;
    }
}
