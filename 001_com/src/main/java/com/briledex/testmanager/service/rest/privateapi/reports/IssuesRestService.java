/*
 * Exposes GET endpoints under /reports/issues. Each one forwards its query parameters unchanged to
 * one injected issue report and returns that report's result as the body of a 200 JSON response.
 * The thirteen report objects arrive once through the constructor and are kept in final fields, so
 * the resource holds no per-request state of its own. Every endpoint takes a tql string; only the
 * root listing adds paging, and only the over-time endpoint adds a period. No handler catches or
 * maps failures, so any exception thrown by a report propagates out of the resource method.
 */
package com.briledex.testmanager.service.rest.privateapi.reports;

import com.zaldaria.tm4j.reports.IssuesReportedByStatusReport;
import com.zaldaria.tm4j.reports.IssuesReportedDuringTestingReport;
import com.zaldaria.tm4j.reports.IssuesReportedOverTimeReport;
import com.zaldaria.tm4j.reports.utils.ReportSettings;
import com.briledex.testmanager.service.reports.IssuesReportedByCoverageReport;
import com.briledex.testmanager.service.reports.IssuesReportedByEnvironmentReport;
import com.briledex.testmanager.service.reports.IssuesReportedByEpicReport;
import com.briledex.testmanager.service.reports.IssuesReportedByPriorityReport;
import com.briledex.testmanager.service.reports.IssuesReportedByProjectReport;
import com.briledex.testmanager.service.reports.IssuesReportedByTestPlanReport;
import com.briledex.testmanager.service.reports.IssuesReportedByTestRunReport;
import com.briledex.testmanager.service.reports.IssuesReportedByTesterReport;
import com.briledex.testmanager.service.reports.IssuesReportedByTypeReport;
import com.briledex.testmanager.service.reports.Top25TestImpactingIssuesReport;

import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The class-level path is prefixed to each method path. For example, getIssuesReportedByEpic
 * answers GET /reports/issues/epic, relative to wherever this resource is mounted.
 */
@Path("/reports/issues")
@Component
public class IssuesRestService {

    private final IssuesReportedByTypeReport issuesReportedByTypeReport;
    private final IssuesReportedByProjectReport issuesReportedByProjectReport;
    private final IssuesReportedByTestPlanReport issuesReportedByTestPlanReport;
    private final IssuesReportedByPriorityReport issuesReportedByPriorityReport;
    private final IssuesReportedByStatusReport issuesReportedByStatusReport;
    private final IssuesReportedByTesterReport issuesReportedByTesterReport;
    private final IssuesReportedDuringTestingReport issuesReportedDuringTestingReport;
    private final IssuesReportedOverTimeReport issuesReportedOverTimeReport;
    private final IssuesReportedByCoverageReport issuesReportedByCoverageReport;
    private final IssuesReportedByEpicReport issuesReportedByEpicReport;
    private final IssuesReportedByEnvironmentReport issuesReportedByEnvironmentReport;
    private final IssuesReportedByTestRunReport issuesReportedByTestRunReport;
    private final Top25TestImpactingIssuesReport top25TestImpactingIssuesReport;

    /**
     * Spring resolves each of the thirteen parameters by type, so every report bean must exist in
     * the context before this resource can be created. The references are stored as given and are
     * not null-checked here.
     */
    @Autowired
    public IssuesRestService(IssuesReportedByTypeReport issuesReportedByTypeReport, IssuesReportedByProjectReport issuesReportedByProjectReport, IssuesReportedByTestPlanReport issuesReportedByTestPlanReport, IssuesReportedByPriorityReport issuesReportedByPriorityReport, IssuesReportedByStatusReport issuesReportedByStatusReport, IssuesReportedByTesterReport issuesReportedByTesterReport, IssuesReportedDuringTestingReport issuesReportedDuringTestingReport, IssuesReportedOverTimeReport issuesReportedOverTimeReport, IssuesReportedByCoverageReport issuesReportedByCoverageReport, IssuesReportedByEpicReport issuesReportedByEpicReport, IssuesReportedByEnvironmentReport issuesReportedByEnvironmentReport, IssuesReportedByTestRunReport issuesReportedByTestRunReport, Top25TestImpactingIssuesReport top25TestImpactingIssuesReport) {
        this.issuesReportedByTypeReport = issuesReportedByTypeReport;
        this.issuesReportedByProjectReport = issuesReportedByProjectReport;
        this.issuesReportedByTestPlanReport = issuesReportedByTestPlanReport;
        this.issuesReportedByPriorityReport = issuesReportedByPriorityReport;
        this.issuesReportedByStatusReport = issuesReportedByStatusReport;
        this.issuesReportedByTesterReport = issuesReportedByTesterReport;
        this.issuesReportedDuringTestingReport = issuesReportedDuringTestingReport;
        this.issuesReportedOverTimeReport = issuesReportedOverTimeReport;
        this.issuesReportedByCoverageReport = issuesReportedByCoverageReport;
        this.issuesReportedByEpicReport = issuesReportedByEpicReport;
        this.issuesReportedByEnvironmentReport = issuesReportedByEnvironmentReport;
        this.issuesReportedByTestRunReport = issuesReportedByTestRunReport;
        this.top25TestImpactingIssuesReport = top25TestImpactingIssuesReport;
    }

