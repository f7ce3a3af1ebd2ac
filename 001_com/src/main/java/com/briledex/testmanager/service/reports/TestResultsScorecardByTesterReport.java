/*
 * Builds a test-result scorecard broken down per user. build runs one grouped TQL query that
 * yields, for each user and status, a count of results and the summed estimated and actual effort,
 * then folds those rows into one DTO per user. It then hands the users to the dependencies
 * resolver to add names, attaches the issues reported during testing for each user, computes
 * status percentages, and passes the list to the inherited createScorecard. The user column comes
 * from the tester parameter and defaults to the executing user. That same column drives the query
 * grouping, the projection key and the issue lookup, so all three must stay in step.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.EffortReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByTesterAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardByTesterReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardReportDTO;
import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.zaldaria.tm4j.reports.utils.TesterReportParam;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.issue.Issue;
import com.briledex.testmanager.service.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.zaldaria.tm4j.reports.dao.StatusReportDAO;
import com.briledex.testmanager.service.reports.utils.JiraDependenciesResolver;
import com.briledex.testmanager.service.reports.utils.JiraIssueTransformer;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;
import com.querydsl.core.types.dsl.StringPath;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;

@Component
@Transactional
public class TestResultsScorecardByTesterReport extends TestResultsScorecardReport {
    private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;
    private final JiraDependenciesResolver jiraDependenciesResolver;

    @Autowired
    public TestResultsScorecardByTesterReport(TQLQueryRunner tqlQueryRunner,
                                              StatusReportDAO statusReportDAO,
                                              IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO,
                                              JiraDependenciesResolver jiraDependenciesResolver) {
        // A test-result where-clause factory is passed so the inherited build applies the TQL
        // string as conditions on test results.
        super(tqlQueryRunner, new TQLWhereClauseFactoryForTestResult(), statusReportDAO);
        this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
    }

    public TestResultScorecardReportDTO build(String tql, TesterReportParam tester) {
        StringPath groupByColumn = getGroupByColumn(tester);

        // Every status column selected unaggregated in getProjection is also grouped on, alongside
        // the user column; SQL needs this when sums and counts sit beside plain columns. For
        // example, a user with 3 passed results and 1 failed one yields two rows, with quantities
        // 3 and 1.
        Expression<?>[] groupBy = {groupByColumn,
                TEST_RESULT_STATUS.name(),
                TEST_RESULT_STATUS.i18nKey(),
                TEST_RESULT_STATUS.color(),
                TEST_RESULT_STATUS.projectId()};
        List<TestResultByTesterAndStatusReportDTO> resultsByUserAndStatus = build(tql, getProjection(groupByColumn), groupBy);

        // Columns come from all statuses of the projects seen in the rows, so a status with no
        // results for anyone can still appear in the scorecard.
        List<StatusReportDTO> allStatuses = getStatuses(resultsByUserAndStatus);

        List<TestResultScorecardByTesterReportDTO> results = groupResultsByUser(resultsByUserAndStatus, allStatuses);

        // Names are resolved only after grouping, so the resolver receives one user object per
        // grouped result rather than one per status row.
        jiraDependenciesResolver.addUserNames(results.stream()
                .map(TestResultScorecardByTesterReportDTO::getUser)
                .collect(Collectors.toList()));

        // Issues are looked up with the same TQL and user column, so they match the users produced
        // by the grouped query.
        addIssues(results, tql, groupByColumn);

        // Percentages are added only after grouping, because they are computed from each per-user
        // execution summary.
        addPercentages(results);

        return createScorecard(results, allStatuses);
    }

    // Without a tester parameter, results are grouped by the executing user.
    private StringPath getGroupByColumn(TesterReportParam tester) {
        if (tester == null) {
            return TesterReportParam.EXECUTED_BY.getGroupByColumn();
        } else {
            return tester.getGroupByColumn();
        }
    }

    /**
     * Rows are grouped by user through Collectors.groupingBy, which relies on UserReportDTO
     * equality and yields a HashMap, so the output order follows the map rather than the query.
     * For example, rows (alice, Pass, 3), (alice, Fail, 1) and (bob, Pass, 2) become two DTOs:
     * alice with two rows and bob with one.
     */
    private List<TestResultScorecardByTesterReportDTO> groupResultsByUser(List<TestResultByTesterAndStatusReportDTO> resultsByUserAndStatus, List<StatusReportDTO> allStatuses) {
        Map<UserReportDTO, List<TestResultByTesterAndStatusReportDTO>> grouped = resultsByUserAndStatus.stream()
                .collect(Collectors.groupingBy(TestResultByTesterAndStatusReportDTO::getUser));
        return grouped.keySet()
                .stream()
                .map(userReportDTO -> TestResultScorecardByTesterReportDTO.create(userReportDTO, grouped.get(userReportDTO), allStatuses))
                .collect(Collectors.toList());
    }

    /**
     * Issues are fetched with the same TQL and user column as the results. A user with no reported
     * issues gets a null list from the map, which is passed on to the transformer unchanged.
     */
    private void addIssues(List<TestResultScorecardByTesterReportDTO> results, String tql, StringPath groupByColumn) {
        Map<UserReportDTO, List<Issue>> groupedByUser = issuesReportedDuringTestingReportDAO.groupedByUser(tql, groupByColumn);
        results.forEach(result -> {
            // Finding a match depends on the DAO's UserReportDTO keys being equal to the users
            // built from the query rows.
            List<Issue> jiraIssues = groupedByUser.get(result.getUser());
            result.setIssues(JiraIssueTransformer.createIssuesSummaryReportDTO(jiraIssues));
        });
    }

    /**
     * Each alias must match a bean property name, because Projections.bean fills the DTOs by
     * property. user, effort and status are nested beans, and quantity is the count of non-null
     * status names in each user and status group.
     */
    private QBean<TestResultByTesterAndStatusReportDTO> getProjection(StringPath tester) {
        return Projections.bean(TestResultByTesterAndStatusReportDTO.class,
                Projections.bean(UserReportDTO.class, tester.as("key")).as("user"),
                Projections.bean(EffortReportDTO.class,
                        TEST_RESULT.estimatedTime().sum().as("estimated"),
                        TEST_RESULT.executionTime().sum().as("actual")
                ).as("effort"),
                Projections.bean(StatusReportDTO.class,
                        TEST_RESULT_STATUS.name().as("name"),
                        TEST_RESULT_STATUS.i18nKey().as("i18nKey"),
                        TEST_RESULT_STATUS.color().as("color"),
                        TEST_RESULT_STATUS.projectId().as("projectId")
                ).as("status"),
                TEST_RESULT_STATUS.name().count().as("quantity")
        );
    }
}
