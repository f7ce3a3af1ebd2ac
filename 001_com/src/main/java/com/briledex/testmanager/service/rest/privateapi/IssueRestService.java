package com.briledex.testmanager.service.rest.privateapi;

import com.briledex.testmanager.dao.AllTraceLinksDAO;
import com.briledex.testmanager.dao.TestCaseTraceLinkDAO;
import com.briledex.testmanager.dao.TestPlanTraceLinkDAO;
import com.briledex.testmanager.dao.TestResultTraceLinkDAO;
import com.briledex.testmanager.dao.TestRunTraceLinkDAO;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.briledex.testmanager.service.model.TraceLinkContainer;
import com.briledex.testmanager.service.model.tracelink.TestCaseForTraceLinkDTO;

import java.util.List;

import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/*
 This allows to read the trace links of an Issue
 */
@Path("/issue")
public class IssueRestService {

    private final TestCaseTraceLinkDAO traceLinksBetweenTestCaseAndIssueService;
    private final TestRunTraceLinkDAO testRunTraceLinkDAO;
    private final TestPlanTraceLinkDAO testPlanTraceLinkDAO;
    private final TestResultTraceLinkDAO testResultTraceLinkDAO;
    private final AllTraceLinksDAO allTraceLinksDAO;

    public IssueRestService(TestCaseTraceLinkDAO traceLinksBetweenTestCaseAndIssueService, TestRunTraceLinkDAO testRunTraceLinkDAO, TestPlanTraceLinkDAO testPlanTraceLinkDAO, TestResultTraceLinkDAO testResultTraceLinkDAO, AllTraceLinksDAO allTraceLinksDAO) {
        this.traceLinksBetweenTestCaseAndIssueService = traceLinksBetweenTestCaseAndIssueService;
        this.testRunTraceLinkDAO = testRunTraceLinkDAO;
        this.testPlanTraceLinkDAO = testPlanTraceLinkDAO;
        this.testResultTraceLinkDAO = testResultTraceLinkDAO;
        this.allTraceLinksDAO = allTraceLinksDAO;
    }

    /**
     * This will get all Test Cases for the provided Issue
     *
     * @param issueId The Jira Issue Id
     * @param startAt The index of the first page result to display
     * @param maxResults The maximum number of results to display in any one page
     */
    @GET
    @Path("{issueId}/testcase/tracelinks")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getJiraIssueTestCases(@PathParam("issueId") String issueId,
                                          @QueryParam("startAt") Integer startAt,
                                          @QueryParam("maxResults") Integer maxResults,
                                          @QueryParam("type") @DefaultValue("COVERAGE") TraceLinkTypeEntity.SystemKey type ) {

        // Paging values may be null when omitted, and the DAO must handle that; the type defaults
        // to COVERAGE, unlike the run and plan endpoints.
        TraceLinkContainer traceLinkContainer = traceLinksBetweenTestCaseAndIssueService.getForIssueId(issueId, startAt, maxResults, type);
        return Response.ok(traceLinkContainer).build();
    }

    /**
     * This will get a summary of the Test Cases for the provided Issue
     *
     * @param issueId The Jira Issue Id
     * @param type The trace link type
     */
    @GET
    @Path("{issueId}/testcase/tracelinks/summary")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestCaseSummaryFromTraceLinks(@PathParam("issueId") String issueId,
                                                     @QueryParam("type") TraceLinkTypeEntity.SystemKey type) {

        // There is no default type here, so an omitted type reaches the DAO as null.
        List<TestCaseForTraceLinkDTO> testCases = traceLinksBetweenTestCaseAndIssueService.getTestCaseSummaryForIssueId(issueId, type);
        return Response.ok(testCases).build();
    }

