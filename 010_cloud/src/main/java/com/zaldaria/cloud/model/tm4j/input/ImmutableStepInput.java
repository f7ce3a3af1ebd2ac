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

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "StepInput", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableStepInput implements StepInput {
  private final @Nullable Long id;
  private final @Nullable Long index;
  private final @Nullable String description;
  private final @Nullable String testData;
  private final @Nullable String expectedResult;
  private final @Nullable Long testCaseId;
  private final @Nullable List<StepParameterInput> stepParameters;
  private final @Nullable List<CustomFieldValueInput> customFieldValues;
  private final @Nullable Long testScriptId;
  private final @Nullable Long serverId;
  private final @Nullable List<AttachmentMetadataInput> attachments;

  private ImmutableStepInput(
      @Nullable Long id,
      @Nullable Long index,
      @Nullable String description,
      @Nullable String testData,
      @Nullable String expectedResult,
      @Nullable Long testCaseId,
      @Nullable List<StepParameterInput> stepParameters,
      @Nullable List<CustomFieldValueInput> customFieldValues,
      @Nullable Long testScriptId,
      @Nullable Long serverId,
      @Nullable List<AttachmentMetadataInput> attachments) {
    this.id = id;
    this.index = index;
    this.description = description;
    this.testData = testData;
    this.expectedResult = expectedResult;
    this.testCaseId = testCaseId;
    this.stepParameters = stepParameters;
    this.customFieldValues = customFieldValues;
    this.testScriptId = testScriptId;
    this.serverId = serverId;
    this.attachments = attachments;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @Override
  public Optional<Long> id() {
    return Optional.ofNullable(id);
  }

  /**
   * @return The value of the {@code index} attribute
   */
  @JsonProperty("index")
  @Override
  public Optional<Long> index() {
    return Optional.ofNullable(index);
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
   * @return The value of the {@code stepParameters} attribute
   */
  @JsonProperty("stepParameters")
  @Override
  public Optional<List<StepParameterInput>> stepParameters() {
    return Optional.ofNullable(stepParameters);
  }

  /**
   * @return The value of the {@code customFieldValues} attribute
   */
  @JsonProperty("customFieldValues")
  @Override
  public Optional<List<CustomFieldValueInput>> customFieldValues() {
    return Optional.ofNullable(customFieldValues);
  }

  /**
   * @return The value of the {@code testScriptId} attribute
   */
  @JsonProperty("testScriptId")
  @Override
  public Optional<Long> testScriptId() {
    return Optional.ofNullable(testScriptId);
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
   * @return The value of the {@code attachments} attribute
   */
  @JsonProperty("attachments")
  @Override
  public Optional<List<AttachmentMetadataInput>> attachments() {
    return Optional.ofNullable(attachments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepInput#id() id} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value The value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.id, newValue)) return this;
    return new ImmutableStepInput(
        newValue,
        this.index,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.stepParameters,
        this.customFieldValues,
        this.testScriptId,
        this.serverId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepInput#id() id} attribute.
   * An equality check is used on inner value to determine whether the value should be re-assigned.
   * @param optional A value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.id, value)) return this;
    return new ImmutableStepInput(
        value,
        this.index,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.stepParameters,
        this.customFieldValues,
        this.testScriptId,
        this.serverId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepInput#index() index} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value The value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withIndex(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.index, newValue)) return this;
    return new ImmutableStepInput(
        this.id,
        newValue,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.stepParameters,
        this.customFieldValues,
        this.testScriptId,
        this.serverId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepInput#index() index} attribute.
   * An equality check is used on inner value to determine whether the value should be re-assigned.
   * @param optional A value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withIndex(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.index, value)) return this;
    return new ImmutableStepInput(
        this.id,
        value,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.stepParameters,
        this.customFieldValues,
        this.testScriptId,
        this.serverId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepInput#description() description} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value The value for description
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withDescription(String value) {
    String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return new ImmutableStepInput(
        this.id,
        this.index,
        newValue,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.stepParameters,
        this.customFieldValues,
        this.testScriptId,
        this.serverId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepInput#description() description} attribute.
   * An equality check is used on inner value to determine whether the value should be re-assigned.
   * @param optional A value for description
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ImmutableStepInput(
        this.id,
        this.index,
        value,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.stepParameters,
        this.customFieldValues,
        this.testScriptId,
        this.serverId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepInput#testData() testData} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value The value for testData
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withTestData(String value) {
    String newValue = Objects.requireNonNull(value, "testData");
    if (Objects.equals(this.testData, newValue)) return this;
    return new ImmutableStepInput(
        this.id,
        this.index,
        this.description,
        newValue,
        this.expectedResult,
        this.testCaseId,
        this.stepParameters,
        this.customFieldValues,
        this.testScriptId,
        this.serverId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepInput#testData() testData} attribute.
   * An equality check is used on inner value to determine whether the value should be re-assigned.
   * @param optional A value for testData
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withTestData(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.testData, value)) return this;
    return new ImmutableStepInput(
        this.id,
        this.index,
        this.description,
        value,
        this.expectedResult,
        this.testCaseId,
        this.stepParameters,
        this.customFieldValues,
        this.testScriptId,
        this.serverId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepInput#expectedResult() expectedResult} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value The value for expectedResult
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withExpectedResult(String value) {
    String newValue = Objects.requireNonNull(value, "expectedResult");
    if (Objects.equals(this.expectedResult, newValue)) return this;
    return new ImmutableStepInput(
        this.id,
        this.index,
        this.description,
        this.testData,
        newValue,
        this.testCaseId,
        this.stepParameters,
        this.customFieldValues,
        this.testScriptId,
        this.serverId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepInput#expectedResult() expectedResult} attribute.
   * An equality check is used on inner value to determine whether the value should be re-assigned.
   * @param optional A value for expectedResult
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withExpectedResult(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.expectedResult, value)) return this;
    return new ImmutableStepInput(
        this.id,
        this.index,
        this.description,
        this.testData,
        value,
        this.testCaseId,
        this.stepParameters,
        this.customFieldValues,
        this.testScriptId,
        this.serverId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepInput#testCaseId() testCaseId} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value The value for testCaseId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withTestCaseId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testCaseId, newValue)) return this;
    return new ImmutableStepInput(
        this.id,
        this.index,
        this.description,
        this.testData,
        this.expectedResult,
        newValue,
        this.stepParameters,
        this.customFieldValues,
        this.testScriptId,
        this.serverId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepInput#testCaseId() testCaseId} attribute.
   * An equality check is used on inner value to determine whether the value should be re-assigned.
   * @param optional A value for testCaseId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withTestCaseId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testCaseId, value)) return this;
    return new ImmutableStepInput(
        this.id,
        this.index,
        this.description,
        this.testData,
        this.expectedResult,
        value,
        this.stepParameters,
        this.customFieldValues,
        this.testScriptId,
        this.serverId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepInput#stepParameters() stepParameters} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for stepParameters
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withStepParameters(List<StepParameterInput> value) {
    List<StepParameterInput> newValue = Objects.requireNonNull(value, "stepParameters");
    if (this.stepParameters == newValue) return this;
    return new ImmutableStepInput(
        this.id,
        this.index,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        newValue,
        this.customFieldValues,
        this.testScriptId,
        this.serverId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepInput#stepParameters() stepParameters} attribute.
   * A shallow reference equality check on the inner value is used to determine whether the value should be re-assigned.
   * @param optional A value for stepParameters
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withStepParameters(Optional<? extends List<StepParameterInput>> optional) {
    @Nullable List<StepParameterInput> value = optional.orElse(null);
    if (this.stepParameters == value) return this;
    return new ImmutableStepInput(
        this.id,
        this.index,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        value,
        this.customFieldValues,
        this.testScriptId,
        this.serverId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepInput#customFieldValues() customFieldValues} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for customFieldValues
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withCustomFieldValues(List<CustomFieldValueInput> value) {
    List<CustomFieldValueInput> newValue = Objects.requireNonNull(value, "customFieldValues");
    if (this.customFieldValues == newValue) return this;
    return new ImmutableStepInput(
        this.id,
        this.index,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.stepParameters,
        newValue,
        this.testScriptId,
        this.serverId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepInput#customFieldValues() customFieldValues} attribute.
   * A shallow reference equality check on the inner value is used to determine whether the value should be re-assigned.
   * @param optional A value for customFieldValues
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withCustomFieldValues(Optional<? extends List<CustomFieldValueInput>> optional) {
    @Nullable List<CustomFieldValueInput> value = optional.orElse(null);
    if (this.customFieldValues == value) return this;
    return new ImmutableStepInput(
        this.id,
        this.index,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.stepParameters,
        value,
        this.testScriptId,
        this.serverId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepInput#testScriptId() testScriptId} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value The value for testScriptId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withTestScriptId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testScriptId, newValue)) return this;
    return new ImmutableStepInput(
        this.id,
        this.index,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.stepParameters,
        this.customFieldValues,
        newValue,
        this.serverId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepInput#testScriptId() testScriptId} attribute.
   * An equality check is used on inner value to determine whether the value should be re-assigned.
   * @param optional A value for testScriptId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withTestScriptId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testScriptId, value)) return this;
    return new ImmutableStepInput(
        this.id,
        this.index,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.stepParameters,
        this.customFieldValues,
        value,
        this.serverId,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepInput#serverId() serverId} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value The value for serverId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withServerId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.serverId, newValue)) return this;
    return new ImmutableStepInput(
        this.id,
        this.index,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.stepParameters,
        this.customFieldValues,
        this.testScriptId,
        newValue,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepInput#serverId() serverId} attribute.
   * An equality check is used on inner value to determine whether the value should be re-assigned.
   * @param optional A value for serverId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withServerId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.serverId, value)) return this;
    return new ImmutableStepInput(
        this.id,
        this.index,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.stepParameters,
        this.customFieldValues,
        this.testScriptId,
        value,
        this.attachments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepInput#attachments() attachments} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for attachments
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withAttachments(List<AttachmentMetadataInput> value) {
    List<AttachmentMetadataInput> newValue = Objects.requireNonNull(value, "attachments");
    if (this.attachments == newValue) return this;
    return new ImmutableStepInput(
        this.id,
        this.index,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.stepParameters,
        this.customFieldValues,
        this.testScriptId,
        this.serverId,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepInput#attachments() attachments} attribute.
   * A shallow reference equality check on the inner value is used to determine whether the value should be re-assigned.
   * @param optional A value for attachments
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepInput withAttachments(Optional<? extends List<AttachmentMetadataInput>> optional) {
    @Nullable List<AttachmentMetadataInput> value = optional.orElse(null);
    if (this.attachments == value) return this;
    return new ImmutableStepInput(
        this.id,
        this.index,
        this.description,
        this.testData,
        this.expectedResult,
        this.testCaseId,
        this.stepParameters,
        this.customFieldValues,
        this.testScriptId,
        this.serverId,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableStepInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableStepInput
        && equalTo((ImmutableStepInput) another);
  }

  private boolean equalTo(ImmutableStepInput another) {
    return Objects.equals(id, another.id)
        && Objects.equals(index, another.index)
        && Objects.equals(description, another.description)
        && Objects.equals(testData, another.testData)
        && Objects.equals(expectedResult, another.expectedResult)
        && Objects.equals(testCaseId, another.testCaseId)
        && Objects.equals(stepParameters, another.stepParameters)
        && Objects.equals(customFieldValues, another.customFieldValues)
        && Objects.equals(testScriptId, another.testScriptId)
        && Objects.equals(serverId, another.serverId)
        && Objects.equals(attachments, another.attachments);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code index}, {@code description}, {@code testData}, {@code expectedResult}, {@code testCaseId}, {@code stepParameters}, {@code customFieldValues}, {@code testScriptId}, {@code serverId}, {@code attachments}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(id);
    h += (h << 5) + Objects.hashCode(index);
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(testData);
    h += (h << 5) + Objects.hashCode(expectedResult);
    h += (h << 5) + Objects.hashCode(testCaseId);
    h += (h << 5) + Objects.hashCode(stepParameters);
    h += (h << 5) + Objects.hashCode(customFieldValues);
    h += (h << 5) + Objects.hashCode(testScriptId);
    h += (h << 5) + Objects.hashCode(serverId);
    h += (h << 5) + Objects.hashCode(attachments);
    return h;
  }

  /**
   * Prints the immutable value {@code StepInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("StepInput")
        .omitNullValues()
        .add("id", id)
        .add("index", index)
        .add("description", description)
        .add("testData", testData)
        .add("expectedResult", expectedResult)
        .add("testCaseId", testCaseId)
        .add("stepParameters", stepParameters)
        .add("customFieldValues", customFieldValues)
        .add("testScriptId", testScriptId)
        .add("serverId", serverId)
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
  @Generated(from = "StepInput", generator = "Immutables")
  static final class Json implements StepInput {
    @Nullable Optional<Long> id = Optional.empty();
    @Nullable Optional<Long> index = Optional.empty();
    @Nullable Optional<String> description = Optional.empty();
    @Nullable Optional<String> testData = Optional.empty();
    @Nullable Optional<String> expectedResult = Optional.empty();
    @Nullable Optional<Long> testCaseId = Optional.empty();
    @Nullable Optional<List<StepParameterInput>> stepParameters = Optional.empty();
    @Nullable Optional<List<CustomFieldValueInput>> customFieldValues = Optional.empty();
    @Nullable Optional<Long> testScriptId = Optional.empty();
    @Nullable Optional<Long> serverId = Optional.empty();
    @Nullable Optional<List<AttachmentMetadataInput>> attachments = Optional.empty();
    @JsonProperty("id")
    public void setId(Optional<Long> id) {
      this.id = id;
    }
    @JsonProperty("index")
    public void setIndex(Optional<Long> index) {
      this.index = index;
    }
    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }
    @JsonProperty("testData")
    public void setTestData(Optional<String> testData) {
      this.testData = testData;
    }
    @JsonProperty("expectedResult")
    public void setExpectedResult(Optional<String> expectedResult) {
      this.expectedResult = expectedResult;
    }
    @JsonProperty("testCaseId")
    public void setTestCaseId(Optional<Long> testCaseId) {
      this.testCaseId = testCaseId;
    }
    @JsonProperty("stepParameters")
    public void setStepParameters(Optional<List<StepParameterInput>> stepParameters) {
      this.stepParameters = stepParameters;
    }
    @JsonProperty("customFieldValues")
    public void setCustomFieldValues(Optional<List<CustomFieldValueInput>> customFieldValues) {
      this.customFieldValues = customFieldValues;
    }
    @JsonProperty("testScriptId")
    public void setTestScriptId(Optional<Long> testScriptId) {
      this.testScriptId = testScriptId;
    }
    @JsonProperty("serverId")
    public void setServerId(Optional<Long> serverId) {
      this.serverId = serverId;
    }
    @JsonProperty("attachments")
    public void setAttachments(Optional<List<AttachmentMetadataInput>> attachments) {
      this.attachments = attachments;
    }
    @Override
    public Optional<Long> id() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> index() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> description() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> testData() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> expectedResult() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testCaseId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<List<StepParameterInput>> stepParameters() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<List<CustomFieldValueInput>> customFieldValues() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testScriptId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> serverId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<List<AttachmentMetadataInput>> attachments() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableStepInput fromJson(Json json) {
    ImmutableStepInput.Builder builder = ImmutableStepInput.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.index != null) {
      builder.index(json.index);
    }
    if (json.description != null) {
      builder.description(json.description);
    }
    if (json.testData != null) {
      builder.testData(json.testData);
    }
    if (json.expectedResult != null) {
      builder.expectedResult(json.expectedResult);
    }
    if (json.testCaseId != null) {
      builder.testCaseId(json.testCaseId);
    }
    if (json.stepParameters != null) {
      builder.stepParameters(json.stepParameters);
    }
    if (json.customFieldValues != null) {
      builder.customFieldValues(json.customFieldValues);
    }
    if (json.testScriptId != null) {
      builder.testScriptId(json.testScriptId);
    }
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    if (json.attachments != null) {
      builder.attachments(json.attachments);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link StepInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StepInput instance
   */
  public static ImmutableStepInput copyOf(StepInput instance) {
    if (instance instanceof ImmutableStepInput) {
      return (ImmutableStepInput) instance;
    }
    return ImmutableStepInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableStepInput ImmutableStepInput}.
   * @return A new ImmutableStepInput builder
   */
  public static ImmutableStepInput.Builder builder() {
    return new ImmutableStepInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableStepInput ImmutableStepInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "StepInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private @Nullable Long id;
    private @Nullable Long index;
    private @Nullable String description;
    private @Nullable String testData;
    private @Nullable String expectedResult;
    private @Nullable Long testCaseId;
    private @Nullable List<StepParameterInput> stepParameters;
    private @Nullable List<CustomFieldValueInput> customFieldValues;
    private @Nullable Long testScriptId;
    private @Nullable Long serverId;
    private @Nullable List<AttachmentMetadataInput> attachments;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code StepInput} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(StepInput instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<Long> idOptional = instance.id();
      if (idOptional.isPresent()) {
        id(idOptional);
      }
      Optional<Long> indexOptional = instance.index();
      if (indexOptional.isPresent()) {
        index(indexOptional);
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
      Optional<List<StepParameterInput>> stepParametersOptional = instance.stepParameters();
      if (stepParametersOptional.isPresent()) {
        stepParameters(stepParametersOptional);
      }
      Optional<List<CustomFieldValueInput>> customFieldValuesOptional = instance.customFieldValues();
      if (customFieldValuesOptional.isPresent()) {
        customFieldValues(customFieldValuesOptional);
      }
      Optional<Long> testScriptIdOptional = instance.testScriptId();
      if (testScriptIdOptional.isPresent()) {
        testScriptId(testScriptIdOptional);
      }
      Optional<Long> serverIdOptional = instance.serverId();
      if (serverIdOptional.isPresent()) {
        serverId(serverIdOptional);
      }
      Optional<List<AttachmentMetadataInput>> attachmentsOptional = instance.attachments();
      if (attachmentsOptional.isPresent()) {
        attachments(attachmentsOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link StepInput#id() id} attribute.
     * @param id The value for id
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder id(long id) {
      this.id = id;
      return this;
    }

    /**
     * Initializes the optional value {@link StepInput#id() id} to id.
     * @param id The value for id
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue 
    public final Builder id(Optional<Long> id) {
      this.id = id.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link StepInput#index() index} attribute.
     * @param index The value for index
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder index(long index) {
      this.index = index;
      return this;
    }

    /**
     * Initializes the optional value {@link StepInput#index() index} to index.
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
     * Initializes the value for the {@link StepInput#description() description} attribute.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    /**
     * Initializes the optional value {@link StepInput#description() description} to description.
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
     * Initializes the value for the {@link StepInput#testData() testData} attribute.
     * @param testData The value for testData
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testData(String testData) {
      this.testData = Objects.requireNonNull(testData, "testData");
      return this;
    }

    /**
     * Initializes the optional value {@link StepInput#testData() testData} to testData.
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
     * Initializes the value for the {@link StepInput#expectedResult() expectedResult} attribute.
     * @param expectedResult The value for expectedResult
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder expectedResult(String expectedResult) {
      this.expectedResult = Objects.requireNonNull(expectedResult, "expectedResult");
      return this;
    }

    /**
     * Initializes the optional value {@link StepInput#expectedResult() expectedResult} to expectedResult.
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
     * Initializes the value for the {@link StepInput#testCaseId() testCaseId} attribute.
     * @param testCaseId The value for testCaseId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testCaseId(long testCaseId) {
      this.testCaseId = testCaseId;
      return this;
    }

    /**
     * Initializes the optional value {@link StepInput#testCaseId() testCaseId} to testCaseId.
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
     * Initializes the value for the {@link StepInput#stepParameters() stepParameters} attribute.
     * @param stepParameters The value for stepParameters
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder stepParameters(List<StepParameterInput> stepParameters) {
      this.stepParameters = Objects.requireNonNull(stepParameters, "stepParameters");
      return this;
    }

    /**
     * Initializes the optional value {@link StepInput#stepParameters() stepParameters} to stepParameters.
     * @param stepParameters The value for stepParameters
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("stepParameters")
    @CanIgnoreReturnValue 
    public final Builder stepParameters(Optional<? extends List<StepParameterInput>> stepParameters) {
      this.stepParameters = stepParameters.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link StepInput#customFieldValues() customFieldValues} attribute.
     * @param customFieldValues The value for customFieldValues
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder customFieldValues(List<CustomFieldValueInput> customFieldValues) {
      this.customFieldValues = Objects.requireNonNull(customFieldValues, "customFieldValues");
      return this;
    }

    /**
     * Initializes the optional value {@link StepInput#customFieldValues() customFieldValues} to customFieldValues.
     * @param customFieldValues The value for customFieldValues
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("customFieldValues")
    @CanIgnoreReturnValue 
    public final Builder customFieldValues(Optional<? extends List<CustomFieldValueInput>> customFieldValues) {
      this.customFieldValues = customFieldValues.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link StepInput#testScriptId() testScriptId} attribute.
     * @param testScriptId The value for testScriptId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testScriptId(long testScriptId) {
      this.testScriptId = testScriptId;
      return this;
    }

    /**
     * Initializes the optional value {@link StepInput#testScriptId() testScriptId} to testScriptId.
     * @param testScriptId The value for testScriptId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testScriptId")
    @CanIgnoreReturnValue 
    public final Builder testScriptId(Optional<Long> testScriptId) {
      this.testScriptId = testScriptId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link StepInput#serverId() serverId} attribute.
     * @param serverId The value for serverId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder serverId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    /**
     * Initializes the optional value {@link StepInput#serverId() serverId} to serverId.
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
     * Initializes the value for the {@link StepInput#attachments() attachments} attribute.
     * @param attachments The value for attachments
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder attachments(List<AttachmentMetadataInput> attachments) {
      this.attachments = Objects.requireNonNull(attachments, "attachments");
      return this;
    }

    /**
     * Initializes the optional value {@link StepInput#attachments() attachments} to attachments.
     * @param attachments The value for attachments
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("attachments")
    @CanIgnoreReturnValue 
    public final Builder attachments(Optional<? extends List<AttachmentMetadataInput>> attachments) {
      this.attachments = attachments.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableStepInput ImmutableStepInput}.
     * @return An immutable instance of StepInput
     */
    public ImmutableStepInput build() {
      return new ImmutableStepInput(
          id,
          index,
          description,
          testData,
          expectedResult,
          testCaseId,
          stepParameters,
          customFieldValues,
          testScriptId,
          serverId,
          attachments);
    }
  }
}
