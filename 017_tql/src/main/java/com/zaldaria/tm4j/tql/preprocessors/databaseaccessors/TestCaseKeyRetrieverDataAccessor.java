/*
 * Finds the keys of test cases that have test results matching a list of TQL conditions on test
 * run and test plan fields. A base query selects the case key for each result by joining the
 * result to its case. Joins to the run, trace link, plan, status and iteration tables are added
 * only when some condition needs them. Each condition's where-clause object then appends its
 * filter to that same query, in list order. A field's alias chooses the main join chain, and its
 * full name chooses the extra joins and the where clause.
 */
package com.zaldaria.tm4j.tql.preprocessors.databaseaccessors;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanConfluencePage;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanFolder;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanIssueKeys;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanKey;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanLabel;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanName;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanOwner;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanProjectKey;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanStatus;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanTestRun;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanWebLink;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunConfluencePage;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunFolder;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunIssueKeys;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunIteration;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunKey;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunLastTestResult;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunName;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunOwner;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunPlannedEndDate;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunPlannedStartDate;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunProjectKey;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunStatus;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunTestPlan;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunVersion;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunWebLink;
import com.querydsl.sql.SQLQuery;
import com.querydsl.sql.SQLQueryFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Each instance builds its three lookup maps once and never changes them afterwards. All per-query
 * state lives in the SQLQuery that the private methods pass along.
 */
public class TestCaseKeyRetrieverDataAccessor {

    private final SQLQueryFactory dsl;

    /**
     * Keyed by a field's full name in alias.field form. Several names share one where-clause
     * class, for example projectKey and projectId both go through the project-key clause.
     */
    private final Map<String, TQLWhereClause> whereClauseMap;

    /**
     * Keyed by field alias. Each chain starts from TEST_RESULT, which the base query already
     * holds, and reaches the run or plan tables from it.
     */
    private final Map<String, Function<SQLQuery<String>, SQLQuery<String>>> mainJoinClauseMap = createMainJoinClauseMap();

    /**
     * Keyed by full field name. These joins hang status or iteration tables off TEST_RUN or
     * TEST_PLAN, so they need a main chain to have joined those tables first.
     */
    private final Map<String, Function<SQLQuery<String>, SQLQuery<String>>> additionalJoinClauseMap = createAdditionalJoinClauseMap();

    private Map<String, TQLWhereClause> createTQLWhereClauseMap() {
        Map<String, TQLWhereClause> map = new HashMap<>();

        map.put("testRun.projectKey", new WhereTestRunProjectKey());
        map.put("testRun.projectId", new WhereTestRunProjectKey());
        map.put("testRun.key", new WhereTestRunKey());
        map.put("testRun.name", new WhereTestRunName());
        map.put("testRun.versionId", new WhereTestRunVersion());
        map.put("testRun.iterationName", new WhereTestRunIteration());
        map.put("testRun.ownerKey", new WhereTestRunOwner());

        map.put("testRun.plannedStartDate", new WhereTestRunPlannedStartDate());
        map.put("testRun.plannedEndDate", new WhereTestRunPlannedEndDate());
        map.put("testRun.folderName", new WhereTestRunFolder());
        map.put("testRun.folderTreeId", new WhereTestRunFolder());
        map.put("testRun.onlyLastTestResult", new WhereTestRunLastTestResult());
        map.put("testRun.statusName", new WhereTestRunStatus());
        map.put("testRun.issueKey", new WhereTestRunIssueKeys());
        map.put("testRun.webLinkURL", new WhereTestRunWebLink());
        map.put("testRun.confluencePageTitle", new WhereTestRunConfluencePage());
        map.put("testRun.testPlanKey", new WhereTestRunTestPlan());

        map.put("testPlan.projectKey", new WhereTestPlanProjectKey());
        map.put("testPlan.projectId", new WhereTestPlanProjectKey());
        map.put("testPlan.key", new WhereTestPlanKey());
        map.put("testPlan.name", new WhereTestPlanName());
        map.put("testPlan.folderName", new WhereTestPlanFolder());
        map.put("testPlan.statusName", new WhereTestPlanStatus());
        map.put("testPlan.ownerKey", new WhereTestPlanOwner());
        map.put("testPlan.labelName", new WhereTestPlanLabel());
        map.put("testPlan.issueKey", new WhereTestPlanIssueKeys());
        map.put("testPlan.webLinkURL", new WhereTestPlanWebLink());
        map.put("testPlan.confluencePageTitle", new WhereTestPlanConfluencePage());
        map.put("testPlan.testRunKey", new WhereTestPlanTestRun());

        // This class will not handle the following fields:
        // testResult.*
        // testCase.*

        return map;
    }
    private Map<String, Function<SQLQuery<String>, SQLQuery<String>>> createMainJoinClauseMap() {
        Map<String, Function<SQLQuery<String>, SQLQuery<String>>> map = new HashMap<>();

        map.put("testRun", q ->
            q
                .innerJoin(TQLTables.TEST_RUN)
                .on(TQLTables.TEST_RUN.id().eq(TQLTables.TEST_RESULT.testRunId()))
        );
        // The testPlan chain joins TEST_RUN itself, so the test plan is reached from the result
        // through its run and TRACE_LINK. A query naming both testRun and testPlan fields gets
        // TEST_RUN from this chain only.
        map.put("testPlan", q ->
            q
                .innerJoin(TQLTables.TEST_RUN)
                .on(TQLTables.TEST_RUN.id().eq(TQLTables.TEST_RESULT.testRunId()))
                .innerJoin(TQLTables.TRACE_LINK)
                .on(TQLTables.TRACE_LINK.testRunId().eq(TQLTables.TEST_RUN.id()))
                .innerJoin(TQLTables.TEST_PLAN)
                .on(TQLTables.TEST_PLAN.id().eq(TQLTables.TRACE_LINK.testPlanId()))
        );

        return map;
    }

