package com.zaldaria.cloud.request;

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
 * Immutable implementation of {@link CorrelationId}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableCorrelationId.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableCorrelationId.of()}.
 */
@Generated(from = "CorrelationId", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableCorrelationId implements CorrelationId {
  private final String id;

  private ImmutableCorrelationId(String id) {
    this.id = Objects.requireNonNull(id, "id");
  }

  private ImmutableCorrelationId(ImmutableCorrelationId original, String id) {
    this.id = id;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public String id() {
    return id;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CorrelationId#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCorrelationId withId(String value) {
    String newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableCorrelationId(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCorrelationId} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCorrelationId
        && equalTo((ImmutableCorrelationId) another);
  }

  private boolean equalTo(ImmutableCorrelationId another) {
    return id.equals(another.id);
  }

  /**
   * Computes a hash code from attributes: {@code id}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CorrelationId} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CorrelationId")
        .omitNullValues()
        .add("id", id)
        .toString();
  }

  /**
   * Construct a new immutable {@code CorrelationId} instance.
   *
   * @param id The value for the {@code id} attribute
   * @return An immutable CorrelationId instance
   */
  public static ImmutableCorrelationId of(String id) {
    return new ImmutableCorrelationId(id);
  }

  /**
   * Creates an immutable copy of a {@link CorrelationId} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CorrelationId instance
   */
  public static ImmutableCorrelationId copyOf(CorrelationId instance) {
    if (instance instanceof ImmutableCorrelationId) {
      return (ImmutableCorrelationId) instance;
    }
    return ImmutableCorrelationId.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCorrelationId ImmutableCorrelationId}.
   * <pre>
   * ImmutableCorrelationId.builder()
   *    .id(String) // required {@link CorrelationId#id() id}
   *    .build();
   * </pre>
   * @return A new ImmutableCorrelationId builder
   */
  public static ImmutableCorrelationId.Builder builder() {
    return new ImmutableCorrelationId.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCorrelationId ImmutableCorrelationId}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "CorrelationId", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String id;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code correlationId} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(CorrelationId instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      return this;
    }

    /**
     * Initializes the value for the {@link CorrelationId#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder id(String id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCorrelationId ImmutableCorrelationId}.
     * @return An immutable instance of CorrelationId
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCorrelationId build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCorrelationId(null, id);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      return "Cannot build CorrelationId, some of required attributes are not set " + attributes;
    }
  }
}
