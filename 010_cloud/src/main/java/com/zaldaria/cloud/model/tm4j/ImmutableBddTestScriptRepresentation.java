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

@Generated(from = "BddTestScriptRepresentation", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableBddTestScriptRepresentation implements BddTestScriptRepresentation {
  private final Long id;
  private final TestScriptType type;
  private final String text;
  private final ImmutableList<StepRepresentation> expandedSteps;

  private ImmutableBddTestScriptRepresentation(ImmutableBddTestScriptRepresentation.Builder builder) {
    this.id = builder.id;
    this.text = builder.text;
    this.expandedSteps = builder.expandedSteps.build();
    this.type = builder.type != null
        ? builder.type
        : Objects.requireNonNull(BddTestScriptRepresentation.super.type(), "type");
  }

  private ImmutableBddTestScriptRepresentation(
      Long id,
      TestScriptType type,
      String text,
      ImmutableList<StepRepresentation> expandedSteps) {
    this.id = id;
    this.type = type;
    this.text = text;
    this.expandedSteps = expandedSteps;
  }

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
   * Raw textual representation of the BDD test script.
   * @return The value of the {@code text} attribute
   */
  @JsonProperty("text")
  @Override
  public String text() {
    return text;
  }

  /**
   * Detailed steps derived from the BDD script.
   * @return The value of the {@code expandedSteps} attribute
   */
  @JsonProperty("expandedSteps")
  @Override
  public ImmutableList<StepRepresentation> expandedSteps() {
    return expandedSteps;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BddTestScriptRepresentation#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBddTestScriptRepresentation withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableBddTestScriptRepresentation(newValue, this.type, this.text, this.expandedSteps);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BddTestScriptRepresentation#type() type} attribute.
   * Reference and value equality checks are used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBddTestScriptRepresentation withType(TestScriptType value) {
    if (this.type == value) return this;
    TestScriptType newValue = Objects.requireNonNull(value, "type");
    if (this.type.equals(newValue)) return this;
    return new ImmutableBddTestScriptRepresentation(this.id, newValue, this.text, this.expandedSteps);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BddTestScriptRepresentation#text() text} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for text
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBddTestScriptRepresentation withText(String value) {
    String newValue = Objects.requireNonNull(value, "text");
    if (this.text.equals(newValue)) return this;
    return new ImmutableBddTestScriptRepresentation(this.id, this.type, newValue, this.expandedSteps);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link BddTestScriptRepresentation#expandedSteps() expandedSteps}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBddTestScriptRepresentation withExpandedSteps(StepRepresentation... elements) {
    ImmutableList<StepRepresentation> newValue = ImmutableList.copyOf(elements);
    return new ImmutableBddTestScriptRepresentation(this.id, this.type, this.text, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link BddTestScriptRepresentation#expandedSteps() expandedSteps}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of expandedSteps elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBddTestScriptRepresentation withExpandedSteps(Iterable<? extends StepRepresentation> elements) {
    if (this.expandedSteps == elements) return this;
    ImmutableList<StepRepresentation> newValue = ImmutableList.copyOf(elements);
    return new ImmutableBddTestScriptRepresentation(this.id, this.type, this.text, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBddTestScriptRepresentation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBddTestScriptRepresentation
        && equalTo((ImmutableBddTestScriptRepresentation) another);
  }

  private boolean equalTo(ImmutableBddTestScriptRepresentation another) {
    return id.equals(another.id)
        && type.equals(another.type)
        && text.equals(another.text)
        && expandedSteps.equals(another.expandedSteps);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code type}, {@code text}, {@code expandedSteps}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + type.hashCode();
    h += (h << 5) + text.hashCode();
    h += (h << 5) + expandedSteps.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code BddTestScriptRepresentation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BddTestScriptRepresentation")
        .omitNullValues()
        .add("id", id)
        .add("type", type)
        .add("text", text)
        .add("expandedSteps", expandedSteps)
        .toString();
  }

  /**
   * Construct a new immutable {@code BddTestScriptRepresentation} instance.
   * @param instance The instance to copy
   * @return A copied immutable BddTestScriptRepresentation instance
   */
  public static ImmutableBddTestScriptRepresentation copyOf(BddTestScriptRepresentation instance) {
    if (instance instanceof ImmutableBddTestScriptRepresentation) {
      return (ImmutableBddTestScriptRepresentation) instance;
    }
    return ImmutableBddTestScriptRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBddTestScriptRepresentation ImmutableBddTestScriptRepresentation}.
   * <pre>
   * ImmutableBddTestScriptRepresentation.builder()
   *    .id(Long) // required {@link BddTestScriptRepresentation#id() id}
   *    .type(com.zaldaria.atm.cloud.database.enums.TestScriptType) // optional {@link BddTestScriptRepresentation#type() type}
   *    .text(String) // required {@link BddTestScriptRepresentation#text() text}
   *    .addExpandedSteps|addAllExpandedSteps(com.zaldaria.cloud.model.tm4j.StepRepresentation) // {@link BddTestScriptRepresentation#expandedSteps() expandedSteps} elements
   *    .build();
   * </pre>
   * @return A new ImmutableBddTestScriptRepresentation builder
   */
  public static ImmutableBddTestScriptRepresentation.Builder builder() {
    return new ImmutableBddTestScriptRepresentation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBddTestScriptRepresentation ImmutableBddTestScriptRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "BddTestScriptRepresentation", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_TEXT = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Long id;
    private @Nullable TestScriptType type;
    private @Nullable String text;
    private ImmutableList.Builder<StepRepresentation> expandedSteps = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TestScriptRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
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
     * Fill a builder with attribute values from the provided {@code BddTestScriptRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(BddTestScriptRepresentation instance) {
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
      if (object instanceof BddTestScriptRepresentation) {
        BddTestScriptRepresentation instance = (BddTestScriptRepresentation) object;
        addAllExpandedSteps(instance.expandedSteps());
        text(instance.text());
      }
    }

    /**
     * Initializes the value for the {@link BddTestScriptRepresentation#id() id} attribute.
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
     * Initializes the value for the {@link BddTestScriptRepresentation#type() type} attribute.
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
     * Initializes the value for the {@link BddTestScriptRepresentation#text() text} attribute.
     * @param text The value for text 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("text")
    @CanIgnoreReturnValue 
    public final Builder text(String text) {
      this.text = Objects.requireNonNull(text, "text");
      initBits &= ~INIT_BIT_TEXT;
      return this;
    }

    /**
     * Adds one element to {@link BddTestScriptRepresentation#expandedSteps() expandedSteps} list.
     * @param element A expandedSteps element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addExpandedSteps(StepRepresentation element) {
      this.expandedSteps.add(element);
      return this;
    }

    /**
     * Adds elements to {@link BddTestScriptRepresentation#expandedSteps() expandedSteps} list.
     * @param elements An array of expandedSteps elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addExpandedSteps(StepRepresentation... elements) {
      this.expandedSteps.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link BddTestScriptRepresentation#expandedSteps() expandedSteps} list.
     * @param elements An iterable of expandedSteps elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("expandedSteps")
    @CanIgnoreReturnValue 
    public final Builder expandedSteps(Iterable<? extends StepRepresentation> elements) {
      this.expandedSteps = ImmutableList.builder();
      return addAllExpandedSteps(elements);
    }

    /**
     * Adds elements to {@link BddTestScriptRepresentation#expandedSteps() expandedSteps} list.
     * @param elements An iterable of expandedSteps elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllExpandedSteps(Iterable<? extends StepRepresentation> elements) {
      this.expandedSteps.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableBddTestScriptRepresentation ImmutableBddTestScriptRepresentation}.
     * @return An immutable instance of BddTestScriptRepresentation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableBddTestScriptRepresentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableBddTestScriptRepresentation(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_TEXT) != 0) attributes.add("text");
      return "Cannot build BddTestScriptRepresentation, some of required attributes are not set " + attributes;
    }
  }
}
