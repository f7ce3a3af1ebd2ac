/*
 * Builds a test-result scorecard grouped by the project of each test case. The inherited build
 * returns one row per project and status with counts and summed time, and these rows are merged
 * per project id. Project names are then resolved, and Jira issues reported during testing are
 * loaded per project. Finally percentages are added, the scorecard is built, and its data is
 * sorted by project name. Sorting comes last because names exist only after resolution.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.EffortReportDTO;
import com.zaldaria.tm4j.reports.dto.ProjectReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByProjectAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardByProjectReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.briledex.testmanager.service.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.zaldaria.tm4j.reports.dao.StatusReportDAO;
import com.briledex.testmanager.service.reports.utils.JiraDependenciesResolver;
import com.briledex.testmanager.service.reports.utils.JiraIssueTransformer;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestResultsScorecardByProjectReport extends TestResultsScorecardReport {

	/**
	 * Loads Jira issues from the ids returned by the reported-issues query, since this DAO call
	 * yields tuples rather than issues.
	 */
	private final IssueManager issueManager;
	private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;
	private final JiraDependenciesResolver jiraDependenciesResolver;

	@Autowired
	public TestResultsScorecardByProjectReport(TQLQueryRunner tqlQueryRunner, IssueManager issueManager, StatusReportDAO statusReportDAO,
		IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO, JiraDependenciesResolver jiraDependenciesResolver) {
		super(tqlQueryRunner, new TQLWhereClauseFactoryForTestResult(), statusReportDAO);
		this.issueManager = issueManager;
		this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
		this.jiraDependenciesResolver = jiraDependenciesResolver;
	}

	public TestResultScorecardReportDTO build(String tql) {
		// The status columns mirror the status projection, so each project gets one row per
		// status.
		Expression[] groupBy = new Expression[]{
			TQLTables.TEST_CASE.projectId(),
			TQLTables.TEST_RESULT_STATUS.name(),
			TQLTables.TEST_RESULT_STATUS.i18nKey(),
			TQLTables.TEST_RESULT_STATUS.color(),
			TQLTables.TEST_RESULT_STATUS.projectId()
		};
		List<TestResultByProjectAndStatusReportDTO> resultsByProjectAndStatus = build(tql, getProjection(), groupBy);

		List<StatusReportDTO> allStatuses = getStatuses(resultsByProjectAndStatus);

		List<TestResultScorecardByProjectReportDTO> results = groupResultsByProject(resultsByProjectAndStatus, allStatuses);

		// Names are set on each row's project DTO in place, and sortByProjectName depends on them.
		jiraDependenciesResolver.addProjectNames(results.stream().map(r -> r.getProject()).collect(Collectors.toList()));

		addIssues(results, tql);
		addPercentages(results);

		TestResultScorecardReportDTO scorecard = createScorecard(results, allStatuses);
		// Sorts the scorecard's data list in place after creation, so the row order built above
		// does not matter.
		sortByProjectName(scorecard);
		return scorecard;
	}

	private void sortByProjectName(TestResultScorecardReportDTO scorecard) {
		// Each data element is cast to a project row and compared by its resolved project name.
		scorecard.getData().sort(Comparator.comparing(o -> ((TestResultScorecardByProjectReportDTO) o).getProject().getName()));
	}

	private List<TestResultScorecardByProjectReportDTO> groupResultsByProject(List<TestResultByProjectAndStatusReportDTO> resultsByProjectAndStatus,
		List<StatusReportDTO> allStatuses) {

		// Keys on the Long project id, so one project's rows under different statuses merge into
		// one group. Collectors.groupingBy throws NullPointerException for a null key.
		Map<Long, List<TestResultByProjectAndStatusReportDTO>> grouped = resultsByProjectAndStatus
			.stream()
			.collect(Collectors.groupingBy(r -> r.getProject().getId()));

		return grouped.keySet().stream()
			.map(projectId -> TestResultScorecardByProjectReportDTO.create(projectId, grouped.get(projectId), allStatuses))
			.collect(Collectors.toList());
	}

	private void addIssues(List<TestResultScorecardByProjectReportDTO> results, String tql) {
		// Projects without an entry keep their issues unset. Issue ids are deduplicated before
		// loading, e.g. an issue linked from three results of the project is fetched once.
		Map<Long, List<Tuple>> groupedByProject = issuesReportedDuringTestingReportDAO.groupedByProject(tql);

		results.forEach(result -> {
			List<Tuple> tuples = groupedByProject.get(result.getProject().getId());
			if (tuples != null) {
				List<Long> issueIds = tuples.stream()
					.map(t -> Long.valueOf(t.get(TQLTables.TRACE_LINK.issueId())))
					.distinct()
					.collect(Collectors.toList());

				List<Issue> jiraIssues = issueManager.getIssueObjects(issueIds);
				result.setIssues(JiraIssueTransformer.createIssuesSummaryReportDTO(jiraIssues));
			}
		});
	}

	public QBean<TestResultByProjectAndStatusReportDTO> getProjection() {
		// Only the test case's project id fills the project bean; its name is filled in later.
		// Effort, status and quantity follow the same pattern as the other scorecards.
		return Projections.bean(
			TestResultByProjectAndStatusReportDTO.class,
			Projections.bean(
				ProjectReportDTO.class,
				TQLTables.TEST_CASE.projectId().as("id")).as("project"),
			Projections.bean(
				EffortReportDTO.class,
				TQLTables.TEST_RESULT.estimatedTime().sum().as("estimated"),
				TQLTables.TEST_RESULT.executionTime().sum().as("actual")).as("effort"),
			Projections.bean(
				StatusReportDTO.class,
				TQLTables.TEST_RESULT_STATUS.name().as("name"),
				TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey"),
				TQLTables.TEST_RESULT_STATUS.color().as("color"),
				TQLTables.TEST_RESULT_STATUS.projectId().as("projectId")
			).as("status"),
			TQLTables.TEST_RESULT_STATUS.name().count().as("quantity"));
	}

}
