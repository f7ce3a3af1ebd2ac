/*
 * Copies existing link data into trace links by loading entities through ActiveObjects and passing
 * each batch to a TraceLinksDAO built on the same ActiveObjects instance. Each migrate method runs
 * on its own: one reads every page link row, and the other two read test runs filtered by a
 * non-null foreign key column.
 */
package com.briledex.testmanager.model.activeobjects.upgrades.util;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.dao.TraceLinksDAO;
import com.briledex.testmanager.model.activeobjects.ConfluencePageLinkEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;

import net.java.ao.Query;

public class TraceLinkMigrationUtil {

    private final ActiveObjects ao;
    private final TraceLinksDAO traceLinksDAO;

    public TraceLinkMigrationUtil(ActiveObjects ao) {
        this.ao = ao;
        this.traceLinksDAO = new TraceLinksDAO(ao);
    }

    public void migrateConfluencePageLinks() {
        ConfluencePageLinkEntity[] confluencePageLinkEntities = ao.find(ConfluencePageLinkEntity.class);
        traceLinksDAO.createAllTraceLinksForConfluencePageLinks(confluencePageLinkEntities);
    }

    public void migrateTestRunsWithIssues() {
        // Only runs with an issue reference are loaded here; a run that also has a test set is
        // loaded again by migrateTestRunsWithTestPlans.
        Query query = Query.select().where("ISSUE_ID IS NOT NULL");
        TestRunEntity[] testRunEntities = ao.find(TestRunEntity.class, query);
        traceLinksDAO.createAllTraceLinksForTestRunsWithIssues(testRunEntities);
    }

    public void migrateTestRunsWithTestPlans() {
        Query query = Query.select().where("TEST_SET_ID IS NOT NULL");
        TestRunEntity[] testRunEntities = ao.find(TestRunEntity.class, query);
        traceLinksDAO.createAllTraceLinksForTestRunsWithTestPlans(testRunEntities);
    }
}
