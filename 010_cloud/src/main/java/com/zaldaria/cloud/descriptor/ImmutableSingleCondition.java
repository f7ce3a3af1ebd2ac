package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * A single condition for page.
 */
@Generated(from = "SingleCondition", generator = "Immutables")
@SuppressWarnings({ "all" })
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableSingleCondition implements SingleCondition {
  private final String condition;
  private final boolean invert;
  private final ImmutableMap<String, String> params;

  private ImmutableSingleCondition(String condition) {
    this.condition = Objects.requireNonNull(condition, "condition");
    this.params = ImmutableMap.of();
    this.invert = SingleCondition.super.invert();
  }

  private ImmutableSingleCondition(Builder builder) {
    this.condition = builder.condition;
    this.params = builder.params.build();
    this.invert = builder.invertIsSet()
        ? builder.invert
        : SingleCondition.super.invert();
  }

  private ImmutableSingleCondition(
      String condition,
      boolean invert,
      ImmutableMap<String, String> params) {
    this.condition = condition;
    this.invert = invert;
    this.params = params;
  }

  /**
   * Condition of this single condition.
   * @return The value of the {@code condition} attribute
   */
  @JsonProperty("condition")
  @Override
  public String condition() {
    return condition;
  }

  /**
   * Reverse match logic, like a not operator
   * @return The value of the {@code invert} attribute
   */
  @JsonProperty("invert")
  @Override
  public boolean invert() {
    return invert;
  }

  /**
   * Parameters text that pass into single condition
   * @return The value of the {@code params} attribute
   */
  @JsonProperty("params")
  @Override
  public ImmutableMap<String, String> params() {
    return params;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SingleCondition#condition() condition} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for condition
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableSingleCondition withCondition(String value) {
    String newValue = Objects.requireNonNull(value, "condition");
    if (this.condition.equals(newValue)) return this;
    return new ImmutableSingleCondition(newValue, this.invert, this.params);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SingleCondition#invert() invert} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for invert
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableSingleCondition withInvert(boolean value) {
    if (this.invert == value) return this;
    return new ImmutableSingleCondition(this.condition, value, this.params);
  }

  /**
   * Copy the current immutable object by replacing the {@link SingleCondition#params() params} map with the specified map.
   * A shallow reference equality check on the map is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the params map
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableSingleCondition withParams(Map<String, ? extends String> entries) {
    if (this.params == entries) return this;
    ImmutableMap<String, String> newValue = ImmutableMap.copyOf(entries);
    return new ImmutableSingleCondition(this.condition, this.invert, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSingleCondition} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSingleCondition
        && equalTo((ImmutableSingleCondition) another);
  }

  private boolean equalTo(ImmutableSingleCondition another) {
    return condition.equals(another.condition)
        && invert == another.invert
        && params.equals(another.params);
  }

  /**
   * Computes a hash code from attributes: {@code condition}, {@code invert}, {@code params}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + condition.hashCode();
    h += (h << 5) + Booleans.hashCode(invert);
    h += (h << 5) + params.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code SingleCondition} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SingleCondition")
        .omitNullValues()
        .add("condition", condition)
        .add("invert", invert)
        .add("params", params)
        .toString();
  }

  @Deprecated
  @Generated(from = "SingleCondition", generator = "Immutables")
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements SingleCondition {
    @Nullable String condition;
    boolean invert;
    boolean invertIsSet;
    @Nullable Map<String, String> params = ImmutableMap.of();
    @JsonProperty("condition")
    public void setCondition(String condition) {
      this.condition = condition;
    }
    @JsonProperty("invert")
    public void setInvert(boolean invert) {
      this.invert = invert;
      this.invertIsSet = true;
    }
    @JsonProperty("params")
    public void setParams(Map<String, String> params) {
      this.params = params;
    }
    @Override
    public String condition() { throw new UnsupportedOperationException(); }
    @Override
    public boolean invert() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, String> params() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableSingleCondition fromJson(Json json) {
    ImmutableSingleCondition.Builder builder = (ImmutableSingleCondition.Builder) ImmutableSingleCondition.builder();
    if (json.condition != null) {
      builder.condition(json.condition);
    }
    if (json.invertIsSet) {
      builder.invert(json.invert);
    }
    if (json.params != null) {
      builder.putAllParams(json.params);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code SingleCondition} instance.
   * @param condition The value for the {@code condition} attribute
   * @return An immutable SingleCondition instance
   */
  public static ImmutableSingleCondition of(String condition) {
    return new ImmutableSingleCondition(condition);
  }

  /**
   * Creates an immutable copy of a {@link SingleCondition} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SingleCondition instance
   */
  public static ImmutableSingleCondition copyOf(SingleCondition instance) {
    if (instance instanceof ImmutableSingleCondition) {
      return (ImmutableSingleCondition) instance;
    }
    return ImmutableSingleCondition.builder()
        .condition(instance.condition())
        .invert(instance.invert())
        .putAllParams(instance.params())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSingleCondition ImmutableSingleCondition}.
   * <pre>
   * ImmutableSingleCondition.builder()
   *    .condition(String) // required {@link SingleCondition#condition() condition}
   *    .invert(boolean) // optional {@link SingleCondition#invert() invert}
   *    .putParam|putAllParams(String =&gt; String) // {@link SingleCondition#params() params} mappings
   *    .build();
   * </pre>
   * @return A new ImmutableSingleCondition builder
   */
  public static ImmutableSingleCondition.ConditionBuildStage builder() {
    return new ImmutableSingleCondition.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableSingleCondition ImmutableSingleCondition}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "SingleCondition", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements ImmutableSingleCondition.ConditionBuildStage, ImmutableSingleCondition.BuildFinal {
    private static final long INIT_BIT_CONDITION = 0x1L;
    private static final long OPT_BIT_INVERT = 0x1L;
    private long initBits = 0x1L;
    private long optBits;

    private @Nullable String condition;
    private boolean invert;
    private final ImmutableMap.Builder<String, String> params = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Set the value of the {@link SingleCondition#condition() condition} attribute.
     * @param condition The value for condition 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableSingleCondition.Builder condition(String condition) {
      checkNotIsSet(conditionIsSet(), "condition");
      this.condition = Objects.requireNonNull(condition, "condition");
      initBits &= ~INIT_BIT_CONDITION;
      return this;
    }

    /**
     * Reverse match logic, like a not operator
     * If not set, this attribute will have a default value as returned by the initializer of {@link SingleCondition#invert() invert}.
     * Set the value of the {@link SingleCondition#invert() invert} attribute.
     * @param invert The value for invert 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableSingleCondition.Builder invert(boolean invert) {
      checkNotIsSet(invertIsSet(), "invert");
      this.invert = invert;
      optBits |= OPT_BIT_INVERT;
      return this;
    }

    /**
     * Put one entry to the {@link SingleCondition#params() params} map.
     * @param key The key in the params map
     * @param value The associated value in the params map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableSingleCondition.Builder putParam(String key, String value) {
      this.params.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link SingleCondition#params() params} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableSingleCondition.Builder putParam(Map.Entry<String, ? extends String> entry) {
      this.params.put(entry);
      return this;
    }

    /**
     * Puts all mappings from the specified map as entries of the {@link SingleCondition#params() params} map. Nulls are not permitted
     * @param entries The entries that will be added to the params map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final ImmutableSingleCondition.Builder putAllParams(Map<String, ? extends String> entries) {
      this.params.putAll(entries);
      return this;
    }

    /**
     * Builds a new {@link ImmutableSingleCondition ImmutableSingleCondition}.
     * @return An immutable instance of SingleCondition
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableSingleCondition build() {
      checkRequiredAttributes();
      return new ImmutableSingleCondition(this);
    }

    private boolean invertIsSet() {
      return (optBits & OPT_BIT_INVERT) != 0;
    }

    private boolean conditionIsSet() {
      return (initBits & INIT_BIT_CONDITION) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of SingleCondition is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!conditionIsSet()) attributes.add("condition");
      return "Cannot build SingleCondition, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Prefab builder stages.
   */
  @Generated(from = "SingleCondition", generator = "Immutables")
  public interface ConditionBuildStage {

    /**
     * Set the value of the {@link SingleCondition#condition() condition} attribute.
     *
     * @param condition The value for condition
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal condition(String condition);

  }
  /**
   * Prefab builder stages.
   */
  @Generated(from = "SingleCondition", generator = "Immutables")
  public interface BuildFinal {

    /**
     * Reverse match logic, like a not operator
     * If not set, this attribute will have a default value as returned by the initializer of {@link SingleCondition#invert() invert}.
     * Set the value of the {@link SingleCondition#invert() invert} attribute.
     *
     * @param invert The value for invert
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal invert(boolean invert);

    /**
     * Put one entry to the {@link SingleCondition#params() params} map.
     * @param key The key in the params map
     * @param value The associated value in the params map
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal putParam(String key, String value);

    /**
     * Put one entry to the {@link SingleCondition#params() params} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal putParam(Map.Entry<String, ? extends String> entry);

    /**
     * Puts all mappings from the specified map as entries of the {@link SingleCondition#params() params} map. Nulls are not permitted
     * @param entries The entries that will be added to the params map
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal putAllParams(Map<String, ? extends String> entries);

    /**
     * Builds a new {@link ImmutableSingleCondition ImmutableSingleCondition}.
     * @return An immutable instance of SingleCondition
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ImmutableSingleCondition build();
  }
}
