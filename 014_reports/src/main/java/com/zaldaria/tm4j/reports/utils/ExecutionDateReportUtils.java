/*
 * Turns year, month and day columns from a query tuple into the first day of the reporting period
 * that contains that date, at midnight. getDateByPeriod is the only public entry: it builds the
 * LocalDate, moves it to the period start, then adds the time.
 */
package com.zaldaria.tm4j.reports.utils;

import com.querydsl.core.Tuple;
import com.querydsl.core.types.dsl.NumberExpression;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.TemporalAdjusters;

public class ExecutionDateReportUtils {
  public static LocalDateTime getDateByPeriod(Tuple r, ReportSettings.Period period, NumberExpression<Integer> executionDateYearExpr, NumberExpression<Integer> executionDateMonthExpr, NumberExpression<Integer> executionDateDayExpr) {
    return getDate(r, period, executionDateYearExpr, executionDateMonthExpr, executionDateDayExpr).atStartOfDay();
  }

  private static LocalDate getDate(Tuple tuple, ReportSettings.Period period, NumberExpression<Integer> executionDateYearExpr, NumberExpression<Integer> executionDateMonthExpr, NumberExpression<Integer> executionDateDayExpr) {
    LocalDate date = getLocalDate(tuple, executionDateYearExpr, executionDateMonthExpr, executionDateDayExpr);

    // A null period is treated as MONTH, so the 17th of any month becomes the 1st.
    if (period == null || period.equals(ReportSettings.Period.MONTH)) {
      return date.with(TemporalAdjusters.firstDayOfMonth());
    } else if (period.equals(ReportSettings.Period.WEEK)) {
      // Moves to the Monday of the same Monday-to-Sunday week, so a Sunday goes back six days
      // rather than forward one.
      return date.with(DayOfWeek.MONDAY);
    } else {
      return date;
    }
  }

  private static LocalDate getLocalDate(Tuple tuple, NumberExpression<Integer> executionDateYearExpr, NumberExpression<Integer> executionDateMonthExpr, NumberExpression<Integer> executionDateDayExpr) {
    // Each value goes through toString and parseInt, so any numeric column type works; a null
    // column throws NullPointerException and an impossible date such as month 13 throws
    // DateTimeException.
    return LocalDate.of(
      Integer.parseInt(tuple.get(executionDateYearExpr).toString()),
      Integer.parseInt(tuple.get(executionDateMonthExpr).toString()),
      Integer.parseInt(tuple.get(executionDateDayExpr).toString()));
  }
}
