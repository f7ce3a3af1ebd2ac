/*
 * Upgrade to model version 95 that only brings the ThresholdConfigEntity table in line with its
 * entity definition and writes no rows.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.briledex.testmanager.model.activeobjects.ThresholdConfigEntity;

public class UT_95_MigrateThresholdConfig implements ActiveObjectsUpgradeTask {

    public UT_95_MigrateThresholdConfig() {}

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("95");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        ao.migrate(ThresholdConfigEntity.class);
        // Flushes cached entity values so later reads go to the database.
        ao.flushAll();
    }
}