    /**
     * This will get all Test Runs for the provided Issue
     *
     * @param issueId The Jira Issue Id
     * @param startAt The index of the first page result to display
     * @param maxResults The maximum number of results to display in any one page
     */
    @GET
    @Path("{issueId}/testrun/tracelinks")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getJiraIssueTestRuns(@PathParam("issueId") String issueId,
                                         @QueryParam("startAt") Integer startAt,
                                         @QueryParam("maxResults") Integer maxResults,
                                         @QueryParam("type") @DefaultValue("RELATED") TraceLinkTypeEntity.SystemKey type) {

        // Run links default to RELATED rather than COVERAGE.
        TraceLinkContainer traceLinkContainer = testRunTraceLinkDAO.getForIssueIdAndType(issueId, startAt, maxResults, type);
        return Response.ok(traceLinkContainer).build();
    }

    /**
     * This will get the ids of the Test Runs for the provided Issue
     *
     * @param issueId The Jira Issue Id
     * @param type The trace link type
     */
    @GET
    @Path("{issueId}/testrun/tracelinks/summary")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestRunSummaryFromTraceLinks(@PathParam("issueId") String issueId,
                                                    @QueryParam("type") TraceLinkTypeEntity.SystemKey type) {

        // Only test run ids are returned, not full entities, which keeps the summary small.
        List<Integer> testRunIds = testRunTraceLinkDAO.getTestRunSummaryForIssueId(issueId, type);
        return Response.ok(testRunIds).build();
    }

    /**
     * This will get all Test Plans for the provided Issue
     *
     * @param issueId The Jira Issue Id
     * @param startAt The index of the first page result to display
     * @param maxResults The maximum number of results to display in any one page
     */
    @GET
    @Path("{issueId}/testplan/tracelinks")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getJiraIssueTestPlans(@PathParam("issueId") String issueId,
                                         @QueryParam("startAt") Integer startAt,
                                         @QueryParam("maxResults") Integer maxResults,
                                         @QueryParam("type") @DefaultValue("RELATED") TraceLinkTypeEntity.SystemKey type) {

        // Plan links also default to RELATED, the same as test runs.
        TraceLinkContainer traceLinkContainer = testPlanTraceLinkDAO.getForIssueIdAndType(issueId, startAt, maxResults, type);
        return Response.ok(traceLinkContainer).build();
    }

    /**
     * This will get the ids of the Test Plans for the provided Issue
     *
     * @param issueId The Jira Issue Id
     * @param type The trace link type
     */
    @GET
    @Path("{issueId}/testplan/tracelinks/summary")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestPlanSummaryFromTraceLinks(@PathParam("issueId") String issueId,
                                                     @QueryParam("type") TraceLinkTypeEntity.SystemKey type) {

        // With no DefaultValue, a missing type is passed as null to the DAO.
        List<Integer> testPlanIds = testPlanTraceLinkDAO.getTestPlanSummaryForIssueId(issueId, type);
        return Response.ok(testPlanIds).build();
    }

    /**
     * This will get all Test Results for the provided Issue
     *
     * @param issueId The Jira Issue Id
     * @param startAt The index of the first page result to display
     * @param maxResults The maximum number of results to display in any one page
     */
    @GET
    @Path("{issueId}/testresult/tracelinks")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getJiraIssueTestResults(@PathParam("issueId") String issueId,
                                         @QueryParam("startAt") Integer startAt,
                                         @QueryParam("maxResults") Integer maxResults) {

        // Test result links take no type filter, so all link types are returned.
        TraceLinkContainer traceLinkContainer = testResultTraceLinkDAO.forIssueId(issueId, startAt, maxResults);
        return Response.ok(traceLinkContainer).build();
    }

    /**
     * This will get all TraceLinks for the provided Issue
     *
     * @param issueId The Jira Issue Id
     * @param startAt The index of the first page result to display
     * @param maxResults The maximum number of results to display in any one page
     */
    @GET
    @Path("{issueId}/tracelinks")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getAllTraceLinks(@PathParam("issueId") String issueId,
                                     @QueryParam("startAt") Integer startAt,
                                     @QueryParam("maxResults") Integer maxResults) {

        // All link kinds are combined in one DAO call, using the same nullable paging as the
        // per-kind endpoints.
        return Response.ok(allTraceLinksDAO.getAll(issueId, startAt, maxResults)).build();
    }
}
