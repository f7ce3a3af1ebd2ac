/*
 * Tallies test results by status for a summary report. The constructor seeds one zero-quantity
 * entry for each given status. Each sum call then adds either a single per-status count or a whole
 * other summary. total counts everything, remaining counts only statuses flagged as remaining, and
 * completed and progress are derived from these two. The lookups throw NoSuchElementException for
 * a status that was not seeded, so merged summaries must be built from the same status list.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType
public class ExecutionSummaryReportDTO {
    /**
     * One entry per status passed to the constructor, in that order; no entries are added
     * afterwards, only their quantities change.
     */
    private final List<StatusSummaryReportDTO> results = new ArrayList<>();
    private Long total;
    private Integer remaining;

    public ExecutionSummaryReportDTO(List<StatusReportDTO> allStatuses) {
        this.total = 0L;
        this.remaining = 0;
        allStatuses.forEach(status -> {
            StatusSummaryReportDTO dto = new StatusSummaryReportDTO();
            dto.setStatus(status);
            dto.setQuantity(0L);
            this.results.add(dto);
        });
    }

    public List<StatusSummaryReportDTO> getResults() {
        return results;
    }

    /**
     * Adds the count to total and, if its status is flagged remaining, to remaining. It then adds
     * the count to the seeded entry whose status has the same name.
     */
    public void sum(StatusSummaryReportDTO dtoByTesterAndStatus) {
        sumTotalAndRemaining(dtoByTesterAndStatus);
        sumToStatus(dtoByTesterAndStatus);
    }

    public void sum(ExecutionSummaryReportDTO executionSummaryReportDTO) {
        total += executionSummaryReportDTO.getTotal();
        remaining += executionSummaryReportDTO.getRemaining();
        executionSummaryReportDTO.getResults().forEach(result -> {
            StatusSummaryReportDTO statusSummaryReportDTO = findStatusSummaryFor(result.getStatus());
            statusSummaryReportDTO.sum(result);
        });
    }

    private StatusSummaryReportDTO findStatusSummaryFor(StatusReportDTO status) {
        return getResults().stream().filter(result -> result.getStatus().equals(status))
                .findFirst()
                .orElseThrow(() -> new NoSuchElementException("Couldn't find the values for " + status));
    }

    private void sumToStatus(StatusSummaryReportDTO dtoByTesterAndStatus) {
        String statusName = dtoByTesterAndStatus.getStatus().getName();
        StatusSummaryReportDTO statusSummaryReportDTO = findStatusSummaryFor(statusName);
        statusSummaryReportDTO.sum(dtoByTesterAndStatus);
    }

    private StatusSummaryReportDTO findStatusSummaryFor(String statusName) {
        return getResults().stream().filter(result -> result.getStatus().getName().equals(statusName))
                .findFirst()
                .orElseThrow(() -> new NoSuchElementException("Couldn't find the values for " + statusName));
    }

    private void sumTotalAndRemaining(StatusSummaryReportDTO dtoByTesterAndStatus) {
        total += dtoByTesterAndStatus.getQuantity();
        if (dtoByTesterAndStatus.getStatus().isRemaining()){
            // remaining is an Integer, so the Long quantity is narrowed with intValue before it is
            // added.
            remaining += dtoByTesterAndStatus.getQuantity().intValue();
        }
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    /**
     * Completed is whatever is not remaining, e.g. total 10 with remaining 4 gives 6.
     */
    public Long getCompleted() {
        return total - remaining;
    }

    public Integer getRemaining() {
        return remaining;
    }

    public void setRemaining(Integer remaining) {
        this.remaining = remaining;
    }

    public Double getProgress() {
        // An empty summary reports 0 progress without calling percentage with a zero total.
        if (this.total == 0) return 0d;
        return ReportDTOUtils.percentage(this.total, getCompleted());
    }
}
