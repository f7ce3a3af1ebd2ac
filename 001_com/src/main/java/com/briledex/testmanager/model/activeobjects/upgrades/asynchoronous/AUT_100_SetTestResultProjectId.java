/*
 * Fills in the project id of test result rows whose project id is null, but only on installations
 * that already hold test results. runUpgradeTask opens one connection with autocommit off and runs
 * two passes in order. First, results linked to a test run take that run's project. Then results
 * still lacking a project take their test case's project. Each pass queries distinct (project,
 * parent id) pairs for results with a null project, groups the parent ids by project, and updates
 * results per project in partitions, committing after each one.
 */
package com.briledex.testmanager.model.activeobjects.upgrades.asynchoronous;

import static com.zaldaria.tm4j.common.utils.QueryUtils.updateUsingPartitionFunction;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.google.common.base.Stopwatch;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.querydsl.core.Tuple;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.java.ao.EntityManager;
import net.java.ao.Query;

/**
 * This is an asynchronous task which sets a proper projectId when managed Test Results are missing it.
 */
public class AUT_100_SetTestResultProjectId extends AsyncUpgradeTask {

    @Override
    public int version() {
        return 100;
    }

    @Override
    public void runUpgradeTask(ActiveObjects ao, DatabaseConnectionConverter databaseConnectionConverter) {
        // A null entity manager means the test result table is empty, so there is nothing to
        // repair and the task returns without opening a connection.
        EntityManager entityManager = loadEntityManagerIfTestResultsExist(ao);
        if (entityManager == null) {
            log("This upgrade task doesn't need to be executed because there are no Test Results to be updated");
            return;
        }
        // The connection comes from the entity manager's provider and is closed by
        // try-with-resources even when an update fails.
        try (DatabaseConnection connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection())) {
            // With autocommit off, each partition's update is kept only at its explicit commit.
            // Partitions committed before a failure stay applied, so a later run finds only the
            // rows that are still null.
            connection.setAutoCommit(false);
            Stopwatch stopwatch = Stopwatch.createStarted();
            log("Starting upgrade task");
            long total = updateTestResultProjectId(connection);
            logTime(stopwatch, "SUCCESS: the property projectId has been added to %s Test Executions", total);
        } catch (Exception e) {
            log("Exception while adding projectId to Test Executions ", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Fetching at most one entity is a cheap existence check, and the found entity also supplies
     * the entity manager whose provider gives the raw connection.
     */
    private EntityManager loadEntityManagerIfTestResultsExist(ActiveObjects ao) {
        // Avoid updating for new installations
        TestResultEntity[] entities = ao.find(TestResultEntity.class, Query.select().limit(1));
        if (entities.length > 0) return entities[0].getEntityManager();
        return null;
    }

    /**
     * Returns the sum of rows changed by both passes, which is the count reported as success.
     */
    private long updateTestResultProjectId(DatabaseConnection connection) {
        long total = 0L;
        log("Updating test results from test cycles");
        // Cycle results are updated first. Their update only fills results that have no
        // projectId yet. The case pass that follows only fills the ones
        // still null.
        total += updateTestCycleTestResults(connection);
        log("Updating test results from test cases");
        total += updateTestCaseTestResults(connection);
        return total;
    }

    private long updateTestCycleTestResults(DatabaseConnection connection) {
        long total = 0L;
        // Runs one update batch per project, where each map entry pairs a project id with the run
        // ids whose results lack a project.
        for (Map.Entry<Number, List<Number>> projectAndTestCycles : getProjectAndTestCycleIds(connection).entrySet()) {
            Number projectId = projectAndTestCycles.getKey();
            List<Number> testCycleIds = projectAndTestCycles.getValue();
            total += updateTestResultsFromTestCycles(connection, projectId, testCycleIds);
        }
        return total;
    }

    private long updateTestCaseTestResults(DatabaseConnection connection) {
        long total = 0L;
        for (Map.Entry<Number, List<Number>> projectAndTestCases : getProjectAndTestCaseIds(connection).entrySet()) {
            Number projectId = projectAndTestCases.getKey();
            List<Number> testCaseIds = projectAndTestCases.getValue();
            total += updateTestResultsFromTestCases(connection, projectId, testCaseIds);
        }
        return total;
    }

    /**
     * Joining runs to results with a null project id and grouping by (project, run) yields each
     * pair once, even when a run has many such results. The size logged below is therefore the
     * number of distinct runs.
     */
    private Map<Number, List<Number>> getProjectAndTestCycleIds(DatabaseConnection connection) {
        log("Retrieving test cycles and projects");
        Stopwatch stopwatch = Stopwatch.createStarted();
        List<Tuple> projectsAndTestCycles = connection.select(TEST_RUN.projectId(), TEST_RUN.id())
            .from(TEST_RUN)
            .join(TEST_RESULT).on(TEST_RESULT.testRunId().eq(TEST_RUN.id()))
            .where(TEST_RESULT.projectId().isNull())
            .groupBy(TEST_RUN.projectId(), TEST_RUN.id())
            .fetch();
        logTime(stopwatch, "Retrieved %s cycles", projectsAndTestCycles.size());

        return groupEntitiesByProject(projectsAndTestCycles);
    }

    /**
     * Same shape as the run query, but it follows the result's test case link. Because it runs
     * after the run pass, results already given a project by their run no longer match.
     */
    private Map<Number, List<Number>> getProjectAndTestCaseIds(DatabaseConnection connection) {
        log("Retrieving test cases and projects");
        Stopwatch stopwatch = Stopwatch.createStarted();
        List<Tuple> projectsAndTestCases = connection.select(TEST_CASE.projectId(), TEST_CASE.id())
            .from(TEST_CASE)
            .join(TEST_RESULT).on(TEST_RESULT.testCaseId().eq(TEST_CASE.id()))
            .where(TEST_RESULT.projectId().isNull())
            .groupBy(TEST_CASE.projectId(), TEST_CASE.id())
            .fetch();
        logTime(stopwatch, "Retrieved %s cases", projectsAndTestCases.size());

        return groupEntitiesByProject(projectsAndTestCases);
    }

    /**
     * Groups the second column under the first. For example, rows (7, 11), (7, 12), (9, 13),
     * (null, 14) give {7=[11, 12], 9=[13]}. Results whose parent has no project are dropped here
     * and keep a null project id. Entry order follows the grouping map's iteration, not the query
     * order.
     */
    private Map<Number, List<Number>> groupEntitiesByProject(List<Tuple> projectsAndEntities) {
        Map<Number, List<Number>> result = new LinkedHashMap<>();
        projectsAndEntities.stream()
            .filter(item -> item.get(0, Number.class) != null) // Skip rows without a project
            .collect(Collectors.groupingBy(item -> item.get(0, Number.class)))
            .forEach((project, tuples) -> {
                List<Number> entities = tuples.stream()
                    .map(tuple -> tuple.get(1, Number.class))
                    .collect(Collectors.toList());
                result.put(project, entities);
            });

        return result;
    }

    private long updateTestResultsFromTestCycles(DatabaseConnection connection, Number project, List<Number> testCycleIds) {
        // An empty id list skips both the log line and any database call.
        if (testCycleIds.isEmpty())
            return 0L;
        log("Updating cycle executions in project %s", project);
        Stopwatch stopwatch = Stopwatch.createStarted();
        // The lambda runs for each partition of the run ids passed to the partition helper and
        // returns that partition's row count. The null check in the where clause stops it from
        // overwriting a project id that is already set.
        long updatedRecords = updateUsingPartitionFunction(partition -> {
            long result = connection.update(TEST_RESULT)
                .set(TEST_RESULT.projectId(), project)
                .where(TEST_RESULT.projectId().isNull(), TEST_RESULT.testRunId().in(partition))
                .execute();
            // Committing per partition keeps each transaction bounded by the partition size rather
            // than by the whole project.
            connection.commit();
            return result;
        }, testCycleIds);
        logTime(stopwatch, "Updated %s cycle executions in project %s", updatedRecords, project);
        return updatedRecords;
    }

    private long updateTestResultsFromTestCases(DatabaseConnection connection, Number project, List<Number> testCaseIds) {
        if (testCaseIds.isEmpty())
            return 0L;
        log("Updating case executions in project %s", project);
        Stopwatch stopwatch = Stopwatch.createStarted();
        // Mirrors the cycle update but matches on test case id. The null check means a result
        // already filled from its run keeps that run's project.
        long updatedRecords = updateUsingPartitionFunction(partition -> {
            long result = connection.update(TEST_RESULT)
                .set(TEST_RESULT.projectId(), project)
                .where(
                    TEST_RESULT.projectId().isNull(),
                    TEST_RESULT.testCaseId().in(partition)
                )
                .execute();
            connection.commit();
            return result;
        }, testCaseIds);
        logTime(stopwatch, "Updated %s case executions in project %s", updatedRecords, project);
        return updatedRecords;
    }

}
