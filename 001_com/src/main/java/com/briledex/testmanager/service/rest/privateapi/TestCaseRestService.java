/*
 * Maps the "/testcase" REST paths onto several injected services. These cover test case reads and
 * writes, versions, bulk create, update, import, archive and unarchive, attachments, history,
 * comments, call-to-test parents and trace links. Most handlers take ids, keys and field filters
 * from the path or query, hand them to one collaborator, and wrap the returned value as JSON. No
 * state is kept beyond the final injected services. Creates answer 201, and write calls whose
 * validation result reports an error answer 400.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.PaginatedResultsDTO;
import com.zaldaria.tm4j.core.testcase.TestCaseFacade;
import com.zaldaria.tm4j.legacy.testcase.TestCaseFacadeLegacy;
import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.plugins.rest.common.multipart.MultipartFormParam;
import com.briledex.testmanager.dao.TraceLinksDAO;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;
import com.briledex.testmanager.service.CommentService;
import com.briledex.testmanager.service.ConfluencePageLinkService;
import com.briledex.testmanager.service.TestCaseCallToTestsService;
import com.briledex.testmanager.service.TestCaseService;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.service.attachment.AttachmentWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * REST resource for test cases under "/testcase". It mixes the legacy service model (com.briledex
 * ServiceResult with hasError) and the facade model (tm4j ServiceResult with isValid). The two
 * need different error checks.
 */
@Path("/testcase")
public class TestCaseRestService {

	private final TestCaseService testCaseService;
	private final ConfluencePageLinkService confluencePageLinkService;
	private final AttachmentService attachmentService;
	private final CommentService commentService;
	private final TestCaseCallToTestsService testCaseCallToTestsService;
	private final TraceLinksDAO traceLinksDAO;
	private final TestCaseFacadeLegacy testCaseFacadeLegacy;
	private final TestCaseFacade testCaseFacade;

	@Inject
	public TestCaseRestService(TestCaseService testCaseService, AttachmentService attachmentService,
			ConfluencePageLinkService confluencePageLinkService, CommentService commentService,
			TestCaseCallToTestsService testCaseCallToTestsService, TraceLinksDAO traceLinksDAO, TestCaseFacadeLegacy testCaseFacadeLegacy, TestCaseFacade testCaseFacade) {
		this.testCaseService = testCaseService;
		this.attachmentService = attachmentService;
		this.confluencePageLinkService = confluencePageLinkService;
		this.commentService = commentService;
		this.testCaseCallToTestsService = testCaseCallToTestsService;
		this.traceLinksDAO = traceLinksDAO;
		this.testCaseFacadeLegacy = testCaseFacadeLegacy;
		this.testCaseFacade = testCaseFacade;
	}

	/**
	 * Builds the mapper used for trace link output. With no fields query parameter, the plain
	 * EntityMapper is returned as is. Otherwise the mapper is narrowed with a FieldMatcher built
	 * from the raw fields string.
	 */
	private static EntityMapper getEntityMapper(String fields) {
		EntityMapper entityMapper = new EntityMapper();
		if (fields == null) {
			return entityMapper;
		}
		return entityMapper.filter(new FieldMatcher(fields));
	}

	@GET
	@Path("/search")
	@Produces(MediaType.APPLICATION_JSON)
	public Response searchTestCases(@QueryParam("query") String tql, @QueryParam("fields") String fields,
									@QueryParam("maxResults") @DefaultValue("20") Long maxResults,
									@QueryParam("startAt") @DefaultValue("0") Long startAt,
									@QueryParam("archived") @DefaultValue("false") Boolean archived) {

		// Absent query parameters fall back to maxResults 20, startAt 0 and archived false. The
		// facade takes startAt before maxResults, the reverse of this method's parameter order.
		// The query string has no default and is forwarded as received, null included.
		ServiceResult<PaginatedResultsDTO<Map<String, Object>>> serviceResult = testCaseFacadeLegacy.searchTestCasesByTQL(tql, startAt, maxResults, fields, archived);

		if (!serviceResult.isValid()) {
			return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
		}
		return Response.ok(serviceResult.getResult()).build();
	}

	@GET
	@Path("{id}")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getTestCase(@PathParam("id") String idOrKey, @QueryParam("fields") String fields) {
		// idOrKey is a String, so this one path accepts either a numeric id or a key, and the
		// service receives it unparsed.
		return Response.ok(testCaseService.getTestCase(idOrKey, fields)).build();
	}

	@GET
	@Path("{id}/testresults")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getTestResults(@PathParam("id") int id, @QueryParam("fields") String fields,
			@QueryParam("offset") Integer offset, @QueryParam("limit") Integer limit) {
		// offset and limit are Integers without defaults, so each is null when omitted and reaches
		// the service as null.
		return Response.ok(testCaseService.getTestResults(id, fields, offset, limit)).build();
	}

