/*
 * Assigns a unique key to every existing test plan, project by project, through a
 * KeyGeneratorService. The service is built inside upgrade because it needs the ActiveObjects
 * instance, together with the injected project manager and cluster lock service. For each project,
 * test plans are loaded oldest first. The service is asked for exactly as many keys as there are
 * plans, and the keys are saved in that order.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.jira.project.ProjectManager;
import com.briledex.testmanager.model.activeobjects.ProjectEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.UniqueKeyEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.briledex.testmanager.model.keygen.KeyGeneratorService;
import com.briledex.testmanager.utils.ZephyrScaleClusterLockService;

import net.java.ao.Query;

/**
 * Add unique test plan key
 */
public class UT_49_TestPlanKey implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_49_TestPlanKey.class);

    private final ProjectManager projectManager;
    /**
     * Left unset until upgrade runs, because its constructor needs the ActiveObjects passed to
     * upgrade.
     */
    private KeyGeneratorService keyGeneratorService;
    private final ZephyrScaleClusterLockService zephyrScaleClusterLockService;

    public UT_49_TestPlanKey(ProjectManager projectManager, ZephyrScaleClusterLockService zephyrScaleClusterLockService) {
        this.projectManager = projectManager;
        this.zephyrScaleClusterLockService = zephyrScaleClusterLockService;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("49");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();

        // UniqueKeyEntity is migrated as well because the key generator reads or writes it,
        // alongside the tables being updated.
        ao.migrate(UniqueKeyEntity.class);
        ao.migrate(ProjectEntity.class);
        ao.migrate(TestPlanEntity.class);

        // Must be created before handleProjectTestPlans is called, which relies on this field.
        this.keyGeneratorService = new KeyGeneratorService(ao, projectManager, zephyrScaleClusterLockService);

        ProjectEntity[] projectEntities = ao.find(ProjectEntity.class);
        for (ProjectEntity project: projectEntities) {
            handleProjectTestPlans(project.getProjectId(), ao);
        }

        ao.flushAll();

        log.end();
    }

    private void handleProjectTestPlans(Integer projectId, ActiveObjects ao) {
        // Only the needed columns are loaded. Ordering by creation time gives older test plans the
        // earlier keys from the batch.
        Query query = Query.select("ID,NAME,PROJECT_ID")
                .where("PROJECT_ID = ?", projectId)
                .order("CREATED_ON ASC");
        TestPlanEntity[] testPlanEntities = ao.find(TestPlanEntity.class, query);

        // A project with no test plans requests no keys.
        if (testPlanEntities.length == 0) {
            return;
        }

        log.debug("Setting key for " + testPlanEntities.length + " test plans...");
        // One request returns a batch whose size equals the plan count; the key at index i goes to
        // the plan at index i.
        String[] nextKey = keyGeneratorService.getNextKey(UniqueKeyEntity.KeyType.TEST_PLAN, projectId, testPlanEntities.length);
        for (int i = 0; i < testPlanEntities.length; i++) {
            TestPlanEntity testPlanEntity = testPlanEntities[i];
            testPlanEntity.setKey(nextKey[i]);
            testPlanEntity.save();
        }

    }
}
