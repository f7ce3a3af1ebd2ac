/*
 * Links one entity, given by its id and a type string, to one label id; all three fields are
 * required under Bean Validation.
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
public class LabelEntityMigrationEntry {
    @NotNull
    private Long entityId;
    @NotBlank
    private String entityType;
    @NotNull
    private Long labelId;
}
