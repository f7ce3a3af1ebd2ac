/*
 * Creates follow-up trace links automatically after a trace link is created. Each public after...
 * method reads the project's trace-link settings through TraceLinkSettingsService and, for each
 * enabled option, links the same issue to related test cases, test plans or test runs. The project
 * id comes from the Jira issue, or from the test run or test case behind a test result. Before
 * each new link is created, a query checks whether a matching link already exists. New links are
 * inserted through ActiveObjects with a type supplied by TraceLinksDAO, and only the newly created
 * links are returned.
 */
package com.briledex.testmanager.service;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.issue.IssueManager;
import com.briledex.testmanager.dao.TraceLinksDAO;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TraceLinkAutomaticHandlerService {

    /**
     * Active Objects handle used both to insert new TraceLinkEntity rows and to run the duplicate
     * and relationship queries.
     */
    private final ActiveObjects ao;
    /**
     * Supplies the coverage, blocks and related link type entities that new links are stamped with
     * and that the coverage and blocks duplicate checks filter on.
     */
    private final TraceLinksDAO traceLinksDAO;
    /**
     * Holds the per-project toggles, keyed by an int project id, that decide which automatic links
     * are created.
     */
    private final TraceLinkSettingsService traceLinkSettingsService;
    /**
     * Used only to resolve an issue id to its project id.
     */
    private final IssueManager issueManager;

    @Autowired
    public TraceLinkAutomaticHandlerService(
            ActiveObjects ao,
            TraceLinksDAO traceLinksDAO,
            TraceLinkSettingsService traceLinkSettingsService,
            IssueManager issueManager) {
        this.ao = ao;
        this.traceLinksDAO = traceLinksDAO;
        this.traceLinkSettingsService = traceLinkSettingsService;
        this.issueManager = issueManager;
    }

    /**
     * Expects a link whose issue id and test run are set. The two toggles are independent: with
     * both on, the result lists the new test case links first and then the new test plan links.
     * With both off, or when every target is already linked, the result is empty.
     */
    public List<TraceLinkEntity> afterCreateTraceLinkFromIssueToTestRun(TraceLinkEntity traceLinkEntity) {
        List<TraceLinkEntity> traceLinkEntities = new ArrayList<>();
        // The issue id is stored as a String and parsed with Long.valueOf, so a non-numeric id
        // throws NumberFormatException before any setting is read.
        Long projectId = getProjectIdFromIssue(traceLinkEntity.getIssueId());
        if (isIssueTestRunAddTestCases(projectId)) {
            List<TraceLinkEntity> createdTraceLinkEntities = createTraceLinksBetweenIssuesAndTestCases(traceLinkEntity);
            traceLinkEntities.addAll(createdTraceLinkEntities);
        }
        if (isIssueTestRunAddTestPlans(projectId)) {
            List<TraceLinkEntity> createdTraceLinkEntities = createTraceLinksBetweenIssuesAndTestPlans(traceLinkEntity);
            traceLinkEntities.addAll(createdTraceLinkEntities);
        }
        return traceLinkEntities;
    }

    /**
     * Expects a link whose issue id and test plan are set, and creates links from the issue to
     * test runs already linked to that plan when the project enables it.
     */
    public List<TraceLinkEntity> afterCreateTraceLinkFromIssueToTestPlan(TraceLinkEntity traceLinkEntity) {
        List<TraceLinkEntity> traceLinkEntities = new ArrayList<>();
        Long projectId = getProjectIdFromIssue(traceLinkEntity.getIssueId());
        if (isIssueTestPlanAddTestRuns(projectId)) {
            List<TraceLinkEntity> createdTraceLinkEntities = createTraceLinksBetweenIssuesAndTestRuns(traceLinkEntity);
            traceLinkEntities.addAll(createdTraceLinkEntities);
        }
        return traceLinkEntities;
    }

    /**
     * Expects a link that carries either a test result or a test script result. The toggles are
     * checked in the order test case, test run, test plan, and their new links are appended in
     * that order.
     */
    public List<TraceLinkEntity> afterCreateTraceLinkFromTestResultToIssue(TraceLinkEntity traceLinkEntity) {
        List<TraceLinkEntity> traceLinkEntities = new ArrayList<>();
        // Unlike the issue-based handlers, the project comes from the result's own test run or
        // test case, not from the linked issue.
        Long projectId = getProjectIdFromResult(traceLinkEntity);
        if (isResultAddTestCaseToIssue(projectId)) {
            List<TraceLinkEntity> createdTraceLinkEntities = createTraceLinkBetweenTestCaseAndIssue(traceLinkEntity);
            traceLinkEntities.addAll(createdTraceLinkEntities);
        }
        if (isResultAddTestRunToIssue(projectId)) {
            List<TraceLinkEntity> createdTraceLinkEntities = createTraceLinkBetweenTestRunAndIssue(traceLinkEntity);
            traceLinkEntities.addAll(createdTraceLinkEntities);
        }
        if (isResultAddTestPlanToIssue(projectId)) {
            List<TraceLinkEntity> createdTraceLinkEntities = createTraceLinksBetweenTestPlansAndIssue(traceLinkEntity);
            traceLinkEntities.addAll(createdTraceLinkEntities);
        }
        return traceLinkEntities;
    }

    /**
     * For example, "10001" becomes 10001L, the issue is loaded, and its project id is returned. If
     * the issue cannot be found, dereferencing the lookup result fails.
     */
    private Long getProjectIdFromIssue(String issueId) {
        return issueManager.getIssueObject(Long.valueOf(issueId)).getProjectId();
    }

    /**
     * A result that has a test run takes the run's project. Only when the run is null does it fall
     * back to the test case's project. The int project id is widened to long.
     */
    private Long getProjectIdFromResult(TraceLinkEntity traceLinkEntity) {
        TestRunEntity testRunEntity = getTestRunFromTestResultOrTestScriptResult(traceLinkEntity);
        if (testRunEntity != null) {
            return (long)testRunEntity.getProjectId();
        }
        return (long)getTestCaseFromTestResultOrTestScriptResult(traceLinkEntity).getProjectId();
    }

    /**
     * The settings service takes an int, so intValue drops the high bits of any project id above
     * Integer.MAX_VALUE. This applies to every is... helper below.
     */
    private boolean isIssueTestRunAddTestCases(Long projectId) {
        return traceLinkSettingsService.isIssueTestRunAddTestCases(projectId.intValue());
    }

    private boolean isIssueTestRunAddTestPlans(Long projectId) {
        return traceLinkSettingsService.isIssueTestRunAddTestPlans(projectId.intValue());
    }

    private boolean isIssueTestPlanAddTestRuns(Long projectId) {
        return traceLinkSettingsService.isIssueTestPlanAddTestRuns(projectId.intValue());
    }

    private boolean isResultAddTestCaseToIssue(Long projectId) {
        return traceLinkSettingsService.isResultAddTestCaseToIssue(projectId.intValue());
    }

    private boolean isResultAddTestRunToIssue(Long projectId) {
        return traceLinkSettingsService.isResultAddTestRunToIssue(projectId.intValue());
    }

    private boolean isResultAddTestPlanToIssue(Long projectId) {
        return traceLinkSettingsService.isResultAddTestPlanToIssue(projectId.intValue());
    }

    private List<TraceLinkEntity> createTraceLinksBetweenIssuesAndTestCases(TraceLinkEntity traceLinkEntity) {
        return createAllCoverageTraceLinksBetweenIssueAndTestCases(traceLinkEntity.getTestRun().getID(), traceLinkEntity.getIssueId());
    }

    private List<TraceLinkEntity> createTraceLinksBetweenIssuesAndTestPlans(TraceLinkEntity traceLinkEntity) {
        return createAllRelatedTraceLinksBetweenIssueAndTestPlans(traceLinkEntity.getTestRun().getID(), traceLinkEntity.getIssueId());
    }

    private List<TraceLinkEntity> createTraceLinksBetweenIssuesAndTestRuns(TraceLinkEntity traceLinkEntity) {
        return createAllRelatedTraceLinksBetweenIssueAndTestRuns(traceLinkEntity.getTestPlan().getID(), traceLinkEntity.getIssueId());
    }

    /**
     * Only a blocks-type link counts as a duplicate here, so an existing coverage or related link
     * between the same issue and test case does not prevent a blocks link. The returned list holds
     * zero or one entry.
     */
    private List<TraceLinkEntity> createTraceLinkBetweenTestCaseAndIssue(TraceLinkEntity traceLinkEntity) {
        TestCaseEntity testCaseFromResult = getTestCaseFromTestResultOrTestScriptResult(traceLinkEntity);
        List<TraceLinkEntity> traceLinkEntities = new ArrayList<>();
        if (traceLinkTypeBlocksDoNotExistsBetweenIssueAndTestCase(traceLinkEntity.getIssueId(), testCaseFromResult)) {
            TraceLinkEntity automaticTraceLink = createBlocksTraceLinkBetweenIssueAndTestCase(traceLinkEntity.getIssueId(), testCaseFromResult);
            traceLinkEntities.add(automaticTraceLink);
        }
        return traceLinkEntities;
    }

    /**
     * A result without a test run yields an empty list. Any existing link between the issue and
     * the run, of any type, suppresses creation.
     */
    private List<TraceLinkEntity> createTraceLinkBetweenTestRunAndIssue(TraceLinkEntity traceLinkEntity) {
        TestRunEntity testRunFromResult = getTestRunFromTestResultOrTestScriptResult(traceLinkEntity);
        List<TraceLinkEntity> traceLinkEntities = new ArrayList<>();
        if (testRunFromResult != null && traceLinkDoNotExistsBetweenIssueAndTestRun(traceLinkEntity.getIssueId(), testRunFromResult)) {
            TraceLinkEntity automaticTraceLink = createBlocksTraceLinkBetweenIssueAndTestRun(traceLinkEntity.getIssueId(), testRunFromResult);
            traceLinkEntities.add(automaticTraceLink);
        }
        return traceLinkEntities;
    }

    /**
     * Walks the links from the result's test run to test plans and gives the issue a blocks link
     * to each plan it has no link to yet.
     */
    private List<TraceLinkEntity> createTraceLinksBetweenTestPlansAndIssue(TraceLinkEntity traceLinkEntity) {
        List<TraceLinkEntity> testPlanLinksFromResult = getTestPlansFromTestResultOrTestScriptResult(traceLinkEntity);
        List<TraceLinkEntity> traceLinkEntities = new ArrayList<>();
        testPlanLinksFromResult.forEach(t -> {
            // Any existing issue-to-plan link, whatever its type, counts as already linked.
            if (traceLinkDoNotExistsBetweenIssueAndTestPlan(traceLinkEntity.getIssueId(), t.getTestPlan())) {
                TraceLinkEntity automaticTraceLinkEntity = createBlocksTraceLinkBetweenIssueAndTestPlan(traceLinkEntity.getIssueId(), t.getTestPlan());
                traceLinkEntities.add(automaticTraceLinkEntity);
            }
        });
        return traceLinkEntities;
    }

    /**
     * Gives the issue a coverage link to every test case that has a latest result in the run.
     * Because the duplicate check is scoped to the coverage type, a case already linked by blocks
     * still receives a coverage link.
     */
    private List<TraceLinkEntity> createAllCoverageTraceLinksBetweenIssueAndTestCases(int testRunId, String issueId) {
        List<TestCaseEntity> testCaseEntities = getAllTestCasesRelatedToTestRunId(testRunId);
        List<TraceLinkEntity> traceLinkEntities = new ArrayList<>();
        testCaseEntities.forEach(testCaseEntity -> {
            if (traceLinkCoverageDoNotExistsBetweenIssueAndTestCase(issueId, testCaseEntity)) {
                TraceLinkEntity automaticTraceLinkEntity = createCoverageTraceLinkBetweenIssueAndTestCase(issueId, testCaseEntity);
                traceLinkEntities.add(automaticTraceLinkEntity);
            }
        });
        return traceLinkEntities;
    }

    /**
     * Looks up the run-to-plan links and gives the issue a related link to each plan it is not yet
     * linked to in any way.
     */
    private List<TraceLinkEntity> createAllRelatedTraceLinksBetweenIssueAndTestPlans(int testRunId, String issueId) {
        List<TraceLinkEntity> traceLinksBetweenTestRunAndTestPlan = getAllTestPlansRelatedToTestRunId(testRunId);
        List<TraceLinkEntity> traceLinkEntities = new ArrayList<>();
        traceLinksBetweenTestRunAndTestPlan.forEach(traceLinkEntity -> {
            if (traceLinkDoNotExistsBetweenIssueAndTestPlan(issueId, traceLinkEntity.getTestPlan())) {
                TraceLinkEntity automaticTraceLinkEntity = createRelatedTraceLinkBetweenIssueAndTestPlan(issueId, traceLinkEntity.getTestPlan());
                traceLinkEntities.add(automaticTraceLinkEntity);
            }
        });
        return traceLinkEntities;
    }

    /**
     * Mirror of the plan case: looks up plan-to-run links and gives the issue a related link to
     * each run not yet linked to it.
     */
    private List<TraceLinkEntity> createAllRelatedTraceLinksBetweenIssueAndTestRuns(int testPlanId, String issueId) {
        List<TraceLinkEntity> traceLinksBetweenTestRunAndTestPlan = getAllTestRunsRelatedToTestPlanId(testPlanId);
        List<TraceLinkEntity> traceLinkEntities = new ArrayList<>();
        traceLinksBetweenTestRunAndTestPlan.forEach(traceLinkEntity -> {
            // Rows whose test run is null are skipped, so only real runs are linked.
            if (traceLinkEntity.getTestRun() != null && traceLinkDoNotExistsBetweenIssueAndTestRun(issueId, traceLinkEntity.getTestRun())) {
                TraceLinkEntity automaticTraceLinkEntity = createRelatedTraceLinkBetweenIssueAndTestRun(issueId, traceLinkEntity.getTestRun());
                traceLinkEntities.add(automaticTraceLinkEntity);
            }
        });
        return traceLinkEntities;
    }

    private TraceLinkEntity createCoverageTraceLinkBetweenIssueAndTestCase(String issueId, TestCaseEntity testCaseEntity) {
        return createTraceLinkBetweenIssueAndTestCaseWithType(issueId, testCaseEntity, traceLinksDAO.getCoverageTraceLinkType());
    }

    private TraceLinkEntity createBlocksTraceLinkBetweenIssueAndTestCase(String issueId, TestCaseEntity testCaseEntity) {
        return createTraceLinkBetweenIssueAndTestCaseWithType(issueId, testCaseEntity, traceLinksDAO.getBlocksTraceLinkType());
    }

    /**
     * ao.create inserts the row first. The setters only change the entity in memory, and save()
     * writes the issue id, test case and type to the database. Without save() those fields would
     * not be stored.
     */
    private TraceLinkEntity createTraceLinkBetweenIssueAndTestCaseWithType(String issueId, TestCaseEntity testCaseEntity, TraceLinkTypeEntity type) {
        TraceLinkEntity traceLinkEntity = ao.create(TraceLinkEntity.class);
        traceLinkEntity.setIssueId(issueId);
        traceLinkEntity.setTestCase(testCaseEntity);
        traceLinkEntity.setType(type);
        traceLinkEntity.save();
        return traceLinkEntity;
    }

    private TraceLinkEntity createRelatedTraceLinkBetweenIssueAndTestPlan(String issueId, TestPlanEntity testPlanEntity) {
        return createTraceLinkBetweenIssueAndTestPlanWithType(issueId, testPlanEntity, traceLinksDAO.getRelatedTraceLinkType());
    }

    private TraceLinkEntity createBlocksTraceLinkBetweenIssueAndTestPlan(String issueId, TestPlanEntity testPlanEntity) {
        return createTraceLinkBetweenIssueAndTestPlanWithType(issueId, testPlanEntity, traceLinksDAO.getBlocksTraceLinkType());
    }

    /**
     * Same insert-then-save sequence as the test case variant, but it fills the test plan column.
     */
    private TraceLinkEntity createTraceLinkBetweenIssueAndTestPlanWithType(String issueId, TestPlanEntity testPlanEntity, TraceLinkTypeEntity type) {
        TraceLinkEntity traceLinkEntity = ao.create(TraceLinkEntity.class);
        traceLinkEntity.setIssueId(issueId);
        traceLinkEntity.setTestPlan(testPlanEntity);
        traceLinkEntity.setType(type);
        traceLinkEntity.save();
        return traceLinkEntity;
    }

    private TraceLinkEntity createRelatedTraceLinkBetweenIssueAndTestRun(String issueId, TestRunEntity testRunEntity) {
        return createTraceLinkBetweenIssueAndTestRunWithType(issueId, testRunEntity, traceLinksDAO.getRelatedTraceLinkType());
    }

    private TraceLinkEntity createBlocksTraceLinkBetweenIssueAndTestRun(String issueId, TestRunEntity testRunEntity) {
        return createTraceLinkBetweenIssueAndTestRunWithType(issueId, testRunEntity, traceLinksDAO.getBlocksTraceLinkType());
    }

    /**
     * Same insert-then-save sequence, but it fills the test run column.
     */
    private TraceLinkEntity createTraceLinkBetweenIssueAndTestRunWithType(String issueId, TestRunEntity testRunEntity, TraceLinkTypeEntity type) {
        TraceLinkEntity traceLinkEntity = ao.create(TraceLinkEntity.class);
        traceLinkEntity.setIssueId(issueId);
        traceLinkEntity.setTestRun(testRunEntity);
        traceLinkEntity.setType(type);
        traceLinkEntity.save();
        return traceLinkEntity;
    }

    /**
     * Matches issue, test case and the coverage type id together. For example, issue "10001", case
     * 7 and a coverage type id of 1 return false only if a row with exactly those three values
     * exists.
     */
    private boolean traceLinkCoverageDoNotExistsBetweenIssueAndTestCase(String issueId, TestCaseEntity testCaseEntity) {
        Query query = Query.select().where("ISSUE_ID = ? AND TEST_CASE_ID = ? AND TYPE_ID = ?", issueId, testCaseEntity.getID(), traceLinksDAO.getCoverageTraceLinkType().getID());
        return ao.find(TraceLinkEntity.class, query).length == 0;
    }

    /**
     * Same as the coverage check, but filtered on the blocks type id.
     */
    private boolean traceLinkTypeBlocksDoNotExistsBetweenIssueAndTestCase(String issueId, TestCaseEntity testCaseEntity) {
        Query query = Query.select().where("ISSUE_ID = ? AND TEST_CASE_ID = ? AND TYPE_ID = ?", issueId, testCaseEntity.getID(), traceLinksDAO.getBlocksTraceLinkType().getID());
        return ao.find(TraceLinkEntity.class, query).length == 0;
    }

    /**
     * No type filter, so a link of any type between the issue and the plan counts as existing.
     */
    private boolean traceLinkDoNotExistsBetweenIssueAndTestPlan(String issueId, TestPlanEntity testPlanEntity) {
        Query query = Query.select().where("ISSUE_ID = ? AND TEST_PLAN_ID = ?", issueId, testPlanEntity.getID());
        return ao.find(TraceLinkEntity.class, query).length == 0;
    }

    /**
     * No type filter, so a link of any type between the issue and the run counts as existing.
     */
    private boolean traceLinkDoNotExistsBetweenIssueAndTestRun(String issueId, TestRunEntity testRunEntity) {
        Query query = Query.select().where("ISSUE_ID = ? AND TEST_RUN_ID = ?", issueId, testRunEntity.getID());
        return ao.find(TraceLinkEntity.class, query).length == 0;
    }

    // Test cases of the latest results recorded in the given test run
    private List<TestCaseEntity> getAllTestCasesRelatedToTestRunId(Integer testRunId) {
        // Joins results to their run items and the items to their run, and keeps only results
        // flagged as the latest for their item. Earlier results for the same item are therefore
        // ignored.
        Query query = Query.select()
                .alias(TestResultEntity.class, "testResult")
                .alias(TestRunItemEntity.class, "testRunItem")
                .alias(TestRunEntity.class, "testRun")
                .join(TestRunItemEntity.class, "testResult.TEST_RUN_ITEM_ID = testRunItem.ID")
                .join(TestRunEntity.class, "testRunItem.TEST_RUN_ID = testRun.ID")
                .where("testRun.ID = ? AND testResult.LAST_TEST_RESULT = ?", testRunId, true);
        TestResultEntity[] testResultEntities = ao.find(TestResultEntity.class, query);
        // Each matching result maps to its test case with no de-duplication, so a case can appear
        // more than once if several latest results point to it. The per-case existence check then
        // decides whether a link is created each time.
        return Arrays.stream(testResultEntities).map(TestResultEntity::getTestCase).collect(Collectors.toList());
    }

    /**
     * Returns the trace link rows joining the run to a plan, not the plans themselves, so callers
     * read getTestPlan from each row.
     */
    private List<TraceLinkEntity> getAllTestPlansRelatedToTestRunId(Integer testRunId) {
        Query query = Query.select().where("TEST_RUN_ID = ? AND TEST_PLAN_ID IS NOT NULL", testRunId);
        TraceLinkEntity[] traceLinkEntities = ao.find(TraceLinkEntity.class, query);
        return Arrays.stream(traceLinkEntities).collect(Collectors.toList());
    }

    /**
     * Returns the trace link rows joining the plan to a run, so callers read getTestRun from each
     * row.
     */
    private List<TraceLinkEntity> getAllTestRunsRelatedToTestPlanId(Integer testPlanId) {
        Query query = Query.select().where("TEST_PLAN_ID = ? AND TEST_RUN_ID IS NOT NULL", testPlanId);
        TraceLinkEntity[] traceLinkEntities = ao.find(TraceLinkEntity.class, query);
        return Arrays.stream(traceLinkEntities).collect(Collectors.toList());
    }

    /**
     * A direct test result takes precedence. Otherwise the test case is reached through the script
     * result's parent test result, so one of the two must be present.
     */
    private TestCaseEntity getTestCaseFromTestResultOrTestScriptResult(TraceLinkEntity traceLinkEntity) {
        if (traceLinkEntity.getTestResult() != null) {
            return traceLinkEntity.getTestResult().getTestCase();
        }
        return traceLinkEntity.getTestScriptResult().getTestResult().getTestCase();
    }

    /**
     * Same precedence as the test case lookup. The returned run may be null, and callers check for
     * that.
     */
    private TestRunEntity getTestRunFromTestResultOrTestScriptResult(TraceLinkEntity traceLinkEntity) {
        if (traceLinkEntity.getTestResult() != null) {
            return traceLinkEntity.getTestResult().getTestRun();
        }
        return traceLinkEntity.getTestScriptResult().getTestResult().getTestRun();
    }

    /**
     * When the result has no test run there are no plans to follow, so an empty list is returned
     * rather than null.
     */
    private List<TraceLinkEntity> getTestPlansFromTestResultOrTestScriptResult(TraceLinkEntity traceLinkEntity) {
        TestRunEntity testRunFromResult = getTestRunFromTestResultOrTestScriptResult(traceLinkEntity);
        if (testRunFromResult != null) {
            return getAllTestPlansRelatedToTestRunId(testRunFromResult.getID());
        }
        return new ArrayList<>();
    }

}
