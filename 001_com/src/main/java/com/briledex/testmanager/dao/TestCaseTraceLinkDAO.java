/*
 * Loads the test cases traced to an issue under one trace link type and fills in their statuses. A
 * paged request first collects the ids of the highest major version of each non-archived linked
 * test case key, sorted ascending, and takes the total from that list. It then slices the list by
 * startAt and maxResults and fetches the matching trace-link rows. Those rows are enriched in
 * place with project keys, two statuses and the type, then wrapped in a container. The summary
 * query is a separate, unpaged path that returns id and key for every link of the type.
 */
package com.briledex.testmanager.dao;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.util.OnRollback;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.briledex.testmanager.service.model.TraceLinkContainer;
import com.briledex.testmanager.service.model.TraceLinkTypeDTO;
import com.briledex.testmanager.service.model.tracelink.StatusForTraceLinkDTO;
import com.briledex.testmanager.service.model.tracelink.TestCaseForTraceLinkDTO;
import com.briledex.testmanager.service.model.tracelink.TraceLinkDTO;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.MappingProjection;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;
import com.querydsl.sql.SQLQuery;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.jetbrains.annotations.NotNull;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestCaseTraceLinkDAO extends TraceLinkDAO {

    /**
     * Used only to run the trace-link lookup over the current page of test case ids.
     */
    private final QueryUtils queryUtils;

    @Autowired
    public TestCaseTraceLinkDAO(
            DatabaseAccessor databaseAccessor,
            ProjectDAO projectDAO,
            QueryUtils queryUtils) {
        super(databaseAccessor, projectDAO);
        this.queryUtils = queryUtils;
    }

    /**
     * The system key is resolved once to its type DTO through the inherited lookup, so the same
     * DTO both selects the links and is later set on each returned link.
     */
    public TraceLinkContainer getForIssueId(String issueId, Integer startAt, Integer maxResults,
            TraceLinkTypeEntity.SystemKey typeKey) {
        TraceLinkTypeDTO type = getTraceLinkTypeFromSystemKey(typeKey);
        return getAllForIssueIdAndTraceLinkTypeId(issueId, type, startAt, maxResults);
    }

    /**
     * Unlike the paged path, this neither skips archived test cases nor collapses versions, so
     * every linked version appears once per link with only id and key filled.
     */
    public List<TestCaseForTraceLinkDTO> getTestCaseSummaryForIssueId(String issueId,
            TraceLinkTypeEntity.SystemKey type) {

        Integer traceLinkTypeId = getTraceLinkTypeId(type);
        return databaseAccessor.run(connection -> ((SQLQuery<TestCaseForTraceLinkDTO>) connection
                .select(Projections.bean(TestCaseForTraceLinkDTO.class,
                        TQLTables.TEST_CASE.id().as("id"),
                        TQLTables.TEST_CASE.key().as("key")))
                .from(TQLTables.TRACE_LINK)
                .innerJoin(TQLTables.TRACE_LINK.testCase(), TQLTables.TEST_CASE)
                .where(TQLTables.TRACE_LINK.issueId().eq(issueId))
                .where(TQLTables.TRACE_LINK.typeId().eq(traceLinkTypeId)))
                .fetch(), OnRollback.NOOP);
    }

    private TraceLinkContainer getAllForIssueIdAndTraceLinkTypeId(String issueId, TraceLinkTypeDTO type,
            Integer startAt, Integer maxResults) {

        List<Integer> testCaseIds = getTestCaseLatestVersionIdsLinkedToIssue(issueId, type.getId());
        // The total counts distinct non-archived test case keys, not link rows, because it is the
        // size of the latest-version id list taken before any paging.
        long total = testCaseIds.size();

        List<TraceLinkDTO> issueTraceLinks = getTestCaseIssueTraceLinks(
                issueId,
                type.getId(),
                testCaseIds,
                startAt,
                maxResults
        );

        // Must run after the fetch, because the row mapping fills only status ids; each step
        // changes the DTOs in place, so the container receives the enriched list.
        addMissingPropertiesToTraceLinks(issueTraceLinks, type);
        return createTraceLinkContainer(startAt, maxResults, total, issueTraceLinks);
    }

    /**
     * The project key step is given the test case getter so it works on the test-case side of each
     * link; both status passes look their ids up in the same TEST_RESULT_STATUS table.
     */
    private void addMissingPropertiesToTraceLinks(List<TraceLinkDTO> issueTraceLinks, TraceLinkTypeDTO type) {
        addProjectKeyToTraceLinkDTOEntities(issueTraceLinks, TraceLinkDTO::getTestCase);
        addTestCaseStatus(issueTraceLinks, TestCaseForTraceLinkDTO::getStatus);
        addTestCaseStatus(issueTraceLinks, TestCaseForTraceLinkDTO::getLastTestResultStatus);
        addTraceLinkType(issueTraceLinks, type);
    }

    private void addTraceLinkType(List<TraceLinkDTO> issueTraceLinks, TraceLinkTypeDTO type) {
        issueTraceLinks.forEach(traceLinkDTO -> traceLinkDTO.setType(type));
    }

    private void addTestCaseStatus(
            List<TraceLinkDTO> issueTraceLinks,
            Function<TestCaseForTraceLinkDTO, StatusForTraceLinkDTO> getStatusFunction) {

        List<Long> statusIds = getStatusIds(issueTraceLinks, getStatusFunction);
        // When no link carries a status id, the lookup query is skipped and the status objects
        // keep only their ids.
        if (statusIds.isEmpty()) {
            return;
        }

        Map<Number, StatusForTraceLinkDTO> statusMap = getStatuses(statusIds).stream()
                .collect(Collectors.toMap(StatusForTraceLinkDTO::getId, Function.identity()));

        // Each status object is filled from the map by its id; one whose id has no matching row
        // keeps only its id.
        issueTraceLinks.stream()
                .map(TraceLinkDTO::getTestCase)
                .map(getStatusFunction)
                .forEach(status -> fillTestCaseStatusInformation(statusMap, status));
    }

    private void fillTestCaseStatusInformation(Map<Number, StatusForTraceLinkDTO> statusMap,
            StatusForTraceLinkDTO status) {

        Optional.ofNullable(statusMap.get(status.getId()))
                .ifPresent(actualStatus -> {
                    status.setName(actualStatus.getName());
                    status.setI18nKey(actualStatus.getI18nKey());
                    status.setColor(actualStatus.getColor());
                });
    }

    /**
     * Null test cases, null statuses and null ids are dropped, and the rest are converted to long
     * and deduplicated, so ids 3, 3 and 5 give [3, 5] for the IN clause.
     */
    private List<Long> getStatusIds(List<TraceLinkDTO> issueTraceLinks,
            Function<TestCaseForTraceLinkDTO, StatusForTraceLinkDTO> getStatusFunction) {

        return issueTraceLinks.stream()
                .map(TraceLinkDTO::getTestCase)
                .filter(Objects::nonNull)
                .map(getStatusFunction)
                .filter(Objects::nonNull)
                .map(StatusForTraceLinkDTO::getId)
                .filter(Objects::nonNull)
                .map(Number::longValue)
                .distinct()
                .collect(Collectors.toList());
    }

    private List<StatusForTraceLinkDTO> getStatuses(List<Long> statusIds) {
        // Guards again so a direct caller with no ids never issues a query with an empty IN list.
        if(statusIds.isEmpty()) {
            return Collections.emptyList();
        }
        return databaseAccessor.run(connection -> connection
                .select(getStatusProjection())
                .from(TQLTables.TEST_RESULT_STATUS)
                .where(TQLTables.TEST_RESULT_STATUS.id().in(statusIds))
                .fetch(), OnRollback.NOOP);
    }

    @NotNull
    private QBean<StatusForTraceLinkDTO> getStatusProjection() {
        // The alias names must match the setters on StatusForTraceLinkDTO, since Projections.bean
        // fills the bean by property name.
        return Projections.bean(StatusForTraceLinkDTO.class,
                TQLTables.TEST_RESULT_STATUS.id().as("id"),
                TQLTables.TEST_RESULT_STATUS.name().as("name"),
                TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey"),
                TQLTables.TEST_RESULT_STATUS.color().as("color")
        );
    }

    private List<TraceLinkDTO> getTestCaseIssueTraceLinks(
            String issueId,
            int typeId,
            List<Integer> testCaseIds,
            Integer startAt,
            Integer maxResults) {

        // With no linked test cases there is nothing to page, so no query runs.
        if (testCaseIds.isEmpty()) {
            return Collections.emptyList();
        }

        // The page of ids is handed to queryUtils together with a function that queries trace
        // links for one list of ids.
        return queryUtils.findUsingPartitionFunctionNext(
                getTestCaseIssueTraceLinksFunction(issueId, typeId),
                getTestCaseIdsPage(testCaseIds, startAt, maxResults));
    }

    private Function<List<Integer>, List<TraceLinkDTO>> getTestCaseIssueTraceLinksFunction(String issueId, int typeId) {
        // Each call restricts links to the issue, the type and the given ids, and orders by test
        // case id to match the ascending order of the id list.
        return testCaseIds -> databaseAccessor.run(connection -> connection
                .select(getTraceLinkSimpleMapping())
                .from(TQLTables.TRACE_LINK)
                .join(TQLTables.TEST_CASE).on(TQLTables.TRACE_LINK.testCaseId().eq(TQLTables.TEST_CASE.id()))
                .where(TQLTables.TRACE_LINK.issueId().eq(issueId),
                        TQLTables.TRACE_LINK.typeId().eq(typeId),
                        TQLTables.TRACE_LINK.testCaseId().in(testCaseIds))
                .orderBy(TQLTables.TEST_CASE.id().asc())
                .fetch(),
                OnRollback.NOOP
        );
    }

    private List<Integer> getTestCaseIdsPage(List<Integer> testCaseIds, Integer startAt, Integer maxResults) {
        // startAt and maxResults default to 0, so with both null, from and to are 0 and the whole
        // list comes back unpaged. With startAt 10, maxResults 5 and 12 ids, to is min(15, 12) =
        // 12 and positions 10 and 11 are returned.
        int from = (int) ObjectUtils.firstNonNull(startAt, 0);
        int to = Math.min(from + (int) ObjectUtils.firstNonNull(maxResults, 0), testCaseIds.size());
        if (from == 0 && to == 0) {
            return testCaseIds;
        }
        // A start at or past the end, such as startAt 20 with 12 ids giving to = 12, yields an
        // empty page instead of reaching subList with a bad range.
        if (from >= to) {
            return Collections.emptyList();
        }
        // subList returns a view backed by testCaseIds, not a copy.
        return testCaseIds.subList(from, to);
    }

    private MappingProjection<TraceLinkDTO> getTraceLinkSimpleMapping() {
        // Builds each link by hand with a nested test case and two status objects that carry only
        // ids; names, colors and i18n keys are filled later by addTestCaseStatus.
        return new MappingProjection<TraceLinkDTO>(TraceLinkDTO.class, new Expression[]{
                TQLTables.TRACE_LINK.id(),
                TQLTables.TRACE_LINK.issueId(),
                TQLTables.TEST_CASE.id(),
                TQLTables.TEST_CASE.key(),
                TQLTables.TEST_CASE.name(),
                TQLTables.TEST_CASE.majorVersion(),
                TQLTables.TEST_CASE.projectId(),
                TQLTables.TEST_CASE.statusId(),
                TQLTables.TEST_CASE.lastTestResultStatusId()}) {
            @Override
            protected TraceLinkDTO map(Tuple row) {
                TraceLinkDTO traceLinkDTO = new TraceLinkDTO();
                traceLinkDTO.setId((Integer) row.get(TQLTables.TRACE_LINK.id()));
                traceLinkDTO.setIssueId(row.get(TQLTables.TRACE_LINK.issueId()));

                TestCaseForTraceLinkDTO testCaseDTO = new TestCaseForTraceLinkDTO();
                testCaseDTO.setTestCaseId((Number) row.get(TQLTables.TEST_CASE.id()));
                testCaseDTO.setTestCaseKey(row.get(TQLTables.TEST_CASE.key()));
                testCaseDTO.setTestCaseName(row.get(TQLTables.TEST_CASE.name()));
                testCaseDTO.setMajorVersion((Number) row.get(TQLTables.TEST_CASE.majorVersion()));
                testCaseDTO.setProjectId((Number) row.get(TQLTables.TEST_CASE.projectId()));
                traceLinkDTO.setTestCase(testCaseDTO);

                StatusForTraceLinkDTO statusDTO = new StatusForTraceLinkDTO();
                statusDTO.setId((Number) row.get(TQLTables.TEST_CASE.statusId()));
                testCaseDTO.setStatus(statusDTO);

                StatusForTraceLinkDTO lastTestResultStatusDTO = new StatusForTraceLinkDTO();
                lastTestResultStatusDTO.setId((Number) row.get(TQLTables.TEST_CASE.lastTestResultStatusId()));
                testCaseDTO.setLastTestResultStatus(lastTestResultStatusDTO);

                return traceLinkDTO;
            }
        };
    }

    private List<Integer> getTestCaseLatestVersionIdsLinkedToIssue(String issueId, int typeId) {
        List<TestCaseForTraceLinkDTO> testCases = getTestCasesLinkedToIssue(issueId, typeId);
        // Groups by key and keeps the highest majorVersion per key. For T-1 at version 1 (id 10)
        // and version 2 (id 15), plus T-2 at version 1 (id 12), the result is [12, 15].
        Map<String, Optional<TestCaseForTraceLinkDTO>> testCasesKeyAndLastVersion = testCases.stream()
                .collect(Collectors.groupingBy(TestCaseForTraceLinkDTO::getKey,
                        Collectors.maxBy(Comparator.comparingInt(t -> t.getMajorVersion().intValue()))));

        return testCasesKeyAndLastVersion.values().stream()
                .filter(Optional::isPresent)
                .map(Optional::get)
                .map(TestCaseForTraceLinkDTO::getId)
                .map(Number::intValue)
                .sorted()
                .collect(Collectors.toList());
    }

    private List<TestCaseForTraceLinkDTO> getTestCasesLinkedToIssue(String issueId, int typeId) {
        // A null archived flag counts as not archived. Archived test cases never enter the id
        // list, so they reach neither the page nor the total.
        return databaseAccessor.run(connection -> connection
                .select(getTestCaseIdentityProjection())
                .from(TQLTables.TEST_CASE)
                .innerJoin(TQLTables.TRACE_LINK)
                .on(TQLTables.TEST_CASE.id().eq(TQLTables.TRACE_LINK.testCaseId()))
                .where(TQLTables.TRACE_LINK.issueId().eq(issueId),
                        TQLTables.TRACE_LINK.typeId().eq(typeId),
                        TQLTables.TEST_CASE.archived().isFalse().or(TQLTables.TEST_CASE.archived().isNull())
                )
                .fetch(), OnRollback.NOOP);
    }

    @NotNull
    private QBean<TestCaseForTraceLinkDTO> getTestCaseIdentityProjection() {
        // Only id, key and majorVersion are read, which is all the version grouping needs.
        return Projections.bean(TestCaseForTraceLinkDTO.class,
                TQLTables.TEST_CASE.id().as("id"),
                TQLTables.TEST_CASE.key().as("key"),
                TQLTables.TEST_CASE.majorVersion().as("majorVersion"));
    }
}
