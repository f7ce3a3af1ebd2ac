/*
 * Gives the service one entry point for access-restriction queries. Each method hands the shared
 * DatabaseAccessor to a package-private query class that runs a single QueryDSL select.
 */
package com.zaldaria.tm4j.core.accessrestriction.repository;

import com.zaldaria.tm4j.common.dto.projections.AccessRestrictionProjectionDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class AccessRestrictionRepository {

    private final DatabaseAccessor databaseAccessor;

    @Inject
    public AccessRestrictionRepository(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Fills only the id and enabled fields, and yields null when no restriction has that name.
     */
    public AccessRestrictionProjectionDTO findAccessRestrictionByName(String accessRestrictionName) {
        return FindAccessRestrictionByName.run(databaseAccessor, accessRestrictionName);
    }

    /**
     * True when at least one rule of the given restriction names any of the groups.
     */
    public boolean hasAccessRestrictionRulesForGroupNames(Integer accessRestrictionId, List<String> groupNames) {
        return HasAccessRestrictionRulesForGroupNames.run(databaseAccessor, accessRestrictionId, groupNames);
    }

    public boolean hasAccessRestrictionRulesForRoleIds(Integer accessRestrictionId, List<Long> roleIds) {
        return HasAccessRestrictionRulesForRoleIds.run(databaseAccessor, accessRestrictionId, roleIds);
    }
}
