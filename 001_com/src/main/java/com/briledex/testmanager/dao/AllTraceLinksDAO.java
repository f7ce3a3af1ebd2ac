/*
 * Gathers the trace links of one issue from four per-entity DAOs (test case, test run, test plan,
 * test result) into one nested result. getAll calls one helper per entity kind. Each helper
 * queries once per link type it needs and wraps the containers in a TraceLinksByTypeDTO whose
 * unqueried slots stay null. Every query receives the same startAt and maxResults, so the paging
 * window applies to each link type's query separately rather than to the combined result.
 */
package com.briledex.testmanager.dao;

import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.briledex.testmanager.service.model.TraceLinkContainer;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class AllTraceLinksDAO {

    private final TestCaseTraceLinkDAO testCaseTraceLinkDAO;
    private final TestRunTraceLinkDAO testRunTraceLinkDAO;
    private final TestPlanTraceLinkDAO testPlanTraceLinkDAO;
    private final TestResultTraceLinkDAO testResultTraceLinkDAO;

    @Inject
    public AllTraceLinksDAO(TestCaseTraceLinkDAO testCaseTraceLinkDAO, TestRunTraceLinkDAO testRunTraceLinkDAO,
                            TestPlanTraceLinkDAO testPlanTraceLinkDAO,
                            TestResultTraceLinkDAO testResultTraceLinkDAO) {
        this.testCaseTraceLinkDAO = testCaseTraceLinkDAO;
        this.testRunTraceLinkDAO = testRunTraceLinkDAO;
        this.testPlanTraceLinkDAO = testPlanTraceLinkDAO;
        this.testResultTraceLinkDAO = testResultTraceLinkDAO;
    }

    /**
     * Seven DAO lookups are made in total: two each for test cases, runs and plans, and one for
     * results; with startAt 0 and maxResults 10, every one of them is passed that same 0 and 10.
     */
    public AllTraceLinksDTO getAll(String issueId, Integer startAt, Integer maxResults) {
        final AllTraceLinksDTO allTraceLinksDTO = new AllTraceLinksDTO();
        allTraceLinksDTO.testCase = getTestCaseTraceLinks(issueId, startAt, maxResults);
        allTraceLinksDTO.testRun = getTestRunTraceLinks(issueId, startAt, maxResults);
        allTraceLinksDTO.testPlan = getTestPlanTraceLinks(issueId, startAt, maxResults);
        allTraceLinksDTO.testResult = getTestResultTraceLinks(issueId, startAt, maxResults);
        return allTraceLinksDTO;
    }

    /**
     * Test cases are the only kind queried for coverage links; they get coverage and blocks, and
     * the related slot is left null.
     */
    private TraceLinksByTypeDTO getTestCaseTraceLinks(String issueId, Integer startAt, Integer maxResults) {
        TraceLinkContainer testCaseCoverage = testCaseTraceLinkDAO.getForIssueId(issueId, startAt, maxResults,
                TraceLinkTypeEntity.SystemKey.COVERAGE);
        TraceLinkContainer testCaseBlocks = testCaseTraceLinkDAO.getForIssueId(issueId, startAt, maxResults,
                TraceLinkTypeEntity.SystemKey.BLOCKS);
        // The constructor order is blocks, coverage, related, which differs from the order in
        // which the two queries above run.
        return new TraceLinksByTypeDTO(testCaseBlocks, testCaseCoverage, null);
    }

    /**
     * Test runs and test plans use getForIssueIdAndType rather than getForIssueId, and fill blocks
     * and related, leaving coverage null.
     */
    private TraceLinksByTypeDTO getTestRunTraceLinks(String issueId, Integer startAt, Integer maxResults) {
        TraceLinkContainer testRunRelated = testRunTraceLinkDAO.getForIssueIdAndType(issueId, startAt, maxResults,
                TraceLinkTypeEntity.SystemKey.RELATED);
        TraceLinkContainer testRunBlocks = testRunTraceLinkDAO.getForIssueIdAndType(issueId, startAt, maxResults,
                TraceLinkTypeEntity.SystemKey.BLOCKS);
        return new TraceLinksByTypeDTO(testRunBlocks, null, testRunRelated);
    }

    private TraceLinksByTypeDTO getTestPlanTraceLinks(String issueId, Integer startAt, Integer maxResults) {
        TraceLinkContainer testPlanRelated = testPlanTraceLinkDAO.getForIssueIdAndType(issueId, startAt, maxResults,
                TraceLinkTypeEntity.SystemKey.RELATED);
        TraceLinkContainer testPlanBlocks = testPlanTraceLinkDAO.getForIssueIdAndType(issueId, startAt, maxResults,
                TraceLinkTypeEntity.SystemKey.BLOCKS);
        return new TraceLinksByTypeDTO(testPlanBlocks, null, testPlanRelated);
    }

    /**
     * Test results are fetched with no link type argument, and the whole container is placed in
     * the blocks slot, so consumers read result links from blocks.
     */
    private TraceLinksByTypeDTO getTestResultTraceLinks(String issueId, Integer startAt, Integer maxResults) {
        TraceLinkContainer traceLinkContainerTestResult = testResultTraceLinkDAO.forIssueId(issueId, startAt, maxResults);
        return new TraceLinksByTypeDTO(traceLinkContainerTestResult, null, null);
    }

    /**
     * Holds the containers of one entity kind by link type; a null slot means the helper did not
     * query that link type for that kind.
     */
    public static class TraceLinksByTypeDTO {
        public TraceLinkContainer blocks;
        public TraceLinkContainer coverage;
        public TraceLinkContainer related;

        TraceLinksByTypeDTO(TraceLinkContainer blocks, TraceLinkContainer coverage, TraceLinkContainer related) {
            this.blocks = blocks;
            this.coverage = coverage;
            this.related = related;
        }
    }

    /**
     * Returned by getAll with one entry per entity kind; the fields are public and are assigned
     * directly there.
     */
    public static class AllTraceLinksDTO {
        public TraceLinksByTypeDTO testCase;
        public TraceLinksByTypeDTO testRun;
        public TraceLinksByTypeDTO testPlan;
        public TraceLinksByTypeDTO testResult;
    }
}
