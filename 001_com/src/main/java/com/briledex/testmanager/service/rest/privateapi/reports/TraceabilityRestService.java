/*
 * Serves JSON GET endpoints that pick a tree or matrix builder on the injected traceability report
 * from a ModeView query parameter, passing the TQL and JQL strings on unchanged. Each endpoint
 * that takes a mode falls back to buildFullTree when the mode is absent or not handled by its
 * switch. The matrix endpoint also fetches a list-processing function from the same report and
 * hands it back to the chosen builder. The custom tree endpoint skips modes and passes paging
 * values to the second report. The class holds only the two report collaborators set in the
 * constructor and keeps no per-request state.
 */
package com.briledex.testmanager.service.rest.privateapi.reports;

import com.zaldaria.tm4j.reports.TraceabilityTreeReport;
import com.zaldaria.tm4j.reports.dto.TraceabilityCoverageReportDTO;
import com.briledex.testmanager.service.reports.TraceabilityCustomTreeReport;
import com.briledex.testmanager.service.reports.utils.TraceabilityMatrixTQLWrapper;

import java.util.List;
import java.util.function.BiFunction;

import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/reports/traceability")
public class TraceabilityRestService {

    private final TraceabilityTreeReport traceabilityTreeReport;

    private final TraceabilityCustomTreeReport traceabilityCustomTreeReport;

    public TraceabilityRestService(TraceabilityTreeReport traceabilityTreeReport, TraceabilityCustomTreeReport traceabilityCustomTreeReport) {
        this.traceabilityTreeReport = traceabilityTreeReport;
        this.traceabilityCustomTreeReport = traceabilityCustomTreeReport;
    }

    @GET
    @Path("/tree")
    @Produces({MediaType.APPLICATION_JSON})
    public Response getTraceabilityTree(@QueryParam("traceabilityTreeOption") ModeView traceabilityTreeOption,
                                        @QueryParam("tql") String tql,
                                        @QueryParam("jql") String jql) {

        // An absent mode query parameter arrives as null, and switching on a null enum throws
        // NullPointerException, so the null check must stay ahead of the switch.
        if (null != traceabilityTreeOption) {
            // All four ModeView values are handled here, so each non-null mode returns from inside
            // the switch.
            switch (traceabilityTreeOption) {
                case EPIC_COVERAGE_TEST_CASES:
                    return Response.ok(traceabilityTreeReport.buildFullTree(tql, jql)).build();
                case COVERAGE_TEST_CASES:
                    return Response.ok(traceabilityTreeReport.buildFullCoverageTree(tql, jql)).build();
                case EPIC_TEST_CASES:
                    return Response.ok(traceabilityTreeReport.buildEpicTestCasesTree(tql, jql)).build();
                case TEST_CASE_ISSUES:
                    return Response.ok(traceabilityTreeReport.buildTreeFromTestCase(tql, jql)).build();
            }
        }

        // Reached only when the mode is null, because the switch above returns for every ModeView
        // value.
        return Response.ok(traceabilityTreeReport.buildFullTree(tql, jql)).build();
    }

    @GET
    @Path("/report")
    @Produces({MediaType.APPLICATION_JSON})
    public Response getTraceabilityReport(@QueryParam("traceabilityReportOption") ModeView traceabilityReportOption,
                                          @QueryParam("tql") String tql,
                                          @QueryParam("jql") String jql) {
        // Only two modes are handled here; EPIC_TEST_CASES, TEST_CASE_ISSUES and a null mode all
        // reach the full tree at the end of the method.
        if (null != traceabilityReportOption) {
            switch (traceabilityReportOption) {
                case EPIC_COVERAGE_TEST_CASES:
                    return Response.ok(traceabilityTreeReport.buildFullTreeWithTestCaseTraceLinkOnly(tql, jql)).build();
                case COVERAGE_TEST_CASES:
                    return Response.ok(traceabilityTreeReport.buildCoverageWithOnlyTestCaseTraceLinksTree(tql, jql)).build();
            }
        }

        return Response.ok(traceabilityTreeReport.buildFullTree(tql, jql)).build();
    }

    @GET
    @Path("/coverage")
    @Produces({MediaType.APPLICATION_JSON})
    public Response getCoverage(@QueryParam("tql") String tql,
                                @QueryParam("jql") String jql) {
        // Calls the same builder as the report endpoint's COVERAGE_TEST_CASES mode, but takes no
        // mode parameter.
        return Response.ok(traceabilityTreeReport.buildCoverageWithOnlyTestCaseTraceLinksTree(tql, jql)).build();
    }

    @GET
    @Path("/matrix")
    @Produces({MediaType.APPLICATION_JSON})
    public Response getTraceabilityMatrix(@QueryParam("traceabilityMatrixOption") ModeView traceabilityMatrixOption,
                                          @QueryParam("tql") TraceabilityMatrixTQLWrapper tql,
                                          @QueryParam("jql") String jql) {
        // Here tql arrives as a TraceabilityMatrixTQLWrapper built from the query string; each
        // branch null-checks it, passing get() to the mode builders and getOriginal() to the
        // fallback.
        if (null != traceabilityMatrixOption) {
            // One function instance is fetched from the report and shared by all three matrix
            // builders; its type maps a string and a coverage DTO list to a new list.
            BiFunction<String, List<TraceabilityCoverageReportDTO>, List<TraceabilityCoverageReportDTO>> required = traceabilityTreeReport.addNoneTestCaseInfoForIssuesWithoutCoverage();

            switch (traceabilityMatrixOption) {
                case EPIC_COVERAGE_TEST_CASES:
                    return Response.ok(traceabilityTreeReport.buildFullTreeWithTestCaseTraceLinkOnly(tql == null ? null : tql.get(), jql, required)).build();
                case COVERAGE_TEST_CASES:
                    return Response.ok(traceabilityTreeReport.buildCoverageWithOnlyTestCaseTraceLinksTree(tql == null ? null : tql.get(), jql, required)).build();
                case EPIC_TEST_CASES:
                    return Response.ok(traceabilityTreeReport.buildEpicWithOnlyTestCaseTraceLinksTree(tql == null ? null : tql.get(), jql, required)).build();
            }
        }

        // TEST_CASE_ISSUES and a null mode end here; unlike the builders above, this call receives
        // tql.getOriginal() rather than tql.get().
        return Response.ok(traceabilityTreeReport.buildFullTree(tql == null ? null : tql.getOriginal(), jql)).build();
    }

    @GET
    @Path("/custom/tree")
    @Produces({MediaType.APPLICATION_JSON})
    public Response traceability(@QueryParam("jql") String jql,
                                 @QueryParam("branchLevels") String branchLevels,
                                 @QueryParam("tql") String tql,
                                 @QueryParam("startAt") @DefaultValue("0") Integer startAt,
                                 @QueryParam("maxResults") @DefaultValue("25") Integer maxResults) {
        // If startAt or maxResults are omitted, they default to 0 and 25, so a bare request asks
        // for results 0 to 24; branchLevels is passed as a raw string.
        return Response.ok(traceabilityCustomTreeReport.build(jql, branchLevels, tql, startAt, maxResults)).build();
    }

    /**
     * Shared by the tree, report and matrix endpoints, which each handle a different subset of
     * these values.
     */
    public enum ModeView {
        EPIC_COVERAGE_TEST_CASES,
        COVERAGE_TEST_CASES,
        EPIC_TEST_CASES,
        TEST_CASE_ISSUES
    }
}
