/*
 * Reads, creates and deletes trace-link rows, which tie issues, web URLs or Confluence pages to
 * test cases, test plans, test runs, test results and test script results. Single operations are
 * forwarded to static helper classes together with the injected DatabaseAccessor. The bulk getters
 * instead hand a query-building lambda to QueryUtils.getPagingIterator, which calls it with a
 * connection and a group of project ids and is keyed on TRACE_LINK.id. Three private builders hold
 * the shared join from TRACE_LINK to a test case, a non-archived test plan or a test run, so each
 * link-kind getter only adds its own filters. Two methods run their own queries: one selects issue
 * ids by the latest result status of their linked test cases, and the other groups issue links by
 * test case.
 */
package com.zaldaria.tm4j.core.tracelink.repository;

import com.zaldaria.tm4j.common.dto.mapping.TraceLinkProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TraceLinkProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.util.OnRollback;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterators;
import com.google.common.collect.ListMultimap;
import com.briledex.testmanager.service.utils.CollectionUtils;
import com.querydsl.core.Tuple;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_SUB_QUERY;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_SCRIPT_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK_TEST_CASE;

/**
 * Registered as a Spring repository bean, so callers receive it by injection rather than
 * constructing it themselves.
 */
@Repository
public class TraceLinkRepository {

    /**
     * Every query in this class, including those run through queryUtils, goes through this
     * accessor.
     */
    private final DatabaseAccessor databaseAccessor;

    /**
     * Supplies the paging iterators and the partitioned lookup, so callers do not pass unbounded
     * id lists straight into one IN clause.
     */
    private final QueryUtils queryUtils;

    @Inject
    public TraceLinkRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    /**
     * Inner join, so a link whose testCaseId matches no test case row is dropped, and a link with
     * a null testCaseId never matches. Archived test cases are not filtered out here, unlike test
     * plans in the next builder.
     */
    private static SQLQuery<TraceLinkProjectionDTO> getTestCaseTraceLinks(DatabaseConnection connection) {
        return connection.select(TraceLinkProjectionDTOMapping.getProjection())
                .from(TRACE_LINK)
                .join(TEST_CASE)
                .on(TRACE_LINK.testCaseId().eq(TEST_CASE.id()));
    }

    /**
     * Archived plans are excluded inside the ON clause, so their links disappear from every
     * plan-based getter without each one repeating the filter.
     */
    private static SQLQuery<TraceLinkProjectionDTO> getTestPlanTraceLinks(DatabaseConnection connection) {
        return connection.select(TraceLinkProjectionDTOMapping.getProjection())
                .from(TRACE_LINK)
                .join(TEST_PLAN)
                .on(TRACE_LINK.testPlanId().eq(TEST_PLAN.id())
                        .and(TEST_PLAN.archived().isFalse()));
    }

    /**
     * Links are matched to TEST_RUN rows. The public getters call these "test cycles" and filter
     * them by TEST_RUN.projectId.
     */
    private static SQLQuery<TraceLinkProjectionDTO> getTestCycleTraceLinks(DatabaseConnection connection) {
        return connection.select(TraceLinkProjectionDTOMapping.getProjection())
                .from(TRACE_LINK)
                .join(TEST_RUN)
                .on(TRACE_LINK.testRunId().eq(TEST_RUN.id()));
    }

    /**
     * This method and the ones through deleteTraceLinksByTestCaseIds each pass the shared accessor
     * and their argument to a static run of a helper class named after the operation, and return
     * its result unchanged.
     */
    public void deleteTraceLinkByTestExecutionIds(List<Integer> testExecutionIds) {
        DeleteTraceLinkByTestExecutionIds.run(databaseAccessor, testExecutionIds);
    }

    public void deleteTraceLinkByTestExecutionStepIds(List<Integer> testExecutionStepIds) {
        DeleteTraceLinkByTestExecutionStepIds.run(databaseAccessor, testExecutionStepIds);
    }

    public void deleteTraceLinkByTestCycleIds(List<Integer> testCycleIds) {
        DeleteTraceLinkByTestCycleIds.run(databaseAccessor, testCycleIds);
    }

    public Long getTestCaseTraceLinkCountByIssueId(Long issueId) {
        return GetTestCaseTraceLinkCountByIssueId.run(databaseAccessor, issueId);
    }

    public List<TraceLinkProjectionDTO> findFlatTraceLinksByTestCycleId(Integer testCycleId) {
        return FindFlatTraceLinksByTestCycleId.run(databaseAccessor, testCycleId);
    }

    public List<TraceLinkProjectionDTO> findFlatTraceLinksByTestExecutionId(int testExecutionId) {
        return FindFlatTraceLinksByTestExecutionId.run(databaseAccessor, testExecutionId);
    }

