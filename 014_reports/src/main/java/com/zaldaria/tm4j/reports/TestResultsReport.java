/*
 * Builds paged test-result reports from a TQL filter string in two shapes: typed DTOs through
 * build, and field-selected maps through buildCustom. Both paths send the same join and where
 * clause through the shared TQLQueryRunner twice. The first query uses offset, limit and ordering
 * to fetch the page rows, and the second is an unpaged count that gives the total. Rows then get
 * user details from JiraDependenciesResolver. The typed path also attaches reported issues, which
 * it loads through ReportIssueDAO and groups by test-result id. Every query reuses the
 * where-clause factory held since construction.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dao.ReportIssueDAO;
import com.zaldaria.tm4j.reports.displayColumns.QueryDslJsonResponder;
import com.zaldaria.tm4j.reports.dto.EnvironmentReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestCaseReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultsReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultsWithCustomFieldsReportDTO;
import com.zaldaria.tm4j.reports.dto.TestRunReportDTO;
import com.zaldaria.tm4j.reports.dto.TraceLinkReportDTO;
import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.qclasses.TQLTestResult;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.QBean;
import com.querydsl.core.types.dsl.StringPath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.*;
import static com.querydsl.core.types.Projections.bean;

public abstract class TestResultsReport {
    private final ReportIssueDAO reportIssueDAO;
    private final JiraDependenciesResolver jiraDependenciesResolver;
    private final TQLQueryRunner tqlQueryRunner;
    private final TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory;

    /**
     * Passes a new TQLWhereClauseFactoryForTestResult, while the four-argument constructor lets
     * the caller supply its own factory.
     */
    public TestResultsReport(TQLQueryRunner tqlQueryRunner, ReportIssueDAO reportIssueDAO,
                             JiraDependenciesResolver jiraDependenciesResolver) {
        this(tqlQueryRunner, reportIssueDAO, jiraDependenciesResolver,
                new TQLWhereClauseFactoryForTestResult());
    }

    public TestResultsReport(TQLQueryRunner tqlQueryRunner, ReportIssueDAO reportIssueDAO,
                             JiraDependenciesResolver jiraDependenciesResolver,
                             TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.reportIssueDAO = reportIssueDAO;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    /**
     * Takes both user keys from the test result's own assignedTo and userKey columns.
     */
    public TestResultsReportDTO build(String tql, Integer maxResults, Integer startAt) {
        return build(tql, maxResults, startAt, TEST_RESULT.assignedTo(), TEST_RESULT.userKey());
    }

    /**
     * assignedToPath and userKeyPath fill the assignedToUser and user beans, so a caller can read
     * those keys from other columns the join exposes. maxResults and startAt go to the query and
     * are also echoed in the returned DTO.
     */
    public TestResultsReportDTO build(String tql, Integer maxResults, Integer startAt, StringPath assignedToPath,
                                      StringPath userKeyPath) {
        // Nested bean projections fill a TestResultReportDTO and its status, test case, test run,
        // two users and environment from a single row. Each alias has to match a property name of
        // its target bean for the value to be set.
        QBean<TestResultReportDTO> projection = bean(TestResultReportDTO.class,
                TEST_RESULT.id().as("id"),
                TEST_RESULT.key().as("key"),
                TEST_RESULT.lastTestResult().as("lastTestResult"),
                TEST_RESULT.executionDate().as("date"),
                TEST_RESULT.executionTime().as("executionTime"),
                TEST_RESULT.estimatedTime().as("estimatedTime"),
                TEST_RESULT.automated().as("automated"),
                bean(StatusReportDTO.class,
                        TEST_RESULT_STATUS.name().as("name"),
                        TEST_RESULT_STATUS.color().as("color"),
                        TEST_RESULT_STATUS.i18nKey().as("i18nKey")
                ).as("status"),
                bean(TestCaseReportDTO.class,
                        TEST_CASE.key().as("testCaseKey"),
                        TEST_CASE.majorVersion().as("majorVersion"),
                        TEST_CASE.name().as("testCaseName")
                ).as("testCase"),
                bean(TestRunReportDTO.class,
                        TEST_RUN.key().as("testRunKey"),
                        TEST_RUN.name().as("testRunName")
                ).as("testRun"),
                bean(UserReportDTO.class, assignedToPath.as("assignedToUserKey")).as("assignedToUser"),
                bean(UserReportDTO.class, userKeyPath.as("userTestResultKey")).as("user"),
                bean(EnvironmentReportDTO.class, TQLTables.ENVIRONMENT.name().as("environmentName")).as("environment")
        );

        // The id key breaks ties between equal execution dates, so rows with the same date keep
        // one order from page to page.
        List<TestResultReportDTO> results = tqlQueryRunner
                .select(projection)
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .offset(startAt)
                .limit(maxResults)
                .orderBy(TEST_RESULT.executionDate().desc(), TEST_RESULT.id().desc())
                .execute();

        // Uses the same join and filter without offset, limit or order, so the count covers every
        // match. For example, 250 matches with startAt 200 and maxResults 100 give 50 page rows
        // and a total of 250.
        List<Tuple> totalCountResult = tqlQueryRunner
                .select(TEST_RESULT.id().count())
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .execute();

        // The count arrives as the single tuple at index 0, and going through toString turns
        // whatever numeric type holds it into a Long.
        Long totalCount = Long.valueOf(totalCountResult.get(0).get(TEST_RESULT.id().count()).toString());

        TestResultsReportDTO testResultsReportDTO = new TestResultsReportDTO();
        testResultsReportDTO.setMaxResults(maxResults);
        testResultsReportDTO.setStartAt(startAt);
        testResultsReportDTO.setResults(results);
        testResultsReportDTO.setTotal(totalCount);

        // Runs after the report DTO is filled, mutating the same row objects that were handed to
        // it.
        decorate(results);

        return testResultsReportDTO;
    }

    /**
     * fields only controls which keys QueryDslJsonResponder puts in each map, because the query
     * always selects every column of the eleven joined tables listed below.
     */
    public TestResultsWithCustomFieldsReportDTO buildCustom(String tql, String fields, Integer maxResults,
                                                            Integer startAt) {
        List<Path> paths = new ArrayList<>();
        paths.addAll(Arrays.asList(TEST_RESULT.all()));
        paths.addAll(Arrays.asList(TEST_CASE.all()));
        paths.addAll(Arrays.asList(TEST_RUN.all()));
        paths.addAll(Arrays.asList(TEST_RUN_STATUS.all()));
        paths.addAll(Arrays.asList(TEST_RUN_FOLDER.all()));
        paths.addAll(Arrays.asList(ITERATION.all()));
        paths.addAll(Arrays.asList(ENVIRONMENT.all()));
        paths.addAll(Arrays.asList(TEST_RESULT_STATUS.all()));
        paths.addAll(Arrays.asList(TEST_CASE_STATUS.all()));
        paths.addAll(Arrays.asList(TEST_CASE_FOLDER.all()));
        paths.addAll(Arrays.asList(TEST_CASE_PRIORITY.all()));
        List<Tuple> results = tqlQueryRunner
                .select(paths.toArray(new Path[0]))
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .offset(startAt)
                .limit(maxResults)
                .orderBy(TEST_RESULT.executionDate().desc(), TEST_RESULT.id().desc())
                .execute();

        List<Tuple> totalCountResult = tqlQueryRunner
                .select(TEST_RESULT.id().count())
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .execute();

        Long totalCount = Long.valueOf(totalCountResult.get(0).get(TEST_RESULT.id().count()).toString());

        TestResultsWithCustomFieldsReportDTO testResultsWithCustomFieldsReportDTO =
                new TestResultsWithCustomFieldsReportDTO();
        testResultsWithCustomFieldsReportDTO.setStartAt(startAt);
        testResultsWithCustomFieldsReportDTO.setMaxResults(maxResults);
        testResultsWithCustomFieldsReportDTO.setTotal(totalCount);
        // Each tuple becomes a map keyed by field name. Maps that hold userKey or assignedTo then
        // have those raw keys turned into user objects.
        List<Map<String, Object>> mappedResults = new QueryDslJsonResponder(TQLTestResult.class).withFields(fields)
                .toJSON(results);

        // Each call collects its keys into one batch for the resolver, so each page costs two user
        // resolutions, one per user kind.
        addUserToMap(mappedResults);
        addAssignedToUserToMap(mappedResults);
        testResultsWithCustomFieldsReportDTO.setResults(mappedResults);

        return testResultsWithCustomFieldsReportDTO;
    }

    private void addUserToMap(List<Map<String, Object>> mappedResults) {
        mapUserToDTO(mappedResults, "userKey", "user");
    }

    private void addAssignedToUserToMap(List<Map<String, Object>> mappedResults) {
        mapUserToDTO(mappedResults, "assignedTo", "assignedToUser");
    }

    // Replaces the raw user key under sourceKey with a decorated user DTO under targetKey.
    private void mapUserToDTO(List<Map<String, Object>> mappedResults, String sourceKey, String targetKey) {
        // The first pass builds one undecorated DTO for each row that has the key, so a key seen
        // on two rows yields two DTOs. All of them are decorated in one resolver call.
        List<UserReportDTO> users = mappedResults
                .stream()
                .filter(mr -> mr.containsKey(sourceKey))
                .map(mr -> {
                    UserReportDTO user = new UserReportDTO();
                    String userKey = (String) mr.get(sourceKey);
                    user.setKey(userKey);
                    return user;
                }).collect(Collectors.toList());
        jiraDependenciesResolver.decorateUsers(users);

        mappedResults.forEach(mr -> {
            Optional<UserReportDTO> user = Optional.empty();
            if (mr.containsKey(sourceKey)) {
                String userKey = (String) mr.get(sourceKey);
                // Takes the first DTO with an equal key. For example, rows [{userKey: a}, {}] end
                // as [{user: decorated a}, {user: empty UserReportDTO}], so targetKey is always
                // put and sourceKey is gone.
                user = users.stream().filter(u -> u.getKey().equals(userKey)).findFirst();
                mr.remove(sourceKey);
            }
            mr.put(targetKey, user.orElse(new UserReportDTO()));
        });
    }

    /**
     * Decorates users in two batches, then uses the page's ids for one DAO lookup of trace links.
     * Their issues are decorated before the links are grouped by test result.
     */
    private void decorate(List<TestResultReportDTO> results) {
        jiraDependenciesResolver.decorateUsers(results.stream()
                .map(TestResultReportDTO::getUser).collect(Collectors.toList()));
        jiraDependenciesResolver.decorateUsers(results.stream()
                .map(TestResultReportDTO::getAssignedToUser).collect(Collectors.toList()));
        // Every row needs a non-null id here; ids are widened to long to match the keys of the
        // grouped issue map.
        List<Long> testResultIds = results.stream().map(result -> result.getId().longValue()).collect(Collectors.toList());
        List<TraceLinkReportDTO> traceLinks = reportIssueDAO.getAllIssuesReported(testResultIds);
        jiraDependenciesResolver.decorateIssuesAndRemoveDeleted(traceLinks.stream()
                .map(TraceLinkReportDTO::getIssue).collect(Collectors.toList()));
        Map<Long, List<IssueReportDTO>> issuesReported = groupJiraIssuesByTestResult(traceLinks);
        // Only rows with a non-null user receive issues. A row with no trace link at all gets null
        // from the map rather than an empty list.
        List<TestResultReportDTO> resultsWithUser = results.stream()
                .filter(result -> result.getUser() != null)
                .collect(Collectors.toList());
        resultsWithUser.forEach(result -> result.setIssues(issuesReported.get(result.getId().longValue())));
    }

    /**
     * Every test-result id with at least one trace link gets a list, even if none of its links
     * carries an issue with a key. For example, links (5, A), (5, no issue) and (7, issue with
     * null key) give {5: [A], 7: []}.
     */
    private Map<Long, List<IssueReportDTO>> groupJiraIssuesByTestResult(List<TraceLinkReportDTO> testResultTraceLinks) {
        Map<Long, List<IssueReportDTO>> issuesByTestResult = new HashMap<>();
        testResultTraceLinks.forEach(traceLinkDTO -> {
            long testResultId = traceLinkDTO.getTestResultId().longValue();
            if (!issuesByTestResult.containsKey(testResultId)) {
                issuesByTestResult.put(testResultId, new ArrayList<>());
            }
            if (traceLinkDTO.getIssue() != null && traceLinkDTO.getIssue().getKey() != null) {
                issuesByTestResult.get(testResultId).add(traceLinkDTO.getIssue());
            }
        });
        return issuesByTestResult;
    }
}
