/*
 * Builds a test-result scorecard with one entry per user, taking the user from a chosen person
 * column of the test result, which is the executor unless the caller names another. build picks
 * that column and uses it as the group-by key, as the user key in the projection, and as the key
 * for the issue lookup. It then runs the base class's grouped query. Unlike the test-run
 * scorecard, it adds no condition beyond the tql. Rows are bucketed per user and filled out
 * against all statuses, users are decorated, issues are attached, and percentages and totals are
 * added last.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.zaldaria.tm4j.reports.dao.StatusReportDAO;
import com.zaldaria.tm4j.reports.dto.EffortReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByTesterAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardByTesterReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardReportDTO;
import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.reports.utils.JiraIssueTransformer;
import com.zaldaria.tm4j.reports.utils.TesterReportParam;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactory;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;
import com.querydsl.core.types.dsl.StringPath;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Abstract class responsible for building scorecard by tester.
 */
public abstract class TestResultsScorecardByTesterReport extends TestResultsScorecardReport {

    private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;
    /**
     * Only the collaborators used here are kept. The where-clause factory and the status DAO are
     * passed to the base class.
     */
    private final JiraDependenciesResolver jiraDependenciesResolver;

    /**
     * Constructor
     *
     * @param tqlQueryRunner                tql query runner
     * @param statusReportDAO               status report dao
     * @param issuesReportedDuringTestingReportDAO issues reported during testing report dao
     * @param jiraDependenciesResolver      jira dependencies resolver
     */
    public TestResultsScorecardByTesterReport(TQLQueryRunner tqlQueryRunner,
                                              StatusReportDAO statusReportDAO, IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO, JiraDependenciesResolver jiraDependenciesResolver) {
        // Defaults to the test-result where-clause factory.
        this(tqlQueryRunner, statusReportDAO, issuesReportedDuringTestingReportDAO, jiraDependenciesResolver, new TQLWhereClauseFactoryForTestResult());
    }

    /**
     * Constructor
     *
     * @param tqlQueryRunner                tql query runner
     * @param statusReportDAO               status report dao
     * @param issuesReportedDuringTestingReportDAO issues reported during testing report dao
     * @param jiraDependenciesResolver      jira dependencies resolver
     * @param tqlWhereClauseFactory         tql where clause factory
     */
    public TestResultsScorecardByTesterReport(TQLQueryRunner tqlQueryRunner,
                                              StatusReportDAO statusReportDAO, IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO, JiraDependenciesResolver jiraDependenciesResolver,
                                              TQLWhereClauseFactory tqlWhereClauseFactory) {
        super(tqlQueryRunner, tqlWhereClauseFactory, statusReportDAO);
        this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
    }

    /**
     * Build the report
     * @param tql the query
     * @param tester tester to group the results by
     * @return the report
     */
    public TestResultScorecardReportDTO build(String tql, TesterReportParam tester) {
        // Resolving the column once keeps the group-by, the projection's user key and the issue
        // lookup on the same column.
        StringPath groupByColumn = getGroupByColumn(tester);
        // A raw Expression array because the base build takes Expression[]. The status columns
        // here mirror the status bean in getProjection, so every non-aggregated column is grouped.
        Expression[] groupBy = {groupByColumn, TQLTables.TEST_RESULT_STATUS.name(), TQLTables.TEST_RESULT_STATUS.i18nKey(), TQLTables.TEST_RESULT_STATUS.color(), TQLTables.TEST_RESULT_STATUS.projectId()};
        // Each row is one (user, status) pair. For example, user A with 4 passes and 1 fail yields
        // two rows, with quantities 4 and 1.
        List<TestResultByTesterAndStatusReportDTO> resultsByUserAndStatus = build(tql, getProjection(groupByColumn), groupBy);
        // Statuses come from the projects found in the ungrouped rows, so this runs before
        // grouping.
        List<StatusReportDTO> allStatuses = getStatuses(resultsByUserAndStatus);
        List<TestResultScorecardByTesterReportDTO> results = groupResultsByUser(resultsByUserAndStatus, allStatuses);

        // Decoration runs once over the grouped users, one per entry, before issues are attached
        // or totals are computed.
        jiraDependenciesResolver.decorateUsers(results.stream().map(TestResultScorecardByTesterReportDTO::getUser).collect(Collectors.toList()));
        addIssues(results, tql, groupByColumn);
        // Percentages are computed per entry from that entry's status results. createScorecard
        // runs last and works on the finished entries.
        addPercentages(results);
        return createScorecard(results, allStatuses);
    }