    public List<TraceLinkProjectionDTO> findFlatTraceLinksByTestCaseId(int testCaseId) {
        return FindFlatTraceLinksByTestCaseId.run(databaseAccessor, testCaseId);
    }

    public TestCycleProjectionDTO findTestCycleById(Integer testCycleId) {
        return FindTestCycleById.run(databaseAccessor, testCycleId);
    }

    public boolean checkTestCaseExistsById(int testCaseId) {
        return CheckTestCaseExistsById.run(databaseAccessor, testCaseId);
    }

    public boolean checkTestExecutionExistsById(int testExecutionId) {
        return CheckTestExecutionExistsById.run(databaseAccessor, testExecutionId);
    }

    public void createTraceLink(TraceLinkProjectionDTO traceLink) {
        CreateTraceLink.run(databaseAccessor, traceLink);
    }

    public void deleteTraceLinksByTestCaseIds(List<Integer> testCaseIds) {
        DeleteTraceLinkByTestCaseIds.run(databaseAccessor, testCaseIds);
    }

    /**
     * Only links that carry an issue are returned. Links from the same test cases that hold only a
     * URL or a Confluence page are served by the web-link and Confluence getters.
     */
    public Iterator<TraceLinkProjectionDTO> getTraceLinksForTestCases(List<Integer> projectIds, Integer chunkSize) {
        // The id extractor and TRACE_LINK.id() tell the iterator which value identifies each row.
        // The lambda receives a connection and the project ids it should filter on.
        return queryUtils.getPagingIterator(databaseAccessor,
                TraceLinkProjectionDTO::getId,
                (connection, projectIdsPartition) -> getTestCaseTraceLinks(connection)
                        .where(TEST_CASE.projectId().in(projectIdsPartition), TRACE_LINK.issueId().isNotNull()),
                TRACE_LINK.id(),
                projectIds,
                chunkSize);
    }

    public Iterator<TraceLinkProjectionDTO> getTraceLinksForTestPlans(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(databaseAccessor,
                TraceLinkProjectionDTO::getId,
                (connection, projectIdsPartition) -> getTestPlanTraceLinks(connection)
                        .where(TEST_PLAN.projectId().in(projectIdsPartition), TRACE_LINK.issueId().isNotNull()),
                TRACE_LINK.id(),
                projectIds,
                chunkSize);
    }

    /**
     * Only links attached directly to a test result are returned. A link that also has a
     * testScriptResultId is left out here because getTraceLinksForTestScriptResults returns it.
     */
    public Iterator<TraceLinkProjectionDTO> getTraceLinksForTestResults(List<Integer> projectIds, Integer chunkSize) {
        // This uses the projection that adds the test execution's project id, unlike the
        // test-case, plan and cycle getters.
        return queryUtils.getPagingIterator(databaseAccessor,
                TraceLinkProjectionDTO::getId,
                (connection, projectIdsPartition) -> connection.select(TraceLinkProjectionDTOMapping.getProjectionWithTestExecutionProjectId())
                        .from(TRACE_LINK)
                        .join(TEST_RESULT)
                        .on(TRACE_LINK.testResultId().eq(TEST_RESULT.id()))
                        .where(TEST_RESULT.projectId().in(projectIdsPartition), TRACE_LINK.issueId().isNotNull(),
                                TRACE_LINK.testScriptResultId().isNull()),
                TRACE_LINK.id(),
                projectIds,
                chunkSize);
    }

    public Iterator<TraceLinkProjectionDTO> getTraceLinksForTestCycles(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(databaseAccessor,
                TraceLinkProjectionDTO::getId,
                (connection, projectIdsPartition) -> getTestCycleTraceLinks(connection)
                        .where(TEST_RUN.projectId().in(projectIdsPartition), TRACE_LINK.issueId().isNotNull()),
                TRACE_LINK.id(),
                projectIds,
                chunkSize);
    }

    /**
     * A script result has no project column in this query, so the project filter is reached
     * through TEST_SCRIPT_RESULT.testResultId to TEST_RESULT.projectId.
     */
    public Iterator<TraceLinkProjectionDTO> getTraceLinksForTestScriptResults(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(databaseAccessor,
                TraceLinkProjectionDTO::getId,
                (connection, projectIdsPartition) -> connection.select(TraceLinkProjectionDTOMapping.getProjectionWithTestExecutionProjectId())
                        .from(TRACE_LINK)
                        .join(TEST_SCRIPT_RESULT)
                        .on(TRACE_LINK.testScriptResultId().eq(TEST_SCRIPT_RESULT.id()))
                        .join(TEST_RESULT)
                        .on(TEST_SCRIPT_RESULT.testResultId().eq(TEST_RESULT.id()))
                        .where(TEST_RESULT.projectId().in(projectIdsPartition), TRACE_LINK.issueId().isNotNull()),
                TRACE_LINK.id(),
                projectIds,
                chunkSize);
    }

