/*
 * Merges non-default trace link types into the default type of the same name. upgrade migrates
 * both tables and looks for types whose DEFAULT column is null or false. When any exist, each link
 * pointing at one of them is repointed to the default type sharing its name, and the non-default
 * types are then deleted. flushAll runs in both branches before the end is logged.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;

import java.util.HashMap;

import net.java.ao.Query;

public class UT_84_FixTraceLinkTypes implements ActiveObjectsUpgradeTask {
    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_84_FixTraceLinkTypes.class);

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("84");
    }

    @Override
    public void upgrade(ModelVersion currentVersion, ActiveObjects ao) {
        log.start();
        ao.migrate(TraceLinkTypeEntity.class);
        ao.migrate(TraceLinkEntity.class);
        TraceLinkTypeEntity[] invalidTraceLinkTypes =
                ao.find(TraceLinkTypeEntity.class, Query.select().where("DEFAULT IS NULL OR DEFAULT = ?", false));
        if (invalidTraceLinkTypes.length > 0) {
            log.debug(invalidTraceLinkTypes.length + " invalid trace link types to fix");
            fixTraceLinks(ao, invalidTraceLinkTypes);
        } else {
            log.debug("No invalid trace link types to fix");
        }
        ao.flushAll();
        log.end();
    }

    private void fixTraceLinks(ActiveObjects ao, TraceLinkTypeEntity[] invalidTraceLinkTypes) {
        TraceLinkTypeEntity[] validTraceLinkTypes =
                ao.find(TraceLinkTypeEntity.class, Query.select().where("DEFAULT = ?", true));

        // If two default types share a name, the one returned later overwrites the earlier.
        HashMap<String, TraceLinkTypeEntity> validTypesByName = new HashMap<>();
        for (TraceLinkTypeEntity traceLinkType : validTraceLinkTypes) {
            validTypesByName.put(traceLinkType.getName(), traceLinkType);
        }

        for (TraceLinkTypeEntity invalidTraceLinkType : invalidTraceLinkTypes) {
            // When no default type has this name, get returns null and that null is what the links
            // below receive.
            TraceLinkTypeEntity correctType = validTypesByName.get(invalidTraceLinkType.getName());
            TraceLinkEntity[] traceLinkEntities =
                    ao.find(TraceLinkEntity.class, Query.select().where("TYPE_ID = ?", invalidTraceLinkType.getID()));
            for (TraceLinkEntity traceLinkEntity : traceLinkEntities) {
                traceLinkEntity.setType(correctType);
                traceLinkEntity.save();
            }
        }
        // Deletion comes after every link has been repointed, so by then no link refers to a type
        // being deleted.
        QueryUtils.deleteUsingPartition(ao, TraceLinkTypeEntity.class, invalidTraceLinkTypes);
    }
}
