package com.zaldaria.cloud.model.tm4j.input;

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
@Generated(from = "MigrationTestExecutionInput", generator = "Immutables")
@Immutable
public final class ImmutableMigrationTestExecutionInput implements MigrationTestExecutionInput {
  private final Boolean automated;
  private final Boolean lastTestExecution;
  private final String sourceId;
  private final Long testCaseId;
  private final Long testExecutionStatusId;
  private final String key;
  private final @Nullable Long environmentId;
  private final @Nullable Long iterationId;
  private final @Nullable Long estimatedTime;
  private final @Nullable Long executionTime;
  private final @Nullable Long jiraProjectVersionId;
  private final @Nullable Long testCycleId;
  private final @Nullable Long testCycleItemId;
  private final @Nullable OffsetDateTime executionDate;
  private final @Nullable String assignedTo;
  private final @Nullable String comment;
  private final @Nullable String owner;
  private final @Nullable Long jiraProjectId;

  private ImmutableMigrationTestExecutionInput(
      Boolean automated,
      Boolean lastTestExecution,
      String sourceId,
      Long testCaseId,
      Long testExecutionStatusId,
      String key,
      @Nullable Long environmentId,
      @Nullable Long iterationId,
      @Nullable Long estimatedTime,
      @Nullable Long executionTime,
      @Nullable Long jiraProjectVersionId,
      @Nullable Long testCycleId,
      @Nullable Long testCycleItemId,
      @Nullable OffsetDateTime executionDate,
      @Nullable String assignedTo,
      @Nullable String comment,
      @Nullable String owner,
      @Nullable Long jiraProjectId) {
    this.automated = automated;
    this.lastTestExecution = lastTestExecution;
    this.sourceId = sourceId;
    this.testCaseId = testCaseId;
    this.testExecutionStatusId = testExecutionStatusId;
    this.key = key;
    this.environmentId = environmentId;
    this.iterationId = iterationId;
    this.estimatedTime = estimatedTime;
    this.executionTime = executionTime;
    this.jiraProjectVersionId = jiraProjectVersionId;
    this.testCycleId = testCycleId;
    this.testCycleItemId = testCycleItemId;
    this.executionDate = executionDate;
    this.assignedTo = assignedTo;
    this.comment = comment;
    this.owner = owner;
    this.jiraProjectId = jiraProjectId;
  }

  /**
   * @return The value of the {@code automated} attribute
   */
  @JsonProperty("automated")
  @Override
  public Boolean automated() {
    return automated;
  }

  /**
   * @return The value of the {@code lastTestExecution} attribute
   */
  @JsonProperty("lastTestExecution")
  @Override
  public Boolean lastTestExecution() {
    return lastTestExecution;
  }

  /**
   * @return The value of the {@code sourceId} attribute
   */
  @JsonProperty("sourceId")
  @Override
  public String sourceId() {
    return sourceId;
  }

  /**
   * @return The value of the {@code testCaseId} attribute
   */
  @JsonProperty("testCaseId")
  @Override
  public Long testCaseId() {
    return testCaseId;
  }

  /**
   * @return The value of the {@code testExecutionStatusId} attribute
   */
  @JsonProperty("testExecutionStatusId")
  @Override
  public Long testExecutionStatusId() {
    return testExecutionStatusId;
  }

  /**
   * @return The value of the {@code key} attribute
   */
  @JsonProperty("key")
  @Override
  public String key() {
    return key;
  }

  /**
   * @return The value of the {@code environmentId} attribute
   */
  @JsonProperty("environmentId")
  @Override
  public Optional<Long> environmentId() {
    return Optional.ofNullable(environmentId);
  }

  /**
   * @return The value of the {@code iterationId} attribute
   */
  @JsonProperty("iterationId")
  @Override
  public Optional<Long> iterationId() {
    return Optional.ofNullable(iterationId);
  }

  /**
   * @return The value of the {@code estimatedTime} attribute
   */
  @JsonProperty("estimatedTime")
  @Override
  public Optional<Long> estimatedTime() {
    return Optional.ofNullable(estimatedTime);
  }

  /**
   * @return The value of the {@code executionTime} attribute
   */
  @JsonProperty("executionTime")
  @Override
  public Optional<Long> executionTime() {
    return Optional.ofNullable(executionTime);
  }

  /**
   * @return The value of the {@code jiraProjectVersionId} attribute
   */
  @JsonProperty("jiraProjectVersionId")
  @Override
  public Optional<Long> jiraProjectVersionId() {
    return Optional.ofNullable(jiraProjectVersionId);
  }

