package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.atm.cloud.database.enums.ParamType;
import com.zaldaria.cloud.model.tm4j.TraceLink;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@CheckReturnValue
@Immutable
@ParametersAreNonnullByDefault
@Generated(from = "TestCaseCreateInput", generator = "Immutables")
public final class ImmutableTestCaseCreateInput implements TestCaseCreateInput {
  private final String name;
  private final @Nullable String owner;
  private final @Nullable String componentId;
  private final @Nullable Long estimatedTime;
  private final @Nullable Long folderId;
  private final @Nullable String objective;
  private final @Nullable String precondition;
  private final @Nullable Long statusId;
  private final @Nullable Long priorityId;
  private final @Nullable ParamType paramType;
  private final @Nullable Boolean archived;
  private final @Nullable TestCaseScriptInput testScript;
  private final ImmutableList<String> labels;
  private final ImmutableList<CustomFieldValueInput> customFieldValues;
  private final ImmutableList<TraceLink> traceLinks;
  private final ImmutableList<IssueLinkInput> issueLinks;
  private final ImmutableList<TestCaseParameterInput> parameters;
  private final ImmutableList<Map<String, TestDataInput>> testData;
  private final @Nullable Long serverId;
  private final @Nullable Long averageTime;
  private final @Nullable Long lastTestResultStatusId;
  private final ImmutableList<AttachmentMetadataInput> attachments;

