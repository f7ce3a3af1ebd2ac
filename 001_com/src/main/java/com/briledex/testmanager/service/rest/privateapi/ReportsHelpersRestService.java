/*
 * Serves lookup and search endpoints under /reports/helpers, feeding report-building screens with
 * custom fields, option values, labels, web links, test cases, runs, plans, folders, component
 * names, project versions and issue types. Each GET forwards its path and query values to one
 * dedicated helper service and returns that service's result as JSON with status 200. Most
 * endpoints take a free-text term and a single projectKeys string that is passed through unparsed,
 * so splitting and resolving the keys is done by the helpers. Path segments for category, option
 * group and folder type are bound straight to enum types.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.service.reports.helpers.ComponentNamesReportsHelpersService;
import com.briledex.testmanager.service.reports.helpers.CustomFieldsReportsHelpersService;
import com.briledex.testmanager.service.reports.helpers.FoldersReportsHelpersService;
import com.briledex.testmanager.service.reports.helpers.IssueTypesReportsHelpersService;
import com.briledex.testmanager.service.reports.helpers.LabelsReportsHelpersService;
import com.briledex.testmanager.service.reports.helpers.OptionValuesReportsHelpersService;
import com.briledex.testmanager.service.reports.helpers.ProjectVersionsReportsHelpersService;
import com.briledex.testmanager.service.reports.helpers.TestCasesReportsHelpersService;
import com.briledex.testmanager.service.reports.helpers.TestPlansReportsHelpersService;
import com.briledex.testmanager.service.reports.helpers.TestRunsReportsHelpersService;
import com.briledex.testmanager.service.reports.helpers.WebLinksReportsHelpersService;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * All routes are relative to this root. Each route ends in /filter except the custom field listing
 * and /issuetypes.
 */
@Path("/reports/helpers")
public class ReportsHelpersRestService {
    /**
     * Each field holds one helper, set once in the constructor, and each endpoint uses exactly one
     * of them.
     */
    private final CustomFieldsReportsHelpersService customFieldsReportsHelpersService;

    private final OptionValuesReportsHelpersService optionValuesReportsHelpersService;

    private final LabelsReportsHelpersService labelsReportsHelpersService;

    private final WebLinksReportsHelpersService webLinksReportsHelpersService;

    private final TestCasesReportsHelpersService testCasesReportsHelpersService;

    private final TestRunsReportsHelpersService testRunsReportsHelpersService;

    private final TestPlansReportsHelpersService testPlansReportsHelpersService;

    private final FoldersReportsHelpersService foldersReportsHelpersService;

    private final ProjectVersionsReportsHelpersService projectVersionsReportsHelpersService;

    private final ComponentNamesReportsHelpersService componentNamesReportsHelpersService;

    private final IssueTypesReportsHelpersService issueTypesReportsHelpersService;

    public ReportsHelpersRestService(CustomFieldsReportsHelpersService customFieldsReportsHelpersService,
                                     OptionValuesReportsHelpersService optionValuesReportsHelpersService,
                                     LabelsReportsHelpersService labelsReportsHelpersService,
                                     WebLinksReportsHelpersService webLinksReportsHelpersService,
                                     TestCasesReportsHelpersService testCasesReportsHelpersService,
                                     TestRunsReportsHelpersService testRunsReportsHelpersService,
                                     TestPlansReportsHelpersService testPlansReportsHelpersService,
                                     FoldersReportsHelpersService foldersReportsHelpersService,
                                     ProjectVersionsReportsHelpersService projectVersionsReportsHelpersService,
                                     ComponentNamesReportsHelpersService componentNamesReportsHelpersService,
                                     IssueTypesReportsHelpersService issueTypesReportsHelpersService) {

        this.customFieldsReportsHelpersService = customFieldsReportsHelpersService;
        this.optionValuesReportsHelpersService = optionValuesReportsHelpersService;
        this.labelsReportsHelpersService = labelsReportsHelpersService;
        this.webLinksReportsHelpersService = webLinksReportsHelpersService;
        this.testCasesReportsHelpersService = testCasesReportsHelpersService;
        this.testRunsReportsHelpersService = testRunsReportsHelpersService;
        this.testPlansReportsHelpersService = testPlansReportsHelpersService;
        this.foldersReportsHelpersService = foldersReportsHelpersService;
        this.projectVersionsReportsHelpersService = projectVersionsReportsHelpersService;
        this.componentNamesReportsHelpersService = componentNamesReportsHelpersService;
        this.issueTypesReportsHelpersService = issueTypesReportsHelpersService;
    }

