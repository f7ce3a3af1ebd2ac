/*
 * Holds one test step record for migration, tied to a test case id. Every getter except those for
 * id and testCaseId wraps its value in Optional: index and callToTestId may be null, and the three
 * text fields treat "" like null.
 */
package com.welvitro.zephyrscale.model.migration;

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
public class StepMigrationEntry {
    @NotNull
    private Long id;
    @NotNull
    private Long testCaseId;
    private Long index; /* optional in DB */
    @NotNull
    private String description;
    @NotNull
    private String testData;
    @NotNull
    private String expectedResult;
    private Long callToTestId; /* optional in DB */

    public Optional<Long> getIndex() {
        return Optional.ofNullable(index);
    }

    /**
     * An empty description and a missing one both give Optional.empty(), so callers cannot tell
     * them apart.
     */
    public Optional<String> getDescription() {
        return MigrationEntryUtil.optionalString(description);
    }

    public Optional<String> getTestData() {
        return MigrationEntryUtil.optionalString(testData);
    }

    public Optional<String> getExpectedResult() {
        return MigrationEntryUtil.optionalString(expectedResult);
    }

    public Optional<Long> getCallToTestId() {
        return Optional.ofNullable(callToTestId);
    }
}