	@GET
	@Path("{id}/issuelinks")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getIssueLinks(@PathParam("id") int id, @QueryParam("fields") String fields) {
		return Response.ok(testCaseService.getIssueLinks(id, fields)).build();
	}

	@GET
	@Path("{id}/confluencepagelinks")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getConfluencePageLinks(@PathParam("id") int id, @QueryParam("callbackurl") String callbackUrl) {
		// callbackurl is only forwarded to the page link service; this class does not read it.
		return Response.ok(confluencePageLinkService.getPageLinks(id, callbackUrl)).build();
	}

	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response createTestCase(Map<String, Object> testCaseFields) {

		com.briledex.testmanager.service.model.ServiceResult serviceResult = testCaseService.createTestCase(testCaseFields);
		// On error, the validation result becomes the 400 body. On success, the status is switched
		// from 200 to 201, and the result stays as the body.
		if (serviceResult.getValidationResult().hasError()) {
			return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
		}
		return Response.ok(serviceResult.getResult()).status(Response.Status.CREATED).build();
	}

	@POST
	@Path("{id}/newversion")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response createNewVersion(@PathParam("id") int id) {
		// Answers 201 with createNewVersion's return value as the body, without any validation
		// check in this method.
		return Response.ok(testCaseService.createNewVersion(id)).status(Response.Status.CREATED).build();
	}

	@PUT
	@Path("{id}")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response update(Map<String, Object> testCaseFields, @PathParam("id") String id) {
		com.briledex.testmanager.service.model.ServiceResult serviceResult = testCaseService.updateTestCase(testCaseFields);
		if (serviceResult.getValidationResult().hasError()) {
			return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
		}
		// Success answers an empty 200; the updated fields are not echoed back.
		return Response.ok().build();
	}

	@POST
	@Path("/bulk/get")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getTestCasesInBulk(List<String> idsOrKeys, @QueryParam("fields") String fields, @QueryParam("callbackUrl") String callbackUrl,
			@QueryParam("fullFolderPath") boolean fullFolderPath) {
		// fullFolderPath is a primitive boolean, so an absent query parameter becomes false. The
		// ids or keys arrive as the POST body, and the service takes fields, fullFolderPath and
		// callbackUrl in that order.
		return Response.ok(testCaseService.getTestCases(idsOrKeys, fields, fullFolderPath, callbackUrl)).build();
	}

	@GET
	@Path("{key}/allVersions")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getAllVersions(@PathParam("key") String key, @QueryParam("fields") String fields) {
		return Response.ok(testCaseService.getAllTestCaseVersions(key, fields)).build();
	}

	@POST
	@Path("/bulk")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response createTestCasesInBulk(List<Map<String, Object>> testCasesFields) {

		// The whole list goes to createTestCases in one call. A single hasError answer decides
		// between a 400 with the validation result and a 201 with the created list.
		com.briledex.testmanager.service.model.ServiceResult<List<Map<String, Object>>> serviceResult = testCaseService.createTestCases(testCasesFields);

		if (serviceResult.getValidationResult().hasError()) {
			return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
		}
		return Response.ok(serviceResult.getResult()).status(Response.Status.CREATED).build();
	}

