/*
 * Inserts one TRACE_LINK row built from a trace-link projection, as a single insert statement run
 * through the database accessor. The column list and the value list are matched by position.
 * Adding, removing or reordering a column therefore needs the same change in both lists, or values
 * land in the wrong columns.
 */
package com.zaldaria.tm4j.core.tracelink.repository;

import com.zaldaria.tm4j.common.dto.projections.TraceLinkProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

class CreateTraceLink {
    static void run(DatabaseAccessor databaseAccessor, TraceLinkProjectionDTO traceLink) {
        // Type, test case, test cycle, test plan, execution and execution step are read through
        // nested objects with getId(), so each of those objects must be present even when the link
        // does not use it. Issue, Confluence and URL values are read straight from the projection.
        databaseAccessor.run(connection ->
                connection.insert(TQLTables.TRACE_LINK)
                        .columns(
                                TQLTables.TRACE_LINK.typeId(),
                                TQLTables.TRACE_LINK.testCaseId(),
                                TQLTables.TRACE_LINK.testRunId(),
                                TQLTables.TRACE_LINK.testPlanId(),
                                TQLTables.TRACE_LINK.testResultId(),
                                TQLTables.TRACE_LINK.testScriptResultId(),
                                TQLTables.TRACE_LINK.issueId(),
                                TQLTables.TRACE_LINK.confluenceAppId(),
                                TQLTables.TRACE_LINK.confluencePageId(),
                                TQLTables.TRACE_LINK.url(),
                                TQLTables.TRACE_LINK.urlDescription()
                        )
                        .values(
                                traceLink.getType().getId(),
                                traceLink.getTestCase().getId(),
                                traceLink.getTestCycle().getId(),
                                traceLink.getTestPlan().getId(),
                                traceLink.getTestExecution().getId(),
                                traceLink.getTestExecutionStep().getId(),
                                traceLink.getIssueId(),
                                traceLink.getConfluenceAppId(),
                                traceLink.getConfluencePageId(),
                                traceLink.getUrl(),
                                traceLink.getUrlDescription()
                        )
                        .execute()
        );
    }
}
