/*
 * Builds the ordered list of spreadsheet columns for a test results export, where each input Tuple
 * is one row joining an execution with its test cycle and test case. buildColumns joins six groups
 * in a fixed order: fixed execution columns, execution custom fields, cycle columns, cycle custom
 * fields, test case columns and test case custom fields. Each group first runs batched lookups for
 * all rows at once, such as projects, Jira versions, components, folder trees, labels, trace links
 * and custom field values. It then creates ExcelColumn objects whose formatters pair a path into
 * the row Tuple with that preloaded data. Between calls the class keeps no state besides its
 * injected collaborators.
 */
package com.briledex.testmanager.service.reports.export;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.jira.bc.EntityNotFoundException;
import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.version.Version;
import com.atlassian.jira.project.version.VersionManager;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.google.common.collect.ImmutableList;
import com.briledex.testmanager.dao.CustomFieldValueDAO;
import com.briledex.testmanager.dao.IssueDAO;
import com.briledex.testmanager.dao.ProjectDAO;
import com.briledex.testmanager.model.FolderTree;
import com.briledex.testmanager.service.ConfluenceAppLink;
import com.briledex.testmanager.service.reports.export.fieldFormatters.ComponentFieldFormatter;
import com.briledex.testmanager.service.reports.export.fieldFormatters.ConfluencePageFieldFormatter;
import com.briledex.testmanager.service.reports.export.fieldFormatters.CustomFieldFieldFormatter;
import com.briledex.testmanager.service.reports.export.fieldFormatters.DateFieldFormatter;
import com.briledex.testmanager.service.reports.export.fieldFormatters.DefaultFieldFormatter;
import com.briledex.testmanager.service.reports.export.fieldFormatters.ExecutionTypeFieldFormatter;
import com.briledex.testmanager.service.reports.export.fieldFormatters.FolderFieldFormatter;
import com.briledex.testmanager.service.reports.export.fieldFormatters.IssueCountFieldFormatter;
import com.briledex.testmanager.service.reports.export.fieldFormatters.IssueFieldFormatter;
import com.briledex.testmanager.service.reports.export.fieldFormatters.LabelsFieldFormatter;
import com.briledex.testmanager.service.reports.export.fieldFormatters.ProjectFieldFormatter;
import com.briledex.testmanager.service.reports.export.fieldFormatters.RichTextFieldFormatter;
import com.briledex.testmanager.service.reports.export.fieldFormatters.TimeFieldFormatter;
import com.briledex.testmanager.service.reports.export.fieldFormatters.VersionFieldFormatter;
import com.briledex.testmanager.service.reports.export.fieldFormatters.WebLinkFieldFormatter;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.dsl.NumberPath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.ENVIRONMENT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.ITERATION;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.LABEL;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_LABEL;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_PRIORITY;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_ITERATION;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;

/**
 * Spring bean built through constructor injection; each call to buildColumns loads its own lookup
 * data and hands it to the formatters it returns.
 */
@Component
public class TestResultsExcelColumnsBuilder {

    /**
     * Group names passed as the first argument of every ExcelColumn built here, tying each column
     * to the entity its value comes from; only the test case name is visible outside this class.
     */
    public static final String TEST_CASE_ALIAS = "Test Case";
    private static final String TEST_RUN_ALIAS = "Test Cycle";
    private static final String TEST_RESULT_ALIAS = "Execution";
    /**
     * Used only for the Project column, which looks up the project by the test case project id.
     */
    private static final String JIRA_ALIAS = "Jira";

    /**
     * Runs every query issued in this class and is also handed to each CustomFieldFieldFormatter
     * and to every FolderTree created here.
     */
    private final DatabaseAccessor databaseAccessor;
    private final CustomFieldValueDAO customFieldValueDAO;
    private final ProjectDAO projectDAO;
    /**
     * Not queried in this class; it is passed to both IssueFieldFormatter instances, for
     * execution-linked issues and for test case issue trace links.
     */
    private final IssueDAO issueDAO;
    /**
     * Jira service that turns the collected version ids into Version objects for both the
     * execution and the cycle Version columns.
     */
    private final VersionManager versionManager;
    private final ProjectComponentManager projectComponentManager;
    /**
     * Passed only to ConfluencePageFieldFormatter for the Confluence traceability column.
     */
    private final ConfluenceAppLink confluenceAppLink;

