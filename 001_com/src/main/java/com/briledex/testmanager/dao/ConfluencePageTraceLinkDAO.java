/*
 * Reads the trace links that point at a Confluence page, joined to test cases, test plans or test
 * runs and their statuses. Each entity kind has a private query builder that takes the select
 * expression as a parameter. That lets the same joins and filters serve both the list methods,
 * which project rows into nested TraceLinkDTO beans, and getTraceLinksCount, which selects only
 * the link id and counts rows. getGroupedTraceLinks runs the three list queries, each in its own
 * databaseAccessor.run call, and stores the results in one container. Test case links are narrowed
 * to the highest non-archived major version per key; plans only drop archived rows, and runs have
 * no archive filter.
 */
package com.briledex.testmanager.dao;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.briledex.testmanager.service.model.GroupedConfluencePageTraceLinkContainer;
import com.briledex.testmanager.service.model.tracelink.StatusForTraceLinkDTO;
import com.briledex.testmanager.service.model.tracelink.TestCaseForTraceLinkDTO;
import com.briledex.testmanager.service.model.tracelink.TestPlanForTraceLinkDTO;
import com.briledex.testmanager.service.model.tracelink.TestPlanStatusForTraceLinkDTO;
import com.briledex.testmanager.service.model.tracelink.TestRunForTraceLinkDTO;
import com.briledex.testmanager.service.model.tracelink.TestRunStatusForTraceLinkDTO;
import com.briledex.testmanager.service.model.tracelink.TraceLinkDTO;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.QBean;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_SUB_QUERY;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK_TEST_CASE;
import static com.querydsl.core.types.Projections.bean;

/**
 * DAO class for trace links with Confluence Pages
 */
@Component
public class ConfluencePageTraceLinkDAO {

    private final DatabaseAccessor databaseAccessor;

