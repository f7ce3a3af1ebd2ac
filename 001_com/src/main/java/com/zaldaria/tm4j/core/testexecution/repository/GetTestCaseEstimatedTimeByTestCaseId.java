/*
 * Reads the estimated time of one test case and returns it as a Long.
 */
package com.zaldaria.tm4j.core.testexecution.repository;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.Tuple;

import java.util.Objects;
import java.util.Optional;

class GetTestCaseEstimatedTimeByTestCaseId {

  static Long run(DatabaseAccessor databaseAccessor, Integer testCaseId) {
    Objects.requireNonNull(testCaseId, "TestCaseId cannot be null");
    Tuple tuple = databaseAccessor.run(connection ->
        connection.select(
            TQLTables.TEST_CASE.id(),
            TQLTables.TEST_CASE.estimated())
            .from(TQLTables.TEST_CASE)
            .where(
                TQLTables.TEST_CASE.id().eq(testCaseId))
            .fetchOne());

    // A missing test case row raises NotFoundException. This is distinct from a row whose estimate
    // is empty, which returns null.
    if (tuple == null) {
      throw new NotFoundException(String.format("TestCaseId cannot be found: %d", testCaseId));
    }
    // The estimate column is read as an Integer and widened, so 3600 becomes 3600L while null
    // stays null.
    Integer testCaseEstimatedTime = (Integer) tuple.get(TQLTables.TEST_CASE.estimated());
    return Optional.ofNullable(testCaseEstimatedTime).map(Long::valueOf).orElse(null);
  }
}
