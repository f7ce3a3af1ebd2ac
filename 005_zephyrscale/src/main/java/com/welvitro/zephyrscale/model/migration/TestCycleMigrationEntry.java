/*
 * Holds one test cycle record for migration, with Jakarta Bean Validation constraints marking the
 * required fields and the shape of the key. Lombok generates getters, chaining setters and
 * toString. The hand-written getters take precedence over the generated ones and return Optional
 * instead: Long fields go through Optional.ofNullable and String fields through the shared
 * optionalString helper.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;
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
public class TestCycleMigrationEntry {
    @NotNull
    private Long id;
    @NotNull
    private Long projectId;
    @Pattern(regexp = "^(.+)-[CR]([0-9]+)$")
    private String key;
    @NotBlank
    private String name;
    @NotNull
    private String description;
    private Long folderId;
    @NotNull
    private Long statusId;
    private Long iterationId;
    @NotNull
    private String projectVersion;
    @NotNull
    private String owner;
    @NotNull
    private String plannedStartDate;
    @NotNull
    private String plannedEndDate;
    private Long estimatedTime;
    private Long executionTime;

    public Optional<String> getDescription() {
        return optionalString(description);
    }

    public Optional<Long> getFolderId() {
        return Optional.ofNullable(folderId);
    }

    public Optional<Long> getIterationId() {
        return Optional.ofNullable(iterationId);
    }

    public Optional<String> getProjectVersion() {
        return optionalString(projectVersion);
    }

    public Optional<String> getOwner() {
        return optionalString(owner);
    }

    public Optional<String> getPlannedStartDate() {
        return optionalString(plannedStartDate);
    }

    public Optional<String> getPlannedEndDate() {
        return optionalString(plannedEndDate);
    }

    public Optional<Long> getEstimatedTime() {
        return Optional.ofNullable(estimatedTime);
    }

    public Optional<Long> getExecutionTime() {
        return Optional.ofNullable(executionTime);
    }
}
