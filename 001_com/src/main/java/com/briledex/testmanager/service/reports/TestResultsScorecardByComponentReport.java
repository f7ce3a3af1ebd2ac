/*
 * Builds a test-result scorecard broken down by test case component from a TQL filter. The
 * inherited build runs the projection grouped by component id and status, yielding one row per
 * component and status with summed estimated and actual times and a count. These rows are grouped
 * by ComponentReportDTO into per-component entries, using the full status list taken from the
 * rows. Component names are resolved, issues reported during testing are attached per component,
 * and percentages are added. Everything is then wrapped into the scorecard DTO by the base class
 * helpers.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.ComponentReportDTO;
import com.zaldaria.tm4j.reports.dto.EffortReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByComponentAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardByComponentReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardReportDTO;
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

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;

@Component
@Transactional
public class TestResultsScorecardByComponentReport extends TestResultsScorecardReport {

    private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;
    private final JiraDependenciesResolver jiraDependenciesResolver;

    @Autowired
    public TestResultsScorecardByComponentReport(TQLQueryRunner tqlQueryRunner, StatusReportDAO statusReportDAO,
                                                 IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO,
                                                 JiraDependenciesResolver jiraDependenciesResolver) {
        // The superclass receives a new test-result where-clause factory, so TQL here is
        // interpreted against test results.
        super(tqlQueryRunner, new TQLWhereClauseFactoryForTestResult(), statusReportDAO);
        this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
    }

    public TestResultScorecardReportDTO build(String tql) {
        // Every non-aggregated column of getProjection appears here: the component id and all four
        // status fields. The SQL grouping therefore matches the beans built from each row.
        Expression<?>[] groupBy = {TEST_CASE.componentId(), TEST_RESULT_STATUS.name(), TEST_RESULT_STATUS.i18nKey(), TEST_RESULT_STATUS.color(), TEST_RESULT_STATUS.projectId()};
        List<TestResultByComponentAndStatusReportDTO> resultsByComponentAndStatus = build(tql, getProjection(), groupBy);
        // The status list taken from the grouped rows is passed to every component entry, so each
        // component's scorecard is built against the same statuses.
        List<StatusReportDTO> allStatuses = getStatuses(resultsByComponentAndStatus);
        List<TestResultScorecardByComponentReportDTO> results = groupResultsByComponent(resultsByComponentAndStatus, allStatuses);
        // The component DTOs hold only an id from the projection; the resolver fills their names
        // in place.
        jiraDependenciesResolver.addComponentNames(results.stream().map(TestResultScorecardByComponentReportDTO::getComponent).collect(Collectors.toList()));
        // Issues are queried separately with the same TQL, grouped by component rather than taken
        // from the scorecard rows.
        addIssues(results, tql);
        addPercentages(results);
        return createScorecard(results, allStatuses);
    }

    private List<TestResultScorecardByComponentReportDTO> groupResultsByComponent(List<TestResultByComponentAndStatusReportDTO> resultsByComponentAndStatus,
                                                                                  List<StatusReportDTO> allStatuses) {

        // Grouping uses ComponentReportDTO equality, so rows with equal component DTOs form one
        // scorecard entry. Entry order follows the map's iteration.
        Map<ComponentReportDTO, List<TestResultByComponentAndStatusReportDTO>> grouped = resultsByComponentAndStatus
                .stream()
                .collect(Collectors.groupingBy(TestResultByComponentAndStatusReportDTO::getComponent));
        return grouped
                .keySet()
                .stream()
                .map(componentReportDTO -> TestResultScorecardByComponentReportDTO
                        .create(componentReportDTO, grouped.get(componentReportDTO), allStatuses))
                .collect(Collectors.toList());
    }

    private void addIssues(List<TestResultScorecardByComponentReportDTO> results, String tql) {
        Map<ComponentReportDTO, List<Issue>> groupedByComponent = issuesReportedDuringTestingReportDAO.groupedByComponent(tql);
        results.forEach(result -> {
            // A component with no reported issues gets null from the map, which is passed to the
            // transformer as is.
            List<Issue> jiraIssues = groupedByComponent.get(result.getComponent());
            result.setIssues(JiraIssueTransformer.createIssuesSummaryReportDTO(jiraIssues));
        });
    }

    /**
     * Produces one bean per (component, status) group. The estimated and actual times are sums
     * over that group's test results, and quantity counts the rows with a status name in the
     * group.
     */
    public QBean<TestResultByComponentAndStatusReportDTO> getProjection() {
        return Projections.bean(TestResultByComponentAndStatusReportDTO.class,
                Projections.bean(ComponentReportDTO.class, TEST_CASE.componentId().as("id")).as("component"),
                Projections.bean(EffortReportDTO.class,
                        TEST_RESULT.estimatedTime().sum().as("estimated"),
                        TEST_RESULT.executionTime().sum().as("actual")
                ).as("effort"),
                Projections.bean(StatusReportDTO.class,
                        TEST_RESULT_STATUS.name().as("name"),
                        TEST_RESULT_STATUS.i18nKey().as("i18nKey"),
                        TEST_RESULT_STATUS.color().as("color"),
                        TEST_RESULT_STATUS.projectId().as("projectId")).as("status"),
                TEST_RESULT_STATUS.name().count().as("quantity")
        );
    }
}
