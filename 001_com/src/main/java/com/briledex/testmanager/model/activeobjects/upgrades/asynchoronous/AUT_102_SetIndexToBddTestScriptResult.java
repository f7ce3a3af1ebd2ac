/*
 * Sets the index to 0 on BDD-sourced test script results whose index is null, but only on
 * installations that already hold script results. It records the highest script result id at the
 * start, then pages through the table in ascending id order, at most MAX_RESULTS rows per page.
 * Null-index BDD rows are picked out in memory and updated in partitions, with a commit after
 * each. Paging stops when a page is empty or its last id reaches the recorded maximum. A failure
 * rolls back the open transaction and is rethrown unchecked.
 */
package com.briledex.testmanager.model.activeobjects.upgrades.asynchoronous;

import static com.zaldaria.tm4j.common.utils.QueryUtils.updateUsingPartitionFunction;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_SCRIPT_RESULT;

import com.zaldaria.tm4j.common.constant.TestExecutionStep;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.google.common.base.Stopwatch;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.tqlimpl.qclasses.QTestScriptResult;
import com.querydsl.core.Tuple;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.java.ao.EntityManager;
import net.java.ao.Query;

public class AUT_102_SetIndexToBddTestScriptResult extends AsyncUpgradeTask {

    /**
     * Row limit for each page. Only id, index and source type are fetched, which keeps the memory
     * used per page small.
     */
    private static final int MAX_RESULTS = 1_000_000;

    @Override
    public int version() {
        return 102;
    }

    @Override
    public void runUpgradeTask(ActiveObjects ao, DatabaseConnectionConverter databaseConnectionConverter) {
        EntityManager entityManager = loadEntityManagerIfTestScriptResultsExist(ao);
        if (entityManager == null) {
            log("This upgrade task doesn't need to be executed because there are no Test Script Results to be updated");
            return;
        }

        Stopwatch stopwatch = Stopwatch.createStarted();
        log("Starting upgrade task");

        long updatedRecords = upgradeWithEntityManager(databaseConnectionConverter, entityManager);

        logTime(stopwatch, "SUCCESS: %s BDD TestScriptResults with null INDEX were updated", updatedRecords);
    }

    private long upgradeWithEntityManager(DatabaseConnectionConverter databaseConnectionConverter, EntityManager entityManager) {
        try (DatabaseConnection connection = databaseConnectionConverter
            .convert(entityManager.getProvider().getConnection())) {
            // The inner catch rolls back the uncommitted work of the current partition before the
            // outer catch logs and wraps the error. Partitions already committed are not undone.
            try {
                connection.setAutoCommit(false);
                return upgradeWithConnection(connection);
            } catch (Exception e) {
                connection.rollback();
                throw e;
            }
        } catch (Exception e) {
            log("Exception while fixing indexes in BDD TestScriptResults: ", e);
            throw new RuntimeException(e);
        }
    }

    private long upgradeWithConnection(DatabaseConnection connection) {
        long totalRecordsUpdated = 0;
        // Read once, before paging starts, so rows inserted during the run with a higher id are
        // not visited.
        Integer getLastPersistedId = getLastPersistedId(connection);
        // Starting at 0 makes the first page begin with the smallest positive id.
        Integer lastId = 0;
        do {
            List<Tuple> testScriptResults = getTestScriptResults(connection, lastId);
            List<Long> bddScriptResultsWithoutIndex = getBddWithoutIndexTestScriptResultIds(testScriptResults);
            totalRecordsUpdated += addIndexToBddTestScriptResults(connection, bddScriptResultsWithoutIndex);
            lastId = getLastId(testScriptResults);
        } while (lastId != null && lastId < getLastPersistedId);
        return totalRecordsUpdated;
    }

    private Integer getLastPersistedId(DatabaseConnection connection) {
        return (Integer) connection.select(TEST_SCRIPT_RESULT.id().max()).from(TEST_SCRIPT_RESULT).fetchOne();
    }

    private Integer getLastId(List<Tuple> testScriptResults) {
        if (testScriptResults.isEmpty()) {
            return null;
        }
        // The page is sorted by ascending id, so its last row holds the highest id. That id
        // becomes the exclusive lower bound of the next page.
        Tuple lastTestScriptResult = testScriptResults.get(testScriptResults.size() - 1);
        return (Integer) lastTestScriptResult.get(TEST_SCRIPT_RESULT.id());
    }

    private List<Long> getBddWithoutIndexTestScriptResultIds(List<Tuple> testScriptResults) {
        // Keeps rows whose index is null and whose source type equals the BDD constant's name. The
        // ids, read as Integer, are widened to Long, and null ids are dropped.
        String bddSourceType = TestExecutionStep.SourceType.BDD.name();
        return testScriptResults.stream()
            .filter(testScriptResult -> Objects.isNull(testScriptResult.get(((QTestScriptResult) TEST_SCRIPT_RESULT).index)))
            .filter(testScriptResult -> bddSourceType.equals(testScriptResult.get(TEST_SCRIPT_RESULT.sourceScriptType())))
            .map(testScriptResult -> testScriptResult.get(((QTestScriptResult) TEST_SCRIPT_RESULT).id))
            .filter(Objects::nonNull)
            .map(Integer::longValue)
            .collect(Collectors.toList());
    }

    private List<Tuple> getTestScriptResults(DatabaseConnection connection, long lastId) {
        log("Trying to retrieve %s test script results after %s", MAX_RESULTS, lastId);
        Stopwatch stopwatch = Stopwatch.createStarted();

        // Filtering on ids greater than the previous page's last id, in ascending order, walks the
        // table without offsets and never repeats a row.
        List<Tuple> results = connection.select(TEST_SCRIPT_RESULT.id(), TEST_SCRIPT_RESULT.index(),
                TEST_SCRIPT_RESULT.sourceScriptType())
            .from(TEST_SCRIPT_RESULT)
            .where(TEST_SCRIPT_RESULT.id().gt(lastId))
            .orderBy(TEST_SCRIPT_RESULT.id().asc())
            .limit(MAX_RESULTS)
            .fetch();

        logTime(stopwatch, "Retrieved %s test script results", results.size());
        return results;
    }

    private long addIndexToBddTestScriptResults(DatabaseConnection connection, List<Long> testScriptResultIds) {
        if (testScriptResultIds.isEmpty()) {
            return 0L;
        }
        log("Updating %s test script results", testScriptResultIds.size());
        Stopwatch stopwatch = Stopwatch.createStarted();

        // The ids come only from rows seen with a null index, so the update has no extra
        // condition. Each partition is committed on its own.
        long updatedRecords = updateUsingPartitionFunction(partition -> {
            long result = connection.update(TEST_SCRIPT_RESULT)
                .set(TEST_SCRIPT_RESULT.index(), 0)
                .where(TEST_SCRIPT_RESULT.id().in(partition))
                .execute();
            connection.commit();
            return result;
        }, testScriptResultIds);

        logTime(stopwatch, "Updated %s test script results", updatedRecords);

        return updatedRecords;
    }

    private EntityManager loadEntityManagerIfTestScriptResultsExist(ActiveObjects ao) {
        // Avoid updating for new installations
        TestScriptResultEntity[] testScriptResults = ao.find(TestScriptResultEntity.class, Query.select().limit(1));
        if (testScriptResults.length > 0) {
            return testScriptResults[0].getEntityManager();
        }
        return null;
    }
}
