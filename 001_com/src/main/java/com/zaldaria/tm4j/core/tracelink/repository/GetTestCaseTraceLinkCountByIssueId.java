/*
 * Counts TRACE_LINK rows for an issue that also reference a test case. The issue column is
 * compared as text, so the numeric id is first turned into a string, for example 42 becomes "42".
 */
package com.zaldaria.tm4j.core.tracelink.repository;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

public class GetTestCaseTraceLinkCountByIssueId {
    protected static Long run(DatabaseAccessor databaseAccessor, Long issueId) {
        return databaseAccessor.run(connection -> connection
                .select()
                .from(TQLTables.TRACE_LINK)
                .where(TQLTables.TRACE_LINK.issueId().eq(String.valueOf(issueId)))
                .where(TQLTables.TRACE_LINK.testCaseId().isNotNull())
                .fetchCount());
    }
}
