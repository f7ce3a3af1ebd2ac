/*
 * Upgrade task for model version 102 that changes no schema or data itself; it only logs start and
 * end, and running it lets AO record 102 as the current model version.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;

import static com.atlassian.activeobjects.external.ModelVersion.valueOf;

public class UT_102_SetIndexToBddTestScriptResult implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(
            UT_102_SetIndexToBddTestScriptResult.class);

    @Override
    public ModelVersion getModelVersion() {
        return valueOf("102");
    }

    /**
     * Both parameters go unused here.
     */
    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();

        log.debug("The remaining upgrade tasks will be executed by AsynchronousUpgradeExecutor");
        log.end();
    }
}
