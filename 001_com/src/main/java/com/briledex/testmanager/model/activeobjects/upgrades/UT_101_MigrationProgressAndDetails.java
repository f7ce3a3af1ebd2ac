/*
 * Upgrade task for model version 101 that brings the Migration table in line with MigrationEntity
 * and then fills a default progress of 0 into rows that have none.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.briledex.testmanager.model.activeobjects.MigrationEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;

import net.java.ao.Query;

import static com.atlassian.activeobjects.external.ModelVersion.valueOf;

public class UT_101_MigrationProgressAndDetails implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(
        UT_101_MigrationProgressAndDetails.class);

    @Override
    public ModelVersion getModelVersion() {
        return valueOf("101");
    }

    @Override
    public void upgrade(ModelVersion currentVersion, ActiveObjects ao) {
        log.start();

        // Must run before createProgress, because the PROGRESS column queried there has to exist
        // first.
        ao.migrate(MigrationEntity.class);

        createProgress(ao, 0);

        // Flushes AO's cached entity values so later reads take the saved progress from the
        // database.
        ao.flushAll();
        log.end();
    }

    // Sets the given progress on every migration entity that has none yet
    private void createProgress(ActiveObjects ao, int value) {
        // Only rows whose progress is null are touched, so a rerun leaves existing values alone;
        // for example, of three rows with progress 50, null and null, two become 0.
        MigrationEntity[] migrationEntities = ao.find(MigrationEntity.class, Query.select().where("PROGRESS IS NULL"));

        log.debug("updating " + migrationEntities.length + " migration entities...");
        for (MigrationEntity migrationEntity : migrationEntities) {
            migrationEntity.setProgress(value);
            migrationEntity.save();
        }
    }
}
