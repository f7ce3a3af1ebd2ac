/*
 * Spring repository that holds the shared DatabaseAccessor and hands it to the static query
 * classes for finding, inserting and updating per-project key counters, so KeyService needs only
 * one injected object.
 */
package com.zaldaria.tm4j.core.key.repository;

import com.zaldaria.tm4j.common.dto.projections.UniqueKeyProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLUniqueKey;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class KeyRepository {

    private final DatabaseAccessor databaseAccessor;

    @Inject
    public KeyRepository(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Returns null when the project has no counter yet for this key type.
     */
    public UniqueKeyProjectionDTO findUniqueKey(Integer projectId, TQLUniqueKey.KeyType keyType) {
        return FindUniqueKey.run(databaseAccessor, projectId, keyType);
    }

    public void saveUniqueKey(UniqueKeyProjectionDTO newKey) {
        SaveUniqueKey.run(databaseAccessor, newKey);
    }

    public void updateKey(UniqueKeyProjectionDTO lastKey) {
        UpdateUniqueKey.run(databaseAccessor, lastKey);
    }
}
