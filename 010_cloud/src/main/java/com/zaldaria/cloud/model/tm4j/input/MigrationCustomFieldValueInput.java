/*
 * Value of the custom field given by customFieldId, attached through optional ids of a test case,
 * cycle, plan, execution, step or execution step.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(builder = ImmutableMigrationCustomFieldValueInput.Builder.class)
public interface MigrationCustomFieldValueInput {

  Long customFieldId();

  Optional<Long> testCaseId();

  Optional<Long> testCycleId();

  Optional<Long> testPlanId();

  Optional<Long> testExecutionId();

  Optional<Long> stepId();

  Optional<Long> testExecutionStepId();

  /**
   * One typed slot per value kind; all five are optional, and nothing here limits how many are
   * set.
   */
  Optional<Long> intValue();

  Optional<Boolean> booleanValue();

  Optional<String> stringValue();

  Optional<BigDecimal> decimalValue();

  Optional<OffsetDateTime> dateValue();

}