    @Autowired
    public TestResultsExcelColumnsBuilder(DatabaseAccessor databaseAccessor,
                                          CustomFieldValueDAO customFieldValueDAO,
                                          ProjectDAO projectDAO,
                                          IssueDAO issueDAO,
                                          VersionManager versionManager,
                                          ProjectComponentManager projectComponentManager,
                                          ConfluenceAppLink confluenceAppLink) {
        this.databaseAccessor = databaseAccessor;
        this.customFieldValueDAO = customFieldValueDAO;
        this.projectDAO = projectDAO;
        this.issueDAO = issueDAO;
        this.versionManager = versionManager;
        this.projectComponentManager = projectComponentManager;
        this.confluenceAppLink = confluenceAppLink;
    }

    /**
     * Each builder scans the same rows and runs its own lookups, so the rows are read once per
     * group. The order of the addAll calls fixes the left-to-right column order in the sheet. The
     * result is an immutable list.
     */
    public List<ExcelColumn> buildColumns(List<Tuple> testResults, int timezoneOffset) {
        return new ImmutableList.Builder<ExcelColumn>()
                .addAll(buildTestResultColumns(testResults, timezoneOffset))
                .addAll(buildTestResultCustomFieldColumns(testResults, timezoneOffset))
                .addAll(buildTestRunColumns(testResults, timezoneOffset))
                .addAll(buildTestRunCustomFieldColumns(testResults, timezoneOffset))
                .addAll(buildTestCaseColumns(testResults, timezoneOffset))
                .addAll(buildTestCaseCustomFieldColumns(testResults, timezoneOffset))
                .build();
    }

