package com.zaldaria.cloud.model.tm4j;

import com.zaldaria.atm.cloud.database.enums.TestScriptType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link StepByStepTestScriptRepresentation}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableStepByStepTestScriptRepresentation.builder()}.
 */
@Generated(from = "StepByStepTestScriptRepresentation", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableStepByStepTestScriptRepresentation implements StepByStepTestScriptRepresentation {
  private final Long id;
  private final TestScriptType type;
  private final ImmutableList<StepRepresentation> steps;

  private ImmutableStepByStepTestScriptRepresentation(Builder builder) {
    this.id = builder.id;
    this.steps = builder.steps.build();
    this.type = builder.type != null
        ? builder.type
        : Objects.requireNonNull(StepByStepTestScriptRepresentation.super.type(), "type");
  }

  private ImmutableStepByStepTestScriptRepresentation(
      Long id,
      TestScriptType type,
      ImmutableList<StepRepresentation> steps) {
    this.id = id;
    this.type = type;
    this.steps = steps;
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
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @JsonIgnore
  @Override
  public TestScriptType type() {
    return type;
  }

  /**
   * @return The value of the {@code steps} attribute
   */
  @JsonProperty("steps")
  @Override
  public ImmutableList<StepRepresentation> steps() {
    return steps;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepByStepTestScriptRepresentation#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepByStepTestScriptRepresentation withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableStepByStepTestScriptRepresentation(newValue, this.type, this.steps);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StepByStepTestScriptRepresentation#type() type} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStepByStepTestScriptRepresentation withType(TestScriptType value) {
    if (this.type == value) return this;
    TestScriptType newValue = Objects.requireNonNull(value, "type");
    if (this.type.equals(newValue)) return this;
    return new ImmutableStepByStepTestScriptRepresentation(this.id, newValue, this.steps);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link StepByStepTestScriptRepresentation#steps() steps}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepByStepTestScriptRepresentation withSteps(StepRepresentation... elements) {
    ImmutableList<StepRepresentation> newValue = ImmutableList.copyOf(elements);
    return new ImmutableStepByStepTestScriptRepresentation(this.id, this.type, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link StepByStepTestScriptRepresentation#steps() steps}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of steps elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableStepByStepTestScriptRepresentation withSteps(Iterable<? extends StepRepresentation> elements) {
    if (this.steps == elements) return this;
    ImmutableList<StepRepresentation> newValue = ImmutableList.copyOf(elements);
    return new ImmutableStepByStepTestScriptRepresentation(this.id, this.type, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableStepByStepTestScriptRepresentation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableStepByStepTestScriptRepresentation
        && equalTo((ImmutableStepByStepTestScriptRepresentation) another);
  }

  private boolean equalTo(ImmutableStepByStepTestScriptRepresentation another) {
    return id.equals(another.id)
        && type.equals(another.type)
        && steps.equals(another.steps);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code type}, {@code steps}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + type.hashCode();
    h += (h << 5) + steps.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code StepByStepTestScriptRepresentation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("StepByStepTestScriptRepresentation")
        .omitNullValues()
        .add("id", id)
        .add("type", type)
        .add("steps", steps)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link StepByStepTestScriptRepresentation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StepByStepTestScriptRepresentation instance
   */
  public static ImmutableStepByStepTestScriptRepresentation copyOf(StepByStepTestScriptRepresentation instance) {
    if (instance instanceof ImmutableStepByStepTestScriptRepresentation) {
      return (ImmutableStepByStepTestScriptRepresentation) instance;
    }
    return ImmutableStepByStepTestScriptRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableStepByStepTestScriptRepresentation ImmutableStepByStepTestScriptRepresentation}.
   * <pre>
   * ImmutableStepByStepTestScriptRepresentation.builder()
   *    .id(Long) // required {@link StepByStepTestScriptRepresentation#id() id}
   *    .type(com.zaldaria.atm.cloud.database.enums.TestScriptType) // optional {@link StepByStepTestScriptRepresentation#type() type}
   *    .addSteps|addAllSteps(com.zaldaria.cloud.model.tm4j.StepRepresentation) // {@link StepByStepTestScriptRepresentation#steps() steps} elements
   *    .build();
   * </pre>
   * @return A new ImmutableStepByStepTestScriptRepresentation builder
   */
  public static ImmutableStepByStepTestScriptRepresentation.Builder builder() {
    return new ImmutableStepByStepTestScriptRepresentation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableStepByStepTestScriptRepresentation ImmutableStepByStepTestScriptRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "StepByStepTestScriptRepresentation", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Long id;
    private @Nullable TestScriptType type;
    private ImmutableList.Builder<StepRepresentation> steps = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TestScriptRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(TestScriptRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code StepByStepTestScriptRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(StepByStepTestScriptRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      if (object instanceof TestScriptRepresentation) {
        TestScriptRepresentation instance = (TestScriptRepresentation) object;
        type(instance.type());
        id(instance.id());
      }
      if (object instanceof StepByStepTestScriptRepresentation) {
        StepByStepTestScriptRepresentation instance = (StepByStepTestScriptRepresentation) object;
        addAllSteps(instance.steps());
      }
    }

    /**
     * Initializes the value for the {@link StepByStepTestScriptRepresentation#id() id} attribute.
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
     * Initializes the value for the {@link StepByStepTestScriptRepresentation#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @JsonIgnore
    @CanIgnoreReturnValue 
    public final Builder type(TestScriptType type) {
      this.type = Objects.requireNonNull(type, "type");
      return this;
    }

    /**
     * Adds one element to {@link StepByStepTestScriptRepresentation#steps() steps} list.
     * @param element A steps element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addSteps(StepRepresentation element) {
      this.steps.add(element);
      return this;
    }

    /**
     * Adds elements to {@link StepByStepTestScriptRepresentation#steps() steps} list.
     * @param elements An array of steps elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addSteps(StepRepresentation... elements) {
      this.steps.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link StepByStepTestScriptRepresentation#steps() steps} list.
     * @param elements An iterable of steps elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("steps")
    @CanIgnoreReturnValue 
    public final Builder steps(Iterable<? extends StepRepresentation> elements) {
      this.steps = ImmutableList.builder();
      return addAllSteps(elements);
    }

    /**
     * Adds elements to {@link StepByStepTestScriptRepresentation#steps() steps} list.
     * @param elements An iterable of steps elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllSteps(Iterable<? extends StepRepresentation> elements) {
      this.steps.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableStepByStepTestScriptRepresentation ImmutableStepByStepTestScriptRepresentation}.
     * @return An immutable instance of StepByStepTestScriptRepresentation
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableStepByStepTestScriptRepresentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableStepByStepTestScriptRepresentation(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      return "Cannot build StepByStepTestScriptRepresentation, some of required attributes are not set " + attributes;
    }
  }
}
