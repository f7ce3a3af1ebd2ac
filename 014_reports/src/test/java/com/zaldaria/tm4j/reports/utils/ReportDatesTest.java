/*
 * Checks ReportUtil's date formatting and id parsing, and the period bucketing of the two
 * over-time reports. ExecutionDateReportUtils reads year, month and day from a QueryDSL tuple by
 * the three paths given. IssuesReportedOverTimeReport takes a LocalDate. Both move a date to the
 * start of its day, week or month bucket. The last test feeds bucketed dates to
 * ExecutionOverTimeReportDTO to show that dates with the same start merge into one entry.
 */
package com.zaldaria.tm4j.reports.utils;

import com.zaldaria.tm4j.reports.IssuesReportedOverTimeReport;
import com.zaldaria.tm4j.reports.dto.ExecutionOverTimeReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.dsl.Expressions;
import com.querydsl.core.types.dsl.NumberPath;
import org.junit.jupiter.api.Test;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * Date formats and the day, week and month buckets of the over-time reports.
 */
class ReportDatesTest {

    /**
     * Free-standing paths let a tuple carry plain numbers as year, month and day columns without
     * any table.
     */
    private static final NumberPath<Integer> YEAR = Expressions.numberPath(Integer.class, "year");
    private static final NumberPath<Integer> MONTH = Expressions.numberPath(Integer.class, "month");
    private static final NumberPath<Integer> DAY = Expressions.numberPath(Integer.class, "day");

    private static Tuple day(int year, int month, int day) {
        return Projections.tuple(YEAR, MONTH, DAY).newInstance(year, month, day);
    }

    @Test
    void datesAreFormattedWithAndWithoutZoneOffset() throws Exception {
        // The expected text is built with the same pattern in the default zone, so the test holds
        // whatever the machine's offset is.
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ").parse("2024-03-04 10:15:30.250+0000");
        String expected = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date);

        assertEquals(expected, ReportUtil.formatDate(date));
        // No offset is written, and the milliseconds always appear, even at midnight.
        assertEquals("2024-03-04T00:00:00.000", ReportUtil.formatDateWithoutTimezone(LocalDateTime.of(2024, 3, 4, 0, 0)));
        assertNull(ReportUtil.formatDate(null));
    }

    @Test
    void scenarioResultIdsAreTheTrimmedCommaSeparatedValues() {
        // Blanks are trimmed and empty pieces are dropped, while null input gives an empty list.
        assertEquals(Arrays.asList("a", "b"), ReportUtil.parseScenarioResultIds(" a, b,,"));
        assertEquals(Collections.emptyList(), ReportUtil.parseScenarioResultIds(null));
    }

    @Test
    void executionDatesMoveToTheStartOfTheirPeriod() {
        Tuple sunday = day(2023, 10, 1);

        // Weeks start on Monday, so a Sunday moves back six days, here into the previous month. A
        // null period is expected to act as MONTH, moving day 17 to day 1. DAY keeps the date at
        // midnight.
        assertEquals(LocalDateTime.of(2023, 9, 25, 0, 0), ExecutionDateReportUtils.getDateByPeriod(sunday, ReportSettings.Period.WEEK, YEAR, MONTH, DAY));
        assertEquals(LocalDateTime.of(2023, 5, 1, 0, 0), ExecutionDateReportUtils.getDateByPeriod(day(2023, 5, 17), null, YEAR, MONTH, DAY));
        assertEquals(LocalDateTime.of(2023, 5, 17, 0, 0), ExecutionDateReportUtils.getDateByPeriod(day(2023, 5, 17), ReportSettings.Period.DAY, YEAR, MONTH, DAY));
    }

    @Test
    void issueDatesMoveToTheStartOfTheirPeriod() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        LocalDate thursday = LocalDate.of(2024, 3, 7);

        // Issue dates use the same buckets but come back as java.util.Date at local midnight,
        // compared with dates parsed in the default zone. The Thursday moves back three days to
        // Monday.
        assertEquals(format.parse("2024-03-04"), IssuesReportedOverTimeReport.getDateByPeriod(thursday, ReportSettings.Period.WEEK));
        assertEquals(format.parse("2024-03-01"), IssuesReportedOverTimeReport.getDateByPeriod(thursday, ReportSettings.Period.MONTH));
        assertEquals(format.parse("2024-03-07"), IssuesReportedOverTimeReport.getDateByPeriod(thursday, ReportSettings.Period.DAY));
    }

    @Test
    void countsOfDaysInOnePeriodAddUp() {
        ExecutionOverTimeReportDTO overTime = new ExecutionOverTimeReportDTO(new StatusReportDTO());
        // Both May days fall in the bucket of the first of May, so their counts 2 + 3 = 5 share
        // one entry, and the June day starts a second. The first entry is May's, formatted without
        // an offset.
        overTime.groupDate(ExecutionDateReportUtils.getDateByPeriod(day(2023, 5, 17), ReportSettings.Period.MONTH, YEAR, MONTH, DAY), 2L);
        overTime.groupDate(ExecutionDateReportUtils.getDateByPeriod(day(2023, 5, 30), ReportSettings.Period.MONTH, YEAR, MONTH, DAY), 3L);
        overTime.groupDate(ExecutionDateReportUtils.getDateByPeriod(day(2023, 6, 1), ReportSettings.Period.MONTH, YEAR, MONTH, DAY), 1L);

        assertEquals(2, overTime.getDates().size());
        assertEquals("2023-05-01T00:00:00.000", overTime.getDates().get(0).getDate());
        assertEquals(5L, overTime.getDates().get(0).getCount());
    }
}
