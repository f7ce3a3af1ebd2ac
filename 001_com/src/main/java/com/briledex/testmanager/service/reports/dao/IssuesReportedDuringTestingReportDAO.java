/*
 * Builds the data for a report of issues linked to test results during testing, grouped by user,
 * component, project, coverage, test plan, environment, test run, version, folder, test result or
 * epic. Ten of the eleven public methods run one TQL query through TQLQueryRunner. Each of these
 * starts at the trace link table, is joined by a join builder, and is filtered by the caller's TQL
 * through the test result where-clause factory. Groupings keyed by report DTOs turn each issue id
 * into an Issue through IssueDAO and drop ids it does not find, while the others return raw tuples
 * grouped by one column. groupedByTestResult instead queries through DatabaseAccessor over slices
 * of an id list.
 */
package com.briledex.testmanager.service.reports.dao;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.reports.dto.ComponentReportDTO;
import com.zaldaria.tm4j.reports.dto.ConfluencePageReportDTO;
import com.zaldaria.tm4j.reports.dto.FolderReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultScorecardByCoverageReportDTO;
import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.zaldaria.tm4j.reports.dto.WebLinkReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForIssuesReported;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForIssuesReportedScorecardByCoverage;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResultIssuesByTestPlan;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.issue.Issue;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Longs;
import com.briledex.testmanager.dao.IssueDAO;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.SQLQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.map.HashedMap;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.ENVIRONMENT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.ITERATION;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_FOLDER;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_PRIORITY;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN_FOLDER;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_SCRIPT_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK_TEST_CASE;

/**
 * DAO class for the Issues Reported during testing report
 */
@Component
@Transactional
public class IssuesReportedDuringTestingReportDAO
{

    /**
     * Builds and runs the TQL query in every grouping method except groupedByTestResult.
     */
    private final TQLQueryRunner tqlQueryRunner;
    /**
     * Used only by the partitioned plain QueryDSL query behind groupedByTestResult.
     */
    private final DatabaseAccessor databaseAccessor;
    /**
     * Turns issue ids from query rows into Issue objects and finds epics for the coverage-epic
     * grouping.
     */
    private final IssueDAO issueDAO;

    @Autowired
    public IssuesReportedDuringTestingReportDAO(TQLQueryRunner tqlQueryRunner, DatabaseAccessor databaseAccessor, IssueDAO issueDAO)
    {
        this.tqlQueryRunner = tqlQueryRunner;
        this.databaseAccessor = databaseAccessor;
        this.issueDAO = issueDAO;
    }

    /**
     * Returns the issues linked to test results matched by the TQL, grouped by the user key in the
     * given test result column. Only issues still found by issue id are kept.
     */
    public Map<UserReportDTO, List<Issue>> groupedByUser(String tql, StringPath userColumn)
    {
        // The user column is both selected and used as the group key, so the caller chooses which
        // test result user the report groups by.
        List<Tuple> issues = tqlQueryRunner
                .select(TQLTables.TRACE_LINK.issueId(), userColumn)
                .from(TRACE_LINK)
                .with(new TQLWhereClauseFactoryForTestResult())
                .join(new TQLJoinBuilderForIssuesReported())
                .where(tql)
                .execute();
        return buildGroupByUser(issues, userColumn);
    }

    private Map<UserReportDTO, List<Issue>> buildGroupByUser(List<Tuple> results, StringPath userColumn) {
        final Map<UserReportDTO, List<Issue>> groupBy = new HashMap<>();

        results.stream().forEach(result -> {
            final UserReportDTO userReportDTO = new UserReportDTO();

            // Only the key is set, so which rows share a group is decided by UserReportDTO's
            // equals and hashCode for a DTO holding just that key.
            userReportDTO.setKey(result.get(userColumn));

            // One IssueDAO lookup per row, so an issue that repeats across rows is looked up again
            // each time.
            final Issue issue = getIssueByIssueId(result.get(TQLTables.TRACE_LINK.issueId()));
            if (issue != null) {
                if (groupBy.containsKey(userReportDTO)) {
                    groupBy.get(userReportDTO).add(issue);
                } else {
                    // The first issue for a key goes in as a one-element ImmutableList, and the
                    // rebuild below replaces it before any later add reaches it.
                    groupBy.put(userReportDTO, ImmutableList.of(issue));
                }
                // Rebuilt after every row, both to drop an issue linked to several results of the
                // same user and to replace the ImmutableList, whose add would throw
                // UnsupportedOperationException. Example: rows A, A, B give [A], then [A, A]
                // reduced to [A], then [A, B].
                groupBy.put(userReportDTO, groupBy.get(userReportDTO).stream().distinct().collect(Collectors.toList()));
            }
        });
        return groupBy;
    }

