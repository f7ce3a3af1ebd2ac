/*
 * Holds the injected databaseAccessor and passes it, with the system key, to the package-private
 * query class. It adds no caching or mapping of its own.
 */
package com.zaldaria.tm4j.core.tracelinktype.repository;

import com.zaldaria.tm4j.common.dto.projections.TraceLinkTypeProjectionDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

/**
 * TraceLinkType Repository
 */
@Repository
public class TraceLinkTypeRepository  {

    private final DatabaseAccessor databaseAccessor;

    @Inject
    public TraceLinkTypeRepository(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Get trace link type for a given system key
     * @param systemKey
     */
    public TraceLinkTypeProjectionDTO getTypeBySystemKey(TraceLinkTypeEntity.SystemKey systemKey) {
        // Returns null when no type has this key, because fetchOne finds no row.
        return GetTypeBySystemKey.run(databaseAccessor, systemKey);
    }
}
