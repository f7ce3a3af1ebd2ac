/*
 * Counts the test results that match a TQL filter for each pair of automated flag and result
 * status, then folds the rows into one report entry per type. build runs the projection through
 * the TQL query runner with the test-result joins and the injected where-clause factory.
 * groupResultsByType then builds each entry through TestResultsByTypeReportDTO.createForType. No
 * condition is added beyond the TQL filter.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByTypeAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultsByTypeReportDTO;
import com.zaldaria.tm4j.reports.dto.TypeReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class TestResultsByTypeReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory;

    /**
     * Uses a new default where-clause factory when none is injected.
     */
    public TestResultsByTypeReport(TQLQueryRunner tqlQueryRunner) {
        this(tqlQueryRunner, new TQLWhereClauseFactoryForTestResult());
    }

    public TestResultsByTypeReport(TQLQueryRunner tqlQueryRunner, TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    /**
     * The type bean carries only the automated flag, and that flag is the first group-by column,
     * so each row is one pair of flag and status with its count in quantity.
     */
    public List<TestResultsByTypeReportDTO> build(String tql) {
        QBean<TestResultByTypeAndStatusReportDTO> projection = Projections.bean(TestResultByTypeAndStatusReportDTO.class,
            Projections.bean(TypeReportDTO.class, TQLTables.TEST_RESULT.automated().as("automated")).as("type"),
            Projections.bean(StatusReportDTO.class,
                TQLTables.TEST_RESULT_STATUS.name().as("name"),
                TQLTables.TEST_RESULT_STATUS.color().as("color"),
                TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey")
            ).as("status"),
            TQLTables.TEST_RESULT_STATUS.name().count().as("quantity"));

        List<TestResultByTypeAndStatusReportDTO> resultsByUserAndStatus = tqlQueryRunner.select(projection)
            .from(TQLTables.TEST_RESULT)
            .join(new TQLJoinBuilderForTestResult())
            .with(tqlWhereClauseFactory)
            .where(tql)
            .groupBy(
                TQLTables.TEST_RESULT.automated(),
                TQLTables.TEST_RESULT_STATUS.name(), TQLTables.TEST_RESULT_STATUS.color(),
                TQLTables.TEST_RESULT_STATUS.i18nKey()
            )
            .execute();

        return groupResultsByType(resultsByUserAndStatus);
    }

    /**
     * Grouping keys on the TypeReportDTO object, so it depends on that class's equals and
     * hashCode. For example, flag true with 5 passed, plus flag false with 2 passed and 1 failed,
     * gives three rows and two entries. Entry order is not guaranteed.
     */
    private List<TestResultsByTypeReportDTO> groupResultsByType(List<TestResultByTypeAndStatusReportDTO> resultsByUserAndStatus) {
        Map<TypeReportDTO, List<TestResultByTypeAndStatusReportDTO>> grouped = resultsByUserAndStatus.stream()
            .collect(Collectors.groupingBy(TestResultByTypeAndStatusReportDTO::getType));
        return grouped.keySet().stream().map(type -> TestResultsByTypeReportDTO.createForType(type, grouped.get(type))).collect(Collectors.toList());
    }
}
