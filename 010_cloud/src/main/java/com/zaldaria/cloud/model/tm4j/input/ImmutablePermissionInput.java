package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.atm.cloud.database.enums.PermissionKey;
import com.zaldaria.atm.cloud.database.enums.PermissionType;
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

@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Generated(from = "PermissionInput", generator = "Immutables")
@CheckReturnValue
@Immutable
public final class ImmutablePermissionInput
    implements PermissionInput {
  private final Long projectId;
  private final PermissionType type;
  private final PermissionKey key;
  private final String parameter;

  private ImmutablePermissionInput(Long projectId, PermissionType type, PermissionKey key,
      String parameter) {
    this.projectId = projectId;
    this.type = type;
    this.key = key;
    this.parameter = parameter;
  }

  /**
   * @return The value of the {@code projectId} attribute
   */
  @JsonProperty("projectId") @Override
  public Long projectId() {
    return projectId;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type") @Override
  public PermissionType type() {
    return type;
  }

  /**
   * @return The value of the {@code key} attribute
   */
  @JsonProperty("key") @Override
  public PermissionKey key() {
    return key;
  }

  /**
   * @return The value of the {@code parameter} attribute
   */
  @JsonProperty("parameter") @Override
  public String parameter() {
    return parameter;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PermissionInput#projectId() projectId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for projectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePermissionInput withProjectId(Long value) {
    Long newValue = Objects.requireNonNull(value, "projectId");
    if (this.projectId.equals(newValue)) return this;
    return new ImmutablePermissionInput(newValue, this.type, this.key, this.parameter);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PermissionInput#type() type} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePermissionInput withType(PermissionType value) {
    if (this.type == value) return this;
    PermissionType newValue = Objects.requireNonNull(value, "type");
    if (this.type.equals(newValue)) return this;
    return new ImmutablePermissionInput(this.projectId, newValue, this.key, this.parameter);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PermissionInput#key() key} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePermissionInput withKey(PermissionKey value) {
    if (this.key == value) return this;
    PermissionKey newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutablePermissionInput(this.projectId, this.type, newValue, this.parameter);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PermissionInput#parameter() parameter} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for parameter
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePermissionInput withParameter(String value) {
    String newValue = Objects.requireNonNull(value, "parameter");
    if (this.parameter.equals(newValue)) return this;
    return new ImmutablePermissionInput(this.projectId, this.type, this.key, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutablePermissionInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePermissionInput
        && equalTo((ImmutablePermissionInput) another);
  }

  private boolean equalTo(ImmutablePermissionInput another) {
    return projectId.equals(another.projectId)
        && type.equals(another.type)
        && key.equals(another.key)
        && parameter.equals(another.parameter);
  }

  /**
   * Computes a hash code from attributes: {@code projectId}, {@code type}, {@code key}, {@code parameter}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + projectId.hashCode();
    h += (h << 5) + type.hashCode();
    h += (h << 5) + key.hashCode();
    h += (h << 5) + parameter.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code PermissionInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("PermissionInput")
        .omitNullValues()
        .add("projectId", projectId)
        .add("type", type)
        .add("key", key)
        .add("parameter", parameter)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "PermissionInput", generator = "Immutables")
  static final class Json implements PermissionInput {
    @Nullable Long projectId;
    @Nullable PermissionType type;
    @Nullable PermissionKey key;
    @Nullable String parameter;
    @JsonProperty("projectId")
    public void setProjectId(Long projectId) {
      this.projectId = projectId;
    }
    @JsonProperty("type")
    public void setType(PermissionType type) {
      this.type = type;
    }
    @JsonProperty("key")
    public void setKey(PermissionKey key) {
      this.key = key;
    }
    @JsonProperty("parameter")
    public void setParameter(String parameter) {
      this.parameter = parameter;
    }
    @Override
    public Long projectId() { throw new UnsupportedOperationException(); }
    @Override
    public PermissionType type() { throw new UnsupportedOperationException(); }
    @Override
    public PermissionKey key() { throw new UnsupportedOperationException(); }
    @Override
    public String parameter() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutablePermissionInput fromJson(Json json) {
    Builder builder = ImmutablePermissionInput.builder();
    if (json.projectId != null) {
      builder.projectId(json.projectId);
    }
    if (json.type != null) {
      builder.type(json.type);
    }
    if (json.key != null) {
      builder.key(json.key);
    }
    if (json.parameter != null) {
      builder.parameter(json.parameter);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link PermissionInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable PermissionInput instance
   */
  public static ImmutablePermissionInput copyOf(PermissionInput instance) {
    if (instance instanceof ImmutablePermissionInput) {
      return (ImmutablePermissionInput) instance;
    }
    return ImmutablePermissionInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutablePermissionInput ImmutablePermissionInput}.
   * <pre>
   * ImmutablePermissionInput.builder()
   *    .projectId(Long) // required {@link PermissionInput#projectId() projectId}
   *    .type(com.zaldaria.atm.cloud.database.enums.PermissionType) // required {@link PermissionInput#type() type}
   *    .key(com.zaldaria.atm.cloud.database.enums.PermissionKey) // required {@link PermissionInput#key() key}
   *    .parameter(String) // required {@link PermissionInput#parameter() parameter}
   *    .build();
   * </pre>
   * @return A new ImmutablePermissionInput builder
   */
  public static ImmutablePermissionInput.Builder builder() {
    return new ImmutablePermissionInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutablePermissionInput ImmutablePermissionInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "PermissionInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_PROJECT_ID = 0x1L;
    private static final long INIT_BIT_TYPE = 0x2L;
    private static final long INIT_BIT_KEY = 0x4L;
    private static final long INIT_BIT_PARAMETER = 0x8L;
    private long initBits = 0xfL;

    private @Nullable Long projectId;
    private @Nullable PermissionType type;
    private @Nullable PermissionKey key;
    private @Nullable String parameter;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code PermissionInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(PermissionInput instance) {
      Objects.requireNonNull(instance, "instance");
      projectId(instance.projectId());
      type(instance.type());
      key(instance.key());
      parameter(instance.parameter());
      return this;
    }

    /**
     * Initializes the value for the {@link PermissionInput#projectId() projectId} attribute.
     * @param projectId The value for projectId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projectId")
    @CanIgnoreReturnValue 
    public final Builder projectId(Long projectId) {
      this.projectId = Objects.requireNonNull(projectId, "projectId");
      initBits &= ~INIT_BIT_PROJECT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link PermissionInput#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @CanIgnoreReturnValue 
    public final Builder type(PermissionType type) {
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link PermissionInput#key() key} attribute.
     * @param key The value for key 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("key")
    @CanIgnoreReturnValue 
    public final Builder key(PermissionKey key) {
      this.key = Objects.requireNonNull(key, "key");
      initBits &= ~INIT_BIT_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link PermissionInput#parameter() parameter} attribute.
     * @param parameter The value for parameter 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("parameter")
    @CanIgnoreReturnValue 
    public final Builder parameter(String parameter) {
      this.parameter = Objects.requireNonNull(parameter, "parameter");
      initBits &= ~INIT_BIT_PARAMETER;
      return this;
    }

    /**
     * Builds a new {@link ImmutablePermissionInput ImmutablePermissionInput}.
     * @return An immutable instance of PermissionInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutablePermissionInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutablePermissionInput(projectId, type, key, parameter);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PROJECT_ID) != 0) attributes.add("projectId");
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
      if ((initBits & INIT_BIT_PARAMETER) != 0) attributes.add("parameter");
      return "Cannot build PermissionInput, some of required attributes are not set " + attributes;
    }
  }
}
