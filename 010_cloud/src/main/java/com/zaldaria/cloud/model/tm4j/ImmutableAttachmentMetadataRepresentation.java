package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.common.primitives.Longs;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.net.URI;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "AttachmentMetadataRepresentation", generator = "Immutables")
@CheckReturnValue
@Immutable
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ImmutableAttachmentMetadataRepresentation
  implements AttachmentMetadataRepresentation {
  private final UUID id;
  private final @Nullable Long dbAttachmentId;
  private final @Nullable URI url;
  private final @Nullable String s3UserAccountId;
  private final OffsetDateTime createdOn;
  private final String name;
  private final String mimeType;
  private final long fileSize;
  private final boolean copyFromStep;
  private final @Nullable String s3Key;
  private final @Nullable Long testCaseId;
  private final @Nullable Long testPlanId;
  private final @Nullable Long testCycleId;
  private final @Nullable Long testScriptResultId;
  private final @Nullable Long testExecutionId;
  private final @Nullable Long stepId;

  private ImmutableAttachmentMetadataRepresentation(ImmutableAttachmentMetadataRepresentation.Builder builder) {
    this.id = builder.id;
    this.dbAttachmentId = builder.dbAttachmentId;
    this.url = builder.url;
    this.s3UserAccountId = builder.s3UserAccountId;
    this.createdOn = builder.createdOn;
    this.name = builder.name;
    this.mimeType = builder.mimeType;
    this.fileSize = builder.fileSize;
    this.s3Key = builder.s3Key;
    this.testCaseId = builder.testCaseId;
    this.testPlanId = builder.testPlanId;
    this.testCycleId = builder.testCycleId;
    this.testScriptResultId = builder.testScriptResultId;
    this.testExecutionId = builder.testExecutionId;
    this.stepId = builder.stepId;
    // Falls back to the interface default when the builder left it unset
    this.copyFromStep = builder.copyFromStepIsSet()
        ? builder.copyFromStep
        : AttachmentMetadataRepresentation.super.copyFromStep();
  }

  private ImmutableAttachmentMetadataRepresentation(
    UUID id,
    @Nullable Long dbAttachmentId,
    @Nullable URI url,
    @Nullable String s3UserAccountId,
    OffsetDateTime createdOn,
    String name,
    String mimeType,
    long fileSize,
    boolean copyFromStep,
    @Nullable String s3Key,
    @Nullable Long testCaseId,
    @Nullable Long testPlanId,
    @Nullable Long testCycleId,
    @Nullable Long testScriptResultId,
    @Nullable Long testExecutionId,
    @Nullable Long stepId) {
    this.id = id;
    this.dbAttachmentId = dbAttachmentId;
    this.url = url;
    this.s3UserAccountId = s3UserAccountId;
    this.createdOn = createdOn;
    this.name = name;
    this.mimeType = mimeType;
    this.fileSize = fileSize;
    this.copyFromStep = copyFromStep;
    this.s3Key = s3Key;
    this.testCaseId = testCaseId;
    this.testPlanId = testPlanId;
    this.testCycleId = testCycleId;
    this.testScriptResultId = testScriptResultId;
    this.testExecutionId = testExecutionId;
    this.stepId = stepId;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @Override
  public UUID id() {
    return id;
  }

  /**
   * @return The value of the {@code dbAttachmentId} attribute
   */
  @JsonProperty("dbAttachmentId")
  @Override
  public Optional<Long> dbAttachmentId() {
    return Optional.ofNullable(dbAttachmentId);
  }

  /**
   * Stable URL for download.
   * @return The value of the {@code url} attribute
   */
  @JsonProperty("url")
  @Override
  public Optional<URI> url() {
    return Optional.ofNullable(url);
  }

  /**
   * User UUID, for internal use
   * @return The value of the {@code s3UserAccountId} attribute
   */
  @JsonProperty("s3UserAccountId")
  @JsonIgnore
  @Override
  public Optional<String> s3UserAccountId() {
    return Optional.ofNullable(s3UserAccountId);
  }

  /**
   * Creation date
   * @return The value of the {@code createdOn} attribute
   */
  @JsonProperty("createdOn")
  @Override
  public OffsetDateTime createdOn() {
    return createdOn;
  }

  /**
   * File name
   * @return The value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * MIME type
   * @return The value of the {@code mimeType} attribute
   */
  @JsonProperty("mimeType")
  @Override
  public String mimeType() {
    return mimeType;
  }

  /**
   * File size in bytes
   * @return The value of the {@code fileSize} attribute
   */
  @JsonProperty("fileSize")
  @Override
  public long fileSize() {
    return fileSize;
  }

  /**
   * Should be true if attachment is referenced from Copy test step object, false in
   * all other cases
   * @return The value of the {@code copyFromStep} attribute
   */
  @JsonProperty("copyFromStep")
  @Override
  public boolean copyFromStep() {
    return copyFromStep;
  }

  /**
   * S3 Key
   * @return The value of the {@code s3Key} attribute
   */
  @JsonProperty("s3Key")
  @Override
  public Optional<String> s3Key() {
    return Optional.ofNullable(s3Key);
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
   * Copy the current immutable object by setting a value for the {@link AttachmentMetadataRepresentation#id() id} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAttachmentMetadataRepresentation withId(UUID value) {
    if (this.id == value) return this;
    UUID newValue = Objects.requireNonNull(value, "id");
    return new ImmutableAttachmentMetadataRepresentation(
        newValue,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AttachmentMetadataRepresentation#dbAttachmentId() dbAttachmentId} attribute.
   * @param value The value for dbAttachmentId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAttachmentMetadataRepresentation withDbAttachmentId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.dbAttachmentId, newValue)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        newValue,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object with an optional attribute set. An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for dbAttachmentId
   * @return A modified copy of {@code this} object
   * @see #dbAttachmentId()
   */
  public final ImmutableAttachmentMetadataRepresentation withDbAttachmentId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.dbAttachmentId, value)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        value,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AttachmentMetadataRepresentation#url() url} attribute.
   * A shallow reference equality is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for url
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAttachmentMetadataRepresentation withUrl(URI value) {
    URI newValue = Objects.requireNonNull(value, "url");
    if (this.url == newValue) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        newValue,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object with an optional attribute set. A shallow reference equality is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for url
   * @return A modified copy of {@code this} object
   * @see #url()
   */
  public final ImmutableAttachmentMetadataRepresentation withUrl(Optional<? extends URI> optional) {
    @Nullable URI value = optional.orElse(null);
    if (this.url == value) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        value,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AttachmentMetadataRepresentation#s3UserAccountId() s3UserAccountId} attribute.
   * @param value The value for s3UserAccountId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAttachmentMetadataRepresentation withS3UserAccountId(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "s3UserAccountId");
    if (Objects.equals(this.s3UserAccountId, newValue)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        newValue,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object with an optional attribute set. An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for s3UserAccountId
   * @return A modified copy of {@code this} object
   * @see #s3UserAccountId()
   */
  public final ImmutableAttachmentMetadataRepresentation withS3UserAccountId(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.s3UserAccountId, value)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        value,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AttachmentMetadataRepresentation#createdOn() createdOn} attribute.
   * A shallow reference equality is used to compare attribute values.
   * @param value A new value for createdOn
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAttachmentMetadataRepresentation withCreatedOn(OffsetDateTime value) {
    if (this.createdOn == value) return this;
    OffsetDateTime newValue = Objects.requireNonNull(value, "createdOn");
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        newValue,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AttachmentMetadataRepresentation#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAttachmentMetadataRepresentation withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        newValue,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AttachmentMetadataRepresentation#mimeType() mimeType} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for mimeType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAttachmentMetadataRepresentation withMimeType(String value) {
    String newValue = Objects.requireNonNull(value, "mimeType");
    if (this.mimeType.equals(newValue)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        newValue,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AttachmentMetadataRepresentation#fileSize() fileSize} attribute.
   * A primitive equality used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for fileSize
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAttachmentMetadataRepresentation withFileSize(long value) {
    if (this.fileSize == value) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        value,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AttachmentMetadataRepresentation#copyFromStep() copyFromStep} attribute.
   * A primitive equality used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for copyFromStep
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAttachmentMetadataRepresentation withCopyFromStep(boolean value) {
    if (this.copyFromStep == value) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        value,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AttachmentMetadataRepresentation#s3Key() s3Key} attribute.
   * @param value The value for s3Key
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAttachmentMetadataRepresentation withS3Key(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "s3Key");
    if (Objects.equals(this.s3Key, newValue)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        newValue,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object with an optional attribute set. An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for s3Key
   * @return A modified copy of {@code this} object
   * @see #s3Key()
   */
  public final ImmutableAttachmentMetadataRepresentation withS3Key(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.s3Key, value)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        value,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AttachmentMetadataRepresentation#testCaseId() testCaseId} attribute.
   * @param value The value for testCaseId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAttachmentMetadataRepresentation withTestCaseId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testCaseId, newValue)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        newValue,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object with an optional attribute set. An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testCaseId
   * @return A modified copy of {@code this} object
   * @see #testCaseId()
   */
  public final ImmutableAttachmentMetadataRepresentation withTestCaseId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testCaseId, value)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        value,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AttachmentMetadataRepresentation#testPlanId() testPlanId} attribute.
   * @param value The value for testPlanId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAttachmentMetadataRepresentation withTestPlanId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testPlanId, newValue)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        newValue,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object with an optional attribute set. An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testPlanId
   * @return A modified copy of {@code this} object
   * @see #testPlanId()
   */
  public final ImmutableAttachmentMetadataRepresentation withTestPlanId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testPlanId, value)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        value,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AttachmentMetadataRepresentation#testCycleId() testCycleId} attribute.
   * @param value The value for testCycleId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAttachmentMetadataRepresentation withTestCycleId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testCycleId, newValue)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        newValue,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object with an optional attribute set. An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testCycleId
   * @return A modified copy of {@code this} object
   * @see #testCycleId()
   */
  public final ImmutableAttachmentMetadataRepresentation withTestCycleId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testCycleId, value)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        value,
        this.testScriptResultId,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AttachmentMetadataRepresentation#testScriptResultId() testScriptResultId} attribute.
   * @param value The value for testScriptResultId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAttachmentMetadataRepresentation withTestScriptResultId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testScriptResultId, newValue)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        newValue,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object with an optional attribute set. An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testScriptResultId
   * @return A modified copy of {@code this} object
   * @see #testScriptResultId()
   */
  public final ImmutableAttachmentMetadataRepresentation withTestScriptResultId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testScriptResultId, value)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        value,
        this.testExecutionId,
        this.stepId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AttachmentMetadataRepresentation#testExecutionId() testExecutionId} attribute.
   * @param value The value for testExecutionId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAttachmentMetadataRepresentation withTestExecutionId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testExecutionId, newValue)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        newValue,
        this.stepId);
  }

  /**
   * Copy the current immutable object with an optional attribute set. An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testExecutionId
   * @return A modified copy of {@code this} object
   * @see #testExecutionId()
   */
  public final ImmutableAttachmentMetadataRepresentation withTestExecutionId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testExecutionId, value)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        value,
        this.stepId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AttachmentMetadataRepresentation#stepId() stepId} attribute.
   * @param value The value for stepId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAttachmentMetadataRepresentation withStepId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.stepId, newValue)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        newValue);
  }

  /**
   * Copy the current immutable object with an optional attribute set. An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for stepId
   * @return A modified copy of {@code this} object
   * @see #stepId()
   */
  public final ImmutableAttachmentMetadataRepresentation withStepId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.stepId, value)) return this;
    return new ImmutableAttachmentMetadataRepresentation(
        this.id,
        this.dbAttachmentId,
        this.url,
        this.s3UserAccountId,
        this.createdOn,
        this.name,
        this.mimeType,
        this.fileSize,
        this.copyFromStep,
        this.s3Key,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.testScriptResultId,
        this.testExecutionId,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAttachmentMetadataRepresentation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAttachmentMetadataRepresentation
        && equalTo((ImmutableAttachmentMetadataRepresentation) another);
  }

  private boolean equalTo(ImmutableAttachmentMetadataRepresentation another) {
    return id.equals(another.id)
        && Objects.equals(dbAttachmentId, another.dbAttachmentId)
        && Objects.equals(url, another.url)
        && Objects.equals(s3UserAccountId, another.s3UserAccountId)
        && createdOn.equals(another.createdOn)
        && name.equals(another.name)
        && mimeType.equals(another.mimeType)
        && fileSize == another.fileSize
        && copyFromStep == another.copyFromStep
        && Objects.equals(s3Key, another.s3Key)
        && Objects.equals(testCaseId, another.testCaseId)
        && Objects.equals(testPlanId, another.testPlanId)
        && Objects.equals(testCycleId, another.testCycleId)
        && Objects.equals(testScriptResultId, another.testScriptResultId)
        && Objects.equals(testExecutionId, another.testExecutionId)
        && Objects.equals(stepId, another.stepId);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code dbAttachmentId}, {@code url}, {@code s3UserAccountId}, {@code createdOn}, {@code name}, {@code mimeType}, {@code fileSize}, {@code copyFromStep}, {@code s3Key}, {@code testCaseId}, {@code testPlanId}, {@code testCycleId}, {@code testScriptResultId}, {@code testExecutionId}, {@code stepId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + Objects.hashCode(dbAttachmentId);
    h += (h << 5) + Objects.hashCode(url);
    h += (h << 5) + Objects.hashCode(s3UserAccountId);
    h += (h << 5) + createdOn.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + mimeType.hashCode();
    h += (h << 5) + Longs.hashCode(fileSize);
    h += (h << 5) + Booleans.hashCode(copyFromStep);
    h += (h << 5) + Objects.hashCode(s3Key);
    h += (h << 5) + Objects.hashCode(testCaseId);
    h += (h << 5) + Objects.hashCode(testPlanId);
    h += (h << 5) + Objects.hashCode(testCycleId);
    h += (h << 5) + Objects.hashCode(testScriptResultId);
    h += (h << 5) + Objects.hashCode(testExecutionId);
    h += (h << 5) + Objects.hashCode(stepId);
    return h;
  }

  /**
   * Prints the immutable value {@code AttachmentMetadataRepresentation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AttachmentMetadataRepresentation")
        .omitNullValues()
        .add("id", id)
        .add("dbAttachmentId", dbAttachmentId)
        .add("url", url)
        .add("s3UserAccountId", s3UserAccountId)
        .add("createdOn", createdOn)
        .add("name", name)
        .add("mimeType", mimeType)
        .add("fileSize", fileSize)
        .add("copyFromStep", copyFromStep)
        .add("s3Key", s3Key)
        .add("testCaseId", testCaseId)
        .add("testPlanId", testPlanId)
        .add("testCycleId", testCycleId)
        .add("testScriptResultId", testScriptResultId)
        .add("testExecutionId", testExecutionId)
        .add("stepId", stepId)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "AttachmentMetadataRepresentation", generator = "Immutables")
  static final class Json implements AttachmentMetadataRepresentation {
    @Nullable UUID id;
    @Nullable Optional<Long> dbAttachmentId = Optional.empty();
    @Nullable Optional<URI> url = Optional.empty();
    @Nullable Optional<String> s3UserAccountId = Optional.empty();
    @Nullable OffsetDateTime createdOn;
    @Nullable String name;
    @Nullable String mimeType;
    long fileSize;
    boolean fileSizeIsSet;
    boolean copyFromStep;
    boolean copyFromStepIsSet;
    @Nullable Optional<String> s3Key = Optional.empty();
    @Nullable Optional<Long> testCaseId = Optional.empty();
    @Nullable Optional<Long> testPlanId = Optional.empty();
    @Nullable Optional<Long> testCycleId = Optional.empty();
    @Nullable Optional<Long> testScriptResultId = Optional.empty();
    @Nullable Optional<Long> testExecutionId = Optional.empty();
    @Nullable Optional<Long> stepId = Optional.empty();
    @JsonProperty("id")
    public void setId(UUID id) {
      this.id = id;
    }
    @JsonProperty("dbAttachmentId")
    public void setDbAttachmentId(Optional<Long> dbAttachmentId) {
      this.dbAttachmentId = dbAttachmentId;
    }
    @JsonProperty("url")
    public void setUrl(Optional<URI> url) {
      this.url = url;
    }
    @JsonProperty("s3UserAccountId")
    @JsonIgnore
    public void setS3UserAccountId(Optional<String> s3UserAccountId) {
      this.s3UserAccountId = s3UserAccountId;
    }
    @JsonProperty("createdOn")
    public void setCreatedOn(OffsetDateTime createdOn) {
      this.createdOn = createdOn;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("mimeType")
    public void setMimeType(String mimeType) {
      this.mimeType = mimeType;
    }
    @JsonProperty("fileSize")
    public void setFileSize(long fileSize) {
      this.fileSize = fileSize;
      this.fileSizeIsSet = true;
    }
    @JsonProperty("copyFromStep")
    public void setCopyFromStep(boolean copyFromStep) {
      this.copyFromStep = copyFromStep;
      this.copyFromStepIsSet = true;
    }
    @JsonProperty("s3Key")
    public void setS3Key(Optional<String> s3Key) {
      this.s3Key = s3Key;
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
    @Override
    public UUID id() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> dbAttachmentId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<URI> url() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> s3UserAccountId() { throw new UnsupportedOperationException(); }
    @Override
    public OffsetDateTime createdOn() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public String mimeType() { throw new UnsupportedOperationException(); }
    @Override
    public long fileSize() { throw new UnsupportedOperationException(); }
    @Override
    public boolean copyFromStep() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> s3Key() { throw new UnsupportedOperationException(); }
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
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAttachmentMetadataRepresentation fromJson(Json json) {
    ImmutableAttachmentMetadataRepresentation.Builder builder = ImmutableAttachmentMetadataRepresentation.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.dbAttachmentId != null) {
      builder.dbAttachmentId(json.dbAttachmentId);
    }
    if (json.url != null) {
      builder.url(json.url);
    }
    if (json.s3UserAccountId != null) {
      builder.s3UserAccountId(json.s3UserAccountId);
    }
    if (json.createdOn != null) {
      builder.createdOn(json.createdOn);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.mimeType != null) {
      builder.mimeType(json.mimeType);
    }
    if (json.fileSizeIsSet) {
      builder.fileSize(json.fileSize);
    }
    if (json.copyFromStepIsSet) {
      builder.copyFromStep(json.copyFromStep);
    }
    if (json.s3Key != null) {
      builder.s3Key(json.s3Key);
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
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AttachmentMetadataRepresentation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AttachmentMetadataRepresentation instance
   */
  public static ImmutableAttachmentMetadataRepresentation copyOf(AttachmentMetadataRepresentation instance) {
    if (instance instanceof ImmutableAttachmentMetadataRepresentation) {
      return (ImmutableAttachmentMetadataRepresentation) instance;
    }
    return ImmutableAttachmentMetadataRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAttachmentMetadataRepresentation ImmutableAttachmentMetadataRepresentation}.
   * <pre>
   * ImmutableAttachmentMetadataRepresentation.builder()
   *    .id(java.util.UUID) // required {@link AttachmentMetadataRepresentation#id() id}
   *    .dbAttachmentId(long) // optional {@link AttachmentMetadataRepresentation#dbAttachmentId() dbAttachmentId}
   *    .url(java.net.URI) // optional {@link AttachmentMetadataRepresentation#url() url}
   *    .s3UserAccountId(String) // optional {@link AttachmentMetadataRepresentation#s3UserAccountId() s3UserAccountId}
   *    .createdOn(java.time.OffsetDateTime) // required {@link AttachmentMetadataRepresentation#createdOn() createdOn}
   *    .name(String) // required {@link AttachmentMetadataRepresentation#name() name}
   *    .mimeType(String) // required {@link AttachmentMetadataRepresentation#mimeType() mimeType}
   *    .fileSize(long) // required {@link AttachmentMetadataRepresentation#fileSize() fileSize}
   *    .copyFromStep(boolean) // optional {@link AttachmentMetadataRepresentation#copyFromStep() copyFromStep}
   *    .s3Key(String) // optional {@link AttachmentMetadataRepresentation#s3Key() s3Key}
   *    .testCaseId(long) // optional {@link AttachmentMetadataRepresentation#testCaseId() testCaseId}
   *    .testPlanId(long) // optional {@link AttachmentMetadataRepresentation#testPlanId() testPlanId}
   *    .testCycleId(long) // optional {@link AttachmentMetadataRepresentation#testCycleId() testCycleId}
   *    .testScriptResultId(long) // optional {@link AttachmentMetadataRepresentation#testScriptResultId() testScriptResultId}
   *    .testExecutionId(long) // optional {@link AttachmentMetadataRepresentation#testExecutionId() testExecutionId}
   *    .stepId(long) // optional {@link AttachmentMetadataRepresentation#stepId() stepId}
   *    .build();
   * </pre>
   * @return A new ImmutableAttachmentMetadataRepresentation builder
   */
  public static ImmutableAttachmentMetadataRepresentation.Builder builder() {
    return new ImmutableAttachmentMetadataRepresentation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAttachmentMetadataRepresentation ImmutableAttachmentMetadataRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AttachmentMetadataRepresentation", generator = "Immutables")
  @NotThreadSafe
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_CREATED_ON = 0x2L;
    private static final long INIT_BIT_NAME = 0x4L;
    private static final long INIT_BIT_MIME_TYPE = 0x8L;
    private static final long INIT_BIT_FILE_SIZE = 0x10L;
    private static final long OPT_BIT_COPY_FROM_STEP = 0x1L;
    private long initBits = 0x1fL;
    private long optBits;

    private @Nullable UUID id;
    private @Nullable Long dbAttachmentId;
    private @Nullable URI url;
    private @Nullable String s3UserAccountId;
    private @Nullable OffsetDateTime createdOn;
    private @Nullable String name;
    private @Nullable String mimeType;
    private long fileSize;
    private boolean copyFromStep;
    private @Nullable String s3Key;
    private @Nullable Long testCaseId;
    private @Nullable Long testPlanId;
    private @Nullable Long testCycleId;
    private @Nullable Long testScriptResultId;
    private @Nullable Long testExecutionId;
    private @Nullable Long stepId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AttachmentMetadataRepresentation} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AttachmentMetadataRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      Optional<Long> dbAttachmentIdOptional = instance.dbAttachmentId();
      if (dbAttachmentIdOptional.isPresent()) {
        dbAttachmentId(dbAttachmentIdOptional);
      }
      Optional<URI> urlOptional = instance.url();
      if (urlOptional.isPresent()) {
        url(urlOptional);
      }
      Optional<String> s3UserAccountIdOptional = instance.s3UserAccountId();
      if (s3UserAccountIdOptional.isPresent()) {
        s3UserAccountId(s3UserAccountIdOptional);
      }
      createdOn(instance.createdOn());
      name(instance.name());
      mimeType(instance.mimeType());
      fileSize(instance.fileSize());
      copyFromStep(instance.copyFromStep());
      Optional<String> s3KeyOptional = instance.s3Key();
      if (s3KeyOptional.isPresent()) {
        s3Key(s3KeyOptional);
      }
      Optional<Long> testCaseIdOptional = instance.testCaseId();
      if (testCaseIdOptional.isPresent()) {
        testCaseId(testCaseIdOptional);
      }
      Optional<Long> testPlanIdOptional = instance.testPlanId();
      if (testPlanIdOptional.isPresent()) {
        testPlanId(testPlanIdOptional);
      }
      Optional<Long> testCycleIdOptional = instance.testCycleId();
      if (testCycleIdOptional.isPresent()) {
        testCycleId(testCycleIdOptional);
      }
      Optional<Long> testScriptResultIdOptional = instance.testScriptResultId();
      if (testScriptResultIdOptional.isPresent()) {
        testScriptResultId(testScriptResultIdOptional);
      }
      Optional<Long> testExecutionIdOptional = instance.testExecutionId();
      if (testExecutionIdOptional.isPresent()) {
        testExecutionId(testExecutionIdOptional);
      }
      Optional<Long> stepIdOptional = instance.stepId();
      if (stepIdOptional.isPresent()) {
        stepId(stepIdOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link AttachmentMetadataRepresentation#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue 
    public final Builder id(UUID id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link AttachmentMetadataRepresentation#dbAttachmentId() dbAttachmentId} to dbAttachmentId.
     * @param dbAttachmentId The value for dbAttachmentId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder dbAttachmentId(long dbAttachmentId) {
      this.dbAttachmentId = dbAttachmentId;
      return this;
    }

    /**
     * Initializes the optional value {@link AttachmentMetadataRepresentation#dbAttachmentId() dbAttachmentId} to dbAttachmentId.
     * @param dbAttachmentId The value for dbAttachmentId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("dbAttachmentId")
    @CanIgnoreReturnValue 
    public final Builder dbAttachmentId(Optional<Long> dbAttachmentId) {
      this.dbAttachmentId = dbAttachmentId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link AttachmentMetadataRepresentation#url() url} to url.
     * @param url The value for url
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder url(URI url) {
      this.url = Objects.requireNonNull(url, "url");
      return this;
    }

    /**
     * Initializes the optional value {@link AttachmentMetadataRepresentation#url() url} to url.
     * @param url The value for url
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("url")
    @CanIgnoreReturnValue 
    public final Builder url(Optional<? extends URI> url) {
      this.url = url.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link AttachmentMetadataRepresentation#s3UserAccountId() s3UserAccountId} to s3UserAccountId.
     * @param s3UserAccountId The value for s3UserAccountId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder s3UserAccountId(String s3UserAccountId) {
      this.s3UserAccountId = Objects.requireNonNull(s3UserAccountId, "s3UserAccountId");
      return this;
    }

    /**
     * Initializes the optional value {@link AttachmentMetadataRepresentation#s3UserAccountId() s3UserAccountId} to s3UserAccountId.
     * @param s3UserAccountId The value for s3UserAccountId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("s3UserAccountId")
    @JsonIgnore
    @CanIgnoreReturnValue 
    public final Builder s3UserAccountId(Optional<String> s3UserAccountId) {
      this.s3UserAccountId = s3UserAccountId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AttachmentMetadataRepresentation#createdOn() createdOn} attribute.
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
     * Initializes the value for the {@link AttachmentMetadataRepresentation#name() name} attribute.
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
     * Initializes the value for the {@link AttachmentMetadataRepresentation#mimeType() mimeType} attribute.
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
     * Initializes the value for the {@link AttachmentMetadataRepresentation#fileSize() fileSize} attribute.
     * @param fileSize The value for fileSize 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("fileSize")
    @CanIgnoreReturnValue 
    public final Builder fileSize(long fileSize) {
      this.fileSize = fileSize;
      initBits &= ~INIT_BIT_FILE_SIZE;
      return this;
    }

    /**
     * Initializes the value for the {@link AttachmentMetadataRepresentation#copyFromStep() copyFromStep} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AttachmentMetadataRepresentation#copyFromStep() copyFromStep}.</em>
     * @param copyFromStep The value for copyFromStep 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("copyFromStep")
    @CanIgnoreReturnValue 
    public final Builder copyFromStep(boolean copyFromStep) {
      this.copyFromStep = copyFromStep;
      optBits |= OPT_BIT_COPY_FROM_STEP;
      return this;
    }

    /**
     * Initializes the optional value {@link AttachmentMetadataRepresentation#s3Key() s3Key} to s3Key.
     * @param s3Key The value for s3Key
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder s3Key(String s3Key) {
      this.s3Key = Objects.requireNonNull(s3Key, "s3Key");
      return this;
    }

    /**
     * Initializes the optional value {@link AttachmentMetadataRepresentation#s3Key() s3Key} to s3Key.
     * @param s3Key The value for s3Key
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("s3Key")
    @CanIgnoreReturnValue 
    public final Builder s3Key(Optional<String> s3Key) {
      this.s3Key = s3Key.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link AttachmentMetadataRepresentation#testCaseId() testCaseId} to testCaseId.
     * @param testCaseId The value for testCaseId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testCaseId(long testCaseId) {
      this.testCaseId = testCaseId;
      return this;
    }

    /**
     * Initializes the optional value {@link AttachmentMetadataRepresentation#testCaseId() testCaseId} to testCaseId.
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
     * Initializes the optional value {@link AttachmentMetadataRepresentation#testPlanId() testPlanId} to testPlanId.
     * @param testPlanId The value for testPlanId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testPlanId(long testPlanId) {
      this.testPlanId = testPlanId;
      return this;
    }

    /**
     * Initializes the optional value {@link AttachmentMetadataRepresentation#testPlanId() testPlanId} to testPlanId.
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
     * Initializes the optional value {@link AttachmentMetadataRepresentation#testCycleId() testCycleId} to testCycleId.
     * @param testCycleId The value for testCycleId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testCycleId(long testCycleId) {
      this.testCycleId = testCycleId;
      return this;
    }

    /**
     * Initializes the optional value {@link AttachmentMetadataRepresentation#testCycleId() testCycleId} to testCycleId.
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
     * Initializes the optional value {@link AttachmentMetadataRepresentation#testScriptResultId() testScriptResultId} to testScriptResultId.
     * @param testScriptResultId The value for testScriptResultId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testScriptResultId(long testScriptResultId) {
      this.testScriptResultId = testScriptResultId;
      return this;
    }

    /**
     * Initializes the optional value {@link AttachmentMetadataRepresentation#testScriptResultId() testScriptResultId} to testScriptResultId.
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
     * Initializes the optional value {@link AttachmentMetadataRepresentation#testExecutionId() testExecutionId} to testExecutionId.
     * @param testExecutionId The value for testExecutionId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testExecutionId(long testExecutionId) {
      this.testExecutionId = testExecutionId;
      return this;
    }

    /**
     * Initializes the optional value {@link AttachmentMetadataRepresentation#testExecutionId() testExecutionId} to testExecutionId.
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
     * Initializes the optional value {@link AttachmentMetadataRepresentation#stepId() stepId} to stepId.
     * @param stepId The value for stepId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder stepId(long stepId) {
      this.stepId = stepId;
      return this;
    }

    /**
     * Initializes the optional value {@link AttachmentMetadataRepresentation#stepId() stepId} to stepId.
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
     * Builds a new {@link ImmutableAttachmentMetadataRepresentation ImmutableAttachmentMetadataRepresentation}.
     * @return An immutable instance of AttachmentMetadataRepresentation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAttachmentMetadataRepresentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAttachmentMetadataRepresentation(this);
    }

    private boolean copyFromStepIsSet() {
      return (optBits & OPT_BIT_COPY_FROM_STEP) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_CREATED_ON) != 0) attributes.add("createdOn");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_MIME_TYPE) != 0) attributes.add("mimeType");
      if ((initBits & INIT_BIT_FILE_SIZE) != 0) attributes.add("fileSize");
      return "Cannot build AttachmentMetadataRepresentation, some of required attributes are not set " + attributes;
    }
  }
}