	@POST
	@Path("/bulk/import")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response createTestCasesFromOtherProjects(List<Map<String, Object>> testCasesFields) {

		com.briledex.testmanager.service.model.ServiceResult serviceResult = testCaseService.createTestCasesFromBulkImport(testCasesFields);

		// Unlike the other write calls here, the 400 body for this bulk import is the service's
		// result, not its validation result.
		if (serviceResult.getValidationResult().hasError()) {
			return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getResult()).build();
		}
		return Response.ok(serviceResult.getResult()).status(Response.Status.CREATED).build();
	}

	@PUT
	@Path("/bulk")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response updateInBulk(List<Map<String, Object>> testCasesFields) {
		// Same outcome as the single update: a 400 with the validation result on error, otherwise
		// an empty 200.
		com.briledex.testmanager.service.model.ServiceResult serviceResult = testCaseService.updateTestCases(testCasesFields);
		if (serviceResult.getValidationResult().hasError()) {
			return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
		}
		return Response.ok().build();
	}

	@POST
	@Path("/bulk/archive")
	public Response archiveInBulk(List<Integer> ids) {
		// Archiving goes through testCaseService.deleteTestCases. Its outcome is not read, so the
		// response is an empty 200 whenever the call does not throw.
		testCaseService.deleteTestCases(ids);
		return Response.ok().build();
	}

	@POST
	@Path("/bulk/unarchive")
	public Response unarchiveInBulk(List<Integer> testCaseIds) {

		// Unarchiving uses the facade's ServiceResult, which is checked with isValid. The Long
		// result becomes the 200 body.
		ServiceResult<Long> serviceResult = testCaseFacade.unarchiveInBulk(testCaseIds);

		if (!serviceResult.isValid()) {
			return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
		}

		return Response.ok(serviceResult.getResult()).build();
	}

    @POST
    @Path("{id}/attachment")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response attachFile(@PathParam("id") String idOrKey, @MultipartFormParam("file") FilePart filePart)
    		throws IOException {
		// Same flow as the step upload, except the target is named by id or key and the writer
		// goes to the test case service, again with null as the third argument.
		AttachmentWriter attachmentWriter = attachmentService
				.createAttachmentWriter(filePart.getName(), filePart.getInputStream());
		Map<String, Object> attachmentFields = testCaseService.attachFileToTestCase(idOrKey, attachmentWriter, null);
        return Response.ok(attachmentFields).build();
    }

    @GET
    @Path("{id}/history")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getHistory(@PathParam("id") int id) {
		return Response.ok(testCaseService.getTestCaseHistory(id)).build();
	}

	@GET
	@Path("{id}/comments")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getComments(@PathParam("id") int testCaseId) {
		return Response.ok(commentService.getTestCaseComments(testCaseId)).build();
	}

	@POST
	@Path("{id}/comments")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response create(@PathParam("id") int id, Map<String, Object> commentFields) {
		// The path id is written into the body map as testCaseId, overriding any value the client
		// sent. created(null) yields 201 with no Location header, and the saved comment becomes
		// the body.
		commentFields.put("testCaseId", id);
		return Response.created(null).entity(commentService.saveComment(commentFields)).build();
	}

	@PUT
	@Path("{id}/comments/{commentId}")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response update(@PathParam("id") int id, @PathParam("commentId") int commentId, Map<String, Object> commentFields) {
		// Both the comment id and the test case id come from the path and overwrite body values in
		// place. They are set before the same saveComment used for creation runs.
		commentFields.put("id", commentId);
		commentFields.put("testCaseId", id);
		return Response.ok(commentService.saveComment(commentFields)).build();
	}

	@DELETE
	@Path("{testCaseId}/comments/{id}")
	@Produces(MediaType.APPLICATION_JSON)
	public Response delete(@PathParam("testCaseId") int testCaseId, @PathParam("id") int id) {

		// Only the comment id is passed to delete, and the response is 204 with no body.
		commentService.delete(id);
		return Response.status(Response.Status.NO_CONTENT).build();
	}

	@GET
	@Path("{id}/callToTestsParents")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getCallToTestsParents(@PathParam("id") int testCaseId) {
		return Response.ok(testCaseCallToTestsService.getAllParentTestCaseIds(testCaseId)).build();
	}

	@GET
	@Path("{id}/tracelinks/{linkwith}")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getIssueTraceLinks(@PathParam("id") Integer testCaseId, @PathParam("linkwith") String linkWith,
			@QueryParam("fields") String fields, @QueryParam("callbackurl") String callbackUrl) {

		// The mapper is built first because both branches map their entities through it.
		// "confluencepage" is checked before the switch and uses its own DAO call. Every other
		// linkWith value goes to getTraceLinks.
		EntityMapper entityMapper = getEntityMapper(fields);
		if ("confluencepage".equals(linkWith)) {
			return Response.ok(entityMapper.mapAll(traceLinksDAO.getConfluencePageLinksForTestCase(testCaseId))).build();
		}

		TraceLinkEntity[] traceLinks = getTraceLinks(testCaseId, linkWith);
		return Response.ok(entityMapper.mapAll(traceLinks)).build();
	}

	@GET
	@Path("{id}/tracelinks/issue/{systemKey}")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getIssueTraceLinksByType(@PathParam("id") Integer testCaseId, @PathParam("systemKey") TraceLinkTypeEntity.SystemKey systemKey,
			@QueryParam("fields") String fields) {
		// JAX-RS converts the path segment into the SystemKey enum before this method runs, so a
		// name that is not a constant never reaches the DAO.
		TraceLinkEntity[] traceLinks = traceLinksDAO.getIssueTraceLinksForTestCaseAndType(testCaseId, systemKey);
		EntityMapper entityMapper = getEntityMapper(fields);
		return Response.ok(entityMapper.mapAll(traceLinks)).build();
	}

	private TraceLinkEntity[] getTraceLinks(Integer testCaseId, String linkWith) {
		// Matches linkWith exactly and case-sensitively: "issue" selects issue links and "weblink"
		// selects web links. Any other value returns null, which the caller passes to mapAll.
		switch (linkWith) {
			case "issue":
				return traceLinksDAO.getIssueLinksForTestCase(testCaseId);
			case "weblink":
				return traceLinksDAO.getWebLinksForTestCase(testCaseId);
			default:
				return null;
		}
	}

}