  private ImmutableTestCaseCreateInput(
      String name,
      @Nullable String owner,
      @Nullable String componentId,
      @Nullable Long estimatedTime,
      @Nullable Long folderId,
      @Nullable String objective,
      @Nullable String precondition,
      @Nullable Long statusId,
      @Nullable Long priorityId,
      @Nullable ParamType paramType,
      @Nullable Boolean archived,
      @Nullable TestCaseScriptInput testScript,
      ImmutableList<String> labels,
      ImmutableList<CustomFieldValueInput> customFieldValues,
      ImmutableList<TraceLink> traceLinks,
      ImmutableList<IssueLinkInput> issueLinks,
      ImmutableList<TestCaseParameterInput> parameters,
      ImmutableList<Map<String, TestDataInput>> testData,
      @Nullable Long serverId,
      @Nullable Long averageTime,
      @Nullable Long lastTestResultStatusId,
      ImmutableList<AttachmentMetadataInput> attachments) {
    this.name = name;
    this.owner = owner;
    this.componentId = componentId;
    this.estimatedTime = estimatedTime;
    this.folderId = folderId;
    this.objective = objective;
    this.precondition = precondition;
    this.statusId = statusId;
    this.priorityId = priorityId;
    this.paramType = paramType;
    this.archived = archived;
    this.testScript = testScript;
    this.labels = labels;
    this.customFieldValues = customFieldValues;
    this.traceLinks = traceLinks;
    this.issueLinks = issueLinks;
    this.parameters = parameters;
    this.testData = testData;
    this.serverId = serverId;
    this.averageTime = averageTime;
    this.lastTestResultStatusId = lastTestResultStatusId;
    this.attachments = attachments;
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
   * @return The value of the {@code owner} attribute
   */
  @JsonProperty("owner")
  @Override
  public Optional<String> owner() {
    return Optional.ofNullable(owner);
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
   * @return The value of the {@code paramType} attribute
   */
  @JsonProperty("paramType")
  @Override
  public Optional<ParamType> paramType() {
    return Optional.ofNullable(paramType);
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
   * @return The value of the {@code testScript} attribute
   */
  @JsonProperty("testScript")
  @Override
  public Optional<TestCaseScriptInput> testScript() {
    return Optional.ofNullable(testScript);
  }

  /**
   * @return The value of the {@code labels} attribute
   */
  @JsonProperty("labels")
  @Override
  public ImmutableList<String> labels() {
    return labels;
  }

  /**
   * @return The value of the {@code customFieldValues} attribute
   */
  @JsonProperty("customFieldValues")
  @Override
  public ImmutableList<CustomFieldValueInput> customFieldValues() {
    return customFieldValues;
  }

  /**
   * @return The value of the {@code traceLinks} attribute
   */
  @JsonProperty("traceLinks")
  @Override
  public ImmutableList<TraceLink> traceLinks() {
    return traceLinks;
  }

  /**
   * @return The value of the {@code issueLinks} attribute
   */
  @JsonProperty("issueLinks")
  @Override
  public ImmutableList<IssueLinkInput> issueLinks() {
    return issueLinks;
  }

  /**
   * @return The value of the {@code parameters} attribute
   */
  @JsonProperty("parameters")
  @Override
  public ImmutableList<TestCaseParameterInput> parameters() {
    return parameters;
  }

  /**
   * @return The value of the {@code testData} attribute
   */
  @JsonProperty("testData")
  @Override
  public ImmutableList<Map<String, TestDataInput>> testData() {
    return testData;
  }

  /**
   * @return The value of the {@code serverId} attribute
   */
  @JsonProperty("serverId")
  @Override
  public Optional<Long> serverId() {
    return Optional.ofNullable(serverId);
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
   * @return The value of the {@code lastTestResultStatusId} attribute
   */
  @JsonProperty("lastTestResultStatusId")
  @Override
  public Optional<Long> lastTestResultStatusId() {
    return Optional.ofNullable(lastTestResultStatusId);
  }

  /**
   * @return The value of the {@code attachments} attribute
   */
  @JsonProperty("attachments")
  @Override
  public ImmutableList<AttachmentMetadataInput> attachments() {
    return attachments;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestCaseCreateInput#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestCaseCreateInput withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        newValue,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link TestCaseCreateInput#owner() owner} attribute.
   * @param value The value for owner
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withOwner(String value) {
    String newValue = Objects.requireNonNull(value, "owner");
    if (Objects.equals(this.owner, newValue)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        newValue,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseCreateInput#owner() owner} attribute.
   * An equality check is used on inner value object to prevent copying of the same value by returning {@code this}.
   * @param optional A value for owner
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withOwner(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.owner, value)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        value,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link TestCaseCreateInput#componentId() componentId} attribute.
   * @param value The value for componentId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withComponentId(String value) {
    String newValue = Objects.requireNonNull(value, "componentId");
    if (Objects.equals(this.componentId, newValue)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        newValue,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseCreateInput#componentId() componentId} attribute.
   * An equality check is used on inner value object to prevent copying of the same value by returning {@code this}.
   * @param optional A value for componentId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withComponentId(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.componentId, value)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        value,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link TestCaseCreateInput#estimatedTime() estimatedTime} attribute.
   * @param value The value for estimatedTime
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withEstimatedTime(long value) {
    Long newValue = value;
    if (Objects.equals(this.estimatedTime, newValue)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        newValue,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseCreateInput#estimatedTime() estimatedTime} attribute.
   * An equality check is used on inner value object to prevent copying of the same value by returning {@code this}.
   * @param optional A value for estimatedTime
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withEstimatedTime(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.estimatedTime, value)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        value,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link TestCaseCreateInput#folderId() folderId} attribute.
   * @param value The value for folderId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withFolderId(long value) {
    Long newValue = value;
    if (Objects.equals(this.folderId, newValue)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        newValue,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseCreateInput#folderId() folderId} attribute.
   * An equality check is used on inner value object to prevent copying of the same value by returning {@code this}.
   * @param optional A value for folderId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withFolderId(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.folderId, value)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        value,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link TestCaseCreateInput#objective() objective} attribute.
   * @param value The value for objective
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withObjective(String value) {
    String newValue = Objects.requireNonNull(value, "objective");
    if (Objects.equals(this.objective, newValue)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        newValue,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseCreateInput#objective() objective} attribute.
   * An equality check is used on inner value object to prevent copying of the same value by returning {@code this}.
   * @param optional A value for objective
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withObjective(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.objective, value)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        value,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link TestCaseCreateInput#precondition() precondition} attribute.
   * @param value The value for precondition
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withPrecondition(String value) {
    String newValue = Objects.requireNonNull(value, "precondition");
    if (Objects.equals(this.precondition, newValue)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        newValue,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseCreateInput#precondition() precondition} attribute.
   * An equality check is used on inner value object to prevent copying of the same value by returning {@code this}.
   * @param optional A value for precondition
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withPrecondition(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.precondition, value)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        value,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link TestCaseCreateInput#statusId() statusId} attribute.
   * @param value The value for statusId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withStatusId(long value) {
    Long newValue = value;
    if (Objects.equals(this.statusId, newValue)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        newValue,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseCreateInput#statusId() statusId} attribute.
   * An equality check is used on inner value object to prevent copying of the same value by returning {@code this}.
   * @param optional A value for statusId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withStatusId(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.statusId, value)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        value,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link TestCaseCreateInput#priorityId() priorityId} attribute.
   * @param value The value for priorityId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withPriorityId(long value) {
    Long newValue = value;
    if (Objects.equals(this.priorityId, newValue)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        newValue,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseCreateInput#priorityId() priorityId} attribute.
   * An equality check is used on inner value object to prevent copying of the same value by returning {@code this}.
   * @param optional A value for priorityId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withPriorityId(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.priorityId, value)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        value,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link TestCaseCreateInput#paramType() paramType} attribute.
   * @param value The value for paramType
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withParamType(ParamType value) {
    ParamType newValue = Objects.requireNonNull(value, "paramType");
    if (this.paramType == newValue) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        newValue,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseCreateInput#paramType() paramType} attribute.
   * An equality check is used on inner value object to prevent copying of the same value by returning {@code this}.
   * @param optional A value for paramType
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withParamType(Optional<? extends ParamType> optional) {
    ParamType value = optional.orElse(null);
    if (Objects.equals(this.paramType, value)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        value,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link TestCaseCreateInput#archived() archived} attribute.
   * @param value The value for archived
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withArchived(boolean value) {
    Boolean newValue = value;
    if (Objects.equals(this.archived, newValue)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        newValue,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseCreateInput#archived() archived} attribute.
   * An equality check is used on inner value object to prevent copying of the same value by returning {@code this}.
   * @param optional A value for archived
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withArchived(Optional<Boolean> optional) {
    Boolean value = optional.orElse(null);
    if (Objects.equals(this.archived, value)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        value,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link TestCaseCreateInput#testScript() testScript} attribute.
   * @param value The value for testScript
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withTestScript(TestCaseScriptInput value) {
    TestCaseScriptInput newValue = Objects.requireNonNull(value, "testScript");
    if (this.testScript == newValue) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        newValue,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseCreateInput#testScript() testScript} attribute.
   * Shallow reference equality is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testScript
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withTestScript(Optional<? extends TestCaseScriptInput> optional) {
    TestCaseScriptInput value = optional.orElse(null);
    if (this.testScript == value) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        value,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TestCaseCreateInput#labels() labels}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withLabels(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        newValue,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TestCaseCreateInput#labels() labels}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of labels elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withLabels(Iterable<String> elements) {
    if (this.labels == elements) {
      return this;
    }
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        newValue,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TestCaseCreateInput#customFieldValues() customFieldValues}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withCustomFieldValues(CustomFieldValueInput... elements) {
    ImmutableList<CustomFieldValueInput> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        newValue,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TestCaseCreateInput#customFieldValues() customFieldValues}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of customFieldValues elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withCustomFieldValues(Iterable<? extends CustomFieldValueInput> elements) {
    if (this.customFieldValues == elements) {
      return this;
    }
    ImmutableList<CustomFieldValueInput> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        newValue,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TestCaseCreateInput#traceLinks() traceLinks}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withTraceLinks(TraceLink... elements) {
    ImmutableList<TraceLink> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        newValue,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TestCaseCreateInput#traceLinks() traceLinks}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of traceLinks elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withTraceLinks(Iterable<? extends TraceLink> elements) {
    if (this.traceLinks == elements) {
      return this;
    }
    ImmutableList<TraceLink> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        newValue,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TestCaseCreateInput#issueLinks() issueLinks}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withIssueLinks(IssueLinkInput... elements) {
    ImmutableList<IssueLinkInput> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        newValue,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TestCaseCreateInput#issueLinks() issueLinks}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of issueLinks elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withIssueLinks(Iterable<? extends IssueLinkInput> elements) {
    if (this.issueLinks == elements) {
      return this;
    }
    ImmutableList<IssueLinkInput> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        newValue,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TestCaseCreateInput#parameters() parameters}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withParameters(TestCaseParameterInput... elements) {
    ImmutableList<TestCaseParameterInput> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        newValue,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TestCaseCreateInput#parameters() parameters}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of parameters elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withParameters(Iterable<? extends TestCaseParameterInput> elements) {
    if (this.parameters == elements) {
      return this;
    }
    ImmutableList<TestCaseParameterInput> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        newValue,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TestCaseCreateInput#testData() testData}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  @SafeVarargs
  public final ImmutableTestCaseCreateInput withTestData(Map<String, TestDataInput>... elements) {
    ImmutableList<Map<String, TestDataInput>> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        newValue,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TestCaseCreateInput#testData() testData}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of testData elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withTestData(Iterable<? extends Map<String, TestDataInput>> elements) {
    if (this.testData == elements) {
      return this;
    }
    ImmutableList<Map<String, TestDataInput>> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        newValue,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link TestCaseCreateInput#serverId() serverId} attribute.
   * @param value The value for serverId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withServerId(long value) {
    Long newValue = value;
    if (Objects.equals(this.serverId, newValue)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        newValue,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseCreateInput#serverId() serverId} attribute.
   * An equality check is used on inner value object to prevent copying of the same value by returning {@code this}.
   * @param optional A value for serverId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withServerId(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.serverId, value)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        value,
        this.averageTime,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link TestCaseCreateInput#averageTime() averageTime} attribute.
   * @param value The value for averageTime
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withAverageTime(long value) {
    Long newValue = value;
    if (Objects.equals(this.averageTime, newValue)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        newValue,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseCreateInput#averageTime() averageTime} attribute.
   * An equality check is used on inner value object to prevent copying of the same value by returning {@code this}.
   * @param optional A value for averageTime
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withAverageTime(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.averageTime, value)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        value,
        this.lastTestResultStatusId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link TestCaseCreateInput#lastTestResultStatusId() lastTestResultStatusId} attribute.
   * @param value The value for lastTestResultStatusId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withLastTestResultStatusId(long value) {
    Long newValue = value;
    if (Objects.equals(this.lastTestResultStatusId, newValue)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        newValue,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TestCaseCreateInput#lastTestResultStatusId() lastTestResultStatusId} attribute.
   * An equality check is used on inner value object to prevent copying of the same value by returning {@code this}.
   * @param optional A value for lastTestResultStatusId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withLastTestResultStatusId(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.lastTestResultStatusId, value)) {
      return this;
    }
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        value,
        this.attachments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TestCaseCreateInput#attachments() attachments}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withAttachments(AttachmentMetadataInput... elements) {
    ImmutableList<AttachmentMetadataInput> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TestCaseCreateInput#attachments() attachments}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of attachments elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTestCaseCreateInput withAttachments(Iterable<? extends AttachmentMetadataInput> elements) {
    if (this.attachments == elements) {
      return this;
    }
    ImmutableList<AttachmentMetadataInput> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTestCaseCreateInput(
        this.name,
        this.owner,
        this.componentId,
        this.estimatedTime,
        this.folderId,
        this.objective,
        this.precondition,
        this.statusId,
        this.priorityId,
        this.paramType,
        this.archived,
        this.testScript,
        this.labels,
        this.customFieldValues,
        this.traceLinks,
        this.issueLinks,
        this.parameters,
        this.testData,
        this.serverId,
        this.averageTime,
        this.lastTestResultStatusId,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTestCaseCreateInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTestCaseCreateInput
        && equalTo((ImmutableTestCaseCreateInput) another);
  }

  private boolean equalTo(ImmutableTestCaseCreateInput another) {
    return name.equals(another.name)
        && Objects.equals(owner, another.owner)
        && Objects.equals(componentId, another.componentId)
        && Objects.equals(estimatedTime, another.estimatedTime)
        && Objects.equals(folderId, another.folderId)
        && Objects.equals(objective, another.objective)
        && Objects.equals(precondition, another.precondition)
        && Objects.equals(statusId, another.statusId)
        && Objects.equals(priorityId, another.priorityId)
        && Objects.equals(paramType, another.paramType)
        && Objects.equals(archived, another.archived)
        && Objects.equals(testScript, another.testScript)
        && labels.equals(another.labels)
        && customFieldValues.equals(another.customFieldValues)
        && traceLinks.equals(another.traceLinks)
        && issueLinks.equals(another.issueLinks)
        && parameters.equals(another.parameters)
        && testData.equals(another.testData)
        && Objects.equals(serverId, another.serverId)
        && Objects.equals(averageTime, another.averageTime)
        && Objects.equals(lastTestResultStatusId, another.lastTestResultStatusId)
        && attachments.equals(another.attachments);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code owner}, {@code componentId}, {@code estimatedTime}, {@code folderId}, {@code objective}, {@code precondition}, {@code statusId}, {@code priorityId}, {@code paramType}, {@code archived}, {@code testScript}, {@code labels}, {@code customFieldValues}, {@code traceLinks}, {@code issueLinks}, {@code parameters}, {@code testData}, {@code serverId}, {@code averageTime}, {@code lastTestResultStatusId}, {@code attachments}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(owner);
    h += (h << 5) + Objects.hashCode(componentId);
    h += (h << 5) + Objects.hashCode(estimatedTime);
    h += (h << 5) + Objects.hashCode(folderId);
    h += (h << 5) + Objects.hashCode(objective);
    h += (h << 5) + Objects.hashCode(precondition);
    h += (h << 5) + Objects.hashCode(statusId);
    h += (h << 5) + Objects.hashCode(priorityId);
    h += (h << 5) + Objects.hashCode(paramType);
    h += (h << 5) + Objects.hashCode(archived);
    h += (h << 5) + Objects.hashCode(testScript);
    h += (h << 5) + labels.hashCode();
    h += (h << 5) + customFieldValues.hashCode();
    h += (h << 5) + traceLinks.hashCode();
    h += (h << 5) + issueLinks.hashCode();
    h += (h << 5) + parameters.hashCode();
    h += (h << 5) + testData.hashCode();
    h += (h << 5) + Objects.hashCode(serverId);
    h += (h << 5) + Objects.hashCode(averageTime);
    h += (h << 5) + Objects.hashCode(lastTestResultStatusId);
    h += (h << 5) + attachments.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code TestCaseCreateInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TestCaseCreateInput")
        .omitNullValues()
        .add("name", name)
        .add("owner", owner)
        .add("componentId", componentId)
        .add("estimatedTime", estimatedTime)
        .add("folderId", folderId)
        .add("objective", objective)
        .add("precondition", precondition)
        .add("statusId", statusId)
        .add("priorityId", priorityId)
        .add("paramType", paramType)
        .add("archived", archived)
        .add("testScript", testScript)
        .add("labels", labels)
        .add("customFieldValues", customFieldValues)
        .add("traceLinks", traceLinks)
        .add("issueLinks", issueLinks)
        .add("parameters", parameters)
        .add("testData", testData)
        .add("serverId", serverId)
        .add("averageTime", averageTime)
        .add("lastTestResultStatusId", lastTestResultStatusId)
        .add("attachments", attachments)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "TestCaseCreateInput", generator = "Immutables")
  static final class Json implements TestCaseCreateInput {
    @Nullable String name;
    @Nullable Optional<String> owner = Optional.empty();
    @Nullable Optional<String> componentId = Optional.empty();
    @Nullable Optional<Long> estimatedTime = Optional.empty();
    @Nullable Optional<Long> folderId = Optional.empty();
    @Nullable Optional<String> objective = Optional.empty();
    @Nullable Optional<String> precondition = Optional.empty();
    @Nullable Optional<Long> statusId = Optional.empty();
    @Nullable Optional<Long> priorityId = Optional.empty();
    @Nullable Optional<ParamType> paramType = Optional.empty();
    @Nullable Optional<Boolean> archived = Optional.empty();
    @Nullable Optional<TestCaseScriptInput> testScript = Optional.empty();
    @Nullable List<String> labels = ImmutableList.of();
    @Nullable List<CustomFieldValueInput> customFieldValues = ImmutableList.of();
    @Nullable List<TraceLink> traceLinks = ImmutableList.of();
    @Nullable List<IssueLinkInput> issueLinks = ImmutableList.of();
    @Nullable List<TestCaseParameterInput> parameters = ImmutableList.of();
    @Nullable List<Map<String, TestDataInput>> testData = ImmutableList.of();
    @Nullable Optional<Long> serverId = Optional.empty();
    @Nullable Optional<Long> averageTime = Optional.empty();
    @Nullable Optional<Long> lastTestResultStatusId = Optional.empty();
    @Nullable List<AttachmentMetadataInput> attachments = ImmutableList.of();
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("owner")
    public void setOwner(Optional<String> owner) {
      this.owner = owner;
    }
    @JsonProperty("componentId")
    public void setComponentId(Optional<String> componentId) {
      this.componentId = componentId;
    }
    @JsonProperty("estimatedTime")
    public void setEstimatedTime(Optional<Long> estimatedTime) {
      this.estimatedTime = estimatedTime;
    }
    @JsonProperty("folderId")
    public void setFolderId(Optional<Long> folderId) {
      this.folderId = folderId;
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
    @JsonProperty("paramType")
    public void setParamType(Optional<ParamType> paramType) {
      this.paramType = paramType;
    }
    @JsonProperty("archived")
    public void setArchived(Optional<Boolean> archived) {
      this.archived = archived;
    }
    @JsonProperty("testScript")
    public void setTestScript(Optional<TestCaseScriptInput> testScript) {
      this.testScript = testScript;
    }
    @JsonProperty("labels")
    public void setLabels(List<String> labels) {
      this.labels = labels;
    }
    @JsonProperty("customFieldValues")
    public void setCustomFieldValues(List<CustomFieldValueInput> customFieldValues) {
      this.customFieldValues = customFieldValues;
    }
    @JsonProperty("traceLinks")
    public void setTraceLinks(List<TraceLink> traceLinks) {
      this.traceLinks = traceLinks;
    }
    @JsonProperty("issueLinks")
    public void setIssueLinks(List<IssueLinkInput> issueLinks) {
      this.issueLinks = issueLinks;
    }
    @JsonProperty("parameters")
    public void setParameters(List<TestCaseParameterInput> parameters) {
      this.parameters = parameters;
    }
    @JsonProperty("testData")
    public void setTestData(List<Map<String, TestDataInput>> testData) {
      this.testData = testData;
    }
    @JsonProperty("serverId")
    public void setServerId(Optional<Long> serverId) {
      this.serverId = serverId;
    }
    @JsonProperty("averageTime")
    public void setAverageTime(Optional<Long> averageTime) {
      this.averageTime = averageTime;
    }
    @JsonProperty("lastTestResultStatusId")
    public void setLastTestResultStatusId(Optional<Long> lastTestResultStatusId) {
      this.lastTestResultStatusId = lastTestResultStatusId;
    }
    @JsonProperty("attachments")
    public void setAttachments(List<AttachmentMetadataInput> attachments) {
      this.attachments = attachments;
    }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> owner() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> componentId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> estimatedTime() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> folderId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> objective() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> precondition() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> statusId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> priorityId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<ParamType> paramType() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Boolean> archived() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<TestCaseScriptInput> testScript() { throw new UnsupportedOperationException(); }
    @Override
    public List<String> labels() { throw new UnsupportedOperationException(); }
    @Override
    public List<CustomFieldValueInput> customFieldValues() { throw new UnsupportedOperationException(); }
    @Override
    public List<TraceLink> traceLinks() { throw new UnsupportedOperationException(); }
    @Override
    public List<IssueLinkInput> issueLinks() { throw new UnsupportedOperationException(); }
    @Override
    public List<TestCaseParameterInput> parameters() { throw new UnsupportedOperationException(); }
    @Override
    public List<Map<String, TestDataInput>> testData() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> serverId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> averageTime() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> lastTestResultStatusId() { throw new UnsupportedOperationException(); }
    @Override
    public List<AttachmentMetadataInput> attachments() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTestCaseCreateInput fromJson(Json json) {
    ImmutableTestCaseCreateInput.Builder builder = ImmutableTestCaseCreateInput.builder();
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.owner != null) {
      builder.owner(json.owner);
    }
    if (json.componentId != null) {
      builder.componentId(json.componentId);
    }
    if (json.estimatedTime != null) {
      builder.estimatedTime(json.estimatedTime);
    }
    if (json.folderId != null) {
      builder.folderId(json.folderId);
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
    if (json.paramType != null) {
      builder.paramType(json.paramType);
    }
    if (json.archived != null) {
      builder.archived(json.archived);
    }
    if (json.testScript != null) {
      builder.testScript(json.testScript);
    }
    if (json.labels != null) {
      builder.addAllLabels(json.labels);
    }
    if (json.customFieldValues != null) {
      builder.addAllCustomFieldValues(json.customFieldValues);
    }
    if (json.traceLinks != null) {
      builder.addAllTraceLinks(json.traceLinks);
    }
    if (json.issueLinks != null) {
      builder.addAllIssueLinks(json.issueLinks);
    }
    if (json.parameters != null) {
      builder.addAllParameters(json.parameters);
    }
    if (json.testData != null) {
      builder.addAllTestData(json.testData);
    }
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    if (json.averageTime != null) {
      builder.averageTime(json.averageTime);
    }
    if (json.lastTestResultStatusId != null) {
      builder.lastTestResultStatusId(json.lastTestResultStatusId);
    }
    if (json.attachments != null) {
      builder.addAllAttachments(json.attachments);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link TestCaseCreateInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TestCaseCreateInput instance
   */
  public static ImmutableTestCaseCreateInput copyOf(TestCaseCreateInput instance) {
    if (instance instanceof ImmutableTestCaseCreateInput) {
      return (ImmutableTestCaseCreateInput) instance;
    }
    return ImmutableTestCaseCreateInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTestCaseCreateInput ImmutableTestCaseCreateInput}.
   * @return A new ImmutableTestCaseCreateInput builder
   */
  public static ImmutableTestCaseCreateInput.Builder builder() {
    return new ImmutableTestCaseCreateInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTestCaseCreateInput ImmutableTestCaseCreateInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "TestCaseCreateInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_NAME = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String name;
    private @Nullable String owner;
    private @Nullable String componentId;
    private @Nullable Long estimatedTime;
    private @Nullable Long folderId;
    private @Nullable String objective;
    private @Nullable String precondition;
    private @Nullable Long statusId;
    private @Nullable Long priorityId;
    private @Nullable ParamType paramType;
    private @Nullable Boolean archived;
    private @Nullable TestCaseScriptInput testScript;
    private ImmutableList.Builder<String> labels = ImmutableList.builder();
    private ImmutableList.Builder<CustomFieldValueInput> customFieldValues = ImmutableList.builder();
    private ImmutableList.Builder<TraceLink> traceLinks = ImmutableList.builder();
    private ImmutableList.Builder<IssueLinkInput> issueLinks = ImmutableList.builder();
    private ImmutableList.Builder<TestCaseParameterInput> parameters = ImmutableList.builder();
    private ImmutableList.Builder<Map<String, TestDataInput>> testData = ImmutableList.builder();
    private @Nullable Long serverId;
    private @Nullable Long averageTime;
    private @Nullable Long lastTestResultStatusId;
    private ImmutableList.Builder<AttachmentMetadataInput> attachments = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.zaldaria.cloud.model.tm4j.input.TestCaseCreateInput} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(TestCaseCreateInput instance) {
      Objects.requireNonNull(instance, "instance");
      name(instance.name());
      Optional<String> ownerOptional = instance.owner();
      if (ownerOptional.isPresent()) {
        owner(ownerOptional);
      }
      Optional<String> componentIdOptional = instance.componentId();
      if (componentIdOptional.isPresent()) {
        componentId(componentIdOptional);
      }
      Optional<Long> estimatedTimeOptional = instance.estimatedTime();
      if (estimatedTimeOptional.isPresent()) {
        estimatedTime(estimatedTimeOptional);
      }
      Optional<Long> folderIdOptional = instance.folderId();
      if (folderIdOptional.isPresent()) {
        folderId(folderIdOptional);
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
      Optional<ParamType> paramTypeOptional = instance.paramType();
      if (paramTypeOptional.isPresent()) {
        paramType(paramTypeOptional);
      }
      Optional<Boolean> archivedOptional = instance.archived();
      if (archivedOptional.isPresent()) {
        archived(archivedOptional);
      }
      Optional<TestCaseScriptInput> testScriptOptional = instance.testScript();
      if (testScriptOptional.isPresent()) {
        testScript(testScriptOptional);
      }
      addAllLabels(instance.labels());
      addAllCustomFieldValues(instance.customFieldValues());
      addAllTraceLinks(instance.traceLinks());
      addAllIssueLinks(instance.issueLinks());
      addAllParameters(instance.parameters());
      addAllTestData(instance.testData());
      Optional<Long> serverIdOptional = instance.serverId();
      if (serverIdOptional.isPresent()) {
        serverId(serverIdOptional);
      }
      Optional<Long> averageTimeOptional = instance.averageTime();
      if (averageTimeOptional.isPresent()) {
        averageTime(averageTimeOptional);
      }
      Optional<Long> lastTestResultStatusIdOptional = instance.lastTestResultStatusId();
      if (lastTestResultStatusIdOptional.isPresent()) {
        lastTestResultStatusId(lastTestResultStatusIdOptional);
      }
      addAllAttachments(instance.attachments());
      return this;
    }

    /**
     * Initializes the value for the {@link TestCaseCreateInput#name() name} attribute.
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
     * Initializes the optional value {@link TestCaseCreateInput#owner() owner} to owner.
     * @param owner The value for owner
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder owner(String owner) {
      this.owner = Objects.requireNonNull(owner, "owner");
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseCreateInput#owner() owner} to owner.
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
     * Initializes the optional value {@link TestCaseCreateInput#componentId() componentId} to componentId.
     * @param componentId The value for componentId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder componentId(String componentId) {
      this.componentId = Objects.requireNonNull(componentId, "componentId");
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseCreateInput#componentId() componentId} to componentId.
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
     * Initializes the optional value {@link TestCaseCreateInput#estimatedTime() estimatedTime} to estimatedTime.
     * @param estimatedTime The value for estimatedTime
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder estimatedTime(long estimatedTime) {
      this.estimatedTime = estimatedTime;
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseCreateInput#estimatedTime() estimatedTime} to estimatedTime.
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
     * Initializes the optional value {@link TestCaseCreateInput#folderId() folderId} to folderId.
     * @param folderId The value for folderId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder folderId(long folderId) {
      this.folderId = folderId;
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseCreateInput#folderId() folderId} to folderId.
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
     * Initializes the optional value {@link TestCaseCreateInput#objective() objective} to objective.
     * @param objective The value for objective
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder objective(String objective) {
      this.objective = Objects.requireNonNull(objective, "objective");
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseCreateInput#objective() objective} to objective.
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
     * Initializes the optional value {@link TestCaseCreateInput#precondition() precondition} to precondition.
     * @param precondition The value for precondition
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder precondition(String precondition) {
      this.precondition = Objects.requireNonNull(precondition, "precondition");
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseCreateInput#precondition() precondition} to precondition.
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
     * Initializes the optional value {@link TestCaseCreateInput#statusId() statusId} to statusId.
     * @param statusId The value for statusId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder statusId(long statusId) {
      this.statusId = statusId;
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseCreateInput#statusId() statusId} to statusId.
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
     * Initializes the optional value {@link TestCaseCreateInput#priorityId() priorityId} to priorityId.
     * @param priorityId The value for priorityId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder priorityId(long priorityId) {
      this.priorityId = priorityId;
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseCreateInput#priorityId() priorityId} to priorityId.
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
     * Initializes the optional value {@link TestCaseCreateInput#paramType() paramType} to paramType.
     * @param paramType The value for paramType
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder paramType(ParamType paramType) {
      this.paramType = Objects.requireNonNull(paramType, "paramType");
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseCreateInput#paramType() paramType} to paramType.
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
     * Initializes the optional value {@link TestCaseCreateInput#archived() archived} to archived.
     * @param archived The value for archived
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder archived(boolean archived) {
      this.archived = archived;
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseCreateInput#archived() archived} to archived.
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
     * Initializes the optional value {@link TestCaseCreateInput#testScript() testScript} to testScript.
     * @param testScript The value for testScript
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testScript(TestCaseScriptInput testScript) {
      this.testScript = Objects.requireNonNull(testScript, "testScript");
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseCreateInput#testScript() testScript} to testScript.
     * @param testScript The value for testScript
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testScript")
    @CanIgnoreReturnValue 
    public final Builder testScript(Optional<? extends TestCaseScriptInput> testScript) {
      this.testScript = testScript.orElse(null);
      return this;
    }

    /**
     * Adds one element to {@link TestCaseCreateInput#labels() labels} list.
     * @param element A labels element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addLabels(String element) {
      this.labels.add(element);
      return this;
    }

    /**
     * Adds elements to {@link TestCaseCreateInput#labels() labels} list.
     * @param elements An array of labels elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addLabels(String... elements) {
      this.labels.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link TestCaseCreateInput#labels() labels} list.
     * @param elements An iterable of labels elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("labels")
    @CanIgnoreReturnValue 
    public final Builder labels(Iterable<String> elements) {
      this.labels = ImmutableList.builder();
      return addAllLabels(elements);
    }

    /**
     * Adds elements to {@link TestCaseCreateInput#labels() labels} list.
     * @param elements An iterable of labels elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllLabels(Iterable<String> elements) {
      this.labels.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link TestCaseCreateInput#customFieldValues() customFieldValues} list.
     * @param element A customFieldValues element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addCustomFieldValues(CustomFieldValueInput element) {
      this.customFieldValues.add(element);
      return this;
    }

    /**
     * Adds elements to {@link TestCaseCreateInput#customFieldValues() customFieldValues} list.
     * @param elements An array of customFieldValues elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addCustomFieldValues(CustomFieldValueInput... elements) {
      this.customFieldValues.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link TestCaseCreateInput#customFieldValues() customFieldValues} list.
     * @param elements An iterable of customFieldValues elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("customFieldValues")
    @CanIgnoreReturnValue 
    public final Builder customFieldValues(Iterable<? extends CustomFieldValueInput> elements) {
      this.customFieldValues = ImmutableList.builder();
      return addAllCustomFieldValues(elements);
    }

    /**
     * Adds elements to {@link TestCaseCreateInput#customFieldValues() customFieldValues} list.
     * @param elements An iterable of customFieldValues elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllCustomFieldValues(Iterable<? extends CustomFieldValueInput> elements) {
      this.customFieldValues.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link TestCaseCreateInput#traceLinks() traceLinks} list.
     * @param element A traceLinks element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addTraceLinks(TraceLink element) {
      this.traceLinks.add(element);
      return this;
    }

    /**
     * Adds elements to {@link TestCaseCreateInput#traceLinks() traceLinks} list.
     * @param elements An array of traceLinks elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addTraceLinks(TraceLink... elements) {
      this.traceLinks.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link TestCaseCreateInput#traceLinks() traceLinks} list.
     * @param elements An iterable of traceLinks elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("traceLinks")
    @CanIgnoreReturnValue 
    public final Builder traceLinks(Iterable<? extends TraceLink> elements) {
      this.traceLinks = ImmutableList.builder();
      return addAllTraceLinks(elements);
    }

    /**
     * Adds elements to {@link TestCaseCreateInput#traceLinks() traceLinks} list.
     * @param elements An iterable of traceLinks elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllTraceLinks(Iterable<? extends TraceLink> elements) {
      this.traceLinks.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link TestCaseCreateInput#issueLinks() issueLinks} list.
     * @param element A issueLinks element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addIssueLinks(IssueLinkInput element) {
      this.issueLinks.add(element);
      return this;
    }

    /**
     * Adds elements to {@link TestCaseCreateInput#issueLinks() issueLinks} list.
     * @param elements An array of issueLinks elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addIssueLinks(IssueLinkInput... elements) {
      this.issueLinks.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link TestCaseCreateInput#issueLinks() issueLinks} list.
     * @param elements An iterable of issueLinks elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("issueLinks")
    @CanIgnoreReturnValue 
    public final Builder issueLinks(Iterable<? extends IssueLinkInput> elements) {
      this.issueLinks = ImmutableList.builder();
      return addAllIssueLinks(elements);
    }

    /**
     * Adds elements to {@link TestCaseCreateInput#issueLinks() issueLinks} list.
     * @param elements An iterable of issueLinks elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllIssueLinks(Iterable<? extends IssueLinkInput> elements) {
      this.issueLinks.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link TestCaseCreateInput#parameters() parameters} list.
     * @param element A parameters element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addParameters(TestCaseParameterInput element) {
      this.parameters.add(element);
      return this;
    }

    /**
     * Adds elements to {@link TestCaseCreateInput#parameters() parameters} list.
     * @param elements An array of parameters elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addParameters(TestCaseParameterInput... elements) {
      this.parameters.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link TestCaseCreateInput#parameters() parameters} list.
     * @param elements An iterable of parameters elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("parameters")
    @CanIgnoreReturnValue 
    public final Builder parameters(Iterable<? extends TestCaseParameterInput> elements) {
      this.parameters = ImmutableList.builder();
      return addAllParameters(elements);
    }

    /**
     * Adds elements to {@link TestCaseCreateInput#parameters() parameters} list.
     * @param elements An iterable of parameters elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllParameters(Iterable<? extends TestCaseParameterInput> elements) {
      this.parameters.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link TestCaseCreateInput#testData() testData} list.
     * @param element A testData element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addTestData(Map<String, TestDataInput> element) {
      this.testData.add(element);
      return this;
    }

    /**
     * Adds elements to {@link TestCaseCreateInput#testData() testData} list.
     * @param elements An array of testData elements
     * @return {@code this} builder for use in a chained invocation
     */
    @SafeVarargs
    @CanIgnoreReturnValue 
    public final Builder addTestData(Map<String, TestDataInput>... elements) {
      this.testData.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link TestCaseCreateInput#testData() testData} list.
     * @param elements An iterable of testData elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testData")
    @CanIgnoreReturnValue 
    public final Builder testData(Iterable<? extends Map<String, TestDataInput>> elements) {
      this.testData = ImmutableList.builder();
      return addAllTestData(elements);
    }

    /**
     * Adds elements to {@link TestCaseCreateInput#testData() testData} list.
     * @param elements An iterable of testData elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllTestData(Iterable<? extends Map<String, TestDataInput>> elements) {
      this.testData.addAll(elements);
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseCreateInput#serverId() serverId} to serverId.
     * @param serverId The value for serverId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder serverId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseCreateInput#serverId() serverId} to serverId.
     * @param serverId The value for serverId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("serverId")
    @CanIgnoreReturnValue 
    public final Builder serverId(Optional<Long> serverId) {
      this.serverId = serverId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseCreateInput#averageTime() averageTime} to averageTime.
     * @param averageTime The value for averageTime
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder averageTime(long averageTime) {
      this.averageTime = averageTime;
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseCreateInput#averageTime() averageTime} to averageTime.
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
     * Initializes the optional value {@link TestCaseCreateInput#lastTestResultStatusId() lastTestResultStatusId} to lastTestResultStatusId.
     * @param lastTestResultStatusId The value for lastTestResultStatusId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder lastTestResultStatusId(long lastTestResultStatusId) {
      this.lastTestResultStatusId = lastTestResultStatusId;
      return this;
    }

    /**
     * Initializes the optional value {@link TestCaseCreateInput#lastTestResultStatusId() lastTestResultStatusId} to lastTestResultStatusId.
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
     * Adds one element to {@link TestCaseCreateInput#attachments() attachments} list.
     * @param element A attachments element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAttachments(AttachmentMetadataInput element) {
      this.attachments.add(element);
      return this;
    }

    /**
     * Adds elements to {@link TestCaseCreateInput#attachments() attachments} list.
     * @param elements An array of attachments elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAttachments(AttachmentMetadataInput... elements) {
      this.attachments.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link TestCaseCreateInput#attachments() attachments} list.
     * @param elements An iterable of attachments elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("attachments")
    @CanIgnoreReturnValue 
    public final Builder attachments(Iterable<? extends AttachmentMetadataInput> elements) {
      this.attachments = ImmutableList.builder();
      return addAllAttachments(elements);
    }

    /**
     * Adds elements to {@link TestCaseCreateInput#attachments() attachments} list.
     * @param elements An iterable of attachments elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllAttachments(Iterable<? extends AttachmentMetadataInput> elements) {
      this.attachments.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableTestCaseCreateInput ImmutableTestCaseCreateInput}.
     * @return An immutable instance of TestCaseCreateInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTestCaseCreateInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTestCaseCreateInput(
          name,
          owner,
          componentId,
          estimatedTime,
          folderId,
          objective,
          precondition,
          statusId,
          priorityId,
          paramType,
          archived,
          testScript,
          labels.build(),
          customFieldValues.build(),
          traceLinks.build(),
          issueLinks.build(),
          parameters.build(),
          testData.build(),
          serverId,
          averageTime,
          lastTestResultStatusId,
          attachments.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build TestCaseCreateInput, some of required attributes are not set " + attributes;
    }
  }
}
