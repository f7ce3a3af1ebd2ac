/*
 * Holds one test data cell for migration, placed by column name and by column and row index within
 * a test case. With no setters, values arrive through the all-args constructor, whose parameters
 * follow field declaration order, so moving a field changes that signature. value is read through
 * optionalString and dataSetItemId through Optional.ofNullable.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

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
public class TestDataMigrationEntry {
    @NotNull
    private Long id;
    @NotNull
    private Long testCaseId;
    @NotBlank
    private String columnName;
    @NotBlank
    private String type;
    @NotNull
    private Long colIndex;
    @NotNull
    private Long rowIndex;
    @NotNull
    private String value;
    private Long dataSetItemId;

    public Optional<String> getValue() {
        return optionalString(value);
    }

    public Optional<Long> getDataSetItemId() {
        return Optional.ofNullable(dataSetItemId);
    }
}
