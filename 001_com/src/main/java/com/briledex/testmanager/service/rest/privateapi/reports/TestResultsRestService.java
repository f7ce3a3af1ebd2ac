/*
 * Serves GET endpoints under /reports/testresults that turn a tql query string, plus a few
 * optional settings, into test-result reports: summaries, scorecards, matrices, effort figures,
 * over-time series, a detailed view and an Excel export. Most handlers forward to one injected
 * report or gateway and wrap its return value in a 200 JSON response. The detailed and export
 * handlers instead unwrap a ServiceResult and answer 400 with its validation result when it is not
 * valid. Two over-time endpoints share getOffsetInSeconds, which turns an optional zone id into a
 * fixed offset. All collaborators live in final fields, so requests share no mutable state here.
 */
package com.briledex.testmanager.service.rest.privateapi.reports;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.reports.TestResultsOverTimeReport;
import com.zaldaria.tm4j.reports.TestResultsReport;
import com.zaldaria.tm4j.reports.TestResultsSummaryByStatusReport;
import com.zaldaria.tm4j.reports.dto.TestResultsDetailedReportDTO;
import com.zaldaria.tm4j.reports.utils.ReportSettings;
import com.zaldaria.tm4j.reports.utils.TesterReportParam;
import com.google.common.collect.ImmutableMap;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.service.reports.TestResultsDetailedReport;
import com.briledex.testmanager.service.reports.TestResultsImpactedByIssuesReport;
import com.briledex.testmanager.service.reports.TestResultsProgressSummaryByTesterReport;
import com.briledex.testmanager.service.reports.export.TestResultsExportService;
import com.briledex.testmanager.service.reports.gateway.ResultsEffortReportGateway;
import com.briledex.testmanager.service.reports.gateway.ResultsScorecardReportGateway;
import com.briledex.testmanager.service.reports.gateway.ResultsStatusReportGateway;
import com.briledex.testmanager.service.reports.gateway.TestResultsMatrixReportGateway;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.time.ZoneId;

import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

@Path("/reports/testresults")
public class TestResultsRestService {

    private final TestResultsReport testResultsReport;
    private final TestResultsSummaryByStatusReport testResultsSummaryByStatusReport;
    private final TestResultsProgressSummaryByTesterReport testResultsProgressSummaryByTesterReport;
    private final TestResultsOverTimeReport testResultsOverTimeReport;
    private final TestResultsDetailedReport testResultsDetailedReport;
    private final TestResultsImpactedByIssuesReport testResultsImpactedByIssuesReport;
    /**
     * Each gateway field backs a whole group of endpoints. The status gateway serves most /summary
     * paths, the scorecard gateway every /scorecard path, the matrix gateway every /matrix path,
     * and the effort gateway the three /summary/effort paths.
     */
    private final ResultsStatusReportGateway resultsStatusReportGateway;
    private final ResultsEffortReportGateway resultsEffortReportGateway;
    private final TestResultsMatrixReportGateway testResultsMatrixReportGateway;
    private final TestResultsExportService testResultsExportService;
    private final ResultsScorecardReportGateway resultsScorecardReportGateway;
    /**
     * Only exportTestResults uses attachmentService, where it stores the generated spreadsheet as
     * a temporary attachment.
     */
    private final AttachmentService attachmentService;

    /**
     * The parameter order differs from the field order: the scorecard gateway comes eighth and the
     * effort gateway ninth. Positional callers must follow this signature, although the two have
     * distinct types, so a swap fails to compile rather than miswiring.
     */
    public TestResultsRestService(TestResultsReport testResultsReport,
                                  TestResultsSummaryByStatusReport testResultsSummaryByStatusReport,
                                  TestResultsProgressSummaryByTesterReport testResultsProgressSummaryByTesterReport,
                                  TestResultsOverTimeReport testResultsOverTimeReport,
                                  TestResultsDetailedReport testResultsDetailedReport,
                                  TestResultsImpactedByIssuesReport testResultsImpactedByIssuesReport,
                                  ResultsStatusReportGateway resultsStatusReportGateway,
                                  ResultsScorecardReportGateway resultsScorecardReportGateway,
                                  ResultsEffortReportGateway resultsEffortReportGateway,
                                  TestResultsMatrixReportGateway testResultsMatrixReportGateway,
                                  TestResultsExportService testResultsExportService,
                                  AttachmentService attachmentService) {
        this.testResultsReport = testResultsReport;
        this.testResultsSummaryByStatusReport = testResultsSummaryByStatusReport;
        this.testResultsProgressSummaryByTesterReport = testResultsProgressSummaryByTesterReport;
        this.testResultsOverTimeReport = testResultsOverTimeReport;
        this.testResultsDetailedReport = testResultsDetailedReport;
        this.testResultsImpactedByIssuesReport = testResultsImpactedByIssuesReport;
        this.resultsStatusReportGateway = resultsStatusReportGateway;
        this.resultsScorecardReportGateway = resultsScorecardReportGateway;
        this.resultsEffortReportGateway = resultsEffortReportGateway;
        this.testResultsMatrixReportGateway = testResultsMatrixReportGateway;
        this.testResultsExportService = testResultsExportService;
        this.attachmentService = attachmentService;
    }