    /**
     * Loads three lookups before building the columns: linked issues keyed by test result id, the
     * Jira projects of every row's cycle and test case, and the Jira versions set on executions.
     * The fixed columns come back as a fixed-size Arrays.asList list.
     */
    private List<ExcelColumn> buildTestResultColumns(List<Tuple> testResults, int timezoneOffset) {

        // Every row must carry a test result id, because it is read without a null check. Going
        // through toString lets Integer.valueOf accept whatever numeric type the tuple holds for
        // that column.
        Map<Integer, List<Tuple>> issuesReportedGroupedByTestResult = getIssuesReportedGroupedByTestResult(testResults
                .stream()
                .map(t -> Integer.valueOf(t.get(TEST_RESULT.id()).toString()))
                .collect(Collectors.toList()));

        // Projects are loaded for both cycle and test case project ids, although the Project
        // column below looks projects up only by the test case project id.
        List<Project> projects = projectDAO.getProjectsByIds(getProjectIds(testResults));

        // Version items
        Collection<Version> versions = loadTestResultVersions(testResults);

        // Actual End Date is filled from the execution date column. Both linked-issue columns
        // share one grouped map, so the count and the list of issues come from the same trace link
        // rows.
        return Arrays.asList(
                // Project
                new ExcelColumn(JIRA_ALIAS, "Project", new ProjectFieldFormatter(TEST_CASE.projectId(), projects)),
                // General
                new ExcelColumn(TEST_RESULT_ALIAS, "Key", new DefaultFieldFormatter(TEST_RESULT.key())),
                new ExcelColumn(TEST_RESULT_ALIAS, "Assigned To", new DefaultFieldFormatter(TEST_RESULT.assignedTo())),
                new ExcelColumn(TEST_RESULT_ALIAS, "Executed By", new DefaultFieldFormatter(TEST_RESULT.userKey())),
                new ExcelColumn(TEST_RESULT_ALIAS, "Type", new ExecutionTypeFieldFormatter(TEST_RESULT.automated())),
                // Planning
                new ExcelColumn(TEST_RESULT_ALIAS, "Planned Start Date",
                        new DateFieldFormatter(TEST_RESULT.plannedStartDate(), timezoneOffset)),
                new ExcelColumn(TEST_RESULT_ALIAS, "Planned End Date",
                        new DateFieldFormatter(TEST_RESULT.plannedEndDate(), timezoneOffset)),
                // Execution
                new ExcelColumn(TEST_RESULT_ALIAS, "Actual Start Date",
                        new DateFieldFormatter(TEST_RESULT.actualStartDate(), timezoneOffset)),
                new ExcelColumn(TEST_RESULT_ALIAS, "Actual End Date",
                        new DateFieldFormatter(TEST_RESULT.executionDate(), timezoneOffset)),
                new ExcelColumn(TEST_RESULT_ALIAS, "Actual", new TimeFieldFormatter(TEST_RESULT.executionTime())),
                new ExcelColumn(TEST_RESULT_ALIAS, "Estimated", new TimeFieldFormatter(TEST_RESULT.estimatedTime())),
                // Result and environment
                new ExcelColumn(TEST_RESULT_ALIAS, "Result", new DefaultFieldFormatter(TEST_RESULT_STATUS.name())),
                new ExcelColumn(TEST_RESULT_ALIAS, "Environment", new DefaultFieldFormatter(ENVIRONMENT.name())),
                // Version items
                new ExcelColumn(TEST_RESULT_ALIAS, "Version", new VersionFieldFormatter(TEST_RESULT.jiraVersionId(), versions)),
                new ExcelColumn(TEST_RESULT_ALIAS, "Iteration", new DefaultFieldFormatter(TEST_RESULT_ITERATION.name())),
                // Linked issues fields
                new ExcelColumn(TEST_RESULT_ALIAS, "Linked Issues",
                        new IssueFieldFormatter(issueDAO, issuesReportedGroupedByTestResult, TEST_RESULT.id())),
                new ExcelColumn(TEST_RESULT_ALIAS, "Count of Linked Issues",
                        new IssueCountFieldFormatter(issuesReportedGroupedByTestResult, TEST_RESULT.id()))
        );
    }

    /**
     * Cycle columns need two lookups: Jira versions for the cycle version ids, and a folder tree
     * covering every cycle folder present in the rows. Rows without a cycle have null in these
     * paths and are filtered out of both lookups.
     */
    private List<ExcelColumn> buildTestRunColumns(List<Tuple> testResults, int timezoneOffset) {

        // Version items
        Collection<Version> versions = loadTestRunVersions(testResults);

        // Folder tree
        FolderTree folderTree = loadFolderTree(testResults, TEST_RUN.folderId());

        // The order of this list is the order of the cycle columns in the sheet.
        return Arrays.asList(
                // Key and name
                new ExcelColumn(TEST_RUN_ALIAS, "Key", new DefaultFieldFormatter(TEST_RUN.key())),
                new ExcelColumn(TEST_RUN_ALIAS, "Name", new DefaultFieldFormatter(TEST_RUN.name())),
                // Description
                new ExcelColumn(TEST_RUN_ALIAS, "Description",
                        new RichTextFieldFormatter(TEST_RUN.description())),
                // Folder
                new ExcelColumn(TEST_RUN_ALIAS, "Folder",
                        new FolderFieldFormatter(TEST_RUN.folderId(), folderTree)),
                // Status
                new ExcelColumn(TEST_RUN_ALIAS, "Status", new DefaultFieldFormatter(TEST_RUN_STATUS.name())),
                // Version items and owner
                new ExcelColumn(TEST_RUN_ALIAS, "Version", new VersionFieldFormatter(TEST_RUN.versionId(), versions)),
                new ExcelColumn(TEST_RUN_ALIAS, "Iteration", new DefaultFieldFormatter(ITERATION.name())),
                new ExcelColumn(TEST_RUN_ALIAS, "Owner", new DefaultFieldFormatter(TEST_RUN.owner())),
                // Planned dates
                new ExcelColumn(TEST_RUN_ALIAS, "Planned Start Date",
                        new DateFieldFormatter(TEST_RUN.plannedStartDate(), timezoneOffset)),
                new ExcelColumn(TEST_RUN_ALIAS, "Planned End Date",
                        new DateFieldFormatter(TEST_RUN.plannedEndDate(), timezoneOffset))
        );
    }

