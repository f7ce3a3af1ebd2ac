/*
 * Turns TQL conditions on test plan fields into the ids of test runs linked to matching test
 * plans, using one QueryDSL SQL query over trace links joined to test plans. Two fixed maps, built
 * once per instance, drive the query: one gives each supported field name its where-clause
 * builder, the other gives the few fields that need extra tables their join. Callers use
 * isConditionPreProcessable to pick the conditions the maps cover. getFullQuery then adds each
 * condition's join and clause in list order, and the query is fetched.
 */
package com.zaldaria.tm4j.tql.preprocessors.databaseaccessors;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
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
import com.google.common.collect.ImmutableMap;
import com.querydsl.sql.SQLQuery;
import com.querydsl.sql.SQLQueryFactory;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.LABEL;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN_LABEL;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;

/**
 * Class is responsible for retrieving TestRun ids matching conditions related to another tables
 */
public class TestCycleIdRetrieverDataAccessor {

    private final SQLQueryFactory dsl;
    /**
     * Keyed by the condition field's full name, such as testPlan.name; its key set alone decides
     * which conditions are preprocessable.
     */
    private final Map<String, TQLWhereClause> whereClauseMap;
    /**
     * Fields without an entry here get no join beyond the base query's trace link and test plan
     * tables.
     */
    private final Map<String, Function<SQLQuery<Long>, SQLQuery<Long>>> joinMap;

    public TestCycleIdRetrieverDataAccessor(SQLQueryFactory dsl) {
        this.dsl = dsl;
        whereClauseMap = getWhereClauseMap();
        joinMap = getJoinMap();
    }

    /**
     * Both testPlan.projectKey and testPlan.projectId map to a WhereTestPlanProjectKey builder, so
     * the two names filter the same way here. Guava's builder rejects duplicate keys at build
     * time, so each name may appear once.
     */
    private Map<String, TQLWhereClause> getWhereClauseMap() {
        return ImmutableMap.<String, TQLWhereClause>builder()
                .put("testPlan.key", new WhereTestPlanKey())
                .put("testPlan.projectKey", new WhereTestPlanProjectKey())
                .put("testPlan.projectId", new WhereTestPlanProjectKey())
                .put("testPlan.name", new WhereTestPlanName())
                .put("testPlan.folderName", new WhereTestPlanFolder())
                .put("testPlan.ownerKey", new WhereTestPlanOwner())
                .put("testPlan.statusName", new WhereTestPlanStatus())
                .put("testPlan.labelName", new WhereTestPlanLabel())
                .put("testPlan.issueKey", new WhereTestPlanIssueKeys())
                .put("testPlan.webLinkURL", new WhereTestPlanWebLink())
                .put("testPlan.confluencePageTitle", new WhereTestPlanConfluencePage())
                .put("testPlan.testRunKey", new WhereTestPlanTestRun())
                .build();
    }

    /**
     * The label join reaches LABEL through TEST_PLAN_LABEL. The test run join hangs off the base
     * TRACE_LINK rather than TEST_PLAN. The status join follows the foreign key path from
     * TEST_PLAN.status() to TEST_PLAN_STATUS.
     */
    private Map<String, Function<SQLQuery<Long>, SQLQuery<Long>>> getJoinMap() {
        return ImmutableMap.<String, Function<SQLQuery<Long>, SQLQuery<Long>>>builder()
                .put("testPlan.labelName", q ->
                        q.innerJoin(TEST_PLAN_LABEL).on(TEST_PLAN_LABEL.testPlanId().eq(TEST_PLAN.id()))
                                .innerJoin(LABEL).on(TEST_PLAN_LABEL.labelId().eq(LABEL.id())))
                .put("testPlan.testRunKey", q ->
                        q.innerJoin(TEST_RUN).on(TEST_RUN.id().eq(TRACE_LINK.testRunId())))
                .put("testPlan.statusName", q -> q.innerJoin(TEST_PLAN.status(), TEST_PLAN_STATUS))
                .build();
    }

    /**
     * Decides by the field's full name alone, ignoring operator and value; getFullQuery needs this
     * check to have passed for every condition it receives.
     */
    public boolean isConditionPreProcessable(TQLCondition tqlCondition) {
        return whereClauseMap.containsKey(tqlCondition.getField().getFullName());
    }

    public List<Long> getTestCycleIdsMatchingConditions(List<TQLCondition> conditions) {
        return getFullQuery(conditions).fetch();
    }

    protected SQLQuery<Long> getFullQuery(List<TQLCondition> conditions) {
        // Base query: one row per trace link joined to its test plan, selecting the linked test
        // run id, so clauses can filter on TEST_PLAN columns.
        SQLQuery<Long> fullQuery = (SQLQuery) dsl.select(TRACE_LINK.testRunId())
                .from(TRACE_LINK)
                .innerJoin(TEST_PLAN).on(TEST_PLAN.id().eq(TRACE_LINK.testPlanId()));
        // A condition's join is in place before its where clause, because the clause refers to the
        // joined table's columns.
        Set<String> joinedFields = new HashSet<>();
        conditions.forEach(condition -> {
            String fullFieldName = condition.getField().getFullName();
            // Conditions on the same joined field share one join, so no table is joined twice
            // without an alias in one query.
            if (joinMap.containsKey(fullFieldName) && joinedFields.add(fullFieldName)) {
                // QueryDSL join methods change the query they are called on, so the function's
                // return value can be dropped.
                joinMap.get(fullFieldName).apply(fullQuery);
            }
            // Example: for labelName = x and labelName = y, the label tables are joined once at
            // the first condition, and both clauses are appended to that one join.
            whereClauseMap.get(fullFieldName).append(condition, fullQuery);
        });
        return fullQuery;
    }
}
