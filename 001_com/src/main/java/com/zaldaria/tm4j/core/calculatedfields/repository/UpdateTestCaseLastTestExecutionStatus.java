/*
 * Sets each given test case's last result status to the status of its newest test result, or to
 * the project's "Not Executed" test result status when the case has no results. For each id, it
 * reads the case key, picks the status id through a fallback lookup and updates by key, all inside
 * one accessor run.
 */
package com.zaldaria.tm4j.core.calculatedfields.repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;

import java.util.List;
import com.querydsl.core.types.Expression;

class UpdateTestCaseLastTestExecutionStatus {

    protected static void run(final DatabaseAccessor databaseAccessor, final List<Integer> testCaseIds) {
        // An empty list returns before any connection is opened.
        if (testCaseIds.isEmpty()) {
            return;
        }
        databaseAccessor.run(databaseConnection -> {
            testCaseIds.forEach(testCaseId -> {
                final String testCaseKey = databaseConnection
                    .select(TEST_CASE.key())
                    .from(TEST_CASE)
                    .where(TEST_CASE.id().eq(testCaseId))
                    .fetchOne();
                // The update matches on the key fetched above, not on the id, so every test case
                // row sharing that key receives the same status.
                databaseConnection.update(TEST_CASE)
                    .set(TEST_CASE.lastTestResultStatusId(), findLastExecutionOrDefaultStatusId(databaseConnection, testCaseId))
                    .where(TEST_CASE.key().eq(testCaseKey))
                    .execute();
            });
            return null;
        });
    }

    /**
     * If the case has no results and its project has no matching default status, get(0) on the
     * empty fallback list throws IndexOutOfBoundsException.
     */
    private static Integer findLastExecutionOrDefaultStatusId(final DatabaseConnection databaseConnection, final Integer testCaseId) {
        List<Integer> lastTestExecutionStatusId = findLastExecutionStatusId(databaseConnection, testCaseId);
        if (lastTestExecutionStatusId.isEmpty()) {
            return findDefaultStatusId(databaseConnection, testCaseId).get(0);
        }
        return lastTestExecutionStatusId.get(0);
    }

    /**
     * The newest result is the one with the highest result id, since ordering is by id and no date
     * column is used; limit 1 keeps at most one row.
     */
    private static List<Integer> findLastExecutionStatusId(final DatabaseConnection databaseConnection, final Integer testCaseId) {
        return  databaseConnection
            .select((Expression<Integer>) TEST_RESULT_STATUS.id())
            .from(TEST_RESULT_STATUS)
            .join(TEST_RESULT).on(TEST_RESULT_STATUS.id().eq(TEST_RESULT.statusId()))
            .where(TEST_RESULT.testCaseId().eq(testCaseId))
            .orderBy(TEST_RESULT.id().desc())
            .limit(1)
            .fetch();
    }

    /**
     * Picks the "Not Executed" entry from the test result status group of the test case's own
     * project, so each project supplies its own default id.
     */
    private static List<Integer> findDefaultStatusId(final DatabaseConnection databaseConnection, final Integer testCaseId) {
        return databaseConnection
            .select((Expression<Integer>) TEST_RESULT_STATUS.id())
            .from(TEST_RESULT_STATUS)
            .join(TEST_CASE).on(TEST_RESULT_STATUS.projectId().eq(TEST_CASE.projectId()))
            .where(TEST_CASE.id().eq(testCaseId))
            .where(TEST_RESULT_STATUS.name().eq("Not Executed"))
            .where(TEST_RESULT_STATUS.group().eq(OptionValueEntity.Group.TEST_RESULT_STATUS.toString()))
            .limit(1)
            .fetch();
    }
}
