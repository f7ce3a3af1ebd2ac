/*
 * Finds, for each test case, the highest test result id among the results that satisfy TQL
 * conditions on test case and test result fields. The base query joins each result to its case,
 * groups by case key, and selects the key together with the maximum result id. Inner joins to the
 * status, priority, environment and iteration tables are added when a condition names the matching
 * field. Every condition except testCase.onlyLastTestResult then appends its filter through a
 * where-clause object looked up by full field name, and the ids come back as a de-duplicated list
 * of longs.
 */
package com.zaldaria.tm4j.tql.preprocessors.databaseaccessors;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.zaldaria.tm4j.tql.whereClause.common.WhereDate;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseComponent;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseConfluencePageInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseCreatedOn;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseEpicKeysInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseEstimatedTime;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseFolder;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseIssueKeysInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseKey;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseLabel;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseName;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseOwner;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCasePriority;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseProjectKey;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseStatus;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseWebLinkInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultAssignedTo;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultEnvironment;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultExecutedBy;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultExecutionType;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultHasIssuesInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultId;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultIssueKeysInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultIteration;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultProjectId;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultStatus;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultTestCaseId;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultVersion;
import com.querydsl.core.Tuple;
import com.querydsl.sql.SQLQuery;
import com.querydsl.sql.SQLQueryFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * The maps are built once per instance and never changed, so one instance can build many queries,
 * each holding its own state.
 */
public
class TestCaseLastTestResultDataAccessor {
    private final SQLQueryFactory dsl;
    private final Map<String, TQLWhereClause> whereClauseMap;

    /**
     * Keyed by full field name. The map comes from a static factory but is still created anew for
     * each instance.
     */
    private final Map<String, Function<SQLQuery<Tuple>, SQLQuery<Tuple>>> additionalJoinClauseMap = createAdditionalJoinClauseMap();

    private static Map<String, Function<SQLQuery<Tuple>, SQLQuery<Tuple>>> createAdditionalJoinClauseMap() {
        Map<String, Function<SQLQuery<Tuple>, SQLQuery<Tuple>>> map = new HashMap<>();

        // These are inner joins. Once a condition names one of these fields, cases or results with
        // no matching row in the joined table drop out of the query entirely.
        map.put("testCase.statusName", q ->
                q.innerJoin(TQLTables.TEST_CASE.status(), TQLTables.TEST_CASE_STATUS)
        );
        map.put("testCase.priorityName", q ->
                q.innerJoin(TQLTables.TEST_CASE.priority(), TQLTables.TEST_CASE_PRIORITY)
        );
        map.put("testResult.statusName", q ->
                q.innerJoin(TQLTables.TEST_RESULT.status(), TQLTables.TEST_RESULT_STATUS)
        );
        map.put("testResult.environmentName", q ->
                q.innerJoin(TQLTables.TEST_RESULT.environment(), TQLTables.ENVIRONMENT)
        );
        map.put("testResult.iterationName", q ->
                q.innerJoin(TQLTables.TEST_RESULT.iteration(), TQLTables.TEST_RESULT_ITERATION)
        );

        return map;
    }

    public TestCaseLastTestResultDataAccessor(SQLQueryFactory dsl) {
        this.dsl = dsl;
        this.whereClauseMap = createTQLWhereClauseMap();
    }

