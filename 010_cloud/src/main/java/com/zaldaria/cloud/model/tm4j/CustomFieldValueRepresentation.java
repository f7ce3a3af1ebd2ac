/*
 * Immutable JSON-bound value of one custom field for a test entity; every owner id and every typed
 * value slot is optional, so any combination may be set.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableCustomFieldValueRepresentation.Builder.class)
public interface CustomFieldValueRepresentation {

    Long id();

    /**
     * The full field definition, only its id, or both may be carried.
     */
    Optional<CustomFieldRepresentation> customField();

    Optional<Long> customFieldId();

    @Deprecated
    Optional<Long> testResultId();

    @Deprecated
    Optional<Long> testRunId();

    Optional<Long> testExecutionId();

    Optional<Long> testCycleId();

    Optional<Long> testCaseId();

    Optional<Long> testPlanId();

    Optional<Long> testExecutionStepId();

    Optional<Long> stepId();

    /**
     * Value slots, one for each type; decimals use BigDecimal, so no precision is lost to floating
     * point.
     */
    Optional<Boolean> booleanValue();

    Optional<OffsetDateTime> dateValue();

    Optional<BigDecimal> decimalValue();

    Optional<Long> intValue();

    Optional<String> stringValue();

}
