/*
 * Holds one filter record for migration: project id, owner, name, visibility flag and query, each
 * required under Bean Validation.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class FilterMigrationEntry {
    @NotNull
    private Long projectId;
    @NotBlank
    private String owner;
    @NotBlank
    private String name;
    @NotNull
    @Getter(AccessLevel.NONE)
    private Boolean isPublic;
    @NotBlank
    private String query;

    /**
     * Lombok's getter is switched off for this field, so this is its only accessor, and it returns
     * the Boolean as stored, null included.
     */
    public Boolean isPublic() {
        return isPublic;
    }
}
