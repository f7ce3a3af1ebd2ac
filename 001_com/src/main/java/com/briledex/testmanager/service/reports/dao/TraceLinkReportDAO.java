/*
 * Reads trace links for reports in two ways. For a list of issue ids, one query fetches links with
 * no test case, left-joining test run and test plan to fill their key and name, and groups the
 * links by issue. For test case ids, the query runs on subsets of the ids through QueryUtils. It
 * builds each link's test case id and key, issue id, Confluence page id and web link, then groups
 * the links by test case id. Both methods use Querydsl bean projections whose aliases must match
 * DTO property names.
 */
package com.briledex.testmanager.service.reports.dao;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.reports.dto.ConfluencePageReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.TestCaseReportDTO;
import com.zaldaria.tm4j.reports.dto.TestPlanReportDTO;
import com.zaldaria.tm4j.reports.dto.TestRunReportDTO;
import com.zaldaria.tm4j.reports.dto.TraceLinkReportDTO;
import com.zaldaria.tm4j.reports.dto.WebLinkReportDTO;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;
import com.querydsl.sql.SQLQuery;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;

@Component
@Transactional
public class TraceLinkReportDAO {
    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Autowired
    public TraceLinkReportDAO(final DatabaseAccessor databaseAccessor,
                              final QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }


    /**
     * @return Map<IssueReportDTO, List<TraceLinkReportDTO>> where IssueReportDTO may have only id populated
     */
    //Returns a map, the issue reports are empty (only issue id is set) but they can be used as keys for the map
    public Map<IssueReportDTO, List<TraceLinkReportDTO>> findTestRunAndTestPlanTraceLinksFor(final List<String> issueIds) {
        // The whole issueIds list goes into a single IN clause. The left joins keep links that
        // point at neither a run nor a plan. The isNull filter keeps only links whose test case id
        // is empty.
        final List<TraceLinkReportDTO> traceLinks = databaseAccessor.run((DatabaseConnection connection) -> {

            final SQLQuery query = (SQLQuery) connection.select(
                    Projections.bean(TraceLinkReportDTO.class,
                            Projections.bean(IssueReportDTO.class,
                                    TRACE_LINK.issueId().as("id")).as("issue"),
                            Projections.bean(TestRunReportDTO.class,
                                    TEST_RUN.key().as("key"),
                                    TEST_RUN.name().as("name")).as("testRun"),
                            Projections.bean(TestPlanReportDTO.class,
                                    TEST_PLAN.key().as("key"),
                                    TEST_PLAN.name().as("name")).as("testPlan")

                    ))
                    .from(TRACE_LINK)
                    .leftJoin(TRACE_LINK.testRun(), TEST_RUN)
                    .leftJoin(TRACE_LINK.testPlan(), TEST_PLAN)
                    .where(TRACE_LINK.issueId().in(issueIds)
                            .and(TRACE_LINK.testCaseId().isNull()));
            return query.fetch();
        });

        // groupingBy puts links under one key only where IssueReportDTO equality treats their
        // issue objects alike, so one entry per issue id depends on how that DTO defines equals
        // and hashCode.
        final Map<IssueReportDTO, List<TraceLinkReportDTO>> traceLinksByIssue =
                traceLinks.stream().collect(Collectors.groupingBy(tr -> tr.getIssue()));

        //restore issue to null after grouping since Map keys are now used for issue storage
        traceLinksByIssue.forEach((k, v) -> v.forEach(tt -> tt.setIssue(null)));
        // Nulling a link's issue only clears the link's reference. The map still holds the key
        // objects with their ids. This clearing has to run after grouping, because grouping reads
        // each link's issue.
        return traceLinksByIssue;
    }

    /**
     * Links with a null test case id never match the IN clause. The inner join also drops links
     * whose test case row is missing, so each returned link has a test case id to group on.
     */
    public Map<Number, List<TraceLinkReportDTO>> getTraceLinksGroupedByTestCaseIds(List<? extends Number> testCaseIds) {
        List<TraceLinkReportDTO> traceLinkReportDTOS = queryUtils.findUsingPartitionFunctionNext(partitionedTestCaseIds ->
                        databaseAccessor.run((DatabaseConnection connection) -> {
                            final SQLQuery query = (SQLQuery) connection.select(traceLinksByTestCaseProjection()
                                    )
                                    .from(TRACE_LINK)
                                    .innerJoin(TRACE_LINK.testCase(), TEST_CASE)
                                    .where(TRACE_LINK.testCaseId().in(partitionedTestCaseIds));
                            return query.fetch();
                        }), testCaseIds
        );
        return groupTraceLinksByTestCaseId(traceLinkReportDTOS);
    }

    /**
     * The test case id comes from the trace link column and only the key from TEST_CASE. The
     * Confluence page and web link beans read columns of the trace link itself, with the url
     * description mapped to the web link's description property.
     */
    private QBean<TraceLinkReportDTO> traceLinksByTestCaseProjection() {
        return Projections.bean(TraceLinkReportDTO.class,
                Projections.bean(TestCaseReportDTO.class,
                        TRACE_LINK.testCaseId().as("id"),
                        TEST_CASE.key().as("key")
                ).as("testCase"),
                Projections.bean(IssueReportDTO.class,
                        TRACE_LINK.issueId().as("id")
                ).as("issue"),
                Projections.bean(ConfluencePageReportDTO.class,
                        TRACE_LINK.confluencePageId().as("pageId")
                ).as("confluencePage"),
                Projections.bean(WebLinkReportDTO.class,
                        TRACE_LINK.url().as("url"),
                        TRACE_LINK.urlDescription().as("description")
                ).as("webLink")
        );
    }

    private Map<Number, List<TraceLinkReportDTO>> groupTraceLinksByTestCaseId(List<TraceLinkReportDTO> traceLinkReportDTOS) {
        // Keys come from the nested testCase id. For example, three links on test cases 7, 7 and 9
        // give entry 7 with two links and entry 9 with one.
        return traceLinkReportDTOS.stream().collect(Collectors.groupingBy(t -> t.getTestCase().getId()));
    }
}
