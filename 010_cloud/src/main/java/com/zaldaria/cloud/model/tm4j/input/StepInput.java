/*
 * Immutable single step of a step-by-step script, built through the generated builder. Every
 * property is Optional, so even a step with no fields deserializes.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableStepInput.Builder.class)
public interface StepInput {
    Optional<Long> id();

    Optional<Long> index();

    Optional<String> description();

    Optional<String> testData();

    Optional<String> expectedResult();

    Optional<Long> testCaseId();

    /**
     * Lists here are wrapped in Optional, so an absent list (an empty Optional) is distinct from a
     * list that is present but empty.
     */
    Optional<List<StepParameterInput>> stepParameters();

    Optional<List<CustomFieldValueInput>> customFieldValues();

    Optional<Long> testScriptId();

    Optional<Long> serverId();

    Optional<List<AttachmentMetadataInput>> attachments();
}
