/*
 * Counts test results per status over time. The query groups the results by status name, color and
 * i18nKey and by execution day, where the day is shifted by offsetInSeconds, and it counts the
 * rows in each group. groupAllDatesByStatus keeps one ExecutionOverTimeReportDTO per status key
 * and passes each row's period date and count to that DTO's groupDate. The returned list follows
 * HashMap order.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.ExecutionOverTimeReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.utils.ReportSettings;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.DateTimeExpression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.zaldaria.tm4j.reports.utils.ExecutionDateReportUtils.getDateByPeriod;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;
import static com.querydsl.sql.SQLExpressions.addSeconds;

/**
 * Generate statistics over a time range for the count of test results by status.
 */
public class TestResultsOverTimeReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory;

    public TestResultsOverTimeReport(TQLQueryRunner tqlQueryRunner) {
        this(tqlQueryRunner, new TQLWhereClauseFactoryForTestResult());
    }

    public TestResultsOverTimeReport(TQLQueryRunner tqlQueryRunner,
                                     TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    /**
     * The offset moves the execution timestamp before the day is taken, and results with no
     * execution date are excluded by the added condition.
     */
    public List<ExecutionOverTimeReportDTO> build(String tql, ReportSettings.Period period, int offsetInSeconds) {
        final DateTimeExpression dateTimeExpression = addSeconds(TEST_RESULT.executionDateAsDateTime(), offsetInSeconds);
        // The count of status name counts the rows in each group where that name is not null.
        final Expression[] paths = {TEST_RESULT_STATUS.name(), TEST_RESULT_STATUS.color(), TEST_RESULT_STATUS.i18nKey(),
                dateTimeExpression.year(), dateTimeExpression.month(), dateTimeExpression.dayOfMonth(),
                TEST_RESULT_STATUS.name().count()};

        final List<Tuple> results = tqlQueryRunner.select(paths)
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .addCondition(TEST_RESULT.executionDate().isNotNull())
                .groupBy(TEST_RESULT_STATUS.name(), TEST_RESULT_STATUS.color(), TEST_RESULT_STATUS.i18nKey(),
                        dateTimeExpression.year(), dateTimeExpression.month(), dateTimeExpression.dayOfMonth())
                .execute();

        return groupAllDatesByStatus(results, period, dateTimeExpression);
    }

    private List<ExecutionOverTimeReportDTO> groupAllDatesByStatus(List<Tuple> results, ReportSettings.Period period, DateTimeExpression dateTimeExpression) {
        final Map<String, ExecutionOverTimeReportDTO> map = new HashMap<>();
        results.forEach(tuple -> {
            final StatusReportDTO status = createStatusForTuple(tuple);

            // The first row seen for a status key creates its DTO, and later rows reuse it; e.g.
            // rows (Pass, day 1, 3), (Pass, day 2, 5) and (Fail, day 1, 2) yield two DTOs.
            if (!map.containsKey(status.getKey())) {
                map.put(status.getKey(), new ExecutionOverTimeReportDTO(status));
            }
            final ExecutionOverTimeReportDTO executionOverTimeReportDTO = map.get(status.getKey());
            // The date comes from the year, month and day of the row, mapped to the chosen period,
            // and the count of the row is handed over with it.
            executionOverTimeReportDTO.groupDate(getDateByPeriod(tuple, period, dateTimeExpression.year(), dateTimeExpression.month(), dateTimeExpression.dayOfMonth()),
                    tuple.get(TEST_RESULT_STATUS.name().count()));
        });
        return new ArrayList<>(map.values());
    }

    /**
     * Builds the status from the three grouped columns, so its key is derived from the same values
     * the query grouped on.
     */
    private StatusReportDTO createStatusForTuple(Tuple tuple) {
        final StatusReportDTO status = new StatusReportDTO();
        status.setName(tuple.get(TEST_RESULT_STATUS.name()));
        status.setColor(tuple.get(TEST_RESULT_STATUS.color()));
        status.setI18nKey(tuple.get(TEST_RESULT_STATUS.i18nKey()));
        return status;
    }
}
