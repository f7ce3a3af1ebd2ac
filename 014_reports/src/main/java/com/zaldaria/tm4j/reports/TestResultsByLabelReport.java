/*
 * Builds a per-label report of test result counts by status from a TQL filter string. build joins
 * test results to labels, counts rows for each label name and status, then groupResultsByLabel
 * collects each label's status rows into one report DTO. The where-clause factory can be injected;
 * otherwise a default one is made once per instance.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.LabelReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByLabelAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultsByLabelReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResultWithLabel;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class TestResultsByLabelReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory;

    /**
     * Delegates to the two-argument constructor with a default where-clause factory.
     */
    public TestResultsByLabelReport(TQLQueryRunner tqlQueryRunner) {
        this(tqlQueryRunner, new TQLWhereClauseFactoryForTestResult());
    }

    public TestResultsByLabelReport(TQLQueryRunner tqlQueryRunner, TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    public List<TestResultsByLabelReportDTO> build(String tql) {
        // Every selected name and status column also appears in the groupBy, so no min() wrapping
        // is needed. quantity counts non-null status names.
        QBean<TestResultByLabelAndStatusReportDTO> projection = Projections.bean(
                TestResultByLabelAndStatusReportDTO.class,
                Projections.bean(
                        LabelReportDTO.class,
                        TQLTables.LABEL.name().as("name")
                ).as("label"),
                Projections.bean(
                        StatusReportDTO.class,
                        TQLTables.TEST_RESULT_STATUS.name().as("name"),
                        TQLTables.TEST_RESULT_STATUS.color().as("color"),
                        TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey")
                ).as("status"),
                TQLTables.TEST_RESULT_STATUS.name().count().as("quantity")
        );

        // Uses the label-aware join builder, which the other reports here do not use, so that
        // LABEL columns are available to select and group on.
        List<TestResultByLabelAndStatusReportDTO> results = tqlQueryRunner
                .select(projection)
                .from(TQLTables.TEST_RESULT)
                .join(new TQLJoinBuilderForTestResultWithLabel())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .groupBy(TQLTables.LABEL.name(), TQLTables.TEST_RESULT_STATUS.name(),
                        TQLTables.TEST_RESULT_STATUS.color(), TQLTables.TEST_RESULT_STATUS.i18nKey())
                .execute();

        return groupResultsByLabel(results);
    }

    /**
     * Keys on the label name string, so any two rows with equal names share an entry. A null label
     * name makes Collectors.groupingBy throw NullPointerException. The order of the list follows
     * the map.
     */
    private List<TestResultsByLabelReportDTO> groupResultsByLabel(List<TestResultByLabelAndStatusReportDTO> results) {
        Map<String, List<TestResultByLabelAndStatusReportDTO>> grouped = results.stream()
                .collect(Collectors.groupingBy(r -> r.getLabel().getName()));

        return grouped.keySet().stream()
                .map(labelName -> TestResultsByLabelReportDTO.createForLabel(labelName, grouped.get(labelName)))
                .collect(Collectors.toList());
    }
}
