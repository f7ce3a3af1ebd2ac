/*
 * Counts the test results that match a TQL filter for each pair of test run and result status,
 * then folds those flat counted rows into one report entry per test run. build runs the projection
 * through the TQL query runner, using the test-result joins and the injected where-clause factory.
 * An extra condition drops any result that has no test run id.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByTestRunAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultsByTestRunReportDTO;
import com.zaldaria.tm4j.reports.dto.TestRunReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class TestResultsByTestRunReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory;

    /**
     * Uses a new default where-clause factory when none is injected.
     */
    public TestResultsByTestRunReport(TQLQueryRunner tqlQueryRunner) {
        this(tqlQueryRunner, new TQLWhereClauseFactoryForTestResult());
    }

    public TestResultsByTestRunReport(TQLQueryRunner tqlQueryRunner, TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    /**
     * Each returned row is one group of test run key and name plus status name, color and i18n
     * key, with its count in quantity. For example, a run with three passed results and one failed
     * result yields two rows, with quantity 3 and 1.
     */
    public List<TestResultsByTestRunReportDTO> build(String tql) {
        QBean<TestResultByTestRunAndStatusReportDTO> projection = Projections.bean(TestResultByTestRunAndStatusReportDTO.class,
            Projections.bean(TestRunReportDTO.class, TQLTables.TEST_RUN.key().as("key"), TQLTables.TEST_RUN.name().as("name")).as("testRun"),
            Projections.bean(StatusReportDTO.class,
                TQLTables.TEST_RESULT_STATUS.name().as("name"),
                TQLTables.TEST_RESULT_STATUS.color().as("color"),
                TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey")
            ).as("status"),
            TQLTables.TEST_RESULT_STATUS.name().count().as("quantity"));

        List<TestResultByTestRunAndStatusReportDTO> results = tqlQueryRunner.select(projection)
            .from(TQLTables.TEST_RESULT)
            .join(new TQLJoinBuilderForTestResult())
            .with(tqlWhereClauseFactory)
            .where(tql)
            .addCondition(TQLTables.TEST_RESULT.testRunId().isNotNull())
            .groupBy(
                TQLTables.TEST_RUN.key(), TQLTables.TEST_RUN.name(),
                TQLTables.TEST_RESULT_STATUS.name(), TQLTables.TEST_RESULT_STATUS.color(),
                TQLTables.TEST_RESULT_STATUS.i18nKey()
            )
            .execute();

        return groupResultsByTestRun(results);
    }

    /**
     * Groups on the TestRunReportDTO object itself, so rows only land together if its equals and
     * hashCode match on the projected key and name. createForTestRun builds each entry, and the
     * entries come out in no guaranteed order.
     */
    private List<TestResultsByTestRunReportDTO> groupResultsByTestRun(List<TestResultByTestRunAndStatusReportDTO> results) {
        Map<TestRunReportDTO, List<TestResultByTestRunAndStatusReportDTO>> grouped = results.stream().collect(Collectors.groupingBy(r -> r.getTestRun()));
        return grouped.keySet().stream().map(testRun -> TestResultsByTestRunReportDTO.createForTestRun(testRun, grouped.get(testRun))).collect(Collectors.toList());
    }
}