    /**
     * A null or empty fields value selects the standard build. Any other value, even a single
     * space, goes to buildCustom. Both paths receive the same paging values, which default to 25
     * rows from offset 0.
     */
    @GET
    @Path("/")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResults(@QueryParam("tql") String tql,
                                   @QueryParam("fields") String fields,
                                   @QueryParam("maxResults") @DefaultValue("25") Integer maxResults,
                                   @QueryParam("startAt") @DefaultValue("0") Integer startAt) {
        return Response.ok((fields == null || fields.isEmpty()) ? testResultsReport.build(tql, maxResults, startAt) : testResultsReport.buildCustom(tql, fields, maxResults, startAt)).build();
    }

    @GET
    @Path("/summary/component")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultComponentSummary(@QueryParam("tql") String tql) {
        return Response.ok(resultsStatusReportGateway.buildByComponent(tql)).build();
    }

    @GET
    @Path("/summary/effort")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultEffortSummary(@QueryParam("tql") String tql) {
        return Response.ok(resultsEffortReportGateway.buildByEffort(tql)).build();
    }

    /**
     * The tester parameter is converted from its query string by JAX-RS and arrives as null when
     * absent; it is forwarded together with tql.
     */
    @GET
    @Path("/summary/effort/tester")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultEffortByTesterSummary(@QueryParam("tql") String tql,
                                                       @QueryParam("tester") TesterReportParam tester) {
        return Response.ok(resultsEffortReportGateway.buildEffortByTester(tql, tester)).build();
    }

    /**
     * The zone id is reduced to one offset in seconds before the gateway is called, so the gateway
     * sees only a number. A missing or empty timezone yields 0.
     */
    @GET
    @Path("/summary/effort/overtime")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultEffortOverTimeSummary(@QueryParam("tql") String tql,
                                                       @QueryParam("period") ReportSettings.Period period,
                                                       @QueryParam("timezone") String timezone) {
        return Response.ok(resultsEffortReportGateway.buildEffortOverTime(tql, period, getOffsetInSeconds(timezone))).build();
    }

    /**
     * /summary/status is the one summary endpoint not served by resultsStatusReportGateway; it
     * uses the dedicated status summary report instead.
     */
    @GET
    @Path("/summary/status")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultStatusSummary(@QueryParam("tql") String tql) {
        return Response.ok(testResultsSummaryByStatusReport.build(tql)).build();
    }

    @GET
    @Path("/summary/environment")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultEnvironmentSummary(@QueryParam("tql") String tql) {
        return Response.ok(resultsStatusReportGateway.buildByEnvironment(tql)).build();
    }

    @GET
    @Path("/summary/type")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultTypeSummary(@QueryParam("tql") String tql) {
        return Response.ok(resultsStatusReportGateway.buildByType(tql)).build();
    }

    @GET
    @Path("/summary/projectversion")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultProjectVersionSummary(@QueryParam("tql") String tql) {
        return Response.ok(resultsStatusReportGateway.buildByProjectVersion(tql)).build();
    }

    @GET
    @Path("/summary/project")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultProjectSummary(@QueryParam("tql") String tql) {
        return Response.ok(resultsStatusReportGateway.buildByProject(tql)).build();
    }

    @GET
    @Path("/summary/testrun")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultTestRunSummary(@QueryParam("tql") String tql) {
        return Response.ok(resultsStatusReportGateway.buildByTestRun(tql)).build();
    }

    @GET
    @Path("/summary/epic")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultEpicSummary(@QueryParam("tql") String tql) {
        return Response.ok(resultsStatusReportGateway.buildByEpic(tql)).build();
    }