    @GET
    @Path("/customfields/getall/{category}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getAllCustomFieldsByCategory(
            @PathParam("category") CustomFieldEntity.CustomFieldCategory category,
            @QueryParam("projectKeys") String projectKeysAsString) {

        // The category segment is converted to the enum by JAX-RS parameter conversion. Text that
        // does not convert gives a 404 before this method runs.
        return Response.ok(customFieldsReportsHelpersService.getAllCustomFieldsByCategory(category, projectKeysAsString)).build();
    }

    @GET
    @Path("/optionvalues/{group}/filter")
    @Produces(MediaType.APPLICATION_JSON)
    public Response optionValuesFilter(
            @PathParam("group") OptionValueEntity.Group group,
            @QueryParam("term") String term,
            @QueryParam("projectKeys") String projectKeysAsString) {

        // The group enum, the search term and the raw projectKeys string go to the option value
        // helper unchanged.
        return Response.ok(optionValuesReportsHelpersService.filter(group, term, projectKeysAsString)).build();
    }

    @GET
    @Path("/labels/filter")
    @Produces(MediaType.APPLICATION_JSON)
    public Response labelsFilter(@QueryParam("term") String term, @QueryParam("projectKeys") String projectKeysAsString) {

        // Both parameters may be null when omitted from the query. Handling of null is left to the
        // label helper.
        return Response.ok(labelsReportsHelpersService.filter(term, projectKeysAsString)).build();
    }

    @GET
    @Path("/weblinks/filter")
    @Produces(MediaType.APPLICATION_JSON)
    public Response webLinksFilter(@QueryParam("term") String term) {

        // Web links are filtered by term alone. No project scope is passed.
        return Response.ok(webLinksReportsHelpersService.filter(term)).build();
    }

    @GET
    @Path("/testcases/filter")
    @Produces(MediaType.APPLICATION_JSON)
    public Response testCasesFilter(@QueryParam("term") String term, @QueryParam("projectKeys") String projectKeysAsString) {

        // The same term and projectKeys pair used by labels is passed on for test cases.
        return Response.ok(testCasesReportsHelpersService.filter(term, projectKeysAsString)).build();
    }

    @GET
    @Path("/testruns/filter")
    @Produces(MediaType.APPLICATION_JSON)
    public Response testRunsFilter(@QueryParam("term") String term, @QueryParam("projectKeys") String projectKeysAsString) {

        return Response.ok(testRunsReportsHelpersService.filter(term, projectKeysAsString)).build();
    }

    @GET
    @Path("/testplans/filter")
    @Produces(MediaType.APPLICATION_JSON)
    public Response testPlansFilter(@QueryParam("term") String term, @QueryParam("projectKeys") String projectKeysAsString) {

        // This follows the same term and projectKeys pattern, but for test plans.
        return Response.ok(testPlansReportsHelpersService.filter(term, projectKeysAsString)).build();
    }

    @GET
    @Path("/folders/{type}/filter")
    @Produces(MediaType.APPLICATION_JSON)
    public Response foldersFilter(@PathParam("type") FolderEntity.FolderType type, @QueryParam("term") String term, @QueryParam("projectIds") String projectIdsAsString) {

        // Folders are the one lookup here scoped by a projectIds string instead of projectKeys.
        // The folder type is bound from the path like the other enum segments.
        return Response.ok(foldersReportsHelpersService.filter(type, term, projectIdsAsString)).build();
    }

    @GET
    @Path("/componentnames/filter")
    @Produces(MediaType.APPLICATION_JSON)
    public Response componentNamesFilter(@QueryParam("term") String term, @QueryParam("projectKeys") String projectKeysAsString) {

        // Component names are filtered by term within the given project keys.
        return Response.ok(componentNamesReportsHelpersService.filter(term, projectKeysAsString)).build();
    }

    @GET
    @Path("/projectversions/filter")
    @Produces(MediaType.APPLICATION_JSON)
    public Response projectVersionsFilter(@QueryParam("term") String term, @QueryParam("projectKeys") String projectKeysAsString) {

        // This calls filterGroupingVersionsByName rather than a plain filter, so how versions are
        // grouped is decided by that helper method.
        return Response.ok(projectVersionsReportsHelpersService.filterGroupingVersionsByName(term, projectKeysAsString)).build();
    }

    @GET
    @Path("/issuetypes")
    @Produces(MediaType.APPLICATION_JSON)
    public Response issueTypes(@QueryParam("projectKeys") String projectKeysAsString) {

        // This endpoint takes no search term and asks for every issue type across the given
        // project keys.
        return Response.ok(issueTypesReportsHelpersService.getAll(projectKeysAsString)).build();
    }
}
