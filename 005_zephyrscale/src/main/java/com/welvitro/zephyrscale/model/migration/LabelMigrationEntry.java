/*
 * One labels.csv row with id, project and name all required; Lombok generates getters, both
 * constructors and toString.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Represents an entry in the labels.csv
 */
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class LabelMigrationEntry {
    @NotNull
    private Long id;
    @NotNull
    private Long projectId;
    /**
     * Must contain a non-whitespace character.
     */
    @NotBlank
    private String name;
}
