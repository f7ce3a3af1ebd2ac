/*
 * Assigns sequential keys to every test result, numbered per project, and records each project's
 * last number as a unique-key row of type TEST_EXECUTION. upgrade migrates the result and case
 * tables, borrows a JDBC connection from the entity manager of any one test case, and runs all
 * writes in one transaction. It clears old TEST_EXECUTION unique-key rows and collects the
 * projects that own test cases or test runs. For each project it then lists the result ids in
 * ascending order, writes keys in batches of 2000 and inserts the project's final counter. Any
 * failure rolls the whole transaction back and rethrows.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.UniqueKeyEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.SQLQuery;
import com.querydsl.sql.dml.SQLUpdateClause;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import net.java.ao.EntityManager;
import net.java.ao.Query;

public class UT_82_SetKeyToTestResult implements ActiveObjectsUpgradeTask {
    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_82_SetKeyToTestResult.class);

    private final DatabaseConnectionConverter databaseConnectionConverter;
    private final ProjectManager projectManager;

    public UT_82_SetKeyToTestResult(DatabaseConnectionConverter databaseConnectionConverter,
                                    ProjectManager projectManager) {
        this.databaseConnectionConverter = databaseConnectionConverter;
        this.projectManager = projectManager;
    }

    @Override
    public ModelVersion getModelVersion() {
        // Version under which ActiveObjects records and runs this upgrade task.
        return ModelVersion.valueOf("82");
    }

    @Override
    public void upgrade(ModelVersion currentVersion, ActiveObjects ao) {

        log.start();

        // Brings the test result table up to the entity's schema before any SQL touches its key
        // column.
        ao.migrate(TestResultEntity.class);

        // Null when the test case table is empty; then no key is written and only the start and
        // end are logged.
        final EntityManager entityManager = loadEntityManager(ao);
        if (entityManager != null) {

            DatabaseConnection connection = null;
            try {
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());
                // With auto-commit off, the delete, every key batch and every unique-key insert
                // commit or roll back together.
                connection.setAutoCommit(false);

                // Copy captured by the lambdas below, which cannot use connection because that
                // variable is assigned twice.
                DatabaseConnection finalConnection = connection;

                // Removes earlier TEST_EXECUTION counters first, so after the loop each project
                // holds only the row inserted here.
                deletePreviousTestResultUniqueKeys(finalConnection);

                List<Project> projectsWithTestCases = allProjectsWithTestCases(connection);

                projectsWithTestCases.forEach(project -> {
                    log.debug("Generating keys for project: " + project.getKey());
                    // Numbering restarts at 1 for each project; an AtomicReference gives the
                    // nested lambdas a counter they can change, since they may only capture
                    // effectively final locals.
                    final AtomicReference<Integer> keyNumber = new AtomicReference<>(1);
                    final List<Integer> testResultIds =
                            allTestResultsForProject(finalConnection, project);
                    // At most 2000 row updates go into one executed batch: 4500 results run as
                    // batches of 2000, 2000 and 500 and get keys 1 to 4500.
                    Lists.partition(testResultIds, 2000).stream().forEach(partitionedtestResultIds -> {
                        SQLUpdateClause update =
                                finalConnection.update(TQLTables.TEST_RESULT);
                        partitionedtestResultIds.forEach(testResultId -> {
                            // Concatenation prints the counter's current value, so with project
                            // key PRJ the third result gets PRJ, a hyphen, the TEST_EXECUTION
                            // acronym and 3.
                            String testResultKey = project.getKey()
                                    + "-" + UniqueKeyEntity.KeyType.TEST_EXECUTION.getAcronym()
                                    + keyNumber;
                            // Each addBatch stores one set/where pair, so every row receives its
                            // own key inside a single batched statement.
                            update.set(TQLTables.TEST_RESULT.key(), testResultKey)
                                    .where(TQLTables.TEST_RESULT.id().eq(testResultId))
                                    .addBatch();
                            // Advances after use, so the counter ends one past the last key handed
                            // out.
                            keyNumber.set(keyNumber.get() + 1);
                        });
                        update.execute();
                    });
                    // Subtracting one gives the number of keys assigned, 4500 in the example
                    // above; a project with no results still gets a row with 0.
                    insertUniqueKeyForTestResultAndProject(finalConnection, project, keyNumber.get() - 1);
                });

                connection.commit();
            } catch (Exception e) {
                log.debug("Exception while setting key to test results: " + e);
                // Undoes every delete, update and insert made so far, then rethrows wrapped so the
                // upgrade fails.
                connection.rollback();
                throw new RuntimeException(e);
            }

            try {
                // Closing is attempted only after a successful commit; a failure here is logged
                // and does not fail the upgrade.
                connection.close();
            } catch (Exception e) {
                log.debug("Could not close connection");
            }

            log.debug("SUCCESS: keys set to test results");
        }

        log.end();
    }

    /**
     * Matches rows by the KeyType name string, the same value that
     * insertUniqueKeyForTestResultAndProject writes.
     */
    private void deletePreviousTestResultUniqueKeys(DatabaseConnection connection) {
        QUniqueKey UNIQUE_KEY = new QUniqueKey();
        connection.delete(UNIQUE_KEY)
                .where(UNIQUE_KEY.type.eq(UniqueKeyEntity.KeyType.TEST_EXECUTION.toString()))
                .execute();
    }

    /**
     * Stores lastKeyNumber as the project's TEST_EXECUTION counter, together with both the project
     * id and the project key.
     */
    private void insertUniqueKeyForTestResultAndProject(DatabaseConnection connection, Project project, int lastKeyNumber) {
        QUniqueKey UNIQUE_KEY = new QUniqueKey();
        connection.insert(UNIQUE_KEY)
                .columns(
                        UNIQUE_KEY.projectId,
                        UNIQUE_KEY.projectKey,
                        UNIQUE_KEY.type,
                        UNIQUE_KEY.keyNumber
                )
                .values(
                        project.getId().intValue(),
                        project.getKey(),
                        UniqueKeyEntity.KeyType.TEST_EXECUTION.toString(),
                        lastKeyNumber
                )
                .execute();
    }


    /**
     * Attributes a result to a project through its test run when it has one, otherwise through its
     * test case; the inner join drops results without a matching test case. Ascending id order
     * makes keys follow id order within a project.
     */
    private List<Integer> allTestResultsForProject(DatabaseConnection finalConnection, Project project) {
        return ((SQLQuery<Integer>) finalConnection.select(TQLTables.TEST_RESULT.id())
                .from(TQLTables.TEST_RESULT)
                .leftJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
                .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE)
                .where(TQLTables.TEST_RESULT.testRunId().isNotNull().and(TQLTables.TEST_RUN.projectId().eq(project.getId()))
                        .or(TQLTables.TEST_RESULT.testRunId().isNull().and(TQLTables.TEST_CASE.projectId().eq(project.getId())))
                ).orderBy(TQLTables.TEST_RESULT.id().asc())).fetch();
    }

    /**
     * Merges project ids from test cases and from test runs, removes nulls and duplicates, and
     * resolves each through ProjectManager; ids it resolves to null are dropped, so their results
     * get no keys.
     */
    private List<Project> allProjectsWithTestCases(DatabaseConnection connection) {
        List<Long> testCaseProjectIds =
                connection.select((Expression<Long>) TQLTables.TEST_CASE.projectId()).from(TQLTables.TEST_CASE).groupBy(TQLTables.TEST_CASE.projectId()).fetch();

        List<Long> testRunProjectIds =
                connection.select((Expression<Long>) TQLTables.TEST_RUN.projectId()).from(TQLTables.TEST_RUN).groupBy(TQLTables.TEST_RUN.projectId()).fetch();

        List<Long> projectIds = new ImmutableList.Builder<Long>()
                .addAll(testCaseProjectIds)
                .addAll(testRunProjectIds)
                .build();

        return projectIds.stream()
                .filter(Objects::nonNull)
                .distinct()
                .map(projectId -> projectManager.getProjectObj(projectId))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Migrates the test case table and reuses the entity manager of its first row as the route to
     * a raw connection; returns null when the table has no rows.
     */
    private EntityManager loadEntityManager(ActiveObjects ao) {
        ao.migrate(TestCaseEntity.class);
        TestCaseEntity[] testCases = ao.find(TestCaseEntity.class, Query.select().limit(1));
        if (testCases.length > 0) {
            return testCases[0].getEntityManager();
        }
        return null;
    }

    /**
     * Hand-built Querydsl path over the AO_4D28DD_UNIQUE_KEY table, exposing only the four columns
     * this task filters on or inserts.
     */
    private class QUniqueKey extends EnhancedRelationalPathBase<UniqueKeyEntity> {
        public NumberPath<Integer> projectId = createInteger("PROJECT_ID");
        public StringPath projectKey = createString("PROJECT_KEY");
        public NumberPath<Long> keyNumber = createLong("KEY_NUMBER");
        public StringPath type = createString("TYPE");

        public QUniqueKey() {
            super(UniqueKeyEntity.class, "AO_4D28DD_UNIQUE_KEY");
        }
    }

}
