/*
 * Exposes test plans over JAX-RS under /testplan: search, fetch, create, update, archive, clone,
 * attachments, history, comments and trace links. Each endpoint passes its request data to one
 * injected service or DAO and wraps what comes back in a Response, so the class holds no state
 * besides those collaborators. Where an endpoint takes an id from the path as well as a JSON body,
 * it writes the path id into the body map before delegating, so the path value overrides any id
 * sent in the body. Search runs in two steps: the TQL service returns ordered ids and a total, and
 * then the test plan service loads the maps for those ids.
 */
package com.briledex.testmanager.service.rest.privateapi;

import static javax.ws.rs.core.MediaType.APPLICATION_JSON;

import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.plugins.rest.common.multipart.MultipartFormParam;
import com.briledex.testmanager.dao.TraceLinksDAO;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;
import com.briledex.testmanager.service.CommentService;
import com.briledex.testmanager.service.TestPlanCloneService;
import com.briledex.testmanager.service.TestPlanService;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.service.model.CloneIdListByProjectDTO;
import com.briledex.testmanager.service.model.ServiceResult;
import com.briledex.testmanager.service.publicservice.TQLSearchService;
import com.briledex.testmanager.utils.CollectionUtils;

import java.io.IOException;
import java.util.ArrayList;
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

@Path("/testplan")
public class TestPlanRestService {

    private final TestPlanService testPlanService;

    private final TestPlanCloneService testPlanCloneService;

    private final TQLSearchService tqlSearchService;

    private final AttachmentService attachmentService;
    private final CommentService commentService;
    /**
     * Reads a test plan's trace links, grouped by the kind of target they point at; in this class
     * it is used only by the trace link endpoint.
     */
    private final TraceLinksDAO traceLinksDAO;

    @Inject
    public TestPlanRestService(TestPlanService testPlanService,
            TestPlanCloneService testPlanCloneService,
            AttachmentService attachmentService,
            CommentService commentService,
            TraceLinksDAO traceLinksDAO, TQLSearchService tqlSearchService) {
        this.testPlanService = testPlanService;
        this.testPlanCloneService = testPlanCloneService;
        this.attachmentService = attachmentService;
        this.commentService = commentService;
        this.traceLinksDAO = traceLinksDAO;
        this.tqlSearchService = tqlSearchService;
    }

    /**
     * Runs a TQL query for test plan ids and returns a page envelope with startAt, maxResults,
     * total and results; maxResults defaults to 20 and startAt to 0 when omitted. A validation
     * error in the query answers 400 with the validation result as the body, before any plan is
     * loaded.
     */
    @GET
    @Path("/search")
    @Produces(APPLICATION_JSON)
    public Response searchTestPlans(@QueryParam("query") String tql, @QueryParam("fields") String fields,
            @QueryParam("maxResults") @DefaultValue("20") Integer maxResults,
            @QueryParam("startAt") @DefaultValue("0") Integer startAt) {
        ServiceResult<List<Integer>> serviceResult = tqlSearchService.searchForTestPlans(tql, startAt, maxResults);
        if (serviceResult.getValidationResult().hasError()) {
            return Response.status(Response.Status.BAD_REQUEST)
                    .entity(serviceResult.getValidationResult())
                    .build();
        }
        List<Integer> orderedTestPlanIds = serviceResult.getResult();
        // An empty page skips the service call because there are no ids to load; otherwise the
        // Integer ids are sent as strings, the id-or-key form getTestPlans takes, together with
        // the requested fields.
        List<Map<String, Object>> results = orderedTestPlanIds.isEmpty()
                ? new ArrayList<>()
                : testPlanService.getTestPlans(orderedTestPlanIds.stream()
                        .map(id -> id.toString())
                        .collect(Collectors.toList()), fields);
        // Restores the search order: for each id from the search, the first loaded map whose "id"
        // value equals that Integer is picked, so ids [7, 3] give plan 7 then plan 3 whatever
        // order the service returned. If an id has no matching map, Optional.get() throws
        // NoSuchElementException.
        List<Map<String, Object>> orderedTestCases = orderedTestPlanIds.stream()
                .map(testCaseId -> results.stream()
                        .filter(result -> result.get("id").equals(testCaseId))
                        .findFirst()
                        .get())
                .collect(Collectors.toList());
        // total comes from the search result's total count, which is separate from the number of
        // maps placed in results.
        return Response.ok(
                CollectionUtils.newHashMap("startAt", startAt, "maxResults", maxResults, "total", serviceResult.getTotalCount(), "results",
                        orderedTestCases))
                .build();
    }

