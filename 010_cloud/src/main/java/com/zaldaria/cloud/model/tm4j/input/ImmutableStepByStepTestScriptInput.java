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
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * {@link StepByStepTestScriptInput} 的不可变实现。
 *
 * - 确保集合与引用类型的不可变性。
 * - 提供全量属性的构建入口（{@code builder}），与 JSON 反序列化支持（{@link Json}）。
 * - 提供 {@link #withSteps(StepInput...)} 与 {@link #withId(long)}/{@link #withId(Optional)}。
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@org.immutables.value.Generated(from = "StepByStepTestScriptInput", generator = "Immutables")
public final class ImmutableStepByStepTestScriptInput implements StepByStepTestScriptInput {
  private final StepInput[] steps;
  private final @Nullable Long id;

  private ImmutableStepByStepTestScriptInput(
      StepInput[] steps,
      @Nullable Long id) {
    this.steps = steps;
    this.id = id;
  }

  /**
   * @return The value of the {@code steps} attribute
   */
  @JsonProperty("steps")
  @Override
  public StepInput[] steps() {
    return steps.clone();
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
   * Copy the current immutable object by setting a value for the {@link StepByStepTestScriptInput#steps() steps} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepByStepTestScriptInput withSteps(StepInput... elements) {
    StepInput[] newValue = elements.clone();
    return new ImmutableStepByStepTestScriptInput(newValue, this.id);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link StepByStepTestScriptInput#id() id} attribute.
   * @param value The value for id
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepByStepTestScriptInput withId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.id, newValue)) return this;
    return new ImmutableStepByStepTestScriptInput(this.steps, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link StepByStepTestScriptInput#id() id} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for id
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepByStepTestScriptInput withId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.id, value)) return this;
    return new ImmutableStepByStepTestScriptInput(this.steps, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableStepByStepTestScriptInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableStepByStepTestScriptInput
        && equalTo((ImmutableStepByStepTestScriptInput) another);
  }

  private boolean equalTo(ImmutableStepByStepTestScriptInput another) {
    return Arrays.equals(steps, another.steps)
        && Objects.equals(id, another.id);
  }

  /**
   * Computes a hash code from attributes: {@code steps}, {@code id}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Arrays.hashCode(steps);
    h += (h << 5) + Objects.hashCode(id);
    return h;
  }

  /**
   * Prints the immutable value {@code StepByStepTestScriptInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("StepByStepTestScriptInput")
        .omitNullValues()
        .add("steps", Arrays.toString(steps))
        .add("id", id)
        .toString();
  }

  /**
   * JSON 反序列化中间类。
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @org.immutables.value.Generated(from = "StepByStepTestScriptInput", generator = "Immutables")
  static final class Json implements StepByStepTestScriptInput {
    @Nullable StepInput[] steps;
    Optional<Long> id = Optional.empty();
    @JsonProperty("steps")
    public void setSteps(StepInput[] steps) {
      this.steps = steps;
    }
    @JsonProperty("id")
    public void setId(Optional<Long> id) {
      this.id = id;
    }
    @Override
    public StepInput[] steps() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> id() { throw new UnsupportedOperationException(); }
  }

  /**
   * JSON 反序列化入口（委托模式）。
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableStepByStepTestScriptInput fromJson(Json json) {
    ImmutableStepByStepTestScriptInput.Builder builder = ImmutableStepByStepTestScriptInput.builder();
    if (json.steps != null) {
      builder.steps(json.steps);
    }
    if (json.id != null) {
      builder.id(json.id);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link StepByStepTestScriptInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StepByStepTestScriptInput instance
   */
  public static ImmutableStepByStepTestScriptInput copyOf(StepByStepTestScriptInput instance) {
    if (instance instanceof ImmutableStepByStepTestScriptInput) {
      return (ImmutableStepByStepTestScriptInput) instance;
    }
    return ImmutableStepByStepTestScriptInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableStepByStepTestScriptInput ImmutableStepByStepTestScriptInput}.
   * <pre>
   * ImmutableStepByStepTestScriptInput.builder()
   *    .steps() // required {@link StepByStepTestScriptInput#steps() steps}
   *    .id(long) // optional {@link StepByStepTestScriptInput#id() id}
   *    .build();
   * </pre>
   * @return A new ImmutableStepByStepTestScriptInput builder
   */
  public static ImmutableStepByStepTestScriptInput.Builder builder() {
    return new ImmutableStepByStepTestScriptInput.Builder();
  }

  /**
   * 全量构造器（支持必需属性 {@code steps}）。
   */
  @JsonSerialize
  @JsonInclude(value = JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @org.immutables.value.Generated(from = "StepByStepTestScriptInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_STEPS = 0x1L;
    private long initBits = 0x1L;

    private @Nullable StepInput[] steps;
    private @Nullable Long id;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code StepByStepTestScriptInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(StepByStepTestScriptInput instance) {
      Objects.requireNonNull(instance, "instance");
      steps(instance.steps());
      Optional<Long> idOptional = instance.id();
      if (idOptional.isPresent()) {
        id(idOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link StepByStepTestScriptInput#steps() steps} attribute.
     * @param steps The elements for steps
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("steps")
    @CanIgnoreReturnValue 
    public final Builder steps(StepInput... steps) {
      this.steps = steps.clone();
      initBits &= ~INIT_BIT_STEPS;
      return this;
    }

    /**
     * Initializes the optional value {@link StepByStepTestScriptInput#id() id} to id.
     * @param id The value for id
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder id(long id) {
      this.id = id;
      return this;
    }

    /**
     * Initializes the optional value {@link StepByStepTestScriptInput#id() id} to id.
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
     * Builds a new {@link ImmutableStepByStepTestScriptInput ImmutableStepByStepTestScriptInput}.
     * @return An immutable instance of StepByStepTestScriptInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableStepByStepTestScriptInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableStepByStepTestScriptInput(steps, id);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_STEPS) != 0) attributes.add("steps");
      return "Cannot build StepByStepTestScriptInput, some of required attributes are not set " + attributes;
    }
  }
}