    @GET
    @Path("/summary/coverage")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultCoverageSummary(@QueryParam("tql") String tql) {
        return Response.ok(resultsStatusReportGateway.buildByCoverage(tql)).build();
    }

    @GET
    @Path("/summary/testplan")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultTestPlanSummary(@QueryParam("tql") String tql) {
        return Response.ok(resultsStatusReportGateway.buildByTestPlan(tql)).build();
    }

    @GET
    @Path("/summary/iteration")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultIterationSummary(@QueryParam("tql") String tql) {
        return Response.ok(resultsStatusReportGateway.buildByIteration(tql)).build();
    }

    @GET
    @Path("/summary/priority")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultPrioritySummary(@QueryParam("tql") String tql) {
        return Response.ok(resultsStatusReportGateway.buildByPriority(tql)).build();
    }

    /**
     * Both /summary/tester and /scorecard/tester forward the optional tester parameter, null when
     * absent, alongside tql.
     */
    @GET
    @Path("/summary/tester")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultTesterSummary(@QueryParam("tql") String tql,
                                               @QueryParam("tester") TesterReportParam tester) {
        return Response.ok(resultsStatusReportGateway.buildByTester(tql, tester)).build();
    }

    @GET
    @Path("/summary/label")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultLabelSummary(@QueryParam("tql") String tql) {
        return Response.ok(resultsStatusReportGateway.buildByLabel(tql)).build();
    }

    @GET
    @Path("/scorecard/tester")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getScorecardByTester(@QueryParam("tql") String tql,
                                  @QueryParam("tester") TesterReportParam tester) {

        return Response.ok(resultsScorecardReportGateway.buildByTester(tql, tester)).build();
    }

    @GET
    @Path("/scorecard/iteration")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getScorecardByIteration(@QueryParam("tql") String tql) {
        return Response.ok(resultsScorecardReportGateway.buildByIteration(tql)).build();
    }

    @GET
    @Path("/scorecard/testrun")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getScorecardByTestRun(@QueryParam("tql") String tql) {
        return Response.ok(resultsScorecardReportGateway.buildByTestRun(tql)).build();
    }

    @GET
    @Path("/scorecard/projectversion")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getScorecardByProjectVersion(@QueryParam("tql") String tql) {
        return Response.ok(resultsScorecardReportGateway.buildByProjectVersion(tql)).build();
    }

    @GET
    @Path("/scorecard/environment")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getScorecardByEnvironment(@QueryParam("tql") String tql) {
        return Response.ok(resultsScorecardReportGateway.buildByEnvironment(tql)).build();
    }

    @GET
    @Path("/scorecard/component")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getScorecardByComponent(@QueryParam("tql") String tql) {
        return Response.ok(resultsScorecardReportGateway.buildByComponent(tql)).build();
    }

    @GET
    @Path("/scorecard/folder")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getScorecardByFolder(@QueryParam("tql") String tql) {
        return Response.ok(resultsScorecardReportGateway.buildByFolder(tql)).build();
    }

    /**
     * /scorecard/testplan maps to the gateway's buildByPlan. It is the only scorecard path whose
     * segment differs from the gateway method's suffix, so searching by path name will not find
     * it.
     */
    @GET
    @Path("/scorecard/testplan")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getScorecardByTestPlan(@QueryParam("tql") String tql) {
        return Response.ok(resultsScorecardReportGateway.buildByPlan(tql)).build();
    }

    @GET
    @Path("/scorecard/project")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getScorecardByProject(@QueryParam("tql") String tql) {
        return Response.ok(resultsScorecardReportGateway.buildByProject(tql)).build();
    }

    @GET
    @Path("/scorecard/coverage")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getScorecardByCoverage(@QueryParam("tql") String tql) {
        return Response.ok(resultsScorecardReportGateway.buildByCoverage(tql)).build();
    }

    @GET
    @Path("/scorecard/epic")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getScorecardByEpic(@QueryParam("tql") String tql) {
        return Response.ok(resultsScorecardReportGateway.buildByEpic(tql)).build();
    }

    /**
     * The progress summary uses its own report and, unlike the tester summary and scorecard, takes
     * no tester parameter.
     */
    @GET
    @Path("/progress/summary/tester")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultProgressSummaryByTester(@QueryParam("tql") String tql) {
        return Response.ok(testResultsProgressSummaryByTesterReport.build(tql)).build();
    }

