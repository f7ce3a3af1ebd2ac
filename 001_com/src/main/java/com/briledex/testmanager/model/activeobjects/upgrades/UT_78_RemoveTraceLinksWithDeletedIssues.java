/*
 * Removes trace link rows whose issue id no longer resolves to a Jira issue, as the ActiveObjects
 * upgrade step for model version 78. upgrade borrows the JDBC connection behind an entity found by
 * loadEntityManager and wraps it as a QueryDSL DatabaseConnection with auto-commit off. It then
 * collects the distinct issue ids from trace links, asks IssueManager which of them still exist,
 * takes the difference and deletes in batches. Within each batch the issue counts on test run
 * items and test runs are lowered before the links are deleted. The work commits once at the end,
 * or is rolled back and rethrown on any exception.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Path;
import com.querydsl.sql.SQLQuery;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.java.ao.EntityManager;
import net.java.ao.Query;

public class UT_78_RemoveTraceLinksWithDeletedIssues implements ActiveObjectsUpgradeTask {
    private final static UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_78_RemoveTraceLinksWithDeletedIssues.class);

    /**
     * Turns the ActiveObjects JDBC connection into a QueryDSL connection so the tasks can use the
     * typed TQLTables queries.
     */
    private final DatabaseConnectionConverter databaseConnectionConverter;
    /**
     * Used only to check which trace-link issue ids still exist in Jira.
     */
    private final IssueManager issueManager;

    public UT_78_RemoveTraceLinksWithDeletedIssues(
            DatabaseConnectionConverter databaseConnectionConverter,
            IssueManager issueManager
    ) {
        this.databaseConnectionConverter = databaseConnectionConverter;
        this.issueManager = issueManager;
    }

    @Override
    public ModelVersion getModelVersion() {
        // ActiveObjects orders upgrade tasks by this model version, so this step runs after
        // lower-numbered tasks.
        return ModelVersion.valueOf("78");
    }

    @Override
    public void upgrade(ModelVersion currentVersion, ActiveObjects ao) {
        log.start();

        // A null entity manager means no trace link has an issue id, so the cleanup is skipped and
        // only start and end are logged.
        EntityManager entityManager = loadEntityManager(ao);
        if (entityManager != null) {
            DatabaseConnection connection = null;
            try {
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());
                // Auto-commit is off so that the count updates and deletes from every batch form
                // one transaction, committed only after the last batch.
                connection.setAutoCommit(false);

                log.debug("Retrieving all trace links with issue ids....");
                List<Long> issueIdsFromTraceLinks = getIssueIdsFromTraceLinks(connection);
                log.debug(issueIdsFromTraceLinks.size() + " trace links with issue ids");

                log.debug("Retrieving all jira issue ids for the trace link issue ids....");
                List<Long> jiraIssueIds = getJiraIssueIds(issueIdsFromTraceLinks);
                log.debug(jiraIssueIds + " jira issue ids found");

                // Example: trace links reference 10, 11 and 12, and Jira returns issues 10 and 12,
                // so only 11 counts as deleted.
                List<Long> deletedJiraIssues = getDeletedJiraIssues(issueIdsFromTraceLinks, jiraIssueIds);
                log.debug(deletedJiraIssues.size() + " deleted jira issues");

                deleteTraceLinksWithIssueIds(deletedJiraIssues, connection);

                connection.commit();
            } catch (Exception e) {
                log.debug("Exception while deleting trace links: " + e);
                // Rolling back undoes the count updates and deletes of earlier batches; wrapping
                // in RuntimeException makes the upgrade itself fail.
                connection.rollback();
                throw new RuntimeException(e);
            } finally {
                if (connection != null) {
                    // Closing in finally releases the borrowed connection on both the success path
                    // and the failure path.
                    connection.close();
                }
            }

            log.debug("SUCCESS: Trace links with deleted jira issues");
        }
        log.end();
    }

    private void deleteTraceLinksWithIssueIds(List<Long> deletedJiraIssues, DatabaseConnection connection) {
        // Batches of at most 1000 ids keep each IN list bounded: 2500 ids give batches of 1000,
        // 1000 and 500, and an empty list gives no batches and runs no SQL.
        List<List<Long>> partitionedJiraIssueIds = Lists.partition(deletedJiraIssues, 1000);
        partitionedJiraIssueIds.forEach((issueIds) -> {
            // The trace link issue id column is compared as strings, so each Long is converted
            // before building the IN list.
            List<String> issueIdsAsString = issueIds.stream().map((id) -> (id.toString())).collect(Collectors.toList());

            // Counts must be lowered before the delete, because both count queries find the
            // affected rows by joining to the very trace links that the delete removes.
            updateTestRunItemIssuesCount(issueIdsAsString, connection);
            updateTestRunIssuesCount(issueIdsAsString, connection);

            log.debug("Deleting trace links with deleted jira issues....");
            connection.delete(TQLTables.TRACE_LINK)
                    .where(TQLTables.TRACE_LINK.issueId().in(issueIdsAsString))
                    .execute();
        });
        log.debug("Finished deleting trace links");
    }

    /**
     * Counts, per test run, the links in this batch reached through its test results, then
     * subtracts that count from the run's issueCount. Example: a run with issueCount 5 whose
     * results hold 2 such links ends at 3. Runs with no matching link are not touched.
     */
    private void updateTestRunIssuesCount(List<String> issueIds, DatabaseConnection connection) {
        log.debug("Updating test runs issues count");
        List<Tuple> testRuns = ((SQLQuery<Tuple>) connection.select(TQLTables.TEST_RUN.id(), TQLTables.TRACE_LINK.id().count())
                .from(TQLTables.TEST_RESULT)
                .innerJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
                .innerJoin(TQLTables.TRACE_LINK)
                .on(TQLTables.TEST_RESULT.id().eq(TQLTables.TRACE_LINK.testResultId()))
                .where(TQLTables.TRACE_LINK.issueId().in(issueIds))
                .groupBy(TQLTables.TEST_RUN.id()))
                .fetch();

        // The subtraction uses the column's current value in SQL, with one UPDATE per run keyed by
        // its id.
        testRuns.forEach((testRun) -> connection.update(TQLTables.TEST_RUN)
                .set((Path<Integer>) TQLTables.TEST_RUN.issueCount(), TQLTables.TEST_RUN.issueCount().subtract((Long) testRun.get(TQLTables.TRACE_LINK.id().count())).intValue())
                .where(TQLTables.TEST_RUN.id().eq(testRun.get(TQLTables.TEST_RUN.id())))
                .execute());
        log.debug(testRuns.size() + " test runs with issues count updated!");
    }

    /**
     * Same count correction as for test runs, but grouped by the test run item reached through
     * each test result.
     */
    private void updateTestRunItemIssuesCount(List<String> issueIds, DatabaseConnection connection) {
        log.debug("Updating test run items issues count");
        List<Tuple> testRunItems = ((SQLQuery<Tuple>) connection.select(TQLTables.TEST_RUN_ITEM.id(), TQLTables.TRACE_LINK.id().count())
                .from(TQLTables.TEST_RESULT)
                .innerJoin(TQLTables.TEST_RESULT.testRunItem(), TQLTables.TEST_RUN_ITEM)
                .innerJoin(TQLTables.TRACE_LINK)
                .on(TQLTables.TEST_RESULT.id().eq(TQLTables.TRACE_LINK.testResultId()))
                .where(TQLTables.TRACE_LINK.issueId().in(issueIds))
                .groupBy(TQLTables.TEST_RUN_ITEM.id()))
                .fetch();

        testRunItems.forEach((testRunItem) -> connection.update(TQLTables.TEST_RUN_ITEM)
                .set((Path<Integer>) TQLTables.TEST_RUN_ITEM.issueCount(), TQLTables.TEST_RUN_ITEM.issueCount().subtract((Long) testRunItem.get(TQLTables.TRACE_LINK.id().count())).intValue())
                .where(TQLTables.TEST_RUN_ITEM.id().eq(testRunItem.get(TQLTables.TEST_RUN_ITEM.id())))
                .execute());
        log.debug(testRunItems.size() + " test run items with issues count updated!");
    }

    /**
     * Ids found in trace links but missing from the Jira result are treated as deleted issues.
     */
    private List<Long> getDeletedJiraIssues(List<Long> issueIdsFromTraceLinks, List<Long> jiraIssueIds) {
        return issueIdsFromTraceLinks.stream()
                .filter((id) -> !jiraIssueIds.contains(id))
                .distinct()
                .collect(Collectors.toList());
    }

    /**
     * IssueManager is queried in slices of 1000 ids, and any null entries in the returned lists
     * are dropped before their ids are read.
     */
    private List<Long> getJiraIssueIds(List<Long> issueIdsFromTraceLinks) {
        List<List<Long>> partitionedIssueIds = Lists.partition(issueIdsFromTraceLinks, 1000);
        return partitionedIssueIds.stream().map((issueIds) -> {
            List<Issue> jiraIssues = issueManager.getIssueObjects(issueIds);
            return jiraIssues;
        }).flatMap(Collection::stream)
        .filter(Objects::nonNull)
        .map(Issue::getId)
        .distinct()
        .collect(Collectors.toList());
    }

    /**
     * The issue id column is read as text and parsed with Long.valueOf, so a non-numeric value
     * throws NumberFormatException and rolls back the whole upgrade.
     */
    private List<Long> getIssueIdsFromTraceLinks(DatabaseConnection connection) {
        return connection.select(TQLTables.TRACE_LINK.issueId())
                .from(TQLTables.TRACE_LINK)
                .where(TQLTables.TRACE_LINK.issueId().isNotNull())
                .fetch()
                .stream()
                .map((id) -> Long.valueOf(id))
                .distinct()
                .collect(Collectors.toList());
    }

    private EntityManager loadEntityManager(ActiveObjects ao) {
        // Migrating the trace link entity first makes its table match the current schema before it
        // is queried.
        ao.migrate(TraceLinkEntity.class);

        // A single trace link with an issue id supplies the entity manager for the connection;
        // finding none also signals that nothing needs cleanup.
        TraceLinkEntity[] traceLinks = ao.find(TraceLinkEntity.class, Query.select().where("ISSUE_ID IS NOT NULL").limit(1));
        if (traceLinks.length > 0) {
            return traceLinks[0].getEntityManager();
        }

        return null;
    }
}