    /**
     * When maxResults or startAt is absent from the query string, JAX-RS substitutes 25 and 0. A
     * bare request carrying only tql therefore asks the report for the first 25 rows, and an
     * absent tql reaches the report as null.
     */
    @GET
    @Path("/")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getIssuesReportedDuringTesting(@QueryParam("tql") String tql,
                                                @QueryParam("maxResults") @DefaultValue("25") Integer maxResults,
                                                @QueryParam("startAt") @DefaultValue("0") Integer startAt) {
        return Response.ok(issuesReportedDuringTestingReport.build(tql, maxResults, startAt)).build();
    }

    /**
     * The period value is converted from its string form to ReportSettings.Period by the JAX-RS
     * runtime. If the parameter is missing, null is passed to the report because no default is
     * declared. If conversion fails, JAX-RS answers 404 for a query parameter before this method
     * runs.
     */
    @GET
    @Path("/overtime")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getIssuesReportedOverTime(@QueryParam("tql") String tql,
                                                @QueryParam("period") ReportSettings.Period period) {
        return Response.ok(issuesReportedOverTimeReport.build(tql, period)).build();
    }

    /**
     * The single-tql endpoints from here to the end of the class share one shape. The raw tql
     * string, possibly null, is the report's only input, and whatever object build returns is
     * serialized as the 200 body.
     */
    @GET
    @Path("/type")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getIssuesReportedByType(@QueryParam("tql") String tql) {
        return Response.ok(issuesReportedByTypeReport.build(tql)).build();
    }

    @GET
    @Path("/priority")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getIssuesReportedByPriority(@QueryParam("tql") String tql) {
        return Response.ok(issuesReportedByPriorityReport.build(tql)).build();
    }

    @GET
    @Path("/status")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getIssuesReportedByStatus(@QueryParam("tql") String tql) {
        return Response.ok(issuesReportedByStatusReport.build(tql)).build();
    }

    @GET
    @Path("/tester")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getIssuesReportedByTester(@QueryParam("tql") String tql) {
        return Response.ok(issuesReportedByTesterReport.build(tql)).build();
    }

    @GET
    @Path("/coverage")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getIssuesReportedByCoverage(@QueryParam("tql") String tql) {
        return Response.ok(issuesReportedByCoverageReport.build(tql)).build();
    }

    @GET
    @Path("/epic")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getIssuesReportedByEpic(@QueryParam("tql") String tql) {
        return Response.ok(issuesReportedByEpicReport.build(tql)).build();
    }

    @GET
    @Path("/environment")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getIssuesReportedByEnvironment(@QueryParam("tql") String tql) {
        return Response.ok(issuesReportedByEnvironmentReport.build(tql)).build();
    }

    @GET
    @Path("/project")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getIssuesReportedByProject(@QueryParam("tql") String tql) {
        return Response.ok(issuesReportedByProjectReport.build(tql)).build();
    }

    @GET
    @Path("/testplan")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getIssuesReportedByTestPlan(@QueryParam("tql") String tql) {
        return Response.ok(issuesReportedByTestPlanReport.build(tql)).build();
    }

    @GET
    @Path("/testrun")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getIssuesReportedByTestRun(@QueryParam("tql") String tql) {
        return Response.ok(issuesReportedByTestRunReport.build(tql)).build();
    }

    /**
     * The path /impacting/testing is served by the top-25 report. No limit is passed from here, so
     * the size of the list is set inside that report rather than by a query parameter.
     */
    @GET
    @Path("/impacting/testing")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTopIssuesImpactingTesting(@QueryParam("tql") String tql) {
        return Response.ok(top25TestImpactingIssuesReport.build(tql)).build();
    }
}