    /**
     * A null tester means no choice was made, so it falls back to the executor column. Any other
     * value supplies its own column.
     */
    private StringPath getGroupByColumn(TesterReportParam tester) {
        if (tester == null) {
            // Default to grouping by the executor.
            return TesterReportParam.EXECUTED_BY.getGroupByColumn();
        }
        return tester.getGroupByColumn();
    }

    /**
     * Rows are grouped by UserReportDTO equals and hashCode. Users come out in map order, not
     * query order.
     */
    private List<TestResultScorecardByTesterReportDTO> groupResultsByUser(List<TestResultByTesterAndStatusReportDTO> resultsByUserAndStatus, List<StatusReportDTO> allStatuses) {
        Map<UserReportDTO, List<TestResultByTesterAndStatusReportDTO>> grouped = resultsByUserAndStatus.stream().collect(
                Collectors.groupingBy(TestResultByTesterAndStatusReportDTO::getUser));

        return grouped.keySet()
            .stream()
            .map(userReportDTO -> TestResultScorecardByTesterReportDTO.create(userReportDTO, grouped.get(userReportDTO), allStatuses))
                .collect(Collectors.toList());
    }

    private void addIssues(List<TestResultScorecardByTesterReportDTO> results, String tql, StringPath groupByColumn){
        // Issues are keyed by the grouping column, so each user's lookup matches.
        Map<String, List<IssueReportDTO>> userKeyToIssues = issuesReportedDuringTestingReportDAO.groupedByUser(tql, groupByColumn);
        // The flattened list holds the same issue objects as the map, so changes to those objects
        // show through. Removals from this new list do not affect the map's lists, which is why
        // nulls are filtered again below.
        jiraDependenciesResolver.decorateIssuesAndRemoveDeleted(
                userKeyToIssues.values()
                        .stream()
                        .flatMap(Collection::stream)
                        .collect(Collectors.toList())
        );
        // Runs after decoration, per user list, and drops any issue left with a null key.
        userKeyToIssues.values().forEach(issues -> issues.removeIf(issue -> issue.getKey() == null));

        results.forEach(result -> {
            // A user with no entry in the map passes null to the transformer.
            List<IssueReportDTO> jiraIssues = userKeyToIssues.get(result.getUser().getKey());
            result.setIssues(JiraIssueTransformer.createIssuesSummaryReportDTO(jiraIssues));
        });
    }

    /**
     * The user bean gets only its key, taken from the chosen column, and other user fields are
     * left unset by the projection. Aliases must match the DTO property names. The sums and the
     * count are per (user, status) group.
     */
    private QBean<TestResultByTesterAndStatusReportDTO> getProjection(StringPath tester) {
        return Projections.bean(
                TestResultByTesterAndStatusReportDTO.class,
                Projections.bean(
                    UserReportDTO.class,
                    tester.as("key")
                ).as("user"),
                Projections.bean(
                        EffortReportDTO.class,
                        TQLTables.TEST_RESULT.estimatedTime().sum().as("estimated"),
                        TQLTables.TEST_RESULT.executionTime().sum().as("actual")
                ).as("effort"),
                Projections.bean(
                        StatusReportDTO.class,
                        TQLTables.TEST_RESULT_STATUS.name().as("name"),
                        TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey"),
                        TQLTables.TEST_RESULT_STATUS.color().as("color"),
                        TQLTables.TEST_RESULT_STATUS.projectId().as("projectId")
                ).as("status"),
                TQLTables.TEST_RESULT_STATUS.name().count().as("quantity")
        );
    }
}
