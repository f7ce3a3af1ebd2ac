/*
 * Holds the per-entity scorecard lines in data next to three totals, which stay null until
 * calculateTotals builds them. calculateTotals works on the list passed to it, not on data, so
 * callers fill data and compute totals as separate steps.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The scorecard lines with a totals line summed over all of them.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultScorecardReportDTO {
    private List<TestResultScorecardByEntityReportDTO> data = new ArrayList<>();
    private ExecutionSummaryReportDTO executionsSummary;
    private EffortReportDTO effort;
    private IssuesSummaryReportDTO issues;

    /**
     * Sums the lines' status counts, effort and open and closed issues, then adds the status
     * percentages of the totals.
     */
    public void calculateTotals(List<? extends TestResultScorecardByEntityReportDTO> results, List<StatusReportDTO> allStatuses) {
        // Each call replaces all three totals, so a second call recomputes them rather than adding
        // onto earlier sums. The execution summary starts from allStatuses rather than from the
        // lines.
        executionsSummary = new ExecutionSummaryReportDTO(allStatuses);
        effort = new EffortReportDTO(0L, 0L);
        issues = new IssuesSummaryReportDTO();
        results.forEach(result -> {
            executionsSummary.sum(result.getExecutionsSummary());
            effort.sum(result.getEffort());
            // Running totals, for example: an open count of 2 plus a line with 3 open gives 5.
            // Closed issues are summed the same way on the next line.
            issues.setOpen(issues.getOpen() + result.getIssues().getOpen());
            issues.setClosed(issues.getClosed() + result.getIssues().getClosed());
        });
        // Runs after the loop so the percentages come from the final summed counts.
        StatusSummaryReportDTO.addPercentages(executionsSummary.getResults());
    }

    public List<TestResultScorecardByEntityReportDTO> getData() {
        return data;
    }

    public void setData(List<TestResultScorecardByEntityReportDTO> data) {
        this.data = data;
    }

    public ExecutionSummaryReportDTO getExecutionsSummary() {
        return executionsSummary;
    }

    public EffortReportDTO getEffort() {
        return effort;
    }

    public IssuesSummaryReportDTO getIssues() {
        return issues;
    }
}
