/*
 * Counts the test results that match a TQL filter for each pair of tester and result status, folds
 * the rows into one entry per user key, and then passes those users to the dependencies resolver.
 * A TesterReportParam chooses which user column acts as the tester, and the executed-by column is
 * the default. Inside build the query, the grouping and the user decoration run in that fixed
 * order, so decoration only sees users that survived grouping.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByTesterAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultsByTesterReportDTO;
import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.reports.utils.TesterReportParam;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;
import com.querydsl.core.types.dsl.StringPath;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class TestResultsByTesterReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final JiraDependenciesResolver jiraDependenciesResolver;
    private final TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory;

    /**
     * Uses a new default where-clause factory when none is injected.
     */
    public TestResultsByTesterReport(TQLQueryRunner tqlQueryRunner, JiraDependenciesResolver jiraDependenciesResolver) {
        this(tqlQueryRunner, jiraDependenciesResolver, new TQLWhereClauseFactoryForTestResult());
    }

    public TestResultsByTesterReport(TQLQueryRunner tqlQueryRunner, JiraDependenciesResolver jiraDependenciesResolver, TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    /**
     * The chosen tester column serves both as the projected user key and as the first group-by
     * column, so both places must keep using the same column.
     */
    public List<TestResultsByTesterReportDTO> build(String tql, TesterReportParam tester) {
        StringPath testerColumn = getTesterColumn(tester);

        QBean<TestResultByTesterAndStatusReportDTO> projection = Projections.bean(TestResultByTesterAndStatusReportDTO.class,
            Projections.bean(UserReportDTO.class, testerColumn.as("key")).as("user"),
            Projections.bean(StatusReportDTO.class,
                TQLTables.TEST_RESULT_STATUS.name().as("name"),
                TQLTables.TEST_RESULT_STATUS.color().as("color"),
                TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey")
            ).as("status"),
            TQLTables.TEST_RESULT_STATUS.name().count().as("quantity"));

        // Unlike the test run report, there is no not-null condition, so results with no tester
        // come back as a row whose user key is null; grouping leaves those rows out.
        List<TestResultByTesterAndStatusReportDTO> resultsByUserAndStatus = tqlQueryRunner.select(projection)
            .from(TQLTables.TEST_RESULT)
            .join(new TQLJoinBuilderForTestResult())
            .with(tqlWhereClauseFactory)
            .where(tql)
            .groupBy(
                testerColumn,
                TQLTables.TEST_RESULT_STATUS.name(), TQLTables.TEST_RESULT_STATUS.color(),
                TQLTables.TEST_RESULT_STATUS.i18nKey()
            )
            .execute();

        List<TestResultsByTesterReportDTO> results = groupResultsByUser(resultsByUserAndStatus);

        // Collects the user of every grouped entry, one for each distinct non-null key, and hands
        // them all to the resolver in a single call after grouping.
        jiraDependenciesResolver.decorateUsers(
            results.stream().map(TestResultsByTesterReportDTO::getUser).collect(Collectors.toList())
        );

        return results;
    }

    /**
     * Groups by the plain String key, so rows match by string equality. For example, rows (u1,
     * passed, 2) and (u1, failed, 1) become one entry for u1, built by createForUser. Entry order
     * is not guaranteed.
     */
    private List<TestResultsByTesterReportDTO> groupResultsByUser(List<TestResultByTesterAndStatusReportDTO> resultsByUserAndStatus) {
        Map<String, List<TestResultByTesterAndStatusReportDTO>> grouped = resultsByUserAndStatus.stream()
            .filter(r -> r.getUser().getKey() != null)
            .collect(Collectors.groupingBy(r -> r.getUser().getKey()));
        return grouped.keySet().stream().map(userKey -> TestResultsByTesterReportDTO.createForUser(userKey, grouped.get(userKey))).collect(Collectors.toList());
    }

    /**
     * A null parameter selects the executed-by column, so callers may leave out the tester choice.
     */
    private StringPath getTesterColumn(TesterReportParam testerReportParam) {
        return testerReportParam == null
            ? TesterReportParam.EXECUTED_BY.getGroupByColumn()
            : testerReportParam.getGroupByColumn();
    }
}
