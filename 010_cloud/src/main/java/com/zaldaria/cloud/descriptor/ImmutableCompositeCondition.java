package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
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
 * Immutable implementation of {@link CompositeCondition}.
 * <p>
 * Use the static factory method to create immutable instances:
 * {@code ImmutableCompositeCondition.of()}.
 */
@Generated(from = "CompositeCondition", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableCompositeCondition implements CompositeCondition {
  private final CompositeCondition.Type type;
  private final ImmutableList<Condition> conditions;

  private ImmutableCompositeCondition(
      CompositeCondition.Type type,
      Iterable<? extends Condition> conditions) {
    this.type = Objects.requireNonNull(type, "type");
    this.conditions = ImmutableList.copyOf(conditions);
  }

  private ImmutableCompositeCondition(
      ImmutableCompositeCondition original,
      CompositeCondition.Type type,
      ImmutableList<Condition> conditions) {
    this.type = type;
    this.conditions = conditions;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @Override
  public CompositeCondition.Type type() {
    return type;
  }

  /**
   * @return The value of the {@code conditions} attribute
   */
  @JsonProperty("conditions")
  @Override
  public ImmutableList<Condition> conditions() {
    return conditions;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CompositeCondition#type() type} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCompositeCondition withType(CompositeCondition.Type value) {
    if (this.type == value) return this;
    CompositeCondition.Type newValue = Objects.requireNonNull(value, "type");
    if (this.type.equals(newValue)) return this;
    return new ImmutableCompositeCondition(this, newValue, this.conditions);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CompositeCondition#conditions() conditions}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCompositeCondition withConditions(Condition... elements) {
    ImmutableList<Condition> newValue = ImmutableList.copyOf(elements);
    return new ImmutableCompositeCondition(this, this.type, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CompositeCondition#conditions() conditions}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of conditions elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCompositeCondition withConditions(Iterable<? extends Condition> elements) {
    if (this.conditions == elements) return this;
    ImmutableList<Condition> newValue = ImmutableList.copyOf(elements);
    return new ImmutableCompositeCondition(this, this.type, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCompositeCondition} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCompositeCondition
        && equalTo((ImmutableCompositeCondition) another);
  }

  private boolean equalTo(ImmutableCompositeCondition another) {
    return type.equals(another.type)
        && conditions.equals(another.conditions);
  }

  /**
   * Computes a hash code from attributes: {@code type}, {@code conditions}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + type.hashCode();
    h += (h << 5) + conditions.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CompositeCondition} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CompositeCondition")
        .omitNullValues()
        .add("type", type)
        .add("conditions", conditions)
        .toString();
  }

  /**
   * Construct a new immutable {@code CompositeCondition} instance.
   * @param type The value for the {@code type} attribute
   * @param conditions The value for the {@code conditions} attribute
   * @return An immutable CompositeCondition instance
   */
  public static ImmutableCompositeCondition of(CompositeCondition.Type type, List<Condition> conditions) {
    return of(type, (Iterable<? extends Condition>) conditions);
  }

  /**
   * Construct a new immutable {@code CompositeCondition} instance.
   * <p><em>The passed iterable will have it's iterator traversed immediately.</em>
   * @param type The value for the {@code type} attribute
   * @param conditions The value for the {@code conditions} attribute
   * @return An immutable CompositeCondition instance
   */
  public static ImmutableCompositeCondition of(CompositeCondition.Type type, Iterable<? extends Condition> conditions) {
    return new ImmutableCompositeCondition(type, conditions);
  }

  /**
   * Creates an immutable copy of a {@link CompositeCondition} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CompositeCondition instance
   */
  public static ImmutableCompositeCondition copyOf(CompositeCondition instance) {
    if (instance instanceof ImmutableCompositeCondition) {
      return (ImmutableCompositeCondition) instance;
    }
    return ImmutableCompositeCondition.builder()
        .type(instance.type())
        .addAllConditions(instance.conditions())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCompositeCondition ImmutableCompositeCondition}.
   * <pre>
   * ImmutableCompositeCondition.builder()
   *    .type(com.zaldaria.cloud.descriptor.CompositeCondition.Type) // required {@link CompositeCondition#type() type}
   *    .addConditions|addAllConditions(com.zaldaria.cloud.descriptor.Condition) // {@link CompositeCondition#conditions() conditions} elements
   *    .build();
   * </pre>
   * @return A new ImmutableCompositeCondition builder
   */
  public static TypeBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCompositeCondition ImmutableCompositeCondition}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "CompositeCondition", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements TypeBuildStage, BuildFinal {
    private static final long INIT_BIT_TYPE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable CompositeCondition.Type type;
    private final ImmutableList.Builder<Condition> conditions = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Initializes the value for the {@link CompositeCondition#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder type(CompositeCondition.Type type) {
      checkNotIsSet(typeIsSet(), "type");
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Adds one element to {@link CompositeCondition#conditions() conditions} list.
     * @param element A conditions element
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder addCondition(Condition element) {
      conditions.add(element);
      return this;
    }

    /**
     * Adds elements to {@link CompositeCondition#conditions() conditions} list.
     * @param elements An array of conditions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder addConditions(Condition... elements) {
      conditions.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link CompositeCondition#conditions() conditions} list.
     * @param elements An iterable of conditions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder addAllConditions(Iterable<? extends Condition> elements) {
      conditions.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableCompositeCondition ImmutableCompositeCondition}.
     * @return An immutable instance of CompositeCondition
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableCompositeCondition build() {
      checkRequiredAttributes();
      return ImmutableCompositeCondition.of(type, conditions.build());
    }

    private boolean typeIsSet() {
      return (initBits & INIT_BIT_TYPE) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of CompositeCondition is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!typeIsSet()) attributes.add("type");
      return "Cannot build CompositeCondition, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Mutable holder that Jackson fills before an immutable instance is built from it.
   */
  @Generated(from = "CompositeCondition", generator = "Immutables")
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements CompositeCondition {
    @Nullable CompositeCondition.Type type;
    @Nullable List<Condition> conditions = ImmutableList.of();
    @JsonProperty("type")
    public void setType(CompositeCondition.Type type) {
      this.type = type;
    }
    @JsonProperty("conditions")
    public void setConditions(List<Condition> conditions) {
      this.conditions = conditions;
    }
    @Override
    public CompositeCondition.Type type() { throw new UnsupportedOperationException(); }
    @Override
    public List<Condition> conditions() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableCompositeCondition fromJson(Json json) {
    Builder builder = (Builder) ImmutableCompositeCondition.builder();
    if (json.type != null) {
      builder.type(json.type);
    }
    if (json.conditions != null) {
      builder.addAllConditions(json.conditions);
    }
    return builder.build();
  }

  /**
   * Builder stage that requires the {@code type} attribute.
   */
  @Generated(from = "CompositeCondition", generator = "Immutables")
  public interface TypeBuildStage {

    BuildFinal type(CompositeCondition.Type type);

  }

  /**
   * Final builder stage that accepts conditions and creates the immutable instance.
   */
  @Generated(from = "CompositeCondition", generator = "Immutables")
  public interface BuildFinal {

    BuildFinal addCondition(Condition element);

    BuildFinal addConditions(Condition... elements);

    BuildFinal addAllConditions(Iterable<? extends Condition> elements);

    ImmutableCompositeCondition build();

  }
}
