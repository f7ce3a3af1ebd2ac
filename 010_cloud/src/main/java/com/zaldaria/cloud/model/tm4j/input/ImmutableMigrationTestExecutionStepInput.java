package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.atm.cloud.database.enums.TestScriptType;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "MigrationTestExecutionStepInput", generator = "Immutables")
@Immutable
public final class ImmutableMigrationTestExecutionStepInput
    implements MigrationTestExecutionStepInput {
  private final @Nullable OffsetDateTime executionDate;
  private final @Nullable Long index;
  private final @Nullable Long parameterSetId;
  private final Long serverId;
  private final Long sourceScriptId;
  private final TestScriptType sourceScriptType;
  private final @Nullable String stepActualResult;
  private final @Nullable String stepAttachmentMapping;
  private final @Nullable String stepData;
  private final @Nullable String stepDescription;
  private final @Nullable String stepExpectedResult;
  private final Long testExecutionId;
  private final Long testExecutionStepStatusId;

  private ImmutableMigrationTestExecutionStepInput(
      @Nullable OffsetDateTime executionDate,
      @Nullable Long index,
      @Nullable Long parameterSetId,
      Long serverId,
      Long sourceScriptId,
      TestScriptType sourceScriptType,
      @Nullable String stepActualResult,
      @Nullable String stepAttachmentMapping,
      @Nullable String stepData,
      @Nullable String stepDescription,
      @Nullable String stepExpectedResult,
      Long testExecutionId,
      Long testExecutionStepStatusId) {
    this.executionDate = executionDate;
    this.index = index;
    this.parameterSetId = parameterSetId;
    this.serverId = serverId;
    this.sourceScriptId = sourceScriptId;
    this.sourceScriptType = sourceScriptType;
    this.stepActualResult = stepActualResult;
    this.stepAttachmentMapping = stepAttachmentMapping;
    this.stepData = stepData;
    this.stepDescription = stepDescription;
    this.stepExpectedResult = stepExpectedResult;
    this.testExecutionId = testExecutionId;
    this.testExecutionStepStatusId = testExecutionStepStatusId;
  }

  /**
   * The execution date of this step execution
   */
  @JsonProperty("executionDate")
  @Override
  public Optional<OffsetDateTime> executionDate() {
    return Optional.ofNullable(executionDate);
  }

  /**
   * The index of the step
   */
  @JsonProperty("index")
  @Override
  public Optional<Long> index() {
    return Optional.ofNullable(index);
  }

  /**
   * The id of the parameter set
   */
  @JsonProperty("parameterSetId")
  @Override
  public Optional<Long> parameterSetId() {
    return Optional.ofNullable(parameterSetId);
  }

  /**
   * The id of the server
   */
  @JsonProperty("serverId")
  @Override
  public Long serverId() {
    return serverId;
  }

  /**
   * The id of the source script
   */
  @JsonProperty("sourceScriptId")
  @Override
  public Long sourceScriptId() {
    return sourceScriptId;
  }

  /**
   * The source script type
   */
  @JsonProperty("sourceScriptType")
  @Override
  public TestScriptType sourceScriptType() {
    return sourceScriptType;
  }

  /**
   * The actual result of a step execution
   */
  @JsonProperty("stepActualResult")
  @Override
  public Optional<String> stepActualResult() {
    return Optional.ofNullable(stepActualResult);
  }

  /**
   * The attachment mapping for the test step execution
   */
  @JsonProperty("stepAttachmentMapping")
  @Override
  public Optional<String> stepAttachmentMapping() {
    return Optional.ofNullable(stepAttachmentMapping);
  }

  /**
   * The data of a step execution
   */
  @JsonProperty("stepData")
  @Override
  public Optional<String> stepData() {
    return Optional.ofNullable(stepData);
  }

  /**
   * The description of a step execution
   */
  @JsonProperty("stepDescription")
  @Override
  public Optional<String> stepDescription() {
    return Optional.ofNullable(stepDescription);
  }

  /**
   * The expected result of a step execution
   */
  @JsonProperty("stepExpectedResult")
  @Override
  public Optional<String> stepExpectedResult() {
    return Optional.ofNullable(stepExpectedResult);
  }

  /**
   * The id of the test execution
   */
  @JsonProperty("testExecutionId")
  @Override
  public Long testExecutionId() {
    return testExecutionId;
  }

  /**
   * The step status id
   */
  @JsonProperty("testExecutionStepStatusId")
  @Override
  public Long testExecutionStepStatusId() {
    return testExecutionStepStatusId;
  }

  /**
   * Copy the current immutable object by setting an {@code executionDate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for executionDate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withExecutionDate(OffsetDateTime value) {
    OffsetDateTime newValue = Objects.requireNonNull(value, "executionDate");
    if (this.executionDate == newValue) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        newValue,
        this.index,
        this.parameterSetId,
        this.serverId,
        this.sourceScriptId,
        this.sourceScriptType,
        this.stepActualResult,
        this.stepAttachmentMapping,
        this.stepData,
        this.stepDescription,
        this.stepExpectedResult,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionStepInput#executionDate() executionDate} attribute.
   * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for executionDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withExecutionDate(Optional<? extends OffsetDateTime> optional) {
    OffsetDateTime value = optional.orElse(null);
    if (this.executionDate == value) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        value,
        this.index,
        this.parameterSetId,
        this.serverId,
        this.sourceScriptId,
        this.sourceScriptType,
        this.stepActualResult,
        this.stepAttachmentMapping,
        this.stepData,
        this.stepDescription,
        this.stepExpectedResult,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting an {@code index} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withIndex(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.index, newValue)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        newValue,
        this.parameterSetId,
        this.serverId,
        this.sourceScriptId,
        this.sourceScriptType,
        this.stepActualResult,
        this.stepAttachmentMapping,
        this.stepData,
        this.stepDescription,
        this.stepExpectedResult,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionStepInput#index() index} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for index
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withIndex(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.index, value)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        value,
        this.parameterSetId,
        this.serverId,
        this.sourceScriptId,
        this.sourceScriptType,
        this.stepActualResult,
        this.stepAttachmentMapping,
        this.stepData,
        this.stepDescription,
        this.stepExpectedResult,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting an {@code parameterSetId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for parameterSetId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withParameterSetId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.parameterSetId, newValue)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        this.index,
        newValue,
        this.serverId,
        this.sourceScriptId,
        this.sourceScriptType,
        this.stepActualResult,
        this.stepAttachmentMapping,
        this.stepData,
        this.stepDescription,
        this.stepExpectedResult,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionStepInput#parameterSetId() parameterSetId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for parameterSetId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withParameterSetId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.parameterSetId, value)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        this.index,
        value,
        this.serverId,
        this.sourceScriptId,
        this.sourceScriptType,
        this.stepActualResult,
        this.stepAttachmentMapping,
        this.stepData,
        this.stepDescription,
        this.stepExpectedResult,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestExecutionStepInput#serverId() serverId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serverId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withServerId(Long value) {
    Long newValue = Objects.requireNonNull(value, "serverId");
    if (this.serverId.equals(newValue)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        this.index,
        this.parameterSetId,
        newValue,
        this.sourceScriptId,
        this.sourceScriptType,
        this.stepActualResult,
        this.stepAttachmentMapping,
        this.stepData,
        this.stepDescription,
        this.stepExpectedResult,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestExecutionStepInput#sourceScriptId() sourceScriptId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for sourceScriptId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withSourceScriptId(Long value) {
    Long newValue = Objects.requireNonNull(value, "sourceScriptId");
    if (this.sourceScriptId.equals(newValue)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        this.index,
        this.parameterSetId,
        this.serverId,
        newValue,
        this.sourceScriptType,
        this.stepActualResult,
        this.stepAttachmentMapping,
        this.stepData,
        this.stepDescription,
        this.stepExpectedResult,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestExecutionStepInput#sourceScriptType() sourceScriptType} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for sourceScriptType
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withSourceScriptType(TestScriptType value) {
    if (this.sourceScriptType == value) return this;
    TestScriptType newValue = Objects.requireNonNull(value, "sourceScriptType");
    if (this.sourceScriptType.equals(newValue)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        this.index,
        this.parameterSetId,
        this.serverId,
        this.sourceScriptId,
        newValue,
        this.stepActualResult,
        this.stepAttachmentMapping,
        this.stepData,
        this.stepDescription,
        this.stepExpectedResult,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting a {@code stepActualResult} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for stepActualResult
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withStepActualResult(String value) {
    String newValue = Objects.requireNonNull(value, "stepActualResult");
    if (Objects.equals(this.stepActualResult, newValue)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        this.index,
        this.parameterSetId,
        this.serverId,
        this.sourceScriptId,
        this.sourceScriptType,
        newValue,
        this.stepAttachmentMapping,
        this.stepData,
        this.stepDescription,
        this.stepExpectedResult,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionStepInput#stepActualResult() stepActualResult} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for stepActualResult
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withStepActualResult(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.stepActualResult, value)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        this.index,
        this.parameterSetId,
        this.serverId,
        this.sourceScriptId,
        this.sourceScriptType,
        value,
        this.stepAttachmentMapping,
        this.stepData,
        this.stepDescription,
        this.stepExpectedResult,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting a {@code stepAttachmentMapping} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for stepAttachmentMapping
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withStepAttachmentMapping(String value) {
    String newValue = Objects.requireNonNull(value, "stepAttachmentMapping");
    if (Objects.equals(this.stepAttachmentMapping, newValue)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        this.index,
        this.parameterSetId,
        this.serverId,
        this.sourceScriptId,
        this.sourceScriptType,
        this.stepActualResult,
        newValue,
        this.stepData,
        this.stepDescription,
        this.stepExpectedResult,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionStepInput#stepAttachmentMapping() stepAttachmentMapping} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for stepAttachmentMapping
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withStepAttachmentMapping(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.stepAttachmentMapping, value)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        this.index,
        this.parameterSetId,
        this.serverId,
        this.sourceScriptId,
        this.sourceScriptType,
        this.stepActualResult,
        value,
        this.stepData,
        this.stepDescription,
        this.stepExpectedResult,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting a {@code stepData} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for stepData
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withStepData(String value) {
    String newValue = Objects.requireNonNull(value, "stepData");
    if (Objects.equals(this.stepData, newValue)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        this.index,
        this.parameterSetId,
        this.serverId,
        this.sourceScriptId,
        this.sourceScriptType,
        this.stepActualResult,
        this.stepAttachmentMapping,
        newValue,
        this.stepDescription,
        this.stepExpectedResult,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionStepInput#stepData() stepData} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for stepData
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withStepData(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.stepData, value)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        this.index,
        this.parameterSetId,
        this.serverId,
        this.sourceScriptId,
        this.sourceScriptType,
        this.stepActualResult,
        this.stepAttachmentMapping,
        value,
        this.stepDescription,
        this.stepExpectedResult,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting a {@code stepDescription} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for stepDescription
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withStepDescription(String value) {
    String newValue = Objects.requireNonNull(value, "stepDescription");
    if (Objects.equals(this.stepDescription, newValue)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        this.index,
        this.parameterSetId,
        this.serverId,
        this.sourceScriptId,
        this.sourceScriptType,
        this.stepActualResult,
        this.stepAttachmentMapping,
        this.stepData,
        newValue,
        this.stepExpectedResult,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionStepInput#stepDescription() stepDescription} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for stepDescription
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withStepDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.stepDescription, value)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        this.index,
        this.parameterSetId,
        this.serverId,
        this.sourceScriptId,
        this.sourceScriptType,
        this.stepActualResult,
        this.stepAttachmentMapping,
        this.stepData,
        value,
        this.stepExpectedResult,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting a {@code stepExpectedResult} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for stepExpectedResult
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withStepExpectedResult(String value) {
    String newValue = Objects.requireNonNull(value, "stepExpectedResult");
    if (Objects.equals(this.stepExpectedResult, newValue)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        this.index,
        this.parameterSetId,
        this.serverId,
        this.sourceScriptId,
        this.sourceScriptType,
        this.stepActualResult,
        this.stepAttachmentMapping,
        this.stepData,
        this.stepDescription,
        newValue,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionStepInput#stepExpectedResult() stepExpectedResult} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for stepExpectedResult
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withStepExpectedResult(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.stepExpectedResult, value)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        this.index,
        this.parameterSetId,
        this.serverId,
        this.sourceScriptId,
        this.sourceScriptType,
        this.stepActualResult,
        this.stepAttachmentMapping,
        this.stepData,
        this.stepDescription,
        value,
        this.testExecutionId,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestExecutionStepInput#testExecutionId() testExecutionId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testExecutionId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withTestExecutionId(Long value) {
    Long newValue = Objects.requireNonNull(value, "testExecutionId");
    if (this.testExecutionId.equals(newValue)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        this.index,
        this.parameterSetId,
        this.serverId,
        this.sourceScriptId,
        this.sourceScriptType,
        this.stepActualResult,
        this.stepAttachmentMapping,
        this.stepData,
        this.stepDescription,
        this.stepExpectedResult,
        newValue,
        this.testExecutionStepStatusId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestExecutionStepInput#testExecutionStepStatusId() testExecutionStepStatusId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testExecutionStepStatusId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionStepInput withTestExecutionStepStatusId(Long value) {
    Long newValue = Objects.requireNonNull(value, "testExecutionStepStatusId");
    if (this.testExecutionStepStatusId.equals(newValue)) return this;
    return new ImmutableMigrationTestExecutionStepInput(
        this.executionDate,
        this.index,
        this.parameterSetId,
        this.serverId,
        this.sourceScriptId,
        this.sourceScriptType,
        this.stepActualResult,
        this.stepAttachmentMapping,
        this.stepData,
        this.stepDescription,
        this.stepExpectedResult,
        this.testExecutionId,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationTestExecutionStepInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationTestExecutionStepInput
        && equalTo((ImmutableMigrationTestExecutionStepInput) another);
  }

  private boolean equalTo(ImmutableMigrationTestExecutionStepInput another) {
    return Objects.equals(executionDate, another.executionDate)
        && Objects.equals(index, another.index)
        && Objects.equals(parameterSetId, another.parameterSetId)
        && serverId.equals(another.serverId)
        && sourceScriptId.equals(another.sourceScriptId)
        && sourceScriptType.equals(another.sourceScriptType)
        && Objects.equals(stepActualResult, another.stepActualResult)
        && Objects.equals(stepAttachmentMapping, another.stepAttachmentMapping)
        && Objects.equals(stepData, another.stepData)
        && Objects.equals(stepDescription, another.stepDescription)
        && Objects.equals(stepExpectedResult, another.stepExpectedResult)
        && testExecutionId.equals(another.testExecutionId)
        && testExecutionStepStatusId.equals(another.testExecutionStepStatusId);
  }

  /**
   * Computes a hash code from attributes: {@code executionDate}, {@code index}, {@code parameterSetId}, {@code serverId}, {@code sourceScriptId}, {@code sourceScriptType}, {@code stepActualResult}, {@code stepAttachmentMapping}, {@code stepData}, {@code stepDescription}, {@code stepExpectedResult}, {@code testExecutionId}, {@code testExecutionStepStatusId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(executionDate);
    h += (h << 5) + Objects.hashCode(index);
    h += (h << 5) + Objects.hashCode(parameterSetId);
    h += (h << 5) + serverId.hashCode();
    h += (h << 5) + sourceScriptId.hashCode();
    h += (h << 5) + sourceScriptType.hashCode();
    h += (h << 5) + Objects.hashCode(stepActualResult);
    h += (h << 5) + Objects.hashCode(stepAttachmentMapping);
    h += (h << 5) + Objects.hashCode(stepData);
    h += (h << 5) + Objects.hashCode(stepDescription);
    h += (h << 5) + Objects.hashCode(stepExpectedResult);
    h += (h << 5) + testExecutionId.hashCode();
    h += (h << 5) + testExecutionStepStatusId.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationTestExecutionStepInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationTestExecutionStepInput")
        .omitNullValues()
        .add("executionDate", executionDate)
        .add("index", index)
        .add("parameterSetId", parameterSetId)
        .add("serverId", serverId)
        .add("sourceScriptId", sourceScriptId)
        .add("sourceScriptType", sourceScriptType)
        .add("stepActualResult", stepActualResult)
        .add("stepAttachmentMapping", stepAttachmentMapping)
        .add("stepData", stepData)
        .add("stepDescription", stepDescription)
        .add("stepExpectedResult", stepExpectedResult)
        .add("testExecutionId", testExecutionId)
        .add("testExecutionStepStatusId", testExecutionStepStatusId)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationTestExecutionStepInput", generator = "Immutables")
  static final class Json implements MigrationTestExecutionStepInput {
    @Nullable Optional<OffsetDateTime> executionDate = Optional.empty();
    @Nullable Optional<Long> index = Optional.empty();
    @Nullable Optional<Long> parameterSetId = Optional.empty();
    @Nullable Long serverId;
    @Nullable Long sourceScriptId;
    @Nullable TestScriptType sourceScriptType;
    @Nullable Optional<String> stepActualResult = Optional.empty();
    @Nullable Optional<String> stepAttachmentMapping = Optional.empty();
    @Nullable Optional<String> stepData = Optional.empty();
    @Nullable Optional<String> stepDescription = Optional.empty();
    @Nullable Optional<String> stepExpectedResult = Optional.empty();
    @Nullable Long testExecutionId;
    @Nullable Long testExecutionStepStatusId;
    @JsonProperty("executionDate")
    public void setExecutionDate(Optional<OffsetDateTime> executionDate) {
      this.executionDate = executionDate;
    }
    @JsonProperty("index")
    public void setIndex(Optional<Long> index) {
      this.index = index;
    }
    @JsonProperty("parameterSetId")
    public void setParameterSetId(Optional<Long> parameterSetId) {
      this.parameterSetId = parameterSetId;
    }
    @JsonProperty("serverId")
    public void setServerId(Long serverId) {
      this.serverId = serverId;
    }
    @JsonProperty("sourceScriptId")
    public void setSourceScriptId(Long sourceScriptId) {
      this.sourceScriptId = sourceScriptId;
    }
    @JsonProperty("sourceScriptType")
    public void setSourceScriptType(TestScriptType sourceScriptType) {
      this.sourceScriptType = sourceScriptType;
    }
    @JsonProperty("stepActualResult")
    public void setStepActualResult(Optional<String> stepActualResult) {
      this.stepActualResult = stepActualResult;
    }
    @JsonProperty("stepAttachmentMapping")
    public void setStepAttachmentMapping(Optional<String> stepAttachmentMapping) {
      this.stepAttachmentMapping = stepAttachmentMapping;
    }
    @JsonProperty("stepData")
    public void setStepData(Optional<String> stepData) {
      this.stepData = stepData;
    }
    @JsonProperty("stepDescription")
    public void setStepDescription(Optional<String> stepDescription) {
      this.stepDescription = stepDescription;
    }
    @JsonProperty("stepExpectedResult")
    public void setStepExpectedResult(Optional<String> stepExpectedResult) {
      this.stepExpectedResult = stepExpectedResult;
    }
    @JsonProperty("testExecutionId")
    public void setTestExecutionId(Long testExecutionId) {
      this.testExecutionId = testExecutionId;
    }
    @JsonProperty("testExecutionStepStatusId")
    public void setTestExecutionStepStatusId(Long testExecutionStepStatusId) {
      this.testExecutionStepStatusId = testExecutionStepStatusId;
    }
    @Override
    public Optional<OffsetDateTime> executionDate() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> index() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> parameterSetId() { throw new UnsupportedOperationException(); }
    @Override
    public Long serverId() { throw new UnsupportedOperationException(); }
    @Override
    public Long sourceScriptId() { throw new UnsupportedOperationException(); }
    @Override
    public TestScriptType sourceScriptType() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> stepActualResult() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> stepAttachmentMapping() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> stepData() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> stepDescription() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> stepExpectedResult() { throw new UnsupportedOperationException(); }
    @Override
    public Long testExecutionId() { throw new UnsupportedOperationException(); }
    @Override
    public Long testExecutionStepStatusId() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationTestExecutionStepInput fromJson(Json json) {
    Builder builder = ImmutableMigrationTestExecutionStepInput.builder();
    if (json.executionDate != null) {
      builder.executionDate(json.executionDate);
    }
    if (json.index != null) {
      builder.index(json.index);
    }
    if (json.parameterSetId != null) {
      builder.parameterSetId(json.parameterSetId);
    }
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    if (json.sourceScriptId != null) {
      builder.sourceScriptId(json.sourceScriptId);
    }
    if (json.sourceScriptType != null) {
      builder.sourceScriptType(json.sourceScriptType);
    }
    if (json.stepActualResult != null) {
      builder.stepActualResult(json.stepActualResult);
    }
    if (json.stepAttachmentMapping != null) {
      builder.stepAttachmentMapping(json.stepAttachmentMapping);
    }
    if (json.stepData != null) {
      builder.stepData(json.stepData);
    }
    if (json.stepDescription != null) {
      builder.stepDescription(json.stepDescription);
    }
    if (json.stepExpectedResult != null) {
      builder.stepExpectedResult(json.stepExpectedResult);
    }
    if (json.testExecutionId != null) {
      builder.testExecutionId(json.testExecutionId);
    }
    if (json.testExecutionStepStatusId != null) {
      builder.testExecutionStepStatusId(json.testExecutionStepStatusId);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationTestExecutionStepInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationTestExecutionStepInput instance
   */
  public static ImmutableMigrationTestExecutionStepInput copyOf(MigrationTestExecutionStepInput instance) {
    if (instance instanceof ImmutableMigrationTestExecutionStepInput) {
      return (ImmutableMigrationTestExecutionStepInput) instance;
    }
    return ImmutableMigrationTestExecutionStepInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationTestExecutionStepInput ImmutableMigrationTestExecutionStepInput}.
   * <pre>
   * ImmutableMigrationTestExecutionStepInput.builder()
   *    .executionDate(java.time.OffsetDateTime) // optional {@link MigrationTestExecutionStepInput#executionDate() executionDate}
   *    .index(Long) // optional {@link MigrationTestExecutionStepInput#index() index}
   *    .parameterSetId(Long) // optional {@link MigrationTestExecutionStepInput#parameterSetId() parameterSetId}
   *    .serverId(Long) // required {@link MigrationTestExecutionStepInput#serverId() serverId}
   *    .sourceScriptId(Long) // required {@link MigrationTestExecutionStepInput#sourceScriptId() sourceScriptId}
   *    .sourceScriptType(com.zaldaria.atm.cloud.database.enums.TestScriptType) // required {@link MigrationTestExecutionStepInput#sourceScriptType() sourceScriptType}
   *    .stepActualResult(String) // optional {@link MigrationTestExecutionStepInput#stepActualResult() stepActualResult}
   *    .stepAttachmentMapping(String) // optional {@link MigrationTestExecutionStepInput#stepAttachmentMapping() stepAttachmentMapping}
   *    .stepData(String) // optional {@link MigrationTestExecutionStepInput#stepData() stepData}
   *    .stepDescription(String) // optional {@link MigrationTestExecutionStepInput#stepDescription() stepDescription}
   *    .stepExpectedResult(String) // optional {@link MigrationTestExecutionStepInput#stepExpectedResult() stepExpectedResult}
   *    .testExecutionId(Long) // required {@link MigrationTestExecutionStepInput#testExecutionId() testExecutionId}
   *    .testExecutionStepStatusId(Long) // required {@link MigrationTestExecutionStepInput#testExecutionStepStatusId() testExecutionStepStatusId}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationTestExecutionStepInput builder
   */
  public static ImmutableMigrationTestExecutionStepInput.Builder builder() {
    return new ImmutableMigrationTestExecutionStepInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationTestExecutionStepInput ImmutableMigrationTestExecutionStepInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationTestExecutionStepInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SERVER_ID = 0x1L;
    private static final long INIT_BIT_SOURCE_SCRIPT_ID = 0x2L;
    private static final long INIT_BIT_SOURCE_SCRIPT_TYPE = 0x4L;
    private static final long INIT_BIT_TEST_EXECUTION_ID = 0x8L;
    private static final long INIT_BIT_TEST_EXECUTION_STEP_STATUS_ID = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable OffsetDateTime executionDate;
    private @Nullable Long index;
    private @Nullable Long parameterSetId;
    private @Nullable Long serverId;
    private @Nullable Long sourceScriptId;
    private @Nullable TestScriptType sourceScriptType;
    private @Nullable String stepActualResult;
    private @Nullable String stepAttachmentMapping;
    private @Nullable String stepData;
    private @Nullable String stepDescription;
    private @Nullable String stepExpectedResult;
    private @Nullable Long testExecutionId;
    private @Nullable Long testExecutionStepStatusId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationTestExecutionStepInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationTestExecutionStepInput instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<OffsetDateTime> executionDateOptional = instance.executionDate();
      if (executionDateOptional.isPresent()) {
        executionDate(executionDateOptional);
      }
      Optional<Long> indexOptional = instance.index();
      if (indexOptional.isPresent()) {
        index(indexOptional);
      }
      Optional<Long> parameterSetIdOptional = instance.parameterSetId();
      if (parameterSetIdOptional.isPresent()) {
        parameterSetId(parameterSetIdOptional);
      }
      serverId(instance.serverId());
      sourceScriptId(instance.sourceScriptId());
      sourceScriptType(instance.sourceScriptType());
      Optional<String> stepActualResultOptional = instance.stepActualResult();
      if (stepActualResultOptional.isPresent()) {
        stepActualResult(stepActualResultOptional);
      }
      Optional<String> stepAttachmentMappingOptional = instance.stepAttachmentMapping();
      if (stepAttachmentMappingOptional.isPresent()) {
        stepAttachmentMapping(stepAttachmentMappingOptional);
      }
      Optional<String> stepDataOptional = instance.stepData();
      if (stepDataOptional.isPresent()) {
        stepData(stepDataOptional);
      }
      Optional<String> stepDescriptionOptional = instance.stepDescription();
      if (stepDescriptionOptional.isPresent()) {
        stepDescription(stepDescriptionOptional);
      }
      Optional<String> stepExpectedResultOptional = instance.stepExpectedResult();
      if (stepExpectedResultOptional.isPresent()) {
        stepExpectedResult(stepExpectedResultOptional);
      }
      testExecutionId(instance.testExecutionId());
      testExecutionStepStatusId(instance.testExecutionStepStatusId());
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionStepInput#executionDate() executionDate} attribute.
     * @param executionDate The value for executionDate
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder executionDate(OffsetDateTime executionDate) {
      this.executionDate = Objects.requireNonNull(executionDate, "executionDate");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionStepInput#executionDate() executionDate} to executionDate.
     * @param executionDate The value for executionDate
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("executionDate")
    @CanIgnoreReturnValue 
    public final Builder executionDate(Optional<? extends OffsetDateTime> executionDate) {
      this.executionDate = executionDate.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionStepInput#index() index} attribute.
     * @param index The value for index
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder index(long index) {
      this.index = index;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionStepInput#index() index} to index.
     * @param index The value for index
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("index")
    @CanIgnoreReturnValue 
    public final Builder index(Optional<Long> index) {
      this.index = index.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionStepInput#parameterSetId() parameterSetId} attribute.
     * @param parameterSetId The value for parameterSetId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder parameterSetId(long parameterSetId) {
      this.parameterSetId = parameterSetId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionStepInput#parameterSetId() parameterSetId} to parameterSetId.
     * @param parameterSetId The value for parameterSetId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("parameterSetId")
    @CanIgnoreReturnValue 
    public final Builder parameterSetId(Optional<Long> parameterSetId) {
      this.parameterSetId = parameterSetId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionStepInput#serverId() serverId} attribute.
     * @param serverId The value for serverId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("serverId")
    @CanIgnoreReturnValue 
    public final Builder serverId(Long serverId) {
      this.serverId = Objects.requireNonNull(serverId, "serverId");
      initBits &= ~INIT_BIT_SERVER_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionStepInput#sourceScriptId() sourceScriptId} attribute.
     * @param sourceScriptId The value for sourceScriptId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("sourceScriptId")
    @CanIgnoreReturnValue 
    public final Builder sourceScriptId(Long sourceScriptId) {
      this.sourceScriptId = Objects.requireNonNull(sourceScriptId, "sourceScriptId");
      initBits &= ~INIT_BIT_SOURCE_SCRIPT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionStepInput#sourceScriptType() sourceScriptType} attribute.
     * @param sourceScriptType The value for sourceScriptType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("sourceScriptType")
    @CanIgnoreReturnValue 
    public final Builder sourceScriptType(TestScriptType sourceScriptType) {
      this.sourceScriptType = Objects.requireNonNull(sourceScriptType, "sourceScriptType");
      initBits &= ~INIT_BIT_SOURCE_SCRIPT_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionStepInput#stepActualResult() stepActualResult} attribute.
     * @param stepActualResult The value for stepActualResult
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder stepActualResult(String stepActualResult) {
      this.stepActualResult = Objects.requireNonNull(stepActualResult, "stepActualResult");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionStepInput#stepActualResult() stepActualResult} to stepActualResult.
     * @param stepActualResult The value for stepActualResult
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("stepActualResult")
    @CanIgnoreReturnValue 
    public final Builder stepActualResult(Optional<String> stepActualResult) {
      this.stepActualResult = stepActualResult.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionStepInput#stepAttachmentMapping() stepAttachmentMapping} attribute.
     * @param stepAttachmentMapping The value for stepAttachmentMapping
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder stepAttachmentMapping(String stepAttachmentMapping) {
      this.stepAttachmentMapping = Objects.requireNonNull(stepAttachmentMapping, "stepAttachmentMapping");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionStepInput#stepAttachmentMapping() stepAttachmentMapping} to stepAttachmentMapping.
     * @param stepAttachmentMapping The value for stepAttachmentMapping
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("stepAttachmentMapping")
    @CanIgnoreReturnValue 
    public final Builder stepAttachmentMapping(Optional<String> stepAttachmentMapping) {
      this.stepAttachmentMapping = stepAttachmentMapping.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionStepInput#stepData() stepData} attribute.
     * @param stepData The value for stepData
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder stepData(String stepData) {
      this.stepData = Objects.requireNonNull(stepData, "stepData");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionStepInput#stepData() stepData} to stepData.
     * @param stepData The value for stepData
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("stepData")
    @CanIgnoreReturnValue 
    public final Builder stepData(Optional<String> stepData) {
      this.stepData = stepData.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionStepInput#stepDescription() stepDescription} attribute.
     * @param stepDescription The value for stepDescription
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder stepDescription(String stepDescription) {
      this.stepDescription = Objects.requireNonNull(stepDescription, "stepDescription");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionStepInput#stepDescription() stepDescription} to stepDescription.
     * @param stepDescription The value for stepDescription
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("stepDescription")
    @CanIgnoreReturnValue 
    public final Builder stepDescription(Optional<String> stepDescription) {
      this.stepDescription = stepDescription.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionStepInput#stepExpectedResult() stepExpectedResult} attribute.
     * @param stepExpectedResult The value for stepExpectedResult
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder stepExpectedResult(String stepExpectedResult) {
      this.stepExpectedResult = Objects.requireNonNull(stepExpectedResult, "stepExpectedResult");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionStepInput#stepExpectedResult() stepExpectedResult} to stepExpectedResult.
     * @param stepExpectedResult The value for stepExpectedResult
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("stepExpectedResult")
    @CanIgnoreReturnValue 
    public final Builder stepExpectedResult(Optional<String> stepExpectedResult) {
      this.stepExpectedResult = stepExpectedResult.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionStepInput#testExecutionId() testExecutionId} attribute.
     * @param testExecutionId The value for testExecutionId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testExecutionId")
    @CanIgnoreReturnValue 
    public final Builder testExecutionId(Long testExecutionId) {
      this.testExecutionId = Objects.requireNonNull(testExecutionId, "testExecutionId");
      initBits &= ~INIT_BIT_TEST_EXECUTION_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionStepInput#testExecutionStepStatusId() testExecutionStepStatusId} attribute.
     * @param testExecutionStepStatusId The value for testExecutionStepStatusId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testExecutionStepStatusId")
    @CanIgnoreReturnValue 
    public final Builder testExecutionStepStatusId(Long testExecutionStepStatusId) {
      this.testExecutionStepStatusId = Objects.requireNonNull(testExecutionStepStatusId, "testExecutionStepStatusId");
      initBits &= ~INIT_BIT_TEST_EXECUTION_STEP_STATUS_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationTestExecutionStepInput ImmutableMigrationTestExecutionStepInput}.
     * @return An immutable instance of MigrationTestExecutionStepInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationTestExecutionStepInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationTestExecutionStepInput(
          executionDate,
          index,
          parameterSetId,
          serverId,
          sourceScriptId,
          sourceScriptType,
          stepActualResult,
          stepAttachmentMapping,
          stepData,
          stepDescription,
          stepExpectedResult,
          testExecutionId,
          testExecutionStepStatusId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SERVER_ID) != 0) attributes.add("serverId");
      if ((initBits & INIT_BIT_SOURCE_SCRIPT_ID) != 0) attributes.add("sourceScriptId");
      if ((initBits & INIT_BIT_SOURCE_SCRIPT_TYPE) != 0) attributes.add("sourceScriptType");
      if ((initBits & INIT_BIT_TEST_EXECUTION_ID) != 0) attributes.add("testExecutionId");
      if ((initBits & INIT_BIT_TEST_EXECUTION_STEP_STATUS_ID) != 0) attributes.add("testExecutionStepStatusId");
      return "Cannot build MigrationTestExecutionStepInput, some of required attributes are not set " + attributes;
    }
  }
}
