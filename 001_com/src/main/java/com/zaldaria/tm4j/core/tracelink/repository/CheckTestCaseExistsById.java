/*
 * Reports whether a test case exists by counting TEST_CASE rows whose id equals the given id. Zero
 * yields false, and any count above zero yields true.
 */
package com.zaldaria.tm4j.core.tracelink.repository;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Expression;

class CheckTestCaseExistsById {
    static boolean run(DatabaseAccessor databaseAccessor, int testCaseId) {
        Long count = databaseAccessor.run(connection -> connection.select((Expression<Integer>) TQLTables.TEST_CASE.id())
                .from(TQLTables.TEST_CASE)
                .where(TQLTables.TEST_CASE.id().eq(testCaseId))
                .fetchCount()
        );

        return count > 0;
    }
}