    @GET
    @Path("/matrix/testrun")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getMatrixByTestRun(@QueryParam("tql") String tql) {
        return Response.ok(testResultsMatrixReportGateway.buildByTestRun(tql)).build();
    }

    @GET
    @Path("/matrix/environment")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getMatrixByEnvironment(@QueryParam("tql") String tql) {
        return Response.ok(testResultsMatrixReportGateway.buildByEnvironment(tql)).build();
    }

    @GET
    @Path("/overtime")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultOverTime(@QueryParam("tql") String tql, @QueryParam("period") ReportSettings.Period period, @QueryParam("timezone") String timezone) {
        return Response.ok(testResultsOverTimeReport.build(tql, period, getOffsetInSeconds(timezone))).build();
    }

    /**
     * Returns 0 for null or empty input; otherwise it parses the zone with ZoneId.of and takes its
     * offset at the current instant. For example, "UTC" gives 0 and "+05:30" gives 19800, while
     * "Europe/Berlin" gives 3600 in winter and 7200 in summer. The offset is sampled once per
     * request, not per data point. A blank or unparseable id makes ZoneId.of throw a
     * DateTimeException, which is not caught here.
     */
    private int getOffsetInSeconds(String timezone) {
        return StringUtils.isEmpty(timezone) ? 0 : ZoneId.of(timezone).getRules().getOffset(Instant.now()).getTotalSeconds();
    }

    /**
     * Unlike the other over-time endpoints, /matrix/overtime takes neither period nor timezone;
     * the gateway receives tql alone.
     */
    @GET
    @Path("/matrix/overtime")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getMatrixByOverTime(@QueryParam("tql") String tql) {
        return Response.ok(testResultsMatrixReportGateway.buildByOverTime(tql)).build();
    }

    @GET
    @Path("/detailed")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultDetailed(@QueryParam("tql") String tql) {
        // The detailed report returns a ServiceResult rather than a bare DTO, so this handler must
        // check validity before it can choose the status code.
        ServiceResult<TestResultsDetailedReportDTO> serviceResult = testResultsDetailedReport.build(tql);
        if (serviceResult.isValid()) {
            TestResultsDetailedReportDTO testResultsDetailedReportDTO = serviceResult.getResult();
            return Response.ok(testResultsDetailedReportDTO).build();
        } else {
            // On an invalid result, the validation result object becomes the 400 body instead of
            // the DTO. Clients therefore receive two different JSON shapes from this path.
            return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
        }
    }

    @GET
    @Path("/impactedbyissues")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTestResultImpactedByIssue(@QueryParam("tql") String tql) {
        return Response.ok(testResultsImpactedByIssuesReport.build(tql)).build();
    }

    /**
     * timezoneOffset is a primitive int, so an absent parameter arrives as 0, and a non-numeric
     * value fails conversion before the method runs. Unlike the over-time endpoints, the client
     * sends a number rather than a zone id, and it is passed through without conversion.
     */
    @GET
    @Path("/export")
    public Response exportTestResults(@QueryParam("tql") String tql,
                                      @QueryParam("timezoneOffset") int timezoneOffset
    ) throws IOException {
        // The export service builds the spreadsheet file first; storage happens only when that
        // result is valid.
        ServiceResult<File> serviceResult = testResultsExportService.exportToExcel(tql, timezoneOffset);
        if (serviceResult.isValid()) {
            File file = serviceResult.getResult();
            AttachmentEntity attachmentEntity;
            try {
                // The file's contents are streamed into a new attachment writer under the file's
                // own name and saved with persistTemporary. FileUtils.openInputStream throws
                // IOException if the file does not exist, is a directory or cannot be read.
                attachmentEntity = attachmentService.createAttachmentWriter(file.getName(), FileUtils.openInputStream(file)).persistTemporary();
            } catch (IOException e) {
                // Wrapping the exception in RuntimeException means a read or storage failure
                // surfaces as an unchecked exception rather than a 400, and its mapping to a
                // response is left to the runtime.
                throw new RuntimeException(e);
            }
            // The client receives only the new attachment's id, in a one-entry map keyed "id", not
            // the file contents.
            return Response.ok(ImmutableMap.of("id", attachmentEntity.getID())).build();
        } else {
            // As with the detailed report, an invalid export result returns 400 with the
            // validation result as the body, and no file is stored.
            return Response.status(Response.Status.BAD_REQUEST).entity(serviceResult.getValidationResult()).build();
        }
    }
}
