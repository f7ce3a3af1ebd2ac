package com.zaldaria.cloud.model.tm4j;

import com.zaldaria.atm.cloud.database.enums.TraceLinkSystemKey;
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

@ParametersAreNonnullByDefault
@Generated(from = "TraceLinkType", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableTraceLinkType implements TraceLinkType {
  private final Long id;
  private final Long index;
  private final Boolean isDefault;
  private final TraceLinkSystemKey systemKey;
  private final String name;

  private ImmutableTraceLinkType(
      Long id,
      Long index,
      Boolean isDefault,
      TraceLinkSystemKey systemKey,
      String name) {
    this.id = id;
    this.index = index;
    this.isDefault = isDefault;
    this.systemKey = systemKey;
    this.name = name;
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
   * @return The value of the {@code index} attribute
   */
  @JsonProperty("index")
  @Override
  public Long index() {
    return index;
  }

  /**
   * @return The value of the {@code isDefault} attribute
   */
  @JsonProperty("isDefault")
  @Override
  public Boolean isDefault() {
    return isDefault;
  }

  /**
   * @return The value of the {@code systemKey} attribute
   */
  @JsonProperty("systemKey")
  @Override
  public TraceLinkSystemKey systemKey() {
    return systemKey;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TraceLinkType#id() id} attribute.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTraceLinkType withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableTraceLinkType(newValue, this.index, this.isDefault, this.systemKey, this.name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TraceLinkType#index() index} attribute.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTraceLinkType withIndex(Long value) {
    Long newValue = Objects.requireNonNull(value, "index");
    if (this.index.equals(newValue)) return this;
    return new ImmutableTraceLinkType(this.id, newValue, this.isDefault, this.systemKey, this.name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TraceLinkType#isDefault() isDefault} attribute.
   * @param value A new value for isDefault
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTraceLinkType withIsDefault(Boolean value) {
    Boolean newValue = Objects.requireNonNull(value, "isDefault");
    if (this.isDefault.equals(newValue)) return this;
    return new ImmutableTraceLinkType(this.id, this.index, newValue, this.systemKey, this.name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TraceLinkType#systemKey() systemKey} attribute.
   * @param value A new value for systemKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTraceLinkType withSystemKey(TraceLinkSystemKey value) {
    if (this.systemKey == value) return this;
    TraceLinkSystemKey newValue = Objects.requireNonNull(value, "systemKey");
    if (this.systemKey.equals(newValue)) return this;
    return new ImmutableTraceLinkType(this.id, this.index, this.isDefault, newValue, this.name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TraceLinkType#name() name} attribute.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTraceLinkType withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableTraceLinkType(this.id, this.index, this.isDefault, this.systemKey, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTraceLinkType} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTraceLinkType
        && equalTo((ImmutableTraceLinkType) another);
  }

  private boolean equalTo(ImmutableTraceLinkType another) {
    return id.equals(another.id)
        && index.equals(another.index)
        && isDefault.equals(another.isDefault)
        && systemKey.equals(another.systemKey)
        && name.equals(another.name);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code index}, {@code isDefault}, {@code systemKey}, {@code name}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + index.hashCode();
    h += (h << 5) + isDefault.hashCode();
    h += (h << 5) + systemKey.hashCode();
    h += (h << 5) + name.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code TraceLinkType} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TraceLinkType")
        .omitNullValues()
        .add("id", id)
        .add("index", index)
        .add("isDefault", isDefault)
        .add("systemKey", systemKey)
        .add("name", name)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "TraceLinkType", generator = "Immutables")
  static final class Json implements TraceLinkType {
    @Nullable Long id;
    @Nullable Long index;
    @Nullable Boolean isDefault;
    @Nullable TraceLinkSystemKey systemKey;
    @Nullable String name;
    @JsonProperty("id")
    public void setId(Long id) {
      this.id = id;
    }
    @JsonProperty("index")
    public void setIndex(Long index) {
      this.index = index;
    }
    @JsonProperty("isDefault")
    public void setIsDefault(Boolean isDefault) {
      this.isDefault = isDefault;
    }
    @JsonProperty("systemKey")
    public void setSystemKey(TraceLinkSystemKey systemKey) {
      this.systemKey = systemKey;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @Override
    public Long id() { throw new UnsupportedOperationException(); }
    @Override
    public Long index() { throw new UnsupportedOperationException(); }
    @Override
    public Boolean isDefault() { throw new UnsupportedOperationException(); }
    @Override
    public TraceLinkSystemKey systemKey() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTraceLinkType fromJson(Json json) {
    Builder builder = ImmutableTraceLinkType.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.index != null) {
      builder.index(json.index);
    }
    if (json.isDefault != null) {
      builder.isDefault(json.isDefault);
    }
    if (json.systemKey != null) {
      builder.systemKey(json.systemKey);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link TraceLinkType} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TraceLinkType instance
   */
  public static ImmutableTraceLinkType copyOf(TraceLinkType instance) {
    if (instance instanceof ImmutableTraceLinkType) {
      return (ImmutableTraceLinkType) instance;
    }
    return ImmutableTraceLinkType.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTraceLinkType ImmutableTraceLinkType}.
   * <pre>
   * ImmutableTraceLinkType.builder()
   *    .id(Long) // required {@link TraceLinkType#id() id}
   *    .index(Long) // required {@link TraceLinkType#index() index}
   *    .isDefault(Boolean) // required {@link TraceLinkType#isDefault() isDefault}
   *    .systemKey(com.zaldaria.atm.cloud.database.enums.TraceLinkSystemKey) // required {@link TraceLinkType#systemKey() systemKey}
   *    .name(String) // required {@link TraceLinkType#name() name}
   *    .build();
   * </pre>
   * @return A new ImmutableTraceLinkType builder
   */
  public static ImmutableTraceLinkType.Builder builder() {
    return new ImmutableTraceLinkType.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTraceLinkType ImmutableTraceLinkType}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "TraceLinkType", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_INDEX = 0x2L;
    private static final long INIT_BIT_IS_DEFAULT = 0x4L;
    private static final long INIT_BIT_SYSTEM_KEY = 0x8L;
    private static final long INIT_BIT_NAME = 0x10L;
    private long initBits = 0x1f;

    private @Nullable Long id;
    private @Nullable Long index;
    private @Nullable Boolean isDefault;
    private @Nullable TraceLinkSystemKey systemKey;
    private @Nullable String name;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TraceLinkType} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(TraceLinkType instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      index(instance.index());
      isDefault(instance.isDefault());
      systemKey(instance.systemKey());
      name(instance.name());
      return this;
    }

    /**
     * Initializes the value for the {@link TraceLinkType#id() id} attribute.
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
     * Initializes the value for the {@link TraceLinkType#index() index} attribute.
     * @param index The value for index 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("index")
    @CanIgnoreReturnValue 
    public final Builder index(Long index) {
      this.index = Objects.requireNonNull(index, "index");
      initBits &= ~INIT_BIT_INDEX;
      return this;
    }

    /**
     * Initializes the value for the {@link TraceLinkType#isDefault() isDefault} attribute.
     * @param isDefault The value for isDefault 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isDefault")
    @CanIgnoreReturnValue 
    public final Builder isDefault(Boolean isDefault) {
      this.isDefault = Objects.requireNonNull(isDefault, "isDefault");
      initBits &= ~INIT_BIT_IS_DEFAULT;
      return this;
    }

    /**
     * Initializes the value for the {@link TraceLinkType#systemKey() systemKey} attribute.
     * @param systemKey The value for systemKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("systemKey")
    @CanIgnoreReturnValue 
    public final Builder systemKey(TraceLinkSystemKey systemKey) {
      this.systemKey = Objects.requireNonNull(systemKey, "systemKey");
      initBits &= ~INIT_BIT_SYSTEM_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link TraceLinkType#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("name")
    @CanIgnoreReturnValue 
    public final Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Builds a new {@link ImmutableTraceLinkType ImmutableTraceLinkType}.
     * @return An immutable instance of TraceLinkType
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTraceLinkType build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTraceLinkType(
          id,
          index,
          isDefault,
          systemKey,
          name);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      if ((initBits & INIT_BIT_IS_DEFAULT) != 0) attributes.add("isDefault");
      if ((initBits & INIT_BIT_SYSTEM_KEY) != 0) attributes.add("systemKey");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build TraceLinkType, some of required attributes are not set " + attributes;
    }
  }
}
