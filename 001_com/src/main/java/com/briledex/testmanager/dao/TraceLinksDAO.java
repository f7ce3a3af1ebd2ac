/*
 * Spring component that reads and writes trace link rows through ActiveObjects. Each finder
 * filters TraceLinkEntity by the owning test case, run or plan id and by a non-null target column
 * (URL, Confluence page, issue, test run or test plan), so the kind of link is told by which
 * column is filled. The creation methods build links from test runs or Confluence page links. They
 * stamp each link with a type looked up by system key through a private TraceLinkTypeDAO that uses
 * the same ActiveObjects. Saving fills in a missing type from the linked entity before the row is
 * persisted.
 */
package com.briledex.testmanager.dao;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.briledex.testmanager.model.activeobjects.ConfluencePageLinkEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;

import java.util.Collection;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TraceLinksDAO {
    private final ActiveObjects activeObjects;
    /**
     * Built in the constructor rather than injected, so it shares this DAO's ActiveObjects
     * instance.
     */
    private final TraceLinkTypeDAO traceLinkTypeDAO;

    @Autowired
    public TraceLinksDAO(ActiveObjects activeObjects) {
        this.activeObjects = activeObjects;
        this.traceLinkTypeDAO = new TraceLinkTypeDAO(this.activeObjects);
    }

    /**
     * Joins the test plan table so that links to archived plans are left out. Only links that have
     * a test plan set are returned.
     */
    public TraceLinkEntity[] getTestPlanLinksForTestRun(Integer testRunId) {
        Query query = Query.select().alias(TraceLinkEntity.class, "traceLink")
                .alias(TestPlanEntity.class, "testPlan")
                .join(TestPlanEntity.class, "testPlan.ID = traceLink.TEST_PLAN_ID")
                .where("traceLink.TEST_RUN_ID = ? AND traceLink.TEST_PLAN_ID IS NOT NULL AND testPlan.ARCHIVED = ?", testRunId, false);

        return activeObjects.find(TraceLinkEntity.class, query);
    }

    /**
     * Web links are the rows of this test case that have a URL. The sibling finders follow the
     * same pattern, each with its own owner column and target column.
     */
    public TraceLinkEntity[] getWebLinksForTestCase(Integer testCaseId) {
        Query query = Query.select().where("TEST_CASE_ID = ? AND URL IS NOT NULL", testCaseId);

        return activeObjects.find(TraceLinkEntity.class, query);
    }

    public TraceLinkEntity[] getWebLinksForTestRun(Integer testRunId) {
        Query query = Query.select().where("TEST_RUN_ID = ? AND URL IS NOT NULL", testRunId);

        return activeObjects.find(TraceLinkEntity.class, query);
    }

    public TraceLinkEntity[] getWebLinksForTestPlan(Integer testPlanId) {
        Query query = Query.select().where("TEST_PLAN_ID = ? AND URL IS NOT NULL", testPlanId);

        return activeObjects.find(TraceLinkEntity.class, query);
    }

    public TraceLinkEntity[] getTestRunLinksForTestPlan(Integer testPlanId) {
        Query query = Query.select().where("TEST_PLAN_ID = ? AND TEST_RUN_ID IS NOT NULL", testPlanId);

        return activeObjects.find(TraceLinkEntity.class, query);
    }

    /**
     * Confluence page links come back in ascending ID order. The web, issue and test-run finders
     * set no order.
     */
    public TraceLinkEntity[] getConfluencePageLinksForTestCase(Integer testCaseId) {
        Query query = Query.select().where("TEST_CASE_ID = ? AND CONFLUENCE_PAGE_ID IS NOT NULL", testCaseId).order("ID");

        return activeObjects.find(TraceLinkEntity.class, query);
    }

    public TraceLinkEntity[] getConfluencePageLinksForTestRun(Integer testRunId) {
        Query query = Query.select().where("TEST_RUN_ID = ? AND CONFLUENCE_PAGE_ID IS NOT NULL", testRunId).order("ID");

        return activeObjects.find(TraceLinkEntity.class, query);
    }

    public TraceLinkEntity[] getConfluencePageLinksForTestPlan(Integer testPlanId) {
        Query query = Query.select().where("TEST_PLAN_ID = ? AND CONFLUENCE_PAGE_ID IS NOT NULL", testPlanId).order("ID");

        return activeObjects.find(TraceLinkEntity.class, query);
    }

    public TraceLinkEntity[] getIssueLinksForTestCase(Integer testCaseId) {
        Query query = Query.select().where("TEST_CASE_ID = ? AND ISSUE_ID IS NOT NULL", testCaseId);

        return activeObjects.find(TraceLinkEntity.class, query);
    }

    public TraceLinkEntity[] getIssueLinksForTestRun(Integer testRunId) {
        Query query = Query.select().where("TEST_RUN_ID = ? AND ISSUE_ID IS NOT NULL", testRunId);

        return activeObjects.find(TraceLinkEntity.class, query);
    }

    public TraceLinkEntity[] getIssueLinksForTestPlan(Integer testPlanId) {
        Query query = Query.select().where("TEST_PLAN_ID = ? AND ISSUE_ID IS NOT NULL", testPlanId);

        return activeObjects.find(TraceLinkEntity.class, query);
    }

    /**
     * Each entity goes through the private save, which fills in a missing type before persisting
     * it.
     */
    public void save(Collection<TraceLinkEntity> traceLinkEntities) {
        for (TraceLinkEntity traceLinkEntity : traceLinkEntities) {
            save(traceLinkEntity);
        }
    }


    public void deleteAllTraceLinksForConfluencePageLinks(ConfluencePageLinkEntity[] confluencePageLinkEntities) {
        for(ConfluencePageLinkEntity confluencePageLinkEntity : confluencePageLinkEntities) {
            deleteTraceLinkByConfluencePageLink(confluencePageLinkEntity);
        }
    }

    /**
     * Deletes only COVERAGE links that match both the page id and the page link's test case, so
     * links to the same page from other test cases, or of other types, stay. The type lookup runs
     * again for each page link.
     */
    private void deleteTraceLinkByConfluencePageLink(ConfluencePageLinkEntity confluencePageLinkEntity) {
        Query query = Query.select().where("CONFLUENCE_PAGE_ID = ? AND TEST_CASE_ID = ? AND TYPE_ID = ?",
                confluencePageLinkEntity.getPageId(),
                confluencePageLinkEntity.getTestCase().getID(),
                getCoverageTraceLinkType().getID());

        TraceLinkEntity[] traceLinkEntities = activeObjects.find(TraceLinkEntity.class, query);

        activeObjects.delete(traceLinkEntities);
    }

    public void createAllTraceLinksForConfluencePageLinks(ConfluencePageLinkEntity[] confluencePageLinkEntities) {
        for(ConfluencePageLinkEntity confluencePageLinkEntity : confluencePageLinkEntities) {
            createTraceLinkByConfluencePageLink(confluencePageLinkEntity);
        }

    }

    /**
     * Runs without an issue are skipped inside createTraceLinkByTestRunWithIssue, so the array may
     * mix runs with and without issues.
     */
    public void createAllTraceLinksForTestRunsWithIssues(TestRunEntity[] testRunEntities) {
        for (TestRunEntity testRunEntity : testRunEntities) {
            createTraceLinkByTestRunWithIssue(testRunEntity);
        }
    }

    public void createAllTraceLinksForTestRunsWithTestPlans(TestRunEntity[] testRunEntities){
        for (TestRunEntity testRunEntity : testRunEntities) {
            createTraceLinkByTestRunWithTestPlan(testRunEntity);
        }
    }

    /**
     * No existing link is looked up first, so two calls for the same run create two RELATED rows.
     */
    public void createTraceLinkByTestRunWithIssue(TestRunEntity testRunEntity) {
        if (testRunEntity.getIssueId() == null) {
            return;
        }

        TraceLinkTypeEntity type = getRelatedTraceLinkType();

        // The row is created first. Its fields are then set and written by save().
        TraceLinkEntity traceLinkEntity = activeObjects.create(TraceLinkEntity.class);

        traceLinkEntity.setTestRun(testRunEntity);
        traceLinkEntity.setIssueId(testRunEntity.getIssueId());
        traceLinkEntity.setType(type);

        traceLinkEntity.save();
    }

    public void createTraceLinkByTestRunWithTestPlan(TestRunEntity testRunEntity) {
        if (testRunEntity.getTestPlan() == null) {
            return;
        }

        TraceLinkTypeEntity type = getRelatedTraceLinkType();

        TraceLinkEntity traceLinkEntity = activeObjects.create(TraceLinkEntity.class);

        traceLinkEntity.setTestRun(testRunEntity);
        traceLinkEntity.setTestPlan(testRunEntity.getTestPlan());
        traceLinkEntity.setType(type);

        traceLinkEntity.save();
    }

    /**
     * Copies the test case, page id and app id from the page link into a new COVERAGE link. The
     * delete path matches on these same fields (page id, test case and COVERAGE type).
     */
    private void createTraceLinkByConfluencePageLink(ConfluencePageLinkEntity confluencePageLinkEntity) {
        TraceLinkTypeEntity type = getCoverageTraceLinkType();

        TraceLinkEntity traceLinkEntity = activeObjects.create(TraceLinkEntity.class);

        traceLinkEntity.setTestCase(confluencePageLinkEntity.getTestCase());
        traceLinkEntity.setConfluencePageId(confluencePageLinkEntity.getPageId());
        traceLinkEntity.setConfluenceAppId(confluencePageLinkEntity.getAppId());
        traceLinkEntity.setType(type);

        traceLinkEntity.save();
    }

    /**
     * An explicit type is kept. Otherwise a type is derived, and it stays null when the link has
     * neither a test case nor a result.
     */
    private void save(TraceLinkEntity traceLinkEntity) {
        if (traceLinkEntity.getType() == null) {
            traceLinkEntity.setType(getTraceLinkType(traceLinkEntity));
        }

        traceLinkEntity.save();
    }

    /**
     * The test case takes priority, so a link with both a test case and a test result gets
     * COVERAGE. A link with neither gets null.
     */
    private TraceLinkTypeEntity getTraceLinkType(TraceLinkEntity traceLinkEntity) {
        if (traceLinkEntity.getTestCase() != null) {
            return getCoverageTraceLinkType();
        } else if (traceLinkEntity.getTestResult() != null || traceLinkEntity.getTestScriptResult() != null) {
            return getBlocksTraceLinkType();
        }
        return null;
    }

    /**
     * Each of these getters queries the type table on every call, so nothing is cached.
     */
    public TraceLinkTypeEntity getBlocksTraceLinkType() {
        return traceLinkTypeDAO.getBySystemKey(TraceLinkTypeEntity.SystemKey.BLOCKS);
    }

    public TraceLinkTypeEntity getCoverageTraceLinkType() {
        return traceLinkTypeDAO.getBySystemKey(TraceLinkTypeEntity.SystemKey.COVERAGE);
    }

    public TraceLinkTypeEntity getRelatedTraceLinkType() {
        return traceLinkTypeDAO.getBySystemKey(TraceLinkTypeEntity.SystemKey.RELATED);
    }

    /**
     * Joins the type table to filter by its system key, so only this test case's issue links whose
     * type has that key are returned.
     */
    public TraceLinkEntity[] getIssueTraceLinksForTestCaseAndType(Integer testCaseId, TraceLinkTypeEntity.SystemKey systemKey) {
        Query query = Query.select().alias(TraceLinkEntity.class, "traceLink")
            .alias(TraceLinkTypeEntity.class, "traceLinkType")
            .join(TraceLinkTypeEntity.class, "traceLink.TYPE_ID = traceLinkType.ID")
            .where("TEST_CASE_ID = ? AND ISSUE_ID IS NOT NULL AND traceLinkType.SYSTEM_KEY = ?", testCaseId, systemKey);

        return activeObjects.find(TraceLinkEntity.class, query);
    }

}
