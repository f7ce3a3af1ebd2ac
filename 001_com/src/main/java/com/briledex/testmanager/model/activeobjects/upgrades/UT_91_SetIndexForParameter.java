/*
 * Upgrade to model version 91 that numbers each test case's parameters 0, 1, 2 and so on in the
 * INDEX column. upgrade reads every parameter row tied to a test case, sorted by test case id. It
 * walks that list in partitions of 1000, queuing one batched UPDATE per row on a shared clause and
 * executing the batch after each partition. The fields nextIndex and lastTestCaseId carry the
 * counter between partitions. Everything is committed once at the end, or rolled back on any
 * exception.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.activeobjects.TestCaseParameterEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.dml.SQLUpdateClause;

import java.util.List;

import net.java.ao.EntityManager;
import net.java.ao.Query;

@SuppressWarnings({"squid:S00101"})
public class UT_91_SetIndexForParameter implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_91_SetIndexForParameter.class);
    private final DatabaseConnectionConverter databaseConnectionConverter;
    // Index the next row gets if it belongs to lastTestCaseId.
    private int nextIndex;
    // Test case id of the last row handled; a different id on the next row restarts the count.
    private int lastTestCaseId;

    public UT_91_SetIndexForParameter(DatabaseConnectionConverter databaseConnectionConverter) {
        this.databaseConnectionConverter = databaseConnectionConverter;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("91");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();
        // ensure the entity used here is migrated
        ao.migrate(TestCaseParameterEntity.class);

        // Null when the parameter table has no row, in which case no index is written.
        EntityManager entityManager = loadEntityManager(ao);
        if (entityManager != null) {
            DatabaseConnection connection = null;
            try {
                // get a db connection from the entity manager provider
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());
                connection.setAutoCommit(false);

                // create query dsl representations for common use
                QTestCaseParameterEntityForSettingPriorities TEST_CASE_PARAMETER = new QTestCaseParameterEntityForSettingPriorities();

                //get all parameters that belong to a test case, ordered by test case id
                List<Tuple> allParameters = getParameters(connection, TEST_CASE_PARAMETER);

                // One update clause serves all partitions; updateParameters adds a batch entry per
                // row and the execute call after each partition sends them.
                SQLUpdateClause update = connection.update(TEST_CASE_PARAMETER);
                // Batches of 1000 rows. The counter carries over between partitions, so a test case
                // whose parameters span two partitions continues its count in the second one.
                nextIndex = 0;
                // Both fields start at 0, so the first row gets index 0 whether or not its test
                // case id equals 0.
                lastTestCaseId = 0;
                Lists.partition(allParameters, 1000)
                        .stream()
                        .forEach(parameters -> {
                            updateParameters(TEST_CASE_PARAMETER, update, parameters);
                            update.execute();
                        });

                connection.commit(); // ensure we commit the changes

            } catch (Exception e) {
                log.debug("Exception while trying to set INDEX on Test Case Parameter: " + e);
                connection.rollback();
                throw new RuntimeException(e);
            }

            try {
                connection.close();
            } catch (Exception e) {
                log.debug("Could not close connection");
            }
            log.debug("SUCCESS: INDEX were updated.");
        }

        log.end();
    }

    // For each row, restarts the count at 0 when its test case id differs from the previous row's,
    // then queues an update setting INDEX by row ID. Example: rows (id 11, test case 5), (12, 5)
    // and (13, 8) get INDEX 0, 1 and 0. At the end it stores the counter and the test case id for
    // the next partition.
    private void updateParameters(QTestCaseParameterEntityForSettingPriorities TEST_CASE_PARAMETER, SQLUpdateClause update, List<Tuple> parameters) {
        int index = nextIndex;
        int testCaseId = lastTestCaseId;
        for (Tuple parameter: parameters) {
            if (!parameter.get(TEST_CASE_PARAMETER.testCaseId).equals(testCaseId)) {
                //reset
                testCaseId = parameter.get(TEST_CASE_PARAMETER.testCaseId);
                index = 0;
            }
            update.set(TEST_CASE_PARAMETER.index, index)
                    .where(TEST_CASE_PARAMETER.id.eq(parameter.get(TEST_CASE_PARAMETER.id)))
                    .addBatch();
            index++;
        }
        nextIndex = index;
        lastTestCaseId = testCaseId;
    }

    // Rows with a null TEST_CASE_ID are left out and keep their INDEX. Sorting by test case id
    // keeps each test case's rows together, which updateParameters needs: a test case met again
    // after another one would restart at 0. Within one test case, rows come in whatever order the
    // database returns.
    private List<Tuple> getParameters(DatabaseConnection connection, QTestCaseParameterEntityForSettingPriorities TEST_CASE_PARAMETER) {
        return connection.select(TEST_CASE_PARAMETER.id, TEST_CASE_PARAMETER.testCaseId, TEST_CASE_PARAMETER.index)
                .from(TEST_CASE_PARAMETER)
                .where(TEST_CASE_PARAMETER.testCaseId.isNotNull())
                .orderBy(TEST_CASE_PARAMETER.testCaseId.asc())
                .fetch();
    }


    private EntityManager loadEntityManager(ActiveObjects ao) {
        // ensure that at least the entity is migrated
        ao.migrate(TestCaseParameterEntity.class);

        // get em
        TestCaseParameterEntity[] parameterEntities = ao.find(TestCaseParameterEntity.class, Query.select().limit(1));
        if (parameterEntities.length > 0) {
            return parameterEntities[0].getEntityManager(); // grab entity manager
        } else {
            return null; // no 'TestCaseParameterEntity' entities available to retrieve entity manager
        }
    }

    // Querydsl mapping of table AO_4D28DD_TCPARAM with the three columns this task reads or
    // writes.
    private class QTestCaseParameterEntityForSettingPriorities extends EnhancedRelationalPathBase<TestCaseParameterEntity> {

        public final NumberPath<Integer> id = createInteger("ID");
        public final NumberPath<Integer> testCaseId = createInteger("TEST_CASE_ID");
        public final NumberPath<Integer> index = createInteger("INDEX");

        QTestCaseParameterEntityForSettingPriorities() {
            super(TestCaseParameterEntity.class, "AO_4D28DD_TCPARAM");
        }

    }
}
