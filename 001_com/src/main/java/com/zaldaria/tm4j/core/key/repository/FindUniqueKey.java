/*
 * Looks up the one counter row for a project and key type and maps its columns onto a
 * UniqueKeyProjectionDTO. KeyService uses the result to decide whether to create the counter or
 * advance it.
 */
package com.zaldaria.tm4j.core.key.repository;

import com.zaldaria.tm4j.common.dto.projections.UniqueKeyProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.qclasses.TQLUniqueKey;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Projections;

public class FindUniqueKey {

    /**
     * The bean projection fills the DTO by the aliases given, so each alias must match a DTO
     * property name. fetchOne returns null when no row matches, which is how a first key is
     * detected, and throws if more than one row matches.
     */
    static UniqueKeyProjectionDTO run(DatabaseAccessor databaseAccessor, Integer projectId, TQLUniqueKey.KeyType keyType) {
        return databaseAccessor.run(connection -> connection
                .select(
                        Projections.bean(UniqueKeyProjectionDTO.class,
                                TQLTables.UNIQUE_KEY.id().as("id"),
                                TQLTables.UNIQUE_KEY.keyNumber().as("keyNumber"),
                                TQLTables.UNIQUE_KEY.projectId().as("projectId"),
                                TQLTables.UNIQUE_KEY.projectKey().as("projectKey"),
                                TQLTables.UNIQUE_KEY.type().as("type")
                        )
                )
                .from(TQLTables.UNIQUE_KEY)
                .where(TQLTables.UNIQUE_KEY.projectId().eq(projectId).and(TQLTables.UNIQUE_KEY.type().eq(keyType.toString())))
                .fetchOne()
        );
    }
}
