/*
 * Answers whether a permission row exists for one key, one project and any one of several
 * parameter values, by counting matching rows inside a single database accessor callback.
 */
package com.zaldaria.tm4j.core.permission.repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.PERMISSION;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.PermissionEntity;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.sql.SQLQuery;

import java.util.List;

class HasPermission {
    protected static Boolean run(DatabaseAccessor databaseAccessor, PermissionEntity.PermissionKey permissionKey, Integer projectId, List<String> parameters) {
        return databaseAccessor.run(connection -> {
            // The key column holds the enum constant's name, so the comparison uses name().
            BooleanExpression permissionKeyEquals = PERMISSION.key().eq(permissionKey.name());
            BooleanExpression projectIdEquals = PERMISSION.projectId().eq(projectId);
            // Any one of the given values grants the permission, for example a role id stored as
            // text.
            BooleanExpression parameterIdIn = PERMISSION.parameter().in(parameters);

            SQLQuery<Integer> query = connection.select((Expression<Integer>) PERMISSION.id())
                    .from(PERMISSION)
                    .where(permissionKeyEquals.and(projectIdEquals.and(parameterIdIn)));

            // Only presence matters: two rows matching, say via "10" and "20", still give true.
            return query.fetchCount() > 0L;
        });
    }
}
