package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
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

@Generated(from = "IdAndKeyRepresentation", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableIdAndKeyRepresentation implements IdAndKeyRepresentation {
  private final Long id;
  private final String key;

  private ImmutableIdAndKeyRepresentation(Long id, String key) {
    this.id = Objects.requireNonNull(id, "id");
    this.key = Objects.requireNonNull(key, "key");
  }

  private ImmutableIdAndKeyRepresentation(ImmutableIdAndKeyRepresentation original, Long id, String key) {
    this.id = id;
    this.key = key;
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("id")
  @Override
  public Long id() {
    return id;
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("key")
  @Override
  public String key() {
    return key;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IdAndKeyRepresentation#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIdAndKeyRepresentation withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableIdAndKeyRepresentation(this, newValue, this.key);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IdAndKeyRepresentation#key() key} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIdAndKeyRepresentation withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableIdAndKeyRepresentation(this, this.id, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableIdAndKeyRepresentation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableIdAndKeyRepresentation
        && equalTo((ImmutableIdAndKeyRepresentation) another);
  }

  private boolean equalTo(ImmutableIdAndKeyRepresentation another) {
    return id.equals(another.id)
        && key.equals(another.key);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code key}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + key.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code IdAndKeyRepresentation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("IdAndKeyRepresentation")
        .omitNullValues()
        .add("id", id)
        .add("key", key)
        .toString();
  }

  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "IdAndKeyRepresentation", generator = "Immutables")
  @Deprecated
  static final class Json implements IdAndKeyRepresentation {
    @Nullable Long id;
    @Nullable String key;
    @JsonProperty("id")
    public void setId(Long id) {
      this.id = id;
    }
    @JsonProperty("key")
    public void setKey(String key) {
      this.key = key;
    }
    @Override
    public Long id() { throw new UnsupportedOperationException(); } // Should not be called on generated instances
    @Override
    public String key() { throw new UnsupportedOperationException(); } // Should not be called on generated instances
  }
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  @SuppressWarnings("Immutable")
  static ImmutableIdAndKeyRepresentation fromJson(Json json) {
    Builder builder = builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.key != null) {
      builder.key(json.key);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code IdAndKeyRepresentation} instance.
   * @param id The value for the {@code id} attribute
   * @param key The value for the {@code key} attribute
   * @return An immutable IdAndKeyRepresentation instance
   */
  public static ImmutableIdAndKeyRepresentation of(Long id, String key) {
    return new ImmutableIdAndKeyRepresentation(id, key);
  }

  /**
   * Creates an immutable copy of a {@link IdAndKeyRepresentation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable IdAndKeyRepresentation instance
   */
  public static ImmutableIdAndKeyRepresentation copyOf(IdAndKeyRepresentation instance) {
    if (instance instanceof ImmutableIdAndKeyRepresentation) {
      return (ImmutableIdAndKeyRepresentation) instance;
    }
    return ImmutableIdAndKeyRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableIdAndKeyRepresentation ImmutableIdAndKeyRepresentation}.
   * <pre>
   * ImmutableIdAndKeyRepresentation.builder()
   *    .id(Long) // required {@link IdAndKeyRepresentation#id() id}
   *    .key(String) // required {@link IdAndKeyRepresentation#key() key}
   *    .build();
   * </pre>
   * @return A new ImmutableIdAndKeyRepresentation builder
   */
  public static ImmutableIdAndKeyRepresentation.Builder builder() {
    return new ImmutableIdAndKeyRepresentation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableIdAndKeyRepresentation ImmutableIdAndKeyRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "IdAndKeyRepresentation", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_KEY = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Long id;
    private @Nullable String key;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code IdAndKeyRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(IdAndKeyRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      key(instance.key());
      return this;
    }

    /**
     * Initializes the value for the {@link IdAndKeyRepresentation#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder id(Long id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link IdAndKeyRepresentation#key() key} attribute.
     * @param key The value for key 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder key(String key) {
      this.key = Objects.requireNonNull(key, "key");
      initBits &= ~INIT_BIT_KEY;
      return this;
    }

    /**
     * Builds a new {@link ImmutableIdAndKeyRepresentation ImmutableIdAndKeyRepresentation}.
     * @return An immutable instance of IdAndKeyRepresentation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableIdAndKeyRepresentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableIdAndKeyRepresentation(null, id, key);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
      return "Cannot build IdAndKeyRepresentation, some of required attributes are not set " + attributes;
    }
  }
}
