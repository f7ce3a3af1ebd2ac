package com.zaldaria.cloud.model.tm4j.input;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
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
 * Immutable implementation of {@link MigrationStepInput}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableMigrationStepInput.builder()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "MigrationStepInput", generator = "Immutables")
@Immutable
public final class ImmutableMigrationStepInput
    implements MigrationStepInput {
  private final Long serverId;
  private final Long testCaseId;
  private final @Nullable Long index;
  private final @Nullable String description;
  private final @Nullable String testData;
  private final @Nullable String expectedResult;
  private final @Nullable Long callToTestId;

  private ImmutableMigrationStepInput(
      Long serverId,
      Long testCaseId,
      @Nullable Long index,
      @Nullable String description,
      @Nullable String testData,
      @Nullable String expectedResult,
      @Nullable Long callToTestId) {
    this.serverId = serverId;
    this.testCaseId = testCaseId;
    this.index = index;
    this.description = description;
    this.testData = testData;
    this.expectedResult = expectedResult;
    this.callToTestId = callToTestId;
  }

  /**
   * The ID of the test step on the Data Center server.
   */
  @JsonProperty("serverId")
  @Override
  public Long serverId() {
    return serverId;
  }

  /**
   * The ID of the test case on the Jira Cloud
   */
  @JsonProperty("testCaseId")
  @Override
  public Long testCaseId() {
    return testCaseId;
  }

  /**
   * The index (order) of the step within the test case.
   */
  @JsonProperty("index")
  @Override
  public Optional<Long> index() {
    return Optional.ofNullable(index);
  }

  /**
   * The description of the step.
   */
  @JsonProperty("description")
  @Override
  public Optional<String> description() {
    return Optional.ofNullable(description);
  }

  /**
   * The test data of the step. This is optional and can be left empty.
   */
  @JsonProperty("testData")
  @Override
  public Optional<String> testData() {
    return Optional.ofNullable(testData);
  }

  /**
   * The expected result of the step. This is optional and can be left empty.
   */
  @JsonProperty("expectedResult")
  @Override
  public Optional<String> expectedResult() {
    return Optional.ofNullable(expectedResult);
  }

  @JsonProperty("callToTestId")
  @Override
  public Optional<Long> callToTestId() {
    return Optional.ofNullable(callToTestId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationStepInput#serverId() serverId} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serverId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationStepInput withServerId(Long value) {
    Long newValue = Objects.requireNonNull(value, "serverId");
    if (this.serverId.equals(newValue)) return this;
    return new ImmutableMigrationStepInput(newValue, this.testCaseId, this.index, this.description, this.testData, this.expectedResult, this.callToTestId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationStepInput#testCaseId() testCaseId} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testCaseId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationStepInput withTestCaseId(Long value) {
    Long newValue = Objects.requireNonNull(value, "testCaseId");
    if (this.testCaseId.equals(newValue)) return this;
    return new ImmutableMigrationStepInput(this.serverId, newValue, this.index, this.description, this.testData, this.expectedResult, this.callToTestId);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link MigrationStepInput#index() index} attribute.
   * @param value The value for index
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationStepInput withIndex(long value) {
    Long newValue = value;
    if (Objects.equals(this.index, newValue)) return this;
    return new ImmutableMigrationStepInput(this.serverId, this.testCaseId, newValue, this.description, this.testData, this.expectedResult, this.callToTestId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationStepInput#index() index} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for index
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationStepInput withIndex(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.index, value)) return this;
    return new ImmutableMigrationStepInput(this.serverId, this.testCaseId, value, this.description, this.testData, this.expectedResult, this.callToTestId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationStepInput#description() description} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationStepInput withDescription(String value) {
    String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return new ImmutableMigrationStepInput(this.serverId, this.testCaseId, this.index, newValue, this.testData, this.expectedResult, this.callToTestId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationStepInput#description() description} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationStepInput withDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ImmutableMigrationStepInput(this.serverId, this.testCaseId, this.index, value, this.testData, this.expectedResult, this.callToTestId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationStepInput#testData() testData} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testData
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationStepInput withTestData(String value) {
    String newValue = Objects.requireNonNull(value, "testData");
    if (Objects.equals(this.testData, newValue)) return this;
    return new ImmutableMigrationStepInput(this.serverId, this.testCaseId, this.index, this.description, newValue, this.expectedResult, this.callToTestId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationStepInput#testData() testData} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testData
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationStepInput withTestData(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.testData, value)) return this;
    return new ImmutableMigrationStepInput(this.serverId, this.testCaseId, this.index, this.description, value, this.expectedResult, this.callToTestId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationStepInput#expectedResult() expectedResult} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for expectedResult
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationStepInput withExpectedResult(String value) {
    String newValue = Objects.requireNonNull(value, "expectedResult");
    if (Objects.equals(this.expectedResult, newValue)) return this;
    return new ImmutableMigrationStepInput(this.serverId, this.testCaseId, this.index, this.description, this.testData, newValue, this.callToTestId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationStepInput#expectedResult() expectedResult} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for expectedResult
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationStepInput withExpectedResult(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.expectedResult, value)) return this;
    return new ImmutableMigrationStepInput(this.serverId, this.testCaseId, this.index, this.description, this.testData, value, this.callToTestId);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link MigrationStepInput#callToTestId() callToTestId} attribute.
   * @param value The value for callToTestId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationStepInput withCallToTestId(long value) {
    Long newValue = value;
    if (Objects.equals(this.callToTestId, newValue)) return this;
    return new ImmutableMigrationStepInput(this.serverId, this.testCaseId, this.index, this.description, this.testData, this.expectedResult, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationStepInput#callToTestId() callToTestId} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for callToTestId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationStepInput withCallToTestId(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.callToTestId, value)) return this;
    return new ImmutableMigrationStepInput(this.serverId, this.testCaseId, this.index, this.description, this.testData, this.expectedResult, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationStepInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationStepInput
        && equalTo((ImmutableMigrationStepInput) another);
  }

  private boolean equalTo(ImmutableMigrationStepInput another) {
    return serverId.equals(another.serverId)
        && testCaseId.equals(another.testCaseId)
        && Objects.equals(index, another.index)
        && Objects.equals(description, another.description)
        && Objects.equals(testData, another.testData)
        && Objects.equals(expectedResult, another.expectedResult)
        && Objects.equals(callToTestId, another.callToTestId);
  }

  /**
   * Computes a hash code from attributes: {@code serverId}, {@code testCaseId}, {@code index}, {@code description}, {@code testData}, {@code expectedResult}, {@code callToTestId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + serverId.hashCode();
    h += (h << 5) + testCaseId.hashCode();
    h += (h << 5) + Objects.hashCode(index);
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(testData);
    h += (h << 5) + Objects.hashCode(expectedResult);
    h += (h << 5) + Objects.hashCode(callToTestId);
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationStepInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationStepInput")
        .omitNullValues()
        .add("serverId", serverId)
        .add("testCaseId", testCaseId)
        .add("index", index)
        .add("description", description)
        .add("testData", testData)
        .add("expectedResult", expectedResult)
        .add("callToTestId", callToTestId)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationStepInput", generator = "Immutables")
  static final class Json
      implements MigrationStepInput {
    @Nullable Long serverId;
    @Nullable Long testCaseId;
    @Nullable Optional<Long> index = Optional.empty();
    @Nullable Optional<String> description = Optional.empty();
    @Nullable Optional<String> testData = Optional.empty();
    @Nullable Optional<String> expectedResult = Optional.empty();
    @Nullable Optional<Long> callToTestId = Optional.empty();
    @JsonProperty("serverId")
    public void setServerId(Long serverId) {
      this.serverId = serverId;
    }
    @JsonProperty("testCaseId")
    public void setTestCaseId(Long testCaseId) {
      this.testCaseId = testCaseId;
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
    @JsonProperty("callToTestId")
    public void setCallToTestId(Optional<Long> callToTestId) {
      this.callToTestId = callToTestId;
    }
    @Override
    public Long serverId() { throw new UnsupportedOperationException(); }
    @Override
    public Long testCaseId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> index() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> description() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> testData() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> expectedResult() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> callToTestId() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationStepInput fromJson(Json json) {
    Builder builder = builder();
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    if (json.testCaseId != null) {
      builder.testCaseId(json.testCaseId);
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
    if (json.callToTestId != null) {
      builder.callToTestId(json.callToTestId);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationStepInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationStepInput instance
   */
  public static ImmutableMigrationStepInput copyOf(MigrationStepInput instance) {
    if (instance instanceof ImmutableMigrationStepInput) {
      return (ImmutableMigrationStepInput) instance;
    }
    return ImmutableMigrationStepInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationStepInput ImmutableMigrationStepInput}.
   * @return A new ImmutableMigrationStepInput builder
   */
  public static ImmutableMigrationStepInput.Builder builder() {
    return new ImmutableMigrationStepInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationStepInput ImmutableMigrationStepInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationStepInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SERVER_ID = 0x1L;
    private static final long INIT_BIT_TEST_CASE_ID = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Long serverId;
    private @Nullable Long testCaseId;
    private @Nullable Long index;
    private @Nullable String description;
    private @Nullable String testData;
    private @Nullable String expectedResult;
    private @Nullable Long callToTestId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationStepInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationStepInput instance) {
      Objects.requireNonNull(instance, "instance");
      serverId(instance.serverId());
      testCaseId(instance.testCaseId());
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
      Optional<Long> callToTestIdOptional = instance.callToTestId();
      if (callToTestIdOptional.isPresent()) {
        callToTestId(callToTestIdOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationStepInput#serverId() serverId} attribute.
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
     * Initializes the value for the {@link MigrationStepInput#testCaseId() testCaseId} attribute.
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
     * Initializes the optional value {@link MigrationStepInput#index() index} to index.
     * @param index The value for index
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder index(long index) {
      this.index = index;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationStepInput#index() index} to index.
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
     * Initializes the value for the {@link MigrationStepInput#description() description} attribute.
     * @param description The value for description 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationStepInput#description() description} to description.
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
     * Initializes the value for the {@link MigrationStepInput#testData() testData} attribute.
     * @param testData The value for testData 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testData(String testData) {
      this.testData = Objects.requireNonNull(testData, "testData");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationStepInput#testData() testData} to testData.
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
     * Initializes the value for the {@link MigrationStepInput#expectedResult() expectedResult} attribute.
     * @param expectedResult The value for expectedResult 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder expectedResult(String expectedResult) {
      this.expectedResult = Objects.requireNonNull(expectedResult, "expectedResult");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationStepInput#expectedResult() expectedResult} to expectedResult.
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
     * Initializes the optional value {@link MigrationStepInput#callToTestId() callToTestId} to callToTestId.
     * @param callToTestId The value for callToTestId
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder callToTestId(long callToTestId) {
      this.callToTestId = callToTestId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationStepInput#callToTestId() callToTestId} to callToTestId.
     * @param callToTestId The value for callToTestId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("callToTestId")
    @CanIgnoreReturnValue 
    public final Builder callToTestId(Optional<Long> callToTestId) {
      this.callToTestId = callToTestId.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationStepInput ImmutableMigrationStepInput}.
     * @return An immutable instance of MigrationStepInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationStepInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationStepInput(serverId, testCaseId, index, description, testData, expectedResult, callToTestId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SERVER_ID) != 0) attributes.add("serverId");
      if ((initBits & INIT_BIT_TEST_CASE_ID) != 0) attributes.add("testCaseId");
      return "Cannot build MigrationStepInput, some of required attributes are not set " + attributes;
    }
  }
}
