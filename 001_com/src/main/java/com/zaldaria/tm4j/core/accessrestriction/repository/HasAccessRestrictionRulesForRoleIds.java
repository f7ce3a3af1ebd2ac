/*
 * Tells whether any rule of one access restriction grants access to at least one of the given
 * project role ids.
 */
package com.zaldaria.tm4j.core.accessrestriction.repository;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Expression;
import com.querydsl.sql.SQLQuery;

import java.util.List;

class HasAccessRestrictionRulesForRoleIds {

    protected static boolean run(DatabaseAccessor databaseAccessor, Integer accessRestrictionId, List<Long> roleIds) {
        return databaseAccessor.run(connection -> {
            // The select is cast to Expression<Integer> so that the query can be typed as
            // SQLQuery<Integer>.
            SQLQuery<Integer> query = connection
                    .select((Expression<Integer>) TQLTables.ACCESS_RESTRICTION_RULE.id())
                    .from(TQLTables.ACCESS_RESTRICTION_RULE)
                    .where(TQLTables.ACCESS_RESTRICTION_RULE.accessRestrictionId().eq(accessRestrictionId)
                            .and(TQLTables.ACCESS_RESTRICTION_RULE.roleId().in(roleIds)));

            // Any count above zero means that some role of the user is allowed.
            return query.fetchCount() > 0;
        });
    }

}
