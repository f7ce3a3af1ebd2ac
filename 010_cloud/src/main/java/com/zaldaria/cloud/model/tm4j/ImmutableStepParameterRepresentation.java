package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.annotation.JsonProperty;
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
 * Immutable implementation of {@link StepParameterRepresentation}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableStepParameterRepresentation.builder()}.
 */
@Generated(from = "StepParameterRepresentation", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableStepParameterRepresentation implements StepParameterRepresentation {
  private final Long id;
  private final Long testCaseParameterId;
  private final Long stepId;
  private final @Nullable String value;

  private ImmutableStepParameterRepresentation(
      Long id,
      Long testCaseParameterId,
      Long stepId,
      @Nullable String value) {
    this.id = id;
    this.testCaseParameterId = testCaseParameterId;
    this.stepId = stepId;
    this.value = value;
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
   * @return The value of the {@code testCaseParameterId} attribute
   */
  @JsonProperty("testCaseParameterId")
  @Override
  public Long testCaseParameterId() {
    return testCaseParameterId;
  }

  /**
   * @return The value of the {@code stepId} attribute
   */
  @JsonProperty("stepId")
  @Override
  public Long stepId() {
    return stepId;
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
   * Copy the current immutable object by setting a value for the {@link StepParameterRepresentation#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepParameterRepresentation withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableStepParameterRepresentation(newValue, this.testCaseParameterId, this.stepId, this.value);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepParameterRepresentation#testCaseParameterId() testCaseParameterId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testCaseParameterId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepParameterRepresentation withTestCaseParameterId(Long value) {
    Long newValue = Objects.requireNonNull(value, "testCaseParameterId");
    if (this.testCaseParameterId.equals(newValue)) return this;
    return new ImmutableStepParameterRepresentation(this.id, newValue, this.stepId, this.value);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepParameterRepresentation#stepId() stepId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for stepId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepParameterRepresentation withStepId(Long value) {
    Long newValue = Objects.requireNonNull(value, "stepId");
    if (this.stepId.equals(newValue)) return this;
    return new ImmutableStepParameterRepresentation(this.id, this.testCaseParameterId, newValue, this.value);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link StepParameterRepresentation#value() value} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for value
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepParameterRepresentation withValue(String value) {
    String newValue = Objects.requireNonNull(value, "value");
    if (Objects.equals(this.value, newValue)) return this;
    return new ImmutableStepParameterRepresentation(this.id, this.testCaseParameterId, this.stepId, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepParameterRepresentation#value() value} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional The value for value
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepParameterRepresentation withValue(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.value, value)) return this;
    return new ImmutableStepParameterRepresentation(this.id, this.testCaseParameterId, this.stepId, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableStepParameterRepresentation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableStepParameterRepresentation
        && equalTo((ImmutableStepParameterRepresentation) another);
  }

  private boolean equalTo(ImmutableStepParameterRepresentation another) {
    return id.equals(another.id)
        && testCaseParameterId.equals(another.testCaseParameterId)
        && stepId.equals(another.stepId)
        && Objects.equals(value, another.value);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code testCaseParameterId}, {@code stepId}, {@code value}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + testCaseParameterId.hashCode();
    h += (h << 5) + stepId.hashCode();
    h += (h << 5) + Objects.hashCode(value);
    return h;
  }

  /**
   * Prints the immutable value {@code StepParameterRepresentation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("StepParameterRepresentation")
        .omitNullValues()
        .add("id", id)
        .add("testCaseParameterId", testCaseParameterId)
        .add("stepId", stepId)
        .add("value", value)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link StepParameterRepresentation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StepParameterRepresentation instance
   */
  public static ImmutableStepParameterRepresentation copyOf(StepParameterRepresentation instance) {
    if (instance instanceof ImmutableStepParameterRepresentation) {
      return (ImmutableStepParameterRepresentation) instance;
    }
    return ImmutableStepParameterRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableStepParameterRepresentation ImmutableStepParameterRepresentation}.
   * <pre>
   * ImmutableStepParameterRepresentation.builder()
   *    .id(Long) // required {@link StepParameterRepresentation#id() id}
   *    .testCaseParameterId(Long) // required {@link StepParameterRepresentation#testCaseParameterId() testCaseParameterId}
   *    .stepId(Long) // required {@link StepParameterRepresentation#stepId() stepId}
   *    .value(String) // optional {@link StepParameterRepresentation#value() value}
   *    .build();
   * </pre>
   * @return A new ImmutableStepParameterRepresentation builder
   */
  public static ImmutableStepParameterRepresentation.Builder builder() {
    return new ImmutableStepParameterRepresentation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableStepParameterRepresentation ImmutableStepParameterRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "StepParameterRepresentation", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_TEST_CASE_PARAMETER_ID = 0x2L;
    private static final long INIT_BIT_STEP_ID = 0x4L;
    private long initBits = 0x7L;

    private @Nullable Long id;
    private @Nullable Long testCaseParameterId;
    private @Nullable Long stepId;
    private @Nullable String value;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code StepParameterRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(StepParameterRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      testCaseParameterId(instance.testCaseParameterId());
      stepId(instance.stepId());
      Optional<String> valueOptional = instance.value();
      if (valueOptional.isPresent()) {
        value(valueOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link StepParameterRepresentation#id() id} attribute.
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
     * Initializes the value for the {@link StepParameterRepresentation#testCaseParameterId() testCaseParameterId} attribute.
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
     * Initializes the value for the {@link StepParameterRepresentation#stepId() stepId} attribute.
     * @param stepId The value for stepId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("stepId")
    @CanIgnoreReturnValue 
    public final Builder stepId(Long stepId) {
      this.stepId = Objects.requireNonNull(stepId, "stepId");
      initBits &= ~INIT_BIT_STEP_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link StepParameterRepresentation#value() value} to value.
     * @param value The value for value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder value(String value) {
      this.value = Objects.requireNonNull(value, "value");
      return this;
    }

    /**
     * Initializes the optional value {@link StepParameterRepresentation#value() value} to value.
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
     * Builds a new {@link ImmutableStepParameterRepresentation ImmutableStepParameterRepresentation}.
     * @return An immutable instance of StepParameterRepresentation
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableStepParameterRepresentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableStepParameterRepresentation(id, testCaseParameterId, stepId, value);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_TEST_CASE_PARAMETER_ID) != 0) attributes.add("testCaseParameterId");
      if ((initBits & INIT_BIT_STEP_ID) != 0) attributes.add("stepId");
      return "Cannot build StepParameterRepresentation, some of required attributes are not set " + attributes;
    }
  }
}
