/*
 * Builds a test result scorecard with one row per environment name. build gives the inherited
 * query a per-environment, per-status projection with a matching groupBy, derives the shared
 * status list, and folds the rows into one scorecard row per environment. Reported Jira issues are
 * then attached per environment name and percentages are added, before the inherited
 * createScorecard assembles the result.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.EffortReportDTO;
import com.zaldaria.tm4j.reports.dto.EnvironmentReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByEnvironmentAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardByEnvironmentReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.briledex.testmanager.service.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.zaldaria.tm4j.reports.dao.StatusReportDAO;
import com.briledex.testmanager.service.reports.utils.JiraIssueTransformer;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestResultsScorecardByEnvironmentReport extends TestResultsScorecardReport {

    private final IssueManager issueManager;
    private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;

    @Autowired
    public TestResultsScorecardByEnvironmentReport(
            TQLQueryRunner tqlQueryRunner,
            IssueManager issueManager,
            StatusReportDAO statusReportDAO,
            IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO) {

        // Unlike the coverage report, this passes the plain test-result where-clause factory and
        // runs its query through the parent's build.
        super(tqlQueryRunner, new TQLWhereClauseFactoryForTestResult(), statusReportDAO);
        this.issueManager = issueManager;
        this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
    }

    public TestResultScorecardReportDTO build(String tql) {
        // Must list every non-aggregated column of getProjection, so the count and time sums come
        // out per environment and status. For example, two passed results and one failed result in
        // one environment give two rows, with quantity 2 and 1.
        Expression[] groupBy = {
                TQLTables.ENVIRONMENT.name(),
                TQLTables.TEST_RESULT_STATUS.name(),
                TQLTables.TEST_RESULT_STATUS.i18nKey(),
                TQLTables.TEST_RESULT_STATUS.color(),
                TQLTables.TEST_RESULT_STATUS.projectId()};

        List<TestResultByEnvironmentAndStatusReportDTO> resultsByEnvironmentAndStatus =
                build(tql, getProjection(), groupBy);

        List<StatusReportDTO> allStatuses = getStatuses(resultsByEnvironmentAndStatus);
        List<TestResultScorecardByEnvironmentReportDTO> results =
                groupResultsByEnvironment(resultsByEnvironmentAndStatus, allStatuses);
        addIssues(results, tql);
        addPercentages(results);

        return createScorecard(results, allStatuses);
    }

    private List<TestResultScorecardByEnvironmentReportDTO> groupResultsByEnvironment(
            List<TestResultByEnvironmentAndStatusReportDTO> resultsByEnvironmentAndStatus,
            List<StatusReportDTO> allStatuses) {

        // Groups by the environment name string, so all status rows for one name form one
        // scorecard row. groupingBy gives no ordering guarantee, so environments come out in no
        // set order.
        Map<String, List<TestResultByEnvironmentAndStatusReportDTO>> grouped = resultsByEnvironmentAndStatus
                .stream()
                .collect(Collectors.groupingBy(b -> b.getEnvironment().getName()));

        return grouped
                .keySet()
                .stream()
                .map(environmentName -> TestResultScorecardByEnvironmentReportDTO.create(environmentName,
                        grouped.get(environmentName), allStatuses)
                )
                .collect(Collectors.toList());
    }

    /**
     * Issue tuples are matched to rows by environment name.
     */
    private void addIssues(List<TestResultScorecardByEnvironmentReportDTO> results, String tql) {
        Map<String, List<Tuple>> groupedByEnvironment = issuesReportedDuringTestingReportDAO.groupedByEnvironment(tql);
        results.forEach(result -> {
            List<Tuple> tuples = groupedByEnvironment.get(result.getEnvironment().getName());
            // Environments missing from the map are skipped and keep whatever issues their DTO
            // already holds.
            if (tuples != null) {
                // Issue ids are deduplicated so an issue reached through several tuples is loaded
                // once. For example, ids 5, 5, 7 become 5, 7.
                List<Long> issueIds = tuples.stream()
                        .map(t -> Long.valueOf(t.get(TQLTables.TRACE_LINK.issueId())))
                        .distinct()
                        .collect(Collectors.toList());

                // Loads the Jira issues for all remaining ids in one call, then turns them into
                // the summary DTO.
                List<Issue> jiraIssues = issueManager.getIssueObjects(issueIds);
                result.setIssues(JiraIssueTransformer.createIssuesSummaryReportDTO(jiraIssues));
            }
        });
    }

    /**
     * Aliases must match bean property names for Projections.bean. quantity is the count of
     * results per environment and status, and estimated and actual are the summed times for the
     * same group.
     */
    private QBean<TestResultByEnvironmentAndStatusReportDTO> getProjection() {
        return Projections.bean(TestResultByEnvironmentAndStatusReportDTO.class,
                Projections.bean(EnvironmentReportDTO.class,
                        TQLTables.ENVIRONMENT.name().as("name")).as("environment"),
                Projections.bean(EffortReportDTO.class,
                        TQLTables.TEST_RESULT.estimatedTime().sum().as("estimated"),
                        TQLTables.TEST_RESULT.executionTime().sum().as("actual")).as("effort"),
                Projections.bean(StatusReportDTO.class,
                        TQLTables.TEST_RESULT_STATUS.name().as("name"),
                        TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey"),
                        TQLTables.TEST_RESULT_STATUS.color().as("color"),
                        TQLTables.TEST_RESULT_STATUS.projectId().as("projectId")).as("status"),
                TQLTables.TEST_RESULT_STATUS.name().count().as("quantity"));
    }
}
