/*
 * Holds one test execution record for migration, linking a test case to an optional cycle, cycle
 * item, environment, iteration and Jira version by id. Validation requires the ids, status,
 * people, date, comment and the two Boolean flags. The optional references carry no constraint and
 * are read through Optional.ofNullable getters. String getters go through optionalString, and
 * Lombok chain setters return the entry itself.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Pattern;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Optional;

import static com.welvitro.zephyrscale.model.migration.MigrationEntryUtil.optionalString;

@Getter
@Setter
@ToString
@Accessors(chain = true)
public class TestExecutionMigrationEntry {
    @NotNull
    private Long id;
    @NotNull
    private Long projectId;
    /**
     * Only keys of the form prefix, hyphen, E, digits match, such as "PROJ-E45". "PROJ-C45" fails
     * here even though the test cycle key pattern accepts it, and null passes unchecked.
     */
    @Pattern(regexp = "^(.+)-E([0-9]+)$")
    private String key;
    @NotNull
    private Long testCaseId;
    private Long testCycleId;
    private Long testCycleItemId;
    @NotNull
    private Long testResultStatusId;
    private Long environmentId;
    private Long iterationId;
    private Long jiraVersionId;
    @NotNull
    private String assignedTo;
    @NotNull
    private String owner;
    private Long estimatedTime;
    private Long executionTime;
    @NotNull
    private String executionDate;
    @NotNull
    private String comment;
    /**
     * automated and lastTestResult are boxed Boolean fields without custom getters, so Lombok
     * names their getters getAutomated and getLastTestResult rather than is-prefixed ones, and
     * these can return null on an entry that was never validated.
     */
    @NotNull
    private Boolean automated;
    @NotNull
    private Boolean lastTestResult;

    public Optional<Long> getTestCycleId() {
        return Optional.ofNullable(testCycleId);
    }

    public Optional<Long> getTestCycleItemId() {
        return Optional.ofNullable(testCycleItemId);
    }

    public Optional<Long> getEnvironmentId() {
        return Optional.ofNullable(environmentId);
    }

    public Optional<Long> getIterationId() {
        return Optional.ofNullable(iterationId);
    }

    public Optional<Long> getJiraVersionId() {
        return Optional.ofNullable(jiraVersionId);
    }

    public Optional<String> getAssignedTo() {
        return optionalString(assignedTo);
    }

    public Optional<String> getOwner() {
        return optionalString(owner);
    }

    public Optional<Long> getEstimatedTime() {
        return Optional.ofNullable(estimatedTime);
    }

    public Optional<Long> getExecutionTime() {
        return Optional.ofNullable(executionTime);
    }

    public Optional<String> getExecutionDate() {
        return optionalString(executionDate);
    }

    public Optional<String> getComment() {
        return optionalString(comment);
    }
}
