/*
 * Runs a single query for the trace link type whose stored system key matches the enum's string
 * form, and maps the row into a DTO.
 */
package com.zaldaria.tm4j.core.tracelinktype.repository;

import com.zaldaria.tm4j.common.dto.projections.TraceLinkTypeProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.querydsl.core.types.Projections;

class GetTypeBySystemKey {
    /**
     * Get trace link type for a given system key
     * @param databaseAccessor
     * @param systemKey
     */
    static TraceLinkTypeProjectionDTO run(DatabaseAccessor databaseAccessor, TraceLinkTypeEntity.SystemKey systemKey) {
        // Projections.bean fills the DTO through properties named by the aliases, so each alias
        // must match a DTO property. fetchOne gives null when no row matches and throws when more
        // than one does.
        return databaseAccessor.run(connection ->
                connection.select(Projections.bean(TraceLinkTypeProjectionDTO.class,
                        TQLTables.TRACE_LINK_TYPE.id().as("id"),
                        TQLTables.TRACE_LINK_TYPE.name().as("name"),
                        TQLTables.TRACE_LINK_TYPE.systemKey().as("systemKey")))
                .from(TQLTables.TRACE_LINK_TYPE)
                .where(TQLTables.TRACE_LINK_TYPE.systemKey().eq(systemKey.toString()))
                .fetchOne()
        );
    }
}
