/*
 * Runs TQL text searches over test runs and test plans through TQLQueryRunner and returns one page
 * of results together with the total match count. Each search builds the same FROM, join,
 * where-clause factory and TQL filter twice: first for a count, then for an offset and limit page.
 * Grouped test-run search adds a grouping column, may join trace links and test plans, and splits
 * the page into lists keyed by group value. Test plan searches also exclude archived plans.
 */
package com.briledex.testmanager.service.publicservice;

import com.zaldaria.tm4j.common.utils.LogUtils;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilder;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestRun;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactory;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestPlan;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestRun;
import com.atlassian.extras.common.log.Logger;
import com.briledex.testmanager.service.model.ServiceResult;
import com.briledex.testmanager.service.utils.TestRunGroupByQueryParam;
import com.briledex.testmanager.service.validation.ValidationResult;
import com.querydsl.core.Tuple;
import com.querydsl.sql.SQLQuery;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TQLSearchService {

    /**
     * Key used by groupTestRuns for rows whose group value is null.
     */
    public static final String NO_GROUP = "NO_GROUP";
    private static final Logger.Log log = LogUtils.getLog(TQLSearchService.class);
    private final TQLQueryRunner tqlQueryRunner;


    @Autowired
    public TQLSearchService(final TQLQueryRunner tqlQueryRunner) {
        this.tqlQueryRunner = tqlQueryRunner;

    }

    /**
     * Returns the ids of test runs matching the TQL, ordered by id ascending unless the TQL sets
     * its own order, along with the full match count. A null startAt means offset 0.
     */
    public ServiceResult<List<Integer>> searchForTestRuns(String tql, Integer startAt, Integer maxResults) {
        log.debug("Search for test runs:\nTQL [" + tql + "]");

        TQLWhereClauseFactory tqlWhereClauseFactoryForTestRun = new TQLWhereClauseFactoryForTestRun();

        // The count runs without offset or limit, so it covers every match and not only the page
        // returned below.
        Long count = tqlQueryRunner
                .select(TQLTables.TEST_RUN.id().count())
                .from(TQLTables.TEST_RUN)
                .join(new TQLJoinBuilderForTestRun())
                .with(tqlWhereClauseFactoryForTestRun)
                .where(tql)
                .executeCount();

        List<Tuple> ids = tqlQueryRunner
                .select(TQLTables.TEST_RUN.id())
                .from(TQLTables.TEST_RUN)
                .join(new TQLJoinBuilderForTestRun())
                .with(tqlWhereClauseFactoryForTestRun)
                .where(tql)
                .offset(startAt == null ? 0 : startAt)
                .limit(maxResults)
                .defaultOrderBy(TQLTables.TEST_RUN.id().asc())
                .execute();

        log.debug("Found total of " + count + " test runs");
        // Ids are converted through their text form, so any numeric id type becomes an Integer.
        List<Integer> testRunIds = ids.stream()
                .map(i -> Integer.valueOf(i.get(TQLTables.TEST_RUN.id()).toString()))
                .collect(Collectors.toList());
        return new ServiceResult<>(new ValidationResult(), testRunIds, count);
    }

    /**
     * Like searchForTestRuns, but each row also carries the grouping column, and the page is
     * returned as a map from group key to rows. Rows are sorted by the grouping info's orderBy
     * before the page is cut, so every group appears as one block.
     */
    public ServiceResult<Map<String, List<Tuple>>> searchForGroupedTestRuns(String tql, Integer startAt, Integer maxResults, TestRunGroupByQueryParam.TestRunGroupingInfo testRunGroupingInfo) {

        TQLWhereClauseFactory tqlWhereClauseFactoryForTestRun = new TQLWhereClauseFactoryForTestRun();

        // A single join builder is shared by the count and the page query, so both see the same
        // joined rows.
        TQLJoinBuilder joinBuilder = (query) -> {
            TQLJoinBuilderForTestRun tqlJoinBuilderForTestRun = new TQLJoinBuilderForTestRun();
            SQLQuery queryWithJoin = tqlJoinBuilderForTestRun.build(query);

            // Trace link and test plan are joined only when grouping by test plan id. The left
            // joins keep test runs with no linked plan, and those runs get a null group value.
            if (testRunGroupingInfo.groupBy.equals(TQLTables.TRACE_LINK.testPlanId())) {
                return (SQLQuery) queryWithJoin
                        .leftJoin(TQLTables.TRACE_LINK)
                        .on(TQLTables.TRACE_LINK.testPlanId().isNotNull().and(TQLTables.TRACE_LINK.testRunId().eq(TQLTables.TEST_RUN.id())))
                        .leftJoin(TQLTables.TEST_PLAN)
                        .on(TQLTables.TRACE_LINK.testPlanId().eq(TQLTables.TEST_PLAN.id()));
            }
            return queryWithJoin;
        };

        Long count = tqlQueryRunner
                .select(TQLTables.TEST_RUN.id().count())
                .from(TQLTables.TEST_RUN)
                .join(joinBuilder)
                .with(tqlWhereClauseFactoryForTestRun)
                .where(tql)
                .executeCount();

        // The select depends on the grouping, so the page query returns the id, the group column
        // and, when set, the ignoreGroupingIf column.
        List<Tuple> testRuns = getSelectBasedOnGrouping(testRunGroupingInfo)
                .from(TQLTables.TEST_RUN)
                .join(joinBuilder)
                .with(tqlWhereClauseFactoryForTestRun)
                .where(tql)
                .orderBy(testRunGroupingInfo.orderBy)
                .offset(startAt == null ? 0 : startAt)
                .limit(maxResults)
                .execute();

        return new ServiceResult<>(new ValidationResult(), groupTestRuns(testRunGroupingInfo, testRuns), count);
    }

    /**
     * Group keys come from the grouping info, and a null key is replaced with NO_GROUP. The
     * LinkedHashMap keeps groups in the order they first appear in the sorted page.
     */
    private Map<String, List<Tuple>> groupTestRuns(TestRunGroupByQueryParam.TestRunGroupingInfo testRunGroupingInfo, List<Tuple> testRuns) {
        Function<Tuple, String> groupKeyFn = tuple -> {
            String groupBy = testRunGroupingInfo.getGroupKey(tuple);
            return groupBy == null ? NO_GROUP : groupBy;
        };

        Map<String, List<Tuple>> groupedTestRuns = new LinkedHashMap<>();

        // The first pass only creates an empty list for each distinct key, so the second pass can
        // always find one with get.
        testRuns.forEach(tuple -> {
            String groupKey = groupKeyFn.apply(tuple);
            if (!groupedTestRuns.containsKey(groupKey)) {
                groupedTestRuns.put(groupKey, new ArrayList<>());
            }
        });

        // The second pass adds rows in page order; keys A, null, A give {A=[t1, t3],
        // NO_GROUP=[t2]}.
        testRuns.forEach(tuple -> {
            List<Tuple> tuples = groupedTestRuns.get(groupKeyFn.apply(tuple));
            tuples.add(tuple);
        });
        return groupedTestRuns;
    }

    /**
     * Returns the ids of matching test plans that are not archived, ordered by id ascending unless
     * the TQL sets its own order, with the total count. The status join lets TQL conditions refer
     * to the plan status table.
     */
    public ServiceResult<List<Integer>> searchForTestPlans(String tql, Integer startAt, Integer maxResults) {
        log.debug("Search for test plans:\nTQL [" + tql + "]");

        TQLWhereClauseFactory tqlWhereClauseFactoryForTestPlan = new TQLWhereClauseFactoryForTestPlan();

        Long count = tqlQueryRunner
                .select(TQLTables.TEST_PLAN.id())
                .from(TQLTables.TEST_PLAN)
                .join(query ->
                        (SQLQuery) query.innerJoin(TQLTables.TEST_PLAN.status(), TQLTables.TEST_PLAN_STATUS))
                .with(tqlWhereClauseFactoryForTestPlan)
                .addCondition(TQLTables.TEST_PLAN.archived().isFalse().or(TQLTables.TEST_PLAN.archived().isNull()))
                .where(tql)
                .executeCount();

        // The page query repeats the count query's join, condition and TQL exactly, so the count
        // and the page describe the same set.
        List<Tuple> ids = tqlQueryRunner
                .select(TQLTables.TEST_PLAN.id())
                .from(TQLTables.TEST_PLAN)
                .join(query ->
                        (SQLQuery) query.innerJoin(TQLTables.TEST_PLAN.status(), TQLTables.TEST_PLAN_STATUS))
                .with(tqlWhereClauseFactoryForTestPlan)
                .addCondition(TQLTables.TEST_PLAN.archived().isFalse().or(TQLTables.TEST_PLAN.archived().isNull()))
                .where(tql)
                .offset(startAt == null ? 0 : startAt)
                .limit(maxResults)
                .defaultOrderBy(TQLTables.TEST_PLAN.id().asc())
                .execute();

        log.debug("Found total of " + count + " test plans");
        List<Integer> testPlanIds = ids.stream()
                .map(i -> Integer.valueOf(i.get(TQLTables.TEST_PLAN.id()).toString()))
                .collect(Collectors.toList());
        return new ServiceResult<>(new ValidationResult(), testPlanIds, count);
    }

    /**
     * The ignoreGroupingIf expression is selected only when present, so getGroupKey can read it
     * from the tuple; otherwise just the id and group column are selected.
     */
    private TQLQueryRunner.TQLRunner getSelectBasedOnGrouping(TestRunGroupByQueryParam.TestRunGroupingInfo testRunGroupingInfo) {
        if (testRunGroupingInfo.ignoreGroupingIf != null) {
            return tqlQueryRunner.select(TQLTables.TEST_RUN.id(), testRunGroupingInfo.groupBy, testRunGroupingInfo.ignoreGroupingIf);
        }
        return tqlQueryRunner.select(TQLTables.TEST_RUN.id(), testRunGroupingInfo.groupBy);
    }

}
