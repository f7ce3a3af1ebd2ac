/*
 * Exposes project-scoped REST endpoints under /project/: reads of projects, folder trees, test
 * cases, plans, runs, status and priority lists, custom fields, permissions, filters and roles,
 * plus a project update, a file upload and a test case export. Almost every method hands its path
 * and query values to one injected service and wraps whatever comes back in a 200 JSON response.
 * The only explicit authorization call in the class is the admin check that runs before the
 * project update. The export method is the one multi-step flow. It checks the selection size
 * against a threshold, builds a file, maps an empty zip to 204 and validation errors to 400, then
 * stores the file as a temporary attachment and returns its id. The injected collaborators are
 * held in final fields, and no method keeps request state between calls.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.authorization.AuthorizationFacade;
import com.zaldaria.tm4j.authorization.performer.service.ProjectPermissionAccessService;
import com.zaldaria.tm4j.automation.exception.EmptyZipFileException;
import com.zaldaria.tm4j.core.thresholdconfig.ThresholdConfigFacade;
import com.zaldaria.tm4j.orchestrator.project.ProjectOrchestrator;
import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.plugins.rest.common.multipart.MultipartFormParam;
import com.google.common.collect.ImmutableMap;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.service.FilterService;
import com.briledex.testmanager.service.FolderService;
import com.briledex.testmanager.service.LabelService;
import com.briledex.testmanager.service.LegacyCustomFieldService;
import com.briledex.testmanager.service.OptionValueService;
import com.briledex.testmanager.service.PermissionService;
import com.briledex.testmanager.service.ProjectService;
import com.briledex.testmanager.service.TestCaseService;
import com.briledex.testmanager.service.TestPlanService;
import com.briledex.testmanager.service.TestRunService;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.service.model.FolderDTO;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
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

import org.apache.commons.io.FileUtils;

@Path("/project/")
public class ProjectRestService {

    private final FolderService folderService;

    private final TestCaseService testCaseService;

    private final TestPlanService testPlanService;

    private final TestRunService testRunService;

    private final OptionValueService optionValueService;

    private final LabelService labelService;

    private final AttachmentService attachmentService;

    private final LegacyCustomFieldService legacyCustomFieldService;

    private final ProjectService projectService;

    private final PermissionService permissionService;

    private final ProjectPermissionAccessService projectPermissionAccessService;

    private final FilterService filterService;

    private final ThresholdConfigFacade thresholdConfigFacade;

    private final AuthorizationFacade authorizationFacade;

    private final ProjectOrchestrator projectOrchestrator;

    /**
     * Every collaborator is supplied through this constructor and stored once. A new endpoint that
     * needs another service must add it here and to the field list.
     */
    @Inject
    public ProjectRestService(FolderService folderService, TestCaseService testCaseService,
                              TestPlanService testPlanService, TestRunService testRunService,
                              OptionValueService optionValueService, LabelService labelService,
                              AttachmentService attachmentService, LegacyCustomFieldService legacyCustomFieldService,
                              ProjectService projectService, PermissionService permissionService,
                              ProjectPermissionAccessService projectPermissionAccessService, FilterService filterService,
                              ThresholdConfigFacade thresholdConfigFacade, AuthorizationFacade authorizationFacade,
                              ProjectOrchestrator projectOrchestrator) {
        this.folderService = folderService;
        this.testCaseService = testCaseService;
        this.testPlanService = testPlanService;
        this.testRunService = testRunService;
        this.optionValueService = optionValueService;
        this.labelService = labelService;
        this.attachmentService = attachmentService;
        this.legacyCustomFieldService = legacyCustomFieldService;
        this.projectService = projectService;
        this.permissionService = permissionService;
        this.projectPermissionAccessService = projectPermissionAccessService;
        this.filterService = filterService;
        this.thresholdConfigFacade = thresholdConfigFacade;
        this.authorizationFacade = authorizationFacade;
        this.projectOrchestrator = projectOrchestrator;
    }

    @GET
    @Path("/all")
    @Produces({MediaType.APPLICATION_JSON})
    public Response allProjects() {
        // Lists every project the service returns, without the active-only filtering done at the
        // bare /project/ path.
        return Response.ok(projectService.allProjects()).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/")
    public Response getProject(@PathParam("projectId") int projectId) {
        // The id is bound from the path as an int, so a non-numeric segment fails parameter
        // conversion before this method runs.
        return Response.ok(projectService.getProject(projectId)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    public Response getActiveProjects() {
        return Response.ok(projectService.getActiveProjects()).build();
    }

    @PUT
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/")
    public Response updateProject(@PathParam("projectId") int projectId, Map<String, Object> fields) {
        // This check runs before the orchestrator call and its return value is not read. The
        // update can therefore be stopped only if this call throws. Moving it after the next line
        // would let unauthorized changes through.
        authorizationFacade.performForProjectAdminByLoggedInUser(projectId);
        // The whole JSON body arrives as a string-keyed map and is passed unchanged, so field
        // validation happens inside the orchestrator rather than here.
        projectOrchestrator.createOrUpdateProjectFromPrivateApi(projectId, fields);
        // Success carries an empty 200 body, not the updated project.
        return Response.ok().build();
    }

    @GET
    @Path("{projectId}/foldertree/testplan")
    @Produces({MediaType.APPLICATION_JSON})
    public Response getTestPlanFolderTree(@PathParam("projectId") int projectId) {
        // The test plan tree is requested with the TEST_SET folder type. The path segment
        // "testplan" and the enum constant name are not the same word.
        FolderDTO folderTree = folderService.getFolderTreeAccumulated(projectId, FolderEntity.FolderType.TEST_SET);

        return Response.ok(folderTree).build();
    }

    @GET
    @Path("{projectId}/foldertree/testcase")
    @Produces({MediaType.APPLICATION_JSON})
    public Response getTestCaseFolderTree(@PathParam("projectId") int projectId) {
        FolderDTO folderTree = folderService.getFolderTreeAccumulated(projectId, FolderEntity.FolderType.TEST_CASE);
        return Response.ok(folderTree).build();
    }

    @GET
    @Path("{projectId}/foldertree/testrun")
    @Produces({MediaType.APPLICATION_JSON})
    public Response getTestRunFolderTree(@PathParam("projectId") int projectId) {
        FolderDTO folderTree = folderService.getFolderTreeAccumulated(projectId, FolderEntity.FolderType.TEST_RUN);
        return Response.ok(folderTree).build();
    }

    @GET
    @Path("{projectId}/foldertree/savedreport")
    @Produces({MediaType.APPLICATION_JSON})
    public Response getReportFolderTree(@PathParam("projectId") int projectId) {
        FolderDTO folderTree = folderService.getFolderTreeAccumulated(projectId, FolderEntity.FolderType.SAVED_REPORT);
        return Response.ok(folderTree).build();
    }

    @GET
    @Path("{projectId}/testcases")
    @Produces({MediaType.APPLICATION_JSON})
    public Response getTestCases(@PathParam("projectId") int projectId, @QueryParam("fields") String fields,
                                 @QueryParam("query") String query, @QueryParam("folderId") Integer folderId,
                                 @QueryParam("offset") Integer offset, @QueryParam("limit") Integer limit,
                                 @QueryParam("callbackUrl") String callbackUrl,
                                 @QueryParam("archived") @DefaultValue("false") Boolean archived) {

        // This GET variant passes null for the excluded-ids argument and forwards the archived
        // flag. The flag defaults to false when the query omits it.
        return Response.ok(testCaseService.getAllTestCases(projectId, fields, query,
                folderId, offset, limit, callbackUrl, null, archived)).build();
    }

    /**
     * This POST method shares its path with the GET above and is told apart only by HTTP method.
     * It reads the same options from a JSON body of strings, which lets a client send excludedIds,
     * something the GET form cannot do.
     */
    @POST
    @Path("{projectId}/testcases")
    @Consumes({MediaType.APPLICATION_JSON})
    @Produces({MediaType.APPLICATION_JSON})
    public Response getTestCases(@PathParam("projectId") int projectId, Map<String, String> params) {
        // Numeric options come in as strings and are parsed here. A missing key becomes null,
        // while a present but non-numeric value throws NumberFormatException. For example,
        // {"folderId":"12","limit":"50"} gives folderId 12, offset null and limit 50.
        Integer folderId = (params.get("folderId") != null) ? Integer.parseInt(params.get("folderId")) : null;
        Integer offset = (params.get("offset") != null) ? Integer.parseInt(params.get("offset")) : null;
        Integer limit = (params.get("limit") != null) ? Integer.parseInt(params.get("limit")) : null;
        // Archived test cases are always excluded on this path, since false is hard-coded.
        return Response.ok(testCaseService.getAllTestCases(projectId,
                params.get("fields"), params.get("query"), folderId, offset, limit, params.get("callbackUrl"),
                params.get("excludedIds"), false)).build();
    }

    @GET
    @Path("{projectId}/testplans")
    @Produces({MediaType.APPLICATION_JSON})
    public Response getTestPlans(@PathParam("projectId") int projectId, @QueryParam("fields") String fields) {
        List<Map<String, Object>> allTestPlans = testPlanService.getAllTestPlans(projectId, fields);

        return Response.ok(allTestPlans).build();
    }

    @GET
    @Path("{projectId}/testruns")
    @Produces({MediaType.APPLICATION_JSON})
    public Response getTestRuns(
            @PathParam("projectId") int projectId,
            @QueryParam("fields") String fields,
            @QueryParam("folderId") Integer folderId) {

        // The second argument is always null here; only the project, the folder and the requested
        // fields narrow the run list.
        return Response.ok(testRunService.getAllTestRuns(projectId, null, folderId, fields)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/testrunstatus")
    public Response getAllTestRunStatus(@PathParam("projectId") int projectId) {
        // Each option-value lookup in this class passes false as its second argument.
        return Response.ok(optionValueService.getAllTestRunStatus(projectId, false)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/testresultstatus/notexecuted")
    public Response getNotExecutedTestResultStatus(@PathParam("projectId") int projectId) {
        return Response.ok(optionValueService.getNotExecutedTestResultStatus(projectId)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/testresultstatus")
    public Response getAllTestResultStatus(@PathParam("projectId") int projectId) {
        return Response.ok(optionValueService.getAllTestResultStatus(projectId, false)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/testcasestatus")
    public Response getAllTestCaseStatus(@PathParam("projectId") int projectId) {
        return Response.ok(optionValueService.getAllTestCaseStatus(projectId, false)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/testplanstatus")
    public Response getAllTestPlanStatus(@PathParam("projectId") int projectId) {
        return Response.ok(optionValueService.getAllTestPlanStatus(projectId, false)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/testcasepriority")
    public Response getAllTestCasePriorities(@PathParam("projectId") int projectId) {
        return Response.ok(optionValueService.getAllTestCasePrioritiesByProject(projectId, false)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/testcasecategory")
    public Response getAllTestCaseCategories() {
        // The categories lookup takes no project argument, so the {projectId} segment only routes
        // the request and every project gets the same list.
        return Response.ok(optionValueService.getAllTestCaseCategories()).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/environments")
    public Response getAllEnvironments(@PathParam("projectId") int projectId) {
        return Response.ok(optionValueService.getAllEnvironments(projectId, false)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/iterations")
    public Response getAllIterations(@PathParam("projectId") int projectId) {
        return Response.ok(optionValueService.getAllIterations(projectId, false)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/labels")
    public Response getAllLabels(@PathParam("projectId") int projectId, @QueryParam("nameLike") String nameLike) {
        // nameLike comes straight from the query and may be null when absent. How a null is
        // treated is left to the label service.
        return Response.ok(labelService.getLabelsByName(projectId, nameLike)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/customfields/testcase")
    public Response getAllTestCaseCustomFields(@PathParam("projectId") int projectId) {
        // The six custom field endpoints differ only in the category constant they pass. Adding a
        // category means adding another method of the same shape.
        return Response.ok(legacyCustomFieldService.getCustomFields(CustomFieldEntity.CustomFieldCategory.TEST_CASE,
                projectId)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/customfields/teststep")
    public Response getAllTestStepCustomFields(@PathParam("projectId") int projectId) {
        return Response.ok(legacyCustomFieldService.getCustomFields(CustomFieldEntity.CustomFieldCategory.TEST_STEP,
                projectId)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/customfields/testexecution")
    public Response getAllTestExecutionCustomFields(@PathParam("projectId") int projectId) {
        return Response.ok(legacyCustomFieldService.getCustomFields(
                CustomFieldEntity.CustomFieldCategory.TEST_EXECUTION, projectId)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/customfields/testplan")
    public Response getAllTestPlanCustomFields(@PathParam("projectId") int projectId) {
        return Response.ok(legacyCustomFieldService.getCustomFields(CustomFieldEntity.CustomFieldCategory.TEST_PLAN,
                projectId)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/customfields/testrun")
    public Response getAllTestRunCustomFields(@PathParam("projectId") int projectId) {
        return Response.ok(legacyCustomFieldService.getCustomFields(CustomFieldEntity.CustomFieldCategory.TEST_RUN,
                projectId)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/customfields/folder")
    public Response getAllFolderCustomFields(@PathParam("projectId") int projectId) {
        return Response.ok(legacyCustomFieldService.getCustomFields(CustomFieldEntity.CustomFieldCategory.FOLDER,
                projectId)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/permissions")
    public Response getAllPermissions(@PathParam("projectId") int projectId) {
        return Response.ok(permissionService.getAllPermissions(projectId)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/userpermissions")
    public Response getPermissionsAssignedToUser(@PathParam("projectId") int jiraProjectId) {
        // The path segment is still named projectId, but the value is bound to a parameter treated
        // as a Jira project id for the permission access service.
        return Response.ok(projectPermissionAccessService.getPermissionsAssignedToUser(jiraProjectId)).build();
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/filter")
    public Response getAllFilters(@PathParam("projectId") int projectId, @QueryParam("fields") String fields) {
        // Results are scoped to the current user by the filter service, not by anything in this
        // method.
        return Response.ok(filterService.getFiltersForCurrentUser(projectId, fields)).build();
    }

    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/attachment")
    public Response attachFile(@PathParam("projectId") int projectId, @MultipartFormParam("file") FilePart filePart) throws IOException {
        // The stream is taken from the multipart part named "file", and the part's getName()
        // becomes the attachment name.
        InputStream inputStream = filePart.getInputStream();

        // The writer is given a name and a stream, and persist(projectId) ties the stored
        // attachment to the project. The export path below calls persistTemporary instead.
        AttachmentEntity attachment = attachmentService.createAttachmentWriter(filePart.getName(), inputStream)
                .persist(projectId);

        // A fresh EntityMapper turns the stored entity into the response fields on each call.
        return Response.ok(new EntityMapper().mapFields(attachment)).build();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{projectId}/export")
    public Response exportSelectedTestCases(@PathParam("projectId") int projectId, Integer[] testCasesIds, @QueryParam("format") String format,
                                            @QueryParam("timezoneOffset") Integer timezoneOffset) {

        // The size check runs before any file is built, so an oversized selection returns 400
        // without doing export work. A null request body would fail when the array length is read.
        ServiceResult<Boolean> thresholdResult = getThresholdResultForTestCaseExport(testCasesIds);
        if (!thresholdResult.isValid()) {
            return Response.status(Response.Status.BAD_REQUEST).entity(thresholdResult.getValidationResult()).build();
        }

        // Two ServiceResult types are in play. The imported one carries the threshold result, and
        // this fully qualified one carries the exported file.
        com.briledex.testmanager.service.model.ServiceResult<File> serviceResult;
        try {
            serviceResult = projectService.createFileFromTestCases(projectId, testCasesIds, format, timezoneOffset);
        } catch (EmptyZipFileException e) {
            // An empty archive is reported as 204 No Content, and no attachment is created.
            return Response.noContent().build();
        }

        // Validation errors from file creation return 400 with the validation result as the body,
        // the same shape as the threshold failure above.
        if (serviceResult.getValidationResult().hasError()) {
            return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
        }

        AttachmentEntity attachmentEntity;
        try {
            File zipToExport = serviceResult.getResult();
            // The file is reopened from disk and stored as a temporary attachment. If the file
            // cannot be opened or read, the IOException is rethrown unchecked and surfaces as a
            // server error, not a 400.
            attachmentEntity = attachmentService.createAttachmentWriter(zipToExport.getName(),
                    FileUtils.openInputStream(zipToExport)).persistTemporary();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // The body is a single-key map, for example {"id": 42}, where 42 is the id of the stored
        // attachment.
        return Response.ok(ImmutableMap.of("id", attachmentEntity.getID())).build();
    }

    private ServiceResult<Boolean> getThresholdResultForTestCaseExport(Integer[] testCasesIds) {
        // The threshold is checked against the count of selected ids only, widened to long.
        // Passing 250 ids sends 250L.
        return thresholdConfigFacade.isTestCaseExportAboveThreshold((long) testCasesIds.length);
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("{projectId}/roles")
    public Response getRoles(@PathParam("projectId") int projectId) {
        // Roles are read through the project service, with no authorization call in this method.
        return Response.ok(projectService.getRoles(projectId)).build();
    }
}
