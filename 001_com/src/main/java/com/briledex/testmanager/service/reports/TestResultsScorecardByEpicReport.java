/*
 * Builds a test-result scorecard grouped by epic. One TQL query joins test results to their
 * coverage trace links and returns one row per covered issue and status, with a result count and
 * summed estimated and execution time. Each row's issue id is then replaced by the id of that
 * issue's first epic. Rows are regrouped by the resulting issue, and issues left without a Jira
 * key are dropped. Reported issues and percentages are then attached, and the inherited helpers
 * assemble the scorecard.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.EffortReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByCoverageAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardByCoverageReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResultsWithJoinToCoverage;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResultWithJoinToCoverage;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.issue.Issue;
import com.briledex.testmanager.dao.IssueDAO;
import com.briledex.testmanager.service.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.zaldaria.tm4j.reports.dao.StatusReportDAO;
import com.briledex.testmanager.service.reports.utils.JiraDependenciesResolver;
import com.briledex.testmanager.service.reports.utils.JiraIssueTransformer;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestResultsScorecardByEpicReport extends TestResultsScorecardReport {
	
	private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;
	private final JiraDependenciesResolver jiraDependenciesResolver;
	/**
	 * Used directly by build to run the coverage-joined query, instead of the inherited
	 * three-argument build that the folder and project reports use.
	 */
	private final TQLQueryRunner tqlQueryRunner;
	private final IssueDAO issueDAO;

	@Autowired
	public TestResultsScorecardByEpicReport(TQLQueryRunner tqlQueryRunner, StatusReportDAO statusReportDAO,
		IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO,
		JiraDependenciesResolver jiraDependenciesResolver, IssueDAO issueDAO) {
		// Hands the superclass the same coverage-joined where-clause factory type that build uses
		// for its own query.
		super(tqlQueryRunner, new TQLWhereClauseFactoryForTestResultWithJoinToCoverage(), statusReportDAO);
		this.tqlQueryRunner = tqlQueryRunner;
		this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
		this.jiraDependenciesResolver = jiraDependenciesResolver;
		this.issueDAO = issueDAO;
	}

	public TestResultScorecardReportDTO build(String tql) {
		// The isNotNull condition keeps only results whose test is linked to an issue. Grouping by
		// issue id plus the four status columns gives one row per issue and status. For example,
		// an issue with 3 passed and 1 failed result yields two rows, with quantity 3 and 1.
		List<TestResultByCoverageAndStatusReportDTO> resultsByCoverageAndStatus = tqlQueryRunner
			.select(getProjection())
			.from(TQLTables.TEST_RESULT)
			.join(new TQLJoinBuilderForTestResultsWithJoinToCoverage())
			.with(new TQLWhereClauseFactoryForTestResultWithJoinToCoverage()).where(tql)
			.addCondition(TQLTables.TRACE_LINK.issueId().isNotNull())
			.groupBy(
				TQLTables.TRACE_LINK.issueId(),
				TQLTables.TEST_RESULT_STATUS.name(),
				TQLTables.TEST_RESULT_STATUS.i18nKey(),
				TQLTables.TEST_RESULT_STATUS.color(),
				TQLTables.TEST_RESULT_STATUS.projectId()
			)
			.execute();

		// Statuses are taken from the raw rows; the epic mapping that follows changes only issue
		// ids, not statuses.
		List<StatusReportDTO> allStatuses = getStatuses(resultsByCoverageAndStatus);

		// setEpics must run before grouping: it mutates the issue DTOs in place, so rows from two
		// stories of the same epic end up with one id. They merge in groupIssues as far as
		// IssueReportDTO equality follows that id.
		setEpics(resultsByCoverageAndStatus);
		// Copied into a new ArrayList so the later in-place steps work on a list this method owns.
		List<TestResultScorecardByCoverageReportDTO> results = new ArrayList<>(groupIssues(resultsByCoverageAndStatus, allStatuses));
		addIssues(results, tql);
		addPercentages(results);

		return createScorecard(results, allStatuses);
	}

	/**
	 * Replaces each row's issue id with its epic id, or null when none is found. There is one
	 * issueDAO lookup per row, so an issue present under three statuses is looked up three times.
	 */
	private void setEpics(List<TestResultByCoverageAndStatusReportDTO> resultsByCoverageAndStatus) {
		resultsByCoverageAndStatus.forEach(r -> {
			String epicId = getEpicByIssueId(r.getIssue().getId());
			r.getIssue().setId(epicId);
		});
	}

	/**
	 * Returns the id of the first epic the DAO lists; a null id or an empty list gives null.
	 * Long.valueOf throws NumberFormatException for a non-numeric id.
	 */
	private String getEpicByIssueId(String issueId) {
		if (issueId == null) {
			return null;
		}
		List<Issue> epicsByIssueId = issueDAO.getEpicsByIssueId(Long.valueOf(issueId));
		if (epicsByIssueId.isEmpty()) {
			return null;
		}
		return epicsByIssueId.get(0).getId().toString();
	}

	/**
	 * Builds one scorecard row per distinct issue, each carrying the full status list. It then
	 * resolves Jira keys and drops rows whose key could not be resolved.
	 */
	private Collection<TestResultScorecardByCoverageReportDTO> groupIssues(
		List<TestResultByCoverageAndStatusReportDTO> results, List<StatusReportDTO> allStatuses) {

		Map<IssueReportDTO, List<TestResultByCoverageAndStatusReportDTO>> resultsByIssueGrouped = results.stream()
			.collect(Collectors.groupingBy(TestResultByCoverageAndStatusReportDTO::getIssue));

		// Returning early skips the key resolution call when the query produced no rows.
		if (resultsByIssueGrouped.isEmpty()) {
			return new ArrayList<>();
		}
		List<TestResultScorecardByCoverageReportDTO> resultsByIssues = resultsByIssueGrouped
			.keySet().stream()
			.map(issue -> TestResultScorecardByCoverageReportDTO.createForIssue(issue, resultsByIssueGrouped.get(issue), allStatuses))
			.collect(Collectors.toList());
		// Rows with a null id, meaning results whose issue had no epic, are left out of key
		// resolution. They stay in the list as a bucket with neither id nor key.
		jiraDependenciesResolver.addIssueKeys(resultsByIssues.stream().filter(r -> r.getIssue().getId()!=null).map(TestResultScorecardByCoverageReportDTO::getIssue).collect(Collectors.toList()));
		removeDeletedJiraIssues(resultsByIssues);
		return resultsByIssues;
	}

	/**
	 * A row counts as deleted when it has an id but addIssueKeys left its key null; null-id rows
	 * survive this filter. removeAll matches by equals.
	 */
	private void removeDeletedJiraIssues(List<TestResultScorecardByCoverageReportDTO> resultsByIssues) {
		List<TestResultScorecardByCoverageReportDTO> deletedIssues = resultsByIssues.stream()
			.filter(r -> r.getIssue().getKey()==null && r.getIssue().getId() != null)
			.collect(Collectors.toList());
		resultsByIssues.removeAll(deletedIssues);
	}

	private void addIssues(List<TestResultScorecardByCoverageReportDTO> results, String tql) {
		// Reported issues come keyed by epic issue DTO. A result with no entry gets null passed to
		// createIssuesSummaryReportDTO.
		Map<IssueReportDTO, List<Issue>> groupedByEpicId = issuesReportedDuringTestingReportDAO.groupedByCoverageEpic(tql);

		results.forEach(result -> {
			List<Issue> jiraIssues = groupedByEpicId.get(result.getIssue());
			result.setIssues(JiraIssueTransformer.createIssuesSummaryReportDTO(jiraIssues));
		});
	}

	/**
	 * Property names given in as(...) must match the DTO bean properties. The issue id comes from
	 * the trace link, effort holds summed estimated and actual time, and quantity is the count of
	 * status names within the group.
	 */
	public QBean<TestResultByCoverageAndStatusReportDTO> getProjection() {
		return Projections.bean(
			TestResultByCoverageAndStatusReportDTO.class,
			Projections.bean(IssueReportDTO.class, TQLTables.TRACE_LINK.issueId().as("id")).as("issue"),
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
			TQLTables.TEST_RESULT_STATUS.name().count().as("quantity"));
	}
}