    /**
     * Same steps as groupedByUser but keyed by the test case's component id. A row whose test case
     * has no component gets a key DTO with no id set.
     */
    public Map<ComponentReportDTO, List<Issue>> groupedByComponent(String tql)
    {
        List<Tuple> issues = tqlQueryRunner
                .select(TQLTables.TRACE_LINK.issueId(), TQLTables.TEST_CASE.componentId())
                .from(TRACE_LINK)
                .join(new TQLJoinBuilderForIssuesReported())
                .with(new TQLWhereClauseFactoryForTestResult())
                .where(tql)
                .execute();

        return buildGroupByComponent(issues);
    }

    private Map<ComponentReportDTO, List<Issue>> buildGroupByComponent(List<Tuple> results)
    {
        final Map<ComponentReportDTO, List<Issue>> groupBy = new HashMap<>();

        results.stream().forEach(result -> {
            final ComponentReportDTO componentReportDTO = new ComponentReportDTO();

            componentReportDTO.setId(result.get(TQLTables.TEST_CASE.componentId()));

            final Issue issue = getIssueByIssueId(result.get(TQLTables.TRACE_LINK.issueId()));
            if (issue != null) {
                if (groupBy.containsKey(componentReportDTO)) {
                    groupBy.get(componentReportDTO).add(issue);
                } else {
                    groupBy.put(componentReportDTO, ImmutableList.of(issue));
                }
                // Deduplicates and replaces the first immutable list, exactly as in the user
                // grouping.
                groupBy.put(componentReportDTO, groupBy.get(componentReportDTO).stream().distinct().collect(Collectors.toList()));
            }
        });
        return groupBy;
    }

    /**
     * Returns raw tuples keyed by project id, with no issue lookup and no deduplication. The id is
     * read through toString and Long.valueOf, so 10000 in the column becomes the key 10000L.
     */
    public Map<Long, List<Tuple>> groupedByProject(String tql)
    {
        List<Tuple> issues = tqlQueryRunner
                .select(TQLTables.TRACE_LINK.issueId(), TQLTables.TEST_CASE.projectId())
                .from(TRACE_LINK)
                .join(new TQLJoinBuilderForIssuesReported())
                .with(new TQLWhereClauseFactoryForTestResult())
                .where(tql)
                .execute();

        return issues
                .stream()
                .collect(Collectors.groupingBy(i -> Long.valueOf(i.get(TQLTables.TEST_CASE.projectId()).toString())));
    }

    /**
     * Selects the test case's coverage target (issue, Confluence page or URL) next to the reported
     * issue, so each reported issue is grouped under what its test case covers.
     */
    public Map<TestResultScorecardByCoverageReportDTO, List<Issue>> groupedByCoverage(String tql)
    {
        List<Tuple> issues = tqlQueryRunner
                .select(TQLTables.TRACE_LINK_TEST_CASE.issueId(), TQLTables.TRACE_LINK_TEST_CASE.confluencePageId(), TQLTables.TRACE_LINK_TEST_CASE.url(),
                        TQLTables.TRACE_LINK.issueId())
                .from(TRACE_LINK)
                .join(new TQLJoinBuilderForIssuesReportedScorecardByCoverage())
                .with(new TQLWhereClauseFactoryForTestResult())
                .where(tql)
                .execute();
        return buildGroupByCoverage(issues);
    }

    private Map<TestResultScorecardByCoverageReportDTO, List<Issue>> buildGroupByCoverage(List<Tuple> results)
    {
        final Map<TestResultScorecardByCoverageReportDTO, List<Issue>> groupBy = new HashMap<>();

        results.stream().forEach(result -> {

            // The key is derived per row, so one reported issue can appear under several coverage
            // targets.
            final TestResultScorecardByCoverageReportDTO testResultScorecardByCoverageReportDTO = getTestResultScorecardByCoverageReportDTO(result);

            final Issue issue = getIssueByIssueId(result.get(TQLTables.TRACE_LINK.issueId()));
            if (issue != null) {
                if (groupBy.containsKey(testResultScorecardByCoverageReportDTO)) {
                    groupBy.get(testResultScorecardByCoverageReportDTO).add(issue);
                } else {
                    groupBy.put(testResultScorecardByCoverageReportDTO, ImmutableList.of(issue));
                }
                groupBy.put(testResultScorecardByCoverageReportDTO, groupBy.get(testResultScorecardByCoverageReportDTO).stream().distinct().collect(Collectors.toList()));
            }
        });
        return groupBy;
    }

