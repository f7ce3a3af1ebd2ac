/*
 * Deletes the test result rows whose ids are in the given list.
 */
package com.zaldaria.tm4j.core.testexecution.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

class DeleteTestExecutionByIds {

  /**
   * The list goes to QueryUtils.deleteUsingPartitionFunction together with a function that deletes
   * the rows whose id is in the sublist it is handed. Each call of that function opens its own
   * DatabaseAccessor run.
   */
  protected static void run(DatabaseAccessor databaseAccessor, List<Integer> testExecutionIds) {
    QueryUtils.deleteUsingPartitionFunction(partitionedTestExecutionIds ->
            databaseAccessor.run(connection ->
                connection.delete(TQLTables.TEST_RESULT)
                        .where(TQLTables.TEST_RESULT.id()
                              .in(partitionedTestExecutionIds))
                .execute()),
        testExecutionIds);
  }
}
