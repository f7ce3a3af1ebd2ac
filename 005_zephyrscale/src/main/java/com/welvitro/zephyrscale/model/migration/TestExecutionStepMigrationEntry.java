/*
 * Holds one executed test step for migration, tying the step's source script, test data, expected
 * and actual results and attachment mapping to a test execution and project by id. This class
 * defines no getters of its own, so the Lombok getters return raw field values. The unconstrained
 * index and parameterSetId can therefore come back null. executionDate carries the project's
 * DateTime annotation instead of @NotNull.
 */
package com.welvitro.zephyrscale.model.migration;

import com.welvitro.zephyrscale.model.annotations.DateTime;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@ToString
@Accessors(chain = true)
public class TestExecutionStepMigrationEntry {
    @NotNull
    private Long id;
    private Long index;
    @DateTime
    private String executionDate;
    @NotNull
    private Long sourceScriptId;
    @NotBlank
    private String sourceScriptType;
    @NotNull
    private String description;
    @NotNull
    private String testData;
    @NotNull
    private String expectedResult;
    @NotNull
    private Long projectId;
    @NotNull
    private Long testExecutionId;
    @NotNull
    private Long statusId;
    private Long parameterSetId;
    @NotNull
    private String actualResult;
    @NotNull
    private String stepAttachmentsMapping;
}