    @GET
    @Path("{id}")
    @Produces(APPLICATION_JSON)
    public Response getTestPlan(@PathParam("id") String idOrKey, @QueryParam("fields") String fields) {
        // The path segment is passed on unchanged as an id-or-key string.
        return Response.ok(testPlanService.getTestPlan(idOrKey, fields)).build();
    }

    @POST
    @Consumes(APPLICATION_JSON)
    @Produces(APPLICATION_JSON)
    public Response createTestPlan(Map<String, Object> fields) {
        Map<String, Object> createdTestPlan = testPlanService.createTestPlan(fields);
        // Answers 201 Created with the map the service returns for the new plan.
        return Response.ok(createdTestPlan).status(Response.Status.CREATED).build();
    }

    @PUT
    @Path("{id}")
    @Consumes(APPLICATION_JSON)
    @Produces(APPLICATION_JSON)
    public Response updateTestPlan(Map<String, Object> fields, @PathParam("id") int id) {
        // The path id overwrites any id in the body, so the update targets the plan named in the
        // URL.
        fields.put("id", id);
        testPlanService.updateTestPlan(fields);
        return Response.ok().build();
    }

    @PUT
    @Consumes(APPLICATION_JSON)
    @Produces(APPLICATION_JSON)
    public Response updateTestPlans(List<Map<String, Object>> fields) {
        // This bulk route has no path id, so the maps are handed over exactly as they were sent.
        testPlanService.updateTestPlans(fields);
        return Response.ok().build();
    }

    @POST
    @Path("/bulk/archive")
    public Response archiveInBulk(List<Integer> ids) {
        // Archiving is carried out through the service's delete call, and the reply is an empty
        // 200.
        testPlanService.deleteTestPlans(ids);
        return Response.ok().build();
    }

    @POST
    @Path("/bulk/get")
    @Produces(APPLICATION_JSON)
    public Response getTestPlansInBulk(List<String> idsOrKeys, @QueryParam("fields") String fields) {
        return Response.ok(testPlanService.getTestPlans(idsOrKeys, fields)).build();
    }

    @POST
    @Path("/bulk/clone")
    @Produces(APPLICATION_JSON)
    public Response cloneTestPlansById(CloneIdListByProjectDTO cloneIdListByProjectDTO,
            @HeaderParam("X-AUSERNAME") @DefaultValue("") String createdBy) {
        // The creating user is read from the X-AUSERNAME header and is an empty string when that
        // header is absent.
        return Response.ok(testPlanCloneService.cloneTestPlans(cloneIdListByProjectDTO, createdBy)).build();
    }

    @GET
    @Produces(APPLICATION_JSON)
    @Consumes(APPLICATION_JSON)
    public Response findTestPlans(@QueryParam("projectIds") List<Integer> projectIds, @QueryParam("name") String name,
            @QueryParam("fields") String fields) {
        // Repeated projectIds query parameters are collected into this one list by JAX-RS.
        return Response.ok(testPlanService.findTestPlans(projectIds, name, fields)).build();
    }

    @GET
    @Path("{id}/testRun")
    @Produces(APPLICATION_JSON)
    public Response getTestRuns(@PathParam("id") int id, @QueryParam("fields") String fields) {
        return Response.ok(testPlanService.getTestRuns(id, fields)).build();
    }

    @POST
    @Path("{id}/attachment")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(APPLICATION_JSON)
    public Response attachFile(@PathParam("id") int id, @MultipartFormParam("file") FilePart filePart)
            throws IOException {
        // The uploaded part's name and stream are first wrapped in an attachment writer; the
        // service then stores it on the plan and returns the attachment's fields.
        Map<String, Object> attachmentFields = testPlanService.attachFileToTestPlan(id,
                attachmentService.createAttachmentWriter(filePart.getName(), filePart.getInputStream()));

        return Response.ok(attachmentFields).build();
    }

