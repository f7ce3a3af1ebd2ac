/*
 * Lists the trace links that carry an issue for a set of test results, each as a
 * TraceLinkReportDTO holding a nested IssueReportDTO and the test result id.
 */
package com.zaldaria.tm4j.reports.dao;

import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.TraceLinkReportDTO;
import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.types.Projections;

import java.util.List;

public abstract class ReportIssueDAO {

    private TQLDatabaseAccessor tqlDatabaseAccessor;

    public ReportIssueDAO(TQLDatabaseAccessor tqlDatabaseAccessor) {
        this.tqlDatabaseAccessor = tqlDatabaseAccessor;
    }

    public List<TraceLinkReportDTO> getAllIssuesReported(List<Long> testResultIds) {
        return tqlDatabaseAccessor.run(query -> {
            // Projections.bean fills properties by alias, so "id", "issue" and "testResultId" must
            // match the DTO property names. All ids go into a single IN clause without
            // partitioning.
            return query.select(Projections.bean(TraceLinkReportDTO.class,
                    Projections.bean(IssueReportDTO.class, TQLTables.TRACE_LINK.issueId().as("id")).as("issue"),
                    TQLTables.TRACE_LINK.testResultId().as("testResultId")))
                    .from(TQLTables.TRACE_LINK)
                    .where(TQLTables.TRACE_LINK.issueId().isNotNull())
                    .where(TQLTables.TRACE_LINK.testResultId().in(testResultIds))
                    .fetch();
        });
    }

}