    /**
     * Returns links that connect a non-archived plan to a run. Unlike the issue getters, no
     * issueId is required, and the project filter applies to the plan's project, not the run's.
     */
    public Iterator<TraceLinkProjectionDTO> getTestPlanToTestCycleLinks(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(databaseAccessor,
                TraceLinkProjectionDTO::getId,
                (connection, projectIdsPartition) -> connection.select(TraceLinkProjectionDTOMapping.getProjection())
                        .from(TRACE_LINK)
                        .join(TEST_PLAN)
                        .on(TEST_PLAN.id().eq(TRACE_LINK.testPlanId()).and(TEST_PLAN.archived().isFalse()))
                        .where(TEST_PLAN.projectId().in(projectIdsPartition),
                                TRACE_LINK.testPlanId().isNotNull(),
                                TRACE_LINK.testRunId().isNotNull()),
                TRACE_LINK.id(),
                projectIds,
                chunkSize);
    }

    /**
     * A web link needs both url and urlDescription. A row with a URL but no description is not
     * returned by this getter or by the plan and cycle variants.
     */
    public Iterator<TraceLinkProjectionDTO> getWebLinksForTestCases(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(databaseAccessor,
                TraceLinkProjectionDTO::getId,
                (connection, projectIdsPartition) -> getTestCaseTraceLinks(connection)
                        .where(TEST_CASE.projectId().in(projectIdsPartition), TRACE_LINK.url().isNotNull(), TRACE_LINK.urlDescription().isNotNull()),
                TRACE_LINK.id(),
                projectIds,
                chunkSize);
    }

    public Iterator<TraceLinkProjectionDTO> getWebLinksForTestPlans(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(databaseAccessor,
                TraceLinkProjectionDTO::getId,
                (connection, projectIdsPartition) -> getTestPlanTraceLinks(connection)
                        .where(TEST_PLAN.projectId().in(projectIdsPartition), TRACE_LINK.url().isNotNull(), TRACE_LINK.urlDescription().isNotNull()),
                TRACE_LINK.id(),
                projectIds,
                chunkSize);
    }

    public Iterator<TraceLinkProjectionDTO> getWebLinksForTestCycles(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(databaseAccessor,
                TraceLinkProjectionDTO::getId,
                (connection, projectIdsPartition) -> getTestCycleTraceLinks(connection)
                        .where(TEST_RUN.projectId().in(projectIdsPartition), TRACE_LINK.url().isNotNull(), TRACE_LINK.urlDescription().isNotNull()),
                TRACE_LINK.id(),
                projectIds,
                chunkSize);
    }

    /**
     * Retrieves the ids of issues that have a trace link of the given type to a
     * non-archived test case whose latest test result status is one of the given
     * statuses, excluding issues that are also linked (with that type) to a test
     * case whose latest test result status is not one of them.
     */
    public List<Long> getIssueIdsWithLastTestResults(List<Integer> testResultStatusIds, Integer traceLinkTypeId) {
        // All work runs inside one accessor call, and the converted list is returned from the
        // lambda.
        List<Long> issueIds = databaseAccessor.run(connection -> {
            // An archived value of null counts as not archived, so test cases where the flag was
            // never set are kept.
            List<String> issues = connection
                    .select(TRACE_LINK_TEST_CASE.issueId())
                    .from(TRACE_LINK_TEST_CASE)
                    .innerJoin(TEST_CASE)
                    .on(TEST_CASE.id().eq(TRACE_LINK_TEST_CASE.testCaseId()))
                    .where(TEST_CASE.archived().isNull().or(TEST_CASE.archived().isFalse()),
                            TRACE_LINK_TEST_CASE.typeId().eq(traceLinkTypeId),
                            TEST_CASE.lastTestResultStatusId().in(testResultStatusIds),
                            TRACE_LINK_TEST_CASE.issueId().notIn(SQLExpressions.select(TRACE_LINK.issueId())
                                    .from(TRACE_LINK)
                                    .innerJoin(TEST_CASE_SUB_QUERY)
                                    .on(TEST_CASE_SUB_QUERY.id().eq(TRACE_LINK.testCaseId()))
                                    .where(TRACE_LINK.typeId().eq(traceLinkTypeId),
                                            TEST_CASE_SUB_QUERY.lastTestResultStatusId().notIn(testResultStatusIds),
                                            TRACE_LINK.issueId().isNotNull())))
                    .groupBy(TRACE_LINK_TEST_CASE.issueId())
                    .fetch();
            // The issue id column is read as text, so each value is parsed with Long.parseLong. A
            // value that is not a number throws NumberFormatException and fails the whole call.
            return issues.stream()
                    .map(Long::parseLong)
                    .collect(Collectors.toList());
        });

        return issueIds;
    }