    private Map<String, Function<SQLQuery<String>, SQLQuery<String>>> createAdditionalJoinClauseMap() {
        Map<String, Function<SQLQuery<String>, SQLQuery<String>>> map = new HashMap<>();

        // A left join, so adding the status table does not by itself drop a run that has no status
        // row.
        map.put("testRun.statusName", q ->
            q.leftJoin(TQLTables.TEST_RUN.status(), TQLTables.TEST_RUN_STATUS)
        );
        map.put("testPlan.statusName", q ->
            q.leftJoin(TQLTables.TEST_PLAN.status(), TQLTables.TEST_PLAN_STATUS)
        );
        map.put("testRun.iterationName", q ->
            q.leftJoin(TQLTables.TEST_RUN.iteration(), TQLTables.ITERATION)
        );

        return map;
    }

    public TestCaseKeyRetrieverDataAccessor(SQLQueryFactory dsl) {
        this.dsl = dsl;
        this.whereClauseMap = createTQLWhereClauseMap();
    }

    /**
     * Rows repeat a case key once per matching result, and under testPlan once per trace link, so
     * duplicates are removed in memory in first-seen order. With an empty list no joins or filters
     * are added, and the key of every case with at least one result comes back.
     */
    public List<String> retrieveTestCasesKeysMatchingConditions(List<TQLCondition> conditions) {
        return getCompleteQuery(conditions).fetch().stream()
                .distinct()
                .collect(Collectors.toList());
    }

    protected SQLQuery<String> getCompleteQuery(List<TQLCondition> tqlConditions) {
        SQLQuery<String> query = getBaseQuery(tqlConditions);

        // Each append changes the shared query in place. An unknown full name throws here, after
        // the joins have already been built.
        tqlConditions.forEach(tqlCondition -> getTQLWhereClause(tqlCondition).append(tqlCondition, query));
        return query;
    }

    private TQLWhereClause getTQLWhereClause(TQLCondition tqlCondition) {
        // computeIfAbsent with a throwing function acts as get-or-fail. A missing key raises
        // "filter not found", and the map stays unchanged.
        return whereClauseMap
                .computeIfAbsent(tqlCondition.getField().getFullName(), k -> {
                    throw new RuntimeException(String.format("filter not found %s", k));
                });
    }

    private SQLQuery<String> getBaseQuery(List<TQLCondition> tqlConditions) {
        SQLQuery<String> query = dsl
                .select(TQLTables.TEST_CASE.key())
                .from(TQLTables.TEST_RESULT)
                .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE)
        ;

        // The main joins must come first, because the additional joins refer to TEST_RUN or
        // TEST_PLAN.
        joinMainTablesBasedOnAlias(query, tqlConditions);
        joinAdditionalTablesBasedOnFieldsFullName(query, tqlConditions);

        return query;
    }

    private void joinMainTablesBasedOnAlias(SQLQuery<String> query, List<TQLCondition> tqlConditions) {
        mainJoinClauseMap.forEach((key, value) -> {
            // At most one chain runs. testRun applies only when a testRun condition exists and no
            // testPlan condition does, because the testPlan chain already joins TEST_RUN and
            // joining it twice would repeat the table. Example: testRun.name plus testPlan.key
            // applies only the testPlan chain, which joins TEST_RUN, TRACE_LINK and TEST_PLAN once
            // each.
            if (tqlConditions.stream().anyMatch(c -> key.equals(c.getField().getAlias()))
                    && !("testRun".equals(key)
                        && tqlConditions.stream().anyMatch(c -> "testPlan".equals(c.getField().getAlias())))) {
                value.apply(query);
            }
        });
    }

    private void joinAdditionalTablesBasedOnFieldsFullName(SQLQuery<String> query, List<TQLCondition> tqlConditions) {
        additionalJoinClauseMap.forEach((key, value) -> {
            // Matches on full name, so a join is added once however many conditions name that
            // field.
            if (tqlConditions.stream().anyMatch(c -> key.equals(c.getField().getFullName()))) {
                value.apply(query);
            }
        });
    }

    /**
     * Lets callers test a condition before building a query, because getCompleteQuery throws on
     * any full name that is absent from the where-clause map.
     */
    public boolean isConditionPreProcessable(TQLCondition tqlCondition) {
        return whereClauseMap.containsKey(tqlCondition.getField().getFullName());
    }
}