    @Autowired
    public ConfluencePageTraceLinkDAO(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Gets a grouped Confluence Page Trace Links for a given confluence page ID
     *
     * @param confluencePageId - Confluence page ID to get trace links for
     * @return container with grouped entities
     */
    public GroupedConfluencePageTraceLinkContainer getGroupedTraceLinks(String confluencePageId) {
        final GroupedConfluencePageTraceLinkContainer groupedConfluencePageTraceLinkContainer =
                new GroupedConfluencePageTraceLinkContainer();

        // Each list comes from its own query, so a kind with no links on this page yields an empty
        // list from fetch.
        groupedConfluencePageTraceLinkContainer.setTestCaseTraceLinks(getTestCaseTraceLinks(confluencePageId));
        groupedConfluencePageTraceLinkContainer.setTestPlanTraceLinks(getTestPlanTraceLinks(confluencePageId));
        groupedConfluencePageTraceLinkContainer.setTestRunTraceLinks(getTestRunTraceLinks(confluencePageId));

        return groupedConfluencePageTraceLinkContainer;
    }

    public List<TraceLinkDTO> getTestCaseTraceLinks(String confluencePageId) {
        // Querydsl fills TraceLinkDTO.testCase with a TestCaseForTraceLinkDTO built from the
        // aliased columns, and fills that bean's status from the status name and color. The alias
        // strings are the property names the values are bound to, so renaming a DTO property means
        // changing its alias here too.
        final QBean<TraceLinkDTO> projection = bean(TraceLinkDTO.class,
                bean(TestCaseForTraceLinkDTO.class,
                        TQLTables.TEST_CASE.id().as("testCaseId"),
                        TQLTables.TEST_CASE.key().as("testCaseKey"),
                        TQLTables.TEST_CASE.name().as("testCaseName"),
                        TQLTables.TEST_CASE.majorVersion().as("majorVersion"),
                        bean(StatusForTraceLinkDTO.class,
                                TQLTables.TEST_CASE_STATUS.name().as("statusName"),
                                TQLTables.TEST_CASE_STATUS.color().as("statusColor")
                        ).as("status")
                ).as("testCase")
        );
        // The query is built and fetched inside the run callback because it needs the connection
        // that run supplies.
        return databaseAccessor.run(connection ->
                getTestCaseTraceLinksQuery(confluencePageId, projection, connection).fetch()
        );
    }

    public List<TraceLinkDTO> getTestPlanTraceLinks(String confluencePageId) {
        // Plan links carry only key, name and status, with no id or version. The status name is
        // aliased testPlanStatusName to match TestPlanStatusForTraceLinkDTO rather than
        // StatusForTraceLinkDTO.
        final QBean<TraceLinkDTO> projection = bean(TraceLinkDTO.class,
                bean(TestPlanForTraceLinkDTO.class,
                        TQLTables.TEST_PLAN.key().as("testPlanKey"),
                        TQLTables.TEST_PLAN.name().as("testPlanName"),
                        bean(TestPlanStatusForTraceLinkDTO.class,
                                TQLTables.TEST_PLAN_STATUS.name().as("testPlanStatusName"),
                                TQLTables.TEST_PLAN_STATUS.color().as("statusColor")
                        ).as("status")
                ).as("testPlan")
        );
        return databaseAccessor.run(connection ->
                getTestPlanTraceLinksQuery(confluencePageId, projection, connection).fetch()
        );
    }

    public List<TraceLinkDTO> getTestRunTraceLinks(String confluencePageId) {
        // Mirrors the plan projection for runs, with the status name aliased testRunStatusName for
        // TestRunStatusForTraceLinkDTO.
        final QBean<TraceLinkDTO> projection = bean(TraceLinkDTO.class,
                bean(TestRunForTraceLinkDTO.class,
                        TQLTables.TEST_RUN.key().as("testRunKey"),
                        TQLTables.TEST_RUN.name().as("testRunName"),
                        bean(TestRunStatusForTraceLinkDTO.class,
                                TQLTables.TEST_RUN_STATUS.name().as("testRunStatusName"),
                                TQLTables.TEST_RUN_STATUS.color().as("statusColor")
                        ).as("status")
                ).as("testRun")
        );
        return databaseAccessor.run(connection ->
                getTestRunTraceLinksQuery(confluencePageId, projection, connection).fetch()
        );
    }

    /**
     * All three counts run inside one run callback and so share one connection. Only the trace
     * link id is selected because only the row count is used. Since the builders apply the same
     * joins and filters as the list methods, the sum is the total size of the three lists; for
     * example, 3 case links, 0 plan links and 2 run links give 5.
     */
    public Long getTraceLinksCount(String confluencePageId) {
        return databaseAccessor.run(connection -> {
            long testCasesCount = getTestCaseTraceLinksQuery(confluencePageId, TQLTables.TRACE_LINK.id(), connection)
                    .fetchCount();
            long testPlansCount = getTestPlanTraceLinksQuery(confluencePageId, TQLTables.TRACE_LINK.id(), connection)
                    .fetchCount();
            long testRunsCount = getTestRunTraceLinksQuery(confluencePageId, TQLTables.TRACE_LINK.id(), connection)
                    .fetchCount();
            return testCasesCount + testPlansCount + testRunsCount;
        });
    }

    /**
     * Returns a query for Confluence page trace links for Test Cases
     *
     * @param confluencePageId - A Confluence page ID to get test cases for
     * @param expression - An expression to get data for select
     * @param connection - Database connection
     * @return query to execute
     */
    private SQLQuery getTestCaseTraceLinksQuery(String confluencePageId, Expression expression,
                                                DatabaseConnection connection) {

        // The subquery is correlated: it refers to TEST_CASE and TRACE_LINK of the outer query, so
        // it only has meaning when embedded in the query below.
        SQLQuery<Integer> subQuery = getTestCaseMajorVersionTraceLinksSubQuery();

        // Returning a raw SQLQuery lets callers either fetch beans or count from the same builder.
        // Both inner joins drop links whose test case or status row is missing. eqAll against the
        // subquery keeps a row only when its major version equals the highest non-archived major
        // version linked to this page for the same key; for example, with versions 1 and 2 of one
        // key both linked, only version 2 is returned. A null archived flag counts as not
        // archived, both here and in the subquery.
        return (SQLQuery) connection.select(expression)
                .from(TRACE_LINK)
                .innerJoin(TRACE_LINK.testCase(), TEST_CASE)
                .innerJoin(TEST_CASE.status(), TEST_CASE_STATUS)
                .where(TRACE_LINK.confluencePageId().eq(confluencePageId))
                .where(TEST_CASE.majorVersion().eqAll(subQuery))
                .where(TEST_CASE.archived().isFalse().or(TEST_CASE.archived().isNull()));
    }

    /**
     * Returns a sub query for the highest major version of a linked Test Case
     *
     * @return query to execute
     */
    private SQLQuery<Integer> getTestCaseMajorVersionTraceLinksSubQuery() {

        // Takes the maximum major version among non-archived test case rows that share the outer
        // row's key and are linked, through the TRACE_LINK_TEST_CASE alias, to the outer link's
        // Confluence page.
        return (SQLQuery<Integer>) SQLExpressions
                .select(TEST_CASE_SUB_QUERY.majorVersion().max())
                .from(TEST_CASE_SUB_QUERY)
                .innerJoin(TRACE_LINK_TEST_CASE)
                .on(TEST_CASE_SUB_QUERY.id().eq(TRACE_LINK_TEST_CASE.testCaseId()))
                .where(TEST_CASE_SUB_QUERY.key().eq(TEST_CASE.key()))
                .where(TRACE_LINK_TEST_CASE.confluencePageId().eq(TRACE_LINK.confluencePageId()))
                .where(TEST_CASE_SUB_QUERY.archived().isFalse().or(TEST_CASE_SUB_QUERY.archived().isNull()));
    }

    /**
     * Plans use the same archived rule as test cases but have no version narrowing, so every
     * non-archived linked plan with a status row is returned.
     */
    private SQLQuery getTestPlanTraceLinksQuery(String confluencePageId, Expression expression,
                                                DatabaseConnection connection) {
        return (SQLQuery) connection.select(expression)
                .from(TRACE_LINK)
                .innerJoin(TRACE_LINK.testPlan(), TEST_PLAN)
                .innerJoin(TEST_PLAN.status(), TEST_PLAN_STATUS)
                .where(TRACE_LINK.confluencePageId().eq(confluencePageId))
                .where(TEST_PLAN.archived().isFalse().or(TEST_PLAN.archived().isNull()));
    }

    /**
     * Runs have no archive condition, so every run linked to the page whose status row exists is
     * returned.
     */
    private SQLQuery getTestRunTraceLinksQuery(String confluencePageId, Expression expression,
                                               DatabaseConnection connection) {
        return (SQLQuery) connection.select(expression)
                .from(TRACE_LINK)
                .innerJoin(TRACE_LINK.testRun(), TEST_RUN)
                .innerJoin(TEST_RUN.status(), TEST_RUN_STATUS)
                .where(TRACE_LINK.confluencePageId().eq(confluencePageId));
    }
}
