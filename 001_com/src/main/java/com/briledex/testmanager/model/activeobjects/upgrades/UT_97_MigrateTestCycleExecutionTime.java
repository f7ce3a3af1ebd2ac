/*
 * Upgrade task for model version 97 that caps test run execution times: every row whose execution
 * time exceeds threshold is set to Integer.MAX_VALUE. It borrows a connection from the entity
 * manager of any stored test run and runs the single UPDATE with auto commit off. It then commits,
 * or on failure rolls back and rethrows. When no test run exists, the task only logs start and
 * end.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.querydsl.sql.dml.SQLUpdateClause;

import net.java.ao.EntityManager;
import net.java.ao.Query;

public class UT_97_MigrateTestCycleExecutionTime implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_97_MigrateTestCycleExecutionTime.class);

    private final DatabaseConnectionConverter databaseConnectionConverter;
    /**
     * Rows strictly greater than this value are capped; the default is Integer.MAX_VALUE and
     * overrideThreshold replaces it.
     */
    private Integer threshold = Integer.MAX_VALUE;

    public UT_97_MigrateTestCycleExecutionTime(DatabaseConnectionConverter databaseConnectionConverter) {
        this.databaseConnectionConverter = databaseConnectionConverter;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("97");
    }

    @Override
    public void upgrade(ModelVersion currentVersion, ActiveObjects ao) {
        log.start();

        EntityManager entityManager = loadEntityManager(ao);
        if (entityManager != null) {

            // Disable auto commit for a manual commit as 'block'
            DatabaseConnection connection = null;
            try {
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());
                connection.setAutoCommit(false);

                DatabaseConnection finalConnection = connection;
                updateExecutionTimeToIntegerMaxValueWhenOverflowing(finalConnection);
                connection.commit();
            } catch (Exception e) {
                log.debug("Exception while updating test run execution times: " + e);
                connection.rollback();
                throw new RuntimeException(e);
            }

            // We have to make sure the connection is closed
            try {
                connection.close();
            } catch (Exception ce) {
                log.debug("Could not close connection");
            }

            log.debug("SUCCESS: test execution times updated!");
        }
        log.end();
    }

    private void updateExecutionTimeToIntegerMaxValueWhenOverflowing(DatabaseConnection finalConnection) {
        SQLUpdateClause update = finalConnection.update(TQLTables.TEST_RUN);
        // Example: with threshold 1000, a run with 5000 becomes Integer.MAX_VALUE, while one with
        // exactly 1000 stays unchanged because the comparison is strictly greater.
        update.set(TQLTables.TEST_RUN.executionTime(), Integer.MAX_VALUE).where(TQLTables.TEST_RUN.executionTime().gt(threshold));
        update.execute();
    }

    private EntityManager loadEntityManager(ActiveObjects ao) {
        // Migrating here, before the lookup, makes the test run table match the entity before the
        // raw update touches it.
        ao.migrate(TestRunEntity.class);

        TestRunEntity[] testRuns = ao.find(TestRunEntity.class, Query.select().limit(1));
        if (testRuns.length > 0) {
            return testRuns[0].getEntityManager();
        }

        return null;
    }

    /**
     * Must be called before upgrade to have any effect, because the field is read only when the
     * update is built.
     */
    public void overrideThreshold(Integer threshold) {
        this.threshold = threshold;
    }
}
