package com.zaldaria.cloud.model.tm4j.input;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Longs;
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

@Generated(from = "MigrationAttachmentMetadataInput", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableMigrationAttachmentMetadataInput implements MigrationAttachmentMetadataInput {
  private final Long jiraProjectId;
  private final Long serverId;
  private final String name;
  private final String userId;
  private final String s3Key;
  private final OffsetDateTime createdOn;
  private final String mimeType;
  private final long size;
  private final @Nullable Long testCaseId;
  private final @Nullable Long testPlanId;
  private final @Nullable Long testCycleId;
  private final @Nullable Long testScriptResultId;
  private final @Nullable Long testExecutionId;
  private final @Nullable Long stepId;
  private final Boolean copyFromStep;

  private ImmutableMigrationAttachmentMetadataInput(ImmutableMigrationAttachmentMetadataInput.Builder builder) {
    this.jiraProjectId = builder.jiraProjectId;
    this.serverId = builder.serverId;
    this.name = builder.name;
    this.userId = builder.userId;
    this.s3Key = builder.s3Key;
    this.createdOn = builder.createdOn;
    this.mimeType = builder.mimeType;
    this.size = builder.size;
    this.testCaseId = builder.testCaseId;
    this.testPlanId = builder.testPlanId;
    this.testCycleId = builder.testCycleId;
    this.testScriptResultId = builder.testScriptResultId;
    this.testExecutionId = builder.testExecutionId;
    this.stepId = builder.stepId;
    this.copyFromStep = builder.copyFromStep != null
        ? builder.copyFromStep
        : Objects.requireNonNull(MigrationAttachmentMetadataInput.super.copyFromStep(), "copyFromStep");
  }

  private ImmutableMigrationAttachmentMetadataInput(
      Long jiraProjectId,
      Long serverId,
      String name,
      String userId,
      String s3Key,
      OffsetDateTime createdOn,
      String mimeType,
      long size,
      @Nullable Long testCaseId,
      @Nullable Long testPlanId,
      @Nullable Long testCycleId,
      @Nullable Long testScriptResultId,
      @Nullable Long testExecutionId,
      @Nullable Long stepId,
      Boolean copyFromStep) {
    this.jiraProjectId = jiraProjectId;
    this.serverId = serverId;
    this.name = name;
    this.userId = userId;
    this.s3Key = s3Key;
    this.createdOn = createdOn;
    this.mimeType = mimeType;
    this.size = size;
    this.testCaseId = testCaseId;
    this.testPlanId = testPlanId;
    this.testCycleId = testCycleId;
    this.testScriptResultId = testScriptResultId;
    this.testExecutionId = testExecutionId;
    this.stepId = stepId;
    this.copyFromStep = copyFromStep;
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
   * @return The value of the {@code userId} attribute
   */
  @JsonProperty("userId")
  @Override
  public String userId() {
    return userId;
  }

  /**
   * @return The value of the {@code s3Key} attribute
   */
  @JsonProperty("s3Key")
  @Override
  public String s3Key() {
    return s3Key;
  }

  /**
   * @return The value of the {@code createdOn} attribute
   */
  @JsonProperty("createdOn")
  @Override
  public OffsetDateTime createdOn() {
    return createdOn;
  }

  /**
   * @return The value of the {@code mimeType} attribute
   */
  @JsonProperty("mimeType")
  @Override
  public String mimeType() {
    return mimeType;
  }

  /**
   * @return The value of the {@code size} attribute
   */
  @JsonProperty("size")
  @Override
  public long size() {
    return size;
  }

  /**
   * @return The value of the {@code testCaseId} attribute
   */
  @JsonProperty("testCaseId")
  @Override
  public Optional<Long> testCaseId() {
    return Optional.ofNullable(testCaseId);
  }

  /**
   * @return The value of the {@code testPlanId} attribute
   */
  @JsonProperty("testPlanId")
  @Override
  public Optional<Long> testPlanId() {
    return Optional.ofNullable(testPlanId);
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
   * @return The value of the {@code testScriptResultId} attribute
   */
  @JsonProperty("testScriptResultId")
  @Override
  public Optional<Long> testScriptResultId() {
    return Optional.ofNullable(testScriptResultId);
  }

  /**
   * @return The value of the {@code testExecutionId} attribute
   */
  @JsonProperty("testExecutionId")
  @Override
  public Optional<Long> testExecutionId() {
    return Optional.ofNullable(testExecutionId);
  }

  /**
   * @return The value of the {@code stepId} attribute
   */
  @JsonProperty("stepId")
  @Override
  public Optional<Long> stepId() {
    return Optional.ofNullable(stepId);
  }

  /**
   * @return The value of the {@code copyFromStep} attribute
   */
  @JsonProperty("copyFromStep")
  @Override
  public Boolean copyFromStep() {
    return copyFromStep;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationAttachmentMetadataInput#jiraProjectId() jiraProjectId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jiraProjectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withJiraProjectId(Long value) {
    Long newValue = Objects.requireNonNull(value, "jiraProjectId");
    if (this.jiraProjectId.equals(newValue)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        newValue,
        this.serverId,
        this.name,
        this.userId,
        this.s3Key,
        this.createdOn,
        this.mimeType,
        this.size,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationAttachmentMetadataInput#serverId() serverId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serverId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withServerId(Long value) {
    Long newValue = Objects.requireNonNull(value, "serverId");
    if (this.serverId.equals(newValue)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        newValue,
        this.name,
        this.userId,
        this.s3Key,
        this.createdOn,
        this.mimeType,
        this.size,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationAttachmentMetadataInput#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        newValue,
        this.userId,
        this.s3Key,
        this.createdOn,
        this.mimeType,
        this.size,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationAttachmentMetadataInput#userId() userId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for userId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withUserId(String value) {
    String newValue = Objects.requireNonNull(value, "userId");
    if (this.userId.equals(newValue)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        this.name,
        newValue,
        this.s3Key,
        this.createdOn,
        this.mimeType,
        this.size,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationAttachmentMetadataInput#s3Key() s3Key} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for s3Key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withS3Key(String value) {
    String newValue = Objects.requireNonNull(value, "s3Key");
    if (this.s3Key.equals(newValue)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        this.name,
        this.userId,
        newValue,
        this.createdOn,
        this.mimeType,
        this.size,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationAttachmentMetadataInput#createdOn() createdOn} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for createdOn
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withCreatedOn(OffsetDateTime value) {
    if (this.createdOn == value) return this;
    OffsetDateTime newValue = Objects.requireNonNull(value, "createdOn");
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        this.name,
        this.userId,
        this.s3Key,
        newValue,
        this.mimeType,
        this.size,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationAttachmentMetadataInput#mimeType() mimeType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for mimeType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withMimeType(String value) {
    String newValue = Objects.requireNonNull(value, "mimeType");
    if (this.mimeType.equals(newValue)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        this.name,
        this.userId,
        this.s3Key,
        this.createdOn,
        newValue,
        this.size,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationAttachmentMetadataInput#size() size} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for size
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withSize(long value) {
    if (this.size == value) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        this.name,
        this.userId,
        this.s3Key,
        this.createdOn,
        this.mimeType,
        value,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link MigrationAttachmentMetadataInput#testCaseId() testCaseId} attribute.
   * @param value The value for testCaseId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withTestCaseId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testCaseId, newValue)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        this.name,
        this.userId,
        this.s3Key,
        this.createdOn,
        this.mimeType,
        this.size,
        newValue,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationAttachmentMetadataInput#testCaseId() testCaseId} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testCaseId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withTestCaseId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testCaseId, value)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        this.name,
        this.userId,
        this.s3Key,
        this.createdOn,
        this.mimeType,
        this.size,
        value,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link MigrationAttachmentMetadataInput#testPlanId() testPlanId} attribute.
   * @param value The value for testPlanId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withTestPlanId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testPlanId, newValue)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        this.name,
        this.userId,
        this.s3Key,
        this.createdOn,
        this.mimeType,
        this.size,
        this.testCaseId,
        newValue,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationAttachmentMetadataInput#testPlanId() testPlanId} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testPlanId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withTestPlanId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testPlanId, value)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        this.name,
        this.userId,
        this.s3Key,
        this.createdOn,
        this.mimeType,
        this.size,
        this.testCaseId,
        value,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link MigrationAttachmentMetadataInput#testCycleId() testCycleId} attribute.
   * @param value The value for testCycleId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withTestCycleId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testCycleId, newValue)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        this.name,
        this.userId,
        this.s3Key,
        this.createdOn,
        this.mimeType,
        this.size,
        this.testCaseId,
        this.testPlanId,
        newValue,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationAttachmentMetadataInput#testCycleId() testCycleId} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testCycleId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withTestCycleId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testCycleId, value)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        this.name,
        this.userId,
        this.s3Key,
        this.createdOn,
        this.mimeType,
        this.size,
        this.testCaseId,
        this.testPlanId,
        value,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link MigrationAttachmentMetadataInput#testScriptResultId() testScriptResultId} attribute.
   * @param value The value for testScriptResultId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withTestScriptResultId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testScriptResultId, newValue)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        this.name,
        this.userId,
        this.s3Key,
        this.createdOn,
        this.mimeType,
        this.size,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        newValue,
        this.testExecutionId,
        this.stepId,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationAttachmentMetadataInput#testScriptResultId() testScriptResultId} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testScriptResultId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withTestScriptResultId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testScriptResultId, value)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        this.name,
        this.userId,
        this.s3Key,
        this.createdOn,
        this.mimeType,
        this.size,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        value,
        this.testExecutionId,
        this.stepId,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link MigrationAttachmentMetadataInput#testExecutionId() testExecutionId} attribute.
   * @param value The value for testExecutionId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withTestExecutionId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testExecutionId, newValue)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        this.name,
        this.userId,
        this.s3Key,
        this.createdOn,
        this.mimeType,
        this.size,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        newValue,
        this.stepId,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationAttachmentMetadataInput#testExecutionId() testExecutionId} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testExecutionId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withTestExecutionId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testExecutionId, value)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        this.name,
        this.userId,
        this.s3Key,
        this.createdOn,
        this.mimeType,
        this.size,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        value,
        this.stepId,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link MigrationAttachmentMetadataInput#stepId() stepId} attribute.
   * @param value The value for stepId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withStepId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.stepId, newValue)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        this.name,
        this.userId,
        this.s3Key,
        this.createdOn,
        this.mimeType,
        this.size,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        newValue,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationAttachmentMetadataInput#stepId() stepId} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for stepId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withStepId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.stepId, value)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        this.name,
        this.userId,
        this.s3Key,
        this.createdOn,
        this.mimeType,
        this.size,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        value,
        this.copyFromStep);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationAttachmentMetadataInput#copyFromStep() copyFromStep} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for copyFromStep
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationAttachmentMetadataInput withCopyFromStep(Boolean value) {
    Boolean newValue = Objects.requireNonNull(value, "copyFromStep");
    if (this.copyFromStep.equals(newValue)) return this;
    return new ImmutableMigrationAttachmentMetadataInput(
        this.jiraProjectId,
        this.serverId,
        this.name,
        this.userId,
        this.s3Key,
        this.createdOn,
        this.mimeType,
        this.size,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationAttachmentMetadataInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationAttachmentMetadataInput
        && equalTo((ImmutableMigrationAttachmentMetadataInput) another);
  }

  private boolean equalTo(ImmutableMigrationAttachmentMetadataInput another) {
    return jiraProjectId.equals(another.jiraProjectId)
        && serverId.equals(another.serverId)
        && name.equals(another.name)
        && userId.equals(another.userId)
        && s3Key.equals(another.s3Key)
        && createdOn.equals(another.createdOn)
        && mimeType.equals(another.mimeType)
        && size == another.size
        && Objects.equals(testCaseId, another.testCaseId)
        && Objects.equals(testPlanId, another.testPlanId)
        && Objects.equals(testCycleId, another.testCycleId)
        && Objects.equals(testScriptResultId, another.testScriptResultId)
        && Objects.equals(testExecutionId, another.testExecutionId)
        && Objects.equals(stepId, another.stepId)
        && copyFromStep.equals(another.copyFromStep);
  }

  /**
   * Computes a hash code from attributes: {@code jiraProjectId}, {@code serverId}, {@code name}, {@code userId}, {@code s3Key}, {@code createdOn}, {@code mimeType}, {@code size}, {@code testCaseId}, {@code testPlanId}, {@code testCycleId}, {@code testScriptResultId}, {@code testExecutionId}, {@code stepId}, {@code copyFromStep}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + jiraProjectId.hashCode();
    h += (h << 5) + serverId.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + userId.hashCode();
    h += (h << 5) + s3Key.hashCode();
    h += (h << 5) + createdOn.hashCode();
    h += (h << 5) + mimeType.hashCode();
    h += (h << 5) + Longs.hashCode(size);
    h += (h << 5) + Objects.hashCode(testCaseId);
    h += (h << 5) + Objects.hashCode(testPlanId);
    h += (h << 5) + Objects.hashCode(testCycleId);
    h += (h << 5) + Objects.hashCode(testScriptResultId);
    h += (h << 5) + Objects.hashCode(testExecutionId);
    h += (h << 5) + Objects.hashCode(stepId);
    h += (h << 5) + copyFromStep.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationAttachmentMetadataInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationAttachmentMetadataInput")
        .omitNullValues()
        .add("jiraProjectId", jiraProjectId)
        .add("serverId", serverId)
        .add("name", name)
        .add("userId", userId)
        .add("s3Key", s3Key)
        .add("createdOn", createdOn)
        .add("mimeType", mimeType)
        .add("size", size)
        .add("testCaseId", testCaseId)
        .add("testPlanId", testPlanId)
        .add("testCycleId", testCycleId)
        .add("testScriptResultId", testScriptResultId)
        .add("testExecutionId", testExecutionId)
        .add("stepId", stepId)
        .add("copyFromStep", copyFromStep)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "MigrationAttachmentMetadataInput", generator = "Immutables")
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements MigrationAttachmentMetadataInput {
    @Nullable Long jiraProjectId;
    @Nullable Long serverId;
    @Nullable String name;
    @Nullable String userId;
    @Nullable String s3Key;
    @Nullable OffsetDateTime createdOn;
    @Nullable String mimeType;
    long size;
    boolean sizeIsSet;
    @Nullable Optional<Long> testCaseId = Optional.empty();
    @Nullable Optional<Long> testPlanId = Optional.empty();
    @Nullable Optional<Long> testCycleId = Optional.empty();
    @Nullable Optional<Long> testScriptResultId = Optional.empty();
    @Nullable Optional<Long> testExecutionId = Optional.empty();
    @Nullable Optional<Long> stepId = Optional.empty();
    @Nullable Boolean copyFromStep;
    @JsonProperty("jiraProjectId")
    public void setJiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = jiraProjectId;
    }
    @JsonProperty("serverId")
    public void setServerId(Long serverId) {
      this.serverId = serverId;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("userId")
    public void setUserId(String userId) {
      this.userId = userId;
    }
    @JsonProperty("s3Key")
    public void setS3Key(String s3Key) {
      this.s3Key = s3Key;
    }
    @JsonProperty("createdOn")
    public void setCreatedOn(OffsetDateTime createdOn) {
      this.createdOn = createdOn;
    }
    @JsonProperty("mimeType")
    public void setMimeType(String mimeType) {
      this.mimeType = mimeType;
    }
    @JsonProperty("size")
    public void setSize(long size) {
      this.size = size;
      this.sizeIsSet = true;
    }
    @JsonProperty("testCaseId")
    public void setTestCaseId(Optional<Long> testCaseId) {
      this.testCaseId = testCaseId;
    }
    @JsonProperty("testPlanId")
    public void setTestPlanId(Optional<Long> testPlanId) {
      this.testPlanId = testPlanId;
    }
    @JsonProperty("testCycleId")
    public void setTestCycleId(Optional<Long> testCycleId) {
      this.testCycleId = testCycleId;
    }
    @JsonProperty("testScriptResultId")
    public void setTestScriptResultId(Optional<Long> testScriptResultId) {
      this.testScriptResultId = testScriptResultId;
    }
    @JsonProperty("testExecutionId")
    public void setTestExecutionId(Optional<Long> testExecutionId) {
      this.testExecutionId = testExecutionId;
    }
    @JsonProperty("stepId")
    public void setStepId(Optional<Long> stepId) {
      this.stepId = stepId;
    }
    @JsonProperty("copyFromStep")
    public void setCopyFromStep(Boolean copyFromStep) {
      this.copyFromStep = copyFromStep;
    }
    @Override
    public Long jiraProjectId() { throw new UnsupportedOperationException(); }
    @Override
    public Long serverId() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public String userId() { throw new UnsupportedOperationException(); }
    @Override
    public String s3Key() { throw new UnsupportedOperationException(); }
    @Override
    public OffsetDateTime createdOn() { throw new UnsupportedOperationException(); }
    @Override
    public String mimeType() { throw new UnsupportedOperationException(); }
    @Override
    public long size() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testCaseId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testPlanId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testCycleId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testScriptResultId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testExecutionId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> stepId() { throw new UnsupportedOperationException(); }
    @Override
    public Boolean copyFromStep() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationAttachmentMetadataInput fromJson(Json json) {
    ImmutableMigrationAttachmentMetadataInput.Builder builder = ImmutableMigrationAttachmentMetadataInput.builder();
    if (json.jiraProjectId != null) {
      builder.jiraProjectId(json.jiraProjectId);
    }
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.userId != null) {
      builder.userId(json.userId);
    }
    if (json.s3Key != null) {
      builder.s3Key(json.s3Key);
    }
    if (json.createdOn != null) {
      builder.createdOn(json.createdOn);
    }
    if (json.mimeType != null) {
      builder.mimeType(json.mimeType);
    }
    if (json.sizeIsSet) {
      builder.size(json.size);
    }
    if (json.testCaseId != null) {
      builder.testCaseId(json.testCaseId);
    }
    if (json.testPlanId != null) {
      builder.testPlanId(json.testPlanId);
    }
    if (json.testCycleId != null) {
      builder.testCycleId(json.testCycleId);
    }
    if (json.testScriptResultId != null) {
      builder.testScriptResultId(json.testScriptResultId);
    }
    if (json.testExecutionId != null) {
      builder.testExecutionId(json.testExecutionId);
    }
    if (json.stepId != null) {
      builder.stepId(json.stepId);
    }
    if (json.copyFromStep != null) {
      builder.copyFromStep(json.copyFromStep);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationAttachmentMetadataInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationAttachmentMetadataInput instance
   */
  public static ImmutableMigrationAttachmentMetadataInput copyOf(MigrationAttachmentMetadataInput instance) {
    if (instance instanceof ImmutableMigrationAttachmentMetadataInput) {
      return (ImmutableMigrationAttachmentMetadataInput) instance;
    }
    return ImmutableMigrationAttachmentMetadataInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationAttachmentMetadataInput ImmutableMigrationAttachmentMetadataInput}.
   * <pre>
   * ImmutableMigrationAttachmentMetadataInput.builder()
   *    .jiraProjectId(Long) // required {@link MigrationAttachmentMetadataInput#jiraProjectId() jiraProjectId}
   *    .serverId(Long) // required {@link MigrationAttachmentMetadataInput#serverId() serverId}
   *    .name(String) // required {@link MigrationAttachmentMetadataInput#name() name}
   *    .userId(String) // required {@link MigrationAttachmentMetadataInput#userId() userId}
   *    .s3Key(String) // required {@link MigrationAttachmentMetadataInput#s3Key() s3Key}
   *    .createdOn(java.time.OffsetDateTime) // required {@link MigrationAttachmentMetadataInput#createdOn() createdOn}
   *    .mimeType(String) // required {@link MigrationAttachmentMetadataInput#mimeType() mimeType}
   *    .size(long) // required {@link MigrationAttachmentMetadataInput#size() size}
   *    .testCaseId(long) // optional {@link MigrationAttachmentMetadataInput#testCaseId() testCaseId}
   *    .testPlanId(long) // optional {@link MigrationAttachmentMetadataInput#testPlanId() testPlanId}
   *    .testCycleId(long) // optional {@link MigrationAttachmentMetadataInput#testCycleId() testCycleId}
   *    .testScriptResultId(long) // optional {@link MigrationAttachmentMetadataInput#testScriptResultId() testScriptResultId}
   *    .testExecutionId(long) // optional {@link MigrationAttachmentMetadataInput#testExecutionId() testExecutionId}
   *    .stepId(long) // optional {@link MigrationAttachmentMetadataInput#stepId() stepId}
   *    .copyFromStep(Boolean) // optional {@link MigrationAttachmentMetadataInput#copyFromStep() copyFromStep}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationAttachmentMetadataInput builder
   */
  public static ImmutableMigrationAttachmentMetadataInput.Builder builder() {
    return new ImmutableMigrationAttachmentMetadataInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationAttachmentMetadataInput ImmutableMigrationAttachmentMetadataInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "MigrationAttachmentMetadataInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_JIRA_PROJECT_ID = 0x1L;
    private static final long INIT_BIT_SERVER_ID = 0x2L;
    private static final long INIT_BIT_NAME = 0x4L;
    private static final long INIT_BIT_USER_ID = 0x8L;
    private static final long INIT_BIT_S3_KEY = 0x10L;
    private static final long INIT_BIT_CREATED_ON = 0x20L;
    private static final long INIT_BIT_MIME_TYPE = 0x40L;
    private static final long INIT_BIT_SIZE = 0x80L;
    private long initBits = 0xffL;

    private @Nullable Long jiraProjectId;
    private @Nullable Long serverId;
    private @Nullable String name;
    private @Nullable String userId;
    private @Nullable String s3Key;
    private @Nullable OffsetDateTime createdOn;
    private @Nullable String mimeType;
    private long size;
    private @Nullable Long testCaseId;
    private @Nullable Long testPlanId;
    private @Nullable Long testCycleId;
    private @Nullable Long testScriptResultId;
    private @Nullable Long testExecutionId;
    private @Nullable Long stepId;
    private @Nullable Boolean copyFromStep;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationAttachmentMetadataInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationAttachmentMetadataInput instance) {
      Objects.requireNonNull(instance, "instance");
      this.jiraProjectId(instance.jiraProjectId());
      this.serverId(instance.serverId());
      this.name(instance.name());
      this.userId(instance.userId());
      this.s3Key(instance.s3Key());
      this.createdOn(instance.createdOn());
      this.mimeType(instance.mimeType());
      this.size(instance.size());
      {
        Optional<Long> optional = instance.testCaseId();
        if (optional.isPresent()) {
          testCaseId(optional);
        }
      }
      {
        Optional<Long> optional = instance.testPlanId();
        if (optional.isPresent()) {
          testPlanId(optional);
        }
      }
      {
        Optional<Long> optional = instance.testCycleId();
        if (optional.isPresent()) {
          testCycleId(optional);
        }
      }
      {
        Optional<Long> optional = instance.testScriptResultId();
        if (optional.isPresent()) {
          testScriptResultId(optional);
        }
      }
      {
        Optional<Long> optional = instance.testExecutionId();
        if (optional.isPresent()) {
          testExecutionId(optional);
        }
      }
      {
        Optional<Long> optional = instance.stepId();
        if (optional.isPresent()) {
          stepId(optional);
        }
      }
      this.copyFromStep(instance.copyFromStep());
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationAttachmentMetadataInput#jiraProjectId() jiraProjectId} attribute.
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
     * Initializes the value for the {@link MigrationAttachmentMetadataInput#serverId() serverId} attribute.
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
     * Initializes the value for the {@link MigrationAttachmentMetadataInput#name() name} attribute.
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
     * Initializes the value for the {@link MigrationAttachmentMetadataInput#userId() userId} attribute.
     * @param userId The value for userId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("userId")
    @CanIgnoreReturnValue 
    public final Builder userId(String userId) {
      this.userId = Objects.requireNonNull(userId, "userId");
      initBits &= ~INIT_BIT_USER_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationAttachmentMetadataInput#s3Key() s3Key} attribute.
     * @param s3Key The value for s3Key 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("s3Key")
    @CanIgnoreReturnValue 
    public final Builder s3Key(String s3Key) {
      this.s3Key = Objects.requireNonNull(s3Key, "s3Key");
      initBits &= ~INIT_BIT_S3_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationAttachmentMetadataInput#createdOn() createdOn} attribute.
     * @param createdOn The value for createdOn 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("createdOn")
    @CanIgnoreReturnValue 
    public final Builder createdOn(OffsetDateTime createdOn) {
      this.createdOn = Objects.requireNonNull(createdOn, "createdOn");
      initBits &= ~INIT_BIT_CREATED_ON;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationAttachmentMetadataInput#mimeType() mimeType} attribute.
     * @param mimeType The value for mimeType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("mimeType")
    @CanIgnoreReturnValue 
    public final Builder mimeType(String mimeType) {
      this.mimeType = Objects.requireNonNull(mimeType, "mimeType");
      initBits &= ~INIT_BIT_MIME_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationAttachmentMetadataInput#size() size} attribute.
     * @param size The value for size 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("size")
    @CanIgnoreReturnValue 
    public final Builder size(long size) {
      this.size = size;
      initBits &= ~INIT_BIT_SIZE;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationAttachmentMetadataInput#testCaseId() testCaseId} to testCaseId.
     * @param testCaseId The value for testCaseId
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testCaseId(long testCaseId) {
      this.testCaseId = testCaseId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationAttachmentMetadataInput#testCaseId() testCaseId} to testCaseId.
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
     * Initializes the optional value {@link MigrationAttachmentMetadataInput#testPlanId() testPlanId} to testPlanId.
     * @param testPlanId The value for testPlanId
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testPlanId(long testPlanId) {
      this.testPlanId = testPlanId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationAttachmentMetadataInput#testPlanId() testPlanId} to testPlanId.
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
     * Initializes the optional value {@link MigrationAttachmentMetadataInput#testCycleId() testCycleId} to testCycleId.
     * @param testCycleId The value for testCycleId
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testCycleId(long testCycleId) {
      this.testCycleId = testCycleId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationAttachmentMetadataInput#testCycleId() testCycleId} to testCycleId.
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
     * Initializes the optional value {@link MigrationAttachmentMetadataInput#testScriptResultId() testScriptResultId} to testScriptResultId.
     * @param testScriptResultId The value for testScriptResultId
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testScriptResultId(long testScriptResultId) {
      this.testScriptResultId = testScriptResultId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationAttachmentMetadataInput#testScriptResultId() testScriptResultId} to testScriptResultId.
     * @param testScriptResultId The value for testScriptResultId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testScriptResultId")
    @CanIgnoreReturnValue 
    public final Builder testScriptResultId(Optional<Long> testScriptResultId) {
      this.testScriptResultId = testScriptResultId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationAttachmentMetadataInput#testExecutionId() testExecutionId} to testExecutionId.
     * @param testExecutionId The value for testExecutionId
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testExecutionId(long testExecutionId) {
      this.testExecutionId = testExecutionId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationAttachmentMetadataInput#testExecutionId() testExecutionId} to testExecutionId.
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
     * Initializes the optional value {@link MigrationAttachmentMetadataInput#stepId() stepId} to stepId.
     * @param stepId The value for stepId
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder stepId(long stepId) {
      this.stepId = stepId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationAttachmentMetadataInput#stepId() stepId} to stepId.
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
     * Initializes the value for the {@link MigrationAttachmentMetadataInput#copyFromStep() copyFromStep} attribute.
     * @param copyFromStep The value for copyFromStep 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("copyFromStep")
    @CanIgnoreReturnValue 
    public final Builder copyFromStep(Boolean copyFromStep) {
      this.copyFromStep = Objects.requireNonNull(copyFromStep, "copyFromStep");
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationAttachmentMetadataInput ImmutableMigrationAttachmentMetadataInput}.
     * @return An immutable instance of MigrationAttachmentMetadataInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationAttachmentMetadataInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationAttachmentMetadataInput(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_JIRA_PROJECT_ID) != 0) attributes.add("jiraProjectId");
      if ((initBits & INIT_BIT_SERVER_ID) != 0) attributes.add("serverId");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_USER_ID) != 0) attributes.add("userId");
      if ((initBits & INIT_BIT_S3_KEY) != 0) attributes.add("s3Key");
      if ((initBits & INIT_BIT_CREATED_ON) != 0) attributes.add("createdOn");
      if ((initBits & INIT_BIT_MIME_TYPE) != 0) attributes.add("mimeType");
      if ((initBits & INIT_BIT_SIZE) != 0) attributes.add("size");
      return "Cannot build MigrationAttachmentMetadataInput, some of required attributes are not set " + attributes;
    }
  }
}
