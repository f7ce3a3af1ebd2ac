/*
 * Recomputes the stored issue count of every test run, as upgrade step 56. It walks all projects,
 * loads each project's runs by PROJECT_ID, passes each run to
 * TestRunRules.updateUnnormalizedIssueCount, and flushes once at the end.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.briledex.testmanager.model.activeobjects.ProjectEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.briledex.testmanager.model.rules.TestRunRules;

import net.java.ao.Query;

public class UT_56_TestRunItemIssueCount implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log =
            UpgradeTaskLogger.createUpgradeTaskLogger(UT_56_TestRunItemIssueCount.class);

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("56");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();

        // All five entities are migrated before the loop, so their tables match the entity
        // definitions when the rules run.
        ao.migrate(ProjectEntity.class);
        ao.migrate(TestRunEntity.class);
        ao.migrate(TestResultEntity.class);
        ao.migrate(TestScriptResultEntity.class);
        ao.migrate(TraceLinkEntity.class);

        ProjectEntity[] projectEntities = ao.find(ProjectEntity.class);
        for (ProjectEntity projectEntity : projectEntities) {
            // Runs are fetched one project at a time. A project with no runs yields an empty
            // array, and nothing is updated for it.
            TestRunEntity[] testRunEntities = ao.find(TestRunEntity.class, Query.select()
                    .where("PROJECT_ID = ?", projectEntity.getProjectId()));
            TestRunRules testRunRules = new TestRunRules(ao);
            for (TestRunEntity testRunEntity : testRunEntities) {
                testRunRules.updateUnnormalizedIssueCount(testRunEntity);
            }
        }

        // flushAll pushes out any pending entity changes once all projects are done.
        ao.flushAll();
        log.end();
    }
}