    @GET
    @Path("{id}/history")
    @Produces(APPLICATION_JSON)
    public Response getHistory(@PathParam("id") int id) {
        return Response.ok(testPlanService.getTestPlanHistory(id)).build();
    }

    @GET
    @Path("{id}/comments")
    @Produces(APPLICATION_JSON)
    public Response getComments(@PathParam("id") int testPlanId) {
        return Response.ok(commentService.getTestPlanComments(testPlanId)).build();
    }

    @POST
    @Path("{id}/comments")
    @Consumes(APPLICATION_JSON)
    @Produces(APPLICATION_JSON)
    public Response create(@PathParam("id") int id, Map<String, Object> commentFields) {
        // Adds the plan id from the path to the comment body so the saved comment belongs to that
        // plan, and answers with Created status and the saved comment.
        commentFields.put("testPlanId", id);
        return Response.created(null).entity(commentService.saveComment(commentFields)).build();
    }

    @PUT
    @Path("{id}/comments/{commentId}")
    @Consumes(APPLICATION_JSON)
    @Produces(APPLICATION_JSON)
    public Response update(@PathParam("id") int id, @PathParam("commentId") int commentId,
            Map<String, Object> commentFields) {
        // Both ids come from the path and overwrite any in the body, so the same save call that
        // creates comments acts here as an update of comment commentId.
        commentFields.put("id", commentId);
        commentFields.put("testPlanId", id);
        return Response.ok(commentService.saveComment(commentFields)).build();
    }

    @DELETE
    @Path("{testPlanId}/comments/{id}")
    @Produces(APPLICATION_JSON)
    public Response delete(@PathParam("testPlanId") int testPlanId, @PathParam("id") int id) {
        // Only the comment id is used for the deletion; the reply is 204 with no body.
        commentService.delete(id);
        return Response.status(Response.Status.NO_CONTENT).build();
    }

    @GET
    @Path("{id}/tracelinks/{linkwith}")
    @Produces(APPLICATION_JSON)
    public Response getIssueTraceLinks(@PathParam("id") Integer testPlanId, @PathParam("linkwith") String linkWith,
            @QueryParam("fields") String fields, @QueryParam("callbackurl") String callbackUrl) {
        // The mapper is built before the branch so that Confluence page links and the other link
        // kinds are filtered by the same fields.
        EntityMapper entityMapper = getEntityMapper(fields);
        // confluencepage is served by its own DAO query; every other value goes through
        // getTraceLinks.
        if ("confluencepage".equals(linkWith)) {
            return Response.ok(entityMapper.mapAll(traceLinksDAO.getConfluencePageLinksForTestPlan(testPlanId))).build();
        }
        TraceLinkEntity[] traceLinks = getTraceLinks(testPlanId, linkWith);
        return Response.ok(entityMapper.mapAll(traceLinks)).build();
    }

    /**
     * Maps the linkwith segment "issue", "weblink" or "testrun" to the DAO query for that link
     * kind, and returns null for any other value.
     */
    private TraceLinkEntity[] getTraceLinks(Integer testPlanId, String linkWith) {
        switch (linkWith) {
        case "issue":
            return traceLinksDAO.getIssueLinksForTestPlan(testPlanId);
        case "weblink":
            return traceLinksDAO.getWebLinksForTestPlan(testPlanId);
        case "testrun":
            return traceLinksDAO.getTestRunLinksForTestPlan(testPlanId);
        }
        return null;
    }

    /**
     * With no fields parameter the mapper is returned unfiltered; otherwise it is narrowed by a
     * FieldMatcher built from the raw fields string.
     */
    private EntityMapper getEntityMapper(String fields) {
        EntityMapper entityMapper = new EntityMapper();
        if (fields == null) {
            return entityMapper;
        }
        return entityMapper.filter(new FieldMatcher(fields));
    }
}
