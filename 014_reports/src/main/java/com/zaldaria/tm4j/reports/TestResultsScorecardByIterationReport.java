/*
 * Builds a test-result scorecard grouped by iteration from a TQL filter. One grouped query returns
 * the summed estimated and execution times and a row count for each iteration and status. Those
 * rows are folded into one DTO per iteration name, checked against the status list obtained
 * through the superclass. Issues reported during testing are then loaded per iteration through the
 * DAO with the same filter and attached, percentages are added, and the superclass's
 * createScorecard produces the result. The query runner comes from the superclass.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.zaldaria.tm4j.reports.dao.StatusReportDAO;
import com.zaldaria.tm4j.reports.dto.EffortReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.IterationReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByIterationAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardByIterationReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardReportDTO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.reports.utils.JiraIssueTransformer;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.*;
import static com.querydsl.core.types.Projections.bean;

public abstract class TestResultsScorecardByIterationReport extends TestResultsScorecardReport {
    private final JiraDependenciesResolver jiraDependenciesResolver;
    private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;

    public TestResultsScorecardByIterationReport(TQLQueryRunner tqlQueryRunner,
                                                 JiraDependenciesResolver jiraDependenciesResolver,
                                                 StatusReportDAO statusReportDAO,
                                                 IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO) {
        // The superclass receives its own where-clause factory and the status DAO. This class
        // keeps the resolver and the issue DAO for the issue step.
        super(tqlQueryRunner, new TQLWhereClauseFactoryForTestResult(), statusReportDAO);
        this.jiraDependenciesResolver = jiraDependenciesResolver;
        this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
    }

    public TestResultScorecardReportDTO build(String tql) {
        // addCondition keeps only test results whose run has an iteration, so every row has an
        // iteration name to group by. Grouping also by the status columns gives one row per
        // iteration and status pair.
        List<TestResultByIterationAndStatusReportDTO> resultsByIterationAndStatus =
                tqlQueryRunner.select(getProjection())
                        .from(TEST_RESULT)
                        .join(new TQLJoinBuilderForTestResult())
                        .with(new TQLWhereClauseFactoryForTestResult())
                        .where(tql)
                        .addCondition(TEST_RUN.iterationId().isNotNull())
                        .groupBy(ITERATION.name(), TEST_RESULT_STATUS.name(), TEST_RESULT_STATUS.i18nKey(), TEST_RESULT_STATUS.color(),
                                TEST_RESULT_STATUS.projectId())
                        .execute();

        List<StatusReportDTO> allStatuses = getStatuses(resultsByIterationAndStatus);

        // allStatuses is computed first because grouping needs it. addIssues and addPercentages
        // then work on the grouped DTOs, in that order.
        List<TestResultScorecardByIterationReportDTO> results = groupResultsByIteration(resultsByIterationAndStatus, allStatuses);

        addIssues(results, tql);
        addPercentages(results);

        return createScorecard(results, allStatuses);
    }

    private List<TestResultScorecardByIterationReportDTO> groupResultsByIteration(
            List<TestResultByIterationAndStatusReportDTO> resultsByIterationAndStatus, List<StatusReportDTO> allStatuses) {
        // groupingBy collects into a HashMap, so iterations come out in hash order rather than
        // query order. For example, rows (I1, Pass), (I1, Fail) and (I2, Pass) give two DTOs, with
        // I1 built from two rows.
        Map<String, List<TestResultByIterationAndStatusReportDTO>> grouped = resultsByIterationAndStatus.stream()
                .collect(Collectors.groupingBy(r -> r.getIteration().getName()));

        return grouped.keySet().stream()
                .map(iterationName -> TestResultScorecardByIterationReportDTO.create(
                        iterationName,
                        grouped.get(iterationName),
                        allStatuses
                ))
                .collect(Collectors.toList());
    }

    private void addIssues(List<TestResultScorecardByIterationReportDTO> results, String tql) {
        // The DAO receives the same TQL string and returns tuples keyed by iteration name, which
        // are matched to results by that name.
        Map<String, List<Tuple>> groupedByIteration = issuesReportedDuringTestingReportDAO.groupedByIteration(tql);

        results.forEach(result -> {
            List<Tuple> tuples = groupedByIteration.get(result.getIteration().getName());

            // Iterations with no entry in the DAO map are skipped and receive no issue summary
            // from this step.
            if (tuples != null) {
                // distinct() drops repeated issue ids, as judged by IssueReportDTO equality,
                // before the resolver decorates the list and the summary is built from it.
                List<IssueReportDTO> issueIds = tuples.stream()
                        .map(t -> new IssueReportDTO(t.get(TRACE_LINK.issueId())))
                        .distinct()
                        .collect(Collectors.toList());
                jiraDependenciesResolver.decorateIssuesAndRemoveDeleted(issueIds);
                result.setIssues(JiraIssueTransformer.createIssuesSummaryReportDTO(issueIds));
            }
        });
    }

    /**
     * For each group, estimated and execution times are summed into effort and counting status
     * names gives quantity. The non-aggregated columns are exactly the groupBy columns used in
     * build.
     */
    private QBean<TestResultByIterationAndStatusReportDTO> getProjection() {
        return bean(TestResultByIterationAndStatusReportDTO.class,
                bean(IterationReportDTO.class, ITERATION.name().as("name")).as("iteration"),
                bean(EffortReportDTO.class, TEST_RESULT.estimatedTime().sum().as("estimated"),
                        TEST_RESULT.executionTime().sum().as("actual")).as("effort"),
                bean(StatusReportDTO.class, TEST_RESULT_STATUS.name().as("name"), TEST_RESULT_STATUS.i18nKey().as("i18nKey"),
                        TEST_RESULT_STATUS.color().as("color"), TEST_RESULT_STATUS.projectId().as("projectId")).as("status"),
                TEST_RESULT_STATUS.name().count().as("quantity"));
    }
}
