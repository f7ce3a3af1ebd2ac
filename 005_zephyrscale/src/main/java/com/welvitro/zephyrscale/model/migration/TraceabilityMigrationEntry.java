/*
 * Holds one traceability link from an issue or project to a test case, cycle, plan, execution or
 * execution step. No field carries a validation constraint, and every getter wraps its field with
 * Optional.ofNullable, so an entry may hold any subset of these ids and callers must check each
 * one for presence. Without setters, fields can only be filled through the all-args constructor,
 * in the order issueId, projectId, testCaseId, testCycleId, testPlanId, testExecutionId,
 * testExecutionStepId.
 */
package com.welvitro.zephyrscale.model.migration;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Optional;

@ToString
@AllArgsConstructor
@NoArgsConstructor
public class TraceabilityMigrationEntry {
    private Long issueId;
    private Long projectId;
    private Long testCaseId;
    private Long testCycleId;
    private Long testPlanId;
    private Long testExecutionId;
    private Long testExecutionStepId;

    public Optional<Long> getIssueId() {
        return Optional.ofNullable(issueId);
    }

    public Optional<Long> getProjectId() {
        return Optional.ofNullable(projectId);
    }

    public Optional<Long> getTestCaseId() {
        return Optional.ofNullable(testCaseId);
    }

    public Optional<Long> getTestCycleId() {
        return Optional.ofNullable(testCycleId);
    }

    public Optional<Long> getTestPlanId() {
        return Optional.ofNullable(testPlanId);
    }

    public Optional<Long> getTestExecutionId() {
        return Optional.ofNullable(testExecutionId);
    }

    public Optional<Long> getTestExecutionStepId() {
        return Optional.ofNullable(testExecutionStepId);
    }
}
