/*
 * Holds one priority record of a project for migration. Description and i18nKey are "" when absent
 * and are read back through Optional getters, while the other fields use Lombok's getters.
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
public class PrioritiesMigrationEntry {
    @NotNull
    private Long projectId;
    @NotNull
    private Long id;
    @NotNull
    private Long index;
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
    private Boolean defaultPriority;

    /**
     * Lombok generates no getter for this field because this method exists; "" and null both give
     * Optional.empty().
     */
    public Optional<String> getDescription() {
        return MigrationEntryUtil.optionalString(description);
    }

    public Optional<String> getI18nKey() {
        return MigrationEntryUtil.optionalString(i18nKey);
    }
}