    /**
     * Runs six batched lookups, one for each column that needs more than the row itself:
     * components, the test case folder tree, labels, and three kinds of trace links, each grouped
     * by test case id. All other test case columns read their values straight from the row.
     */
    private List<ExcelColumn> buildTestCaseColumns(List<Tuple> testResults, int timezoneOffset) {

        // Components
        List<ProjectComponent> components = loadComponents(testResults);

        // Folder tree
        FolderTree folderTree = loadFolderTree(testResults, TEST_CASE.folderId());

        // Labels
        Map<Integer, List<Tuple>> labelsByTestCase = loadLabelsGroupedByTestCase(testResults);

        // Issue trace links
        Map<Integer, List<Tuple>> issueTraceLinks = loadIssueTraceLinksGroupedByTestCase(testResults);

        // Web link trace links
        Map<Integer, List<Tuple>> webLinkTraceLinks = loadWebLinkTraceLinksGroupedByTestCase(testResults);

        // Confluence page trace links
        Map<Integer, List<Tuple>> confluenceTraceLinks = confluencePageTraceLinksGroupedByTestCase(testResults);

        // Version here is the test case's own major version read from the row, not a Jira version,
        // so unlike the execution and cycle Version columns it needs no lookup.
        return Arrays.asList(
                // Key and name
                new ExcelColumn(TEST_CASE_ALIAS, "Key", new DefaultFieldFormatter(TEST_CASE.key())),
                new ExcelColumn(TEST_CASE_ALIAS, "Name", new DefaultFieldFormatter(TEST_CASE.name())),
                // Component
                new ExcelColumn(TEST_CASE_ALIAS, "Component",
                        new ComponentFieldFormatter(TEST_CASE.componentId(), components)),
                // Owner, Created By and Created On
                new ExcelColumn(TEST_CASE_ALIAS, "Owner", new DefaultFieldFormatter(TEST_CASE.owner())),
                new ExcelColumn(TEST_CASE_ALIAS, "Created By", new DefaultFieldFormatter(TEST_CASE.createdBy())),
                new ExcelColumn(TEST_CASE_ALIAS, "Created On",
                        new DateFieldFormatter(TEST_CASE.createdOn(), timezoneOffset)),
                // Version and estimated
                new ExcelColumn(TEST_CASE_ALIAS, "Version", new DefaultFieldFormatter(TEST_CASE.majorVersion())),
                new ExcelColumn(TEST_CASE_ALIAS, "Estimated", new TimeFieldFormatter(TEST_CASE.estimated())),
                // Description
                new ExcelColumn(TEST_CASE_ALIAS, "Objective", new RichTextFieldFormatter(TEST_CASE.objective())),
                new ExcelColumn(TEST_CASE_ALIAS, "Precondition", new RichTextFieldFormatter(TEST_CASE.precondition())),
                // Status and folder
                new ExcelColumn(TEST_CASE_ALIAS, "Status", new DefaultFieldFormatter(TEST_CASE_STATUS.name())),
                new ExcelColumn(TEST_CASE_ALIAS, "Folder",
                        new FolderFieldFormatter(TEST_CASE.folderId(), folderTree)),
                // Labels
                new ExcelColumn(TEST_CASE_ALIAS, "Labels", new LabelsFieldFormatter(TEST_CASE.id(), labelsByTestCase)),
                // Priority
                new ExcelColumn(TEST_CASE_ALIAS, "Priority",
                        new DefaultFieldFormatter(TEST_CASE_PRIORITY.name())),
                // Traceability
                new ExcelColumn(TEST_CASE_ALIAS, "Traceability.Issue",
                        new IssueFieldFormatter(issueDAO, issueTraceLinks, TEST_CASE.id())),
                new ExcelColumn(TEST_CASE_ALIAS, "Traceability.Weblink",
                        new WebLinkFieldFormatter(webLinkTraceLinks, TEST_CASE.id())),
                new ExcelColumn(TEST_CASE_ALIAS, "Traceability.Confluence",
                        new ConfluencePageFieldFormatter(confluenceAppLink, confluenceTraceLinks, TEST_CASE.id()))
        );
    }

