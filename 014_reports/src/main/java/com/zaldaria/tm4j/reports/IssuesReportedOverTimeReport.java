/*
 * Counts reported issues per time bucket (month, week or day) for a TQL filter over trace links.
 * build selects the non-null issue ids. getIssuesForResults removes duplicates, wraps the ids in
 * DTOs and has the Jira resolver fill them in. mapToIssueReportDTOs then overwrites each DTO's
 * created date with the start of its period. Grouping by that date gives one output DTO per
 * bucket, holding the formatted date and the number of issues. The created dates are changed on
 * the DTOs themselves, so the DTOs no longer hold the original timestamps after build.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.IssuesReportedOverTimeReportDTO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.reports.utils.ReportSettings.Period;
import com.zaldaria.tm4j.reports.utils.ReportUtil;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForIssuesReported;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResultWithJoinToIssuesReported;
import com.querydsl.core.Tuple;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;

public abstract class IssuesReportedOverTimeReport {

    private final TQLQueryRunner tqlQueryRunner;
    private JiraDependenciesResolver jiraDependenciesResolver;
    private final TQLWhereClauseFactoryForTestResultWithJoinToIssuesReported tqlWhereClauseFactory;

    public IssuesReportedOverTimeReport(TQLQueryRunner tqlQueryRunner, JiraDependenciesResolver jiraDependenciesResolver) {
        this(tqlQueryRunner, jiraDependenciesResolver, new TQLWhereClauseFactoryForTestResultWithJoinToIssuesReported());
    }

    public IssuesReportedOverTimeReport(TQLQueryRunner tqlQueryRunner, JiraDependenciesResolver jiraDependenciesResolver, TQLWhereClauseFactoryForTestResultWithJoinToIssuesReported tqlWhereClauseFactory) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    /**
     * Unlike the other issue reports, this query has no groupBy, so one issue can appear in
     * several rows; getIssuesForResults removes the duplicates.
     */
    public List<IssuesReportedOverTimeReportDTO> build(String tql, Period period) {
        List<Tuple> results = tqlQueryRunner.
                select(TRACE_LINK.issueId())
                .from(TRACE_LINK)
                .join(new TQLJoinBuilderForIssuesReported())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .addCondition(TRACE_LINK.issueId().isNotNull())
                .execute();

        return getIssuesReportedOverTimeReportDTOs(results, period);
    }

    private List<IssuesReportedOverTimeReportDTO> getIssuesReportedOverTimeReportDTOs(List<Tuple> results, Period period) {
        List<IssueReportDTO> issues = getIssuesForResults(results);
        List<IssueReportDTO> issueReportDTOs = mapToIssueReportDTOs(issues, period);
        // Grouping by Date works because getDateByPeriod returns midnight of a day parsed from
        // year, month and day. Issues in the same bucket therefore get equal Date values.
        Map<Date, List<IssueReportDTO>> issueReportDTOsGroupedByDate = issueReportDTOs.stream().collect(Collectors.groupingBy(IssueReportDTO::getCreated));
        return mapToIssuesReportedOverTimeReportDTOs(issueReportDTOsGroupedByDate);
    }

    private List<IssuesReportedOverTimeReportDTO> mapToIssuesReportedOverTimeReportDTOs(Map<Date, List<IssueReportDTO>> issueReportDTOsGroupedByDate) {
        // Collectors.groupingBy builds a HashMap by default, so the buckets come out in no
        // particular date order.
        return issueReportDTOsGroupedByDate.keySet()
                .stream()
                .map(getIssuesReportedOverTimeReportDTO(issueReportDTOsGroupedByDate))
                .collect(Collectors.toList());
    }

    private Function<Date, IssuesReportedOverTimeReportDTO> getIssuesReportedOverTimeReportDTO(Map<Date, List<IssueReportDTO>> issueReportDTOsGroupedByDate) {
        return date -> {
            var issuesReportedOverTimeReportDTO = new IssuesReportedOverTimeReportDTO();
            issuesReportedOverTimeReportDTO.setDate(ReportUtil.formatDate(date));
            issuesReportedOverTimeReportDTO.setQuantity(issueReportDTOsGroupedByDate.get(date).size());
            return issuesReportedOverTimeReportDTO;
        };
    }

    private List<IssueReportDTO> mapToIssueReportDTOs(List<IssueReportDTO> issueReportDTOS, Period period) {
        return issueReportDTOS
                .stream()
                .map(issueReportDTO -> {
                    // getCreated must be filled in by the resolver, because getDateForIssue
                    // dereferences it. The conversion uses the system default time zone, so the
                    // bucket an issue falls in can depend on the server's zone.
                    issueReportDTO.setCreated(getDateByPeriod(getDateForIssue(issueReportDTO.getCreated()), period));
                    return issueReportDTO;
                })
                .collect(Collectors.toList());
    }

    private List<IssueReportDTO> getIssuesForResults(List<Tuple> results) {
        // distinct runs before the DTOs are created, so an issue linked from several test results
        // is counted once in its bucket.
        var issueDTOs = results.stream().map(t -> t.get(TRACE_LINK.issueId())).distinct().map(IssueReportDTO::new).collect(Collectors.toList());
        jiraDependenciesResolver.decorateIssuesAndRemoveDeleted(issueDTOs);
        return issueDTOs;
    }

    private LocalDate getDateForIssue(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /**
     * Builds a yyyy-M-d string and parses it. SimpleDateFormat accepts single-digit month and day
     * numbers, so the result is midnight of that day in the default zone. For WEEK, the date is
     * first moved to its Monday, so year, month and day all come from that Monday. For example, a
     * Wednesday the 2nd whose Monday is the 31st of the previous month maps to that 31st, not to
     * the 31st of the Wednesday's month. A ParseException is rethrown unchecked.
     */
    public static Date getDateByPeriod(LocalDate date, Period period) {
        var dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // A week may start in the previous month or year
            var periodDate = Period.WEEK.equals(period) ? date.with(DayOfWeek.MONDAY) : date;
            Integer dayOfMonth =  getDayOfMonth(periodDate, period);
            var dateAsString = periodDate.getYear() + "-" + periodDate.getMonthValue() + "-" + dayOfMonth;
            return dateFormat.parse(dateAsString);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A null period is treated like MONTH, which gives day 1. WEEK gives Monday's day of the
     * month. Any other period keeps the day itself, which gives daily buckets.
     */
    private static Integer getDayOfMonth(LocalDate date, Period period) throws ParseException {
        if(period == null || period.equals(Period.MONTH)) {
            return firstDayOfTheMonth();
        } else if (period.equals(Period.WEEK)) {
            return firstDayOfTheWeek(date);
        } else {
            return date.getDayOfMonth();
        }
    }

    private static Integer firstDayOfTheMonth() {
        return 1;
    }

    /**
     * On the WEEK path the date passed in is already a Monday, so this returns its own day of the
     * month.
     */
    private static Integer firstDayOfTheWeek(LocalDate date) {

        var localDate =LocalDate.of(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
        return localDate.with(DayOfWeek.MONDAY).getDayOfMonth();
    }
}
