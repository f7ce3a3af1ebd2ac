/*
 * Sets param type TEST_DATA on every test case that has at least one test data row, as the upgrade
 * step for model version 80. loadEntityManager migrates both tables and takes the entity manager
 * of any test case. upgrade then selects the distinct ids of test cases joined to test data and
 * updates them in batches of 1000 within one transaction. Test cases without test data are left
 * unchanged.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.querydsl.core.types.Expression;

import java.util.List;

import net.java.ao.EntityManager;
import net.java.ao.Query;

public class UT_80_SetParamTypeOnTestCase implements ActiveObjectsUpgradeTask {
    private final static UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_80_SetParamTypeOnTestCase.class);

    private final DatabaseConnectionConverter databaseConnectionConverter;

    public UT_80_SetParamTypeOnTestCase(
            DatabaseConnectionConverter databaseConnectionConverter
    ) {
        this.databaseConnectionConverter = databaseConnectionConverter;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("80");
    }

    @Override
    public void upgrade(ModelVersion currentVersion, ActiveObjects ao) {
        log.start();

        // Null when there are no test cases at all, so there is nothing to update.
        EntityManager entityManager = loadEntityManager(ao);
        if (entityManager != null) {
            DatabaseConnection connection = null;
            try {
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());
                connection.setAutoCommit(false);

                // The inner join yields one row per test data row, and DISTINCT collapses them: a
                // case with three test data rows returns its id once. The cast types the result as
                // a list of Integer ids.
                List<Integer> testCaseIdsWithTestData = connection.select((Expression<Integer>) TQLTables.TEST_CASE.id())
                        .distinct()
                        .from(TQLTables.TEST_CASE)
                        .innerJoin(TQLTables.TEST_DATA)
                        .on(TQLTables.TEST_CASE.id().eq(TQLTables.TEST_DATA.testCaseId()))
                        .fetch();
                log.debug(testCaseIdsWithTestData + " test case ids found");

                updateParamTypeOnTestCases(connection, testCaseIdsWithTestData);

                // A single commit after all batches, so either every matching test case is updated
                // or none is.
                connection.commit();
            } catch (Exception e) {
                log.debug("Exception while setting paramType on test cases: " + e);
                connection.rollback();
                throw new RuntimeException(e);
            } finally {
                if (connection != null) {
                    connection.close();
                }
            }

            log.debug("SUCCESS: paramType set on test cases");
        }
        log.end();
    }

    private void updateParamTypeOnTestCases(DatabaseConnection connection, List<Integer> testCaseIdsWithTestData) {
        // Slices of at most 1000 ids bound the IN clause; for example, 1500 ids run as 1000 and
        // 500.
        List<List<Integer>> partitionedTestCaseIdsWithTestData = Lists.partition(testCaseIdsWithTestData, 1000);
        partitionedTestCaseIdsWithTestData.forEach((testCaseIds) -> {
            log.debug("Updating paramType for test case ids: " + testCaseIds);
            // The enum's string form is stored. Rewriting the same value is harmless, so rerunning
            // this update gives the same result.
            connection.update(TQLTables.TEST_CASE)
                    .set(TQLTables.TEST_CASE.paramType(), TestCaseEntity.ParamType.TEST_DATA.toString())
                    .where(TQLTables.TEST_CASE.id().in(testCaseIds))
                    .execute();
        });
    }

    private EntityManager loadEntityManager(ActiveObjects ao) {
        // Both entities are migrated because the join reads the test case and test data tables.
        ao.migrate(TestCaseEntity.class);
        ao.migrate(TestDataEntity.class);

        // Any one test case is enough to reach the entity manager and its connection.
        TestCaseEntity[] testCases = ao.find(TestCaseEntity.class, Query.select().limit(1));
        if (testCases.length > 0) {
            return testCases[0].getEntityManager();
        }

        return null;
    }
}
