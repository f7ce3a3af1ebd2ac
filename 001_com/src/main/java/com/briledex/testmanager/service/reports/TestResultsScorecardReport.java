/*
 * Shared base for scorecard reports. build runs a projection and grouping supplied by the caller
 * over test results, joined through TQLJoinBuilderForTestResult and filtered by the TQL through
 * the where-clause factory given at construction. Subclasses then pass the returned rows to
 * getStatuses, addPercentages and createScorecard.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.common.utils.StreamUtils;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusSummaryReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardByEntityReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactory;
import com.zaldaria.tm4j.reports.dao.StatusReportDAO;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;

public class TestResultsScorecardReport {
    protected final TQLQueryRunner tqlQueryRunner;
    private final TQLWhereClauseFactory tqlWhereClauseFactory;
    private final StatusReportDAO statusReportDAO;


    public TestResultsScorecardReport(TQLQueryRunner tqlQueryRunner, TQLWhereClauseFactory tqlWhereClauseFactory, StatusReportDAO statusReportDAO) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
        this.statusReportDAO = statusReportDAO;
    }

    /**
     * The list is raw; its element type is whatever bean the projection builds, and the caller is
     * responsible for the cast.
     */
    public List build(String tql, QBean projection, Expression<?>[] groupBy) {
        return tqlQueryRunner.select(projection)
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .groupBy(groupBy)
                .execute();
    }

    /**
     * Collects the distinct project ids of the statuses on the rows, converting each numeric id to
     * long. It fetches all statuses of those projects, then filters them with distinctByKey on the
     * name, so projects that share a status name give one column for it.
     */
    protected List<StatusReportDTO> getStatuses(List<? extends StatusSummaryReportDTO> results) {
        List<Long> projectIds = results.parallelStream()
                .map(StatusSummaryReportDTO::getStatus)
                .map(StatusReportDTO::getProjectId)
                .map(Number::longValue)
                .distinct()
                .collect(Collectors.toList());

        return statusReportDAO.allStatuses(projectIds)
                .parallelStream()
                .filter(StreamUtils.distinctByKey(StatusReportDTO::getName))
                .collect(Collectors.toList());
    }

    /**
     * Totals are calculated only when there is data; an empty list gives a scorecard with empty
     * data and no totals.
     */
    protected TestResultScorecardReportDTO createScorecard(List results, List<StatusReportDTO> allStatuses) {
        TestResultScorecardReportDTO scorecard = new TestResultScorecardReportDTO();
        scorecard.setData(results);
        if (!results.isEmpty()) {
            scorecard.calculateTotals(results, allStatuses);
        }
        return scorecard;
    }

    /**
     * Every element must be a TestResultScorecardByEntityReportDTO; the cast on the consumer makes
     * any other element type fail with a ClassCastException.
     */
    protected void addPercentages(List results) {
        results.forEach((Consumer<TestResultScorecardByEntityReportDTO>) result
                -> StatusSummaryReportDTO.addPercentages(result.getExecutionsSummary().getResults()));
    }
}
