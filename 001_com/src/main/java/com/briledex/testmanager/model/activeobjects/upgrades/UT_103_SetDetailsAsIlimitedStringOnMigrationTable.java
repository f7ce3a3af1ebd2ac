/*
 * Upgrade task for model version 103 that re-syncs the Migration table with MigrationEntity so the
 * details column takes the column type the entity now declares.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.briledex.testmanager.model.activeobjects.MigrationEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;

import static com.atlassian.activeobjects.external.ModelVersion.valueOf;

public class UT_103_SetDetailsAsIlimitedStringOnMigrationTable implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(
            UT_103_SetDetailsAsIlimitedStringOnMigrationTable.class);

    @Override
    public ModelVersion getModelVersion() {
        return valueOf("103");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();
        log.debug("Increase the size of the column details from 255 to unlimited");

        // Only the schema is touched by this task; no rows are read or written.
        ao.migrate(MigrationEntity.class);

        log.end();
    }
}
