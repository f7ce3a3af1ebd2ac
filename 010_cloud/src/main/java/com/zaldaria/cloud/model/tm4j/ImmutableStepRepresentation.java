package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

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
 * Immutable implementation of {@link StepRepresentation}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableStepRepresentation.builder()}.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "StepRepresentation", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableStepRepresentation implements StepRepresentation {
  private final Long id;
  private final Long index;
  private final Long testScriptId;
  private final @Nullable String type;
  private final @Nullable String description;
  private final @Nullable String testData;
  private final @Nullable String expectedResult;
  private final @Nullable Long testCaseId;
  private final @Nullable TestCaseRepresentation testCase;
  private final @Nullable Boolean userHasAccessToTestCase;
  private final @Nullable Long parameterSetId;
  private final ImmutableList<StepParameterRepresentation> stepParameters;
  private final ImmutableList<CustomFieldValueRepresentation> customFieldValues;
  private final ImmutableList<AttachmentMetadataRepresentation> attachments;

  private ImmutableStepRepresentation(
      Long id,
      Long index,
      Long testScriptId,
      @Nullable String type,
      @Nullable String description,
      @Nullable String testData,
      @Nullable String expectedResult,
      @Nullable Long testCaseId,
      @Nullable TestCaseRepresentation testCase,
      @Nullable Boolean userHasAccessToTestCase,
      @Nullable Long parameterSetId,
      ImmutableList<StepParameterRepresentation> stepParameters,
      ImmutableList<CustomFieldValueRepresentation> customFieldValues,
      ImmutableList<AttachmentMetadataRepresentation> attachments) {
    this.id = id;
    this.index = index;
    this.testScriptId = testScriptId;
    this.type = type;
    this.description = description;
    this.testData = testData;
    this.expectedResult = expectedResult;
    this.testCaseId = testCaseId;
    this.testCase = testCase;
    this.userHasAccessToTestCase = userHasAccessToTestCase;
    this.parameterSetId = parameterSetId;
    this.stepParameters = stepParameters;
    this.customFieldValues = customFieldValues;
    this.attachments = attachments;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @Override
  public Long id() {
    return id;
  }

  /**
   * @return The value of the {@code index} attribute
   */
  @JsonProperty("index")
  @Override
  public Long index() {
    return index;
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
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @Override
  public Optional<String> type() {
    return Optional.ofNullable(type);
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
   * @return The value of the {@code testData} attribute
   */
  @JsonProperty("testData")
  @Override
  public Optional<String> testData() {
    return Optional.ofNullable(testData);
  }

  /**
   * @return The value of the {@code expectedResult} attribute
   */
  @JsonProperty("expectedResult")
  @Override
  public Optional<String> expectedResult() {
    return Optional.ofNullable(expectedResult);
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
   * @return The value of the {@code testCase} attribute
   */
  @JsonProperty("testCase")
  @Override
  public Optional<TestCaseRepresentation> testCase() {
    return Optional.ofNullable(testCase);
  }

  /**
   * @return The value of the {@code userHasAccessToTestCase} attribute
   */
  @JsonProperty("userHasAccessToTestCase")
  @Override
  public Optional<Boolean> userHasAccessToTestCase() {
    return Optional.ofNullable(userHasAccessToTestCase);
  }

  /**
   * @return The value of the {@code parameterSetId} attribute
   */
  @JsonProperty("parameterSetId")
  @Override
  public Optional<Long> parameterSetId() {
    return Optional.ofNullable(parameterSetId);
  }

  @JsonProperty("stepParameters")
  @Override
  public ImmutableList<StepParameterRepresentation> stepParameters() {
    return stepParameters;
  }

  @JsonProperty("customFieldValues")
  @Override
  public ImmutableList<CustomFieldValueRepresentation> customFieldValues() {
    return customFieldValues;
  }

  @JsonProperty("attachments")
  @Override
  public ImmutableList<AttachmentMetadataRepresentation> attachments() {
    return attachments;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepRepresentation#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepRepresentation withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableStepRepresentation(
        newValue,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepRepresentation#index() index} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepRepresentation withIndex(Long value) {
    Long newValue = Objects.requireNonNull(value, "index");
    if (this.index.equals(newValue)) return this;
    return new ImmutableStepRepresentation(
        this.id,
        newValue,
        this.testScriptId,
        this.type,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepRepresentation#testScriptId() testScriptId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testScriptId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepRepresentation withTestScriptId(Long value) {
    Long newValue = Objects.requireNonNull(value, "testScriptId");
    if (this.testScriptId.equals(newValue)) return this;
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        newValue,
        this.type,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link StepRepresentation#type() type} attribute.
   * @param value The value for type
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withType(String value) {
    String newValue = Objects.requireNonNull(value, "type");
    if (Objects.equals(this.type, newValue)) return this;
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        newValue,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepRepresentation#type() type} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for type
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withType(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.type, value)) return this;
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        value,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link StepRepresentation#description() description} attribute.
   * @param value The value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withDescription(String value) {
    String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        newValue,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepRepresentation#description() description} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        value,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link StepRepresentation#testData() testData} attribute.
   * @param value The value for testData
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withTestData(String value) {
    String newValue = Objects.requireNonNull(value, "testData");
    if (Objects.equals(this.testData, newValue)) return this;
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        newValue,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepRepresentation#testData() testData} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for testData
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withTestData(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.testData, value)) return this;
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        value,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link StepRepresentation#expectedResult() expectedResult} attribute.
   * @param value The value for expectedResult
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withExpectedResult(String value) {
    String newValue = Objects.requireNonNull(value, "expectedResult");
    if (Objects.equals(this.expectedResult, newValue)) return this;
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        this.testData,
        newValue,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepRepresentation#expectedResult() expectedResult} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for expectedResult
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withExpectedResult(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.expectedResult, value)) return this;
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        this.testData,
        value,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link StepRepresentation#testCaseId() testCaseId} attribute.
   * @param value The value for testCaseId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withTestCaseId(long value) {
    Long newValue = value;
    if (Objects.equals(this.testCaseId, newValue)) return this;
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        this.testData,
        this.expectedResult,
        newValue,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepRepresentation#testCaseId() testCaseId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for testCaseId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withTestCaseId(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.testCaseId, value)) return this;
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        this.testData,
        this.expectedResult,
        value,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link StepRepresentation#testCase() testCase} attribute.
   * @param value The value for testCase
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withTestCase(TestCaseRepresentation value) {
    TestCaseRepresentation newValue = Objects.requireNonNull(value, "testCase");
    if (this.testCase == newValue) return this;
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        newValue,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepRepresentation#testCase() testCase} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testCase
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withTestCase(Optional<? extends TestCaseRepresentation> optional) {
    TestCaseRepresentation value = optional.orElse(null);
    if (this.testCase == value) return this;
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        value,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link StepRepresentation#userHasAccessToTestCase() userHasAccessToTestCase} attribute.
   * @param value The value for userHasAccessToTestCase
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withUserHasAccessToTestCase(boolean value) {
    Boolean newValue = value;
    if (Objects.equals(this.userHasAccessToTestCase, newValue)) return this;
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        newValue,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepRepresentation#userHasAccessToTestCase() userHasAccessToTestCase} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for userHasAccessToTestCase
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withUserHasAccessToTestCase(Optional<Boolean> optional) {
    Boolean value = optional.orElse(null);
    if (Objects.equals(this.userHasAccessToTestCase, value)) return this;
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        value,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link StepRepresentation#parameterSetId() parameterSetId} attribute.
   * @param value The value for parameterSetId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withParameterSetId(long value) {
    Long newValue = value;
    if (Objects.equals(this.parameterSetId, newValue)) return this;
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        newValue,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepRepresentation#parameterSetId() parameterSetId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for parameterSetId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withParameterSetId(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.parameterSetId, value)) return this;
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        value,
        this.stepParameters,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link StepRepresentation#stepParameters() stepParameters}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withStepParameters(StepParameterRepresentation... elements) {
    ImmutableList<StepParameterRepresentation> newValue = ImmutableList.copyOf(elements);
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        newValue,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link StepRepresentation#stepParameters() stepParameters}.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of stepParameters elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withStepParameters(Iterable<? extends StepParameterRepresentation> elements) {
    if (this.stepParameters == elements) return this;
    ImmutableList<StepParameterRepresentation> newValue = ImmutableList.copyOf(elements);
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        newValue,
        this.customFieldValues,
        this.attachments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link StepRepresentation#customFieldValues() customFieldValues}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withCustomFieldValues(CustomFieldValueRepresentation... elements) {
    ImmutableList<CustomFieldValueRepresentation> newValue = ImmutableList.copyOf(elements);
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        newValue,
        this.attachments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link StepRepresentation#customFieldValues() customFieldValues}.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of customFieldValues elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withCustomFieldValues(Iterable<? extends CustomFieldValueRepresentation> elements) {
    if (this.customFieldValues == elements) return this;
    ImmutableList<CustomFieldValueRepresentation> newValue = ImmutableList.copyOf(elements);
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        newValue,
        this.attachments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link StepRepresentation#attachments() attachments}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withAttachments(AttachmentMetadataRepresentation... elements) {
    ImmutableList<AttachmentMetadataRepresentation> newValue = ImmutableList.copyOf(elements);
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link StepRepresentation#attachments() attachments}.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of attachments elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepRepresentation withAttachments(Iterable<? extends AttachmentMetadataRepresentation> elements) {
    if (this.attachments == elements) return this;
    ImmutableList<AttachmentMetadataRepresentation> newValue = ImmutableList.copyOf(elements);
    return new ImmutableStepRepresentation(
        this.id,
        this.index,
        this.testScriptId,
        this.type,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.testCase,
        this.userHasAccessToTestCase,
        this.parameterSetId,
        this.stepParameters,
        this.customFieldValues,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableStepRepresentation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableStepRepresentation
        && equalTo((ImmutableStepRepresentation) another);
  }

  private boolean equalTo(ImmutableStepRepresentation another) {
    return id.equals(another.id)
        && index.equals(another.index)
        && testScriptId.equals(another.testScriptId)
        && Objects.equals(type, another.type)
        && Objects.equals(description, another.description)
        && Objects.equals(testData, another.testData)
        && Objects.equals(expectedResult, another.expectedResult)
        && Objects.equals(testCaseId, another.testCaseId)
        && Objects.equals(testCase, another.testCase)
        && Objects.equals(userHasAccessToTestCase, another.userHasAccessToTestCase)
        && Objects.equals(parameterSetId, another.parameterSetId)
        && stepParameters.equals(another.stepParameters)
        && customFieldValues.equals(another.customFieldValues)
        && attachments.equals(another.attachments);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code index}, {@code testScriptId}, {@code type}, {@code description}, {@code testData}, {@code expectedResult}, {@code testCaseId}, {@code testCase}, {@code userHasAccessToTestCase}, {@code parameterSetId}, {@code stepParameters}, {@code customFieldValues}, {@code attachments}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + index.hashCode();
    h += (h << 5) + testScriptId.hashCode();
    h += (h << 5) + Objects.hashCode(type);
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(testData);
    h += (h << 5) + Objects.hashCode(expectedResult);
    h += (h << 5) + Objects.hashCode(testCaseId);
    h += (h << 5) + Objects.hashCode(testCase);
    h += (h << 5) + Objects.hashCode(userHasAccessToTestCase);
    h += (h << 5) + Objects.hashCode(parameterSetId);
    h += (h << 5) + stepParameters.hashCode();
    h += (h << 5) + customFieldValues.hashCode();
    h += (h << 5) + attachments.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code StepRepresentation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("StepRepresentation")
        .omitNullValues()
        .add("id", id)
        .add("index", index)
        .add("testScriptId", testScriptId)
        .add("type", type)
        .add("description", description)
        .add("testData", testData)
        .add("expectedResult", expectedResult)
        .add("testCaseId", testCaseId)
        .add("testCase", testCase)
        .add("userHasAccessToTestCase", userHasAccessToTestCase)
        .add("parameterSetId", parameterSetId)
        .add("stepParameters", stepParameters)
        .add("customFieldValues", customFieldValues)
        .add("attachments", attachments)
        .toString();
  }

  /**
   * Construct a new immutable {@code ImmutableStepRepresentation} instance.
   * @param instance The instance to copy
   * @return A copied immutable ImmutableStepRepresentation instance
   */
  public static ImmutableStepRepresentation copyOf(StepRepresentation instance) {
    if (instance instanceof ImmutableStepRepresentation) {
      return (ImmutableStepRepresentation) instance;
    }
    return ImmutableStepRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableStepRepresentation ImmutableStepRepresentation}.
   * <pre>
   * ImmutableStepRepresentation.builder()
   *    .id(Long) // required {@link StepRepresentation#id() id}
   *    .index(Long) // required {@link StepRepresentation#index() index}
   *    .testScriptId(Long) // required {@link StepRepresentation#testScriptId() testScriptId}
   *    .type(Optional&amp;lt;String&amp;gt; | String) // optional {@link StepRepresentation#type() type}
   *    .description(Optional&amp;lt;String&amp;gt; | String) // optional {@link StepRepresentation#description() description}
   *    .testData(Optional&amp;lt;String&amp;gt; | String) // optional {@link StepRepresentation#testData() testData}
   *    .expectedResult(Optional&amp;lt;String&amp;gt; | String) // optional {@link StepRepresentation#expectedResult() expectedResult}
   *    .testCaseId(Optional&amp;lt;Long&amp;gt; | long) // optional {@link StepRepresentation#testCaseId() testCaseId}
   *    .testCase(Optional&amp;lt;TestCaseRepresentation&amp;gt; | TestCaseRepresentation) // optional {@link StepRepresentation#testCase() testCase}
   *    .userHasAccessToTestCase(Optional&amp;lt;Boolean&amp;gt; | boolean) // optional {@link StepRepresentation#userHasAccessToTestCase() userHasAccessToTestCase}
   *    .parameterSetId(Optional&amp;lt;Long&amp;gt; | long) // optional {@link StepRepresentation#parameterSetId() parameterSetId}
   *    .addStepParameters|addAllStepParameters(StepParameterRepresentation) // {@link StepRepresentation#stepParameters() stepParameters} elements
   *    .addCustomFieldValues|addAllCustomFieldValues(CustomFieldValueRepresentation) // {@link StepRepresentation#customFieldValues() customFieldValues} elements
   *    .addAttachments|addAllAttachments(AttachmentMetadataRepresentation) // {@link StepRepresentation#attachments() attachments} elements
   *    .build();
   * </pre>
   * @return A new ImmutableStepRepresentation builder
   */
  public static ImmutableStepRepresentation.Builder builder() {
    return new ImmutableStepRepresentation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableStepRepresentation ImmutableStepRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "StepRepresentation", generator = "Immutables")
  @NotThreadSafe
  @JsonIgnoreProperties(ignoreUnknown=true)
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_INDEX = 0x2L;
    private static final long INIT_BIT_TEST_SCRIPT_ID = 0x4L;
    private long initBits = 0x7L;

    private @Nullable Long id;
    private @Nullable Long index;
    private @Nullable Long testScriptId;
    private @Nullable String type;
    private @Nullable String description;
    private @Nullable String testData;
    private @Nullable String expectedResult;
    private @Nullable Long testCaseId;
    private @Nullable TestCaseRepresentation testCase;
    private @Nullable Boolean userHasAccessToTestCase;
    private @Nullable Long parameterSetId;
    private ImmutableList.Builder<StepParameterRepresentation> stepParameters = ImmutableList.builder();
    private ImmutableList.Builder<CustomFieldValueRepresentation> customFieldValues = ImmutableList.builder();
    private ImmutableList.Builder<AttachmentMetadataRepresentation> attachments = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code StepRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements will be added, not replaced
     * from the corresponding collections getters.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(StepRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      index(instance.index());
      testScriptId(instance.testScriptId());
      Optional<String> typeOptional = instance.type();
      if (typeOptional.isPresent()) {
        type(typeOptional);
      }
      Optional<String> descriptionOptional = instance.description();
      if (descriptionOptional.isPresent()) {
        description(descriptionOptional);
      }
      Optional<String> testDataOptional = instance.testData();
      if (testDataOptional.isPresent()) {
        testData(testDataOptional);
      }
      Optional<String> expectedResultOptional = instance.expectedResult();
      if (expectedResultOptional.isPresent()) {
        expectedResult(expectedResultOptional);
      }
      Optional<Long> testCaseIdOptional = instance.testCaseId();
      if (testCaseIdOptional.isPresent()) {
        testCaseId(testCaseIdOptional);
      }
      Optional<TestCaseRepresentation> testCaseOptional = instance.testCase();
      if (testCaseOptional.isPresent()) {
        testCase(testCaseOptional);
      }
      Optional<Boolean> userHasAccessToTestCaseOptional = instance.userHasAccessToTestCase();
      if (userHasAccessToTestCaseOptional.isPresent()) {
        userHasAccessToTestCase(userHasAccessToTestCaseOptional);
      }
      Optional<Long> parameterSetIdOptional = instance.parameterSetId();
      if (parameterSetIdOptional.isPresent()) {
        parameterSetId(parameterSetIdOptional);
      }
      addAllStepParameters(instance.stepParameters());
      addAllCustomFieldValues(instance.customFieldValues());
      addAllAttachments(instance.attachments());
      return this;
    }

    /**
     * Initializes the value for the {@link StepRepresentation#id() id} attribute.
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
     * Initializes the value for the {@link StepRepresentation#index() index} attribute.
     * @param index The value for index 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("index")
    @CanIgnoreReturnValue 
    public final Builder index(Long index) {
      this.index = Objects.requireNonNull(index, "index");
      initBits &= ~INIT_BIT_INDEX;
      return this;
    }

    /**
     * Initializes the value for the {@link StepRepresentation#testScriptId() testScriptId} attribute.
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
     * Initializes the optional value {@link StepRepresentation#type() type} to type.
     * @param type The value for type
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder type(String type) {
      this.type = Objects.requireNonNull(type, "type");
      return this;
    }

    /**
     * Initializes the optional value {@link StepRepresentation#type() type} to type.
     * @param type The value for type
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @CanIgnoreReturnValue 
    public final Builder type(Optional<String> type) {
      this.type = type.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link StepRepresentation#description() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    /**
     * Initializes the optional value {@link StepRepresentation#description() description} to description.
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
     * Initializes the optional value {@link StepRepresentation#testData() testData} to testData.
     * @param testData The value for testData
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testData(String testData) {
      this.testData = Objects.requireNonNull(testData, "testData");
      return this;
    }

    /**
     * Initializes the optional value {@link StepRepresentation#testData() testData} to testData.
     * @param testData The value for testData
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testData")
    @CanIgnoreReturnValue 
    public final Builder testData(Optional<String> testData) {
      this.testData = testData.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link StepRepresentation#expectedResult() expectedResult} to expectedResult.
     * @param expectedResult The value for expectedResult
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder expectedResult(String expectedResult) {
      this.expectedResult = Objects.requireNonNull(expectedResult, "expectedResult");
      return this;
    }

    /**
     * Initializes the optional value {@link StepRepresentation#expectedResult() expectedResult} to expectedResult.
     * @param expectedResult The value for expectedResult
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("expectedResult")
    @CanIgnoreReturnValue 
    public final Builder expectedResult(Optional<String> expectedResult) {
      this.expectedResult = expectedResult.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link StepRepresentation#testCaseId() testCaseId} to testCaseId.
     * @param testCaseId The value for testCaseId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testCaseId(long testCaseId) {
      this.testCaseId = testCaseId;
      return this;
    }

    /**
     * Initializes the optional value {@link StepRepresentation#testCaseId() testCaseId} to testCaseId.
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
     * Initializes the optional value {@link StepRepresentation#testCase() testCase} to testCase.
     * @param testCase The value for testCase
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testCase(TestCaseRepresentation testCase) {
      this.testCase = Objects.requireNonNull(testCase, "testCase");
      return this;
    }

    /**
     * Initializes the optional value {@link StepRepresentation#testCase() testCase} to testCase.
     * @param testCase The value for testCase
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testCase")
    @CanIgnoreReturnValue 
    public final Builder testCase(Optional<? extends TestCaseRepresentation> testCase) {
      this.testCase = testCase.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link StepRepresentation#userHasAccessToTestCase() userHasAccessToTestCase} to userHasAccessToTestCase.
     * @param userHasAccessToTestCase The value for userHasAccessToTestCase
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder userHasAccessToTestCase(boolean userHasAccessToTestCase) {
      this.userHasAccessToTestCase = userHasAccessToTestCase;
      return this;
    }

    /**
     * Initializes the optional value {@link StepRepresentation#userHasAccessToTestCase() userHasAccessToTestCase} to userHasAccessToTestCase.
     * @param userHasAccessToTestCase The value for userHasAccessToTestCase
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("userHasAccessToTestCase")
    @CanIgnoreReturnValue 
    public final Builder userHasAccessToTestCase(Optional<Boolean> userHasAccessToTestCase) {
      this.userHasAccessToTestCase = userHasAccessToTestCase.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link StepRepresentation#parameterSetId() parameterSetId} to parameterSetId.
     * @param parameterSetId The value for parameterSetId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder parameterSetId(long parameterSetId) {
      this.parameterSetId = parameterSetId;
      return this;
    }

    /**
     * Initializes the optional value {@link StepRepresentation#parameterSetId() parameterSetId} to parameterSetId.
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
     * Adds one element to {@link StepRepresentation#stepParameters() stepParameters} list.
     * @param element A stepParameters element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addStepParameters(StepParameterRepresentation element) {
      this.stepParameters.add(element);
      return this;
    }

    /**
     * Adds elements to {@link StepRepresentation#stepParameters() stepParameters} list.
     * @param elements An array of stepParameters elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addStepParameters(StepParameterRepresentation... elements) {
      this.stepParameters.add(elements);
      return this;
    }

    /**
     * Sets or replaces all elements for {@link StepRepresentation#stepParameters() stepParameters} list.
     * @param elements An iterable of stepParameters elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("stepParameters")
    @CanIgnoreReturnValue 
    public final Builder stepParameters(Iterable<? extends StepParameterRepresentation> elements) {
      this.stepParameters = ImmutableList.builder();
      return addAllStepParameters(elements);
    }

    /**
     * Adds elements to {@link StepRepresentation#stepParameters() stepParameters} list.
     * @param elements An iterable of stepParameters elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllStepParameters(Iterable<? extends StepParameterRepresentation> elements) {
      this.stepParameters.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link StepRepresentation#customFieldValues() customFieldValues} list.
     * @param element A customFieldValues element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addCustomFieldValues(CustomFieldValueRepresentation element) {
      this.customFieldValues.add(element);
      return this;
    }

    /**
     * Adds elements to {@link StepRepresentation#customFieldValues() customFieldValues} list.
     * @param elements An array of customFieldValues elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addCustomFieldValues(CustomFieldValueRepresentation... elements) {
      this.customFieldValues.add(elements);
      return this;
    }

    /**
     * Sets or replaces all elements for {@link StepRepresentation#customFieldValues() customFieldValues} list.
     * @param elements An iterable of customFieldValues elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("customFieldValues")
    @CanIgnoreReturnValue 
    public final Builder customFieldValues(Iterable<? extends CustomFieldValueRepresentation> elements) {
      this.customFieldValues = ImmutableList.builder();
      return addAllCustomFieldValues(elements);
    }

    /**
     * Adds elements to {@link StepRepresentation#customFieldValues() customFieldValues} list.
     * @param elements An iterable of customFieldValues elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllCustomFieldValues(Iterable<? extends CustomFieldValueRepresentation> elements) {
      this.customFieldValues.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link StepRepresentation#attachments() attachments} list.
     * @param element A attachments element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAttachments(AttachmentMetadataRepresentation element) {
      this.attachments.add(element);
      return this;
    }

    /**
     * Adds elements to {@link StepRepresentation#attachments() attachments} list.
     * @param elements An array of attachments elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAttachments(AttachmentMetadataRepresentation... elements) {
      this.attachments.add(elements);
      return this;
    }

    /**
     * Sets or replaces all elements for {@link StepRepresentation#attachments() attachments} list.
     * @param elements An iterable of attachments elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("attachments")
    @CanIgnoreReturnValue 
    public final Builder attachments(Iterable<? extends AttachmentMetadataRepresentation> elements) {
      this.attachments = ImmutableList.builder();
      return addAllAttachments(elements);
    }

    /**
     * Adds elements to {@link StepRepresentation#attachments() attachments} list.
     * @param elements An iterable of attachments elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllAttachments(Iterable<? extends AttachmentMetadataRepresentation> elements) {
      this.attachments.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableStepRepresentation ImmutableStepRepresentation}.
     * @return An immutable instance of StepRepresentation
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableStepRepresentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableStepRepresentation(
          id,
          index,
          testScriptId,
          type,
          description,
          testData,
          expectedResult,
          testCaseId,
          testCase,
          userHasAccessToTestCase,
          parameterSetId,
          stepParameters.build(),
          customFieldValues.build(),
          attachments.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      if ((initBits & INIT_BIT_TEST_SCRIPT_ID) != 0) attributes.add("testScriptId");
      return "Cannot build StepRepresentation, some of required attributes are not set " + attributes;
    }
  }
}
