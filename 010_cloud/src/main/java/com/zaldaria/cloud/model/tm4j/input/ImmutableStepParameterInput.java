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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * {@link StepParameterInput} 的不可变实现。
 *
 * - 提供每一属性的 {@code withXxx} 复制器，支持链式修改；
 * - 提供 {@link #builder()} 以构造实例，并在构建前校验必需属性；
 * - 提供 {@link #copyOf(StepParameterInput)} 与 JSON 反序列化支持（{@link Json}）；
 * - 自动实现 {@code equals}/{@code hashCode}/{@code toString}。
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@org.immutables.value.Generated(from = "StepParameterInput", generator = "Immutables")
public final class ImmutableStepParameterInput implements StepParameterInput {
  private final @Nullable Long id;
  private final Long testCaseParameterId;
  private final @Nullable String value;
  private final @Nullable Long stepId;

  private ImmutableStepParameterInput(
    @Nullable Long id,
    Long testCaseParameterId,
    @Nullable String value,
    @Nullable Long stepId) {
    this.id = id;
    this.testCaseParameterId = testCaseParameterId;
    this.value = value;
    this.stepId = stepId;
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
   * @return The value of the {@code testCaseParameterId} attribute
   */
  @JsonProperty("testCaseParameterId")
  @Override
  public Long testCaseParameterId() {
    return testCaseParameterId;
  }

  /**
   * @return The value of the {@code value} attribute
   */
  @JsonProperty("value")
  @Override
  public Optional<String> value() {
    return Optional.ofNullable(value);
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
   * Copy the current immutable object by setting a present value for the optional {@link StepParameterInput#id() id} attribute.
   * @param value The value for id
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepParameterInput withId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.id, newValue)) return this;
    return new ImmutableStepParameterInput(newValue, this.testCaseParameterId, this.value, this.stepId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepParameterInput#id() id} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for id
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepParameterInput withId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.id, value)) return this;
    return new ImmutableStepParameterInput(value, this.testCaseParameterId, this.value, this.stepId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepParameterInput#testCaseParameterId() testCaseParameterId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testCaseParameterId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepParameterInput withTestCaseParameterId(Long value) {
    Long newValue = Objects.requireNonNull(value, "testCaseParameterId");
    if (this.testCaseParameterId.equals(newValue)) return this;
    return new ImmutableStepParameterInput(this.id, newValue, this.value, this.stepId);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link StepParameterInput#value() value} attribute.
   * @param value The value for value
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepParameterInput withValue(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "value");
    if (Objects.equals(this.value, newValue)) return this;
    return new ImmutableStepParameterInput(this.id, this.testCaseParameterId, newValue, this.stepId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepParameterInput#value() value} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for value
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepParameterInput withValue(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.value, value)) return this;
    return new ImmutableStepParameterInput(this.id, this.testCaseParameterId, value, this.stepId);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link StepParameterInput#stepId() stepId} attribute.
   * @param value The value for stepId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepParameterInput withStepId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.stepId, newValue)) return this;
    return new ImmutableStepParameterInput(this.id, this.testCaseParameterId, this.value, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepParameterInput#stepId() stepId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for stepId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepParameterInput withStepId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.stepId, value)) return this;
    return new ImmutableStepParameterInput(this.id, this.testCaseParameterId, this.value, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableStepParameterInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableStepParameterInput
        && equalTo((ImmutableStepParameterInput) another);
  }

  private boolean equalTo(ImmutableStepParameterInput another) {
    return Objects.equals(id, another.id)
        && testCaseParameterId.equals(another.testCaseParameterId)
        && Objects.equals(value, another.value)
        && Objects.equals(stepId, another.stepId);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code testCaseParameterId}, {@code value}, {@code stepId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(id);
    h += (h << 5) + testCaseParameterId.hashCode();
    h += (h << 5) + Objects.hashCode(value);
    h += (h << 5) + Objects.hashCode(stepId);
    return h;
  }

  /**
   * Prints the immutable value {@code StepParameterInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("StepParameterInput")
        .omitNullValues()
        .add("id", id)
        .add("testCaseParameterId", testCaseParameterId)
        .add("value", value)
        .add("stepId", stepId)
        .toString();
  }

  /**
   * JSON 反序列化中间类。
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @org.immutables.value.Generated(from = "StepParameterInput", generator = "Immutables")
  static final class Json implements StepParameterInput {
    Optional<Long> id = Optional.empty();
    Long testCaseParameterId;
    Optional<String> value = Optional.empty();
    Optional<Long> stepId = Optional.empty();
    @JsonProperty("id")
    public void setId(Optional<Long> id) {
      this.id = id;
    }
    @JsonProperty("testCaseParameterId")
    public void setTestCaseParameterId(Long testCaseParameterId) {
      this.testCaseParameterId = testCaseParameterId;
    }
    @JsonProperty("value")
    public void setValue(Optional<String> value) {
      this.value = value;
    }
    @JsonProperty("stepId")
    public void setStepId(Optional<Long> stepId) {
      this.stepId = stepId;
    }
    @Override
    public Optional<Long> id() { throw new UnsupportedOperationException(); }
    @Override
    public Long testCaseParameterId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> value() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> stepId() { throw new UnsupportedOperationException(); }
  }

  /**
   * JSON 反序列化入口（委托模式）。
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableStepParameterInput fromJson(Json json) {
    ImmutableStepParameterInput.Builder builder = ImmutableStepParameterInput.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.testCaseParameterId != null) {
      builder.testCaseParameterId(json.testCaseParameterId);
    }
    if (json.value != null) {
      builder.value(json.value);
    }
    if (json.stepId != null) {
      builder.stepId(json.stepId);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link StepParameterInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StepParameterInput instance
   */
  public static ImmutableStepParameterInput copyOf(StepParameterInput instance) {
    if (instance instanceof ImmutableStepParameterInput) {
      return (ImmutableStepParameterInput) instance;
    }
    return ImmutableStepParameterInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableStepParameterInput ImmutableStepParameterInput}.
   * <pre>
   * ImmutableStepParameterInput.builder()
   *    .id(long) // optional {@link StepParameterInput#id() id}
   *    .testCaseParameterId(Long) // required {@link StepParameterInput#testCaseParameterId() testCaseParameterId}
   *    .value(String) // optional {@link StepParameterInput#value() value}
   *    .stepId(long) // optional {@link StepParameterInput#stepId() stepId}
   *    .build();
   * </pre>
   * @return A new ImmutableStepParameterInput builder
   */
  public static ImmutableStepParameterInput.Builder builder() {
    return new ImmutableStepParameterInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableStepParameterInput ImmutableStepParameterInput}.
   * 初始化必需属性：{@code testCaseParameterId}。
   */
  @JsonSerialize
  @JsonInclude(value = JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @org.immutables.value.Generated(from = "StepParameterInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TEST_CASE_PARAMETER_ID = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Long id;
    private @Nullable Long testCaseParameterId;
    private @Nullable String value;
    private @Nullable Long stepId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code StepParameterInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(StepParameterInput instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<Long> idOptional = instance.id();
      if (idOptional.isPresent()) {
        id(idOptional);
      }
      testCaseParameterId(instance.testCaseParameterId());
      Optional<String> valueOptional = instance.value();
      if (valueOptional.isPresent()) {
        value(valueOptional);
      }
      Optional<Long> stepIdOptional = instance.stepId();
      if (stepIdOptional.isPresent()) {
        stepId(stepIdOptional);
      }
      return this;
    }

    /**
     * Initializes the optional value {@link StepParameterInput#id() id} to id.
     * @param id The value for id
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder id(long id) {
      this.id = id;
      return this;
    }

    /**
     * Initializes the optional value {@link StepParameterInput#id() id} to id.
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
     * Initializes the value for the {@link StepParameterInput#testCaseParameterId() testCaseParameterId} attribute.
     * @param testCaseParameterId The value for testCaseParameterId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testCaseParameterId")
    @CanIgnoreReturnValue 
    public final Builder testCaseParameterId(Long testCaseParameterId) {
      this.testCaseParameterId = Objects.requireNonNull(testCaseParameterId, "testCaseParameterId");
      initBits &= ~INIT_BIT_TEST_CASE_PARAMETER_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link StepParameterInput#value() value} to value.
     * @param value The value for value
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder value(String value) {
      this.value = Objects.requireNonNull(value, "value");
      return this;
    }

    /**
     * Initializes the optional value {@link StepParameterInput#value() value} to value.
     * @param value The value for value
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("value")
    @CanIgnoreReturnValue 
    public final Builder value(Optional<String> value) {
      this.value = value.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link StepParameterInput#stepId() stepId} to stepId.
     * @param stepId The value for stepId
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder stepId(long stepId) {
      this.stepId = stepId;
      return this;
    }

    /**
     * Initializes the optional value {@link StepParameterInput#stepId() stepId} to stepId.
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
     * Builds a new {@link ImmutableStepParameterInput ImmutableStepParameterInput}.
     * @return An immutable instance of StepParameterInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableStepParameterInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableStepParameterInput(id, testCaseParameterId, value, stepId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TEST_CASE_PARAMETER_ID) != 0) attributes.add("testCaseParameterId");
      return "Cannot build StepParameterInput, some of required attributes are not set " + attributes;
    }
  }
}
