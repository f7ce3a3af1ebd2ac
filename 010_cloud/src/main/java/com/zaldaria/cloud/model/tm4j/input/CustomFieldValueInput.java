/*
 * Immutable JSON input holding one custom field value for one entity. The entity is given by one
 * of six optional ids, and the value by one of five typed optionals. isValid combines the field id
 * check with the two exactly-one counts.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableCustomFieldValueInput.Builder.class)
public interface CustomFieldValueInput {
  Optional<Long> id();
  /**
   * Read from and written to JSON as testResultId, not testExecutionId.
   */
  @JsonProperty("testResultId")
  Optional<Long> testExecutionId();

  Optional<Long> testCaseId();
  Optional<Long> testCycleId();
  Optional<Long> testPlanId();
  Optional<Long> testExecutionStepId();
  Optional<Long> stepId();
  Optional<Long> customFieldId();
  Optional<CustomFieldInput> customField();
  Optional<Boolean> booleanValue();
  Optional<OffsetDateTime> dateValue();
  Optional<BigDecimal> decimalValue();
  Optional<Long> intValue();
  Optional<String> stringValue();

  @Deprecated
  default boolean hasAValue() {
    return booleanValue().isPresent() ||
      dateValue().isPresent() ||
      decimalValue().isPresent() ||
      intValue().isPresent() ||
      stringValue().isPresent();
  }

  /**
   * customFieldId is required even when a nested customField is given. For example, customFieldId
   * 3, testCaseId 5 and stringValue "x" pass, but adding testPlanId 8 fails.
   */
  default boolean isValid() {
    return customFieldId().isPresent() &&
      hasOneAndOnlyOneEntityId() &&
      hasOneAndOnlyOneValue();
  }

  default boolean hasOneAndOnlyOneEntityId() {
    // Counts the present ids among test case, cycle, execution, execution step, plan and step;
    // zero, two or more all fail.
    List<Optional<Long>> entityIds = Arrays.asList(testCaseId(), testCycleId(), testExecutionId(), testExecutionStepId(), testPlanId(),
      stepId());
    List<Optional<Long>> presentEntityIds = entityIds.stream().filter(Optional::isPresent).collect(Collectors.toList());

    return presentEntityIds.size() == 1;
  }

  default boolean hasOneAndOnlyOneValue() {
    // Applies the same count over the five typed values; a present but empty string still counts
    // as a value.
    List<Optional<?>> values = Arrays.asList(booleanValue(), stringValue(), dateValue(), decimalValue(), intValue());
    List<Optional<?>> presentValues = values.stream().filter(Optional::isPresent).collect(Collectors.toList());

    return presentValues.size() == 1;
  }
}