    /**
     * Picks one coverage target in the order issue, Confluence page, URL. For example, a row
     * carrying both an issue id and a URL becomes an issue DTO only, and a row with none of the
     * three yields a DTO with nothing set.
     */
    private TestResultScorecardByCoverageReportDTO getTestResultScorecardByCoverageReportDTO(Tuple result)
    {
        final TestResultScorecardByCoverageReportDTO testResultScorecardByCoverageReportDTO = new TestResultScorecardByCoverageReportDTO();

        if (result.get(TQLTables.TRACE_LINK_TEST_CASE.issueId()) != null) {
            IssueReportDTO issueReportDTO = new IssueReportDTO();
            issueReportDTO.setId(result.get(TQLTables.TRACE_LINK_TEST_CASE.issueId()));
            testResultScorecardByCoverageReportDTO.setIssue(issueReportDTO);
        } else if (result.get(TQLTables.TRACE_LINK_TEST_CASE.confluencePageId()) != null) {
            ConfluencePageReportDTO confluencePageReportDTO = new ConfluencePageReportDTO();
            confluencePageReportDTO.setPageId(result.get(TQLTables.TRACE_LINK_TEST_CASE.confluencePageId()));
            testResultScorecardByCoverageReportDTO.setConfluencePage(confluencePageReportDTO);
        } else if (result.get(TQLTables.TRACE_LINK_TEST_CASE.url()) != null) {
            WebLinkReportDTO webLinkReportDTO = new WebLinkReportDTO();
            webLinkReportDTO.setUrl(result.get(TQLTables.TRACE_LINK_TEST_CASE.url()));
            testResultScorecardByCoverageReportDTO.setWebLink(webLinkReportDTO);
        }
        return testResultScorecardByCoverageReportDTO;
    }

    /**
     * Uses its own join builder that reaches the test plan, and groups raw tuples by test plan key
     * without resolving issues.
     */
    public Map<String, List<Tuple>> groupedByTestPlan(String tql)
    {
        List<Tuple> issues = tqlQueryRunner
                .select(TQLTables.TRACE_LINK.issueId(), TQLTables.TEST_PLAN.key())
                .from(TRACE_LINK)
                .join(new TQLJoinBuilderForTestResultIssuesByTestPlan())
                .with(new TQLWhereClauseFactoryForTestResult())
                .where(tql)
                .execute();

        return issues
                .stream()
                .collect(Collectors.groupingBy(i -> i.get(TQLTables.TEST_PLAN.key())));
    }

    public Map<String, List<Tuple>> groupedByEnvironment(String tql)
    {
        List<Tuple> issues = tqlQueryRunner
                .select(TQLTables.TRACE_LINK.issueId(), TQLTables.ENVIRONMENT.name())
                .from(TRACE_LINK)
                .join(new TQLJoinBuilderForIssuesReported())
                .with(new TQLWhereClauseFactoryForTestResult())
                .where(tql)
                .execute();

        // A null environment name is mapped to the empty-string key because Collectors.groupingBy
        // throws NullPointerException on a null key.
        return issues
                .stream()
                .collect(Collectors.groupingBy(i -> i.get(TQLTables.ENVIRONMENT.name()) != null ? i.get(TQLTables.ENVIRONMENT.name()) : ""));
    }

    /**
     * The extra not-null condition on the test run id keeps only results executed in a test run,
     * which gives each tuple a run key to group by.
     */
    public Map<String, List<Tuple>> groupedByTestRun(String tql)
    {
        List<Tuple> issues = tqlQueryRunner
                .select(TQLTables.TRACE_LINK.issueId(), TQLTables.TEST_RUN.key())
                .from(TRACE_LINK)
                .join(new TQLJoinBuilderForIssuesReported())
                .with(new TQLWhereClauseFactoryForTestResult())
                .addCondition(TQLTables.TEST_RESULT.testRunId().isNotNull())
                .where(tql)
                .execute();

        return issues
                .stream()
                .collect(Collectors.groupingBy(i -> i.get(TQLTables.TEST_RUN.key())));
    }

