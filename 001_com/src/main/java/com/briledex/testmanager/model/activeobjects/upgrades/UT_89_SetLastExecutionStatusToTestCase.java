/*
 * Stores on each test case the status of its latest status-bearing test result, treating the
 * highest result ID as the latest, as the model version 89 upgrade. upgrade() runs one grouped
 * query that pairs each test case key with the largest ID among its results that have a status. It
 * then works in chunks of 1000 keys: it looks up the statuses of those result IDs and batches one
 * update per key. All chunks share one transaction committed at the end.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.dsl.NumberExpression;
import com.querydsl.sql.dml.SQLUpdateClause;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.java.ao.EntityManager;
import net.java.ao.Query;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static java.util.stream.Collectors.toMap;

public class UT_89_SetLastExecutionStatusToTestCase implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger
            .createUpgradeTaskLogger(UT_89_SetLastExecutionStatusToTestCase.class);

    private final DatabaseConnectionConverter databaseConnectionConverter;

    public UT_89_SetLastExecutionStatusToTestCase(DatabaseConnectionConverter databaseConnectionConverter) {
        this.databaseConnectionConverter = databaseConnectionConverter;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("89");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();
        ao.migrate(TestCaseEntity.class);
        ao.migrate(TestResultEntity.class);
        // A null EntityManager means there are no test cases, so the whole update is skipped.
        EntityManager entityManager = loadEntityManager(ao);
        if(entityManager != null) {
            DatabaseConnection connection = null;
            try {
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());
                connection.setAutoCommit(false);
                DatabaseConnection finalConnection = connection;
                // Results with a null status are excluded before MAX, so they never count as the
                // last result. For example, result 5 (passed), 9 (failed) and 12 (no status) give
                // max 9, so the stored status is failed. Test cases with no such result are not
                // selected and keep their current value.
                List<Tuple> testCasesWithMaxResultId = connection.select(TEST_CASE.key(), TEST_RESULT.id().max())
                        .from(TEST_RESULT)
                        .innerJoin(TEST_CASE)
                        .on(TEST_CASE.id().eq(TEST_RESULT.testCaseId()))
                        .where(TEST_RESULT.statusId().isNotNull())
                        .groupBy(TEST_CASE.key())
                        .fetch();
                // Each chunk of 1000 keys needs one status query and one batched update.
                Lists.partition(testCasesWithMaxResultId, 1000).stream()
                        .forEach(testCases -> {
                            Map<Object, Object> statusByTestResultIds = getStatusByTestResult(finalConnection, testCases);
                            SQLUpdateClause update = finalConnection.update(TEST_CASE);
                            testCases.forEach(testCase -> {
                                // The tuple's value is read with the same MAX expression used in
                                // the select, and that ID keys the status map.
                                Object lastStatusId = statusByTestResultIds.get(testCase.get(TEST_RESULT.id().max()));
                                update.set(TEST_CASE.lastTestResultStatusId() ,lastStatusId)
                                        .where(TEST_CASE.key().eq(testCase.get(TEST_CASE.key()))).addBatch();
                            });
                            update.execute();
                        });
                // A single commit covers every chunk, so an exception in any chunk rolls them all
                // back.
                connection.commit();
            } catch (Exception e) {
                log.debug("Exception while setting last execution status to test cases: " + e);
                connection.rollback();
                throw new RuntimeException(e);
            }

            // A failure to close is only logged; the data is already committed at this point.
            try {
                connection.close();
            } catch (Exception e) {
                log.debug("Could not close connection");
            }
            log.debug("SUCCESS: last statuses set to test cases");
        }
        log.end();
    }

    private Map<Object, Object> getStatusByTestResult(DatabaseConnection finalConnection, List<Tuple> testCases) {
        // Gathers the chunk's max result IDs, at most 1000, for the IN query below.
        List<Long> testResultIds = new ArrayList<>();
        testCases.stream().forEach(testCase -> {
            NumberExpression<Long> exp = TEST_RESULT.id().max();
            testResultIds.add(testCase.get(exp));
        });
        List<Tuple> testResultsWithStatus = finalConnection
                .select(TEST_RESULT.id(), TEST_RESULT.statusId())
                .from(TEST_RESULT)
                .where(TEST_RESULT.id().in(testResultIds))
                .fetch();
        // Maps each result ID to its status ID so the update can find the status from the grouped
        // row's max ID.
        return testResultsWithStatus.stream().collect(toMap(t -> t.get(TEST_RESULT.id()), t -> t.get(TEST_RESULT.statusId())));
    }

    private EntityManager loadEntityManager(ActiveObjects ao) {
        ao.migrate(TestCaseEntity.class);
        // One test case row is read only to reach its EntityManager and, through it, the JDBC
        // connection.
        TestCaseEntity[] testCases = ao.find(TestCaseEntity.class, Query.select().limit(1));
        if (testCases.length > 0) {
            return testCases[0].getEntityManager();
        }
        return null;
    }
}
