/*
 * Upgrade task for model version 105 that creates the MigrationUserMap table from
 * MigrationUserMapEntity through migrate, or aligns the table if it already exists; it touches no
 * data.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.briledex.testmanager.model.activeobjects.MigrationUserMapEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;

import static com.atlassian.activeobjects.external.ModelVersion.valueOf;

public class UT_105_CreateMigrationUserMapTable implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(
            UT_105_CreateMigrationUserMapTable.class);

    @Override
    public ModelVersion getModelVersion() {
        return valueOf("105");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();
        log.debug("Create table MigrationUserMap");
        // Once model version 105 is recorded, later code can rely on this table being present.
        ao.migrate(MigrationUserMapEntity.class);
        log.end();
    }

}
