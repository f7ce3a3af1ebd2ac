package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@SuppressWarnings({"all"})
@javax.annotation.ParametersAreNonnullByDefault
@javax.annotation.CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "MyPermission", generator = "Immutables")
@Immutable
public final class ImmutableMyPermission implements MyPermission {
  private final String id;
  private final @Nullable String key;
  private final @Nullable String name;
  private final @Nullable String type;
  private final @Nullable String description;
  private final boolean havePermission;

  private ImmutableMyPermission(
      String id,
      @Nullable String key,
      @Nullable String name,
      @Nullable String type,
      @Nullable String description,
      boolean havePermission) {
    this.id = id;
    this.key = key;
    this.name = name;
    this.type = type;
    this.description = description;
    this.havePermission = havePermission;
  }

  @JsonProperty("id")
  @Override
  public String id() {
    return id;
  }

  @JsonProperty("key")
  @Override
  public Optional<String> key() {
    return Optional.ofNullable(key);
  }

  @JsonProperty("name")
  @Override
  public Optional<String> name() {
    return Optional.ofNullable(name);
  }

  @JsonProperty("type")
  @Override
  public Optional<String> type() {
    return Optional.ofNullable(type);
  }

  @JsonProperty("description")
  @Override
  public Optional<String> description() {
    return Optional.ofNullable(description);
  }

