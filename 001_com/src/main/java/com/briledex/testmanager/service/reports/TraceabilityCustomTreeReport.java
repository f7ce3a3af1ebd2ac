/*
 * Builds a paged traceability tree report. A JQL search supplies the root issues, and each root
 * grows into a tree by following issue links one level at a time, keeping only children whose type
 * matches an underscore-separated list of issue types. Three further queries then run in a fixed
 * order: trace links for every issue in every tree, test results for the linked test cases, and
 * issues reported against those results. The results are attached bottom-up onto the shared DTO
 * objects. The nested JAXB-annotated inner classes form the returned tree, so they can only be
 * created through an instance of the report.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTraceLink;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTraceabilityTreeReport;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.issue.link.IssueLink;
import com.atlassian.jira.issue.link.IssueLinkManager;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.google.common.collect.ImmutableList;
import com.briledex.testmanager.dao.IssueDAO;
import com.briledex.testmanager.service.jql.JQLQueryRunner;
import com.briledex.testmanager.service.model.UTCDateAdapter;
import com.briledex.testmanager.service.reports.utils.JiraDependenciesResolver;
import com.briledex.testmanager.utils.CompatibilityUtils;
import com.querydsl.core.Tuple;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.springframework.stereotype.Component;

/**
 * Spring bean whose fields are only injected collaborators, so one instance can serve many build
 * calls; all report state lives in objects created per call.
 */
@Component
public class TraceabilityCustomTreeReport {
    /**
     * Largest allowed difference between maxResults and startAt, checked before any query runs and
     * quoted in the exception message.
     */
    public static final int MAX_RANGE = 99;
    private final JiraDependenciesResolver jiraDependenciesResolver;
    private final IssueDAO issueDAO;
    private final JQLQueryRunner jqlQueryRunner;
    private final DatabaseAccessor databaseAccessor;
    private final IssueLinkManager issueLinkManager;
    private final TQLQueryRunner tqlQueryRunner;

    @Inject
    public TraceabilityCustomTreeReport(JQLQueryRunner jqlQueryRunner,
                                        DatabaseAccessor databaseAccessor,
                                        IssueLinkManager issueLinkManager,
                                        TQLQueryRunner tqlQueryRunner,
                                        JiraDependenciesResolver jiraDependenciesResolver,
                                        IssueDAO issueDAO) {
        this.jqlQueryRunner = jqlQueryRunner;
        this.databaseAccessor = databaseAccessor;
        this.issueLinkManager = issueLinkManager;
        this.tqlQueryRunner = tqlQueryRunner;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
        this.issueDAO = issueDAO;
    }

    /**
     * Entry point. jql selects the root issues, levels names the issue type for each tree level
     * (for example "Epic_Story"), tql further filters the trace links and test results, and
     * startAt/maxResults page the JQL search.
     */
    public TraceabilityCustomTreeReportDTO build(String jql,
                                                 String levels,
                                                 String tql,
                                                 Integer startAt,
                                                 Integer maxResults) {
        // Runs first so an oversized page fails before the search or any database work.
        validateFilterMaxRange(startAt, maxResults);

        // The JQL runner applies the paging itself, so only one page of root issues is expanded
        // into trees.
        CompatibilityUtils.CompatibilitySearchResults searchResults = jqlQueryRunner.execute(jql, startAt, maxResults);

        // Tree building walks issue links through IssueLinkManager for every node, so its cost
        // grows with the page size and the number of levels.
        List<IssueBranch> issueBranches = buildIssueBranches(levels, searchResults.getResults());

        // When the page has no root issues there are no branches, so the three trace-link queries
        // are skipped rather than run with empty key lists.
        if(!searchResults.getResults().isEmpty()) {
            addTraceLinksToIssueBranches(tql, issueBranches);
        }

        // Only the roots are returned; the children, trace links and results hang off them as
        // nested objects.
        List<IssueDTO> issueDTOS = issueBranches
                .stream()
                .map(IssueBranch::getRootIssueDTO)
                .collect(Collectors.toList());

        TraceabilityCustomTreeReportDTO reportDTO = new TraceabilityCustomTreeReportDTO();
        reportDTO.setResults(issueDTOS);
        reportDTO.setMaxResults(maxResults);
        reportDTO.setStartAt(startAt);
        // total comes from the search result, so it counts every JQL match and not just the roots
        // on this page.
        reportDTO.setTotal(searchResults.getTotal());
        return reportDTO;
    }