    /**
     * Returns label rows of (test case id, label name) grouped by test case id, and test cases
     * without labels get no key in the map. Example: rows (5, smoke), (5, ui) and (7, api) give
     * {5: two tuples, 7: one tuple}.
     */
    private Map<Integer, List<Tuple>> loadLabelsGroupedByTestCase(List<Tuple> testResults) {

        // One id per row, not de-duplicated, so a test case executed several times appears once
        // per execution.
        List<Integer> testCaseIds = testResults
                .stream()
                .map(testResult -> Integer.valueOf(testResult.get(TEST_CASE.id()).toString()))
                .collect(Collectors.toList());

        // Written as a function of an id list rather than closing over testCaseIds, so
        // QueryUtils.findUsingPartitionFunction decides which ids each query receives. Each call
        // opens its own databaseAccessor.run and restricts the join with an IN over only the ids
        // it was given.
        Function<List<Integer>, List<Tuple>> findTestCaseLabelsFunction = testCaseIdsPartition ->
                databaseAccessor.run((Function<DatabaseConnection, List<Tuple>>) connection ->
                        connection.select(TEST_CASE_LABEL.testCaseId(), LABEL.name())
                                .from(TEST_CASE_LABEL)
                                .where(TEST_CASE_LABEL.testCaseId().in(testCaseIdsPartition))
                                .innerJoin(TEST_CASE_LABEL.label(), LABEL)
                                .fetch());

        // The single returned list holds the label rows for the requested test cases; they are
        // grouped just below.
        List<Tuple> testCaseLabels = QueryUtils.findUsingPartitionFunction(findTestCaseLabelsFunction, testCaseIds);

        // The key is rebuilt through toString from the label table's test case id, so the map keys
        // are Integer whatever numeric type that column returns.
        return testCaseLabels.stream()
                .collect(Collectors.groupingBy(e -> Integer.valueOf(e.get(TEST_CASE_LABEL.testCaseId()).toString())));
    }

    /**
     * Same shape as the label loader, but reads trace links and keeps only those with an issue id.
     * The result is (test case id, issue id) tuples grouped by test case id.
     */
    private Map<Integer, List<Tuple>> loadIssueTraceLinksGroupedByTestCase(List<Tuple> testResults) {

        List<Integer> testCaseIds = testResults
                .stream()
                .map(testResult -> Integer.valueOf(testResult.get(TEST_CASE.id()).toString()))
                .collect(Collectors.toList());

        // Rows are restricted to the requested test cases and to a non-null issue id. The web link
        // and Confluence loaders use the same test case filter, with url and page id as their
        // non-null column instead.
        Function<List<Integer>, List<Tuple>> findTraceLinksFunction = testCaseIdsPartition ->
                databaseAccessor.run((Function<DatabaseConnection, List<Tuple>>) connection ->
                        connection.select(TRACE_LINK.testCaseId(), TRACE_LINK.issueId())
                                .from(TRACE_LINK)
                                .where(TRACE_LINK.testCaseId().in(testCaseIdsPartition)
                                        .and(TRACE_LINK.issueId().isNotNull()))
                                .fetch());

        // Same partitioned call pattern as for labels; the flat list is grouped by the trace
        // link's test case id below.
        List<Tuple> traceLinks = QueryUtils.findUsingPartitionFunction(findTraceLinksFunction, testCaseIds);

        return traceLinks.stream()
                .collect(Collectors.groupingBy(e -> Integer.valueOf(e.get(TRACE_LINK.testCaseId()).toString())));
    }

