/*
 * Active Objects upgrade task for model version 100 that re-syncs the TestResult table schema with
 * TestResultEntity and logs how long that took. AO runs such a task only when the stored model
 * version is below the one it returns.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;

import static com.atlassian.activeobjects.external.ModelVersion.valueOf;

public class UT_100_SetTestResultProjectId implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(
            UT_100_SetTestResultProjectId.class);

    @Override
    public ModelVersion getModelVersion() {
        return valueOf("100");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();

        updateTestResultTableProperties(ao);

        log.debug("The remaining upgrade tasks will be executed by AsynchronousUpgradeExecutor");
        log.end();
    }

    private void updateTestResultTableProperties(ActiveObjects ao) {
        long start = System.currentTimeMillis();
        // migrate creates or alters the TestResult columns and indexes to match the entity
        // interface; the elapsed time logged below is in milliseconds.
        ao.migrate(TestResultEntity.class);
        log.debug(String.format("TestResult table properties updated in %d", System.currentTimeMillis() - start));
    }

}
