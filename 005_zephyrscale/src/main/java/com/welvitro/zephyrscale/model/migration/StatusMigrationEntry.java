/*
 * Holds one status record of a project for migration, with a type string beside name, colour and
 * flags. Description and i18nKey are "" when absent and are read through Optional getters; the
 * remaining fields use Lombok's getters.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Optional;

@Getter
@NoArgsConstructor
@ToString
public class StatusMigrationEntry {
    @NotNull
    private Long projectId;
    @NotNull
    private Long id;
    @NotNull
    private Long index;
    @NotBlank
    private String type;
    @NotBlank
    private String name;
    @NotNull /* it's empty string when none */
    private String description;
    @NotBlank
    private String color;
    @NotNull /* it's empty string when none */
    private String i18nKey;
    @NotNull
    private Boolean archived;
    @NotNull
    private Boolean defaultStatus;

    /**
     * Parameter order differs from field order: i18nKey is fifth, before name, so callers must
     * pass (projectId, id, index, type, i18nKey, name, description, color, archived,
     * defaultStatus). Swapping those two strings still compiles but stores each in the other
     * field.
     */
    public StatusMigrationEntry(Long projectId, Long id, Long index, String type, String i18nKey, String name,
            String description, String color, Boolean archived, Boolean defaultStatus) {
        this.projectId = projectId;
        this.id = id;
        this.index = index;
        this.type = type;
        this.i18nKey = i18nKey;
        this.name = name;
        this.description = description;
        this.color = color;
        this.archived = archived;
        this.defaultStatus = defaultStatus;
    }

    public Optional<String> getDescription() {
        return MigrationEntryUtil.optionalString(description);
    }

    public Optional<String> getI18nKey() {
        return MigrationEntryUtil.optionalString(i18nKey);
    }
}
