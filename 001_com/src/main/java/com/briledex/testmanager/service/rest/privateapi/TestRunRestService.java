/*
 * Exposes the test run REST endpoints under /testrun as a thin JAX-RS layer. Each method unpacks
 * path, query, header or body values, hands them to one injected service, DAO, facade or
 * orchestrator, and wraps the outcome in a Response. The searches run a TQL query first, which
 * yields the ordered ids and the total. They then load those runs' field maps through
 * TestRunService and pass the maps with the search's id order to ResultsUtils.orderResultsById.
 * The grouped search repeats that step once per group, after loading each distinct run a single
 * time. Search and create failures become 400 responses carrying the validation details.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.utils.ResultsUtils;
import com.zaldaria.tm4j.core.testcycle.TestCycleFacade;
import com.zaldaria.tm4j.orchestrator.testcycle.TestCycleOrchestrator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.plugins.rest.common.multipart.MultipartFormParam;
import com.google.common.collect.ImmutableMap;
import com.briledex.testmanager.dao.TraceLinksDAO;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;
import com.briledex.testmanager.service.CommentService;
import com.briledex.testmanager.service.TestRunCloneService;
import com.briledex.testmanager.service.TestRunService;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.service.attachment.AttachmentWriter;
import com.briledex.testmanager.service.model.CloneIdListByProjectDTO;
import com.briledex.testmanager.service.model.ServiceResult;
import com.briledex.testmanager.service.publicservice.TQLSearchService;
import com.briledex.testmanager.service.testrunitem.TestRunItemWithLastTestResultDTO;
import com.briledex.testmanager.service.testrunitem.TestRunItemsWithLastTestResultDAO;
import com.briledex.testmanager.service.utils.TestRunGroupByQueryParam;
import com.briledex.testmanager.service.validation.ValidationResult;
import com.briledex.testmanager.utils.CollectionUtils;
import com.querydsl.core.Tuple;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import static java.util.Collections.emptyList;
import static javax.ws.rs.core.MediaType.APPLICATION_JSON;

@Path("/testrun")
public class TestRunRestService {
    /**
     * Collaborators are set once by the injected constructor and never reassigned, so a resource
     * instance carries no per-request state.
     */
    private final TestRunService testRunService;
    private final TestCycleFacade testCycleFacade;
    private final AttachmentService attachmentService;
    private final CommentService commentService;
    private final TraceLinksDAO traceLinksDAO;
    private final TestRunCloneService testRunCloneService;
    private final TQLSearchService tqlSearchService;
    private final TestRunItemsWithLastTestResultDAO testRunItemsWithLastTestResultDAO;
    private final TestCycleOrchestrator testCycleOrchestrator;

    @Inject
    public TestRunRestService(TestRunService testRunService, TestCycleFacade testCycleFacade,
                              AttachmentService attachmentService, CommentService commentService, TraceLinksDAO traceLinksDAO,
                              TestRunCloneService testRunCloneService, TQLSearchService tqlSearchService,
                              TestRunItemsWithLastTestResultDAO testRunItemsWithLastTestResultDAO,
                              TestCycleOrchestrator testCycleOrchestrator) {
        this.testRunService = testRunService;
        this.testCycleFacade = testCycleFacade;
        this.attachmentService = attachmentService;
        this.commentService = commentService;
        this.traceLinksDAO = traceLinksDAO;
        this.testRunCloneService = testRunCloneService;
        this.tqlSearchService = tqlSearchService;
        this.testRunItemsWithLastTestResultDAO = testRunItemsWithLastTestResultDAO;
        this.testCycleOrchestrator = testCycleOrchestrator;
    }

    @GET
    @Path("/search")
    @Produces(MediaType.APPLICATION_JSON)
    public Response searchTestRuns(@QueryParam("query") String tql, @QueryParam("fields") String fields,
                                   @QueryParam("maxResults") @DefaultValue("20") Integer maxResults,
                                   @QueryParam("startAt") @DefaultValue("0") Integer startAt) {
        // Paging is handed to the TQL search: startAt and maxResults (defaults 0 and 20) go into
        // it, and its result supplies both the ids used below and the total reported in the
        // response.
        ServiceResult<List<Integer>> serviceResult = tqlSearchService.searchForTestRuns(tql, startAt, maxResults);
        // Any validation error ends the request with 400 and the ValidationResult as body, before
        // any test run is loaded.
        if (serviceResult.getValidationResult().hasError()) {
            return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
        }
        List<Integer> orderedTestRunIds = serviceResult.getResult();
        // An empty id list skips getTestRuns entirely, so a query with no hits returns an empty
        // results list without a second lookup.
        List<Map<String, Object>> results = orderedTestRunIds.isEmpty()
                ? new ArrayList<>()
                : testRunService.getTestRuns(orderedTestRunIds.stream().map(Object::toString).collect(Collectors.toList()), fields);
        // startAt and maxResults are echoed as received, so startAt=40&maxResults=20 answers with
        // 40 and 20 whatever the page actually holds; total comes from the search result, not from
        // the size of results.
        return Response.ok(CollectionUtils.newHashMap(
                    "startAt", startAt,
                    "maxResults", maxResults,
                    "total", serviceResult.getTotalCount(),
                    "results", ResultsUtils.orderResultsById(orderedTestRunIds, results)))
                .build();
    }

    @GET
    @Path("/search/grouped/{groupBy}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response searchGroupedTestRuns(@PathParam("groupBy") TestRunGroupByQueryParam groupBy,
                                          @QueryParam("query") String tql, @QueryParam("fields") String fields,
                                   @QueryParam("maxResults") @DefaultValue("20") Integer maxResults,
                                   @QueryParam("startAt") @DefaultValue("0") Integer startAt) {
        // The path segment arrives as a TestRunGroupByQueryParam whose grouping info is passed to
        // the search; the result maps each group name to the tuples of that group.
        ServiceResult<Map<String, List<Tuple>>> serviceResult = tqlSearchService.searchForGroupedTestRuns(tql, startAt, maxResults, groupBy.getTestRunGroupingInfo());
        if (serviceResult.getValidationResult().hasError()) {
            return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
        }
        // A run can sit in several groups, e.g. A=[1,2] and B=[1] flatten to 1, 2, 1 and
        // distinct() leaves ["1", "2"], so each run is fetched once and reused by every group that
        // lists it.
        Map<String, List<Tuple>> groupedTestRuns = serviceResult.getResult();
        //scenario 1, 1, 1 we'll have to get all the ids 1, 1, 1 so we can get Map<String, Object> from Active Objects and remove duplicates
        List<String> testRunIds = groupedTestRuns.values().stream().flatMap(List::stream)
                .map(t -> t.get(TQLTables.TEST_RUN.id()).toString()).distinct().collect(Collectors.toList());
        //scenario 1, 1, 1 we'll get only 1 test run from active objects
        Map<String, List<Map<String, Object>>> groupedAOTestRuns = findGroupedTestRunsWithAO(fields, groupedTestRuns, testRunIds);
        // As in the flat search, startAt and maxResults are echoed back and total comes from the
        // search, while results holds one list of run maps per group name.
        return Response.ok(CollectionUtils.newHashMap(
                        "startAt", startAt,
                        "maxResults", maxResults,
                        "total", serviceResult.getTotalCount(),
                        "results", groupedAOTestRuns))
                .build();
    }

    /**
     * Loads every run in one getTestRuns call, then builds one list per group in the order the
     * search map yields its keys. The LinkedHashMap keeps that insertion order in the JSON, which
     * a plain HashMap would not guarantee.
     */
    private Map<String, List<Map<String, Object>>> findGroupedTestRunsWithAO(String fields, Map<String, List<Tuple>> groupedTestRuns, List<String> testRunIds) {
        List<Map<String, Object>> results = testRunService.getTestRuns(testRunIds, fields);
        //Construct map with same group names.
        LinkedHashMap<String, List<Map<String, Object>>> map = new LinkedHashMap<>();
        //Generate list with same order and contents as the Tuples but with test runs AO data
        groupedTestRuns.keySet().forEach(groupByField -> {
            // Each tuple's TEST_RUN id column is turned into a string and parsed with
            // Integer.valueOf, so that column must hold a value whose string form is an integer or
            // a NumberFormatException escapes.
            List<Integer> orderedTestRunIds = groupedTestRuns.get(groupByField).stream()
                    .map(t -> Integer.valueOf(t.get(TQLTables.TEST_RUN.id()).toString())).collect(Collectors.toList());
            // The same full results list is passed for every group, so orderResultsById receives
            // one group's ids together with all loaded runs.
            map.put(groupByField, ResultsUtils.orderResultsById(orderedTestRunIds, results));
        });
        return map;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createTestRun(Map<String, Object> testRun) {
        // The orchestrator returns the api ServiceResult type, written fully qualified because the
        // service model ServiceResult is imported under the same simple name.
        com.zaldaria.tm4j.api.service.common.ServiceResult<TestCycleProjectionDTO> result = testCycleOrchestrator.createTestCycle(testRun);
        // An invalid create answers 400 with the list of error messages rather than a
        // ValidationResult object, unlike the search endpoints.
        if (!result.isValid()) {
            return Response.status(Response.Status.BAD_REQUEST).entity(result.getErrorMessages()).build();
        }
        TestCycleProjectionDTO testCycle = result.getResult();
        // A new run answers 201 with only id, key and an empty testRunItems list; ImmutableMap.of
        // throws on null values, so the DTO must carry both an id and a key.
        return Response.status(Response.Status.CREATED)
                .entity(ImmutableMap.of("id", testCycle.getId(), "key", testCycle.getKey(), "testRunItems", emptyList()))
                .build();
    }

    @GET
    @Path("{id}")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response getTestRun(@PathParam("id") String idOrKey, @QueryParam("fields") String fields) {
        // idOrKey is forwarded untouched and fields is passed as given, null included, leaving
        // interpretation of both to the service.
        return Response.ok(testRunService.getTestRun(idOrKey, fields)).build();
    }

    @PUT
    @Path("{id}")
    @Consumes(APPLICATION_JSON)
    public Response update(Map<String, Object> testRunFields) {
        // The {id} path segment is not bound in this method, so only the body map reaches
        // updateTestRun; success is 200 with no body.
        testRunService.updateTestRun(testRunFields);
        return Response.ok().build();
    }

    @GET
    @Path("{id}/testresults")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response getTestResults(@PathParam("id") int id, @QueryParam("itemId") Integer itemId, @QueryParam("fields") String fields) {
        // itemId is checked before fields, so a request missing both gets a 400 naming only
        // itemId; an empty fields string passes this check.
        if (itemId == null) {
            return getRequiredFieldResponse("itemId");
        } else if (fields == null) {
            return getRequiredFieldResponse("fields");
        }
        return Response.ok(testRunService.getTestResults(id, itemId, fields)).build();
    }
    /**
     * Builds the 400 response for a missing query parameter, carrying a ValidationResult with one
     * required-field message for the given name.
     */
    private Response getRequiredFieldResponse(String field) {
        ValidationResult validationResult = new ValidationResult();
        validationResult.addRequiredFieldErrorMessage(field);
        return Response.status(Response.Status.BAD_REQUEST).entity(validationResult).build();
    }

    @GET
    @Path("{id}/jiraissues")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response getJiraIssues(@PathParam("id") int id) {
        // The issue list for the numeric run id is returned exactly as the service builds it, with
        // no checks in this layer.
        return Response.ok(testRunService.getJiraIssues(id)).build();
    }

    @POST
    @Path("{id}/refreshissuecountcache")
    public Response refreshIssueCountCache(@PathParam("id") int id) {
        // Replies 200 with no body once the refresh returns; an exception thrown by the service
        // propagates instead.
        testRunService.refreshIssueCountCache(id);
        return Response.ok().build();
    }

    @POST
    @Path("/bulk/clone")
    @Produces(MediaType.APPLICATION_JSON)
    public Response cloneTestRunsById(CloneIdListByProjectDTO cloneIdListByProjectDTO,
                                      @HeaderParam("X-AUSERNAME") @DefaultValue("") String createdBy) {
        // The creator comes from the X-AUSERNAME header and is the empty string when that header
        // is absent; the clone service's result becomes the body.
        return Response.ok(testRunCloneService.cloneTestCycles(cloneIdListByProjectDTO, createdBy)).build();
    }

    @POST
    @Path("/bulk/get")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestCasesInBulk(List<String> idsOrKeys, @QueryParam("fields") String fields) {
        // The body list of ids or keys goes, with fields, to the same getTestRuns the search
        // endpoints use, so the response is a list of run maps.
        return Response.ok(testRunService.getTestRuns(idsOrKeys, fields)).build();
    }

    @POST
    @Path("/bulk/delete")
    @Consumes(APPLICATION_JSON)
    public Response deleteInBulk(List<Integer> ids) {
        // Deletion is delegated to the test cycle facade by numeric id, and success answers 200
        // with no body rather than 204.
        testCycleFacade.deleteTestCycleByIds(ids);
        return Response.ok().build();
    }

    @PUT
    @Path("/bulk/update")
    @Consumes(APPLICATION_JSON)
    public Response updateInBulk(List<Map<String, Object>> testRunsFields) {
        // Each map in the body describes one run's changes; the whole list goes to updateTestRuns
        // in a single call.
        testRunService.updateTestRuns(testRunsFields);
        return Response.ok().build();
    }

    @GET
    @Path("/{id}/testrunitems")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestRunItems(@PathParam("id") int id, @QueryParam("fields") String fields,
                                    @QueryParam("lastTestResultFields") String lastTestResultFields,
                                    @QueryParam("callbackUrl") String callbackUrl) {
        // Gathers the items for the test player in one service call; lastTestResultFields and
        // callbackUrl are forwarded unchanged alongside fields.
        Map<String, Object> testRunItemsForTestPlayer = testRunService.getTestRunItemsForTestPlayer(id, fields, lastTestResultFields, callbackUrl);
        return Response.ok(testRunItemsForTestPlayer).build();
    }

    @GET
    @Path("{id}/testrunitems/lasttestresults")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestRunItems(@PathParam("id") int testRunId) {
        // This overload, reached through the /lasttestresults path, bypasses TestRunService and
        // reads the items with their last results straight from the DAO.
        final List<TestRunItemWithLastTestResultDTO> testRunItems = testRunItemsWithLastTestResultDAO.getAllByTestRunId(testRunId);
        return Response.ok(testRunItems).build();
    }

    @POST
    @Path("{id}/attachment")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response attachFile(@PathParam("id") String idOrKey, @MultipartFormParam("file") FilePart filePart) throws IOException {
        // The uploaded part's name and input stream feed a new AttachmentWriter, which
        // attachFileToTestRun receives with idOrKey and the literal "id"; an IOException from
        // reading the part propagates out of the endpoint.
        AttachmentWriter attachmentWriter = attachmentService.createAttachmentWriter(filePart.getName(), filePart.getInputStream());
        Map<String, Object> attachmentFields = testRunService.attachFileToTestRun(idOrKey, attachmentWriter, "id");
        return Response.ok(attachmentFields).build();
    }

    @GET
    @Path("{id}/history")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getHistory(@PathParam("id") int id) {
        // Returns the change history for the numeric run id as the service builds it.
        return Response.ok(testRunService.getTestRunChangeHistory(id)).build();
    }

    @GET
    @Path("{id}/comments")
    @Produces(APPLICATION_JSON)
    public Response getComments(@PathParam("id") int testRunId) {
        return Response.ok(commentService.getTestRunComments(testRunId)).build();
    }

    @POST
    @Path("{id}/comments")
    @Consumes(APPLICATION_JSON)
    @Produces(APPLICATION_JSON)
    public Response create(@PathParam("id") int id, Map<String, Object> commentFields) {
        // The path id overwrites any testRunId sent in the body, so the comment is saved against
        // the run in the URL; the request map itself is changed in place.
        commentFields.put("testRunId", id);
        return Response.created(null).entity(commentService.saveComment(commentFields)).build();
    }

    @PUT
    @Path("{id}/comments/{commentId}")
    @Consumes(APPLICATION_JSON)
    @Produces(APPLICATION_JSON)
    public Response update(@PathParam("id") int id, @PathParam("commentId") int commentId,
                           Map<String, Object> commentFields) {
        // Path values overwrite the body's id and testRunId, so saveComment receives an existing
        // comment's id; the create endpoint above calls the same method without the id key.
        commentFields.put("id", commentId);
        commentFields.put("testRunId", id);
        return Response.ok(commentService.saveComment(commentFields)).build();
    }

    @DELETE
    @Path("{testRunId}/comments/{id}")
    @Produces(APPLICATION_JSON)
    public Response delete(@PathParam("testRunId") int testRunId, @PathParam("id") int id) {
        // Deletion goes by comment id alone, and success answers 204 with no body.
        commentService.delete(id);
        return Response.status(Response.Status.NO_CONTENT).build();
    }

    @GET
    @Path("{id}/tracelinks/{linkwith}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getIssueTraceLinks(@PathParam("id") Integer testRunId, @PathParam("linkwith") String linkWith, @QueryParam("fields") String fields, @QueryParam("callbackurl") String callbackUrl) {
        // The mapper is built before branching so both kinds of link share the same field filter.
        EntityMapper entityMapper = getEntityMapper(fields);
        // Confluence page links use their own DAO method; every other linkWith value goes through
        // getTraceLinks. Both matches are case-sensitive, so "ConfluencePage" falls through to the
        // switch default.
        if ("confluencepage".equals(linkWith)) {
            return Response.ok(entityMapper.mapAll(traceLinksDAO.getConfluencePageLinksForTestRun(testRunId))).build();
        } else {
            TraceLinkEntity[] traceLinks = getTraceLinks(testRunId, linkWith);
            return Response.ok(entityMapper.mapAll(traceLinks)).build();
        }
    }

    /**
     * Maps the linkWith segment to the DAO query for that link type, accepting "issue", "weblink"
     * or "testplan"; any other string yields null, which the caller then hands to mapAll.
     */
    private TraceLinkEntity[] getTraceLinks(Integer testRunId, String linkWith) {
        switch (linkWith) {
            case "issue":
                return traceLinksDAO.getIssueLinksForTestRun(testRunId);
            case "weblink":
                return traceLinksDAO.getWebLinksForTestRun(testRunId);
            case "testplan":
                return traceLinksDAO.getTestPlanLinksForTestRun(testRunId);
            default:
                return null;
        }
    }

    /**
     * Without a fields parameter the mapper is returned unfiltered; otherwise filter applies a
     * FieldMatcher built from the raw fields string, and its returned mapper is used.
     */
    private EntityMapper getEntityMapper(String fields) {
        EntityMapper entityMapper = new EntityMapper();
        if (fields == null) {
            return entityMapper;
        }
        return entityMapper.filter(new FieldMatcher(fields));
    }
}
