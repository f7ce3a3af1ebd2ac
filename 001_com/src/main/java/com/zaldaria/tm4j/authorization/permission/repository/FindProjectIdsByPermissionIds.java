/*
 * Selects the distinct project ids of the permission rows whose id is in permissionIds, so several
 * permissions of one project give that project once; the cast fixes the element type of the
 * returned list.
 */
package com.zaldaria.tm4j.authorization.permission.repository;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Expression;

import java.util.List;

class FindProjectIdsByPermissionIds {

    static List<Integer> run(final DatabaseAccessor databaseAccessor, final List<Integer> permissionIds) {
        return databaseAccessor.run(connection -> connection
                .select((Expression<Integer>) TQLTables.PERMISSION.projectId()).distinct()
                .from(TQLTables.PERMISSION)
                .where(TQLTables.PERMISSION.id().in(permissionIds))
                .fetch());
    }
}
