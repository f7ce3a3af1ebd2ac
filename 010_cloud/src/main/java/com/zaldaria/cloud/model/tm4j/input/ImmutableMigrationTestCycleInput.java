package com.zaldaria.cloud.model.tm4j.input;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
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

/**
 * Immutable implementation of {@link MigrationTestCycleInput}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableMigrationTestCycleInput.builder()}.
 */
@ParametersAreNonnullByDefault
@Generated(from = "MigrationTestCycleInput", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableMigrationTestCycleInput implements MigrationTestCycleInput {
  private final Long serverId;
  private final Long jiraProjectId;
  private final String key;
  private final String name;
  private final @Nullable Long folderId;
  private final @Nullable Long statusId;
  private final @Nullable Long iterationId;
  private final @Nullable Long estimatedTime;
  private final @Nullable Long executionTime;
  private final @Nullable String description;
  private final @Nullable String projectVersionId;
  private final @Nullable String owner;
  private final @Nullable OffsetDateTime plannedStartDate;
  private final @Nullable OffsetDateTime plannedEndDate;

  private ImmutableMigrationTestCycleInput(
      Long serverId,
      Long jiraProjectId,
      String key,
      String name,
      @Nullable Long folderId,
      @Nullable Long statusId,
      @Nullable Long iterationId,
      @Nullable Long estimatedTime,
      @Nullable Long executionTime,
      @Nullable String description,
      @Nullable String projectVersionId,
      @Nullable String owner,
      @Nullable OffsetDateTime plannedStartDate,
      @Nullable OffsetDateTime plannedEndDate) {
    this.serverId = serverId;
    this.jiraProjectId = jiraProjectId;
    this.key = key;
    this.name = name;
    this.folderId = folderId;
    this.statusId = statusId;
    this.iterationId = iterationId;
    this.estimatedTime = estimatedTime;
    this.executionTime = executionTime;
    this.description = description;
    this.projectVersionId = projectVersionId;
    this.owner = owner;
    this.plannedStartDate = plannedStartDate;
    this.plannedEndDate = plannedEndDate;
  }

  /**
   * @return The value of the {@code serverId} attribute
   */
  @JsonProperty("serverId")
  @Override
  public Long serverId() {
    return serverId;
  }

  /**
   * @return The value of the {@code jiraProjectId} attribute
   */
  @JsonProperty("jiraProjectId")
  @Override
  public Long jiraProjectId() {
    return jiraProjectId;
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
   * @return The value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code folderId} attribute
   */
  @JsonProperty("folderId")
  @Override
  public Optional<Long> folderId() {
    return Optional.ofNullable(folderId);
  }

  /**
   * @return The value of the {@code statusId} attribute
   */
  @JsonProperty("statusId")
  @Override
  public Optional<Long> statusId() {
    return Optional.ofNullable(statusId);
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
   * @return The value of the {@code description} attribute
   */
  @JsonProperty("description")
  @Override
  public Optional<String> description() {
    return Optional.ofNullable(description);
  }

  /**
   * @return The value of the {@code projectVersionId} attribute
   */
  @JsonProperty("projectVersionId")
  @Override
  public Optional<String> projectVersionId() {
    return Optional.ofNullable(projectVersionId);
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
   * @return The value of the {@code plannedStartDate} attribute
   */
  @JsonProperty("plannedStartDate")
  @Override
  public Optional<OffsetDateTime> plannedStartDate() {
    return Optional.ofNullable(plannedStartDate);
  }

  /**
   * @return The value of the {@code plannedEndDate} attribute
   */
  @JsonProperty("plannedEndDate")
  @Override
  public Optional<OffsetDateTime> plannedEndDate() {
    return Optional.ofNullable(plannedEndDate);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestCycleInput#serverId() serverId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serverId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withServerId(Long value) {
    Long newValue = Objects.requireNonNull(value, "serverId");
    if (this.serverId.equals(newValue)) return this;
    return new ImmutableMigrationTestCycleInput(
        newValue,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        this.statusId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.description,
        this.projectVersionId,
        this.owner,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestCycleInput#jiraProjectId() jiraProjectId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jiraProjectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withJiraProjectId(Long value) {
    Long newValue = Objects.requireNonNull(value, "jiraProjectId");
    if (this.jiraProjectId.equals(newValue)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        newValue,
        this.key,
        this.name,
        this.folderId,
        this.statusId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.description,
        this.projectVersionId,
        this.owner,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestCycleInput#key() key} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        newValue,
        this.name,
        this.folderId,
        this.statusId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.description,
        this.projectVersionId,
        this.owner,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestCycleInput#name() name} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        newValue,
        this.folderId,
        this.statusId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.description,
        this.projectVersionId,
        this.owner,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link MigrationTestCycleInput#folderId() folderId} attribute.
   * @param value The value for folderId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withFolderId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.folderId, newValue)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        newValue,
        this.statusId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.description,
        this.projectVersionId,
        this.owner,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link MigrationTestCycleInput#folderId() folderId} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for folderId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withFolderId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.folderId, value)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        value,
        this.statusId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.description,
        this.projectVersionId,
        this.owner,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link MigrationTestCycleInput#statusId() statusId} attribute.
   * @param value The value for statusId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withStatusId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.statusId, newValue)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        newValue,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.description,
        this.projectVersionId,
        this.owner,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link MigrationTestCycleInput#statusId() statusId} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for statusId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withStatusId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.statusId, value)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        value,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.description,
        this.projectVersionId,
        this.owner,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link MigrationTestCycleInput#iterationId() iterationId} attribute.
   * @param value The value for iterationId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withIterationId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.iterationId, newValue)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        this.statusId,
        newValue,
        this.estimatedTime,
        this.executionTime,
        this.description,
        this.projectVersionId,
        this.owner,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link MigrationTestCycleInput#iterationId() iterationId} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for iterationId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withIterationId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.iterationId, value)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        this.statusId,
        value,
        this.estimatedTime,
        this.executionTime,
        this.description,
        this.projectVersionId,
        this.owner,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link MigrationTestCycleInput#estimatedTime() estimatedTime} attribute.
   * @param value The value for estimatedTime
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withEstimatedTime(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.estimatedTime, newValue)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        this.statusId,
        this.iterationId,
        newValue,
        this.executionTime,
        this.description,
        this.projectVersionId,
        this.owner,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link MigrationTestCycleInput#estimatedTime() estimatedTime} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for estimatedTime
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withEstimatedTime(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.estimatedTime, value)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        this.statusId,
        this.iterationId,
        value,
        this.executionTime,
        this.description,
        this.projectVersionId,
        this.owner,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link MigrationTestCycleInput#executionTime() executionTime} attribute.
   * @param value The value for executionTime
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withExecutionTime(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.executionTime, newValue)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        this.statusId,
        this.iterationId,
        this.estimatedTime,
        newValue,
        this.description,
        this.projectVersionId,
        this.owner,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link MigrationTestCycleInput#executionTime() executionTime} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for executionTime
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withExecutionTime(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.executionTime, value)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        this.statusId,
        this.iterationId,
        this.estimatedTime,
        value,
        this.description,
        this.projectVersionId,
        this.owner,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link MigrationTestCycleInput#description() description} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withDescription(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        this.statusId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        newValue,
        this.projectVersionId,
        this.owner,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link MigrationTestCycleInput#description() description} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        this.statusId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        value,
        this.projectVersionId,
        this.owner,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link MigrationTestCycleInput#projectVersionId() projectVersionId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for projectVersionId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withProjectVersionId(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "projectVersionId");
    if (Objects.equals(this.projectVersionId, newValue)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        this.statusId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.description,
        newValue,
        this.owner,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link MigrationTestCycleInput#projectVersionId() projectVersionId} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for projectVersionId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withProjectVersionId(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.projectVersionId, value)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        this.statusId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.description,
        value,
        this.owner,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link MigrationTestCycleInput#owner() owner} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for owner
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withOwner(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "owner");
    if (Objects.equals(this.owner, newValue)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        this.statusId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.description,
        this.projectVersionId,
        newValue,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link MigrationTestCycleInput#owner() owner} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for owner
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withOwner(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.owner, value)) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        this.statusId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.description,
        this.projectVersionId,
        value,
        this.plannedStartDate,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link MigrationTestCycleInput#plannedStartDate() plannedStartDate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for plannedStartDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withPlannedStartDate(OffsetDateTime value) {
    @Nullable OffsetDateTime newValue = Objects.requireNonNull(value, "plannedStartDate");
    if (this.plannedStartDate == newValue) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        this.statusId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.description,
        this.projectVersionId,
        this.owner,
        newValue,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link MigrationTestCycleInput#plannedStartDate() plannedStartDate} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for plannedStartDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withPlannedStartDate(Optional<? extends OffsetDateTime> optional) {
    @Nullable OffsetDateTime value = optional.orElse(null);
    if (this.plannedStartDate == value) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        this.statusId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.description,
        this.projectVersionId,
        this.owner,
        value,
        this.plannedEndDate);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link MigrationTestCycleInput#plannedEndDate() plannedEndDate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for plannedEndDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withPlannedEndDate(OffsetDateTime value) {
    @Nullable OffsetDateTime newValue = Objects.requireNonNull(value, "plannedEndDate");
    if (this.plannedEndDate == newValue) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        this.statusId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.description,
        this.projectVersionId,
        this.owner,
        this.plannedStartDate,
        newValue);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link MigrationTestCycleInput#plannedEndDate() plannedEndDate} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for plannedEndDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCycleInput withPlannedEndDate(Optional<? extends OffsetDateTime> optional) {
    @Nullable OffsetDateTime value = optional.orElse(null);
    if (this.plannedEndDate == value) return this;
    return new ImmutableMigrationTestCycleInput(
        this.serverId,
        this.jiraProjectId,
        this.key,
        this.name,
        this.folderId,
        this.statusId,
        this.iterationId,
        this.estimatedTime,
        this.executionTime,
        this.description,
        this.projectVersionId,
        this.owner,
        this.plannedStartDate,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationTestCycleInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationTestCycleInput
        && equalTo((ImmutableMigrationTestCycleInput) another);
  }

  private boolean equalTo(ImmutableMigrationTestCycleInput another) {
    return serverId.equals(another.serverId)
        && jiraProjectId.equals(another.jiraProjectId)
        && key.equals(another.key)
        && name.equals(another.name)
        && Objects.equals(folderId, another.folderId)
        && Objects.equals(statusId, another.statusId)
        && Objects.equals(iterationId, another.iterationId)
        && Objects.equals(estimatedTime, another.estimatedTime)
        && Objects.equals(executionTime, another.executionTime)
        && Objects.equals(description, another.description)
        && Objects.equals(projectVersionId, another.projectVersionId)
        && Objects.equals(owner, another.owner)
        && Objects.equals(plannedStartDate, another.plannedStartDate)
        && Objects.equals(plannedEndDate, another.plannedEndDate);
  }

  /**
   * Computes a hash code from attributes: {@code serverId}, {@code jiraProjectId}, {@code key}, {@code name}, {@code folderId}, {@code statusId}, {@code iterationId}, {@code estimatedTime}, {@code executionTime}, {@code description}, {@code projectVersionId}, {@code owner}, {@code plannedStartDate}, {@code plannedEndDate}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + serverId.hashCode();
    h += (h << 5) + jiraProjectId.hashCode();
    h += (h << 5) + key.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(folderId);
    h += (h << 5) + Objects.hashCode(statusId);
    h += (h << 5) + Objects.hashCode(iterationId);
    h += (h << 5) + Objects.hashCode(estimatedTime);
    h += (h << 5) + Objects.hashCode(executionTime);
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(projectVersionId);
    h += (h << 5) + Objects.hashCode(owner);
    h += (h << 5) + Objects.hashCode(plannedStartDate);
    h += (h << 5) + Objects.hashCode(plannedEndDate);
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationTestCycleInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationTestCycleInput")
        .omitNullValues()
        .add("serverId", serverId)
        .add("jiraProjectId", jiraProjectId)
        .add("key", key)
        .add("name", name)
        .add("folderId", folderId)
        .add("statusId", statusId)
        .add("iterationId", iterationId)
        .add("estimatedTime", estimatedTime)
        .add("executionTime", executionTime)
        .add("description", description)
        .add("projectVersionId", projectVersionId)
        .add("owner", owner)
        .add("plannedStartDate", plannedStartDate)
        .add("plannedEndDate", plannedEndDate)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationTestCycleInput", generator = "Immutables")
  static final class Json implements MigrationTestCycleInput {
    @Nullable Long serverId;
    @Nullable Long jiraProjectId;
    @Nullable String key;
    @Nullable String name;
    @Nullable Optional<Long> folderId = Optional.empty();
    @Nullable Optional<Long> statusId = Optional.empty();
    @Nullable Optional<Long> iterationId = Optional.empty();
    @Nullable Optional<Long> estimatedTime = Optional.empty();
    @Nullable Optional<Long> executionTime = Optional.empty();
    @Nullable Optional<String> description = Optional.empty();
    @Nullable Optional<String> projectVersionId = Optional.empty();
    @Nullable Optional<String> owner = Optional.empty();
    @Nullable Optional<OffsetDateTime> plannedStartDate = Optional.empty();
    @Nullable Optional<OffsetDateTime> plannedEndDate = Optional.empty();
    @JsonProperty("serverId")
    public void setServerId(Long serverId) {
      this.serverId = serverId;
    }
    @JsonProperty("jiraProjectId")
    public void setJiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
    }
    @JsonProperty("key")
    public void setKey(String key) {
      this.key = key;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("folderId")
    public void setFolderId(Optional<Long> folderId) {
      this.folderId = folderId;
    }
    @JsonProperty("statusId")
    public void setStatusId(Optional<Long> statusId) {
      this.statusId = statusId;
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
    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }
    @JsonProperty("projectVersionId")
    public void setProjectVersionId(Optional<String> projectVersionId) {
      this.projectVersionId = projectVersionId;
    }
    @JsonProperty("owner")
    public void setOwner(Optional<String> owner) {
      this.owner = owner;
    }
    @JsonProperty("plannedStartDate")
    public void setPlannedStartDate(Optional<OffsetDateTime> plannedStartDate) {
      this.plannedStartDate = plannedStartDate;
    }
    @JsonProperty("plannedEndDate")
    public void setPlannedEndDate(Optional<OffsetDateTime> plannedEndDate) {
      this.plannedEndDate = plannedEndDate;
    }
    @Override
    public Long serverId() { throw new UnsupportedOperationException(); }
    @Override
    public Long jiraProjectId() { throw new UnsupportedOperationException(); }
    @Override
    public String key() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> folderId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> statusId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> iterationId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> estimatedTime() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> executionTime() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> description() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> projectVersionId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> owner() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<OffsetDateTime> plannedStartDate() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<OffsetDateTime> plannedEndDate() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationTestCycleInput fromJson(Json json) {
    ImmutableMigrationTestCycleInput.Builder builder = ImmutableMigrationTestCycleInput.builder();
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    if (json.jiraProjectId != null) {
      builder.jiraProjectId(json.jiraProjectId);
    }
    if (json.key != null) {
      builder.key(json.key);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.folderId != null) {
      builder.folderId(json.folderId);
    }
    if (json.statusId != null) {
      builder.statusId(json.statusId);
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
    if (json.description != null) {
      builder.description(json.description);
    }
    if (json.projectVersionId != null) {
      builder.projectVersionId(json.projectVersionId);
    }
    if (json.owner != null) {
      builder.owner(json.owner);
    }
    if (json.plannedStartDate != null) {
      builder.plannedStartDate(json.plannedStartDate);
    }
    if (json.plannedEndDate != null) {
      builder.plannedEndDate(json.plannedEndDate);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationTestCycleInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationTestCycleInput instance
   */
  public static ImmutableMigrationTestCycleInput copyOf(MigrationTestCycleInput instance) {
    if (instance instanceof ImmutableMigrationTestCycleInput) {
      return (ImmutableMigrationTestCycleInput) instance;
    }
    return ImmutableMigrationTestCycleInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationTestCycleInput ImmutableMigrationTestCycleInput}.
   * <pre>
   * ImmutableMigrationTestCycleInput.builder()
   *    .serverId(Long) // required {@link MigrationTestCycleInput#serverId() serverId}
   *    .jiraProjectId(Long) // required {@link MigrationTestCycleInput#jiraProjectId() jiraProjectId}
   *    .key(String) // required {@link MigrationTestCycleInput#key() key}
   *    .name(String) // required {@link MigrationTestCycleInput#name() name}
   *    .folderId(long) // optional {@link MigrationTestCycleInput#folderId() folderId}
   *    .statusId(long) // optional {@link MigrationTestCycleInput#statusId() statusId}
   *    .iterationId(long) // optional {@link MigrationTestCycleInput#iterationId() iterationId}
   *    .estimatedTime(long) // optional {@link MigrationTestCycleInput#estimatedTime() estimatedTime}
   *    .executionTime(long) // optional {@link MigrationTestCycleInput#executionTime() executionTime}
   *    .description(String) // optional {@link MigrationTestCycleInput#description() description}
   *    .projectVersionId(String) // optional {@link MigrationTestCycleInput#projectVersionId() projectVersionId}
   *    .owner(String) // optional {@link MigrationTestCycleInput#owner() owner}
   *    .plannedStartDate(OffsetDateTime) // optional {@link MigrationTestCycleInput#plannedStartDate() plannedStartDate}
   *    .plannedEndDate(OffsetDateTime) // optional {@link MigrationTestCycleInput#plannedEndDate() plannedEndDate}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationTestCycleInput builder
   */
  public static ImmutableMigrationTestCycleInput.Builder builder() {
    return new ImmutableMigrationTestCycleInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationTestCycleInput ImmutableMigrationTestCycleInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "MigrationTestCycleInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SERVER_ID = 0x1L;
    private static final long INIT_BIT_JIRA_PROJECT_ID = 0x2L;
    private static final long INIT_BIT_KEY = 0x4L;
    private static final long INIT_BIT_NAME = 0x8L;
    private long initBits = 0xfL;

    private @Nullable Long serverId;
    private @Nullable Long jiraProjectId;
    private @Nullable String key;
    private @Nullable String name;
    private @Nullable Long folderId;
    private @Nullable Long statusId;
    private @Nullable Long iterationId;
    private @Nullable Long estimatedTime;
    private @Nullable Long executionTime;
    private @Nullable String description;
    private @Nullable String projectVersionId;
    private @Nullable String owner;
    private @Nullable OffsetDateTime plannedStartDate;
    private @Nullable OffsetDateTime plannedEndDate;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationTestCycleInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationTestCycleInput instance) {
      Objects.requireNonNull(instance, "instance");
      serverId(instance.serverId());
      jiraProjectId(instance.jiraProjectId());
      key(instance.key());
      name(instance.name());
      Optional<Long> folderIdOptional = instance.folderId();
      if (folderIdOptional.isPresent()) {
        folderId(folderIdOptional);
      }
      Optional<Long> statusIdOptional = instance.statusId();
      if (statusIdOptional.isPresent()) {
        statusId(statusIdOptional);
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
      Optional<String> descriptionOptional = instance.description();
      if (descriptionOptional.isPresent()) {
        description(descriptionOptional);
      }
      Optional<String> projectVersionIdOptional = instance.projectVersionId();
      if (projectVersionIdOptional.isPresent()) {
        projectVersionId(projectVersionIdOptional);
      }
      Optional<String> ownerOptional = instance.owner();
      if (ownerOptional.isPresent()) {
        owner(ownerOptional);
      }
      Optional<OffsetDateTime> plannedStartDateOptional = instance.plannedStartDate();
      if (plannedStartDateOptional.isPresent()) {
        plannedStartDate(plannedStartDateOptional);
      }
      Optional<OffsetDateTime> plannedEndDateOptional = instance.plannedEndDate();
      if (plannedEndDateOptional.isPresent()) {
        plannedEndDate(plannedEndDateOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestCycleInput#serverId() serverId} attribute.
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
     * Initializes the value for the {@link MigrationTestCycleInput#jiraProjectId() jiraProjectId} attribute.
     * @param jiraProjectId The value for jiraProjectId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("jiraProjectId")
    @CanIgnoreReturnValue 
    public final Builder jiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = Objects.requireNonNull(jiraProjectId, "jiraProjectId");
      initBits &= ~INIT_BIT_JIRA_PROJECT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestCycleInput#key() key} attribute.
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
     * Initializes the value for the {@link MigrationTestCycleInput#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("name")
    @CanIgnoreReturnValue 
    public final Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCycleInput#folderId() folderId} to folderId.
     * @param folderId The value for folderId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder folderId(long folderId) {
      this.folderId = folderId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCycleInput#folderId() folderId} to folderId.
     * @param folderId The value for folderId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("folderId")
    @CanIgnoreReturnValue 
    public final Builder folderId(Optional<Long> folderId) {
      this.folderId = folderId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCycleInput#statusId() statusId} to statusId.
     * @param statusId The value for statusId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder statusId(long statusId) {
      this.statusId = statusId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCycleInput#statusId() statusId} to statusId.
     * @param statusId The value for statusId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("statusId")
    @CanIgnoreReturnValue 
    public final Builder statusId(Optional<Long> statusId) {
      this.statusId = statusId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCycleInput#iterationId() iterationId} to iterationId.
     * @param iterationId The value for iterationId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder iterationId(long iterationId) {
      this.iterationId = iterationId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCycleInput#iterationId() iterationId} to iterationId.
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
     * Initializes the optional value {@link MigrationTestCycleInput#estimatedTime() estimatedTime} to estimatedTime.
     * @param estimatedTime The value for estimatedTime
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder estimatedTime(long estimatedTime) {
      this.estimatedTime = estimatedTime;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCycleInput#estimatedTime() estimatedTime} to estimatedTime.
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
     * Initializes the optional value {@link MigrationTestCycleInput#executionTime() executionTime} to executionTime.
     * @param executionTime The value for executionTime
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder executionTime(long executionTime) {
      this.executionTime = executionTime;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCycleInput#executionTime() executionTime} to executionTime.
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
     * Initializes the optional value {@link MigrationTestCycleInput#description() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCycleInput#description() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("description")
    @CanIgnoreReturnValue 
    public final Builder description(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCycleInput#projectVersionId() projectVersionId} to projectVersionId.
     * @param projectVersionId The value for projectVersionId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder projectVersionId(String projectVersionId) {
      this.projectVersionId = Objects.requireNonNull(projectVersionId, "projectVersionId");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCycleInput#projectVersionId() projectVersionId} to projectVersionId.
     * @param projectVersionId The value for projectVersionId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projectVersionId")
    @CanIgnoreReturnValue 
    public final Builder projectVersionId(Optional<String> projectVersionId) {
      this.projectVersionId = projectVersionId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCycleInput#owner() owner} to owner.
     * @param owner The value for owner
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder owner(String owner) {
      this.owner = Objects.requireNonNull(owner, "owner");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCycleInput#owner() owner} to owner.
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
     * Initializes the optional value {@link MigrationTestCycleInput#plannedStartDate() plannedStartDate} to plannedStartDate.
     * @param plannedStartDate The value for plannedStartDate
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder plannedStartDate(OffsetDateTime plannedStartDate) {
      this.plannedStartDate = Objects.requireNonNull(plannedStartDate, "plannedStartDate");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCycleInput#plannedStartDate() plannedStartDate} to plannedStartDate.
     * @param plannedStartDate The value for plannedStartDate
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("plannedStartDate")
    @CanIgnoreReturnValue 
    public final Builder plannedStartDate(Optional<? extends OffsetDateTime> plannedStartDate) {
      this.plannedStartDate = plannedStartDate.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCycleInput#plannedEndDate() plannedEndDate} to plannedEndDate.
     * @param plannedEndDate The value for plannedEndDate
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder plannedEndDate(OffsetDateTime plannedEndDate) {
      this.plannedEndDate = Objects.requireNonNull(plannedEndDate, "plannedEndDate");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCycleInput#plannedEndDate() plannedEndDate} to plannedEndDate.
     * @param plannedEndDate The value for plannedEndDate
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("plannedEndDate")
    @CanIgnoreReturnValue 
    public final Builder plannedEndDate(Optional<? extends OffsetDateTime> plannedEndDate) {
      this.plannedEndDate = plannedEndDate.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationTestCycleInput ImmutableMigrationTestCycleInput}.
     * @return An immutable instance of MigrationTestCycleInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationTestCycleInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationTestCycleInput(
          serverId,
          jiraProjectId,
          key,
          name,
          folderId,
          statusId,
          iterationId,
          estimatedTime,
          executionTime,
          description,
          projectVersionId,
          owner,
          plannedStartDate,
          plannedEndDate);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SERVER_ID) != 0) attributes.add("serverId");
      if ((initBits & INIT_BIT_JIRA_PROJECT_ID) != 0) attributes.add("jiraProjectId");
      if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build MigrationTestCycleInput, some of required attributes are not set " + attributes;
    }
  }
}
