package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.atm.cloud.database.enums.ParamType;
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

@Generated(from = "MigrationTestCaseInput", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableMigrationTestCaseInput implements MigrationTestCaseInput {
  private final Long serverId;
  private final String name;
  private final Long jiraProjectId;
  private final String key;
  private final @Nullable Boolean archived;
  private final @Nullable String objective;
  private final @Nullable String precondition;
  private final @Nullable Long statusId;
  private final @Nullable Long priorityId;
  private final @Nullable String componentId;
  private final @Nullable String owner;
  private final @Nullable Long averageTime;
  private final @Nullable Long estimatedTime;
  private final @Nullable Long folderId;
  private final TestScriptType testScriptType;
  private final @Nullable String testCaseScript;
  private final Long testScriptId;
  private final @Nullable OffsetDateTime createdOn;
  private final @Nullable String createdBy;
  private final Long version;
  private final @Nullable ParamType paramType;
  private final Boolean latestVersion;
  private final @Nullable Long lastTestResultStatusId;
  private final @Nullable Long latestVersionId;

  private ImmutableMigrationTestCaseInput(
      Long serverId,
      String name,
      Long jiraProjectId,
      String key,
      @Nullable Boolean archived,
      @Nullable String objective,
      @Nullable String precondition,
      @Nullable Long statusId,
      @Nullable Long priorityId,
      @Nullable String componentId,
      @Nullable String owner,
      @Nullable Long averageTime,
      @Nullable Long estimatedTime,
      @Nullable Long folderId,
      TestScriptType testScriptType,
      @Nullable String testCaseScript,
      Long testScriptId,
      @Nullable OffsetDateTime createdOn,
      @Nullable String createdBy,
      Long version,
      @Nullable ParamType paramType,
      Boolean latestVersion,
      @Nullable Long lastTestResultStatusId,
      @Nullable Long latestVersionId) {
    this.serverId = serverId;
    this.name = name;
    this.jiraProjectId = jiraProjectId;
    this.key = key;
    this.archived = archived;
    this.objective = objective;
    this.precondition = precondition;
    this.statusId = statusId;
    this.priorityId = priorityId;
    this.componentId = componentId;
    this.owner = owner;
    this.averageTime = averageTime;
    this.estimatedTime = estimatedTime;
    this.folderId = folderId;
    this.testScriptType = testScriptType;
    this.testCaseScript = testCaseScript;
    this.testScriptId = testScriptId;
    this.createdOn = createdOn;
    this.createdBy = createdBy;
    this.version = version;
    this.paramType = paramType;
    this.latestVersion = latestVersion;
    this.lastTestResultStatusId = lastTestResultStatusId;
    this.latestVersionId = latestVersionId;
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
   * @return The value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Override
  public String name() {
    return name;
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
   * @return The value of the {@code archived} attribute
   */
  @JsonProperty("archived")
  @Override
  public Optional<Boolean> archived() {
    return Optional.ofNullable(archived);
  }

  /**
   * @return The value of the {@code objective} attribute
   */
  @JsonProperty("objective")
  @Override
  public Optional<String> objective() {
    return Optional.ofNullable(objective);
  }

  /**
   * @return The value of the {@code precondition} attribute
   */
  @JsonProperty("precondition")
  @Override
  public Optional<String> precondition() {
    return Optional.ofNullable(precondition);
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
   * @return The value of the {@code priorityId} attribute
   */
  @JsonProperty("priorityId")
  @Override
  public Optional<Long> priorityId() {
    return Optional.ofNullable(priorityId);
  }

  /**
   * @return The value of the {@code componentId} attribute
   */
  @JsonProperty("componentId")
  @Override
  public Optional<String> componentId() {
    return Optional.ofNullable(componentId);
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
   * @return The value of the {@code averageTime} attribute
   */
  @JsonProperty("averageTime")
  @Override
  public Optional<Long> averageTime() {
    return Optional.ofNullable(averageTime);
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
   * @return The value of the {@code folderId} attribute
   */
  @JsonProperty("folderId")
  @Override
  public Optional<Long> folderId() {
    return Optional.ofNullable(folderId);
  }

  /**
   * @return The value of the {@code testScriptType} attribute
   */
  @JsonProperty("testScriptType")
  @Override
  public TestScriptType testScriptType() {
    return testScriptType;
  }

  /**
   * @return The value of the {@code testCaseScript} attribute
   */
  @JsonProperty("testCaseScript")
  @Override
  public Optional<String> testCaseScript() {
    return Optional.ofNullable(testCaseScript);
  }

  /**
   * @return The value of the {@code testScriptId} attribute
   */
  @JsonProperty("testScriptId")
  @Override
  public Long testScriptId() {
    return testScriptId;
  }

  /**
   * @return The value of the {@code createdOn} attribute
   */
  @JsonProperty("createdOn")
  @Override
  public Optional<OffsetDateTime> createdOn() {
    return Optional.ofNullable(createdOn);
  }

  /**
   * @return The value of the {@code createdBy} attribute
   */
  @JsonProperty("createdBy")
  @Override
  public Optional<String> createdBy() {
    return Optional.ofNullable(createdBy);
  }

  /**
   * @return The value of the {@code version} attribute
   */
  @JsonProperty("version")
  @Override
  public Long version() {
    return version;
  }

  /**
   * @return The value of the {@code paramType} attribute
   */
  @JsonProperty("paramType")
  @Override
  public Optional<ParamType> paramType() {
    return Optional.ofNullable(paramType);
  }

  /**
   * @return The value of the {@code latestVersion} attribute
   */
  @JsonProperty("latestVersion")
  @Override
  public Boolean latestVersion() {
    return latestVersion;
  }

  /**
   * @return The value of the {@code lastTestResultStatusId} attribute
   */
  @JsonProperty("lastTestResultStatusId")
  @Override
  public Optional<Long> lastTestResultStatusId() {
    return Optional.ofNullable(lastTestResultStatusId);
  }

  /**
   * @return The value of the {@code latestVersionId} attribute
   */
  @JsonProperty("latestVersionId")
  @Override
  public Optional<Long> latestVersionId() {
    return Optional.ofNullable(latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestCaseInput#serverId() serverId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serverId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withServerId(Long value) {
    Long newValue = Objects.requireNonNull(value, "serverId");
    if (this.serverId.equals(newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        newValue,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestCaseInput#name() name} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        newValue,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestCaseInput#jiraProjectId() jiraProjectId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jiraProjectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withJiraProjectId(Long value) {
    Long newValue = Objects.requireNonNull(value, "jiraProjectId");
    if (this.jiraProjectId.equals(newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        newValue,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestCaseInput#key() key} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        newValue,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationTestCaseInput#archived() archived} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for archived
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withArchived(boolean value) {
    @Nullable Boolean newValue = value;
    if (Objects.equals(this.archived, newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        newValue,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestCaseInput#archived() archived} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for archived
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withArchived(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.archived, value)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        value,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationTestCaseInput#objective() objective} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for objective
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withObjective(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "objective");
    if (Objects.equals(this.objective, newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        newValue,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestCaseInput#objective() objective} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for objective
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withObjective(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.objective, value)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        value,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationTestCaseInput#precondition() precondition} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for precondition
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withPrecondition(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "precondition");
    if (Objects.equals(this.precondition, newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        newValue,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestCaseInput#precondition() precondition} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for precondition
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withPrecondition(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.precondition, value)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        value,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationTestCaseInput#statusId() statusId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for statusId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withStatusId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.statusId, newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        newValue,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestCaseInput#statusId() statusId} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for statusId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withStatusId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.statusId, value)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        value,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationTestCaseInput#priorityId() priorityId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for priorityId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withPriorityId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.priorityId, newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        newValue,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestCaseInput#priorityId() priorityId} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for priorityId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withPriorityId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.priorityId, value)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        value,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationTestCaseInput#componentId() componentId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for componentId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withComponentId(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "componentId");
    if (Objects.equals(this.componentId, newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        newValue,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestCaseInput#componentId() componentId} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for componentId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withComponentId(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.componentId, value)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        value,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationTestCaseInput#owner() owner} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for owner
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withOwner(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "owner");
    if (Objects.equals(this.owner, newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        newValue,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestCaseInput#owner() owner} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for owner
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withOwner(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.owner, value)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        value,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationTestCaseInput#averageTime() averageTime} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for averageTime
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withAverageTime(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.averageTime, newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        newValue,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestCaseInput#averageTime() averageTime} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for averageTime
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withAverageTime(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.averageTime, value)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        value,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationTestCaseInput#estimatedTime() estimatedTime} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for estimatedTime
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withEstimatedTime(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.estimatedTime, newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        newValue,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestCaseInput#estimatedTime() estimatedTime} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for estimatedTime
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withEstimatedTime(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.estimatedTime, value)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        value,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationTestCaseInput#folderId() folderId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for folderId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withFolderId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.folderId, newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        newValue,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestCaseInput#folderId() folderId} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for folderId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withFolderId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.folderId, value)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        value,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestCaseInput#testScriptType() testScriptType} attribute.
   * A reference check (by {@code ==}) and then an equality check are used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testScriptType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withTestScriptType(TestScriptType value) {
    if (this.testScriptType == value) return this;
    TestScriptType newValue = Objects.requireNonNull(value, "testScriptType");
    if (this.testScriptType.equals(newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        newValue,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationTestCaseInput#testCaseScript() testCaseScript} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for testCaseScript
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withTestCaseScript(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "testCaseScript");
    if (Objects.equals(this.testCaseScript, newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        newValue,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestCaseInput#testCaseScript() testCaseScript} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testCaseScript
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withTestCaseScript(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.testCaseScript, value)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        value,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestCaseInput#testScriptId() testScriptId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testScriptId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withTestScriptId(Long value) {
    Long newValue = Objects.requireNonNull(value, "testScriptId");
    if (this.testScriptId.equals(newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        newValue,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestCaseInput#createdOn() createdOn} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for createdOn
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withCreatedOn(OffsetDateTime value) {
    OffsetDateTime newValue = Objects.requireNonNull(value, "createdOn");
    if (this.createdOn == newValue) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        newValue,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestCaseInput#createdOn() createdOn} attribute.
   * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for createdOn
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withCreatedOn(Optional<? extends OffsetDateTime> optional) {
    OffsetDateTime value = optional.orElse(null);
    if (this.createdOn == value) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        value,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationTestCaseInput#createdBy() createdBy} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for createdBy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withCreatedBy(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "createdBy");
    if (Objects.equals(this.createdBy, newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        newValue,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestCaseInput#createdBy() createdBy} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for createdBy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withCreatedBy(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.createdBy, value)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        value,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestCaseInput#version() version} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for version
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withVersion(Long value) {
    Long newValue = Objects.requireNonNull(value, "version");
    if (this.version.equals(newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        newValue,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationTestCaseInput#paramType() paramType} attribute.
   * A value strict equality check (by {@code ==}) is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for paramType
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withParamType(ParamType value) {
    ParamType newValue = Objects.requireNonNull(value, "paramType");
    if (this.paramType == newValue) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        newValue,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestCaseInput#paramType() paramType} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for paramType
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withParamType(Optional<? extends ParamType> optional) {
    ParamType value = optional.orElse(null);
    if (Objects.equals(this.paramType, value)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        value,
        this.latestVersion,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestCaseInput#latestVersion() latestVersion} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for latestVersion
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withLatestVersion(Boolean value) {
    Boolean newValue = Objects.requireNonNull(value, "latestVersion");
    if (this.latestVersion.equals(newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        newValue,
        this.lastTestResultStatusId,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationTestCaseInput#lastTestResultStatusId() lastTestResultStatusId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for lastTestResultStatusId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withLastTestResultStatusId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.lastTestResultStatusId, newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        newValue,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestCaseInput#lastTestResultStatusId() lastTestResultStatusId} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for lastTestResultStatusId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withLastTestResultStatusId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.lastTestResultStatusId, value)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        value,
        this.latestVersionId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationTestCaseInput#latestVersionId() latestVersionId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for latestVersionId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withLatestVersionId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.latestVersionId, newValue)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationTestCaseInput#latestVersionId() latestVersionId} attribute.
   * An equality check is used on the unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for latestVersionId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestCaseInput withLatestVersionId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.latestVersionId, value)) return this;
    return new ImmutableMigrationTestCaseInput(
        this.serverId,
        this.name,
        this.jiraProjectId,
        this.key,
        this.archived,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.componentId,
        this.owner,
        this.averageTime,
        this.estimatedTime,
        this.folderId,
        this.testScriptType,
        this.testCaseScript,
        this.testScriptId,
        this.createdOn,
        this.createdBy,
        this.version,
        this.paramType,
        this.latestVersion,
        this.lastTestResultStatusId,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationTestCaseInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationTestCaseInput
        && equalTo((ImmutableMigrationTestCaseInput) another);
  }

  private boolean equalTo(ImmutableMigrationTestCaseInput another) {
    return serverId.equals(another.serverId)
        && name.equals(another.name)
        && jiraProjectId.equals(another.jiraProjectId)
        && key.equals(another.key)
        && Objects.equals(archived, another.archived)
        && Objects.equals(objective, another.objective)
        && Objects.equals(precondition, another.precondition)
        && Objects.equals(statusId, another.statusId)
        && Objects.equals(priorityId, another.priorityId)
        && Objects.equals(componentId, another.componentId)
        && Objects.equals(owner, another.owner)
        && Objects.equals(averageTime, another.averageTime)
        && Objects.equals(estimatedTime, another.estimatedTime)
        && Objects.equals(folderId, another.folderId)
        && testScriptType.equals(another.testScriptType)
        && Objects.equals(testCaseScript, another.testCaseScript)
        && testScriptId.equals(another.testScriptId)
        && Objects.equals(createdOn, another.createdOn)
        && Objects.equals(createdBy, another.createdBy)
        && version.equals(another.version)
        && Objects.equals(paramType, another.paramType)
        && latestVersion.equals(another.latestVersion)
        && Objects.equals(lastTestResultStatusId, another.lastTestResultStatusId)
        && Objects.equals(latestVersionId, another.latestVersionId);
  }

  /**
   * Computes a hash code from attributes: {@code serverId}, {@code name}, {@code jiraProjectId}, {@code key}, {@code archived}, {@code objective}, {@code precondition}, {@code statusId}, {@code priorityId}, {@code componentId}, {@code owner}, {@code averageTime}, {@code estimatedTime}, {@code folderId}, {@code testScriptType}, {@code testCaseScript}, {@code testScriptId}, {@code createdOn}, {@code createdBy}, {@code version}, {@code paramType}, {@code latestVersion}, {@code lastTestResultStatusId}, {@code latestVersionId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + serverId.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + jiraProjectId.hashCode();
    h += (h << 5) + key.hashCode();
    h += (h << 5) + Objects.hashCode(archived);
    h += (h << 5) + Objects.hashCode(objective);
    h += (h << 5) + Objects.hashCode(precondition);
    h += (h << 5) + Objects.hashCode(statusId);
    h += (h << 5) + Objects.hashCode(priorityId);
    h += (h << 5) + Objects.hashCode(componentId);
    h += (h << 5) + Objects.hashCode(owner);
    h += (h << 5) + Objects.hashCode(averageTime);
    h += (h << 5) + Objects.hashCode(estimatedTime);
    h += (h << 5) + Objects.hashCode(folderId);
    h += (h << 5) + testScriptType.hashCode();
    h += (h << 5) + Objects.hashCode(testCaseScript);
    h += (h << 5) + testScriptId.hashCode();
    h += (h << 5) + Objects.hashCode(createdOn);
    h += (h << 5) + Objects.hashCode(createdBy);
    h += (h << 5) + version.hashCode();
    h += (h << 5) + Objects.hashCode(paramType);
    h += (h << 5) + latestVersion.hashCode();
    h += (h << 5) + Objects.hashCode(lastTestResultStatusId);
    h += (h << 5) + Objects.hashCode(latestVersionId);
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationTestCaseInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationTestCaseInput")
        .omitNullValues()
        .add("serverId", serverId)
        .add("name", name)
        .add("jiraProjectId", jiraProjectId)
        .add("key", key)
        .add("archived", archived)
        .add("objective", objective)
        .add("precondition", precondition)
        .add("statusId", statusId)
        .add("priorityId", priorityId)
        .add("componentId", componentId)
        .add("owner", owner)
        .add("averageTime", averageTime)
        .add("estimatedTime", estimatedTime)
        .add("folderId", folderId)
        .add("testScriptType", testScriptType)
        .add("testCaseScript", testCaseScript)
        .add("testScriptId", testScriptId)
        .add("createdOn", createdOn)
        .add("createdBy", createdBy)
        .add("version", version)
        .add("paramType", paramType)
        .add("latestVersion", latestVersion)
        .add("lastTestResultStatusId", lastTestResultStatusId)
        .add("latestVersionId", latestVersionId)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationTestCaseInput", generator = "Immutables")
  static final class Json implements MigrationTestCaseInput {
    @Nullable Long serverId;
    @Nullable String name;
    @Nullable Long jiraProjectId;
    @Nullable String key;
    @Nullable Optional<Boolean> archived = Optional.empty();
    @Nullable Optional<String> objective = Optional.empty();
    @Nullable Optional<String> precondition = Optional.empty();
    @Nullable Optional<Long> statusId = Optional.empty();
    @Nullable Optional<Long> priorityId = Optional.empty();
    @Nullable Optional<String> componentId = Optional.empty();
    @Nullable Optional<String> owner = Optional.empty();
    @Nullable Optional<Long> averageTime = Optional.empty();
    @Nullable Optional<Long> estimatedTime = Optional.empty();
    @Nullable Optional<Long> folderId = Optional.empty();
    @Nullable TestScriptType testScriptType;
    @Nullable Optional<String> testCaseScript = Optional.empty();
    @Nullable Long testScriptId;
    @Nullable Optional<OffsetDateTime> createdOn = Optional.empty();
    @Nullable Optional<String> createdBy = Optional.empty();
    @Nullable Long version;
    @Nullable Optional<ParamType> paramType = Optional.empty();
    @Nullable Boolean latestVersion;
    @Nullable Optional<Long> lastTestResultStatusId = Optional.empty();
    @Nullable Optional<Long> latestVersionId = Optional.empty();
    @JsonProperty("serverId")
    public void setServerId(Long serverId) {
      this.serverId = serverId;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("jiraProjectId")
    public void setJiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
    }
    @JsonProperty("key")
    public void setKey(String key) {
      this.key = key;
    }
    @JsonProperty("archived")
    public void setArchived(Optional<Boolean> archived) {
      this.archived = archived;
    }
    @JsonProperty("objective")
    public void setObjective(Optional<String> objective) {
      this.objective = objective;
    }
    @JsonProperty("precondition")
    public void setPrecondition(Optional<String> precondition) {
      this.precondition = precondition;
    }
    @JsonProperty("statusId")
    public void setStatusId(Optional<Long> statusId) {
      this.statusId = statusId;
    }
    @JsonProperty("priorityId")
    public void setPriorityId(Optional<Long> priorityId) {
      this.priorityId = priorityId;
    }
    @JsonProperty("componentId")
    public void setComponentId(Optional<String> componentId) {
      this.componentId = componentId;
    }
    @JsonProperty("owner")
    public void setOwner(Optional<String> owner) {
      this.owner = owner;
    }
    @JsonProperty("averageTime")
    public void setAverageTime(Optional<Long> averageTime) {
      this.averageTime = averageTime;
    }
    @JsonProperty("estimatedTime")
    public void setEstimatedTime(Optional<Long> estimatedTime) {
      this.estimatedTime = estimatedTime;
    }
    @JsonProperty("folderId")
    public void setFolderId(Optional<Long> folderId) {
      this.folderId = folderId;
    }
    @JsonProperty("testScriptType")
    public void setTestScriptType(TestScriptType testScriptType) {
      this.testScriptType = testScriptType;
    }
    @JsonProperty("testCaseScript")
    public void setTestCaseScript(Optional<String> testCaseScript) {
      this.testCaseScript = testCaseScript;
    }
    @JsonProperty("testScriptId")
    public void setTestScriptId(Long testScriptId) {
      this.testScriptId = testScriptId;
    }
    @JsonProperty("createdOn")
    public void setCreatedOn(Optional<OffsetDateTime> createdOn) {
      this.createdOn = createdOn;
    }
    @JsonProperty("createdBy")
    public void setCreatedBy(Optional<String> createdBy) {
      this.createdBy = createdBy;
    }
    @JsonProperty("version")
    public void setVersion(Long version) {
      this.version = version;
    }
    @JsonProperty("paramType")
    public void setParamType(Optional<ParamType> paramType) {
      this.paramType = paramType;
    }
    @JsonProperty("latestVersion")
    public void setLatestVersion(Boolean latestVersion) {
      this.latestVersion = latestVersion;
    }
    @JsonProperty("lastTestResultStatusId")
    public void setLastTestResultStatusId(Optional<Long> lastTestResultStatusId) {
      this.lastTestResultStatusId = lastTestResultStatusId;
    }
    @JsonProperty("latestVersionId")
    public void setLatestVersionId(Optional<Long> latestVersionId) {
      this.latestVersionId = latestVersionId;
    }
    @Override
    public Long serverId() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public Long jiraProjectId() { throw new UnsupportedOperationException(); }
    @Override
    public String key() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Boolean> archived() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> objective() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> precondition() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> statusId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> priorityId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> componentId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> owner() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> averageTime() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> estimatedTime() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> folderId() { throw new UnsupportedOperationException(); }
    @Override
    public TestScriptType testScriptType() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> testCaseScript() { throw new UnsupportedOperationException(); }
    @Override
    public Long testScriptId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<OffsetDateTime> createdOn() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> createdBy() { throw new UnsupportedOperationException(); }
    @Override
    public Long version() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<ParamType> paramType() { throw new UnsupportedOperationException(); }
    @Override
    public Boolean latestVersion() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> lastTestResultStatusId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> latestVersionId() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationTestCaseInput fromJson(Json json) {
    ImmutableMigrationTestCaseInput.Builder builder = ImmutableMigrationTestCaseInput.builder();
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.jiraProjectId != null) {
      builder.jiraProjectId(json.jiraProjectId);
    }
    if (json.key != null) {
      builder.key(json.key);
    }
    if (json.archived != null) {
      builder.archived(json.archived);
    }
    if (json.objective != null) {
      builder.objective(json.objective);
    }
    if (json.precondition != null) {
      builder.precondition(json.precondition);
    }
    if (json.statusId != null) {
      builder.statusId(json.statusId);
    }
    if (json.priorityId != null) {
      builder.priorityId(json.priorityId);
    }
    if (json.componentId != null) {
      builder.componentId(json.componentId);
    }
    if (json.owner != null) {
      builder.owner(json.owner);
    }
    if (json.averageTime != null) {
      builder.averageTime(json.averageTime);
    }
    if (json.estimatedTime != null) {
      builder.estimatedTime(json.estimatedTime);
    }
    if (json.folderId != null) {
      builder.folderId(json.folderId);
    }
    if (json.testScriptType != null) {
      builder.testScriptType(json.testScriptType);
    }
    if (json.testCaseScript != null) {
      builder.testCaseScript(json.testCaseScript);
    }
    if (json.testScriptId != null) {
      builder.testScriptId(json.testScriptId);
    }
    if (json.createdOn != null) {
      builder.createdOn(json.createdOn);
    }
    if (json.createdBy != null) {
      builder.createdBy(json.createdBy);
    }
    if (json.version != null) {
      builder.version(json.version);
    }
    if (json.paramType != null) {
      builder.paramType(json.paramType);
    }
    if (json.latestVersion != null) {
      builder.latestVersion(json.latestVersion);
    }
    if (json.lastTestResultStatusId != null) {
      builder.lastTestResultStatusId(json.lastTestResultStatusId);
    }
    if (json.latestVersionId != null) {
      builder.latestVersionId(json.latestVersionId);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationTestCaseInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationTestCaseInput instance
   */
  public static ImmutableMigrationTestCaseInput copyOf(MigrationTestCaseInput instance) {
    if (instance instanceof ImmutableMigrationTestCaseInput) {
      return (ImmutableMigrationTestCaseInput) instance;
    }
    return ImmutableMigrationTestCaseInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationTestCaseInput ImmutableMigrationTestCaseInput}.
   * <pre>
   * ImmutableMigrationTestCaseInput.builder()
   *    .serverId(Long) // required {@link MigrationTestCaseInput#serverId() serverId}
   *    .name(String) // required {@link MigrationTestCaseInput#name() name}
   *    .jiraProjectId(Long) // required {@link MigrationTestCaseInput#jiraProjectId() jiraProjectId}
   *    .key(String) // required {@link MigrationTestCaseInput#key() key}
   *    .archived(Boolean) // optional {@link MigrationTestCaseInput#archived() archived}
   *    .objective(String) // optional {@link MigrationTestCaseInput#objective() objective}
   *    .precondition(String) // optional {@link MigrationTestCaseInput#precondition() precondition}
   *    .statusId(Long) // optional {@link MigrationTestCaseInput#statusId() statusId}
   *    .priorityId(Long) // optional {@link MigrationTestCaseInput#priorityId() priorityId}
   *    .componentId(String) // optional {@link MigrationTestCaseInput#componentId() componentId}
   *    .owner(String) // optional {@link MigrationTestCaseInput#owner() owner}
   *    .averageTime(Long) // optional {@link MigrationTestCaseInput#averageTime() averageTime}
   *    .estimatedTime(Long) // optional {@link MigrationTestCaseInput#estimatedTime() estimatedTime}
   *    .folderId(Long) // optional {@link MigrationTestCaseInput#folderId() folderId}
   *    .testScriptType(com.zaldaria.atm.cloud.database.enums.TestScriptType) // required {@link MigrationTestCaseInput#testScriptType() testScriptType}
   *    .testCaseScript(String) // optional {@link MigrationTestCaseInput#testCaseScript() testCaseScript}
   *    .testScriptId(Long) // required {@link MigrationTestCaseInput#testScriptId() testScriptId}
   *    .createdOn(java.time.OffsetDateTime) // optional {@link MigrationTestCaseInput#createdOn() createdOn}
   *    .createdBy(String) // optional {@link MigrationTestCaseInput#createdBy() createdBy}
   *    .version(Long) // required {@link MigrationTestCaseInput#version() version}
   *    .paramType(com.zaldaria.atm.cloud.database.enums.ParamType) // optional {@link MigrationTestCaseInput#paramType() paramType}
   *    .latestVersion(Boolean) // required {@link MigrationTestCaseInput#latestVersion() latestVersion}
   *    .lastTestResultStatusId(Long) // optional {@link MigrationTestCaseInput#lastTestResultStatusId() lastTestResultStatusId}
   *    .latestVersionId(Long) // optional {@link MigrationTestCaseInput#latestVersionId() latestVersionId}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationTestCaseInput builder
   */
  public static ImmutableMigrationTestCaseInput.Builder builder() {
    return new ImmutableMigrationTestCaseInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationTestCaseInput ImmutableMigrationTestCaseInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationTestCaseInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SERVER_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_JIRA_PROJECT_ID = 0x4L;
    private static final long INIT_BIT_KEY = 0x8L;
    private static final long INIT_BIT_TEST_SCRIPT_TYPE = 0x10L;
    private static final long INIT_BIT_TEST_SCRIPT_ID = 0x20L;
    private static final long INIT_BIT_VERSION = 0x40L;
    private static final long INIT_BIT_LATEST_VERSION = 0x80L;
    private long initBits = 0xffL;

    private @Nullable Long serverId;
    private @Nullable String name;
    private @Nullable Long jiraProjectId;
    private @Nullable String key;
    private @Nullable Boolean archived;
    private @Nullable String objective;
    private @Nullable String precondition;
    private @Nullable Long statusId;
    private @Nullable Long priorityId;
    private @Nullable String componentId;
    private @Nullable String owner;
    private @Nullable Long averageTime;
    private @Nullable Long estimatedTime;
    private @Nullable Long folderId;
    private @Nullable TestScriptType testScriptType;
    private @Nullable String testCaseScript;
    private @Nullable Long testScriptId;
    private @Nullable OffsetDateTime createdOn;
    private @Nullable String createdBy;
    private @Nullable Long version;
    private @Nullable ParamType paramType;
    private @Nullable Boolean latestVersion;
    private @Nullable Long lastTestResultStatusId;
    private @Nullable Long latestVersionId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationTestCaseInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(MigrationTestCaseInput instance) {
      Objects.requireNonNull(instance, "instance");
      serverId(instance.serverId());
      name(instance.name());
      jiraProjectId(instance.jiraProjectId());
      key(instance.key());
      Optional<Boolean> archivedOptional = instance.archived();
      if (archivedOptional.isPresent()) {
        archived(archivedOptional);
      }
      Optional<String> objectiveOptional = instance.objective();
      if (objectiveOptional.isPresent()) {
        objective(objectiveOptional);
      }
      Optional<String> preconditionOptional = instance.precondition();
      if (preconditionOptional.isPresent()) {
        precondition(preconditionOptional);
      }
      Optional<Long> statusIdOptional = instance.statusId();
      if (statusIdOptional.isPresent()) {
        statusId(statusIdOptional);
      }
      Optional<Long> priorityIdOptional = instance.priorityId();
      if (priorityIdOptional.isPresent()) {
        priorityId(priorityIdOptional);
      }
      Optional<String> componentIdOptional = instance.componentId();
      if (componentIdOptional.isPresent()) {
        componentId(componentIdOptional);
      }
      Optional<String> ownerOptional = instance.owner();
      if (ownerOptional.isPresent()) {
        owner(ownerOptional);
      }
      Optional<Long> averageTimeOptional = instance.averageTime();
      if (averageTimeOptional.isPresent()) {
        averageTime(averageTimeOptional);
      }
      Optional<Long> estimatedTimeOptional = instance.estimatedTime();
      if (estimatedTimeOptional.isPresent()) {
        estimatedTime(estimatedTimeOptional);
      }
      Optional<Long> folderIdOptional = instance.folderId();
      if (folderIdOptional.isPresent()) {
        folderId(folderIdOptional);
      }
      testScriptType(instance.testScriptType());
      Optional<String> testCaseScriptOptional = instance.testCaseScript();
      if (testCaseScriptOptional.isPresent()) {
        testCaseScript(testCaseScriptOptional);
      }
      testScriptId(instance.testScriptId());
      Optional<OffsetDateTime> createdOnOptional = instance.createdOn();
      if (createdOnOptional.isPresent()) {
        createdOn(createdOnOptional);
      }
      Optional<String> createdByOptional = instance.createdBy();
      if (createdByOptional.isPresent()) {
        createdBy(createdByOptional);
      }
      version(instance.version());
      Optional<ParamType> paramTypeOptional = instance.paramType();
      if (paramTypeOptional.isPresent()) {
        paramType(paramTypeOptional);
      }
      latestVersion(instance.latestVersion());
      Optional<Long> lastTestResultStatusIdOptional = instance.lastTestResultStatusId();
      if (lastTestResultStatusIdOptional.isPresent()) {
        lastTestResultStatusId(lastTestResultStatusIdOptional);
      }
      Optional<Long> latestVersionIdOptional = instance.latestVersionId();
      if (latestVersionIdOptional.isPresent()) {
        latestVersionId(latestVersionIdOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestCaseInput#serverId() serverId} attribute.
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
     * Initializes the value for the {@link MigrationTestCaseInput#name() name} attribute.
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
     * Initializes the value for the {@link MigrationTestCaseInput#jiraProjectId() jiraProjectId} attribute.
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
     * Initializes the value for the {@link MigrationTestCaseInput#key() key} attribute.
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
     * Initializes the optional value {@link MigrationTestCaseInput#archived() archived} to archived.
     * @param archived The value for archived
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder archived(boolean archived) {
      this.archived = archived;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#archived() archived} to archived.
     * @param archived The value for archived
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("archived")
    @CanIgnoreReturnValue 
    public final Builder archived(Optional<Boolean> archived) {
      this.archived = archived.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#objective() objective} to objective.
     * @param objective The value for objective
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder objective(String objective) {
      this.objective = Objects.requireNonNull(objective, "objective");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#objective() objective} to objective.
     * @param objective The value for objective
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("objective")
    @CanIgnoreReturnValue 
    public final Builder objective(Optional<String> objective) {
      this.objective = objective.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#precondition() precondition} to precondition.
     * @param precondition The value for precondition
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder precondition(String precondition) {
      this.precondition = Objects.requireNonNull(precondition, "precondition");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#precondition() precondition} to precondition.
     * @param precondition The value for precondition
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("precondition")
    @CanIgnoreReturnValue 
    public final Builder precondition(Optional<String> precondition) {
      this.precondition = precondition.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#statusId() statusId} to statusId.
     * @param statusId The value for statusId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder statusId(long statusId) {
      this.statusId = statusId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#statusId() statusId} to statusId.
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
     * Initializes the optional value {@link MigrationTestCaseInput#priorityId() priorityId} to priorityId.
     * @param priorityId The value for priorityId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder priorityId(long priorityId) {
      this.priorityId = priorityId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#priorityId() priorityId} to priorityId.
     * @param priorityId The value for priorityId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("priorityId")
    @CanIgnoreReturnValue 
    public final Builder priorityId(Optional<Long> priorityId) {
      this.priorityId = priorityId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#componentId() componentId} to componentId.
     * @param componentId The value for componentId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder componentId(String componentId) {
      this.componentId = Objects.requireNonNull(componentId, "componentId");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#componentId() componentId} to componentId.
     * @param componentId The value for componentId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("componentId")
    @CanIgnoreReturnValue 
    public final Builder componentId(Optional<String> componentId) {
      this.componentId = componentId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#owner() owner} to owner.
     * @param owner The value for owner
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder owner(String owner) {
      this.owner = Objects.requireNonNull(owner, "owner");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#owner() owner} to owner.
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
     * Initializes the optional value {@link MigrationTestCaseInput#averageTime() averageTime} to averageTime.
     * @param averageTime The value for averageTime
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder averageTime(long averageTime) {
      this.averageTime = averageTime;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#averageTime() averageTime} to averageTime.
     * @param averageTime The value for averageTime
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("averageTime")
    @CanIgnoreReturnValue 
    public final Builder averageTime(Optional<Long> averageTime) {
      this.averageTime = averageTime.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#estimatedTime() estimatedTime} to estimatedTime.
     * @param estimatedTime The value for estimatedTime
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder estimatedTime(long estimatedTime) {
      this.estimatedTime = estimatedTime;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#estimatedTime() estimatedTime} to estimatedTime.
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
     * Initializes the optional value {@link MigrationTestCaseInput#folderId() folderId} to folderId.
     * @param folderId The value for folderId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder folderId(long folderId) {
      this.folderId = folderId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#folderId() folderId} to folderId.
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
     * Initializes the value for the {@link MigrationTestCaseInput#testScriptType() testScriptType} attribute.
     * @param testScriptType The value for testScriptType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testScriptType")
    @CanIgnoreReturnValue 
    public final Builder testScriptType(TestScriptType testScriptType) {
      this.testScriptType = Objects.requireNonNull(testScriptType, "testScriptType");
      initBits &= ~INIT_BIT_TEST_SCRIPT_TYPE;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#testCaseScript() testCaseScript} to testCaseScript.
     * @param testCaseScript The value for testCaseScript
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testCaseScript(String testCaseScript) {
      this.testCaseScript = Objects.requireNonNull(testCaseScript, "testCaseScript");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#testCaseScript() testCaseScript} to testCaseScript.
     * @param testCaseScript The value for testCaseScript
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testCaseScript")
    @CanIgnoreReturnValue 
    public final Builder testCaseScript(Optional<String> testCaseScript) {
      this.testCaseScript = testCaseScript.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestCaseInput#testScriptId() testScriptId} attribute.
     * @param testScriptId The value for testScriptId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testScriptId")
    @CanIgnoreReturnValue 
    public final Builder testScriptId(Long testScriptId) {
      this.testScriptId = Objects.requireNonNull(testScriptId, "testScriptId");
      initBits &= ~INIT_BIT_TEST_SCRIPT_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#createdOn() createdOn} to createdOn.
     * @param createdOn The value for createdOn
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder createdOn(OffsetDateTime createdOn) {
      this.createdOn = Objects.requireNonNull(createdOn, "createdOn");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#createdOn() createdOn} to createdOn.
     * @param createdOn The value for createdOn
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("createdOn")
    @CanIgnoreReturnValue 
    public final Builder createdOn(Optional<? extends OffsetDateTime> createdOn) {
      this.createdOn = createdOn.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#createdBy() createdBy} to createdBy.
     * @param createdBy The value for createdBy
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder createdBy(String createdBy) {
      this.createdBy = Objects.requireNonNull(createdBy, "createdBy");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#createdBy() createdBy} to createdBy.
     * @param createdBy The value for createdBy
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("createdBy")
    @CanIgnoreReturnValue 
    public final Builder createdBy(Optional<String> createdBy) {
      this.createdBy = createdBy.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestCaseInput#version() version} attribute.
     * @param version The value for version 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("version")
    @CanIgnoreReturnValue 
    public final Builder version(Long version) {
      this.version = Objects.requireNonNull(version, "version");
      initBits &= ~INIT_BIT_VERSION;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#paramType() paramType} to paramType.
     * @param paramType The value for paramType
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder paramType(ParamType paramType) {
      this.paramType = Objects.requireNonNull(paramType, "paramType");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#paramType() paramType} to paramType.
     * @param paramType The value for paramType
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("paramType")
    @CanIgnoreReturnValue 
    public final Builder paramType(Optional<? extends ParamType> paramType) {
      this.paramType = paramType.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestCaseInput#latestVersion() latestVersion} attribute.
     * @param latestVersion The value for latestVersion 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("latestVersion")
    @CanIgnoreReturnValue 
    public final Builder latestVersion(Boolean latestVersion) {
      this.latestVersion = Objects.requireNonNull(latestVersion, "latestVersion");
      initBits &= ~INIT_BIT_LATEST_VERSION;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#lastTestResultStatusId() lastTestResultStatusId} to lastTestResultStatusId.
     * @param lastTestResultStatusId The value for lastTestResultStatusId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder lastTestResultStatusId(long lastTestResultStatusId) {
      this.lastTestResultStatusId = lastTestResultStatusId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#lastTestResultStatusId() lastTestResultStatusId} to lastTestResultStatusId.
     * @param lastTestResultStatusId The value for lastTestResultStatusId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("lastTestResultStatusId")
    @CanIgnoreReturnValue 
    public final Builder lastTestResultStatusId(Optional<Long> lastTestResultStatusId) {
      this.lastTestResultStatusId = lastTestResultStatusId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#latestVersionId() latestVersionId} to latestVersionId.
     * @param latestVersionId The value for latestVersionId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder latestVersionId(long latestVersionId) {
      this.latestVersionId = latestVersionId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationTestCaseInput#latestVersionId() latestVersionId} to latestVersionId.
     * @param latestVersionId The value for latestVersionId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("latestVersionId")
    @CanIgnoreReturnValue 
    public final Builder latestVersionId(Optional<Long> latestVersionId) {
      this.latestVersionId = latestVersionId.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationTestCaseInput ImmutableMigrationTestCaseInput}.
     * @return An immutable instance of MigrationTestCaseInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationTestCaseInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationTestCaseInput(
          serverId,
          name,
          jiraProjectId,
          key,
          archived,
          objective,
          precondition,
          statusId,
          priorityId,
          componentId,
          owner,
          averageTime,
          estimatedTime,
          folderId,
          testScriptType,
          testCaseScript,
          testScriptId,
          createdOn,
          createdBy,
          version,
          paramType,
          latestVersion,
          lastTestResultStatusId,
          latestVersionId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SERVER_ID) != 0) attributes.add("serverId");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_JIRA_PROJECT_ID) != 0) attributes.add("jiraProjectId");
      if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
      if ((initBits & INIT_BIT_TEST_SCRIPT_TYPE) != 0) attributes.add("testScriptType");
      if ((initBits & INIT_BIT_TEST_SCRIPT_ID) != 0) attributes.add("testScriptId");
      if ((initBits & INIT_BIT_VERSION) != 0) attributes.add("version");
      if ((initBits & INIT_BIT_LATEST_VERSION) != 0) attributes.add("latestVersion");
      return "Cannot build MigrationTestCaseInput, some of required attributes are not set " + attributes;
    }
  }
}