    /**
     * The version comes from the test run, and the not-null condition drops runs without one, so
     * groupingBy never sees a null key. Keys keep the type the version column returns.
     */
    public Map<String, List<Tuple>> groupedByProjectVersion(String tql)
    {
        List<Tuple> issues = tqlQueryRunner
                .select(TQLTables.TRACE_LINK.issueId(), TQLTables.TEST_RUN.versionId())
                .from(TRACE_LINK)
                .join(new TQLJoinBuilderForIssuesReported())
                .with(new TQLWhereClauseFactoryForTestResult())
                .addCondition(TQLTables.TEST_RUN.versionId().isNotNull())
                .where(tql)
                .execute();

        return issues
                .stream()
                .collect(Collectors.groupingBy(i -> i.get(TQLTables.TEST_RUN.versionId())));
    }

    public Map<FolderReportDTO, List<Issue>> groupedByFolder(String tql)
    {
        final List<Tuple> results = tqlQueryRunner
                .select(TQLTables.TRACE_LINK.issueId(), TQLTables.TEST_CASE.folderId())
                .from(TRACE_LINK)
                .join(new TQLJoinBuilderForIssuesReported())
                .with(new TQLWhereClauseFactoryForTestResult())
                .where(tql)
                .execute();
        return buildGroupByFolder(results);
    }

    private Map<FolderReportDTO, List<Issue>> buildGroupByFolder(List<Tuple> results)
    {
        final Map<FolderReportDTO, List<Issue>> groupBy = new HashMap<>();
        results.stream().forEach(result -> {
            final FolderReportDTO folder = new FolderReportDTO();

            // A null folder id leaves the DTO without an id, so results whose test case is in no
            // folder are keyed by that id-less DTO.
            if (result.get(TQLTables.TEST_CASE.folderId()) != null) {
                // Read through toString and Integer.valueOf, so a value outside Integer range
                // throws NumberFormatException.
                folder.setId(Integer.valueOf(result.get(TQLTables.TEST_CASE.folderId()).toString()));
            }

            final Issue issue = getIssueByIssueId(result.get(TQLTables.TRACE_LINK.issueId()));
            if (issue != null) {
                if (groupBy.containsKey(folder)) {
                    groupBy.get(folder).add(issue);
                } else {
                    groupBy.put(folder, ImmutableList.of(issue));
                }
                groupBy.put(folder, groupBy.get(folder).stream().distinct().collect(Collectors.toList()));
            }

        });
        return groupBy;
    }

    /**
     * Takes test result ids rather than TQL. Maps each id to the distinct issue ids linked to it
     * either directly or through one of its test script results. Ids with no links do not appear
     * as keys.
     */
    public Map<Integer, List<String>> groupedByTestResult(List<Integer> testResultIds)
    {

        // QueryUtils hands slices of the id list to the query function and combines the rows it
        // returns, so each IN clause covers one slice.
        final List<Tuple> result = QueryUtils.findUsingPartitionFunction(findAllTraceLinksByTestResultIdsFunction(), testResultIds);

        // A link that has its own test result id is keyed by it; otherwise it belongs to a test
        // script result and is keyed by that result's test result id. Example: testResultId null
        // with script result testResultId 7 goes under 7.
        final Map<Integer, List<Tuple>> groupedByTestResult = result
                .stream()
                .collect(Collectors.groupingBy(r -> r.get(TRACE_LINK.testResultId()) != null ?
                        (Integer) r.get(TRACE_LINK.testResultId()) :
                        (Integer) r.get(TEST_SCRIPT_RESULT.testResultId())));

        final Map<Integer, List<String>> issueIdListByTestResult = new HashedMap();

        // Issue ids are deduplicated per test result, so an issue linked from two steps of one
        // result is listed once.
        groupedByTestResult.forEach((testResultId, traceLinks) -> issueIdListByTestResult.put(testResultId, traceLinks
                .stream()
                .map(traceLink -> traceLink.get(TRACE_LINK.issueId()))
                .distinct()
                .collect(Collectors.toList())));
        return issueIdListByTestResult;
    }

    private Function<List<Integer>, List<Tuple>> findAllTraceLinksByTestResultIdsFunction()
    {
        return partition -> {
            final List<Integer> testResultIdsPartition = partition;
            return (List<Tuple>) databaseAccessor.run(connection -> {
                // The left join keeps links that have no script result, and the OR matches a
                // listed test result either directly or through the script result, so both kinds
                // come back in one query per slice.
                SQLQuery sqlQuery = (SQLQuery) connection
                        .select(TRACE_LINK.issueId(), TRACE_LINK.testResultId(), TEST_SCRIPT_RESULT.testResultId())
                        .from(TRACE_LINK)
                        .leftJoin(TRACE_LINK.testScriptResult(), TEST_SCRIPT_RESULT)
                        .where(TRACE_LINK.testResultId()
                                .in(testResultIdsPartition)
                                .or(TEST_SCRIPT_RESULT.testResultId().in(testResultIdsPartition)));
                return sqlQuery.fetch();
            });
        };
    }

