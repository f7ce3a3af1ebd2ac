/*
 * Checks the status counting DTOs. addPercentages turns quantities into shares of their list.
 * ExecutionSummaryReportDTO sums rows or whole summaries per status, counting Not Executed and In
 * Progress as remaining and the rest as completed. Statuses are matched by equality, so separately
 * built statuses with the same name and key match.
 */
package com.zaldaria.tm4j.reports.dto;

import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * Status counts: shares of a list, and the per-status summary with its remaining and progress.
 */
class StatusSummaryTest {

    static StatusReportDTO status(String name, String i18nKey) {
        StatusReportDTO status = new StatusReportDTO();
        status.setName(name);
        status.setI18nKey(i18nKey);
        // The color is derived from the name length, for example #4 for Pass, so two statuses
        // built from the same name and key agree in every field set here.
        status.setColor("#" + name.length());
        return status;
    }

    static StatusSummaryReportDTO row(StatusReportDTO status, long quantity) {
        StatusSummaryReportDTO row = new StatusSummaryReportDTO();
        row.setStatus(status);
        row.setQuantity(quantity);
        return row;
    }

    static final StatusReportDTO PASS = status("Pass", "TEST_RESULT.STATUS.PASS");
    static final StatusReportDTO NOT_EXECUTED = status("Not Executed", "TEST_RESULT.STATUS.NOT_EXECUTED");
    static final StatusReportDTO IN_PROGRESS = status("In Progress", "TEST_RESULT.STATUS.IN_PROGRESS");

    @Test
    void percentagesAreSharesOfTheListTotal() {
        // The quantities 3 and 1 make a total of 4, giving 3/4 = 75 and 1/4 = 25.
        List<StatusSummaryReportDTO> rows = Arrays.asList(row(PASS, 3), row(NOT_EXECUTED, 1));

        StatusSummaryReportDTO.addPercentages(rows);

        assertEquals(75d, rows.get(0).getPercentage());
        assertEquals(25d, rows.get(1).getPercentage());
    }

    @Test
    void summaryCountsNotExecutedAndInProgressAsRemaining() {
        ExecutionSummaryReportDTO summary = new ExecutionSummaryReportDTO(Arrays.asList(PASS, NOT_EXECUTED, IN_PROGRESS));

        summary.sum(row(PASS, 6));
        summary.sum(row(NOT_EXECUTED, 1));
        summary.sum(row(IN_PROGRESS, 1));
        // This row uses a newly built Pass equal to PASS, so it adds to the first entry. Pass
        // becomes 6 + 2 = 8, the total 10, remaining 1 + 1 = 2, completed 8, and progress 8/10 =
        // 80.
        summary.sum(row(status("Pass", "TEST_RESULT.STATUS.PASS"), 2));

        assertEquals(10L, summary.getTotal());
        assertEquals(2, summary.getRemaining());
        assertEquals(8L, summary.getCompleted());
        assertEquals(80d, summary.getProgress());
        assertEquals(8L, summary.getResults().get(0).getQuantity());
    }

    @Test
    void mergingSummariesMatchesEqualStatusesOfOtherInstances() {
        ExecutionSummaryReportDTO total = new ExecutionSummaryReportDTO(Arrays.asList(PASS, NOT_EXECUTED));
        ExecutionSummaryReportDTO part = new ExecutionSummaryReportDTO(Arrays.asList(
                status("Pass", "TEST_RESULT.STATUS.PASS"), status("Not Executed", "TEST_RESULT.STATUS.NOT_EXECUTED")));
        part.sum(row(NOT_EXECUTED, 4));

        // The part's entries are matched to the total's by equality, giving 4 Not Executed with
        // nothing completed, so progress is 0.
        total.sum(part);

        assertEquals(4L, total.getResults().get(1).getQuantity());
        assertEquals(4, total.getRemaining());
        assertEquals(0d, total.getProgress());
    }

    @Test
    void aRowOfAStatusOutsideTheSummaryIsRejected() {
        ExecutionSummaryReportDTO summary = new ExecutionSummaryReportDTO(Arrays.asList(PASS));

        // Blocked is not among the summary's statuses, so sum is expected to throw
        // NoSuchElementException instead of adding an entry.
        assertThrows(NoSuchElementException.class, () -> summary.sum(row(status("Blocked", null), 1)));
    }
}
