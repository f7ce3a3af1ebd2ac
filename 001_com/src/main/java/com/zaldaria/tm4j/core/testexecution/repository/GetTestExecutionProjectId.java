/*
 * Resolves the project of a test execution from its test cycle when one is given, and otherwise
 * from its test case. Both lookups run inside one DatabaseAccessor call. Each fails with a
 * NullPointerException when the row or its project id is missing.
 */
package com.zaldaria.tm4j.core.testexecution.repository;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;

import java.util.Objects;
import com.querydsl.core.types.Expression;

public class GetTestExecutionProjectId {

    public static Long run(DatabaseAccessor databaseAccessor, Integer testCycleId, Integer testCaseId) {
      return databaseAccessor.run(connection -> {
          // A non-null testCycleId wins even when testCaseId is also given. The test case is
          // consulted only when the cycle id is null.
          if (testCycleId != null) {
            return getProjectIdFromTestCycle(testCycleId, connection);
          }

          return getProjectIdFromTestCase(testCaseId, connection);
        });
    }

    private static Long getProjectIdFromTestCycle(Integer testCycleId, DatabaseConnection connection) {
      Long projectId = connection.select((Expression<Long>) TQLTables.TEST_RUN.projectId())
              .from(TQLTables.TEST_RUN)
              .where(TQLTables.TEST_RUN.id().eq(testCycleId))
              .fetchOne();

      return Objects.requireNonNull(projectId, "ProjectId cannot be null");
    }

  private static Long getProjectIdFromTestCase(Integer testCaseId, DatabaseConnection connection) {
    Long projectId = connection.select((Expression<Long>) TQLTables.TEST_CASE.projectId())
            .from(TQLTables.TEST_CASE)
            .where(TQLTables.TEST_CASE.id().eq(testCaseId))
            .fetchOne();

    return Objects.requireNonNull(projectId, "ProjectId cannot be null");
  }
}
