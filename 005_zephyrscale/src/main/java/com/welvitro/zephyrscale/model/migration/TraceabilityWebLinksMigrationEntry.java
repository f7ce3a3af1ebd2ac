/*
 * Holds one web link, made of a URL and a description, attached to a test case, cycle or plan. url
 * and description must be non-blank and use plain Lombok getters. The three owner ids are
 * unconstrained and read as Optional, so validation alone does not require any of them to be set.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Optional;

@Getter
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class TraceabilityWebLinksMigrationEntry {
    @NotBlank
    private String url;
    @NotBlank
    private String description;
    private Long testCaseId;
    private Long testCycleId;
    private Long testPlanId;

    public Optional<Long> getTestCaseId() {
        return Optional.ofNullable(testCaseId);
    }

    public Optional<Long> getTestCycleId() {
        return Optional.ofNullable(testCycleId);
    }

    public Optional<Long> getTestPlanId() {
        return Optional.ofNullable(testPlanId);
    }
}