    /**
     * Returns (test case id, url) tuples for trace links that have a url, grouped by test case id.
     * Test cases with no web links are absent from the map.
     */
    private Map<Integer, List<Tuple>> loadWebLinkTraceLinksGroupedByTestCase(List<Tuple> testResults) {

        List<Integer> testCaseIds = testResults
                .stream()
                .map(testResult -> Integer.valueOf(testResult.get(TEST_CASE.id()).toString()))
                .collect(Collectors.toList());

        // Only the url and the owning test case id are selected, which is all the web link
        // formatter receives for each test case.
        Function<List<Integer>, List<Tuple>> findTraceLinksFunction = testCaseIdsPartition ->
                databaseAccessor.run((Function<DatabaseConnection, List<Tuple>>) connection ->
                        connection.select(TRACE_LINK.testCaseId(), TRACE_LINK.url())
                                .from(TRACE_LINK)
                                .where(TRACE_LINK.testCaseId().in(testCaseIdsPartition)
                                        .and(TRACE_LINK.url().isNotNull()))
                                .fetch());

        List<Tuple> traceLinks = QueryUtils.findUsingPartitionFunction(findTraceLinksFunction, testCaseIds);

        return traceLinks.stream()
                .collect(Collectors.groupingBy(e -> Integer.valueOf(e.get(TRACE_LINK.testCaseId()).toString())));
    }

    /**
     * Returns (test case id, Confluence page id) tuples for links that have a page id, grouped by
     * test case id. The formatter gets only these ids plus the Confluence app link.
     */
    private Map<Integer, List<Tuple>> confluencePageTraceLinksGroupedByTestCase(List<Tuple> testResults) {

        List<Integer> testCaseIds = testResults
                .stream()
                .map(testResult -> Integer.valueOf(testResult.get(TEST_CASE.id()).toString()))
                .collect(Collectors.toList());

        Function<List<Integer>, List<Tuple>> findTraceLinksFunction = testCaseIdsPartition ->
                databaseAccessor.run((Function<DatabaseConnection, List<Tuple>>) connection ->
                        connection.select(TRACE_LINK.testCaseId(), TRACE_LINK.confluencePageId())
                                .from(TRACE_LINK)
                                .where(TRACE_LINK.testCaseId().in(testCaseIdsPartition)
                                        .and(TRACE_LINK.confluencePageId().isNotNull()))
                                .fetch());

        List<Tuple> traceLinks = QueryUtils.findUsingPartitionFunction(findTraceLinksFunction, testCaseIds);

        return traceLinks.stream()
                .collect(Collectors.groupingBy(e -> Integer.valueOf(e.get(TRACE_LINK.testCaseId()).toString())));
    }

    /**
     * Unlike the other custom field builders, this one tolerates rows without a cycle, because
     * null cycle ids are dropped before loading. One column is made for each distinct custom field
     * name present in the tuples the DAO returns.
     */
    public List<ExcelColumn> buildTestRunCustomFieldColumns(List<Tuple> testResults, int timezoneOffset) {
        // Example: rows with cycle ids 3, null and 3 give [3, 3]; repeats are passed on to the DAO
        // as they are.
        List<Integer> testRunIds = testResults
                .stream()
                .map(t -> t.get(TEST_RUN.id()) != null
                        ? Integer.valueOf(t.get(TEST_RUN.id()).toString())
                        : null)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        // Keyed by cycle id. Every formatter below shares this one map and finds its row's values
        // through TEST_RUN.id together with its own field name.
        Map<Integer, List<Tuple>> customFieldValuesGroupedByTestRun =
                customFieldValueDAO.loadGroupedByTestRun(testRunIds);
        List<String> customFieldNames = extractCustomFieldNames(customFieldValuesGroupedByTestRun);
        // Column order follows extractCustomFieldNames, that is ascending custom field index.
        return customFieldNames
                .stream()
                .map(customFieldName -> new ExcelColumn(TEST_RUN_ALIAS, customFieldName,
                        new CustomFieldFieldFormatter(databaseAccessor, TEST_RUN.id(), customFieldName,
                                customFieldValuesGroupedByTestRun, timezoneOffset)))
                .collect(Collectors.toList());
    }

