/*
 * Recomputes the denormalized fields of every stored test run. The task first migrates each entity
 * table involved, then loads all test runs. It passes each run to
 * TestRunRules.updateUnnormalizedFields with the flag set to true, and ends by flushing the
 * ActiveObjects cache.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.briledex.testmanager.model.rules.TestRunRules;

/**
 * Verify issueCount of all exists TestRun records
 */
public class UT_15_TestRunIssueCount implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_15_TestRunIssueCount.class);

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("15");
    }

    @Override
    public void upgrade(ModelVersion currentVersion, ActiveObjects ao) {
        log.start();
        // Every table is migrated to its current entity definition before any of them is queried.
        ao.migrate(TraceLinkEntity.class);
        ao.migrate(TestRunEntity.class);
        ao.migrate(TestResultEntity.class);
        ao.migrate(TestCaseEntity.class);
        ao.migrate(OptionValueEntity.class);

        TestRunRules testRunRules = new TestRunRules(ao);
        // Loads all test runs into memory in one array, with no paging, so memory use grows with
        // the number of runs.
        TestRunEntity[] testRunEntities = ao.find(TestRunEntity.class);

        log.debug("updating " + testRunEntities.length + " test runs...");

        for (TestRunEntity testRunEntity : testRunEntities) {
            testRunRules.updateUnnormalizedFields(testRunEntity, true);
        }

        // Flushes the cached entity values so the recomputed fields are written before the task
        // ends.
        ao.flushAll();
        log.end();
    }
}
