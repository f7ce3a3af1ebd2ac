/*
 * Builds a test-result scorecard grouped by test case folder. The inherited build runs the TQL
 * query grouped by folder and status, giving per-folder-and-status rows with counts and summed
 * time. Rows are merged per folder and flatten indexes are set on real folders. The list is then
 * sorted by project, keeping natural order within a project, and enriched with folder paths,
 * project names and issues reported per folder. Finally percentages are added and the scorecard is
 * assembled.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.EffortReportDTO;
import com.zaldaria.tm4j.reports.dto.FolderReportDTO;
import com.zaldaria.tm4j.reports.dto.ProjectReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByFolderAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardByFolderReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.issue.Issue;
import com.briledex.testmanager.service.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.zaldaria.tm4j.reports.dao.StatusReportDAO;
import com.briledex.testmanager.service.reports.utils.JiraDependenciesResolver;
import com.briledex.testmanager.service.reports.utils.JiraIssueTransformer;
import com.briledex.testmanager.service.reports.utils.ReportFolderUtils;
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
public class TestResultsScorecardByFolderReport extends TestResultsScorecardReport {
	
	private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;
	private final ReportFolderUtils reportFolderUtils;
	private final JiraDependenciesResolver jiraDependenciesResolver;

	@Autowired
	public TestResultsScorecardByFolderReport(TQLQueryRunner tqlQueryRunner, StatusReportDAO statusReportDAO,
		IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO,
		ReportFolderUtils reportFolderUtils, JiraDependenciesResolver jiraDependenciesResolver) {

		// Uses the plain test-result where-clause factory with no coverage join, since folders
		// come from the test case itself.
		super(tqlQueryRunner, new TQLWhereClauseFactoryForTestResult(), statusReportDAO);
		this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
		this.reportFolderUtils = reportFolderUtils;
		this.jiraDependenciesResolver = jiraDependenciesResolver;
	}

	public TestResultScorecardReportDTO build(String tql) {
		// Each distinct combination of these columns becomes one row. The status columns mirror
		// the status projection, so a folder with results in two statuses yields two rows.
		Expression[] groupBy = new Expression[]{
			TQLTables.TEST_CASE.folderId(),
			TQLTables.TEST_CASE_FOLDER.projectId(),
			TQLTables.TEST_CASE_FOLDER.parentId(),
			TQLTables.TEST_CASE_FOLDER.index(),
			TQLTables.TEST_CASE_FOLDER.name(),
			TQLTables.TEST_RESULT_STATUS.name(),
			TQLTables.TEST_RESULT_STATUS.i18nKey(),
			TQLTables.TEST_RESULT_STATUS.color(),
			TQLTables.TEST_RESULT_STATUS.projectId()
		};
		// The inherited three-argument build runs the query with this projection and grouping.
		List<TestResultByFolderAndStatusReportDTO> resultsByFolderAndStatus = build(tql, getProjection(), groupBy);

		List<StatusReportDTO> allStatuses = getStatuses(resultsByFolderAndStatus);

		List<TestResultScorecardByFolderReportDTO> results = groupResultsByFolder(resultsByFolderAndStatus, allStatuses);
		// The natural-order sort must come first. The following stable sort by project then keeps
		// that order among folders of one project, e.g. folders of project 1 first, each project's
		// folders still in natural order.
		results.sort(null); // sorts in natural order
		results.sort(Comparator.comparing(TestResultScorecardByFolderReportDTO::projectIdToSort)); // stable sort by project
		// Paths and project names are written into the folder and project DTOs in place, so the
		// sorted order is unaffected.
		addFolderPaths(results);
		addProjectNames(results);

		addIssues(results, tql);
		addPercentages(results);

		return createScorecard(results, allStatuses);
	}

	private void addFolderPaths(List<TestResultScorecardByFolderReportDTO> results) {
		// Every folder is passed, including the no-folder group whose id is null.
		reportFolderUtils.addFolderPaths(results.stream().map(TestResultScorecardByFolderReportDTO::getFolder).collect(Collectors.toList()));
	}

	private void addProjectNames(List<TestResultScorecardByFolderReportDTO> results) {
		// Rows whose folder has no project id are skipped, so only real project ids reach name
		// resolution.
		jiraDependenciesResolver.addProjectNames(results.stream().filter(r -> r.getFolder().getProject().getId() != null).map(r -> r.getFolder().getProject()).collect(Collectors.toList()));
	}

	private List<TestResultScorecardByFolderReportDTO> groupResultsByFolder(
		List<TestResultByFolderAndStatusReportDTO> resultsByFolderAndStatus, List<StatusReportDTO> allStatuses) {
		// Grouping uses FolderReportDTO as the key, so rows merge as far as its equals and
		// hashCode treat them as the same folder.
		Map<FolderReportDTO, List<TestResultByFolderAndStatusReportDTO>> groupedByFolder = resultsByFolderAndStatus.stream()
			.collect(Collectors.groupingBy(TestResultByFolderAndStatusReportDTO::getFolder));

		// Passing filtered list in order to avoid "no folder" item in folders list
		List<FolderReportDTO> folderReportDTOs = groupedByFolder.keySet()
			.stream()
			.filter(e -> e.getId() != null)
			.collect(Collectors.toList());
		// Runs on the same folder objects that become keys of the scorecard rows created just
		// below. The filter above leaves out the null-id group.
		reportFolderUtils.setFlattenIndexes(folderReportDTOs);

		// Produces one scorecard row per folder key, including the no-folder group.
		return groupedByFolder.keySet().stream()
			.map(folder -> TestResultScorecardByFolderReportDTO.create(folder, groupedByFolder.get(folder), allStatuses))
			.collect(Collectors.toList());
	}

	private void addIssues(List<TestResultScorecardByFolderReportDTO> results, String tql) {
		// Reported issues are looked up by folder DTO. A folder without an entry passes null to
		// the summary transformer.
		Map<FolderReportDTO, List<Issue>> groupedByFolder = issuesReportedDuringTestingReportDAO.groupedByFolder(tql);
		results.forEach(result -> {
			List<Issue> jiraIssues = groupedByFolder.get(result.getFolder());
			result.setIssues(JiraIssueTransformer.createIssuesSummaryReportDTO(jiraIssues));
		});
	}

	/**
	 * Folder id and index come from the test case and folder tables, with the folder's project id
	 * nested inside the folder bean. Effort, status and quantity are built as in the other
	 * scorecard projections.
	 */
	public QBean<TestResultByFolderAndStatusReportDTO> getProjection() {
		return Projections.bean(
			TestResultByFolderAndStatusReportDTO.class,
			Projections.bean(
				FolderReportDTO.class,
				TQLTables.TEST_CASE.folderId().as("id"),
				TQLTables.TEST_CASE_FOLDER.index().as("index"),
				Projections.bean(
					ProjectReportDTO.class,
					TQLTables.TEST_CASE_FOLDER.projectId().as("id")
				).as("project")
			).as("folder"),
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
