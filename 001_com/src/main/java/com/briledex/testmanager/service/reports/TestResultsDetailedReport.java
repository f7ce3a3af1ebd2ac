/*
 * Builds a detailed test-execution report for the test results matched by a TQL filter. The build
 * method first counts the matching results using the same joins and where-clause factory as the
 * main query. If the threshold facade rejects that count, it returns only the validation result.
 * Otherwise one projection query loads flat TestResultReportDTOs, and a fixed chain of enrichment
 * methods fills them in place through the DAOs and JiraDependenciesResolver. The enriched results
 * are then grouped into one TestRunDetailedReportDTO per test run.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.thresholdconfig.ThresholdConfigFacade;
import com.zaldaria.tm4j.reports.dto.AttachmentReportDTO;
import com.zaldaria.tm4j.reports.dto.ConfluencePageReportDTO;
import com.zaldaria.tm4j.reports.dto.CustomFieldValueReportDTO;
import com.zaldaria.tm4j.reports.dto.EnvironmentReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.IterationReportDTO;
import com.zaldaria.tm4j.reports.dto.ProjectVersionReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestCaseReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultsDetailedReportDTO;
import com.zaldaria.tm4j.reports.dto.TestRunDetailedReportDTO;
import com.zaldaria.tm4j.reports.dto.TestRunReportDTO;
import com.zaldaria.tm4j.reports.dto.TestRunStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestScriptResultReportDTO;
import com.zaldaria.tm4j.reports.dto.TraceLinkReportDTO;
import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilder;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.atlassian.jira.issue.Issue;
import com.briledex.testmanager.dao.IssueDAO;
import com.briledex.testmanager.service.reports.dao.AttachmentsReportDAO;
import com.briledex.testmanager.service.reports.dao.CustomFieldValueReportDAO;
import com.briledex.testmanager.service.reports.dao.TestScriptResultsReportDAO;
import com.briledex.testmanager.service.reports.dao.TraceLinkReportDAO;
import com.briledex.testmanager.service.reports.utils.JiraDependenciesResolver;
import com.briledex.testmanager.service.reports.utils.JiraIssueTransformer;
import com.querydsl.core.types.Projections;
import com.querydsl.sql.SQLQuery;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.ENVIRONMENT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.ITERATION;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN_ITEM;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN_STATUS;

@Component
public class TestResultsDetailedReport {

    /**
     * Used for both the count query and the report query, so the threshold check and the loaded
     * rows are built from the same TQL text.
     */
    private final TQLQueryRunner tqlQueryRunner;
    private final JiraDependenciesResolver jiraDependenciesResolver;
    private final TestScriptResultsReportDAO testScriptResultsReportDAO;
    private final CustomFieldValueReportDAO customFieldValueReportDAO;
    private final IssueDAO issueDAO;
    private final TraceLinkReportDAO traceLinkReportDAO;
    private final AttachmentsReportDAO attachmentsReportDAO;
    /**
     * Decides from the row count alone whether the report may be built; it is consulted before any
     * report data is loaded.
     */
    private final ThresholdConfigFacade thresholdConfigFacade;

    @Autowired
    public TestResultsDetailedReport(TQLQueryRunner tqlQueryRunner,
                                     JiraDependenciesResolver jiraDependenciesResolver,
                                     TestScriptResultsReportDAO testScriptResultsReportDAO,
                                     CustomFieldValueReportDAO customFieldValueReportDAO,
                                     IssueDAO issueDAO,
                                     TraceLinkReportDAO traceLinkReportDAO,
                                     AttachmentsReportDAO attachmentsReportDAO,
                                     ThresholdConfigFacade thresholdConfigFacade) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
        this.testScriptResultsReportDAO = testScriptResultsReportDAO;
        this.customFieldValueReportDAO = customFieldValueReportDAO;
        this.issueDAO = issueDAO;
        this.traceLinkReportDAO = traceLinkReportDAO;
        this.attachmentsReportDAO = attachmentsReportDAO;
        this.thresholdConfigFacade = thresholdConfigFacade;
    }

    /**
     * Sorts in place by parameter set id, then by step index. For example, (param 1, index 3)
     * sorts before (param 2, index 0). If either side has no parameter set id, only the indexes
     * are compared, so (null, index 5) sorts after (2, index 1).
     */
    private static void orderTestScriptResultsByParameterAndIndex(List<TestScriptResultReportDTO> testScriptResults) {
        testScriptResults.sort((step1, step2) -> {
            int i = 0;
            // A null parameter set id on either step leaves i at 0, which forces the index
            // comparison.
            if (step1.getParameterSetId() != null && step2.getParameterSetId() != null) {
                i = Integer.compare(step1.getParameterSetId().intValue(), step2.getParameterSetId().intValue());
            }
            if (i == 0) {
                // getIndex is unboxed without a null check, so every step reaching this comparator
                // must carry an index.
                i = Long.compare(step1.getIndex().longValue(), step2.getIndex().longValue());
            }
            return i;
        });
    }

    /**
     * Entry point; the threshold check runs a COUNT before the full projection query is issued.
     */
    public ServiceResult<TestResultsDetailedReportDTO> build(String tql) {
        ServiceResult<Boolean> result = isTestExecutionDetailedReportAboveThreshold(tql);
        // On a failed check the validation result is copied into a result with no report DTO, and
        // buildReport never runs.
        if (!result.isValid()) {
            return DefaultServiceResult.build(result.getValidationResult());
        }
        return buildReport(tql);
    }

    private ServiceResult<Boolean> isTestExecutionDetailedReportAboveThreshold(String tql) {
        return thresholdConfigFacade.isTestExecutionDetailedReportAboveThreshold(getTestResultsCount(tql));
    }

    /**
     * Counts TEST_RESULT ids under the same join builder and where clause as
     * findTestResultReportDTOs, so the number checked matches the rows the report would load.
     */
    private Long getTestResultsCount(String tql) {
        return tqlQueryRunner.select(TEST_RESULT.id())
                .from(TEST_RESULT)
                .join(getTqlJoinBuilder())
                .with(getWhereClauseFactory())
                .where(tql)
                .executeCount();
    }

    private TQLWhereClauseFactoryForTestResult getWhereClauseFactory() {
        return new TQLWhereClauseFactoryForTestResult();
    }

    /**
     * Each call returns a fresh lambda that wraps the standard test-result joins. It adds a left
     * join to TEST_RUN_ITEM, whose index column is needed by the ordering in
     * findTestResultReportDTOs. Being a left join, it keeps results that have no run item.
     */
    private TQLJoinBuilder getTqlJoinBuilder() {
        return query -> (SQLQuery) new TQLJoinBuilderForTestResult().build(query)
                .leftJoin(TEST_RESULT.testRunItem(), TEST_RUN_ITEM);
    }


    /**
     * Each enrichment step mutates the DTOs in place. addTestScriptResults must run before
     * addAttachments, addCustomFieldValues and addIssuesReportedDuringTesting, since those skip
     * the steps of any result whose test script results are still null. Grouping by test run happens last so
     * that every grouped DTO is already complete.
     */
    private ServiceResult<TestResultsDetailedReportDTO> buildReport(String tql) {
        List<TestResultReportDTO> results = findTestResultReportDTOs(tql);
        addTestScriptResults(results);
        addAttachments(results);
        addCustomFieldValues(results);
        addIssuesReportedDuringTesting(results);
        addTraceLinks(results);
        addProjectVersionNames(results);
        addUserNames(results);

        Map<TestRunReportDTO, List<TestResultReportDTO>> testResultsGroupedByTestRun = getTestResultsGroupedByTestRun(results);

        List<TestRunDetailedReportDTO> testRunDetailedReportDTOs = createTestRunDetailedReportDTOs(testResultsGroupedByTestRun);

        return DefaultServiceResult.build(createTestResultsDetailedReportDTO(testRunDetailedReportDTOs));
    }

    /**
     * Collects two UserReportDTOs per result, the executing user and the assignee, giving a list
     * of 2 × n entries. It lets the resolver fill their names in place from the keys loaded by the
     * projection.
     */
    private void addUserNames(List<TestResultReportDTO> results) {
        List<UserReportDTO> userReportDTOS = results.stream()
                .flatMap(testResultReportDTO -> Stream.of(testResultReportDTO.getUser(), testResultReportDTO.getAssignedToUser()))
                .collect(Collectors.toList());
        jiraDependenciesResolver.addUserNames(userReportDTOS);
    }

    private void addCustomFieldValues(List<TestResultReportDTO> results) {
        // Step ids come from the DAO based on the results, which must already hold their test
        // script results at this point.
        List<Number> testScriptResultIds = getAllTestScriptResultIdsFromTestResults(results);
        Map<Number, List<CustomFieldValueReportDTO>> allGroupedByTestScriptResultIds =
                customFieldValueReportDAO.getAllGroupedByTestScriptResultIds(testScriptResultIds);
        // Map.get yields null for a step without custom field values, so such steps get a null
        // list rather than an empty one.
        results.stream().filter(r -> r.getTestScriptResults() != null).forEach(r -> r.getTestScriptResults().forEach(testScript ->
                testScript.setCustomFieldValues(allGroupedByTestScriptResultIds.get(testScript.getId()))
        ));
    }

    private void addTraceLinks(List<TestResultReportDTO> results) {
        // One id is collected per result, so a test case shared by several results appears several
        // times in the list. getTestCase must be non-null for every result.
        List<Number> testCaseIds = results.stream().map(r -> r.getTestCase().getId()).collect(Collectors.toList());
        Map<Number, List<TraceLinkReportDTO>> traceLinksByTestCaseId = traceLinkReportDAO.getTraceLinksGroupedByTestCaseIds(testCaseIds);
        results.forEach(r -> {
            // Results pointing to the same test case receive the same list instance from the map.
            // Issue keys and page names are then resolved once per result, not once per test case.
            r.getTestCase().setCoverage(traceLinksByTestCaseId.get(r.getTestCase().getId()));
            List<TraceLinkReportDTO> traceLinkReportDTOS = r.getTestCase().getCoverage();
            if (traceLinkReportDTOS != null) {
                addIssueKeysForTestCases(traceLinkReportDTOS);
                addConfluencePageNamesForTestCases(traceLinkReportDTOS);
            }
        });
    }

    private void addConfluencePageNamesForTestCases(List<TraceLinkReportDTO> traceLinkReportDTOS) {
        List<ConfluencePageReportDTO> confluencePageReportDTOS = traceLinkReportDTOS.stream()
                .filter(t -> t.getConfluencePage().getPageId() != null)
                .map(TraceLinkReportDTO::getConfluencePage)
                .collect(Collectors.toList());
        jiraDependenciesResolver.addConfluencePageNames(confluencePageReportDTOS);
    }

    private void addIssueKeysForTestCases(List<TraceLinkReportDTO> traceLinkReportDTOS) {
        List<IssueReportDTO> issueReportDTOS = traceLinkReportDTOS.stream()
                .filter(t -> t.getIssue().getId() != null)
                .map(TraceLinkReportDTO::getIssue)
                .collect(Collectors.toList());
        jiraDependenciesResolver.addIssueKeys(issueReportDTOS);
    }

    private void addAttachments(List<TestResultReportDTO> results) {
        // Attachments are fetched in two bulk lookups, one keyed by test result id and one keyed
        // by step id. This avoids a query per result.
        List<Number> testResultIds = results.stream().map(TestResultReportDTO::getId).collect(Collectors.toList());
        Map<Number, List<AttachmentReportDTO>> attachmentsByTestResultIds =
                attachmentsReportDAO.getAttachmentsByTestResultIds(testResultIds);
        List<Number> testScriptResultIds = getAllTestScriptResultIdsFromTestResults(results);
        Map<Number, List<AttachmentReportDTO>> issuesReportedDuringTestingByTestScriptResultIds =
                attachmentsReportDAO.getAttachmentsByTestScriptResultIds(testScriptResultIds);
        // Results without test script results still get their own attachments; only their step
        // loop is skipped.
        results.forEach(r -> {
            // Results with no attachments get null from the map.
            r.setAttachments(attachmentsByTestResultIds.get(r.getId()));
            if (r.getTestScriptResults() != null) {
                r.getTestScriptResults().forEach(testScript ->
                        testScript.setAttachments(issuesReportedDuringTestingByTestScriptResultIds.get(testScript.getId()))
                );
            }
        });
    }

    private void addIssuesReportedDuringTesting(List<TestResultReportDTO> results) {
        // Issues are looked up once per result and once per step. Each list, possibly null, is
        // turned into IssueReportDTOs by JiraIssueTransformer.
        List<Number> testResultIds = results.stream().map(TestResultReportDTO::getId).collect(Collectors.toList());
        Map<Number, List<Issue>> issuesReportedDuringTestingByTestResultIds =
                issueDAO.getIssuesReportedDuringTestingByTestResultIds(testResultIds);
        // This lookup is keyed by test script result id in the returned map, and is queried with
        // the test result ids, which step-level links carry as well.
        Map<Number, List<Issue>> issuesReportedDuringTestingByTestScriptResultIds =
                issueDAO.getIssuesReportedDuringTestingByTestScriptResultIds(testResultIds);
        // As with attachments, results without step results get only result-level issues.
        results.forEach(r -> {
            List<Issue> jiraIssues = issuesReportedDuringTestingByTestResultIds.get(r.getId());
            r.setIssues(JiraIssueTransformer.createIssueReportDTOList(jiraIssues));
            if (r.getTestScriptResults() != null) {
                r.getTestScriptResults().forEach(testScript -> {
                    List<Issue> jiraIssuesForTestScriptResults = issuesReportedDuringTestingByTestScriptResultIds.get(testScript.getId());
                    testScript.setIssues(JiraIssueTransformer.createIssueReportDTOList(jiraIssuesForTestScriptResults));
                });
            }
        });
    }

    /**
     * Delegates to the DAO, which derives the step ids from the result DTOs.
     */
    private List<Number> getAllTestScriptResultIdsFromTestResults(List<TestResultReportDTO> results) {
        return testScriptResultsReportDAO.getAllTestScriptResultIdsFromTestResults(results);
    }

    /**
     * Loads every step for all results in one grouped query. It then attaches each sorted list to
     * its result; later enrichment steps depend on these lists being in place.
     */
    private void addTestScriptResults(List<TestResultReportDTO> results) {
        List<Number> testResultIds = results.stream().map(TestResultReportDTO::getId).collect(Collectors.toList());
        Map<Number, List<TestScriptResultReportDTO>> testScriptResultsGroupedByTestResultIds =
                testScriptResultsReportDAO.getAllGroupedByTestResultIds(testResultIds);
        results.forEach(r -> {
            List<TestScriptResultReportDTO> testScriptResults = testScriptResultsGroupedByTestResultIds.get(r.getId());
            // Only non-null lists are sorted. A result with no steps keeps a null list, which the
            // later steps test for.
            if (testScriptResults != null) {
                orderTestScriptResultsByParameterAndIndex(testScriptResults);
            }
            // Runs even when the list is null, so any value set before is overwritten.
            r.setTestScriptResults(testScriptResults);
        });
    }

    private void addProjectVersionNames(List<TestResultReportDTO> results) {
        // Results without a test run or without a project version are skipped. The remaining
        // ProjectVersionReportDTOs hold only the version id from the projection, and the resolver
        // fills in their names.
        jiraDependenciesResolver.addProjectVersionNames(results.stream()
                .filter(r -> r.getTestRun() != null && r.getTestRun().getProjectVersion() != null)
                .map(r -> r.getTestRun().getProjectVersion())
                .collect(Collectors.toList()));
    }

    private List<TestResultReportDTO> findTestResultReportDTOs(String tql) {
        // Querydsl bean projection: each alias must match a setter on the target DTO. This is why
        // executionDate maps to "date" and the planned dates map to the "...Value" properties.
        // Nested beans build the status, test case, test run, users and environment. User and
        // version beans get only keys or ids here; names come from the later enrichment steps.
        QBean<TestResultReportDTO> projection = Projections.bean(
                TestResultReportDTO.class,
                TEST_RESULT.id().as("id"),
                TEST_RESULT.lastTestResult().as("lastTestResult"),
                TEST_RESULT.executionDate().as("date"),
                TEST_RESULT.executionTime().as("executionTime"),
                TEST_RESULT.estimatedTime().as("estimatedTime"),
                TEST_RESULT.automated().as("automated"),
                Projections.bean(StatusReportDTO.class,
                        TEST_RESULT_STATUS.name().as("name"),
                        TEST_RESULT_STATUS.color().as("color"),
                        TEST_RESULT_STATUS.i18nKey().as("i18nKey")
                ).as("status"),
                Projections.bean(TestCaseReportDTO.class,
                        TEST_CASE.id().as("id"),
                        TEST_CASE.key().as("key"),
                        TEST_CASE.name().as("name"),
                        TEST_CASE.objective().as("objective"),
                        TEST_CASE.precondition().as("precondition")
                ).as("testCase"),
                Projections.bean(TestRunReportDTO.class,
                        TEST_RUN.key().as("key"),
                        TEST_RUN.name().as("name"),
                        TEST_RUN.description().as("description"),
                        TEST_RUN.plannedStartDate().as("plannedStartDateValue"),
                        TEST_RUN.plannedEndDate().as("plannedEndDateValue"),
                        Projections.bean(IterationReportDTO.class,
                                ITERATION.name().as("name")
                        ).as("iteration"),
                        Projections.bean(ProjectVersionReportDTO.class,
                                TEST_RUN.versionId().as("id")
                        ).as("projectVersion"),
                        Projections.bean(TestRunStatusReportDTO.class,
                                TEST_RUN_STATUS.name().as("name"),
                                TEST_RUN_STATUS.i18nKey().as("i18nKey"),
                                TEST_RUN_STATUS.color().as("color")
                        ).as("status")
                ).as("testRun"),
                Projections.bean(UserReportDTO.class,
                        TEST_RESULT.userKey().as("key")
                ).as("user"),
                Projections.bean(UserReportDTO.class,
                        TEST_RESULT.assignedTo().as("key")
                ).as("assignedToUser"),
                Projections.bean(EnvironmentReportDTO.class,
                        ENVIRONMENT.name().as("name")
                ).as("environment")
        );
        // Ordered by test run id and then by run item index. After grouping, each run's result
        // list keeps this order, because groupingBy collects elements in encounter order.
        return tqlQueryRunner.select(projection)
                .from(TEST_RESULT)
                .join(getTqlJoinBuilder())
                .with(getWhereClauseFactory())
                .where(tql)
                .orderBy(TEST_RUN.id().asc(), TEST_RUN_ITEM.index().asc())
                .execute();
    }

    /**
     * Wraps the per-run reports in the top-level DTO returned to the caller.
     */
    private TestResultsDetailedReportDTO createTestResultsDetailedReportDTO(List<TestRunDetailedReportDTO> testRunDetailedReportDTOs) {
        TestResultsDetailedReportDTO testResultsDetailedReportDTO = new TestResultsDetailedReportDTO();
        testResultsDetailedReportDTO.setTestRunsDetailReports(testRunDetailedReportDTOs);
        return testResultsDetailedReportDTO;
    }

    /**
     * Builds one report per map key. The order of test runs follows the map's key iteration, not
     * the SQL ordering, because groupingBy builds a HashMap by default.
     */
    private List<TestRunDetailedReportDTO> createTestRunDetailedReportDTOs(Map<TestRunReportDTO, List<TestResultReportDTO>> testResultsGroupedByTestRun) {
        return testResultsGroupedByTestRun.keySet().stream().map(testRunReportDTO -> {
            TestRunDetailedReportDTO testRunDetailedReportDTO = new TestRunDetailedReportDTO();
            testRunDetailedReportDTO.setTestRun(testRunReportDTO);
            testRunDetailedReportDTO.setTestResults(testResultsGroupedByTestRun.get(testRunReportDTO));
            return testRunDetailedReportDTO;
        }).collect(Collectors.toList());
    }

    /**
     * Grouping relies on TestRunReportDTO's equals and hashCode. A null test run is replaced by a
     * new empty DTO because Collectors.groupingBy throws on null keys.
     */
    private Map<TestRunReportDTO, List<TestResultReportDTO>> getTestResultsGroupedByTestRun(List<TestResultReportDTO> results) {
        return results
                .stream()
                .collect(Collectors.groupingBy(r -> r.getTestRun() == null ? new TestRunReportDTO() : r.getTestRun()));
    }
}
