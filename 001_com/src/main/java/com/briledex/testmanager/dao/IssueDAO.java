/*
 * Reads defect links for test results and loads Jira issues, epics and stories through Jira's
 * issue and link managers. The three trace-link lookups share one pipeline. A partitioned QueryDSL
 * query loads TraceLinkDTO rows, and decorateWithJiraIssues attaches the Jira issue for each row.
 * removeTraceLinksWithDeletedIssues then drops rows left without an issue, and a grouping method
 * builds the id-to-issues map. The order of these steps matters, because the removal step relies
 * on the issue field being filled first.
 */
package com.briledex.testmanager.dao;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.link.IssueLink;
import com.atlassian.jira.issue.link.IssueLinkManager;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.service.model.tracelink.TraceLinkDTO;
import com.querydsl.core.types.Projections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.map.HashedMap;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IssueDAO {

    private final DatabaseAccessor databaseAccessor;
    /**
     * Matched by exact, case-sensitive equality against the link type's name in
     * isEpicStoryIssueLinkType.
     */
    public static final String EPIC_STORY_ISSUE_LINK_TYPE = "Epic-Story Link";
    private final IssueManager issueManager;
    private final IssueLinkManager issueLinkManager;
    private final QueryUtils queryUtils;

    @Autowired
    public IssueDAO(
            final DatabaseAccessor databaseAccessor,
            final IssueManager issueManager,
            final IssueLinkManager issueLinkManager,
            QueryUtils queryUtils
    ) {
        // Only the database accessor is null-checked here; the Jira managers and query helper are
        // stored as given.
        this.databaseAccessor = Objects.requireNonNull(databaseAccessor);
        this.issueManager = issueManager;
        this.issueLinkManager = issueLinkManager;
        this.queryUtils = queryUtils;
    }

    /**
     * Returns, for the given test result ids, the issues linked either to the test result itself
     * or to any of its script step results.
     */
    public Map<Number, List<Issue>> getAllIssuesReported(List<Number> testResultIds) {

        // The left join reaches the script result a link may point to, so a link counts if its own
        // test result id or its script result's test result id is in the partition. Rows with no
        // issue id are excluded.
        Function<List<Number>, List<TraceLinkDTO>> partitioningFunction =
                testResultIdsPartitioned -> databaseAccessor.run(connection -> connection.select(Projections.bean(TraceLinkDTO.class,
                        TQLTables.TRACE_LINK.issueId().as("issueId"),
                        TQLTables.TRACE_LINK.testResultId().as("testResultId"),
                        TQLTables.TEST_SCRIPT_RESULT.testResultId().as("testResultIdFromTestScript"))
                        ).from(TQLTables.TRACE_LINK).where(TQLTables.TRACE_LINK.issueId().isNotNull())
                        .where(TQLTables.TRACE_LINK.testResultId().in(testResultIdsPartitioned)
                                .or(TQLTables.TEST_SCRIPT_RESULT.testResultId().in(testResultIdsPartitioned)))
                        .leftJoin(TQLTables.TRACE_LINK.testScriptResult(), TQLTables.TEST_SCRIPT_RESULT).fetch());
        // Each partition's ids fill two IN clauses, and the helper is given 2 to match that count.
        List<TraceLinkDTO> testResultTraceLinks = queryUtils.findUsingPartitionFunctionNextWithMultipleParameterUsage(partitioningFunction,
                testResultIds, 2);
        // Fills each DTO's issue; rows whose issue Jira does not return keep a null issue and are
        // removed next.
        decorateWithJiraIssues(testResultTraceLinks);
        removeTraceLinksWithDeletedIssues(testResultTraceLinks);

        return groupJiraIssuesByTestResult(testResultTraceLinks);
    }

    /**
     * Only links attached to the test result directly count here; links with a script result id
     * are excluded by the IS NULL condition.
     */
    public Map<Number, List<Issue>> getIssuesReportedDuringTestingByTestResultIds(List<Number> testResultIds) {
        Function<List<Number>, List<TraceLinkDTO>> findTraceLinksFunction =
                ids -> databaseAccessor.run(connection -> connection.select(Projections.bean(TraceLinkDTO.class,
                        TQLTables.TRACE_LINK.issueId().as("issueId"),
                        TQLTables.TRACE_LINK.testResultId().as("testResultId"))
                ).from(TQLTables.TRACE_LINK).where(TQLTables.TRACE_LINK.issueId().isNotNull())
                        .where(TQLTables.TRACE_LINK.testResultId().in(ids)
                                .and(TQLTables.TRACE_LINK.testScriptResultId().isNull())).fetch());
        // The id list is split into partitions, each run as its own query, so a large input does
        // not produce one oversized IN clause.
        List<TraceLinkDTO> testResultTraceLinks = QueryUtils.findUsingPartitionFunction(findTraceLinksFunction, testResultIds);
        decorateWithJiraIssues(testResultTraceLinks);
        removeTraceLinksWithDeletedIssues(testResultTraceLinks);

        return groupJiraIssuesByTestResult(testResultTraceLinks);
    }

    /**
     * Takes test result ids but keys the result by script step result id, keeping only links that
     * carry one. For example, two steps 11 and 12 of result 5 with issues A and B give {11:[A],
     * 12:[B]}.
     */
    public Map<Number, List<Issue>> getIssuesReportedDuringTestingByTestScriptResultIds(List<Number> testResultIds) {
        Function<List<Number>, List<TraceLinkDTO>> findTraceLinksFunction =
                ids -> databaseAccessor.run(connection -> connection.select(Projections.bean(TraceLinkDTO.class,
                        TQLTables.TRACE_LINK.issueId().as("issueId"),
                        TQLTables.TRACE_LINK.testScriptResultId().as("testScriptResultId"))
                ).from(TQLTables.TRACE_LINK).where(TQLTables.TRACE_LINK.issueId().isNotNull())
                        .where(TQLTables.TRACE_LINK.testResultId().in(ids)
                                .and(TQLTables.TRACE_LINK.testScriptResultId().isNotNull())).fetch());
        List<TraceLinkDTO> testResultTraceLinks = QueryUtils.findUsingPartitionFunction(findTraceLinksFunction, testResultIds);
        decorateWithJiraIssues(testResultTraceLinks);
        removeTraceLinksWithDeletedIssues(testResultTraceLinks);

        return groupJiraIssuesByTestScriptResult(testResultTraceLinks);
    }

    /**
     * Keys Jira cannot resolve are dropped, so the result may be shorter than the input; input
     * order is kept.
     */
    public List<MutableIssue> getIssuesByKeys(List<String> keys) {
        return keys.stream()
                .map(issueKey -> issueManager.getIssueByCurrentKey(issueKey))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Find stories (issueLinks with EPIC_STORY_ISSUE_LINK_TYPE) linked to epics
     */
    public List<Issue> getIssuesInEpicsBysKeys(List<String> epicKeys) {

        // get Epics by Keys
        List<MutableIssue> epics = epicKeys.stream()
                .map(issueKey -> issueManager.getIssueByCurrentKey(issueKey))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        // represent each epic as a stream of its eligable links and merge all those streams in one.
        return epics.stream()
                .map(epic -> issueLinkManager.getOutwardLinks(epic.getId()))
                .flatMap(List::stream)
                .filter(this::isEpicStoryIssueLinkType)
                    .map(IssueLink::getDestinationObject)
                    .collect(Collectors.toList());
    }

    /**
     * A link type with any other name, including different letter case, is not treated as an
     * epic-story link.
     */
    private boolean isEpicStoryIssueLinkType(final IssueLink issueLink){
        return issueLink.getIssueLinkType().getName().equals(EPIC_STORY_ISSUE_LINK_TYPE);
    }

    /**
     * Find all epics that have a link with EPIC_STORY_ISSUE_LINK_TYPE with an issue.
     * Issue is expected to be a story
     * @param issueId - id of an issue
     * @return - the epics which have issue as a story.
     */
    public List<Issue> getEpicsByIssueId(final Long issueId) {
        // Inward links point at the story, so the source side of each matching link is the epic.
        return issueLinkManager.getInwardLinks(issueId)
                .stream()
                .filter(this::isEpicStoryIssueLinkType)
                    .map(IssueLink::getSourceObject)
                    .collect(Collectors.toList());
    }

    /**
     * Matching rows are collected first and removed afterwards, so the list is not changed while
     * its stream is being read.
     */
    private void removeTraceLinksWithDeletedIssues(List<TraceLinkDTO> testResultTraceLinks) {
        List<TraceLinkDTO> traceLinksWithDeletedIssues = testResultTraceLinks.stream()
                .filter(traceLinkDTO -> traceLinkDTO.getIssue() == null)
                .collect(Collectors.toList());
        for (TraceLinkDTO traceLinkWithDeletedIssue: traceLinksWithDeletedIssues) {
            testResultTraceLinks.remove(traceLinkWithDeletedIssue);
        }
    }

    /**
     * Each distinct issue id is fetched once in a single bulk call. Every trace link with that id
     * then gets the same Issue object. Ids for which no issue comes back leave their links' issue
     * null.
     */
    private void decorateWithJiraIssues(List<TraceLinkDTO> traceLinks) {
        List<Long> issueIds = traceLinks.stream()
                .map(TraceLinkDTO::getIssueIdAsNumber)
                .distinct()
                .collect(Collectors.toList());
        List<Issue> jiraIssues = issueManager.getIssueObjects(issueIds);

        for (Issue jiraIssue: jiraIssues) {
            // This scans all links for every returned issue, so the work grows as issues × links.
            List<TraceLinkDTO> traceLinksWithJiraIssue = traceLinks.stream().filter(traceLink ->
                    traceLink.getIssueIdAsNumber().equals(jiraIssue.getId()))
                    .collect(Collectors.toList());
            for (TraceLinkDTO traceLink: traceLinksWithJiraIssue) {
                traceLink.setIssue(jiraIssue);
            }
        }
    }

    /**
     * Builds the map by test result id, keeping one entry per trace link, so duplicate issues
     * stay. For example, links (5,A), (5,B) and (7,A) give {5:[A,B], 7:[A]}.
     */
    private Map<Number, List<Issue>> groupJiraIssuesByTestResult(List<TraceLinkDTO> testResultTraceLinks) {
        Map<Number, List<Issue>> issuesByTestResult = new HashedMap();
        for (TraceLinkDTO traceLinkDTO: testResultTraceLinks) {
            // The first link for a result creates its list; later links append to it.
            if (!issuesByTestResult.containsKey(traceLinkDTO.getTestResultId()))
                issuesByTestResult.put(traceLinkDTO.getTestResultId(), new ArrayList<>());
            issuesByTestResult.get(traceLinkDTO.getTestResultId()).add(traceLinkDTO.getIssue());
        }

        return issuesByTestResult;
    }

    /**
     * Same grouping as by test result, keyed by script step result id instead.
     */
    private Map<Number, List<Issue>> groupJiraIssuesByTestScriptResult(List<TraceLinkDTO> testScriptResultTraceLinks) {
        Map<Number, List<Issue>> issuesByTestResult = new HashedMap();
        for (TraceLinkDTO traceLinkDTO: testScriptResultTraceLinks) {
            if (!issuesByTestResult.containsKey(traceLinkDTO.getTestScriptResultId()))
                issuesByTestResult.put(traceLinkDTO.getTestScriptResultId(), new ArrayList<>());
            issuesByTestResult.get(traceLinkDTO.getTestScriptResultId()).add(traceLinkDTO.getIssue());
        }

        return issuesByTestResult;
    }

    /**
     * Duplicate ids are removed before the bulk fetch.
     */
    public List<Issue> getIssuesByIds(List<Long> issueIds) {
        return this.issueManager.getIssueObjects(
                issueIds.stream().distinct().collect(Collectors.toList())
        );
    }
    /**
     * Returns null rather than throwing when Jira has no issue with this id.
     */
    public Issue getIssueById(Long issueId) {
        List<Issue> issuesByIds = this.getIssuesByIds(Collections.singletonList(issueId));
        if (issuesByIds.isEmpty())
            return null;
        else
            return issuesByIds.get(0);
    }
}
