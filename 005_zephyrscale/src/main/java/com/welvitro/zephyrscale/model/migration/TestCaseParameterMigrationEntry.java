/*
 * Holds one parameter of a test case for migration: its id, test case id, position index, name and
 * default value.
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
public class TestCaseParameterMigrationEntry {
    @NotNull
    private Long id;
    @NotNull
    private Long testCaseId;
    @NotNull
    private Long index;
    @NotBlank
    private String name;
    @NotNull /* it's empty string when none */
    private String defaultValue;

    /**
     * The default value is "" when none; both "" and null give Optional.empty(), while the other
     * fields use Lombok's getters.
     */
    public Optional<String> getDefaultValue() {
        return MigrationEntryUtil.optionalString(defaultValue);
    }
}
