/*
 * Holds one project permission record for migration as type, key and value strings tied to a
 * project id, all required under Bean Validation.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PermissionMigrationEntry {
    @NotNull
    private Long projectId;
    @NotBlank
    private String type;
    @NotBlank
    private String key;
    @NotBlank
    private String value;
}
