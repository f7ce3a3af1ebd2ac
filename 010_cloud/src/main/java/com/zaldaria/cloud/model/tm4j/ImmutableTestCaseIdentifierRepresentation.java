package com.zaldaria.cloud.model.tm4j;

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
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "TestCaseIdentifierRepresentation", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableTestCaseIdentifierRepresentation implements TestCaseIdentifierRepresentation {
  private final Long id;
  private final String key;

  private ImmutableTestCaseIdentifierRepresentation(Long id, String key) {
    this.id = id;
    this.key = key;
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
   * @return The value of the {@code key} attribute
   */
  @JsonProperty("key")
  @Override
  public String key() {
    return key;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestCaseIdentifierRepresentation#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestCaseIdentifierRepresentation withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableTestCaseIdentifierRepresentation(newValue, this.key);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestCaseIdentifierRepresentation#key() key} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestCaseIdentifierRepresentation withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableTestCaseIdentifierRepresentation(this.id, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTestCaseIdentifierRepresentation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTestCaseIdentifierRepresentation
        && equalTo((ImmutableTestCaseIdentifierRepresentation) another);
  }

  private boolean equalTo(ImmutableTestCaseIdentifierRepresentation another) {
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
   * Prints the immutable value {@code TestCaseIdentifierRepresentation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TestCaseIdentifierRepresentation")
        .omitNullValues()
        .add("id", id)
        .add("key", key)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "TestCaseIdentifierRepresentation", generator = "Immutables")
  static final class Json implements TestCaseIdentifierRepresentation {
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
    public Long id() { throw new UnsupportedOperationException(); }
    @Override
    public String key() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTestCaseIdentifierRepresentation fromJson(Json json) {
    ImmutableTestCaseIdentifierRepresentation.Builder builder = ImmutableTestCaseIdentifierRepresentation.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.key != null) {
      builder.key(json.key);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link TestCaseIdentifierRepresentation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TestCaseIdentifierRepresentation instance
   */
  public static ImmutableTestCaseIdentifierRepresentation copyOf(TestCaseIdentifierRepresentation instance) {
    if (instance instanceof ImmutableTestCaseIdentifierRepresentation) {
      return (ImmutableTestCaseIdentifierRepresentation) instance;
    }
    return ImmutableTestCaseIdentifierRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTestCaseIdentifierRepresentation ImmutableTestCaseIdentifierRepresentation}.
   * <pre>
   * ImmutableTestCaseIdentifierRepresentation.builder()
   *    .id(Long) // required {@link TestCaseIdentifierRepresentation#id() id}
   *    .key(String) // required {@link TestCaseIdentifierRepresentation#key() key}
   *    .build();
   * </pre>
   * @return A new ImmutableTestCaseIdentifierRepresentation builder
   */
  public static ImmutableTestCaseIdentifierRepresentation.Builder builder() {
    return new ImmutableTestCaseIdentifierRepresentation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTestCaseIdentifierRepresentation ImmutableTestCaseIdentifierRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "TestCaseIdentifierRepresentation", generator = "Immutables")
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
     * Fill a builder with attribute values from the provided {@code TestCaseIdentifierRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(TestCaseIdentifierRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      key(instance.key());
      return this;
    }

    /**
     * Initializes the value for the {@link TestCaseIdentifierRepresentation#id() id} attribute.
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
     * Initializes the value for the {@link TestCaseIdentifierRepresentation#key() key} attribute.
     * @param key The value for key 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("key")
    @CanIgnoreReturnValue 
    public final Builder key(String key) {
      this.key = Objects.requireNonNull(key, "key");
      initBits &= ~INIT_BIT_KEY;
      return this;
    }

    /**
     * Builds a new {@link ImmutableTestCaseIdentifierRepresentation ImmutableTestCaseIdentifierRepresentation}.
     * @return An immutable instance of TestCaseIdentifierRepresentation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTestCaseIdentifierRepresentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTestCaseIdentifierRepresentation(id, key);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
      return "Cannot build TestCaseIdentifierRepresentation, some of required attributes are not set " + attributes;
    }
  }
}
