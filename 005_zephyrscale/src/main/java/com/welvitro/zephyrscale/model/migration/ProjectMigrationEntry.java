/*
 * Holds one project record for migration: its id, key, the jiraProjectId, two nullable flags and
 * the disabled issue types held as a single string.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Optional;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class ProjectMigrationEntry {
    @NotNull
    private Long id;
    @NotBlank
    private String key;
    @NotNull
    private Long jiraProjectId;
    private Boolean enabled; /* optional in DB */
    private Boolean permissionsEnabled; /* optional in DB */
    @NotNull
    private String disabledIssueTypes;

    /**
     * A null flag means the column held no value, so callers get Optional.empty() rather than a
     * default of true or false.
     */
    public Optional<Boolean> getEnabled() {
        return Optional.ofNullable(enabled);
    }

    public Optional<Boolean> getPermissionsEnabled() {
        return Optional.ofNullable(permissionsEnabled);
    }
}