    /**
     * Both arguments are unboxed, so a null startAt or maxResults throws NullPointerException
     * here. Example: startAt 0 and maxResults 100 gives 100 > 99 and throws; startAt 10 and
     * maxResults 100 gives 90 and passes.
     */
    private void validateFilterMaxRange(Integer startAt, Integer maxResults) {
        if (maxResults - startAt > MAX_RANGE) {
            throw new TraceabilityCustomTreeReportMaxRangeException(startAt, maxResults);
        }
    }

    /**
     * The levels string is parsed once and the same BranchLevels is shared by every branch; each
     * root issue gets its own IssueBranch, so duplicate tracking is per branch.
     */
    private List<IssueBranch> buildIssueBranches(String levels, List<Issue> initialIssues) {
        BranchLevels branchLevels = new BranchLevels(levels);

        return initialIssues
                .stream()
                .map(issue -> new IssueBranch(issue, branchLevels))
                .collect(Collectors.toList());
    }

    /**
     * Each step feeds the next: trace links give the test case keys, test results give the result
     * keys, and those give the reported issues. The maps are then joined bottom-up by mutating the
     * shared DTO objects.
     */
    private void addTraceLinksToIssueBranches(String tql, List<IssueBranch> branches) {
        // Ids come from every node of every tree, not only the roots. An issue reachable from two
        // roots appears twice, which only repeats a value in the IN list.
        List<String> allIssueIds = branches.stream()
                .map(IssueBranch::allIssues)
                .flatMap(Collection::stream)
                .map(issueDTO -> issueDTO.getId().toString())
                .collect(Collectors.toList());

        // The map key is the trace link's issue id as a string, which is why lookups later call
        // toString on the Long id.
        Map<String, List<TraceLinkDTO>> traceLinksGroupedByIssueId = getTraceLinksGroupedByIssueId(tql, allIssueIds);
        // Same tql string as the trace-link query, so both queries apply the user's filter in
        // their own table context.
        Map<String, List<TestResultDTO>> testResultsGroupedByTestCaseKey = getTestResultsGroupedByTestCaseKey(tql, traceLinksGroupedByIssueId);
        // Depends only on the test results already found; the tql filter is not applied again
        // here.
        Map<String, List<IssueReportedDTO>> issuesReportedGroupedByTestResultKey = getIssuesReportedGroupedByTestResultKey(testResultsGroupedByTestCaseKey);

        // Runs on the same TestResultDTO instances held in the map, so results attached to test
        // cases in the next step already carry their reported issues.
        addIssuesReportedToTestResults(testResultsGroupedByTestCaseKey, issuesReportedGroupedByTestResultKey);
        addTestResultsToTestCaseTraceLinks(traceLinksGroupedByIssueId, testResultsGroupedByTestCaseKey);
        // Attaching happens last so every test case list handed to an issue already holds its
        // results.
        branches.forEach(issueBranch -> addTraceLinksToIssues(issueBranch, traceLinksGroupedByIssueId));
    }

    /**
     * Only test case links get results; run and plan links keep a null results list.
     */
    private void addTestResultsToTestCaseTraceLinks(Map<String, List<TraceLinkDTO>> traceLinksGroupedByIssueId, Map<String, List<TestResultDTO>> testResultsGroupedByTestCaseKey) {
        traceLinksGroupedByIssueId.values()
                .stream()
                .flatMap(Collection::stream)
                .filter(traceLinkDTO -> traceLinkDTO instanceof TestCaseDTO)
                .forEach(testCaseDTO -> {
                    // A test case with no matching result gets null from the map, and
                    // getExecutionResultStatuses skips such test cases. Test cases sharing a key
                    // share the same results list object.
                    List<TestResultDTO> testResultsForTestCaseKey = testResultsGroupedByTestCaseKey.get(testCaseDTO.getKey());
                    testCaseDTO.setTestResults(testResultsForTestCaseKey);
                });
    }

    /**
     * Walks every result in every group and looks up its reported issues by result key.
     */
    private void addIssuesReportedToTestResults(Map<String, List<TestResultDTO>> testResultsGroupedByTestCaseKey, Map<String, List<IssueReportedDTO>> issuesReportedGroupedByTestResultKey) {
        testResultsGroupedByTestCaseKey.values()
                .stream()
                .flatMap(Collection::stream).forEach(testResultDTO -> {
                    // Null for a result with no reported issue; setIssuesReported ignores null and
                    // keeps its empty list.
                    List<IssueReportedDTO> issuesReportedForTestResult = issuesReportedGroupedByTestResultKey.get(testResultDTO.getKey());
                    testResultDTO.setIssuesReported(issuesReportedForTestResult);
                });
    }

