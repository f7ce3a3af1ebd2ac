/*
 * Spring component that reads trace link types through ActiveObjects. A lookup by system key
 * returns the first matching entity, or null if none matches. The default-type methods map test
 * case to COVERAGE, test run and test plan to RELATED, and test result to BLOCKS.
 */
package com.briledex.testmanager.dao;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TraceLinkTypeDAO {
    private final ActiveObjects ao;

    @Autowired
    public TraceLinkTypeDAO(ActiveObjects ao) {
        this.ao = ao;
    }

    /**
     * Matches the SYSTEM_KEY column against the enum value. The result is null when no type row
     * has this key.
     */
    public TraceLinkTypeEntity getBySystemKey(TraceLinkTypeEntity.SystemKey systemKey) {
        Query typeQuery = Query.select().where("SYSTEM_KEY = ?", systemKey);

        return getTraceLinkTypeByQuery(typeQuery);
    }

    public TraceLinkTypeEntity getDefaultTypeForTestCase() {
        return getBySystemKey(TraceLinkTypeEntity.SystemKey.COVERAGE);
    }

    /**
     * Returns only the first entity found. No order is set, so when several rows match, which one
     * comes back is up to the database.
     */
    private TraceLinkTypeEntity getTraceLinkTypeByQuery(Query typeQuery) {
        TraceLinkTypeEntity[] types = ao.find(TraceLinkTypeEntity.class, typeQuery);

        if (types.length > 0) {
            return types[0];
        }
        return null;
    }

    public TraceLinkTypeEntity[] getAll() {
        return ao.find(TraceLinkTypeEntity.class);
    }

    public TraceLinkTypeEntity getDefaultTypeForTestRun() {
        return getBySystemKey(TraceLinkTypeEntity.SystemKey.RELATED);
    }

    public TraceLinkTypeEntity getDefaultTypeForTestPlan() {
        return getBySystemKey(TraceLinkTypeEntity.SystemKey.RELATED);
    }

    public TraceLinkTypeEntity getDefaultTypeForTestResult() {
        return getBySystemKey(TraceLinkTypeEntity.SystemKey.BLOCKS);
    }
}
