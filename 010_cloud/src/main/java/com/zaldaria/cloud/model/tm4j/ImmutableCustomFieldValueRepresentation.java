package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "CustomFieldValueRepresentation", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableCustomFieldValueRepresentation implements CustomFieldValueRepresentation {
  private final Long id;
  private final @Nullable CustomFieldRepresentation customField;
  private final @Nullable Long customFieldId;
  private final @Nullable Long testResultId;
  private final @Nullable Long testRunId;
  private final @Nullable Long testExecutionId;
  private final @Nullable Long testCycleId;
  private final @Nullable Long testCaseId;
  private final @Nullable Long testPlanId;
  private final @Nullable Long testExecutionStepId;
  private final @Nullable Long stepId;
  private final @Nullable Boolean booleanValue;
  private final @Nullable OffsetDateTime dateValue;
  private final @Nullable BigDecimal decimalValue;
  private final @Nullable Long intValue;
  private final @Nullable String stringValue;

  private ImmutableCustomFieldValueRepresentation(
      Long id,
      @Nullable CustomFieldRepresentation customField,
      @Nullable Long customFieldId,
      @Nullable Long testResultId,
      @Nullable Long testRunId,
      @Nullable Long testExecutionId,
      @Nullable Long testCycleId,
      @Nullable Long testCaseId,
      @Nullable Long testPlanId,
      @Nullable Long testExecutionStepId,
      @Nullable Long stepId,
      @Nullable Boolean booleanValue,
      @Nullable OffsetDateTime dateValue,
      @Nullable BigDecimal decimalValue,
      @Nullable Long intValue,
      @Nullable String stringValue) {
    this.id = id;
    this.customField = customField;
    this.customFieldId = customFieldId;
    this.testResultId = testResultId;
    this.testRunId = testRunId;
    this.testExecutionId = testExecutionId;
    this.testCycleId = testCycleId;
    this.testCaseId = testCaseId;
    this.testPlanId = testPlanId;
    this.testExecutionStepId = testExecutionStepId;
    this.stepId = stepId;
    this.booleanValue = booleanValue;
    this.dateValue = dateValue;
    this.decimalValue = decimalValue;
    this.intValue = intValue;
    this.stringValue = stringValue;
  }

  /**
   * Returns the value of the {@code id} attribute.
   * @return A Long value
   */
  @JsonProperty("id")
  @Override
  public Long id() {
    return id;
  }

  /**
   * Returns the value of the {@code customField} attribute.
   * @return An optional value
   */
  @JsonProperty("customField")
  @Override
  public Optional<CustomFieldRepresentation> customField() {
    return Optional.ofNullable(customField);
  }

  /**
   * Returns the value of the {@code customFieldId} attribute.
   * @return An optional value
   */
  @JsonProperty("customFieldId")
  @Override
  public Optional<Long> customFieldId() {
    return Optional.ofNullable(customFieldId);
  }

  /**
   * Returns the value of the {@code testResultId} attribute.
   * @return An optional value
   */
  @Deprecated
  @JsonProperty("testResultId")
  @Override
  public Optional<Long> testResultId() {
    return Optional.ofNullable(testResultId);
  }

  /**
   * Returns the value of the {@code testRunId} attribute.
   * @return An optional value
   */
  @Deprecated
  @JsonProperty("testRunId")
  @Override
  public Optional<Long> testRunId() {
    return Optional.ofNullable(testRunId);
  }

  /**
   * Returns the value of the {@code testExecutionId} attribute.
   * @return An optional value
   */
  @JsonProperty("testExecutionId")
  @Override
  public Optional<Long> testExecutionId() {
    return Optional.ofNullable(testExecutionId);
  }

  /**
   * Returns the value of the {@code testCycleId} attribute.
   * @return An optional value
   */
  @JsonProperty("testCycleId")
  @Override
  public Optional<Long> testCycleId() {
    return Optional.ofNullable(testCycleId);
  }

  /**
   * Returns the value of the {@code testCaseId} attribute.
   * @return An optional value
   */
  @JsonProperty("testCaseId")
  @Override
  public Optional<Long> testCaseId() {
    return Optional.ofNullable(testCaseId);
  }

  /**
   * Returns the value of the {@code testPlanId} attribute.
   * @return An optional value
   */
  @JsonProperty("testPlanId")
  @Override
  public Optional<Long> testPlanId() {
    return Optional.ofNullable(testPlanId);
  }

  /**
   * Returns the value of the {@code testExecutionStepId} attribute.
   * @return An optional value
   */
  @JsonProperty("testExecutionStepId")
  @Override
  public Optional<Long> testExecutionStepId() {
    return Optional.ofNullable(testExecutionStepId);
  }

  /**
   * Returns the value of the {@code stepId} attribute.
   * @return An optional value
   */
  @JsonProperty("stepId")
  @Override
  public Optional<Long> stepId() {
    return Optional.ofNullable(stepId);
  }

  /**
   * Returns the value of the {@code booleanValue} attribute.
   * @return An optional value
   */
  @JsonProperty("booleanValue")
  @Override
  public Optional<Boolean> booleanValue() {
    return Optional.ofNullable(booleanValue);
  }

  /**
   * Returns the value of the {@code dateValue} attribute.
   * @return An optional value
   */
  @JsonProperty("dateValue")
  @Override
  public Optional<OffsetDateTime> dateValue() {
    return Optional.ofNullable(dateValue);
  }

  /**
   * Returns the value of the {@code decimalValue} attribute.
   * @return An optional value
   */
  @JsonProperty("decimalValue")
  @Override
  public Optional<BigDecimal> decimalValue() {
    return Optional.ofNullable(decimalValue);
  }

  /**
   * Returns the value of the {@code intValue} attribute.
   * @return An optional value
   */
  @JsonProperty("intValue")
  @Override
  public Optional<Long> intValue() {
    return Optional.ofNullable(intValue);
  }

  /**
   * Returns the value of the {@code stringValue} attribute.
   * @return An optional value
   */
  @JsonProperty("stringValue")
  @Override
  public Optional<String> stringValue() {
    return Optional.ofNullable(stringValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldValueRepresentation#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        newValue,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldValueRepresentation#customField() customField} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for customField
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withCustomField(CustomFieldRepresentation value) {
    CustomFieldRepresentation newValue = Objects.requireNonNull(value, "customField");
    if (this.customField == newValue) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        newValue,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueRepresentation#customField() customField} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for customField
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withCustomField(Optional<? extends CustomFieldRepresentation> optional) {
    CustomFieldRepresentation value = optional.orElse(null);
    if (this.customField == value) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        value,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldValueRepresentation#customFieldId() customFieldId} attribute.
   * A value strict bits equality used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for customFieldId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withCustomFieldId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.customFieldId, newValue)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        newValue,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueRepresentation#customFieldId() customFieldId} attribute.
   * An equals check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for customFieldId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withCustomFieldId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.customFieldId, value)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        value,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldValueRepresentation#testResultId() testResultId} attribute.
   * A value strict bits equality used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testResultId
   * @return A modified copy of the {@code this} object
   */
  @Deprecated
  public final ImmutableCustomFieldValueRepresentation withTestResultId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testResultId, newValue)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        newValue,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueRepresentation#testResultId() testResultId} attribute.
   * An equals check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testResultId
   * @return A modified copy of {@code this} object
   */
  @Deprecated
  public final ImmutableCustomFieldValueRepresentation withTestResultId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testResultId, value)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        value,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldValueRepresentation#testRunId() testRunId} attribute.
   * A value strict bits equality used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testRunId
   * @return A modified copy of the {@code this} object
   */
  @Deprecated
  public final ImmutableCustomFieldValueRepresentation withTestRunId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testRunId, newValue)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        newValue,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueRepresentation#testRunId() testRunId} attribute.
   * An equals check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testRunId
   * @return A modified copy of {@code this} object
   */
  @Deprecated
  public final ImmutableCustomFieldValueRepresentation withTestRunId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testRunId, value)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        value,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldValueRepresentation#testExecutionId() testExecutionId} attribute.
   * A value strict bits equality used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testExecutionId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withTestExecutionId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testExecutionId, newValue)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        newValue,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueRepresentation#testExecutionId() testExecutionId} attribute.
   * An equals check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testExecutionId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withTestExecutionId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testExecutionId, value)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        value,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldValueRepresentation#testCycleId() testCycleId} attribute.
   * A value strict bits equality used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testCycleId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withTestCycleId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testCycleId, newValue)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        newValue,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueRepresentation#testCycleId() testCycleId} attribute.
   * An equals check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testCycleId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withTestCycleId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testCycleId, value)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        value,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldValueRepresentation#testCaseId() testCaseId} attribute.
   * A value strict bits equality used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testCaseId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withTestCaseId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testCaseId, newValue)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        newValue,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueRepresentation#testCaseId() testCaseId} attribute.
   * An equals check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testCaseId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withTestCaseId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testCaseId, value)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        value,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldValueRepresentation#testPlanId() testPlanId} attribute.
   * A value strict bits equality used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testPlanId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withTestPlanId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testPlanId, newValue)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        newValue,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueRepresentation#testPlanId() testPlanId} attribute.
   * An equals check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testPlanId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withTestPlanId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testPlanId, value)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        value,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldValueRepresentation#testExecutionStepId() testExecutionStepId} attribute.
   * A value strict bits equality used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testExecutionStepId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withTestExecutionStepId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testExecutionStepId, newValue)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        newValue,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueRepresentation#testExecutionStepId() testExecutionStepId} attribute.
   * An equals check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testExecutionStepId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withTestExecutionStepId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testExecutionStepId, value)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        value,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldValueRepresentation#stepId() stepId} attribute.
   * A value strict bits equality used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for stepId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withStepId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.stepId, newValue)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        newValue,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueRepresentation#stepId() stepId} attribute.
   * An equals check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for stepId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withStepId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.stepId, value)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        value,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldValueRepresentation#booleanValue() booleanValue} attribute.
   * A value strict bits equality used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for booleanValue
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withBooleanValue(boolean value) {
    @Nullable Boolean newValue = value;
    if (Objects.equals(this.booleanValue, newValue)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        newValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueRepresentation#booleanValue() booleanValue} attribute.
   * An equals check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for booleanValue
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withBooleanValue(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.booleanValue, value)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        value,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldValueRepresentation#dateValue() dateValue} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for dateValue
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withDateValue(OffsetDateTime value) {
    OffsetDateTime newValue = Objects.requireNonNull(value, "dateValue");
    if (this.dateValue == newValue) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        newValue,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueRepresentation#dateValue() dateValue} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for dateValue
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withDateValue(Optional<? extends OffsetDateTime> optional) {
    OffsetDateTime value = optional.orElse(null);
    if (this.dateValue == value) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        value,
        this.decimalValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldValueRepresentation#decimalValue() decimalValue} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for decimalValue
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withDecimalValue(BigDecimal value) {
    BigDecimal newValue = Objects.requireNonNull(value, "decimalValue");
    if (Objects.equals(this.decimalValue, newValue)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        newValue,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueRepresentation#decimalValue() decimalValue} attribute.
   * An equals check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for decimalValue
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withDecimalValue(Optional<? extends BigDecimal> optional) {
    BigDecimal value = optional.orElse(null);
    if (Objects.equals(this.decimalValue, value)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        value,
        this.intValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldValueRepresentation#intValue() intValue} attribute.
   * A value strict bits equality used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for intValue
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withIntValue(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.intValue, newValue)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        newValue,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueRepresentation#intValue() intValue} attribute.
   * An equals check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for intValue
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withIntValue(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.intValue, value)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        value,
        this.stringValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CustomFieldValueRepresentation#stringValue() stringValue} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for stringValue
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withStringValue(String value) {
    String newValue = Objects.requireNonNull(value, "stringValue");
    if (Objects.equals(this.stringValue, newValue)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CustomFieldValueRepresentation#stringValue() stringValue} attribute.
   * An equals check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for stringValue
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCustomFieldValueRepresentation withStringValue(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.stringValue, value)) return this;
    return new ImmutableCustomFieldValueRepresentation(
        this.id,
        this.customField,
        this.customFieldId,
        this.testResultId,
        this.testRunId,
        this.testExecutionId,
        this.testCycleId,
        this.testCaseId,
        this.testPlanId,
        this.testExecutionStepId,
        this.stepId,
        this.booleanValue,
        this.dateValue,
        this.decimalValue,
        this.intValue,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCustomFieldValueRepresentation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCustomFieldValueRepresentation
        && equalTo((ImmutableCustomFieldValueRepresentation) another);
  }

  private boolean equalTo(ImmutableCustomFieldValueRepresentation another) {
    return id.equals(another.id)
        && Objects.equals(customField, another.customField)
        && Objects.equals(customFieldId, another.customFieldId)
        && Objects.equals(testResultId, another.testResultId)
        && Objects.equals(testRunId, another.testRunId)
        && Objects.equals(testExecutionId, another.testExecutionId)
        && Objects.equals(testCycleId, another.testCycleId)
        && Objects.equals(testCaseId, another.testCaseId)
        && Objects.equals(testPlanId, another.testPlanId)
        && Objects.equals(testExecutionStepId, another.testExecutionStepId)
        && Objects.equals(stepId, another.stepId)
        && Objects.equals(booleanValue, another.booleanValue)
        && Objects.equals(dateValue, another.dateValue)
        && Objects.equals(decimalValue, another.decimalValue)
        && Objects.equals(intValue, another.intValue)
        && Objects.equals(stringValue, another.stringValue);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code customField}, {@code customFieldId}, {@code testResultId}, {@code testRunId}, {@code testExecutionId}, {@code testCycleId}, {@code testCaseId}, {@code testPlanId}, {@code testExecutionStepId}, {@code stepId}, {@code booleanValue}, {@code dateValue}, {@code decimalValue}, {@code intValue}, {@code stringValue}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + Objects.hashCode(customField);
    h += (h << 5) + Objects.hashCode(customFieldId);
    h += (h << 5) + Objects.hashCode(testResultId);
    h += (h << 5) + Objects.hashCode(testRunId);
    h += (h << 5) + Objects.hashCode(testExecutionId);
    h += (h << 5) + Objects.hashCode(testCycleId);
    h += (h << 5) + Objects.hashCode(testCaseId);
    h += (h << 5) + Objects.hashCode(testPlanId);
    h += (h << 5) + Objects.hashCode(testExecutionStepId);
    h += (h << 5) + Objects.hashCode(stepId);
    h += (h << 5) + Objects.hashCode(booleanValue);
    h += (h << 5) + Objects.hashCode(dateValue);
    h += (h << 5) + Objects.hashCode(decimalValue);
    h += (h << 5) + Objects.hashCode(intValue);
    h += (h << 5) + Objects.hashCode(stringValue);
    return h;
  }

  /**
   * Prints the immutable value {@code CustomFieldValueRepresentation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CustomFieldValueRepresentation")
        .omitNullValues()
        .add("id", id)
        .add("customField", customField)
        .add("customFieldId", customFieldId)
        .add("testResultId", testResultId)
        .add("testRunId", testRunId)
        .add("testExecutionId", testExecutionId)
        .add("testCycleId", testCycleId)
        .add("testCaseId", testCaseId)
        .add("testPlanId", testPlanId)
        .add("testExecutionStepId", testExecutionStepId)
        .add("stepId", stepId)
        .add("booleanValue", booleanValue)
        .add("dateValue", dateValue)
        .add("decimalValue", decimalValue)
        .add("intValue", intValue)
        .add("stringValue", stringValue)
        .toString();
  }

  /**
   * Data structure that Jackson binds JSON into before an immutable instance is built.
   * @deprecated Do not use this type, this is a data structure for Jackson extensions
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "CustomFieldValueRepresentation", generator = "Immutables")
  static final class Json implements CustomFieldValueRepresentation {
    @Nullable Long id;
    @Nullable Optional<CustomFieldRepresentation> customField = Optional.empty();
    @Nullable Optional<Long> customFieldId = Optional.empty();
    @Nullable Optional<Long> testResultId = Optional.empty();
    @Nullable Optional<Long> testRunId = Optional.empty();
    @Nullable Optional<Long> testExecutionId = Optional.empty();
    @Nullable Optional<Long> testCycleId = Optional.empty();
    @Nullable Optional<Long> testCaseId = Optional.empty();
    @Nullable Optional<Long> testPlanId = Optional.empty();
    @Nullable Optional<Long> testExecutionStepId = Optional.empty();
    @Nullable Optional<Long> stepId = Optional.empty();
    @Nullable Optional<Boolean> booleanValue = Optional.empty();
    @Nullable Optional<OffsetDateTime> dateValue = Optional.empty();
    @Nullable Optional<BigDecimal> decimalValue = Optional.empty();
    @Nullable Optional<Long> intValue = Optional.empty();
    @Nullable Optional<String> stringValue = Optional.empty();
    @JsonProperty("id")
    public void setId(Long id) {
      this.id = id;
    }
    @JsonProperty("customField")
    public void setCustomField(Optional<CustomFieldRepresentation> customField) {
      this.customField = customField;
    }
    @JsonProperty("customFieldId")
    public void setCustomFieldId(Optional<Long> customFieldId) {
      this.customFieldId = customFieldId;
    }
    @JsonProperty("testResultId")
    public void setTestResultId(Optional<Long> testResultId) {
      this.testResultId = testResultId;
    }
    @JsonProperty("testRunId")
    public void setTestRunId(Optional<Long> testRunId) {
      this.testRunId = testRunId;
    }
    @JsonProperty("testExecutionId")
    public void setTestExecutionId(Optional<Long> testExecutionId) {
      this.testExecutionId = testExecutionId;
    }
    @JsonProperty("testCycleId")
    public void setTestCycleId(Optional<Long> testCycleId) {
      this.testCycleId = testCycleId;
    }
    @JsonProperty("testCaseId")
    public void setTestCaseId(Optional<Long> testCaseId) {
      this.testCaseId = testCaseId;
    }
    @JsonProperty("testPlanId")
    public void setTestPlanId(Optional<Long> testPlanId) {
      this.testPlanId = testPlanId;
    }
    @JsonProperty("testExecutionStepId")
    public void setTestExecutionStepId(Optional<Long> testExecutionStepId) {
      this.testExecutionStepId = testExecutionStepId;
    }
    @JsonProperty("stepId")
    public void setStepId(Optional<Long> stepId) {
      this.stepId = stepId;
    }
    @JsonProperty("booleanValue")
    public void setBooleanValue(Optional<Boolean> booleanValue) {
      this.booleanValue = booleanValue;
    }
    @JsonProperty("dateValue")
    public void setDateValue(Optional<OffsetDateTime> dateValue) {
      this.dateValue = dateValue;
    }
    @JsonProperty("decimalValue")
    public void setDecimalValue(Optional<BigDecimal> decimalValue) {
      this.decimalValue = decimalValue;
    }
    @JsonProperty("intValue")
    public void setIntValue(Optional<Long> intValue) {
      this.intValue = intValue;
    }
    @JsonProperty("stringValue")
    public void setStringValue(Optional<String> stringValue) {
      this.stringValue = stringValue;
    }
    @Override
    public Long id() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<CustomFieldRepresentation> customField() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> customFieldId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testResultId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testRunId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testExecutionId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testCycleId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testCaseId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testPlanId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testExecutionStepId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> stepId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Boolean> booleanValue() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<OffsetDateTime> dateValue() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<BigDecimal> decimalValue() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> intValue() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> stringValue() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method, it is a method for JSON creation
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableCustomFieldValueRepresentation fromJson(Json json) {
    Builder builder = builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.customField != null) {
      builder.customField(json.customField);
    }
    if (json.customFieldId != null) {
      builder.customFieldId(json.customFieldId);
    }
    if (json.testResultId != null) {
      builder.testResultId(json.testResultId);
    }
    if (json.testRunId != null) {
      builder.testRunId(json.testRunId);
    }
    if (json.testExecutionId != null) {
      builder.testExecutionId(json.testExecutionId);
    }
    if (json.testCycleId != null) {
      builder.testCycleId(json.testCycleId);
    }
    if (json.testCaseId != null) {
      builder.testCaseId(json.testCaseId);
    }
    if (json.testPlanId != null) {
      builder.testPlanId(json.testPlanId);
    }
    if (json.testExecutionStepId != null) {
      builder.testExecutionStepId(json.testExecutionStepId);
    }
    if (json.stepId != null) {
      builder.stepId(json.stepId);
    }
    if (json.booleanValue != null) {
      builder.booleanValue(json.booleanValue);
    }
    if (json.dateValue != null) {
      builder.dateValue(json.dateValue);
    }
    if (json.decimalValue != null) {
      builder.decimalValue(json.decimalValue);
    }
    if (json.intValue != null) {
      builder.intValue(json.intValue);
    }
    if (json.stringValue != null) {
      builder.stringValue(json.stringValue);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link CustomFieldValueRepresentation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CustomFieldValueRepresentation instance
   */
  public static ImmutableCustomFieldValueRepresentation copyOf(CustomFieldValueRepresentation instance) {
    if (instance instanceof ImmutableCustomFieldValueRepresentation) {
      return (ImmutableCustomFieldValueRepresentation) instance;
    }
    return ImmutableCustomFieldValueRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCustomFieldValueRepresentation ImmutableCustomFieldValueRepresentation}.
   * <pre>
   * ImmutableCustomFieldValueRepresentation.builder()
   *    .id(Long) // required {@link CustomFieldValueRepresentation#id() id}
   *    .customField(com.zaldaria.cloud.model.tm4j.CustomFieldRepresentation) // optional {@link CustomFieldValueRepresentation#customField() customField}
   *    .customFieldId(long | java.util.Optional&lt;Long&gt;) // optional {@link CustomFieldValueRepresentation#customFieldId() customFieldId}
   *    .testResultId(long | java.util.Optional&lt;Long&gt;) // optional {@link CustomFieldValueRepresentation#testResultId() testResultId}
   *    .testRunId(long | java.util.Optional&lt;Long&gt;) // optional {@link CustomFieldValueRepresentation#testRunId() testRunId}
   *    .testExecutionId(long | java.util.Optional&lt;Long&gt;) // optional {@link CustomFieldValueRepresentation#testExecutionId() testExecutionId}
   *    .testCycleId(long | java.util.Optional&lt;Long&gt;) // optional {@link CustomFieldValueRepresentation#testCycleId() testCycleId}
   *    .testCaseId(long | java.util.Optional&lt;Long&gt;) // optional {@link CustomFieldValueRepresentation#testCaseId() testCaseId}
   *    .testPlanId(long | java.util.Optional&lt;Long&gt;) // optional {@link CustomFieldValueRepresentation#testPlanId() testPlanId}
   *    .testExecutionStepId(long | java.util.Optional&lt;Long&gt;) // optional {@link CustomFieldValueRepresentation#testExecutionStepId() testExecutionStepId}
   *    .stepId(long | java.util.Optional&lt;Long&gt;) // optional {@link CustomFieldValueRepresentation#stepId() stepId}
   *    .booleanValue(boolean | java.util.Optional&lt;Boolean&gt;) // optional {@link CustomFieldValueRepresentation#booleanValue() booleanValue}
   *    .dateValue(java.time.OffsetDateTime) // optional {@link CustomFieldValueRepresentation#dateValue() dateValue}
   *    .decimalValue(java.math.BigDecimal) // optional {@link CustomFieldValueRepresentation#decimalValue() decimalValue}
   *    .intValue(long | java.util.Optional&lt;Long&gt;) // optional {@link CustomFieldValueRepresentation#intValue() intValue}
   *    .stringValue(String) // optional {@link CustomFieldValueRepresentation#stringValue() stringValue}
   *    .build();
   * </pre>
   * @return A new ImmutableCustomFieldValueRepresentation builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCustomFieldValueRepresentation ImmutableCustomFieldValueRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "CustomFieldValueRepresentation", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Long id;
    private @Nullable CustomFieldRepresentation customField;
    private @Nullable Long customFieldId;
    private @Nullable Long testResultId;
    private @Nullable Long testRunId;
    private @Nullable Long testExecutionId;
    private @Nullable Long testCycleId;
    private @Nullable Long testCaseId;
    private @Nullable Long testPlanId;
    private @Nullable Long testExecutionStepId;
    private @Nullable Long stepId;
    private @Nullable Boolean booleanValue;
    private @Nullable OffsetDateTime dateValue;
    private @Nullable BigDecimal decimalValue;
    private @Nullable Long intValue;
    private @Nullable String stringValue;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CustomFieldValueRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(CustomFieldValueRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      Optional<CustomFieldRepresentation> customFieldOptional = instance.customField();
      if (customFieldOptional.isPresent()) {
        customField(customFieldOptional);
      }
      Optional<Long> customFieldIdOptional = instance.customFieldId();
      if (customFieldIdOptional.isPresent()) {
        customFieldId(customFieldIdOptional);
      }
      Optional<Long> testResultIdOptional = instance.testResultId();
      if (testResultIdOptional.isPresent()) {
        testResultId(testResultIdOptional);
      }
      Optional<Long> testRunIdOptional = instance.testRunId();
      if (testRunIdOptional.isPresent()) {
        testRunId(testRunIdOptional);
      }
      Optional<Long> testExecutionIdOptional = instance.testExecutionId();
      if (testExecutionIdOptional.isPresent()) {
        testExecutionId(testExecutionIdOptional);
      }
      Optional<Long> testCycleIdOptional = instance.testCycleId();
      if (testCycleIdOptional.isPresent()) {
        testCycleId(testCycleIdOptional);
      }
      Optional<Long> testCaseIdOptional = instance.testCaseId();
      if (testCaseIdOptional.isPresent()) {
        testCaseId(testCaseIdOptional);
      }
      Optional<Long> testPlanIdOptional = instance.testPlanId();
      if (testPlanIdOptional.isPresent()) {
        testPlanId(testPlanIdOptional);
      }
      Optional<Long> testExecutionStepIdOptional = instance.testExecutionStepId();
      if (testExecutionStepIdOptional.isPresent()) {
        testExecutionStepId(testExecutionStepIdOptional);
      }
      Optional<Long> stepIdOptional = instance.stepId();
      if (stepIdOptional.isPresent()) {
        stepId(stepIdOptional);
      }
      Optional<Boolean> booleanValueOptional = instance.booleanValue();
      if (booleanValueOptional.isPresent()) {
        booleanValue(booleanValueOptional);
      }
      Optional<OffsetDateTime> dateValueOptional = instance.dateValue();
      if (dateValueOptional.isPresent()) {
        dateValue(dateValueOptional);
      }
      Optional<BigDecimal> decimalValueOptional = instance.decimalValue();
      if (decimalValueOptional.isPresent()) {
        decimalValue(decimalValueOptional);
      }
      Optional<Long> intValueOptional = instance.intValue();
      if (intValueOptional.isPresent()) {
        intValue(intValueOptional);
      }
      Optional<String> stringValueOptional = instance.stringValue();
      if (stringValueOptional.isPresent()) {
        stringValue(stringValueOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldValueRepresentation#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue 
    public final Builder id(Long id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldValueRepresentation#customField() customField} attribute.
     * @param customField The value for customField 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder customField(CustomFieldRepresentation customField) {
      this.customField = Objects.requireNonNull(customField, "customField");
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldValueRepresentation#customField() customField} to customField.
     * @param customField The value for customField
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("customField")
    @CanIgnoreReturnValue 
    public final Builder customField(Optional<? extends CustomFieldRepresentation> customField) {
      this.customField = customField.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldValueRepresentation#customFieldId() customFieldId} attribute.
     * @param customFieldId The value for customFieldId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder customFieldId(long customFieldId) {
      this.customFieldId = customFieldId;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldValueRepresentation#customFieldId() customFieldId} to customFieldId.
     * @param customFieldId The value for customFieldId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("customFieldId")
    @CanIgnoreReturnValue 
    public final Builder customFieldId(Optional<Long> customFieldId) {
      this.customFieldId = customFieldId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldValueRepresentation#testResultId() testResultId} attribute.
     * @param testResultId The value for testResultId 
     * @return {@code this} builder for use in a chained invocation
     */
    @Deprecated
    @CanIgnoreReturnValue 
    public final Builder testResultId(long testResultId) {
      this.testResultId = testResultId;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldValueRepresentation#testResultId() testResultId} to testResultId.
     * @param testResultId The value for testResultId
     * @return {@code this} builder for use in a chained invocation
     */
    @Deprecated
    @JsonProperty("testResultId")
    @CanIgnoreReturnValue 
    public final Builder testResultId(Optional<Long> testResultId) {
      this.testResultId = testResultId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldValueRepresentation#testRunId() testRunId} attribute.
     * @param testRunId The value for testRunId 
     * @return {@code this} builder for use in a chained invocation
     */
    @Deprecated
    @CanIgnoreReturnValue 
    public final Builder testRunId(long testRunId) {
      this.testRunId = testRunId;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldValueRepresentation#testRunId() testRunId} to testRunId.
     * @param testRunId The value for testRunId
     * @return {@code this} builder for use in a chained invocation
     */
    @Deprecated
    @JsonProperty("testRunId")
    @CanIgnoreReturnValue 
    public final Builder testRunId(Optional<Long> testRunId) {
      this.testRunId = testRunId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldValueRepresentation#testExecutionId() testExecutionId} attribute.
     * @param testExecutionId The value for testExecutionId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testExecutionId(long testExecutionId) {
      this.testExecutionId = testExecutionId;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldValueRepresentation#testExecutionId() testExecutionId} to testExecutionId.
     * @param testExecutionId The value for testExecutionId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testExecutionId")
    @CanIgnoreReturnValue 
    public final Builder testExecutionId(Optional<Long> testExecutionId) {
      this.testExecutionId = testExecutionId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldValueRepresentation#testCycleId() testCycleId} attribute.
     * @param testCycleId The value for testCycleId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testCycleId(long testCycleId) {
      this.testCycleId = testCycleId;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldValueRepresentation#testCycleId() testCycleId} to testCycleId.
     * @param testCycleId The value for testCycleId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testCycleId")
    @CanIgnoreReturnValue 
    public final Builder testCycleId(Optional<Long> testCycleId) {
      this.testCycleId = testCycleId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldValueRepresentation#testCaseId() testCaseId} attribute.
     * @param testCaseId The value for testCaseId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testCaseId(long testCaseId) {
      this.testCaseId = testCaseId;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldValueRepresentation#testCaseId() testCaseId} to testCaseId.
     * @param testCaseId The value for testCaseId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testCaseId")
    @CanIgnoreReturnValue 
    public final Builder testCaseId(Optional<Long> testCaseId) {
      this.testCaseId = testCaseId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldValueRepresentation#testPlanId() testPlanId} attribute.
     * @param testPlanId The value for testPlanId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testPlanId(long testPlanId) {
      this.testPlanId = testPlanId;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldValueRepresentation#testPlanId() testPlanId} to testPlanId.
     * @param testPlanId The value for testPlanId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testPlanId")
    @CanIgnoreReturnValue 
    public final Builder testPlanId(Optional<Long> testPlanId) {
      this.testPlanId = testPlanId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldValueRepresentation#testExecutionStepId() testExecutionStepId} attribute.
     * @param testExecutionStepId The value for testExecutionStepId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testExecutionStepId(long testExecutionStepId) {
      this.testExecutionStepId = testExecutionStepId;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldValueRepresentation#testExecutionStepId() testExecutionStepId} to testExecutionStepId.
     * @param testExecutionStepId The value for testExecutionStepId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testExecutionStepId")
    @CanIgnoreReturnValue 
    public final Builder testExecutionStepId(Optional<Long> testExecutionStepId) {
      this.testExecutionStepId = testExecutionStepId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldValueRepresentation#stepId() stepId} attribute.
     * @param stepId The value for stepId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder stepId(long stepId) {
      this.stepId = stepId;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldValueRepresentation#stepId() stepId} to stepId.
     * @param stepId The value for stepId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("stepId")
    @CanIgnoreReturnValue 
    public final Builder stepId(Optional<Long> stepId) {
      this.stepId = stepId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldValueRepresentation#booleanValue() booleanValue} attribute.
     * @param booleanValue The value for booleanValue 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder booleanValue(boolean booleanValue) {
      this.booleanValue = booleanValue;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldValueRepresentation#booleanValue() booleanValue} to booleanValue.
     * @param booleanValue The value for booleanValue
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("booleanValue")
    @CanIgnoreReturnValue 
    public final Builder booleanValue(Optional<Boolean> booleanValue) {
      this.booleanValue = booleanValue.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldValueRepresentation#dateValue() dateValue} attribute.
     * @param dateValue The value for dateValue 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder dateValue(OffsetDateTime dateValue) {
      this.dateValue = Objects.requireNonNull(dateValue, "dateValue");
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldValueRepresentation#dateValue() dateValue} to dateValue.
     * @param dateValue The value for dateValue
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("dateValue")
    @CanIgnoreReturnValue 
    public final Builder dateValue(Optional<? extends OffsetDateTime> dateValue) {
      this.dateValue = dateValue.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldValueRepresentation#decimalValue() decimalValue} attribute.
     * @param decimalValue The value for decimalValue 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder decimalValue(BigDecimal decimalValue) {
      this.decimalValue = Objects.requireNonNull(decimalValue, "decimalValue");
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldValueRepresentation#decimalValue() decimalValue} to decimalValue.
     * @param decimalValue The value for decimalValue
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("decimalValue")
    @CanIgnoreReturnValue 
    public final Builder decimalValue(Optional<? extends BigDecimal> decimalValue) {
      this.decimalValue = decimalValue.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldValueRepresentation#intValue() intValue} attribute.
     * @param intValue The value for intValue 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder intValue(long intValue) {
      this.intValue = intValue;
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldValueRepresentation#intValue() intValue} to intValue.
     * @param intValue The value for intValue
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("intValue")
    @CanIgnoreReturnValue 
    public final Builder intValue(Optional<Long> intValue) {
      this.intValue = intValue.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link CustomFieldValueRepresentation#stringValue() stringValue} attribute.
     * @param stringValue The value for stringValue 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder stringValue(String stringValue) {
      this.stringValue = Objects.requireNonNull(stringValue, "stringValue");
      return this;
    }

    /**
     * Initializes the optional value {@link CustomFieldValueRepresentation#stringValue() stringValue} to stringValue.
     * @param stringValue The value for stringValue
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("stringValue")
    @CanIgnoreReturnValue 
    public final Builder stringValue(Optional<String> stringValue) {
      this.stringValue = stringValue.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableCustomFieldValueRepresentation ImmutableCustomFieldValueRepresentation}.
     * @return An immutable instance of CustomFieldValueRepresentation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCustomFieldValueRepresentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCustomFieldValueRepresentation(
          id,
          customField,
          customFieldId,
          testResultId,
          testRunId,
          testExecutionId,
          testCycleId,
          testCaseId,
          testPlanId,
          testExecutionStepId,
          stepId,
          booleanValue,
          dateValue,
          decimalValue,
          intValue,
          stringValue);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      return "Cannot build CustomFieldValueRepresentation, some of required attributes are not set " + attributes;
    }
  }
}
