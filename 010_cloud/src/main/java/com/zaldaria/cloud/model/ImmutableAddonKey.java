package com.zaldaria.cloud.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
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
 * Immutable implementation of {@link AddonKey}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableAddonKey.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableAddonKey.of()}.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@Generated(from = "AddonKey", generator = "Immutables")
public final class ImmutableAddonKey implements AddonKey {
  private final String value;

  private ImmutableAddonKey(String value) {
    this.value = Objects.requireNonNull(value, "value");
  }

  private ImmutableAddonKey(ImmutableAddonKey original, String value) {
    this.value = value;
  }

  /**
   * @return the value of the {@link #value() value} attribute
   */
  @JsonProperty("key")
  @Override
  public String value() {
    return value;
  }

  /**
   * Copy the current immutable object with a value for {@link #value() value} attribute.
   * A value strict equality check (by {@code equals()}) is used to determine whether to return
   * {@code this} or a new copy.
   * @param value A new value for value
   * @return A modified copy {@code this} object
   */
  public final ImmutableAddonKey withValue(String value) {
    String newValue = Objects.requireNonNull(value, "value");
    if (this.value.equals(newValue)) return this;
    return new ImmutableAddonKey(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAddonKey} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAddonKey
        && equalTo((ImmutableAddonKey) another);
  }

  private boolean equalTo(ImmutableAddonKey another) {
    return value.equals(another.value);
  }

  /**
   * Computes a hash code from attributes: {@code value}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + value.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AddonKey} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AddonKey")
        .omitNullValues()
        .add("value", value)
        .toString();
  }

  /**
   * Construct a new immutable {@code AddonKey} instance.
   * @param value The value for the {@code value} attribute
   * @return An immutable AddonKey instance
   */
  public static ImmutableAddonKey of(String value) {
    return new ImmutableAddonKey(value);
  }

  /**
   * Creates an immutable copy of a {@link AddonKey} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AddonKey instance
   */
  public static ImmutableAddonKey copyOf(AddonKey instance) {
    if (instance instanceof ImmutableAddonKey) {
      return (ImmutableAddonKey) instance;
    }
    return ImmutableAddonKey.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAddonKey ImmutableAddonKey}.
   * <pre>
   * ImmutableAddonKey.builder()
   *    .value(String) // required {@link AddonKey#value() value}
   *    .build();
   * </pre>
   * @return A new ImmutableAddonKey builder
   */
  public static ImmutableAddonKey.Builder builder() {
    return new ImmutableAddonKey.Builder();
  }


  /**
   * Builds instances of type {@link ImmutableAddonKey ImmutableAddonKey}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AddonKey", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_VALUE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String value;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AddonKey} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AddonKey instance) {
      Objects.requireNonNull(instance, "instance");
      value(instance.value());
      return this;
    }

    /**
     * Initializes the value for the {@link AddonKey#value() value} attribute.
     * @param value The value for value 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("key")
    @CanIgnoreReturnValue 
    public final Builder value(String value) {
      this.value = Objects.requireNonNull(value, "value");
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAddonKey ImmutableAddonKey}.
     * @return An immutable instance of AddonKey
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAddonKey build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAddonKey(null, value);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      return "Cannot build AddonKey, some of required attributes are not set " + attributes;
    }
  }
}
