package com.zaldaria.cloud.model.tm4j;

import com.zaldaria.atm.cloud.database.enums.TestScriptType;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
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

@Generated(from = "TestScriptRepresentation", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableTestScriptRepresentation implements TestScriptRepresentation {
  private final Long id;
  private final TestScriptType type;

  private ImmutableTestScriptRepresentation(Builder builder) {
    this.id = builder.id;
    this.type = builder.type != null
        ? builder.type
        : Objects.requireNonNull(TestScriptRepresentation.super.type(), "type");
  }

  private ImmutableTestScriptRepresentation(
      Long id,
      TestScriptType type) {
    this.id = id;
    this.type = type;
  }

  /**
   * Identifier of the resource.
   * @return the id
   */
  @JsonProperty("id")
  @Override
  public Long id() {
    return id;
  }

  /**
   * The type of the test script
   * @return the type
   */
  @JsonProperty("type")
  @JsonIgnore
  @Override
  public TestScriptType type() {
    return type;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestScriptRepresentation#id() id} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestScriptRepresentation withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableTestScriptRepresentation(newValue, this.type);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TestScriptRepresentation#type() type} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTestScriptRepresentation withType(TestScriptType value) {
    if (this.type == value) return this;
    TestScriptType newValue = Objects.requireNonNull(value, "type");
    if (this.type.equals(newValue)) return this;
    return new ImmutableTestScriptRepresentation(this.id, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTestScriptRepresentation
        && equalTo((ImmutableTestScriptRepresentation) another);
  }

  private boolean equalTo(ImmutableTestScriptRepresentation another) {
    return id.equals(another.id)
        && type.equals(another.type);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + type.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TestScriptRepresentation")
        .omitNullValues()
        .add("id", id)
        .add("type", type)
        .toString();
  }

  /**
   *
   *     Utility type to aid in defining JSON deserialization creator, that uses only constructor or factory method arguments,
   *     with optional properties for post-construction
   *
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "TestScriptRepresentation", generator = "Immutables")
  static final class Json implements TestScriptRepresentation {
    @Nullable Long id;
    @Nullable TestScriptType type;

    @JsonProperty("id")
    public void setId(Long id) {
      this.id = id;
    }

    @JsonProperty("type")
    @JsonIgnore
    public void setType(TestScriptType type) {
      this.type = type;
    }

    @Override
    public Long id() { throw new UnsupportedOperationException(); }

    @Override
    public TestScriptType type() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this constructor, for use by JSON-binding only
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTestScriptRepresentation fromJson(Json json) {
    Builder builder = ImmutableTestScriptRepresentation.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.type != null) {
      builder.type(json.type);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link TestScriptRepresentation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TestScriptRepresentation instance
   */
  public static ImmutableTestScriptRepresentation copyOf(TestScriptRepresentation instance) {
    if (instance instanceof ImmutableTestScriptRepresentation) {
      return (ImmutableTestScriptRepresentation) instance;
    }
    return ImmutableTestScriptRepresentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTestScriptRepresentation ImmutableTestScriptRepresentation}.
   * <pre>
   * ImmutableTestScriptRepresentation.builder()
   *    .id(Long) // required {@link TestScriptRepresentation#id() id}
   *    .type(com.zaldaria.atm.cloud.database.enums.TestScriptType) // optional {@link TestScriptRepresentation#type() type}
   *    .build();
   * </pre>
   * @return A new ImmutableTestScriptRepresentation builder
   */
  public static ImmutableTestScriptRepresentation.Builder builder() {
    return new ImmutableTestScriptRepresentation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTestScriptRepresentation ImmutableTestScriptRepresentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "TestScriptRepresentation", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Long id;
    private @Nullable TestScriptType type;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TestScriptRepresentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(TestScriptRepresentation instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      type(instance.type());
      return this;
    }

    /**
     * Initializes the value for the {@link TestScriptRepresentation#id() id} attribute.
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
     * Initializes the value for the {@link TestScriptRepresentation#type() type} attribute.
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
     * Builds a new {@link ImmutableTestScriptRepresentation ImmutableTestScriptRepresentation}.
     * @return An immutable instance of TestScriptRepresentation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTestScriptRepresentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTestScriptRepresentation(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      return "Cannot build TestScriptRepresentation, some of required attributes are not set " + attributes;
    }
  }
}
