/*
 * Registers model version 98 as an upgrade step whose upgrade only logs start, a notice that it
 * was withdrawn in favor of 100, and end, leaving all data untouched.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;

public class UT_98_SetTestResultProjectId implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_98_SetTestResultProjectId.class);

    @Override
    public ModelVersion getModelVersion() {
        // The version stays registered even though the step does no work.
        return ModelVersion.valueOf("98");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();
        log.debug("This migration has been withdrawn in favor of 100");
        log.end();
    }
}
