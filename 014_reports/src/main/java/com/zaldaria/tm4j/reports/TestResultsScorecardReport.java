/*
 * Holds the query and post-processing steps shared by the scorecard reports. build runs a TQL
 * query over test results, with their joins and where-clause factory, grouped by the caller's
 * columns and shaped by the caller's projection. After grouping, subclasses call getStatuses to
 * load statuses for the projects in the rows, addPercentages to fill per-entry percentages, and
 * createScorecard to wrap the entries with totals.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dao.StatusReportDAO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusSummaryReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardByEntityReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardReportDTO;
import com.zaldaria.tm4j.reports.utils.StreamUtils;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactory;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.QBean;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Base class responsible for building all scorecards.
 */
public class TestResultsScorecardReport {

    /**
     * Protected so that subclasses can assemble their own queries.
     */
    protected final TQLQueryRunner tqlQueryRunner;
    private final TQLWhereClauseFactory tqlWhereClauseFactory;
    private final StatusReportDAO statusReportDAO;

    /**
     * Constructor
     *
     * @param tqlQueryRunner        tql query runner
     * @param tqlWhereClauseFactory tql where clause factory
     * @param statusReportDAO       status report dao
     */
    public TestResultsScorecardReport(TQLQueryRunner tqlQueryRunner, TQLWhereClauseFactory tqlWhereClauseFactory,
                                      StatusReportDAO statusReportDAO) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
        this.statusReportDAO = statusReportDAO;
    }

    /**
     * Build the report
     * @param tql the query
     * @param projection columns to show
     * @param groupBy columns to group by
     * @return the report
     */
    public List build(String tql, QBean projection, Expression[] groupBy) {
        // Returns a raw list whose element type is whatever the projection builds. The groupBy
        // columns should cover the projection's non-aggregated columns.
        return tqlQueryRunner.select(projection)
                .from(TQLTables.TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .groupBy(groupBy)
                .execute();
    }

    protected List<StatusReportDTO> getStatuses(List<? extends StatusSummaryReportDTO> results) {
        // Project IDs are read from each row's status as a Number, widened to long and
        // deduplicated. For example, rows from projects 1, 1 and 2 give [1, 2].
        List<Long> projectIds = results.parallelStream()
                .map(StatusSummaryReportDTO::getStatus)
                .map(StatusReportDTO::getProjectId)
                .map(Number::longValue)
                .distinct()
                .collect(Collectors.toList());
        // With no rows there are no projects, so the DAO is not called.
        if (projectIds.isEmpty()) {
            return Collections.emptyList();
        }
        // Statuses from several projects are reduced to one per name, so a Pass status defined in
        // two projects appears once.
        return statusReportDAO.allStatuses(projectIds).parallelStream()
                .filter(StreamUtils.distinctByKey(StatusReportDTO::getName))
                .collect(Collectors.toList());
    }

    protected TestResultScorecardReportDTO createScorecard(List results, List<StatusReportDTO> allStatuses) {
        TestResultScorecardReportDTO scorecard = new TestResultScorecardReportDTO();
        scorecard.setData(results);
        // Totals are calculated only when there is at least one entry. An empty report carries
        // empty data and no totals.
        if (!results.isEmpty()) {
            scorecard.calculateTotals(results, allStatuses);
        }

        return scorecard;
    }

    protected void addPercentages(List results) {
        results.forEach(result -> {
            // Every element must be a TestResultScorecardByEntityReportDTO, or the cast throws
            // ClassCastException. Percentages are computed within one entry's status results.
            StatusSummaryReportDTO.addPercentages(((TestResultScorecardByEntityReportDTO) result).getExecutionsSummary().getResults());
        });
    }
}