    /**
     * The join chain is written inline and ends with an inner join from coverage trace links to
     * the test case. Together with the not-null issue condition, only test cases covering an issue
     * contribute, giving one row per reported issue and covered issue.
     */
    public Map<IssueReportDTO, List<Issue>> groupedByCoverageEpic(String tql) {
        final List<Tuple> issues = tqlQueryRunner.select(TRACE_LINK_TEST_CASE.issueId(), TRACE_LINK.issueId())
                .from(TRACE_LINK)
                .addCondition(TRACE_LINK_TEST_CASE.issueId().isNotNull())
                .join(query -> (SQLQuery) query
                        .innerJoin(TEST_RESULT).on(TEST_RESULT.id().eq(TRACE_LINK.testResultId()))
                        .innerJoin(TEST_RESULT.testCase(), TEST_CASE)
                        .innerJoin(TEST_CASE.status(), TEST_CASE_STATUS)
                        .innerJoin(TEST_RESULT.status(), TEST_RESULT_STATUS)
                        .leftJoin(TEST_CASE.priority(), TEST_CASE_PRIORITY)
                        .leftJoin(TEST_RESULT.environment(), ENVIRONMENT)
                        .leftJoin(TEST_RESULT.testRun(), TEST_RUN)
                        .leftJoin(TEST_RUN.status(), TEST_RUN_STATUS)
                        .leftJoin(TEST_RUN.iteration(), ITERATION)
                        .leftJoin(TEST_CASE.folder(), TEST_CASE_FOLDER)
                        .leftJoin(TEST_RUN.folder(), TEST_RUN_FOLDER)
                        .innerJoin(TRACE_LINK_TEST_CASE)
                        .on(TRACE_LINK_TEST_CASE.testCaseId().eq(TEST_CASE.id())))
                .with(new TQLWhereClauseFactoryForTestResult())
                .where(tql).execute();
        return buildGroupByCoverageEpic(issues);
    }

    private Map<IssueReportDTO, List<Issue>> buildGroupByCoverageEpic(List<Tuple> results)
    {
        final Map<IssueReportDTO, List<Issue>> groupBy = new HashMap<>();
        results.stream().forEach(result -> {

            IssueReportDTO issueReportDTO = new IssueReportDTO();
            // The key is the first epic of the covered issue. A covered issue without an epic
            // gives a key DTO with a null id.
            issueReportDTO.setId(getEpicByIssueId(result.get(TRACE_LINK_TEST_CASE.issueId())));

            final Issue issue = getIssueByIssueId(result.get(TRACE_LINK.issueId()));
            if (issue != null) {
                if (groupBy.containsKey(issueReportDTO)) {
                    groupBy.get(issueReportDTO).add(issue);
                } else {
                    groupBy.put(issueReportDTO, ImmutableList.of(issue));
                }
                groupBy.put(issueReportDTO, groupBy.get(issueReportDTO).stream().distinct().collect(Collectors.toList()));
            }
        });
        return groupBy;
    }

    /**
     * Fetches one issue per call and returns null when IssueDAO finds nothing, which every caller
     * treats as a row to skip. A null or non-numeric id makes Long.parseLong throw
     * NumberFormatException.
     */
    private Issue getIssueByIssueId(String issueId)
    {
        final List<Issue> issuesByIds = issueDAO.getIssuesByIds(Longs.asList(Long.parseLong(issueId)));
        if (issuesByIds.isEmpty()) {
            return null;
        } else {
            return issuesByIds.get(0);
        }
    }

    /**
     * A null covered-issue id returns null before any lookup. Otherwise the first epic IssueDAO
     * lists wins, and its id is returned as a string, so epic id 10200 gives "10200".
     */
    private String getEpicByIssueId(String issueId)
    {
        if (issueId == null) return null;

        final List<Issue> epicsByIssueId = issueDAO.getEpicsByIssueId(Long.valueOf(issueId));
        if (epicsByIssueId.isEmpty()) {
            return null;
        } else {
            return epicsByIssueId.get(0).getId().toString();
        }
    }
}
