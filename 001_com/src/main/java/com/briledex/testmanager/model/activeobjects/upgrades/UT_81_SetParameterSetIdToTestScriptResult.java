/*
 * Copies a single numeric parameterSetGroup value into parameterSetId on test script results, as
 * the upgrade step for model version 81. upgrade migrates the test script result table, then gets
 * its connection through the entity manager of any test case. It selects results that have no
 * parameterSetId but a non-null group, and updates each qualifying row on its own. Groups
 * containing a colon are skipped and keep a null id. All updates commit together or are rolled
 * back.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.querydsl.core.Tuple;

import java.util.List;

import net.java.ao.EntityManager;
import net.java.ao.Query;

public class UT_81_SetParameterSetIdToTestScriptResult implements ActiveObjectsUpgradeTask {
    private final static UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_81_SetParameterSetIdToTestScriptResult.class);

    private final DatabaseConnectionConverter databaseConnectionConverter;

    public UT_81_SetParameterSetIdToTestScriptResult(
            DatabaseConnectionConverter databaseConnectionConverter
    ) {
        this.databaseConnectionConverter = databaseConnectionConverter;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("81");
    }

    @Override
    public void upgrade(ModelVersion currentVersion, ActiveObjects ao) {
        log.start();
        // Migrating first makes the parameterSetId column exist before the select and updates use
        // it.
        ao.migrate(TestScriptResultEntity.class);

        // The connection comes from a test case, so when no test case exists nothing is copied,
        // even if test script results exist.
        EntityManager entityManager = loadEntityManager(ao);
        if (entityManager != null) {
            DatabaseConnection connection = null;
            try {
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());
                connection.setAutoCommit(false);

                // Rows that already have a parameterSetId are excluded, so a rerun touches only
                // rows still unset.
                List<Tuple> testScriptResults = connection.select(TQLTables.TEST_SCRIPT_RESULT.id(), TQLTables.TEST_SCRIPT_RESULT.parameterSetGroup())
                        .from(TQLTables.TEST_SCRIPT_RESULT)
                        .where(TQLTables.TEST_SCRIPT_RESULT.parameterSetId().isNull()
                                .and(TQLTables.TEST_SCRIPT_RESULT.parameterSetGroup().isNotNull()))
                        .fetch();
                log.debug(testScriptResults.size() + " test script results found");

                for (Tuple tuple : testScriptResults) {
                    String parameterSetGroup = tuple.get(TQLTables.TEST_SCRIPT_RESULT.parameterSetGroup());
                    // Example: group "12" sets parameterSetId 12, while "3:4" is skipped. A value
                    // without a colon that is not an integer makes parseInt throw, and the whole
                    // upgrade rolls back.
                    if (!parameterSetGroup.contains(":")) {
                        Integer parameterSetId = Integer.parseInt(parameterSetGroup);
                        // One UPDATE per qualifying row, matched by that row's own id from the
                        // same tuple.
                        connection.update(TQLTables.TEST_SCRIPT_RESULT)
                                .set(TQLTables.TEST_SCRIPT_RESULT.parameterSetId(), parameterSetId)
                                .where(TQLTables.TEST_SCRIPT_RESULT.id().eq(tuple.get(TQLTables.TEST_SCRIPT_RESULT.id())))
                                .execute();
                    }
                }

                connection.commit();
            } catch (Exception e) {
                log.debug("Exception while setting paramaterSetId to test script results: " + e);
                connection.rollback();
                throw new RuntimeException(e);
            } finally {
                if (connection != null) {
                    connection.close();
                }
            }

            log.debug("SUCCESS: parameter set ids set to test script results");
        }
        log.end();
    }

    private EntityManager loadEntityManager(ActiveObjects ao) {
        // Migrating the test case entity makes its table ready before it is queried for the entity
        // manager.
        ao.migrate(TestCaseEntity.class);

        TestCaseEntity[] testCases = ao.find(TestCaseEntity.class, Query.select().limit(1));
        if (testCases.length > 0) {
            return testCases[0].getEntityManager();
        }

        return null;
    }
}
