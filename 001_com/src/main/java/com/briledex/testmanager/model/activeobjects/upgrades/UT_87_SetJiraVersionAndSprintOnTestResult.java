/*
 * Copies each test run's project version and iteration onto the test results that point at that
 * run, storing them in the results' JIRA_VERSION_ID and SPRINT_ID columns as part of the model
 * version 87 upgrade. upgrade() first migrates the two entities and gets an EntityManager from any
 * stored test case, then opens one raw connection. It walks the distinct non-null project IDs,
 * loads each project's runs, and sends one batched update per block of runs. The two private path
 * classes map only the columns these queries touch. All work shares one transaction that is
 * committed after the last project, so a failure anywhere rolls back every batch.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.dml.SQLUpdateClause;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.java.ao.EntityManager;
import net.java.ao.Query;

public class UT_87_SetJiraVersionAndSprintOnTestResult implements ActiveObjectsUpgradeTask{

    private static final UpgradeTaskLogger log = UpgradeTaskLogger
            .createUpgradeTaskLogger(UT_87_SetJiraVersionAndSprintOnTestResult.class);

    private final DatabaseConnectionConverter databaseConnectionConverter;

    public UT_87_SetJiraVersionAndSprintOnTestResult(DatabaseConnectionConverter databaseConnectionConverter) {
        this.databaseConnectionConverter = databaseConnectionConverter;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("87");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();
        // Both tables are migrated before the raw SQL runs so that the target columns exist.
        ao.migrate(TestResultEntity.class);
        ao.migrate(TestRunEntity.class);
        // A null EntityManager means no test case row exists; the whole copy is then skipped and
        // only start and end are logged.
        EntityManager entityManager = loadEntityManager(ao);
        if (entityManager != null) {
            DatabaseConnection connection = null;
            try {
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());
                // Auto-commit is turned off so that every batch joins the single commit or
                // rollback below.
                connection.setAutoCommit(false);
                // The lambdas below need an effectively final reference to the connection.
                DatabaseConnection finalConnection = connection;
                QTestResultForSettingJiraVersionAndSprintFields TEST_RESULT = new QTestResultForSettingJiraVersionAndSprintFields();
                QTestRunForSettingJiraVersionAndSprintFields TEST_RUN = new QTestRunForSettingJiraVersionAndSprintFields();
                // Because of the GROUP BY, each project appears once here.
                List<Long> projectsWithTestRuns = allProjectsWithTestRuns(connection, TEST_RUN);
                projectsWithTestRuns.forEach(projectId -> {
                    log.debug("Checking test runs for project with ID: " + projectId);
                    List<Tuple> testRuns = allTestRunsForProject(finalConnection, projectId, TEST_RUN);
                    // Runs are sent in batches of 2000; for example, 4500 runs give batches of
                    // 2000, 2000 and 500.
                    Lists.partition(testRuns, 2000).stream().forEach(partitionedTestRuns -> {
                        SQLUpdateClause update = finalConnection.update(TEST_RESULT);
                        // Set only when a row is added, so a batch whose runs all lack both values
                        // is never executed.
                        boolean updateBatch = false;
                        for (int i=0; i < partitionedTestRuns.size(); i++) {
                            Tuple testRun = partitionedTestRuns.get(i);
                            String versionId = testRun.get(TEST_RUN.versionId);
                            Object iterationId = testRun.get(TEST_RUN.iterationId);
                            // ITERATION_ID is read as an Integer but SPRINT_ID is a Long column,
                            // so the value is widened; for example, iteration 42 becomes 42L.
                            Long iterationIdToUpdate = iterationId == null ? null : ((Integer)iterationId).longValue();
                            // A run is skipped only when both values are null. If just one is
                            // null, that null is still written to the matching result column.
                            if (iterationIdToUpdate != null || versionId != null) {
                                updateBatch = true;
                                // Each batched row updates every result whose TEST_RUN_ID equals
                                // this run's ID.
                                update.set(TEST_RESULT.jiraVersionId, versionId)
                                      .set(TEST_RESULT.sprintId, iterationIdToUpdate)
                                      .where(TEST_RESULT.testRunId.eq(testRun.get(TEST_RUN.id))).addBatch();
                            }
                        }
                        if (updateBatch)
                            update.execute();
                    });
                });
                // The commit happens once, after all projects, so a failure in any batch lands in
                // the catch and undoes all of them.
                connection.commit();
            } catch (Exception e) {
                log.debug("Exception while trying to set JIRA_VERSION_ID and SPRINT_ID fields for test results: " + e);
                connection.rollback();
                throw new RuntimeException(e);
            }
            // The connection is closed after the commit; a failure to close is only logged and
            // does not fail the upgrade.
            try {
                connection.close();
            } catch (Exception e) {
                log.debug("Could not close connection");
            }
            log.debug("SUCCESS: JIRA_VERSION_ID and SPRINT_ID fields set for all test results");
        }
        log.end();
    }

    private List<Tuple> allTestRunsForProject(DatabaseConnection finalConnection, Long projectId,
                                              QTestRunForSettingJiraVersionAndSprintFields TEST_RUN) {
        return finalConnection.select(TEST_RUN.id, TEST_RUN.iterationId, TEST_RUN.versionId, TEST_RUN.projectId)
                .from(TEST_RUN).where(TEST_RUN.projectId.eq(projectId)).fetch();
    }

    private List<Long> allProjectsWithTestRuns(DatabaseConnection connection,
                                               QTestRunForSettingJiraVersionAndSprintFields TEST_RUN) {
        List<Long> testRunProjectIds = connection.select(TEST_RUN.projectId)
                .from(TEST_RUN).groupBy(TEST_RUN.projectId).fetch();
        return testRunProjectIds.stream().filter(Objects::nonNull).collect(Collectors.toList());
    }

    private EntityManager loadEntityManager(ActiveObjects ao) {
        // The test case table is migrated and one row is read only to reach an EntityManager,
        // which supplies the JDBC connection. It returns null when the table is empty.
        ao.migrate(TestCaseEntity.class);
        TestCaseEntity[] testCases = ao.find(TestCaseEntity.class, Query.select().limit(1));
        if (testCases.length > 0) {
            return testCases[0].getEntityManager();
        }
        return null;
    }

    /**
     * Query path over the test result table that declares only the three columns the update uses.
     */
    private class QTestResultForSettingJiraVersionAndSprintFields extends EnhancedRelationalPathBase<TestResultEntity> {
        public final NumberPath<Long> sprintId = createLong("SPRINT_ID");
        public final NumberPath<Integer> testRunId = createInteger("TEST_RUN_ID");
        public StringPath jiraVersionId = createString("JIRA_VERSION_ID");

        QTestResultForSettingJiraVersionAndSprintFields() {
            super(TestResultEntity.class, "AO_4D28DD_TEST_RESULT");
        }
    }

    /**
     * Query path over the test run table. ID is the primary key, and ITERATION_ID is typed
     * Integer, which is why the value is widened above.
     */
    private class QTestRunForSettingJiraVersionAndSprintFields extends EnhancedRelationalPathBase<TestRunEntity> {
        public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
        public final NumberPath<Long> projectId = createLong("PROJECT_ID");
        public final NumberPath<Integer> iterationId = createInteger("ITERATION_ID");
        public StringPath versionId = createString("PROJECT_VERSION_ID");

        QTestRunForSettingJiraVersionAndSprintFields() {
            super(TestRunEntity.class, "AO_4D28DD_TEST_RUN");
        }
    }
}
