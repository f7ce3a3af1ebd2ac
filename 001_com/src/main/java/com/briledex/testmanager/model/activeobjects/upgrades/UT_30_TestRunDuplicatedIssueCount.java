/*
 * Recomputes the stored issue count of every test run. The task migrates the test run, test
 * result, test script result and trace link tables. It then loads all runs and passes each one to
 * TestRunRules.updateUnnormalizedIssueCount. A final flush writes the cached changes.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.briledex.testmanager.model.rules.TestRunRules;

/**
 * Verify issueCount of all exists TestRun records
 */
public class UT_30_TestRunDuplicatedIssueCount implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_30_TestRunDuplicatedIssueCount.class);

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("30");
    }

    @Override
    public void upgrade(ModelVersion currentVersion, ActiveObjects ao) {
        log.start();

        // All four tables are brought in line with their entity definitions before any run is
        // loaded.
        ao.migrate(TestRunEntity.class);
        ao.migrate(TestResultEntity.class);
        ao.migrate(TestScriptResultEntity.class);
        ao.migrate(TraceLinkEntity.class);

        // Loads all test runs into memory in one array, with no paging.
        TestRunEntity[] testRunEntities = ao.find(TestRunEntity.class);

        TestRunRules testRunRules = new TestRunRules(ao);

        for (TestRunEntity testRunEntity : testRunEntities) {
            testRunRules.updateUnnormalizedIssueCount(testRunEntity);
        }
        // Flushes once, after the loop, so the new counts for all runs are written together.
        ao.flushAll();

        log.end();
    }
}