    /**
     * Builds one test case column for each custom field name found in the values loaded for the
     * rows' test cases. Every row must carry a test case id, which is read without a null check.
     */
    public List<ExcelColumn> buildTestCaseCustomFieldColumns(List<Tuple> testResults, int timezoneOffset) {

        Map<Integer, List<Tuple>> customFieldValuesGroupedByTestCase =
                customFieldValueDAO.loadGroupedByTestCase(testResults
                        .stream()
                        .map(t -> Integer.valueOf(t.get(TEST_CASE.id()).toString()))
                        .collect(Collectors.toList())
                );
        List<String> customFieldNames = extractCustomFieldNames(customFieldValuesGroupedByTestCase);
        // All formatters share the map keyed by test case id and differ only in the field name
        // they pick.
        return customFieldNames
                .stream()
                .map(customFieldName -> new ExcelColumn(TEST_CASE_ALIAS, customFieldName,
                        new CustomFieldFieldFormatter(databaseAccessor, TEST_CASE.id(), customFieldName,
                                customFieldValuesGroupedByTestCase, timezoneOffset)))
                .collect(Collectors.toList());
    }

    /**
     * Same as the test case variant but keyed by test result id. buildColumns places these columns
     * right after the fixed execution columns.
     */
    public List<ExcelColumn> buildTestResultCustomFieldColumns(List<Tuple> testResults, int timezoneOffset) {
        Map<Integer, List<Tuple>> customFieldValuesGroupedByTestResult =
                customFieldValueDAO.loadGroupedByTestResult(testResults
                        .stream()
                        .map(t -> Integer.valueOf(t.get(TEST_RESULT.id()).toString()))
                        .collect(Collectors.toList())
                );

        List<String> customFieldNames = extractCustomFieldNames(customFieldValuesGroupedByTestResult);
        return customFieldNames
                .stream()
                .map(customFieldName -> new ExcelColumn(TEST_RESULT_ALIAS, customFieldName,
                        new CustomFieldFieldFormatter(databaseAccessor, TEST_RESULT.id(), customFieldName,
                                customFieldValuesGroupedByTestResult, timezoneOffset)))
                .collect(Collectors.toList());
    }

    /**
     * Collects the distinct Jira project ids of every row's cycle and test case as Longs, for the
     * single project load in buildTestResultColumns.
     */
    private List<Long> getProjectIds(List<Tuple> testResults) {
        // Cycle project ids are null for rows without a cycle, and those rows are skipped.
        List<Long> testRunProjects = testResults
                .stream()
                .map(testResult -> testResult.get(TEST_RUN.projectId()) != null
                        ? Long.valueOf(testResult.get(TEST_RUN.projectId()).toString())
                        : null)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());