  @JsonProperty("havePermission")
  @Override
  public boolean havePermission() {
    return havePermission;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MyPermission#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMyPermission withId(String value) {
    String newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableMyPermission(newValue, this.key, this.name, this.type, this.description, this.havePermission);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MyPermission#key() key} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMyPermission withKey(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "key");
    if (Objects.equals(this.key, newValue)) return this;
    return new ImmutableMyPermission(this.id, newValue, this.name, this.type, this.description, this.havePermission);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MyPermission#key() key} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for key
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMyPermission withKey(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.key, value)) return this;
    return new ImmutableMyPermission(this.id, value, this.name, this.type, this.description, this.havePermission);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MyPermission#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMyPermission withName(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "name");
    if (Objects.equals(this.name, newValue)) return this;
    return new ImmutableMyPermission(this.id, this.key, newValue, this.type, this.description, this.havePermission);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MyPermission#name() name} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for name
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMyPermission withName(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.name, value)) return this;
    return new ImmutableMyPermission(this.id, this.key, value, this.type, this.description, this.havePermission);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MyPermission#type() type} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMyPermission withType(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "type");
    if (Objects.equals(this.type, newValue)) return this;
    return new ImmutableMyPermission(this.id, this.key, this.name, newValue, this.description, this.havePermission);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MyPermission#type() type} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for type
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMyPermission withType(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.type, value)) return this;
    return new ImmutableMyPermission(this.id, this.key, this.name, value, this.description, this.havePermission);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MyPermission#description() description} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMyPermission withDescription(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return new ImmutableMyPermission(this.id, this.key, this.name, this.type, newValue, this.havePermission);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MyPermission#description() description} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMyPermission withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ImmutableMyPermission(this.id, this.key, this.name, this.type, value, this.havePermission);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MyPermission#havePermission() havePermission} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for havePermission
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMyPermission withHavePermission(boolean value) {
    if (this.havePermission == value) return this;
    return new ImmutableMyPermission(this.id, this.key, this.name, this.type, this.description, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMyPermission} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMyPermission
        && equalTo((ImmutableMyPermission) another);
  }

  private boolean equalTo(ImmutableMyPermission another) {
    return id.equals(another.id)
        && Objects.equals(key, another.key)
        && Objects.equals(name, another.name)
        && Objects.equals(type, another.type)
        && Objects.equals(description, another.description)
        && havePermission == another.havePermission;
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code key}, {@code name}, {@code type}, {@code description}, {@code havePermission}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + Objects.hashCode(key);
    h += (h << 5) + Objects.hashCode(name);
    h += (h << 5) + Objects.hashCode(type);
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Booleans.hashCode(havePermission);
    return h;
  }

  /**
   * Prints the immutable value {@code MyPermission} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MyPermission")
        .omitNullValues()
        .add("id", id)
        .add("key", key)
        .add("name", name)
        .add("type", type)
        .add("description", description)
        .add("havePermission", havePermission)
        .toString();
  }

  /**
   * Copy the given instance as a new instance of {@code ImmutableMyPermission}.
   * @param instance The instance to copy
   * @return A copied immutable ImmutableMyPermission instance
   */
  public static ImmutableMyPermission copyOf(MyPermission instance) {
    if (instance instanceof ImmutableMyPermission) {
      return (ImmutableMyPermission) instance;
    }
    return ImmutableMyPermission.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMyPermission ImmutableMyPermission}.
   * <pre>
   * ImmutableMyPermission.builder()
   *    .id(String) // required {@link MyPermission#id() id}
   *    .key(String) // optional {@link MyPermission#key() key}
   *    .name(String) // optional {@link MyPermission#name() name}
   *    .type(String) // optional {@link MyPermission#type() type}
   *    .description(String) // optional {@link MyPermission#description() description}
   *    .havePermission(boolean) // required {@link MyPermission#havePermission() havePermission}
   *    .build();
   * </pre>
   * @return A new ImmutableMyPermission builder
   */
  public static ImmutableMyPermission.Builder builder() {
    return new ImmutableMyPermission.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMyPermission ImmutableMyPermission}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MyPermission", generator = "Immutables")
  @NotThreadSafe
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_HAVE_PERMISSION = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String id;
    private @Nullable String key;
    private @Nullable String name;
    private @Nullable String type;
    private @Nullable String description;
    private boolean havePermission;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MyPermission} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableMyPermission.Builder from(MyPermission instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      Optional<String> keyOptional = instance.key();
      if (keyOptional.isPresent()) {
        key(keyOptional);
      }
      Optional<String> nameOptional = instance.name();
      if (nameOptional.isPresent()) {
        name(nameOptional);
      }
      Optional<String> typeOptional = instance.type();
      if (typeOptional.isPresent()) {
        type(typeOptional);
      }
      Optional<String> descriptionOptional = instance.description();
      if (descriptionOptional.isPresent()) {
        description(descriptionOptional);
      }
      havePermission(instance.havePermission());
      return this;
    }

    /**
     * Initializes the value for the {@link MyPermission#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue 
    public final ImmutableMyPermission.Builder id(String id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MyPermission#key() key} attribute.
     * @param key The value for key
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableMyPermission.Builder key(String key) {
      this.key = Objects.requireNonNull(key, "key");
      return this;
    }

    /**
     * Initializes the optional value {@link MyPermission#key() key} to key.
     * @param key The value for key
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("key")
    @CanIgnoreReturnValue 
    public final ImmutableMyPermission.Builder key(Optional<String> key) {
      this.key = key.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link MyPermission#name() name} attribute.
     * @param name The value for name
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableMyPermission.Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      return this;
    }

    /**
     * Initializes the optional value {@link MyPermission#name() name} to name.
     * @param name The value for name
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("name")
    @CanIgnoreReturnValue 
    public final ImmutableMyPermission.Builder name(Optional<String> name) {
      this.name = name.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link MyPermission#type() type} attribute.
     * @param type The value for type
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableMyPermission.Builder type(String type) {
      this.type = Objects.requireNonNull(type, "type");
      return this;
    }

    /**
     * Initializes the optional value {@link MyPermission#type() type} to type.
     * @param type The value for type
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @CanIgnoreReturnValue 
    public final ImmutableMyPermission.Builder type(Optional<String> type) {
      this.type = type.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link MyPermission#description() description} attribute.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableMyPermission.Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    /**
     * Initializes the optional value {@link MyPermission#description() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("description")
    @CanIgnoreReturnValue 
    public final ImmutableMyPermission.Builder description(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link MyPermission#havePermission() havePermission} attribute.
     * @param havePermission The value for havePermission 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("havePermission")
    @CanIgnoreReturnValue 
    public final ImmutableMyPermission.Builder havePermission(boolean havePermission) {
      this.havePermission = havePermission;
      initBits &= ~INIT_BIT_HAVE_PERMISSION;
      return this;
    }

    /**
     * Builds a new {@link ImmutableMyPermission ImmutableMyPermission}.
     * @return An immutable instance of MyPermission
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMyPermission build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMyPermission(id, key, name, type, description, havePermission);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_HAVE_PERMISSION) != 0) attributes.add("havePermission");
      return "Cannot build MyPermission, some of required attributes are not set " + attributes;
    }
  }
}
