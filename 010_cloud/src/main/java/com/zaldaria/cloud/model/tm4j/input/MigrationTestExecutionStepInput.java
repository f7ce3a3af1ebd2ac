/*
 * Immutable value for one executed step to migrate, read into the generated
 * ImmutableMigrationTestExecutionStepInput. serverId, sourceScriptId, sourceScriptType,
 * testExecutionId and testExecutionStepStatusId are required; the remaining properties default to
 * empty.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.atm.cloud.database.enums.TestScriptType;
import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.OffsetDateTime;
import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationTestExecutionStepInput.class)
@Value.Immutable
public interface MigrationTestExecutionStepInput {
    Optional<OffsetDateTime> executionDate();
    Optional<Long> index();
    Optional<Long> parameterSetId();
    Long serverId();
    Long sourceScriptId();
    TestScriptType sourceScriptType();
    Optional<String> stepActualResult();
    /**
     * This is free text; its format is not parsed or checked in this type.
     */
    Optional<String> stepAttachmentMapping();
    Optional<String> stepData();
    Optional<String> stepDescription();
    Optional<String> stepExpectedResult();
    Long testExecutionId();
    Long testExecutionStepStatusId();
}
