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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@Generated(from = "ClientKey", generator = "Immutables")
public final class ImmutableClientKey
    implements ClientKey {
  private final String value;

  private ImmutableClientKey(String value) {
    this.value = Objects.requireNonNull(value, "value");
  }

  private ImmutableClientKey(ImmutableClientKey original, String value) {
    this.value = value;
  }

  /**
   * @return The value of the {@code value} attribute
   */
  @JsonProperty("clientKey")
  @Override
  public String value() {
    return value;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClientKey#value() value} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClientKey withValue(String value) {
    String newValue = Objects.requireNonNull(value, "value");
    if (this.value.equals(newValue)) return this;
    return new ImmutableClientKey(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableClientKey} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableClientKey
        && equalTo((ImmutableClientKey) another);
  }

  private boolean equalTo(ImmutableClientKey another) {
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
   * Prints the immutable value {@code ClientKey} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ClientKey")
        .omitNullValues()
        .add("value", value)
        .toString();
  }

  /**
   * Construct a new immutable {@code ClientKey} instance.
   * @param value The value for the {@code value} attribute
   * @return An immutable ClientKey instance
   */
  public static ImmutableClientKey of(String value) {
    return new ImmutableClientKey(value);
  }

  /**
   * Creates an immutable copy of a {@link ClientKey} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ClientKey instance
   */
  public static ImmutableClientKey copyOf(ClientKey instance) {
    if (instance instanceof ImmutableClientKey) {
      return (ImmutableClientKey) instance;
    }
    return ImmutableClientKey.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableClientKey ImmutableClientKey}.
   * <pre>
   * ImmutableClientKey.builder()
   *    .value(String) // required {@link ClientKey#value() value}
   *    .build();
   * </pre>
   * @return A new ImmutableClientKey builder
   */
  public static ImmutableClientKey.Builder builder() {
    return new ImmutableClientKey.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableClientKey ImmutableClientKey}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ClientKey", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_VALUE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String value;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ClientKey} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ClientKey instance) {
      Objects.requireNonNull(instance, "instance");
      value(instance.value());
      return this;
    }

    /**
     * Initializes the value for the {@link ClientKey#value() value} attribute.
     * @param value The value for value 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("clientKey")
    @CanIgnoreReturnValue 
    public final Builder value(String value) {
      this.value = Objects.requireNonNull(value, "value");
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableClientKey ImmutableClientKey}.
     * @return An immutable instance of ClientKey
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableClientKey build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableClientKey(null, value);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      return "Cannot build ClientKey, some of required attributes are not set " + attributes;
    }
  }
}