        // The test case project id is read without a null check, so each row must carry one.
        List<Long> testCaseProjects = testResults
                .stream()
                .map(testResult -> Long.valueOf(testResult.get(TEST_CASE.projectId()).toString()))
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());

        // Each list is already distinct; the final distinct removes ids shared by a cycle and a
        // test case. Example: cycle projects [10] and test case projects [10, 11] give [10, 11].
        return Stream.concat(testRunProjects.stream(), testCaseProjects.stream())
                .distinct()
                .collect(Collectors.toList());
    }

    /**
     * Maps each test result id to its trace links that carry an issue id, which are the issues
     * linked to that execution. Executions without such links have no key. Example: links (issue
     * 100, result 1) and (issue 101, result 1) give {1: both tuples}.
     */
    private Map<Integer, List<Tuple>> getIssuesReportedGroupedByTestResult(List<Integer> testResultIds) {

        // Querydsl joins the two where calls with AND, so a link must have an issue and belong to
        // one of the requested executions.
        Function<List<Integer>, List<Tuple>> findTraceLinksFunction = testResultIdsPartition ->
                databaseAccessor.run((Function<DatabaseConnection, List<Tuple>>) connection ->
                        connection.select(TRACE_LINK.issueId(), TRACE_LINK.testResultId())
                                .from(TRACE_LINK)
                                .where(TRACE_LINK.issueId().isNotNull())
                                .where(TRACE_LINK.testResultId().in(testResultIdsPartition))
                                .fetch());

        // Uses the same partitioned call pattern as the test case loaders, here over execution
        // ids.
        List<Tuple> issuesReported = QueryUtils.findUsingPartitionFunction(findTraceLinksFunction, testResultIds);

        return issuesReported.stream()
                .collect(Collectors.groupingBy(ir -> Integer.valueOf(ir.get(TRACE_LINK.testResultId()).toString())));
    }

    /**
     * Collects cycle version ids, skipping rows without one. Repeats are kept, so the list is at
     * most as long as the row count.
     */
    private Collection<Version> loadTestRunVersions(List<Tuple> testResults) {
        List<Long> versionIds = testResults
                .stream()
                .map(testResult -> testResult.get(TEST_RUN.versionId()))
                .filter(Objects::nonNull)
                .map(Long::valueOf)
                .collect(Collectors.toList());
        return versionManager.getVersions(versionIds);
    }

    /**
     * Collects the Jira version id set on each execution with a loop, skipping nulls, and resolves
     * them through the version manager.
     */
    private Collection<Version> loadTestResultVersions(List<Tuple> testResults) {
        List<Long> versionIds = new ArrayList<>();
        for (Tuple testResult : testResults) {
            // The cast needs the column value to be a Long; any other type fails with
            // ClassCastException rather than being converted through toString.
            Long versionId = (Long) testResult.get(TEST_RESULT.jiraVersionId());
            if (versionId != null) {
                versionIds.add(versionId);
            }
        }
        return versionManager.getVersions(versionIds);
    }

    /**
     * Resolves the component ids of all rows' test cases through Jira, skipping rows without a
     * component. Repeated ids are kept.
     */
    private List<ProjectComponent> loadComponents(List<Tuple> testResults) {
        List<Long> componentIds = testResults
                .stream()
                .map(testResult -> testResult.get(TEST_CASE.componentId()))
                .filter(Objects::nonNull)
                .map(Long::valueOf)
                .collect(Collectors.toList());
        try {
            return projectComponentManager.getComponents(componentIds);
        } catch (EntityNotFoundException e) {
            // The checked EntityNotFoundException is rethrown unchecked, so a failed component
            // lookup aborts the whole column build instead of leaving a column without components.
            throw new RuntimeException(e);
        }
    }

    /**
     * Flattens the values of all entities, sorts them by custom field index, and keeps each name
     * once at its first, lowest-index position. Example: tuples (index 2, Browser), (index 0,
     * Risk) and (index 2, Browser) give [Risk, Browser]. An empty map gives an empty list and so
     * no columns.
     */
    private List<String> extractCustomFieldNames(Map<Integer, List<Tuple>> groupedCustomFieldValues) {
        return groupedCustomFieldValues.values().stream()
                .flatMap(Collection::stream)
                .sorted(Comparator.comparing(o -> Integer.valueOf(o.get(CUSTOM_FIELD.index()).toString())))
                .map(cfv -> cfv.get(CUSTOM_FIELD.name()))
                .distinct()
                .collect(Collectors.toList());
    }

    /**
     * Takes the folder id column path as a parameter, so one method serves both cycle and test
     * case folders. Null and repeated ids are removed before the tree is built.
     */
    private FolderTree loadFolderTree(List<Tuple> testResults, NumberPath<Integer> folderIdExpression) {
        List<Integer> folderIds = testResults
                .stream()
                .map(testResult -> testResult.get(folderIdExpression))
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());

        // A new tree on each call, so cycle folders and test case folders are kept in separate
        // trees.
        FolderTree folderTree = new FolderTree(databaseAccessor);
        // The tree is filled from the collected ids here, before it is handed to
        // FolderFieldFormatter.
        folderTree.buildFromLeafToRoot(folderIds);
        return folderTree;
    }
}
