/*
 * Holds the status counts, effort and issues shared by every scorecard line. Each subclass factory
 * creates an instance and then calls addResults once with that entity's rows.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;
import java.util.function.Function;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One scorecard line: the status counts, effort and issues of the test results of one entity.
 */
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public abstract class TestResultScorecardByEntityReportDTO {
    private ExecutionSummaryReportDTO executionsSummary;
    private EffortReportDTO effort;
    private IssuesSummaryReportDTO issues;

    protected TestResultScorecardByEntityReportDTO() {
        // Effort starts from a zero-valued EffortReportDTO so that addResults has a total to add
        // into; issues starts empty, and executionsSummary stays null until addResults runs.
        this.effort = new EffortReportDTO(0L, 0L);
        this.issues = new IssuesSummaryReportDTO();
    }

    /**
     * Starts one entry per status and adds every row's quantity and effort to it.
     */
    protected <T extends StatusSummaryReportDTO> void addResults(List<T> rows, Function<T, EffortReportDTO> effortOfRow,
                                                                 List<StatusReportDTO> allStatuses) {
        // Only executionsSummary is rebuilt from allStatuses here, while effort carries over from
        // earlier calls, so a second call restarts the status counts but keeps adding to the
        // effort.
        this.executionsSummary = new ExecutionSummaryReportDTO(allStatuses);
        // Rows are added in list order, and an empty list leaves effort at its starting value.
        rows.forEach(row -> {
            executionsSummary.sum(row);
            effort.sum(effortOfRow.apply(row));
        });
    }

    public ExecutionSummaryReportDTO getExecutionsSummary() {
        return executionsSummary;
    }

    public void setExecutionsSummary(ExecutionSummaryReportDTO executionsSummary) {
        this.executionsSummary = executionsSummary;
    }

    public EffortReportDTO getEffort() {
        return effort;
    }

    public void setEffort(EffortReportDTO effort) {
        this.effort = effort;
    }

    public IssuesSummaryReportDTO getIssues() {
        return issues;
    }

    public void setIssues(IssuesSummaryReportDTO issues) {
        this.issues = issues;
    }
}
