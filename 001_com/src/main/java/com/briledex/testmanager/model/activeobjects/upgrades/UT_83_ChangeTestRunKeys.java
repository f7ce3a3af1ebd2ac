/*
 * Rewrites the key of every test run that has a project, replacing the fragment -R with a hyphen
 * followed by the TEST_RUN acronym. upgrade takes a JDBC connection from the entity manager of any
 * one test run and turns auto-commit off. For each project id found on test runs it loads that
 * project's run ids and keys and writes the new keys in batches of 2000. All projects commit
 * together; any exception rolls everything back and rethrows.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.UniqueKeyEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.sql.dml.SQLUpdateClause;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.java.ao.EntityManager;
import net.java.ao.Query;

public class UT_83_ChangeTestRunKeys implements ActiveObjectsUpgradeTask {
    /**
     * Fragment searched for and replaced in each run key.
     */
    public static final String OLD_TEST_RUN_ACHRONYM = "-R";
    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_83_ChangeTestRunKeys.class);

    private final DatabaseConnectionConverter databaseConnectionConverter;

    public UT_83_ChangeTestRunKeys(DatabaseConnectionConverter databaseConnectionConverter) {
        this.databaseConnectionConverter = databaseConnectionConverter;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("83");
    }

    @Override
    public void upgrade(ModelVersion currentVersion, ActiveObjects ao) {

        log.start();

        final EntityManager entityManager = loadEntityManager(ao);
        // Null when the test run table is empty, in which case there are no keys to change and the
        // task only logs.
        if (entityManager != null) {

            DatabaseConnection connection = null;
            try {
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());
                connection.setAutoCommit(false);

                DatabaseConnection finalConnection = connection;

                // Project ids are used as stored, without a Jira lookup, so runs of every project
                // id present are rewritten.
                List<Long> projectsWithTestRuns = allProjectsWithTestRuns(connection);

                projectsWithTestRuns.forEach(projectId -> {

                    log.debug("Updating test run keys for project with ID: " + projectId);

                    List<Tuple> testRuns =
                            allTestRunsForProject(finalConnection, projectId);

                    // At most 2000 row updates go into one batch; 2500 runs execute as 2000 then
                    // 500.
                    Lists.partition(testRuns, 2000).stream().forEach(partitionedTestRuns -> {
                        SQLUpdateClause update =
                                finalConnection.update(TQLTables.TEST_RUN);

                        partitionedTestRuns.forEach(testRun -> {
                            String newTestRunAcronym = "-" + UniqueKeyEntity.KeyType.TEST_RUN.getAcronym();
                            // String.replace swaps every occurrence: key ABC-R7 becomes ABC, a
                            // hyphen, the TEST_RUN acronym and 7, while a key without -R is
                            // written back unchanged.
                            String newTestRunKey = testRun.get(TQLTables.TEST_RUN.key()).replace(OLD_TEST_RUN_ACHRONYM, newTestRunAcronym);
                            // Each run is matched by its own id, so one batched statement carries
                            // a distinct key per row.
                            update.set(TQLTables.TEST_RUN.key(), newTestRunKey)
                                    .where(TQLTables.TEST_RUN.id().eq(testRun.get(TQLTables.TEST_RUN.id())))
                                    .addBatch();
                        });
                        update.execute();
                    });
                });

                connection.commit();
            } catch (Exception e) {
                log.debug("Exception while updating test run keys: " + e);
                // Rolls back the updates of all projects, not just the current one, and rethrows
                // so the upgrade is reported as failed.
                connection.rollback();
                throw new RuntimeException(e);
            }

            try {
                // Reached only after a successful commit; a close failure is logged and ignored.
                connection.close();
            } catch (Exception e) {
                log.debug("Could not close connection");
            }

            log.debug("SUCCESS: test run keys updated!");
        }

        log.end();
    }


    /**
     * Fetches id and key pairs with no ordering, since the rewrite of one key does not depend on
     * any other.
     */
    private List<Tuple> allTestRunsForProject(DatabaseConnection finalConnection, Long projectId) {
        return finalConnection.select(TQLTables.TEST_RUN.id(), TQLTables.TEST_RUN.key())
                .from(TQLTables.TEST_RUN)
                .where(TQLTables.TEST_RUN.projectId().eq(projectId))
                .fetch();
    }

    /**
     * The GROUP BY already yields one row per project id; the stream removes the null group that
     * runs without a project produce.
     */
    private List<Long> allProjectsWithTestRuns(DatabaseConnection connection) {
        List<Long> testRunProjectIds =
                connection.select((Expression<Long>) TQLTables.TEST_RUN.projectId()).from(TQLTables.TEST_RUN).groupBy(TQLTables.TEST_RUN.projectId()).fetch();

        return testRunProjectIds.stream()
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());

    }

    /**
     * Migrates the test run table and borrows the entity manager of its first row; null means the
     * table is empty.
     */
    private EntityManager loadEntityManager(ActiveObjects ao) {
        ao.migrate(TestRunEntity.class);
        TestRunEntity[] testRuns = ao.find(TestRunEntity.class, Query.select().limit(1));
        if (testRuns.length > 0) {
            return testRuns[0].getEntityManager();
        }
        return null;
    }

}