    /**
     * A Confluence link needs both confluenceAppId and confluencePageId. The plan and cycle
     * variants below apply the same pair of checks.
     */
    public Iterator<TraceLinkProjectionDTO> getConfluenceLinksForTestCases(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(databaseAccessor,
                TraceLinkProjectionDTO::getId,
                (connection, projectIdsPartition) -> getTestCaseTraceLinks(connection)
                        .where(TEST_CASE.projectId().in(projectIdsPartition), TRACE_LINK.confluenceAppId().isNotNull(), TRACE_LINK.confluencePageId().isNotNull()),
                TRACE_LINK.id(),
                projectIds,
                chunkSize);
    }

    public Iterator<TraceLinkProjectionDTO> getConfluenceLinksForTestPlans(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(databaseAccessor,
                TraceLinkProjectionDTO::getId,
                (connection, projectIdsPartition) -> getTestPlanTraceLinks(connection)
                        .where(TEST_PLAN.projectId().in(projectIdsPartition), TRACE_LINK.confluenceAppId().isNotNull(), TRACE_LINK.confluencePageId().isNotNull()),
                TRACE_LINK.id(),
                projectIds,
                chunkSize);
    }

    public Iterator<TraceLinkProjectionDTO> getConfluenceLinksForTestCycles(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(databaseAccessor,
                TraceLinkProjectionDTO::getId,
                (connection, projectIdsPartition) -> getTestCycleTraceLinks(connection)
                        .where(TEST_RUN.projectId().in(projectIdsPartition), TRACE_LINK.confluenceAppId().isNotNull(), TRACE_LINK.confluencePageId().isNotNull()),
                TRACE_LINK.id(),
                projectIds,
                chunkSize);
    }

    /**
     * Guava's Iterators.concat yields all test-case links first, then test-cycle links, then
     * test-plan links. This order differs from the order in which the getters are declared.
     */
    public Iterator<TraceLinkProjectionDTO> getConfluenceLinks(List<Integer> projectIds, Integer chunkSize) {
        // Each of the three iterators is built with the same projectIds and chunkSize.
        return Iterators.concat(
                getConfluenceLinksForTestCases(projectIds, chunkSize),
                getConfluenceLinksForTestCycles(projectIds, chunkSize),
                getConfluenceLinksForTestPlans(projectIds, chunkSize)
        );
    }

    /**
     * Returns, for each test case, one map per issue link holding the issue under "issueId" and
     * the link id as an Integer under "id". Test cases without issue links do not appear as keys.
     */
    public ListMultimap<Integer, Map<String, Object>> getIssueLinkIdAndIssueIdGroupedByTestCaseIds(List<Integer> testCaseIds) {
        // queryUtils splits testCaseIds into partitions and combines the rows into one list. Each
        // partition runs in its own accessor call with OnRollback.NOOP, so nothing extra happens
        // when that call rolls back.
        List<Tuple> traceLinksWithIssueIds = queryUtils.findUsingPartitionFunctionNext(
                partitionedTestCaseIds -> databaseAccessor.run(
                        connection -> connection.select(TRACE_LINK.id(), TRACE_LINK.issueId(), TRACE_LINK.testCaseId())
                                .from(TRACE_LINK)
                                .where(TRACE_LINK.testCaseId().in(partitionedTestCaseIds))
                                .where(TRACE_LINK.issueId().isNotNull())
                                .fetch(),
                        OnRollback.NOOP
                ), testCaseIds
        );

        // Keys and link ids are converted through toString and Integer.valueOf, so each arrives as
        // an Integer whatever numeric type the tuple holds. For example, rows (id 7, case 5) and
        // (id 8, case 5) produce key 5 with two maps whose ids are 7 and 8.
        return traceLinksWithIssueIds.stream()
                .collect(
                        CollectionUtils.toArrayListMultimap(tuple -> Integer.valueOf(tuple.get(TRACE_LINK.testCaseId()).toString()),
                                tuple -> ImmutableMap.of("issueId", tuple.get(TRACE_LINK.issueId()), "id", Integer.valueOf(tuple.get(TRACE_LINK.id()).toString())))
                );
    }
}
