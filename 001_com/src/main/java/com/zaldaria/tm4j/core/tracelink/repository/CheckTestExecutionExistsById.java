/*
 * Reports whether a test execution exists by counting rows in the TEST_RESULT table whose id
 * equals the given id. A count of zero yields false, and one or more yields true.
 */
package com.zaldaria.tm4j.core.tracelink.repository;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Expression;

class CheckTestExecutionExistsById {
    static boolean run(DatabaseAccessor databaseAccessor, int testExecutionId) {
        Long count = databaseAccessor.run(connection -> connection.select((Expression<Integer>) TQLTables.TEST_RESULT.id())
                .from(TQLTables.TEST_RESULT)
                .where(TQLTables.TEST_RESULT.id().eq(testExecutionId))
                .fetchCount()
        );

        return count > 0;
    }
}
