/*
 * Reads the id and enabled flag of the access restriction with the given name into an
 * AccessRestrictionProjectionDTO.
 */
package com.zaldaria.tm4j.core.accessrestriction.repository;

import com.zaldaria.tm4j.common.dto.projections.AccessRestrictionProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Projections;

class FindAccessRestrictionByName {

    protected static AccessRestrictionProjectionDTO run(DatabaseAccessor databaseAccessor,
                                                        String accessRestrictionName) {
        // The aliases "id" and "enabled" must match the DTO's bean properties for Projections.bean
        // to fill them. fetchFirst yields null when no row matches, and the caller treats that as
        // a disabled restriction. When several rows share the name, only one is returned, in no
        // set order.
        return databaseAccessor.run(connection ->
                connection
                        .select(Projections.bean(AccessRestrictionProjectionDTO.class,
                                TQLTables.ACCESS_RESTRICTION.id().as("id"),
                                TQLTables.ACCESS_RESTRICTION.enabled().as("enabled")
                        ))
                        .from(TQLTables.ACCESS_RESTRICTION)
                        .where(TQLTables.ACCESS_RESTRICTION.name().eq(accessRestrictionName))
                        .fetchFirst());
    }

}
