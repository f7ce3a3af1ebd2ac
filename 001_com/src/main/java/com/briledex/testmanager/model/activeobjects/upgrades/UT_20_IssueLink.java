/*
 * Turns the deprecated join entities between issues and test cases, and between issues and test
 * results, into TraceLinkEntity rows. For each relationship record, the task creates one trace
 * link. The link holds the ID of the linked issue entity as a plain issue id, along with either
 * the test case or the test result. The relationship records themselves are left unchanged. Both
 * passes finish with a flush of the ActiveObjects cache.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.deprecated.JiraIssueEntity;
import com.briledex.testmanager.model.activeobjects.deprecated.JiraIssueToTestCaseRelationship;
import com.briledex.testmanager.model.activeobjects.deprecated.JiraIssueToTestResultRelationship;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;

/**
 * Move from relationship to the more simpler traceLink
 */
public class UT_20_IssueLink implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_20_IssueLink.class);

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("20");
    }

    @Override
    public void upgrade(ModelVersion currentVersion, ActiveObjects ao) {
        log.start();

        // The deprecated tables are migrated as well, because both relationship sets are still
        // read from them below.
        ao.migrate(JiraIssueToTestCaseRelationship.class);
        ao.migrate(JiraIssueToTestResultRelationship.class);
        ao.migrate(JiraIssueEntity.class);
        ao.migrate(TraceLinkEntity.class);
        ao.migrate(TestCaseEntity.class);
        ao.migrate(TestResultEntity.class);

        // Loads every issue-to-test-case relationship in one array, with no paging.
        JiraIssueToTestCaseRelationship[] testCaseRelationships = ao.find(JiraIssueToTestCaseRelationship.class);

        log.debug("updating " + testCaseRelationships.length + " test case relationships...");

        for (JiraIssueToTestCaseRelationship relationship : testCaseRelationships) {
            // ao.create inserts the row at once. The setters that follow only take effect in the
            // database when save is called.
            TraceLinkEntity traceLinkEntity = ao.create(TraceLinkEntity.class);
            // The link stores the deprecated issue entity's ID as a plain number, not as a
            // relation to that entity.
            traceLinkEntity.setIssueId(relationship.getJiraIssue().getID());
            // Looks the test case up again through ao.get by the ID that the relationship points
            // to, and sets that entity on the link.
            traceLinkEntity.setTestCase(ao.get(TestCaseEntity.class, relationship.getTestCase().getID()));
            traceLinkEntity.save();
        }

        JiraIssueToTestResultRelationship[] testResultRelationships = ao.find(JiraIssueToTestResultRelationship.class);

        log.debug("updating " + testResultRelationships.length + " test result relationships...");

        // This pass mirrors the one above, but each link here gets a test result and no test case.
        for (JiraIssueToTestResultRelationship relationship : testResultRelationships) {
            TraceLinkEntity traceLinkEntity = ao.create(TraceLinkEntity.class);
            traceLinkEntity.setIssueId(relationship.getJiraIssue().getID());
            traceLinkEntity.setTestResult(ao.get(TestResultEntity.class, relationship.getTestResult().getID()));
            traceLinkEntity.save();
        }

        ao.flushAll();
        log.end();
    }

}
