/*
 * Sums the actual execution time of matching test results per calendar day, then merges the days
 * into period buckets. The execution date is shifted by offsetInSeconds in SQL before year, month
 * and day are taken, so day boundaries follow the caller's offset. The query returns one row per
 * shifted day. mapEffort turns each row into a period date through ExecutionDateReportUtils,
 * formats it as a string and adds the row's effort to the DTO kept under that string. The returned
 * list follows HashMap iteration order, not date order.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.ExecutionEffortOverTimeReportDTO;
import com.zaldaria.tm4j.reports.utils.ExecutionDateReportUtils;
import com.zaldaria.tm4j.reports.utils.ReportSettings;
import com.zaldaria.tm4j.reports.utils.ReportUtil;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.DateTimeExpression;
import com.querydsl.core.types.dsl.NumberExpression;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.querydsl.sql.SQLExpressions.addSeconds;

/**
 * Generate statistics on effort grouped on date.
 */
public abstract class TestResultsEffortOverTimeReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory;

    public TestResultsEffortOverTimeReport(TQLQueryRunner tqlQueryRunner) {
        this(tqlQueryRunner, new TQLWhereClauseFactoryForTestResult());
    }

    public TestResultsEffortOverTimeReport(TQLQueryRunner tqlQueryRunner,
                                           TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    public List<ExecutionEffortOverTimeReportDTO> build(String tql, ReportSettings.Period period, int offsetInSeconds) {
        // For example, an offset of 3600 moves a result executed at 23:30 to 00:30, so it counts
        // toward the following day.
        final DateTimeExpression dateTimeExpression = addSeconds(TEST_RESULT.executionDateAsDateTime(), offsetInSeconds);
        // Tuple values are read back by expression, not by position, so the order of this array
        // does not matter to the mapping code.
        final Expression[] paths = {getActualExpression(),
                dateTimeExpression.year(), dateTimeExpression.month(), dateTimeExpression.dayOfMonth()};

        final List<Tuple> results = tqlQueryRunner.select(paths)
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .addCondition(TEST_RESULT.executionDate().isNotNull())
                .groupBy(dateTimeExpression.year(), dateTimeExpression.month(), dateTimeExpression.dayOfMonth())
                .execute();
        return getExecutionEffortOverTimeReportDTOs(period, results, dateTimeExpression);
    }

    private List<ExecutionEffortOverTimeReportDTO> getExecutionEffortOverTimeReportDTOs(ReportSettings.Period period, List<Tuple> results, DateTimeExpression dateTimeExpression) {
        // Keyed by the formatted period date, so rows that fall in the same period share one DTO.
        final Map<String, ExecutionEffortOverTimeReportDTO> executionEffortOverTimeReportDTOMap = new HashMap<>();
        results.forEach(result -> mapEffort(period, executionEffortOverTimeReportDTOMap, result, dateTimeExpression));
        return new ArrayList<>(executionEffortOverTimeReportDTOMap.values());
    }

    private void mapEffort(ReportSettings.Period period, Map<String, ExecutionEffortOverTimeReportDTO> executionEffortOverTimeReportDTOMap, Tuple result, DateTimeExpression dateTimeExpression) {
        final LocalDateTime dateAsLocalDateTime = ExecutionDateReportUtils.getDateByPeriod(result, period, dateTimeExpression.year(), dateTimeExpression.month(), dateTimeExpression.dayOfMonth());
        final String dateAsString = ReportUtil.formatDateWithoutTimezone(dateAsLocalDateTime);
        // If two daily rows map to the same period date, their sums are added, e.g. rows with 30
        // and 45 give a single DTO with actual 75.
        if (executionEffortOverTimeReportDTOMap.containsKey(dateAsString)) {
            updateEffort(result, executionEffortOverTimeReportDTOMap.get(dateAsString));
        } else {
            executionEffortOverTimeReportDTOMap.put(dateAsString, createEffort(result, dateAsString));
        }
    }

    private ExecutionEffortOverTimeReportDTO createEffort(Tuple result, String dateAsString) {
        final ExecutionEffortOverTimeReportDTO executionEffortOverTimeReportDTO = new ExecutionEffortOverTimeReportDTO();
        executionEffortOverTimeReportDTO.setActual(getValueOrZero(result.get(getActualExpression())));
        executionEffortOverTimeReportDTO.setDate(dateAsString);
        return executionEffortOverTimeReportDTO;
    }

    /**
     * A SQL sum over only null execution times yields null, which is counted as 0 here so that the
     * addition in updateEffort cannot fail on unboxing.
     */
    private Long getValueOrZero(Long value) {
        return value == null ? 0L : value;
    }

    private void updateEffort(Tuple result, ExecutionEffortOverTimeReportDTO executionEffortOverTimeReportDTO) {
        executionEffortOverTimeReportDTO.setActual(executionEffortOverTimeReportDTO.getActual() + getValueOrZero(result.get(getActualExpression())));
    }

    /**
     * A new expression is built on each call, and tuple lookups rely on it being equal to the one
     * placed in the select list.
     */
    private NumberExpression<Long> getActualExpression() {
        return TEST_RESULT.executionTime().sum().as("actual");
    }
}
