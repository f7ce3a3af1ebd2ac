/*
 * Clears the version reference on test runs whose Jira version no longer exists, as the upgrade
 * step for model version 79. loadEntityManager finds a test run with a project version, and
 * upgrade borrows its connection with auto-commit off. It then collects the distinct version ids
 * from test runs, asks VersionManager which of them still exist, and sets the version id to null
 * on the rest in batches of 1000. Test run rows are kept; only their version link is removed.
 * Everything commits once, or is rolled back and rethrown on failure.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.jira.project.version.Version;
import com.atlassian.jira.project.version.VersionManager;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.java.ao.EntityManager;
import net.java.ao.Query;

public class UT_79_RemoveLinksToDeletedJiraVersions implements ActiveObjectsUpgradeTask {
    private final static UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_79_RemoveLinksToDeletedJiraVersions.class);

    private final DatabaseConnectionConverter databaseConnectionConverter;
    /**
     * Used only to check which stored version ids still match Jira versions.
     */
    private final VersionManager versionManager;

    public UT_79_RemoveLinksToDeletedJiraVersions(
            DatabaseConnectionConverter databaseConnectionConverter,
            VersionManager versionManager
    ) {
        this.databaseConnectionConverter = databaseConnectionConverter;
        this.versionManager = versionManager;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("79");
    }

    @Override
    public void upgrade(ModelVersion currentVersion, ActiveObjects ao) {
        log.start();

        // Null when no test run has a PROJECT_VERSION_ID, in which case the else branch just logs
        // that there is nothing to migrate.
        EntityManager entityManager = loadEntityManager(ao);
        if (entityManager != null) {
            DatabaseConnection connection = null;
            try {
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());
                connection.setAutoCommit(false);

                log.debug("Retrieving all version ids....");
                List<Long> versionIdsFromTestRuns = getVersionIdsFromTestRuns(connection);
                log.debug(versionIdsFromTestRuns.size() + " unique version ids");

                log.debug("Retrieving all Jira versions for the ids....");
                List<Long> jiraVersionIds = getJiraVersionIds(versionIdsFromTestRuns);
                log.debug(jiraVersionIds + " Jira version ids found");

                // Example: test runs reference versions 3 and 8, and Jira knows only 3, so 8 is
                // cleared.
                List<Long> deletedJiraVersions = getDeletedJiraVersions(versionIdsFromTestRuns, jiraVersionIds);
                log.debug(deletedJiraVersions.size() + " deleted Jira versions");

                deassociateDeletedVersionsFromTestRuns(deletedJiraVersions, connection);

                connection.commit();
            } catch (Exception e) {
                log.debug("Exception while deleting links to versions: " + e);
                // Rollback discards any batches already updated, so a failure never leaves test
                // runs half cleared.
                connection.rollback();
                throw new RuntimeException(e);
            } finally {
                if (connection != null) {
                    connection.close();
                }
            }

            log.debug("SUCCESS: Test runs with deleted Jira versions");
        } else {
            log.debug("No test runs with deleted Jira versions to migrate.");
        }
        log.end();
    }

    private void deassociateDeletedVersionsFromTestRuns(List<Long> deletedJiraVersionIds, DatabaseConnection connection) {
        // Slices of at most 1000 ids bound each IN clause; an empty list issues no updates.
        List<List<Long>> partitionedJiraVersionIds = Lists.partition(deletedJiraVersionIds, 1000);
        partitionedJiraVersionIds.forEach((versionIds) -> {
            List<String> versionIdsAsString = versionIds.stream().map((id) -> (id.toString())).collect(Collectors.toList());

            log.debug("Updating test runs with deleted Jira versions....");
            // The null is cast to String because a bare null would match more than one set
            // overload and fail to compile.
            connection.update(TQLTables.TEST_RUN)
                    .set(TQLTables.TEST_RUN.versionId(), (String) null)
                    .where(TQLTables.TEST_RUN.versionId().in(versionIdsAsString))
                    .execute();
        });
        log.debug("Finished updating test runs");
    }

    private List<Long> getDeletedJiraVersions(List<Long> versionIdsFromTestRuns, List<Long> jiraVersionIds) {
        return versionIdsFromTestRuns.stream()
                .filter((id) -> !jiraVersionIds.contains(id))
                .distinct()
                .collect(Collectors.toList());
    }

    /**
     * All ids go to VersionManager in one call rather than in slices, and null entries in the
     * result are skipped.
     */
    private List<Long> getJiraVersionIds(List<Long> versionIdsFromTestRuns) {
        return versionManager.getVersions(versionIdsFromTestRuns).stream()
                .filter(Objects::nonNull)
                .map(Version::getId)
                .distinct()
                .collect(Collectors.toList());
    }

    /**
     * DISTINCT runs in SQL, and each text value is parsed with Long.valueOf, so a non-numeric id
     * aborts the upgrade.
     */
    private List<Long> getVersionIdsFromTestRuns(DatabaseConnection connection) {
        return connection.select(TQLTables.TEST_RUN.versionId())
                .distinct()
                .from(TQLTables.TEST_RUN)
                .where(TQLTables.TEST_RUN.versionId().isNotNull())
                .fetch()
                .stream()
                .map(Long::valueOf)
                .collect(Collectors.toList());
    }

    private EntityManager loadEntityManager(ActiveObjects ao) {
        // Migrating the test run entity first makes its table match the current schema before the
        // lookup.
        ao.migrate(TestRunEntity.class);

        TestRunEntity[] testRuns = ao.find(TestRunEntity.class, Query.select().where("PROJECT_VERSION_ID IS NOT NULL").limit(1));
        if (testRuns.length > 0) {
            return testRuns[0].getEntityManager();
        }

        return null;
    }
}