    /**
     * Uses the same preorder traversal as the id collection, so every node that contributed an id
     * is visited.
     */
    private void addTraceLinksToIssues(IssueBranch issueBranch, Map<String, List<TraceLinkDTO>> traceLinksByIssueId) {
        issueBranch.allIssues()
                .forEach(issueDTO -> {
                    // Issues without trace links keep the empty lists created in IssueDTO, so the
                    // serialized tree never shows null for them.
                    if(traceLinksByIssueId.containsKey(issueDTO.getId().toString())) {
                        List<TraceLinkDTO> traceLinksForIssue = traceLinksByIssueId.get(issueDTO.getId().toString());
                        // The link list is split by runtime subtype into three typed lists. A node
                        // appearing in two branches gets its own lists built from the same
                        // TestCaseDTO objects.
                        if(!traceLinksForIssue.isEmpty()) {
                            issueDTO.setTestCases(traceLinksForIssue
                                    .stream()
                                    .filter(traceLinkDTO -> traceLinkDTO instanceof TestCaseDTO)
                                    .map(traceLinkDTO -> (TestCaseDTO) traceLinkDTO)
                                    .collect(Collectors.toList()));

                            issueDTO.setTestRuns(traceLinksForIssue
                                    .stream()
                                    .filter(traceLinkDTO -> traceLinkDTO instanceof TestRunDTO)
                                    .map(traceLinkDTO -> (TestRunDTO) traceLinkDTO)
                                    .collect(Collectors.toList()));

                            issueDTO.setTestPlans(traceLinksForIssue
                                    .stream()
                                    .filter(traceLinkDTO -> traceLinkDTO instanceof TestPlanDTO)
                                    .map(traceLinkDTO -> (TestPlanDTO) traceLinkDTO)
                                    .collect(Collectors.toList()));
                        }
                    }
                });
    }

    /**
     * Finds Jira issues linked while testing. A trace link can point at a test result directly, or
     * at a test script result whose parent result is reached through the TEST_RESULT_SUB_QUERY
     * alias.
     */
    private Map<String, List<IssueReportedDTO>> getIssuesReportedGroupedByTestResultKey(Map<String, List<TestResultDTO>> testResultsByTestCaseKey) {
        List<String> testResultKeys = testResultsByTestCaseKey.values()
                .stream()
                .flatMap(Collection::stream)
                .map(TestResultDTO::getKey)
                .collect(Collectors.toList());

        // All joins are left joins, so a link matches through either path. The OR in the where
        // clause keeps a row when either the direct result key or the script-level result key is
        // one of the wanted keys.
        final List<Tuple> issuesReportedDuringTesting = databaseAccessor.run((DatabaseConnection connection) ->
                connection.select(TQLTables.TRACE_LINK.issueId(), TQLTables.TEST_RESULT.key(), TQLTables.TEST_RESULT_SUB_QUERY.key())
                        .from(TQLTables.TRACE_LINK)
                        .leftJoin(TQLTables.TEST_SCRIPT_RESULT).on(TQLTables.TEST_SCRIPT_RESULT.id().eq(TQLTables.TRACE_LINK.testScriptResultId()))
                        .leftJoin(TQLTables.TEST_RESULT_SUB_QUERY).on(TQLTables.TEST_RESULT_SUB_QUERY.id().eq(TQLTables.TEST_SCRIPT_RESULT.testResultId()))
                        .leftJoin(TQLTables.TEST_RESULT).on(TQLTables.TEST_RESULT.id().eq(TQLTables.TRACE_LINK.testResultId()))
                        .where(TQLTables.TEST_RESULT.key().in(testResultKeys).or(TQLTables.TEST_RESULT_SUB_QUERY.key().in(testResultKeys)))
                        .fetch());

        // Grouping key is the direct result key when present and otherwise the key reached through
        // the script result, so both kinds of link land under the same result key.
        return issuesReportedDuringTesting
                .stream()
                .collect(Collectors.groupingBy(i -> i.get(TQLTables.TEST_RESULT.key()) != null ? i.get(TQLTables.TEST_RESULT.key()) : i.get(TQLTables.TEST_RESULT_SUB_QUERY.key()),
                        Collectors.mapping((Tuple i) -> {
                                    // The issue id is stored as a string and parsed with
                                    // Long.valueOf; a non-numeric value throws
                                    // NumberFormatException. The DAO is called once per row, with
                                    // no caching.
                                    Issue issue = issueDAO.getIssueById(Long.valueOf(i.get(TQLTables.TRACE_LINK.issueId())));
                                    return new IssueReportedDTO(issue);
                                }
                                ,
                                Collectors.toList()
                        )
                ));
    }

