/*
 * Brings trace link data into the current model as upgrade step 71. It migrates the trace link and
 * Confluence page link tables, then has TraceLinkMigrationUtil migrate Confluence page links, test
 * runs with issues and test runs with test plans, in that order. All writes are flushed once at
 * the end.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.briledex.testmanager.model.activeobjects.ConfluencePageLinkEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.TraceLinkMigrationUtil;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;

public class UT_71_TraceLink implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_71_TraceLink.class);

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("71");
    }

    @Override
    public void upgrade(ModelVersion currentVersion, ActiveObjects ao) {
        log.start();
        ao.migrate(TraceLinkEntity.class);
        ao.migrate(ConfluencePageLinkEntity.class);
        // One util instance, built on the same ActiveObjects, serves all three migration calls.
        TraceLinkMigrationUtil traceLinkMigrationUtil = new TraceLinkMigrationUtil(ao);
        traceLinkMigrationUtil.migrateConfluencePageLinks();
        traceLinkMigrationUtil.migrateTestRunsWithIssues();
        traceLinkMigrationUtil.migrateTestRunsWithTestPlans();
        ao.flushAll();
        log.end();
    }

}
