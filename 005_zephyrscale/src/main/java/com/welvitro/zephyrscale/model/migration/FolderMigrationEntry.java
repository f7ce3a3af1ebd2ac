package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Represents an entry in the folders.csv; parentId is null for a top-level folder.
 */
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class FolderMigrationEntry {
    /**
     * Every field except parentId is required, and name and type must be non-blank. These are
     * checked only when validated.
     */
    @NotNull
    private Long id;
    @NotNull
    private Long projectId;
    @NotNull
    private Long index;
    @NotBlank
    private String name;
    @NotBlank
    private String type;
    private Long parentId;
}