    /**
     * Returns results keyed by test case key. Keys repeat when one test case is linked to several
     * issues, so the IN list can hold duplicates.
     */
    private Map<String, List<TestResultDTO>> getTestResultsGroupedByTestCaseKey(String tql, Map<String, List<TraceLinkDTO>> traceLinksGroupedByIssueId) {
        // Run and plan links are skipped because only test cases have results in this report.
        List<String> testCaseKeys = traceLinksGroupedByIssueId.values()
                .stream()
                .flatMap(Collection::stream)
                .filter(traceLinkDTO -> traceLinkDTO instanceof TestCaseDTO)
                .map(TraceLinkDTO::getKey).collect(Collectors.toList());

        // The user's tql is combined with two fixed conditions: the test case key must be one of
        // the linked keys, and archived test cases are dropped, with a null archived flag treated
        // as not archived.
        final List<Tuple> testResults = tqlQueryRunner
                .select(TQLTables.TEST_CASE.key(),
                        TQLTables.TEST_RESULT.key(),
                        TQLTables.TEST_RESULT.userKey(),
                        TQLTables.TEST_RESULT.executionDate(),
                        TQLTables.TEST_RESULT_STATUS.name(),
                        TQLTables.TEST_RESULT_STATUS.i18nKey(),
                        TQLTables.TEST_RESULT_STATUS.color())
                .from(TQLTables.TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(new TQLWhereClauseFactoryForTestResult())
                .where(tql)
                .addCondition(TQLTables.TEST_CASE.key().in(testCaseKeys))
                .addCondition(TQLTables.TEST_CASE.archived().isFalse().or(TQLTables.TEST_CASE.archived().isNull()))
                .execute();

        // Each row becomes one TestResultDTO, and rows are grouped under the test case key they
        // joined to.
        return testResults
                .stream()
                .collect(Collectors.groupingBy(tl -> tl.get(TQLTables.TEST_CASE.key()),
                        Collectors.mapping((Tuple t) -> {
                                    // A fresh user DTO is built for each row, and the resolver
                                    // fills in the display name from the user key, so a user
                                    // appearing on many results is resolved many times.
                                    UserReportDTO userReportDTO = new UserReportDTO();
                                    userReportDTO.setKey(t.get(TQLTables.TEST_RESULT.userKey()));
                                    jiraDependenciesResolver.addUserName(userReportDTO);
                                    return new TestResultDTO(
                                            t.get(TQLTables.TEST_RESULT.key()),
                                            userReportDTO,
                                            (Date) t.get(TQLTables.TEST_RESULT.executionDate()),
                                            t.get(TQLTables.TEST_RESULT_STATUS.name()),
                                            t.get(TQLTables.TEST_RESULT_STATUS.i18nKey()),
                                            t.get(TQLTables.TEST_RESULT_STATUS.color()));
                                },
                                Collectors.toList()
                        )
                ));
    }

    /**
     * Loads the test cases, runs and plans linked to the given issue ids, filtered by tql, and
     * returns them grouped by issue id string.
     */
    private Map<String, List<TraceLinkDTO>> getTraceLinksGroupedByIssueId(String tql, List<String> issueIds) {
        // The two extra conditions only constrain rows with a test case: such a row must be the
        // latest version and not archived. The testCaseId IS NULL branches let run and plan links
        // through untouched.
        final List<Tuple> traceLinks = tqlQueryRunner
                .select(TQLTables.TRACE_LINK.issueId(),
                        TQLTables.TEST_CASE.key(),
                        TQLTables.TEST_CASE.name(),
                        TQLTables.TEST_RUN.key(),
                        TQLTables.TEST_RUN.name(),
                        TQLTables.TEST_PLAN.key(),
                        TQLTables.TEST_PLAN.name())
                .from(TQLTables.TRACE_LINK)
                .join(new TQLJoinBuilderForTraceLink(null))
                .with(new TQLWhereClauseFactoryForTraceabilityTreeReport())
                .where(tql)
                .addCondition(TQLTables.TRACE_LINK.issueId().in(issueIds))
                .addCondition(
                        TQLTables.TEST_CASE.latestVersion().isTrue().or(TQLTables.TRACE_LINK.testCaseId().isNull())
                )
                .addCondition(
                        TQLTables.TEST_CASE.archived().isFalse()
                                .or(TQLTables.TEST_CASE.archived().isNull())
                                .or(TQLTables.TRACE_LINK.testCaseId().isNull())
                )
                .execute();

        // Picks the link type from whichever key column is non-null, checked in the order test
        // case, run, plan; a row carrying several keys becomes a TestCaseDTO first.
        Function<Tuple, TraceLinkDTO> traceLinkDTOFactoryFn = traceLink -> {
            if (traceLink.get(TQLTables.TEST_CASE.key()) != null) {
                return new TestCaseDTO(traceLink.get(TQLTables.TEST_CASE.key()), traceLink.get(TQLTables.TEST_CASE.name()));
            } else if (traceLink.get(TQLTables.TEST_RUN.key()) != null) {
                return new TestRunDTO(traceLink.get(TQLTables.TEST_RUN.key()), traceLink.get(TQLTables.TEST_RUN.name()));
            } else if (traceLink.get(TQLTables.TEST_PLAN.key()) != null) {
                return new TestPlanDTO(traceLink.get(TQLTables.TEST_PLAN.key()), traceLink.get(TQLTables.TEST_PLAN.name()));
            }
            return null;
        };

        // Collectors.groupingBy yields a HashMap, so the order of issue groups is not defined,
        // while links inside each group keep the query's row order.
        return traceLinks.stream()
                .collect(Collectors.groupingBy(tl -> tl.get(TQLTables.TRACE_LINK.issueId()),
                        Collectors.mapping(traceLinkDTOFactoryFn,
                                Collectors.toList())));
    }

    /**
     * Holds the issue type name for each tree level parsed from the levels string. Level numbers
     * start at 1, so level n reads list index n-1.
     */
    class BranchLevels {
        private final List<String> issueTypes;

        /**
         * Example: "Epic_Story_Task" becomes [Epic, Story, Task]. A string with no underscore
         * gives a single level, and a null string throws NullPointerException.
         */
        BranchLevels(String levels) {
            this.issueTypes = Arrays.asList(levels.split("_"));
        }

        /**
         * Throws IndexOutOfBoundsException for level 0 or for a level past the list size; callers
         * only ask for levels up to maxLevel.
         */
        String getIssueTypeForLevel(int level) {
            return issueTypes.get(level - 1);
        }

        private Integer maxLevel() {
            return issueTypes.size();
        }

        /**
         * True once the level passed in is greater than the number of listed types. With three
         * types, nodes at level 4 get no children.
         */
        private boolean isMaxBranchLevel(Integer nextBranchLevel) {
            return nextBranchLevel > maxLevel();
        }

        /**
         * Exact, case-sensitive comparison against the issue type's display name.
         */
        private boolean issueTypeMatchesBranchLevel(IssueType issueType, Integer branchLevel) {
            return issueType.getName().equals(getIssueTypeForLevel(branchLevel));
        }
    }

    /**
     * One root issue and the tree grown from it. Recursion from the constructor builds the tree
     * fully before any trace links are attached.
     */
    class IssueBranch {
        private final IssueDTO rootIssueDTO;
        /**
         * Keys of every issue already placed in this branch. They stop link cycles from recursing
         * forever and keep an issue from appearing twice in the same tree.
         */
        private final List<String> addedIssueKeys;

        /**
         * The root starts at level 1, and its own type is never checked against the levels list.
         */
        IssueBranch(Issue rootIssueDTO, BranchLevels branchLevels) {
            addedIssueKeys = new ArrayList<>();
            this.rootIssueDTO = build(rootIssueDTO, branchLevels, 1);
        }

        /**
         * Depth-first build. The key is recorded before the children are looked up, so a child
         * that links back to its parent is filtered out. Children of a node at level n must have
         * the nth listed type and sit at level n+1. Example with "Epic_Story": root(1) → Epic
         * children(2) → Story children(3) → stop, since 3 > 2.
         */
        private IssueDTO build(Issue issue, BranchLevels branchLevels, Integer currentLevel) {
            addedIssueKeys.add(issue.getKey());
            IssueDTO issueDTO = new IssueDTO(issue, currentLevel);
            // Stops recursion once the node's level exceeds the number of listed types.
            if (branchLevels.isMaxBranchLevel(currentLevel)) {
                return issueDTO;
            } else {
                // The child list is computed before any child is built.
                getChildIssuesFor(issueDTO, branchLevels, currentLevel)
                        .forEach(childIssue -> {
                            // Checked again because building an earlier sibling's subtree may
                            // already have added this issue after the list was filtered.
                            if (!isIssuePresentInBranch(childIssue)) {
                                IssueDTO childIssueDTO = build(childIssue, branchLevels, currentLevel + 1);
                                issueDTO.addIssue(childIssueDTO);
                            }
                        });
                return issueDTO;
            }
        }

        /**
         * Linear search over the recorded keys; it is cheap for small trees and grows with branch
         * size.
         */
        boolean isIssuePresentInBranch(Issue issue) {
            return addedIssueKeys.contains(issue.getKey());
        }

        /**
         * Preorder list of every node: the root, then each child's subtree in insertion order.
         */
        List<IssueDTO> allIssues() {
            return issueIdsStartingFrom(rootIssueDTO);
        }

        /**
         * A leaf returns an immutable single-element list. Callers only read the result or copy it
         * with addAll, so immutability never matters here.
         */
        private List<IssueDTO> issueIdsStartingFrom(IssueDTO issueDTO) {
            if (issueDTO.hasNoChildren()) {
                return ImmutableList.of(issueDTO);
            }
            List<IssueDTO> list = new ArrayList<>();
            list.add(issueDTO);
            issueDTO.getIssues().forEach(childIssue -> list.addAll(issueIdsStartingFrom(childIssue)));
            return list;
        }

        /**
         * Keeps linked issues whose type matches the current level's type and that are not yet in
         * the branch.
         */
        private List<Issue> getChildIssuesFor(IssueDTO issueDTO, BranchLevels branchLevels, Integer currentLevel) {
            List<Issue> childIssues = getIssuesFromIssueLinks(issueDTO);
            return childIssues
                    .stream()
                    .filter(issue -> {
                        // requireNonNull makes a linked issue without an issue type throw
                        // NullPointerException and abort the whole report.
                        boolean issueTypeMatchesBranchLevel = branchLevels.issueTypeMatchesBranchLevel(Objects.requireNonNull(issue.getIssueType()), currentLevel);
                        boolean isIssuePresentInBranch = !isIssuePresentInBranch(issue);
                        return issueTypeMatchesBranchLevel && isIssuePresentInBranch;
                    })
                    .collect(Collectors.toList());
        }

        /**
         * Links are followed in both directions and the link type is ignored, so any relation
         * (blocks, relates, and so on) counts as a parent–child edge.
         */
        private List<Issue> getIssuesFromIssueLinks(IssueDTO issueDTO) {
            List<Issue> inwardIssues = issueLinkManager.getInwardLinks(issueDTO.getId())
                    .stream()
                    .map(IssueLink::getSourceObject)
                    .collect(Collectors.toList());

            List<Issue> outwardIssues = issueLinkManager.getOutwardLinks(issueDTO.getId())
                    .stream()
                    .map(IssueLink::getDestinationObject)
                    .collect(Collectors.toList());

            // Inward sources come first, then outward destinations; an issue linked both ways
            // appears twice, and the branch check drops the second copy.
            return new ImmutableList.Builder<Issue>()
                    .addAll(inwardIssues)
                    .addAll(outwardIssues)
                    .build();
        }

        IssueDTO getRootIssueDTO() {
            return rootIssueDTO;
        }
    }

    /**
     * One node of the report tree: the wrapped Jira issue, its level, its child nodes and the
     * trace links attached after the tree is built.
     */
    @XmlRootElement
    @XmlAccessorType
    public class IssueDTO {
        private final Issue issue;
        private final List<IssueDTO> issues = new ArrayList<>();
        private final int level;
        private List<TestCaseDTO> testCases = new ArrayList<>();
        private List<TestRunDTO> testRuns = new ArrayList<>();
        private List<TestPlanDTO> testPlans = new ArrayList<>();

        IssueDTO(Issue issue, int level) {
            this.issue = issue;
            this.level = level;
        }

        /**
         * Kept out of the serialized output but used internally as the key for trace-link lookups
         * and link traversal.
         */
        @XmlTransient
        public Long getId() {
            return issue.getId();
        }

        public String getKey() {
            return issue.getKey();
        }

        /**
         * Null-safe on both the issue and its type, so a node without a type serializes with no
         * icon rather than failing.
         */
        public String getIconUrl() {
            if (issue != null && issue.getIssueType() != null) {
                return issue.getIssueType().getCompleteIconUrl();
            }
            return null;
        }

        public String getType() {
            if (issue != null && issue.getIssueType() != null) {
                return issue.getIssueType().getName();
            }
            return null;
        }

        public String getName() {
            return issue.getSummary();
        }

        public List<IssueDTO> getIssues() {
            return issues;
        }

        void addIssue(IssueDTO issue) {
            issues.add(issue);
        }

        public Integer getLevel() {
            return level;
        }

        /**
         * The children list is final and initialized, so in practice this is just an emptiness
         * check.
         */
        boolean hasNoChildren() {
            return getIssues() == null || getIssues().isEmpty();
        }

        public List<TestCaseDTO> getTestCases() {
            return testCases;
        }

        public void setTestCases(List<TestCaseDTO> testCases) {
            this.testCases = testCases;
        }

        public List<TestRunDTO> getTestRuns() {
            return testRuns;
        }

        public void setTestRuns(List<TestRunDTO> testRuns) {
            this.testRuns = testRuns;
        }

        public List<TestPlanDTO> getTestPlans() {
            return testPlans;
        }

        public void setTestPlans(List<TestPlanDTO> testPlans) {
            this.testPlans = testPlans;
        }

        /**
         * Derived on every read from the current test case results, so it reflects whatever was
         * attached before serialization.
         */
        public List<ExecutionResultStatusDTO> getExecutionResultStatuses() {
            return groupExecutionResultsStatusByName();
        }

        /**
         * Counts test results by status name across all of this node's test cases. Example:
         * results Pass, Pass, Fail give entries (2, Pass) and (1, Fail). Entry order follows
         * HashMap key order and is not defined.
         */
        private List<ExecutionResultStatusDTO> groupExecutionResultsStatusByName() {
            List<ExecutionResultStatusDTO> executionResultStatusDTOS = new ArrayList<>();
            // Test cases whose results stayed null (no matching results) are skipped. The inner
            // parallelStream still keeps encounter order when collected.
            List<StatusDTO> statusDTOS = testCases
                    .stream()
                    .filter(testCaseDTO -> testCaseDTO.getTestResults() != null)
                    .map(TraceLinkDTO::getTestResults)
                    .flatMap(testResultDTOS -> testResultDTOS.parallelStream().map(TestResultDTO::getStatus))
                    .collect(Collectors.toList());

            // Grouping is by name only, so two statuses with the same name but a different color
            // or i18n key are counted together.
            Map<String, Long> statusGroupedByName = statusDTOS
                    .stream()
                    .collect(Collectors.groupingBy(StatusDTO::getName, Collectors.counting()));
            statusGroupedByName.keySet()
                    .stream()
                    .forEach(name -> {
                        int count = statusGroupedByName.get(name).intValue();
                        // The first status with that name supplies the color and i18n key for the
                        // whole group; findFirst keeps encounter order even on a parallel stream.
                        Optional<StatusDTO> statusDTO = statusDTOS.parallelStream().filter(s -> s.getName().equals(name)).findFirst();
                        statusDTO.ifPresent(s -> executionResultStatusDTOS.add(new ExecutionResultStatusDTO(count, s)));
                    });
            return executionResultStatusDTOS;
        }
    }

    /**
     * Pairs a status with the number of test results that have it for one issue node.
     */
    @XmlRootElement
    @XmlAccessorType
    public class ExecutionResultStatusDTO {
        private int quantity;
        private StatusDTO status;

        public ExecutionResultStatusDTO(int quantity, StatusDTO status) {
            this.quantity = quantity;
            this.status = status;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public StatusDTO getStatus() {
            return status;
        }

        public void setStatus(StatusDTO statusDTO) {
            this.status = statusDTO;
        }
    }

    /**
     * Common base for the three link kinds; the subtype is what addTraceLinksToIssues and
     * getExecutionResultStatuses switch on.
     */
    abstract class TraceLinkDTO {
        private final String key;
        private final String name;
        /**
         * Starts null and is only set for test cases; it stays null when no result matched.
         */
        private List<TestResultDTO> testResults;

        public TraceLinkDTO(String key, String name) {
            this.key = key;
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public List<TestResultDTO> getTestResults() {
            return testResults;
        }

        public void setTestResults(List<TestResultDTO> testResults) {
            this.testResults = testResults;
        }
    }

    @XmlRootElement
    @XmlAccessorType
    public class TestCaseDTO extends TraceLinkDTO {
        public TestCaseDTO(String key, String name) {
            super(key, name);
        }
    }

    @XmlRootElement
    @XmlAccessorType
    public class TestRunDTO extends TraceLinkDTO {
        TestRunDTO(String key, String name) {
            super(key, name);
        }
    }

    @XmlRootElement
    @XmlAccessorType
    public class TestPlanDTO extends TraceLinkDTO {
        TestPlanDTO(String key, String name) {
            super(key, name);
        }
    }

    /**
     * One execution of a test case. The status name, i18n key and color from the query are wrapped
     * into a StatusDTO at construction.
     */
    @XmlRootElement
    @XmlAccessorType
    public class TestResultDTO {
        private final Date executionDate;
        private final String key;
        private final UserReportDTO user;
        private final StatusDTO status;
        /**
         * Starts empty so results with no reported issues serialize as an empty list.
         */
        private List<IssueReportedDTO> issuesReported = new ArrayList<>();

        public TestResultDTO(String key, UserReportDTO user, Date executionDate, String name, String i18nKey, String color) {
            this.key = key;
            this.user = user;
            this.executionDate = executionDate;
            this.status = new StatusDTO(name, i18nKey, color);
        }

        public String getKey() {
            return key;
        }

        public UserReportDTO getUser() {
            return user;
        }

        /**
         * The adapter controls how the date is written to and read from XML.
         */
        @XmlJavaTypeAdapter(UTCDateAdapter.class)
        public Date getExecutionDate() {
            return executionDate;
        }

        public StatusDTO getStatus() {
            return status;
        }

        public List<IssueReportedDTO> getIssuesReported() {
            return issuesReported;
        }

        /**
         * A null argument is ignored so the list is never null; a non-null list replaces the
         * default rather than being merged into it.
         */
        void setIssuesReported(List<IssueReportedDTO> issuesReported) {
            if (issuesReported != null) {
                this.issuesReported = issuesReported;
            }
        }
    }

    /**
     * Status as shown for a result: display name, translation key and color, all taken straight
     * from the status columns.
     */
    @XmlRootElement
    @XmlAccessorType
    public class StatusDTO {
        private final String name;
        private final String i18nKey;
        private final String color;

        StatusDTO(String name, String i18nKey, String color) {
            this.name = name;
            this.i18nKey = i18nKey;
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public String getI18nKey() {
            return i18nKey;
        }

        public String getColor() {
            return color;
        }
    }

    /**
     * A Jira issue linked during testing, reported with its key, summary and type icon. getKey and
     * getName do not guard against a null issue, unlike the icon and type getters.
     */
    @XmlRootElement
    @XmlAccessorType
    public class IssueReportedDTO {
        private final Issue issue;

        IssueReportedDTO(Issue issue) {
            this.issue = issue;
        }

        public String getKey() {
            return issue.getKey();
        }

        public String getName() {
            return issue.getSummary();
        }

        public String getIconUrl() {
            if (issue != null && issue.getIssueType() != null) {
                return issue.getIssueType().getCompleteIconUrl();
            }
            return null;
        }

        public String getType() {
            if (issue != null && issue.getIssueType() != null) {
                return issue.getIssueType().getName();
            }
            return null;
        }
    }

    /**
     * Response envelope: the paging arguments echoed back, the search total and the root nodes.
     */
    @XmlRootElement
    @XmlAccessorType
    public class TraceabilityCustomTreeReportDTO {
        private Integer startAt;
        private Integer maxResults;
        /**
         * Total number of JQL matches, which can be larger than the number of roots in results.
         */
        private Integer total;
        private List<IssueDTO> results;

        public Integer getMaxResults() {
            return maxResults;
        }

        public void setMaxResults(Integer maxResults) {
            this.maxResults = maxResults;
        }

        public List<IssueDTO> getResults() {
            return results;
        }

        public void setResults(List<IssueDTO> results) {
            this.results = results;
        }

        public Integer getStartAt() {
            return startAt;
        }

        public void setStartAt(Integer startAt) {
            this.startAt = startAt;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }
    }

    /**
     * Thrown from validateFilterMaxRange as an unchecked exception; the message carries both
     * paging values and the allowed range.
     */
    public class TraceabilityCustomTreeReportMaxRangeException extends RuntimeException {
        TraceabilityCustomTreeReportMaxRangeException(Integer startAt, Integer maxResults) {
            super("Max Range exception: startAt = " + startAt + " maxResults = " + maxResults + ". Choose a range bellow or equal to " + MAX_RANGE);
        }
    }
}
