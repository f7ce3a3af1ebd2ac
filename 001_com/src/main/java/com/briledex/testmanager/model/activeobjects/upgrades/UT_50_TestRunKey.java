/*
 * Assigns a unique key to every existing test run, project by project, through a
 * KeyGeneratorService. The service is built inside upgrade because it needs the ActiveObjects
 * instance, together with the injected project manager and cluster lock service. For each project,
 * test runs are loaded oldest first. The service is asked for exactly as many keys as there are
 * runs, and the keys are saved in that order.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.jira.project.ProjectManager;
import com.briledex.testmanager.model.activeobjects.ProjectEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.UniqueKeyEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.briledex.testmanager.model.keygen.KeyGeneratorService;
import com.briledex.testmanager.utils.ZephyrScaleClusterLockService;

import net.java.ao.Query;

/**
 * Add unique test run key
 */
public class UT_50_TestRunKey implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_50_TestRunKey.class);

    private final ProjectManager projectManager;
    private final ZephyrScaleClusterLockService zephyrScaleClusterLockService;
    /**
     * Left unset until upgrade runs, because its constructor needs the ActiveObjects passed to
     * upgrade.
     */
    private KeyGeneratorService keyGeneratorService;

    public UT_50_TestRunKey(ProjectManager projectManager, ZephyrScaleClusterLockService zephyrScaleClusterLockService) {
        this.projectManager = projectManager;
        this.zephyrScaleClusterLockService = zephyrScaleClusterLockService;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("50");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();

        // UniqueKeyEntity is migrated as well because the key generator reads or writes it,
        // alongside the tables being updated.
        ao.migrate(UniqueKeyEntity.class);
        ao.migrate(ProjectEntity.class);
        ao.migrate(TestRunEntity.class);

        // Must be created before handleProjectTestRuns is called, which relies on this field.
        this.keyGeneratorService = new KeyGeneratorService(ao, projectManager, zephyrScaleClusterLockService);

        ProjectEntity[] projectEntities = ao.find(ProjectEntity.class);
        for (ProjectEntity project: projectEntities) {
            handleProjectTestRuns(project.getProjectId(), ao);
        }

        ao.flushAll();

        log.end();
    }

    private void handleProjectTestRuns(Integer projectId, ActiveObjects ao) {
        // Only the needed columns are loaded. Ordering by creation time gives older test runs the
        // earlier keys from the batch.
        Query query = Query.select("ID,NAME,PROJECT_ID")
                .where("PROJECT_ID = ?", projectId)
                .order("CREATED_ON ASC");
        TestRunEntity[] testRunEntities = ao.find(TestRunEntity.class, query);

        // A project with no test runs requests no keys.
        if (testRunEntities.length == 0) {
            return;
        }

        log.debug("Setting key for " + testRunEntities.length + " test runs...");
        // One request returns a batch whose size equals the run count; the key at index i goes to
        // the run at index i.
        String[] nextKey = keyGeneratorService.getNextKey(UniqueKeyEntity.KeyType.TEST_RUN, projectId, testRunEntities.length);
        for (int i = 0; i < testRunEntities.length; i++) {
            TestRunEntity testRunEntity = testRunEntities[i];
            testRunEntity.setKey(nextKey[i]);
            testRunEntity.save();
        }

    }
}
