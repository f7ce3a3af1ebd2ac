/*
 * Looks up the project that owns a custom field by selecting the projectId column of the row with
 * the given id, then narrows the Long to an Integer.
 */
package com.zaldaria.tm4j.authorization.permission.repository;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Expression;
import com.querydsl.sql.SQLQuery;

class FindProjectIdByCustomFieldId {

    static Integer run(final DatabaseAccessor databaseAccessor, final Integer customFieldId) {
        return databaseAccessor.run(connection -> {
            final SQLQuery<Long> query = connection
                    .select((Expression<Long>) TQLTables.CUSTOM_FIELD.projectId())
                    .from(TQLTables.CUSTOM_FIELD)
                    .where(TQLTables.CUSTOM_FIELD.id().eq(customFieldId));

            // fetchOne yields null when no custom field has this id, and that null is returned as
            // is rather than narrowed.
            final Long projectId = query.fetchOne();
            return projectId != null ? projectId.intValue() : null;
        });
    }
}
