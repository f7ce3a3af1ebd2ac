/*
 * Holds one test plan for migration with key, name, objective, status, an optional folder and an
 * owner. Fields can only be filled through the all-args constructor, in declaration order id,
 * projectId, key, name, objective, folderId, statusId, owner; the no-args constructor leaves them
 * all null. objective and owner are read through optionalString and folderId through
 * Optional.ofNullable.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Pattern;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Optional;

import static com.welvitro.zephyrscale.model.migration.MigrationEntryUtil.optionalString;

@Getter
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class TestPlanMigrationEntry {
    @NotNull
    private Long id;
    @NotNull
    private Long projectId;
    @Pattern(regexp = "^(.+)-P([0-9]+)$")
    private String key;
    @NotBlank
    private String name;
    @NotNull
    private String objective;
    private Long folderId;
    @NotNull
    private Long statusId;
    @NotNull
    private String owner;

    public Optional<String> getObjective() {
        return optionalString(objective);
    }

    public Optional<Long> getFolderId() {
        return Optional.ofNullable(folderId);
    }

    public Optional<String> getOwner() {
        return optionalString(owner);
    }
}
