/*
 * Copies, within every test result row, USER_KEY into ASSIGNED_TO and EXECUTION_DATE into
 * ACTUAL_START_DATE. upgrade migrates the test result table and borrows a JDBC connection from the
 * entity manager of any one test case. It then runs a single UPDATE with no WHERE clause inside a
 * transaction that commits, or rolls back and rethrows on failure.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.StringPath;

import java.util.Date;

import net.java.ao.EntityManager;
import net.java.ao.Query;

public class UT_86_SetUserKeyToAssignedTo implements ActiveObjectsUpgradeTask {
    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_86_SetUserKeyToAssignedTo.class);

    private final DatabaseConnectionConverter databaseConnectionConverter;

    public UT_86_SetUserKeyToAssignedTo(DatabaseConnectionConverter databaseConnectionConverter) {
        this.databaseConnectionConverter = databaseConnectionConverter;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("86");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();

        // Brings the test result table in line with TestResultEntity before the raw update writes
        // its columns.
        ao.migrate(TestResultEntity.class);

        // The connection comes through the test case table, so when no test case exists the copy
        // is skipped even if test results exist.
        final EntityManager entityManager = loadEntityManager(ao);
        if (entityManager != null) {

            DatabaseConnection connection = null;
            try {
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());
                connection.setAutoCommit(false);

                QTestResultForSettingAssignedToField TEST_RESULT = new QTestResultForSettingAssignedToField();

                // Setting a column to another column's path makes the database copy values row by
                // row; a null USER_KEY or EXECUTION_DATE leaves the target column null.
                connection.update(TEST_RESULT)
                        .set(TEST_RESULT.assignedTo, TEST_RESULT.userKey)
                        .set(TEST_RESULT.actualStartDate, TEST_RESULT.executionDate)
                        .execute();

                connection.commit();
            } catch (Exception e) {
                log.debug("Exception while trying to set ASSIGNED_TO field for test results: " + e);
                connection.rollback();
                // Rethrowing after the rollback makes the upgrade fail instead of reporting
                // success.
                throw new RuntimeException(e);
            }

            try {
                // Reached only after a successful commit; a close failure is logged and ignored.
                connection.close();
            } catch (Exception e) {
                log.debug("Could not close connection");
            }

            log.debug("SUCCESS: userKey set to assignedTo for all test results");
        }

        log.end();
    }

    private EntityManager loadEntityManager(ActiveObjects ao) {
        ao.migrate(TestCaseEntity.class);
        TestCaseEntity[] testCases = ao.find(TestCaseEntity.class, Query.select().limit(1));
        if (testCases.length > 0) {
            return testCases[0].getEntityManager();
        }
        return null;
    }

    /**
     * Minimal Querydsl path over AO_4D28DD_TEST_RESULT that declares only the two source and two
     * target columns of the copy.
     */
    private class QTestResultForSettingAssignedToField extends EnhancedRelationalPathBase<TestResultEntity> {
        public final StringPath userKey = createString("USER_KEY");
        public final StringPath assignedTo = createString("ASSIGNED_TO");
        public DatePath<Date> executionDate = createDate("EXECUTION_DATE", Date.class);
        public DatePath<Date> actualStartDate = createDate("ACTUAL_START_DATE", Date.class);

        public QTestResultForSettingAssignedToField() {
            super(TestResultEntity.class, "AO_4D28DD_TEST_RESULT");
        }

    }

}