  /**
   * @return The value of the {@code testCycleId} attribute
   */
  @JsonProperty("testCycleId")
  @Override
  public Optional<Long> testCycleId() {
    return Optional.ofNullable(testCycleId);
  }

  /**
   * @return The value of the {@code testCycleItemId} attribute
   */
  @JsonProperty("testCycleItemId")
  @Override
  public Optional<Long> testCycleItemId() {
    return Optional.ofNullable(testCycleItemId);
  }

  /**
   * @return The value of the {@code executionDate} attribute
   */
  @JsonProperty("executionDate")
  @Override
  public Optional<OffsetDateTime> executionDate() {
    return Optional.ofNullable(executionDate);
  }

  /**
   * @return The value of the {@code assignedTo} attribute
   */
  @JsonProperty("assignedTo")
  @Override
  public Optional<String> assignedTo() {
    return Optional.ofNullable(assignedTo);
  }

  /**
   * @return The value of the {@code comment} attribute
   */
  @JsonProperty("comment")
  @Override
  public Optional<String> comment() {
    return Optional.ofNullable(comment);
  }

  /**
   * @return The value of the {@code owner} attribute
   */
  @JsonProperty("owner")
  @Override
  public Optional<String> owner() {
    return Optional.ofNullable(owner);
  }

  /**
   * @return The value of the {@code jiraProjectId} attribute
   */
  @JsonProperty("jiraProjectId")
  @Override
  public Optional<Long> jiraProjectId() {
    return Optional.ofNullable(jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestExecutionInput#automated() automated} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for automated
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withAutomated(Boolean value) {
    Boolean newValue = Objects.requireNonNull(value, "automated");
    if (this.automated.equals(newValue)) return this;
    return new ImmutableMigrationTestExecutionInput(
        newValue,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestExecutionInput#lastTestExecution() lastTestExecution} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lastTestExecution
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withLastTestExecution(Boolean value) {
    Boolean newValue = Objects.requireNonNull(value, "lastTestExecution");
    if (this.lastTestExecution.equals(newValue)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        newValue,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestExecutionInput#sourceId() sourceId} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for sourceId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withSourceId(String value) {
    String newValue = Objects.requireNonNull(value, "sourceId");
    if (this.sourceId.equals(newValue)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        newValue,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestExecutionInput#testCaseId() testCaseId} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testCaseId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withTestCaseId(Long value) {
    Long newValue = Objects.requireNonNull(value, "testCaseId");
    if (this.testCaseId.equals(newValue)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        newValue,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestExecutionInput#testExecutionStatusId() testExecutionStatusId} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testExecutionStatusId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withTestExecutionStatusId(Long value) {
    Long newValue = Objects.requireNonNull(value, "testExecutionStatusId");
    if (this.testExecutionStatusId.equals(newValue)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        newValue,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestExecutionInput#key() key} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        newValue,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object with a defined value for the {@link MigrationTestExecutionInput#environmentId()
   * environmentId} attribute.
   * @param value The value to be present in the value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withEnvironmentId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.environmentId, newValue)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        newValue,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionInput#environmentId() environmentId} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for environmentId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withEnvironmentId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.environmentId, value)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        value,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object with a defined value for the {@link MigrationTestExecutionInput#iterationId()
   * iterationId} attribute.
   * @param value The value to be present in the value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withIterationId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.iterationId, newValue)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        newValue,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionInput#iterationId() iterationId} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for iterationId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withIterationId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.iterationId, value)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        value,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object with a defined value for the {@link MigrationTestExecutionInput#estimatedTime()
   * estimatedTime} attribute.
   * @param value The value to be present in the value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withEstimatedTime(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.estimatedTime, newValue)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        newValue,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionInput#estimatedTime() estimatedTime} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for estimatedTime
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withEstimatedTime(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.estimatedTime, value)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        value,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object with a defined value for the {@link MigrationTestExecutionInput#executionTime()
   * executionTime} attribute.
   * @param value The value to be present in the value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withExecutionTime(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.executionTime, newValue)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        newValue,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionInput#executionTime() executionTime} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for executionTime
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withExecutionTime(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.executionTime, value)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        value,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object with a defined value for the {@link MigrationTestExecutionInput#jiraProjectVersionId()
   * jiraProjectVersionId} attribute.
   * @param value The value to be present in the value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withJiraProjectVersionId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.jiraProjectVersionId, newValue)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        newValue,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionInput#jiraProjectVersionId() jiraProjectVersionId}
   * attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for jiraProjectVersionId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withJiraProjectVersionId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.jiraProjectVersionId, value)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        value,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object with a defined value for the {@link MigrationTestExecutionInput#testCycleId()
   * testCycleId} attribute.
   * @param value The value to be present in the value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withTestCycleId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testCycleId, newValue)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        newValue,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionInput#testCycleId() testCycleId} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testCycleId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withTestCycleId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testCycleId, value)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        value,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object with a defined value for the {@link MigrationTestExecutionInput#testCycleItemId()
   * testCycleItemId} attribute.
   * @param value The value to be present in the value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withTestCycleItemId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testCycleItemId, newValue)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        newValue,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionInput#testCycleItemId() testCycleItemId} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testCycleItemId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withTestCycleItemId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testCycleItemId, value)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        value,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object with a defined value for the {@link MigrationTestExecutionInput#executionDate()
   * executionDate} attribute.
   * @param value The value to be present in the value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withExecutionDate(OffsetDateTime value) {
    OffsetDateTime newValue = Objects.requireNonNull(value, "executionDate");
    if (this.executionDate == newValue) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        newValue,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionInput#executionDate() executionDate} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for executionDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withExecutionDate(Optional<? extends OffsetDateTime> optional) {
    OffsetDateTime value = optional.orElse(null);
    if (this.executionDate == value) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        value,
        this.assignedTo,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object with a defined value for the {@link MigrationTestExecutionInput#assignedTo()
   * assignedTo} attribute.
   * @param value The value to be present in the value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withAssignedTo(String value) {
    String newValue = Objects.requireNonNull(value, "assignedTo");
    if (Objects.equals(this.assignedTo, newValue)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        newValue,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionInput#assignedTo() assignedTo} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for assignedTo
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withAssignedTo(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.assignedTo, value)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        value,
        this.comment,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object with a defined value for the {@link MigrationTestExecutionInput#comment()
   * comment} attribute.
   * @param value The value to be present in the value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withComment(String value) {
    String newValue = Objects.requireNonNull(value, "comment");
    if (Objects.equals(this.comment, newValue)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        newValue,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionInput#comment() comment} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for comment
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withComment(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.comment, value)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        value,
        this.owner,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object with a defined value for the {@link MigrationTestExecutionInput#owner()
   * owner} attribute.
   * @param value The value to be present in the value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withOwner(String value) {
    String newValue = Objects.requireNonNull(value, "owner");
    if (Objects.equals(this.owner, newValue)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        newValue,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionInput#owner() owner} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for owner
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withOwner(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.owner, value)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        value,
        this.jiraProjectId);
  }

  /**
   * Copy the current immutable object with a defined value for the {@link MigrationTestExecutionInput#jiraProjectId()
   * jiraProjectId} attribute.
   * @param value The value to be present in the value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withJiraProjectId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.jiraProjectId, newValue)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestExecutionInput#jiraProjectId() jiraProjectId} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for jiraProjectId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionInput withJiraProjectId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.jiraProjectId, value)) return this;
    return new ImmutableMigrationTestExecutionInput(
        this.automated,
        this.lastTestExecution,
        this.sourceId,
        this.testCaseId,
        this.testExecutionStatusId,
        this.key,
        this.environmentId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.jiraProjectVersionId,
        this.testCycleId,
        this.testCycleItemId,
        this.executionDate,
        this.assignedTo,
        this.comment,
        this.owner,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationTestExecutionInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationTestExecutionInput
        && equalTo((ImmutableMigrationTestExecutionInput) another);
  }

  private boolean equalTo(ImmutableMigrationTestExecutionInput another) {
    return automated.equals(another.automated)
        && lastTestExecution.equals(another.lastTestExecution)
        && sourceId.equals(another.sourceId)
        && testCaseId.equals(another.testCaseId)
        && testExecutionStatusId.equals(another.testExecutionStatusId)
        && key.equals(another.key)
        && Objects.equals(environmentId, another.environmentId)
        && Objects.equals(iterationId, another.iterationId)
        && Objects.equals(estimatedTime, another.estimatedTime)
        && Objects.equals(executionTime, another.executionTime)
        && Objects.equals(jiraProjectVersionId, another.jiraProjectVersionId)
        && Objects.equals(testCycleId, another.testCycleId)
        && Objects.equals(testCycleItemId, another.testCycleItemId)
        && Objects.equals(executionDate, another.executionDate)
        && Objects.equals(assignedTo, another.assignedTo)
        && Objects.equals(comment, another.comment)
        && Objects.equals(owner, another.owner)
        && Objects.equals(jiraProjectId, another.jiraProjectId);
  }

  /**
   * Computes a hash code from attributes: {@code automated}, {@code lastTestExecution}, {@code sourceId}, {@code testCaseId}, {@code testExecutionStatusId}, {@code key}, {@code environmentId}, {@code iterationId}, {@code estimatedTime}, {@code executionTime}, {@code jiraProjectVersionId}, {@code testCycleId}, {@code testCycleItemId}, {@code executionDate}, {@code assignedTo}, {@code comment}, {@code owner}, {@code jiraProjectId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + automated.hashCode();
    h += (h << 5) + lastTestExecution.hashCode();
    h += (h << 5) + sourceId.hashCode();
    h += (h << 5) + testCaseId.hashCode();
    h += (h << 5) + testExecutionStatusId.hashCode();
    h += (h << 5) + key.hashCode();
    h += (h << 5) + Objects.hashCode(environmentId);
    h += (h << 5) + Objects.hashCode(iterationId);
    h += (h << 5) + Objects.hashCode(estimatedTime);
    h += (h << 5) + Objects.hashCode(executionTime);
    h += (h << 5) + Objects.hashCode(jiraProjectVersionId);
    h += (h << 5) + Objects.hashCode(testCycleId);
    h += (h << 5) + Objects.hashCode(testCycleItemId);
    h += (h << 5) + Objects.hashCode(executionDate);
    h += (h << 5) + Objects.hashCode(assignedTo);
    h += (h << 5) + Objects.hashCode(comment);
    h += (h << 5) + Objects.hashCode(owner);
    h += (h << 5) + Objects.hashCode(jiraProjectId);
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationTestExecutionInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationTestExecutionInput")
        .omitNullValues()
        .add("automated", automated)
        .add("lastTestExecution", lastTestExecution)
        .add("sourceId", sourceId)
        .add("testCaseId", testCaseId)
        .add("testExecutionStatusId", testExecutionStatusId)
        .add("key", key)
        .add("environmentId", environmentId)
        .add("iterationId", iterationId)
        .add("estimatedTime", estimatedTime)
        .add("executionTime", executionTime)
        .add("jiraProjectVersionId", jiraProjectVersionId)
        .add("testCycleId", testCycleId)
        .add("testCycleItemId", testCycleItemId)
        .add("executionDate", executionDate)
        .add("assignedTo", assignedTo)
        .add("comment", comment)
        .add("owner", owner)
        .add("jiraProjectId", jiraProjectId)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationTestExecutionInput", generator = "Immutables")
  static final class Json implements MigrationTestExecutionInput {
    @Nullable Boolean automated;
    @Nullable Boolean lastTestExecution;
    @Nullable String sourceId;
    @Nullable Long testCaseId;
    @Nullable Long testExecutionStatusId;
    @Nullable String key;
    @Nullable Optional<Long> environmentId = Optional.empty();
    @Nullable Optional<Long> iterationId = Optional.empty();
    @Nullable Optional<Long> estimatedTime = Optional.empty();
    @Nullable Optional<Long> executionTime = Optional.empty();
    @Nullable Optional<Long> jiraProjectVersionId = Optional.empty();
    @Nullable Optional<Long> testCycleId = Optional.empty();
    @Nullable Optional<Long> testCycleItemId = Optional.empty();
    @Nullable Optional<OffsetDateTime> executionDate = Optional.empty();
    @Nullable Optional<String> assignedTo = Optional.empty();
    @Nullable Optional<String> comment = Optional.empty();
    @Nullable Optional<String> owner = Optional.empty();
    @Nullable Optional<Long> jiraProjectId = Optional.empty();
    @JsonProperty("automated")
    public void setAutomated(Boolean automated) {
      this.automated = automated;
    }
    @JsonProperty("lastTestExecution")
    public void setLastTestExecution(Boolean lastTestExecution) {
      this.lastTestExecution = lastTestExecution;
    }
    @JsonProperty("sourceId")
    public void setSourceId(String sourceId) {
      this.sourceId = sourceId;
    }
    @JsonProperty("testCaseId")
    public void setTestCaseId(Long testCaseId) {
      this.testCaseId = testCaseId;
    }
    @JsonProperty("testExecutionStatusId")
    public void setTestExecutionStatusId(Long testExecutionStatusId) {
      this.testExecutionStatusId = testExecutionStatusId;
    }
    @JsonProperty("key")
    public void setKey(String key) {
      this.key = key;
    }
    @JsonProperty("environmentId")
    public void setEnvironmentId(Optional<Long> environmentId) {
      this.environmentId = environmentId;
    }
    @JsonProperty("iterationId")
    public void setIterationId(Optional<Long> iterationId) {
      this.iterationId = iterationId;
    }
    @JsonProperty("estimatedTime")
    public void setEstimatedTime(Optional<Long> estimatedTime) {
      this.estimatedTime = estimatedTime;
    }
    @JsonProperty("executionTime")
    public void setExecutionTime(Optional<Long> executionTime) {
      this.executionTime = executionTime;
    }
    @JsonProperty("jiraProjectVersionId")
    public void setJiraProjectVersionId(Optional<Long> jiraProjectVersionId) {
      this.jiraProjectVersionId = jiraProjectVersionId;
    }
    @JsonProperty("testCycleId")
    public void setTestCycleId(Optional<Long> testCycleId) {
      this.testCycleId = testCycleId;
    }
    @JsonProperty("testCycleItemId")
    public void setTestCycleItemId(Optional<Long> testCycleItemId) {
      this.testCycleItemId = testCycleItemId;
    }
    @JsonProperty("executionDate")
    public void setExecutionDate(Optional<OffsetDateTime> executionDate) {
      this.executionDate = executionDate;
    }
    @JsonProperty("assignedTo")
    public void setAssignedTo(Optional<String> assignedTo) {
      this.assignedTo = assignedTo;
    }
    @JsonProperty("comment")
    public void setComment(Optional<String> comment) {
      this.comment = comment;
    }
    @JsonProperty("owner")
    public void setOwner(Optional<String> owner) {
      this.owner = owner;
    }
    @JsonProperty("jiraProjectId")
    public void setJiraProjectId(Optional<Long> jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
    }
    @Override
    public Boolean automated() { throw new UnsupportedOperationException(); }
    @Override
    public Boolean lastTestExecution() { throw new UnsupportedOperationException(); }
    @Override
    public String sourceId() { throw new UnsupportedOperationException(); }
    @Override
    public Long testCaseId() { throw new UnsupportedOperationException(); }
    @Override
    public Long testExecutionStatusId() { throw new UnsupportedOperationException(); }
    @Override
    public String key() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> environmentId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> iterationId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> estimatedTime() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> executionTime() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> jiraProjectVersionId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testCycleId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testCycleItemId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<OffsetDateTime> executionDate() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> assignedTo() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> comment() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> owner() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> jiraProjectId() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationTestExecutionInput fromJson(Json json) {
    Builder builder = new Builder();
    if (json.automated != null) {
      builder.automated(json.automated);
    }
    if (json.lastTestExecution != null) {
      builder.lastTestExecution(json.lastTestExecution);
    }
    if (json.sourceId != null) {
      builder.sourceId(json.sourceId);
    }
    if (json.testCaseId != null) {
      builder.testCaseId(json.testCaseId);
    }
    if (json.testExecutionStatusId != null) {
      builder.testExecutionStatusId(json.testExecutionStatusId);
    }
    if (json.key != null) {
      builder.key(json.key);
    }
    if (json.environmentId != null) {
      builder.environmentId(json.environmentId);
    }
    if (json.iterationId != null) {
      builder.iterationId(json.iterationId);
    }
    if (json.estimatedTime != null) {
      builder.estimatedTime(json.estimatedTime);
    }
    if (json.executionTime != null) {
      builder.executionTime(json.executionTime);
    }
    if (json.jiraProjectVersionId != null) {
      builder.jiraProjectVersionId(json.jiraProjectVersionId);
    }
    if (json.testCycleId != null) {
      builder.testCycleId(json.testCycleId);
    }
    if (json.testCycleItemId != null) {
      builder.testCycleItemId(json.testCycleItemId);
    }
    if (json.executionDate != null) {
      builder.executionDate(json.executionDate);
    }
    if (json.assignedTo != null) {
      builder.assignedTo(json.assignedTo);
    }
    if (json.comment != null) {
      builder.comment(json.comment);
    }
    if (json.owner != null) {
      builder.owner(json.owner);
    }
    if (json.jiraProjectId != null) {
      builder.jiraProjectId(json.jiraProjectId);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationTestExecutionInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ImmutableMigrationTestExecutionInput instance
   */
  public static ImmutableMigrationTestExecutionInput copyOf(MigrationTestExecutionInput instance) {
    if (instance instanceof ImmutableMigrationTestExecutionInput) {
      return (ImmutableMigrationTestExecutionInput) instance;
    }
    return ImmutableMigrationTestExecutionInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationTestExecutionInput ImmutableMigrationTestExecutionInput}.
   * <pre>
   * ImmutableMigrationTestExecutionInput.builder()
   *    .automated(Boolean) // required {@link MigrationTestExecutionInput#automated() automated}
   *    .lastTestExecution(Boolean) // required {@link MigrationTestExecutionInput#lastTestExecution() lastTestExecution}
   *    .sourceId(String) // required {@link MigrationTestExecutionInput#sourceId() sourceId}
   *    .testCaseId(Long) // required {@link MigrationTestExecutionInput#testCaseId() testCaseId}
   *    .testExecutionStatusId(Long) // required {@link MigrationTestExecutionInput#testExecutionStatusId() testExecutionStatusId}
   *    .key(String) // required {@link MigrationTestExecutionInput#key() key}
   *    .environmentId(Long) // optional {@link MigrationTestExecutionInput#environmentId() environmentId}
   *    .iterationId(Long) // optional {@link MigrationTestExecutionInput#iterationId() iterationId}
   *    .estimatedTime(Long) // optional {@link MigrationTestExecutionInput#estimatedTime() estimatedTime}
   *    .executionTime(Long) // optional {@link MigrationTestExecutionInput#executionTime() executionTime}
   *    .jiraProjectVersionId(Long) // optional {@link MigrationTestExecutionInput#jiraProjectVersionId() jiraProjectVersionId}
   *    .testCycleId(Long) // optional {@link MigrationTestExecutionInput#testCycleId() testCycleId}
   *    .testCycleItemId(Long) // optional {@link MigrationTestExecutionInput#testCycleItemId() testCycleItemId}
   *    .executionDate(java.time.OffsetDateTime) // optional {@link MigrationTestExecutionInput#executionDate() executionDate}
   *    .assignedTo(String) // optional {@link MigrationTestExecutionInput#assignedTo() assignedTo}
   *    .comment(String) // optional {@link MigrationTestExecutionInput#comment() comment}
   *    .owner(String) // optional {@link MigrationTestExecutionInput#owner() owner}
   *    .jiraProjectId(Long) // optional {@link MigrationTestExecutionInput#jiraProjectId() jiraProjectId}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationTestExecutionInput builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationTestExecutionInput ImmutableMigrationTestExecutionInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationTestExecutionInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_AUTOMATED = 0x1L;
    private static final long INIT_BIT_LAST_TEST_EXECUTION = 0x2L;
    private static final long INIT_BIT_SOURCE_ID = 0x4L;
    private static final long INIT_BIT_TEST_CASE_ID = 0x8L;
    private static final long INIT_BIT_TEST_EXECUTION_STATUS_ID = 0x10L;
    private static final long INIT_BIT_KEY = 0x20L;
    private long initBits = 0x3fL;

    private @Nullable Boolean automated;
    private @Nullable Boolean lastTestExecution;
    private @Nullable String sourceId;
    private @Nullable Long testCaseId;
    private @Nullable Long testExecutionStatusId;
    private @Nullable String key;
    private @Nullable Long environmentId;
    private @Nullable Long iterationId;
    private @Nullable Long estimatedTime;
    private @Nullable Long executionTime;
    private @Nullable Long jiraProjectVersionId;
    private @Nullable Long testCycleId;
    private @Nullable Long testCycleItemId;
    private @Nullable OffsetDateTime executionDate;
    private @Nullable String assignedTo;
    private @Nullable String comment;
    private @Nullable String owner;
    private @Nullable Long jiraProjectId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationTestExecutionInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationTestExecutionInput instance) {
      Objects.requireNonNull(instance, "instance");
      automated(instance.automated());
      lastTestExecution(instance.lastTestExecution());
      sourceId(instance.sourceId());
      testCaseId(instance.testCaseId());
      testExecutionStatusId(instance.testExecutionStatusId());
      key(instance.key());
      Optional<Long> environmentIdOptional = instance.environmentId();
      if (environmentIdOptional.isPresent()) {
        environmentId(environmentIdOptional);
      }
      Optional<Long> iterationIdOptional = instance.iterationId();
      if (iterationIdOptional.isPresent()) {
        iterationId(iterationIdOptional);
      }
      Optional<Long> estimatedTimeOptional = instance.estimatedTime();
      if (estimatedTimeOptional.isPresent()) {
        estimatedTime(estimatedTimeOptional);
      }
      Optional<Long> executionTimeOptional = instance.executionTime();
      if (executionTimeOptional.isPresent()) {
        executionTime(executionTimeOptional);
      }
      Optional<Long> jiraProjectVersionIdOptional = instance.jiraProjectVersionId();
      if (jiraProjectVersionIdOptional.isPresent()) {
        jiraProjectVersionId(jiraProjectVersionIdOptional);
      }
      Optional<Long> testCycleIdOptional = instance.testCycleId();
      if (testCycleIdOptional.isPresent()) {
        testCycleId(testCycleIdOptional);
      }
      Optional<Long> testCycleItemIdOptional = instance.testCycleItemId();
      if (testCycleItemIdOptional.isPresent()) {
        testCycleItemId(testCycleItemIdOptional);
      }
      Optional<OffsetDateTime> executionDateOptional = instance.executionDate();
      if (executionDateOptional.isPresent()) {
        executionDate(executionDateOptional);
      }
      Optional<String> assignedToOptional = instance.assignedTo();
      if (assignedToOptional.isPresent()) {
        assignedTo(assignedToOptional);
      }
      Optional<String> commentOptional = instance.comment();
      if (commentOptional.isPresent()) {
        comment(commentOptional);
      }
      Optional<String> ownerOptional = instance.owner();
      if (ownerOptional.isPresent()) {
        owner(ownerOptional);
      }
      Optional<Long> jiraProjectIdOptional = instance.jiraProjectId();
      if (jiraProjectIdOptional.isPresent()) {
        jiraProjectId(jiraProjectIdOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionInput#automated() automated} attribute.
     * @param automated The value for automated 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("automated")
    @CanIgnoreReturnValue 
    public final Builder automated(Boolean automated) {
      this.automated = Objects.requireNonNull(automated, "automated");
      initBits &= ~INIT_BIT_AUTOMATED;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionInput#lastTestExecution() lastTestExecution} attribute.
     * @param lastTestExecution The value for lastTestExecution 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("lastTestExecution")
    @CanIgnoreReturnValue 
    public final Builder lastTestExecution(Boolean lastTestExecution) {
      this.lastTestExecution = Objects.requireNonNull(lastTestExecution, "lastTestExecution");
      initBits &= ~INIT_BIT_LAST_TEST_EXECUTION;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionInput#sourceId() sourceId} attribute.
     * @param sourceId The value for sourceId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("sourceId")
    @CanIgnoreReturnValue 
    public final Builder sourceId(String sourceId) {
      this.sourceId = Objects.requireNonNull(sourceId, "sourceId");
      initBits &= ~INIT_BIT_SOURCE_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionInput#testCaseId() testCaseId} attribute.
     * @param testCaseId The value for testCaseId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testCaseId")
    @CanIgnoreReturnValue 
    public final Builder testCaseId(Long testCaseId) {
      this.testCaseId = Objects.requireNonNull(testCaseId, "testCaseId");
      initBits &= ~INIT_BIT_TEST_CASE_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionInput#testExecutionStatusId() testExecutionStatusId} attribute.
     * @param testExecutionStatusId The value for testExecutionStatusId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testExecutionStatusId")
    @CanIgnoreReturnValue 
    public final Builder testExecutionStatusId(Long testExecutionStatusId) {
      this.testExecutionStatusId = Objects.requireNonNull(testExecutionStatusId, "testExecutionStatusId");
      initBits &= ~INIT_BIT_TEST_EXECUTION_STATUS_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestExecutionInput#key() key} attribute.
     * @param key The value for key 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("key")
    @CanIgnoreReturnValue 
    public final Builder key(String key) {
      this.key = Objects.requireNonNull(key, "key");
      initBits &= ~INIT_BIT_KEY;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#environmentId() environmentId} to environmentId.
     * @param environmentId The value for environmentId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder environmentId(long environmentId) {
      this.environmentId = environmentId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#environmentId() environmentId} to environmentId.
     * @param environmentId The value for environmentId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("environmentId")
    @CanIgnoreReturnValue 
    public final Builder environmentId(Optional<Long> environmentId) {
      this.environmentId = environmentId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#iterationId() iterationId} to iterationId.
     * @param iterationId The value for iterationId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder iterationId(long iterationId) {
      this.iterationId = iterationId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#iterationId() iterationId} to iterationId.
     * @param iterationId The value for iterationId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("iterationId")
    @CanIgnoreReturnValue 
    public final Builder iterationId(Optional<Long> iterationId) {
      this.iterationId = iterationId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#estimatedTime() estimatedTime} to estimatedTime.
     * @param estimatedTime The value for estimatedTime
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder estimatedTime(long estimatedTime) {
      this.estimatedTime = estimatedTime;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#estimatedTime() estimatedTime} to estimatedTime.
     * @param estimatedTime The value for estimatedTime
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("estimatedTime")
    @CanIgnoreReturnValue 
    public final Builder estimatedTime(Optional<Long> estimatedTime) {
      this.estimatedTime = estimatedTime.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#executionTime() executionTime} to executionTime.
     * @param executionTime The value for executionTime
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder executionTime(long executionTime) {
      this.executionTime = executionTime;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#executionTime() executionTime} to executionTime.
     * @param executionTime The value for executionTime
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("executionTime")
    @CanIgnoreReturnValue 
    public final Builder executionTime(Optional<Long> executionTime) {
      this.executionTime = executionTime.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#jiraProjectVersionId() jiraProjectVersionId} to jiraProjectVersionId.
     * @param jiraProjectVersionId The value for jiraProjectVersionId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder jiraProjectVersionId(long jiraProjectVersionId) {
      this.jiraProjectVersionId = jiraProjectVersionId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#jiraProjectVersionId() jiraProjectVersionId} to jiraProjectVersionId.
     * @param jiraProjectVersionId The value for jiraProjectVersionId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("jiraProjectVersionId")
    @CanIgnoreReturnValue 
    public final Builder jiraProjectVersionId(Optional<Long> jiraProjectVersionId) {
      this.jiraProjectVersionId = jiraProjectVersionId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#testCycleId() testCycleId} to testCycleId.
     * @param testCycleId The value for testCycleId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testCycleId(long testCycleId) {
      this.testCycleId = testCycleId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#testCycleId() testCycleId} to testCycleId.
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
     * Initializes the optional value {@link MigrationTestExecutionInput#testCycleItemId() testCycleItemId} to testCycleItemId.
     * @param testCycleItemId The value for testCycleItemId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testCycleItemId(long testCycleItemId) {
      this.testCycleItemId = testCycleItemId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#testCycleItemId() testCycleItemId} to testCycleItemId.
     * @param testCycleItemId The value for testCycleItemId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testCycleItemId")
    @CanIgnoreReturnValue 
    public final Builder testCycleItemId(Optional<Long> testCycleItemId) {
      this.testCycleItemId = testCycleItemId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#executionDate() executionDate} to executionDate.
     * @param executionDate The value for executionDate
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder executionDate(OffsetDateTime executionDate) {
      this.executionDate = Objects.requireNonNull(executionDate, "executionDate");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#executionDate() executionDate} to executionDate.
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
     * Initializes the optional value {@link MigrationTestExecutionInput#assignedTo() assignedTo} to assignedTo.
     * @param assignedTo The value for assignedTo
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder assignedTo(String assignedTo) {
      this.assignedTo = Objects.requireNonNull(assignedTo, "assignedTo");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#assignedTo() assignedTo} to assignedTo.
     * @param assignedTo The value for assignedTo
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("assignedTo")
    @CanIgnoreReturnValue 
    public final Builder assignedTo(Optional<String> assignedTo) {
      this.assignedTo = assignedTo.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#comment() comment} to comment.
     * @param comment The value for comment
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder comment(String comment) {
      this.comment = Objects.requireNonNull(comment, "comment");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#comment() comment} to comment.
     * @param comment The value for comment
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("comment")
    @CanIgnoreReturnValue 
    public final Builder comment(Optional<String> comment) {
      this.comment = comment.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#owner() owner} to owner.
     * @param owner The value for owner
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder owner(String owner) {
      this.owner = Objects.requireNonNull(owner, "owner");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#owner() owner} to owner.
     * @param owner The value for owner
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("owner")
    @CanIgnoreReturnValue 
    public final Builder owner(Optional<String> owner) {
      this.owner = owner.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#jiraProjectId() jiraProjectId} to jiraProjectId.
     * @param jiraProjectId The value for jiraProjectId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder jiraProjectId(long jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestExecutionInput#jiraProjectId() jiraProjectId} to jiraProjectId.
     * @param jiraProjectId The value for jiraProjectId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("jiraProjectId")
    @CanIgnoreReturnValue 
    public final Builder jiraProjectId(Optional<Long> jiraProjectId) {
      this.jiraProjectId = jiraProjectId.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationTestExecutionInput ImmutableMigrationTestExecutionInput}.
     * @return An immutable instance of MigrationTestExecutionInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationTestExecutionInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationTestExecutionInput(
          automated,
          lastTestExecution,
          sourceId,
          testCaseId,
          testExecutionStatusId,
          key,
          environmentId,
          iterationId,
          estimatedTime,
          executionTime,
          jiraProjectVersionId,
          testCycleId,
          testCycleItemId,
          executionDate,
          assignedTo,
          comment,
          owner,
          jiraProjectId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_AUTOMATED) != 0) attributes.add("automated");
      if ((initBits & INIT_BIT_LAST_TEST_EXECUTION) != 0) attributes.add("lastTestExecution");
      if ((initBits & INIT_BIT_SOURCE_ID) != 0) attributes.add("sourceId");
      if ((initBits & INIT_BIT_TEST_CASE_ID) != 0) attributes.add("testCaseId");
      if ((initBits & INIT_BIT_TEST_EXECUTION_STATUS_ID) != 0) attributes.add("testExecutionStatusId");
      if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
      return "Cannot build MigrationTestExecutionInput, some of required attributes are not set " + attributes;
    }
  }
}