    private Map<String, TQLWhereClause> createTQLWhereClauseMap() {
        Map<String, TQLWhereClause> map = new HashMap<>();

        // TestResult
        map.put("testResult.id", new WhereTestResultId());
        map.put("testResult.testCaseId", new WhereTestResultTestCaseId());
        map.put("testResult.statusName", new WhereTestResultStatus());
        map.put("testResult.executedBy", new WhereTestResultExecutedBy());
        map.put("testResult.assignedTo", new WhereTestResultAssignedTo());
        map.put("testResult.environmentName", new WhereTestResultEnvironment());
        map.put("testResult.executionType", new WhereTestResultExecutionType());
        // One WhereDate class serves four date columns by taking the column as its argument.
        map.put("testResult.actualStartDate", new WhereDate(TQLTables.TEST_RESULT.actualStartDate()));
        map.put("testResult.executionDate", new WhereDate(TQLTables.TEST_RESULT.executionDate()));
        map.put("testResult.plannedStartDate", new WhereDate(TQLTables.TEST_RESULT.plannedStartDate()));
        map.put("testResult.plannedEndDate", new WhereDate(TQLTables.TEST_RESULT.plannedEndDate()));
        map.put("testResult.versionId", new WhereTestResultVersion());
        map.put("testResult.iterationName", new WhereTestResultIteration());
        map.put("testResult.issueKey", new WhereTestResultIssueKeysInSubQuery());
        map.put("testResult.hasIssues", new WhereTestResultHasIssuesInSubQuery());
        // projectId and projectKey both go through the project-id clause.
        map.put("testResult.projectId", new WhereTestResultProjectId());
        map.put("testResult.projectKey", new WhereTestResultProjectId());

        // TestCase
        map.put("testCase.projectKey", new WhereTestCaseProjectKey());
        map.put("testCase.projectId", new WhereTestCaseProjectKey());
        map.put("testCase.key", new WhereTestCaseKey());
        map.put("testCase.name", new WhereTestCaseName());
        map.put("testCase.ownerKey", new WhereTestCaseOwner());
        map.put("testCase.estimatedTime", new WhereTestCaseEstimatedTime());
        map.put("testCase.createdOn", new WhereTestCaseCreatedOn());
        map.put("testCase.priorityName", new WhereTestCasePriority());
        map.put("testCase.componentName", new WhereTestCaseComponent());
        map.put("testCase.folderName", new WhereTestCaseFolder());
        map.put("testCase.folderTreeId", new WhereTestCaseFolder());
        map.put("testCase.statusName", new WhereTestCaseStatus());
        map.put("testCase.labelName", new WhereTestCaseLabel());
        map.put("testCase.issueKey", new WhereTestCaseIssueKeysInSubQuery());
        map.put("testCase.epicKey", new WhereTestCaseEpicKeysInSubQuery());
        map.put("testCase.webLinkURL", new WhereTestCaseWebLinkInSubQuery());
        map.put("testCase.confluencePageTitle", new WhereTestCaseConfluencePageInSubQuery());

        // filtering testCase.onlyLastTestResult will be handled in #getCompleteQuery

        // This class will not handle the following fields:
        // testRun.*
        // testPlan.*

        return map;
    }


    public List<Long> retrieveTestResultIdMatchingConditions(List<TQLCondition> conditions) {
        return getCompleteQuery(conditions).fetch().stream()
                .map(t -> ((Number) t.get(TQLTables.TEST_RESULT.id())).longValue())
                .distinct()
                .collect(Collectors.toList());
    }

    protected SQLQuery<Tuple> getCompleteQuery(List<TQLCondition> tqlConditions) {
        SQLQuery<Tuple> query = getBaseQuery(tqlConditions);

        // onlyLastTestResult has no where-clause entry, so sending it to getTQLWhereClause would
        // throw. Skipping it is enough, because the max-per-case grouping already keeps one result
        // per case.
        tqlConditions.stream()
                .filter(tqlCondition -> !tqlCondition.getField().getFullName().equals("testCase.onlyLastTestResult"))
                .forEach(tqlCondition -> getTQLWhereClause(tqlCondition).append(tqlCondition, query));
        return query;
    }

    private TQLWhereClause getTQLWhereClause(TQLCondition tqlCondition) {
        // A missing full name throws "filter not found", and nothing is added to the map.
        return whereClauseMap.computeIfAbsent(tqlCondition.getField().getFullName(), fullname -> {
            throw new RuntimeException(String.format("filter not found %s", fullname));
        });
    }

    private SQLQuery<Tuple> getBaseQuery(List<TQLCondition> tqlConditions) {
        // Grouping by case key makes max(id) pick one result per case. The max is aliased with the
        // result id path, the same expression the fetch step reads back.
        SQLQuery<Tuple> query = dsl
                .select(TQLTables.TEST_CASE.key(), TQLTables.TEST_RESULT.id().max().as(TQLTables.TEST_RESULT.id()))
                .from(TQLTables.TEST_RESULT)
                .innerJoin(TQLTables.TEST_CASE)
                    .on(TQLTables.TEST_CASE.id().eq(TQLTables.TEST_RESULT.testCaseId()))
                .groupBy(TQLTables.TEST_CASE.key());

        // Only fields named by some condition add a join. Nothing joins the test run or test plan
        // tables here.
        joinAdditionalTablesBasedOnFieldsFullName(query, tqlConditions);

        return query;
    }

    private void joinAdditionalTablesBasedOnFieldsFullName(SQLQuery<Tuple> query, List<TQLCondition> tqlConditions) {
        additionalJoinClauseMap.forEach((key, value) -> {
            // A join is applied once per field name, however many conditions use it. Map order
            // does not matter, because each join hangs off TEST_CASE or TEST_RESULT, which the
            // base query has already joined.
            if (tqlConditions.stream().anyMatch(c -> key.equals(c.getField().getFullName()))) {
                value.apply(query);
            }
        });
    }
}
