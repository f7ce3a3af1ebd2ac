package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Longs;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "RoleActor", generator = "Immutables")
@Immutable
public final class ImmutableRoleActor implements RoleActor {
  private final long id;
  private final @Nullable String name;
  private final String displayName;
  private final String type;
  private final @Nullable URI avatarUrl;
  private final @Nullable ActorUser actorUser;
  private final @Nullable ActorGroup actorGroup;

  private ImmutableRoleActor(
      long id,
      @Nullable String name,
      String displayName,
      String type,
      @Nullable URI avatarUrl,
      @Nullable ActorUser actorUser,
      @Nullable ActorGroup actorGroup) {
    this.id = id;
    this.name = name;
    this.displayName = displayName;
    this.type = type;
    this.avatarUrl = avatarUrl;
    this.actorUser = actorUser;
    this.actorGroup = actorGroup;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @Override
  public long id() {
    return id;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Deprecated
  @Override
  public Optional<String> name() {
    return Optional.ofNullable(name);
  }

  /**
   * @return The value of the {@code displayName} attribute
   */
  @JsonProperty("displayName")
  @Deprecated
  @Override
  public String displayName() {
    return displayName;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @Override
  public String type() {
    return type;
  }

  /**
   * @return The value of the {@code avatarUrl} attribute
   */
  @JsonProperty("avatarUrl")
  @Override
  public Optional<URI> avatarUrl() {
    return Optional.ofNullable(avatarUrl);
  }

  /**
   * @return The value of the {@code actorUser} attribute
   */
  @JsonProperty("actorUser")
  @Override
  public Optional<ActorUser> actorUser() {
    return Optional.ofNullable(actorUser);
  }

  /**
   * @return The value of the {@code actorGroup} attribute
   */
  @JsonProperty("actorGroup")
  @Override
  public Optional<ActorGroup> actorGroup() {
    return Optional.ofNullable(actorGroup);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RoleActor#id() id} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRoleActor withId(long value) {
    if (this.id == value) return this;
    return new ImmutableRoleActor(value, this.name, this.displayName, this.type, this.avatarUrl, this.actorUser, this.actorGroup);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link RoleActor#name() name} attribute.
   * An equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param value The value for name
   * @return A modified copy of {@code this} object
   */
  @Deprecated
  public final ImmutableRoleActor withName(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "name");
    if (Objects.equals(this.name, newValue)) return this;
    return new ImmutableRoleActor(this.id, newValue, this.displayName, this.type, this.avatarUrl, this.actorUser, this.actorGroup);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link RoleActor#name() name} attribute.
   * An equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for name
   * @return A modified copy of {@code this} object
   */
  @Deprecated
  public final ImmutableRoleActor withName(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.name, value)) return this;
    return new ImmutableRoleActor(this.id, value, this.displayName, this.type, this.avatarUrl, this.actorUser, this.actorGroup);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RoleActor#displayName() displayName} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for displayName
   * @return A modified copy of the {@code this} object
   */
  @Deprecated
  public final ImmutableRoleActor withDisplayName(String value) {
    String newValue = Objects.requireNonNull(value, "displayName");
    if (this.displayName.equals(newValue)) return this;
    return new ImmutableRoleActor(this.id, this.name, newValue, this.type, this.avatarUrl, this.actorUser, this.actorGroup);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RoleActor#type() type} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRoleActor withType(String value) {
    String newValue = Objects.requireNonNull(value, "type");
    if (this.type.equals(newValue)) return this;
    return new ImmutableRoleActor(this.id, this.name, this.displayName, newValue, this.avatarUrl, this.actorUser, this.actorGroup);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link RoleActor#avatarUrl() avatarUrl} attribute.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param value The value for avatarUrl
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRoleActor withAvatarUrl(URI value) {
    URI newValue = Objects.requireNonNull(value, "avatarUrl");
    if (this.avatarUrl == newValue) return this;
    return new ImmutableRoleActor(this.id, this.name, this.displayName, this.type, newValue, this.actorUser, this.actorGroup);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link RoleActor#avatarUrl() avatarUrl} attribute.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for avatarUrl
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRoleActor withAvatarUrl(Optional<? extends URI> optional) {
    @Nullable URI value = optional.orElse(null);
    if (this.avatarUrl == value) return this;
    return new ImmutableRoleActor(this.id, this.name, this.displayName, this.type, value, this.actorUser, this.actorGroup);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link RoleActor#actorUser() actorUser} attribute.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param value The value for actorUser
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRoleActor withActorUser(ActorUser value) {
    ActorUser newValue = Objects.requireNonNull(value, "actorUser");
    if (this.actorUser == newValue) return this;
    return new ImmutableRoleActor(this.id, this.name, this.displayName, this.type, this.avatarUrl, newValue, this.actorGroup);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link RoleActor#actorUser() actorUser} attribute.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for actorUser
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRoleActor withActorUser(Optional<? extends ActorUser> optional) {
    @Nullable ActorUser value = optional.orElse(null);
    if (this.actorUser == value) return this;
    return new ImmutableRoleActor(this.id, this.name, this.displayName, this.type, this.avatarUrl, value, this.actorGroup);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link RoleActor#actorGroup() actorGroup} attribute.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param value The value for actorGroup
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRoleActor withActorGroup(ActorGroup value) {
    ActorGroup newValue = Objects.requireNonNull(value, "actorGroup");
    if (this.actorGroup == newValue) return this;
    return new ImmutableRoleActor(this.id, this.name, this.displayName, this.type, this.avatarUrl, this.actorUser, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link RoleActor#actorGroup() actorGroup} attribute.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for actorGroup
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRoleActor withActorGroup(Optional<? extends ActorGroup> optional) {
    @Nullable ActorGroup value = optional.orElse(null);
    if (this.actorGroup == value) return this;
    return new ImmutableRoleActor(this.id, this.name, this.displayName, this.type, this.avatarUrl, this.actorUser, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRoleActor} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRoleActor
        && equalTo((ImmutableRoleActor) another);
  }

  private boolean equalTo(ImmutableRoleActor another) {
    return id == another.id
        && Objects.equals(name, another.name)
        && displayName.equals(another.displayName)
        && type.equals(another.type)
        && Objects.equals(avatarUrl, another.avatarUrl)
        && Objects.equals(actorUser, another.actorUser)
        && Objects.equals(actorGroup, another.actorGroup);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code name}, {@code displayName}, {@code type}, {@code avatarUrl}, {@code actorUser}, {@code actorGroup}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Longs.hashCode(id);
    h += (h << 5) + Objects.hashCode(name);
    h += (h << 5) + displayName.hashCode();
    h += (h << 5) + type.hashCode();
    h += (h << 5) + Objects.hashCode(avatarUrl);
    h += (h << 5) + Objects.hashCode(actorUser);
    h += (h << 5) + Objects.hashCode(actorGroup);
    return h;
  }

  /**
   * Prints the immutable value {@code RoleActor} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("RoleActor")
        .omitNullValues()
        .add("id", id)
        .add("name", name)
        .add("displayName", displayName)
        .add("type", type)
        .add("avatarUrl", avatarUrl)
        .add("actorUser", actorUser)
        .add("actorGroup", actorGroup)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link RoleActor} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RoleActor instance
   */
  public static ImmutableRoleActor copyOf(RoleActor instance) {
    if (instance instanceof ImmutableRoleActor) {
      return (ImmutableRoleActor) instance;
    }
    return ImmutableRoleActor.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRoleActor ImmutableRoleActor}.
   * <pre>
   * ImmutableRoleActor.builder()
   *    .id(long) // required {@link RoleActor#id() id}
   *    .name(String) // optional {@link RoleActor#name() name}
   *    .displayName(String) // required {@link RoleActor#displayName() displayName}
   *    .type(String) // required {@link RoleActor#type() type}
   *    .avatarUrl(URI) // optional {@link RoleActor#avatarUrl() avatarUrl}
   *    .actorUser(ActorUser) // optional {@link RoleActor#actorUser() actorUser}
   *    .actorGroup(ActorGroup) // optional {@link RoleActor#actorGroup() actorGroup}
   *    .build();
   * </pre>
   * @return A new ImmutableRoleActor builder
   */
  public static ImmutableRoleActor.Builder builder() {
    return new ImmutableRoleActor.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableRoleActor ImmutableRoleActor}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "RoleActor", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_DISPLAY_NAME = 0x2L;
    private static final long INIT_BIT_TYPE = 0x4L;
    private long initBits = 0x7L;

    private long id;
    private @Nullable String name;
    private @Nullable String displayName;
    private @Nullable String type;
    private @Nullable URI avatarUrl;
    private @Nullable ActorUser actorUser;
    private @Nullable ActorGroup actorGroup;

    private Builder() {
    }

    /**
     * Copy abstract value type attribute values from the supplied instances
     * of superclasses or interfaces.
     * @param instance The instance from which to copy attribute values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(RoleActor instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      Optional<String> nameOptional = instance.name();
      if (nameOptional.isPresent()) {
        name(nameOptional);
      }
      displayName(instance.displayName());
      type(instance.type());
      Optional<URI> avatarUrlOptional = instance.avatarUrl();
      if (avatarUrlOptional.isPresent()) {
        avatarUrl(avatarUrlOptional);
      }
      Optional<ActorUser> actorUserOptional = instance.actorUser();
      if (actorUserOptional.isPresent()) {
        actorUser(actorUserOptional);
      }
      Optional<ActorGroup> actorGroupOptional = instance.actorGroup();
      if (actorGroupOptional.isPresent()) {
        actorGroup(actorGroupOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link RoleActor#id() id} attribute.
     * <br><em>REQUIRED</em> This attribute must be set prior to building.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue
    public final Builder id(long id) {
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link RoleActor#name() name} to name.
     * @param name The value for name
     * @return {@code this} builder for use in a chained invocation
     */
    @Deprecated
    @CanIgnoreReturnValue
    public final Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      return this;
    }

    /**
     * Initializes the optional value {@link RoleActor#name() name} to name.
     * @param name The value for name
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("name")
    @Deprecated
    @CanIgnoreReturnValue
    public final Builder name(Optional<String> name) {
      this.name = name.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link RoleActor#displayName() displayName} attribute.
     * <br><em>REQUIRED</em> This attribute must be set prior to building.
     * @param displayName The value for displayName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("displayName")
    @Deprecated
    @CanIgnoreReturnValue
    public final Builder displayName(String displayName) {
      this.displayName = Objects.requireNonNull(displayName, "displayName");
      initBits &= ~INIT_BIT_DISPLAY_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link RoleActor#type() type} attribute.
     * <br><em>REQUIRED</em> This attribute must be set prior to building.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @CanIgnoreReturnValue
    public final Builder type(String type) {
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Initializes the optional value {@link RoleActor#avatarUrl() avatarUrl} to avatarUrl.
     * @param avatarUrl The value for avatarUrl
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder avatarUrl(URI avatarUrl) {
      this.avatarUrl = Objects.requireNonNull(avatarUrl, "avatarUrl");
      return this;
    }

    /**
     * Initializes the optional value {@link RoleActor#avatarUrl() avatarUrl} to avatarUrl.
     * @param avatarUrl The value for avatarUrl
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("avatarUrl")
    @CanIgnoreReturnValue
    public final Builder avatarUrl(Optional<? extends URI> avatarUrl) {
      this.avatarUrl = avatarUrl.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link RoleActor#actorUser() actorUser} to actorUser.
     * @param actorUser The value for actorUser
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder actorUser(ActorUser actorUser) {
      this.actorUser = Objects.requireNonNull(actorUser, "actorUser");
      return this;
    }

    /**
     * Initializes the optional value {@link RoleActor#actorUser() actorUser} to actorUser.
     * @param actorUser The value for actorUser
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("actorUser")
    @CanIgnoreReturnValue
    public final Builder actorUser(Optional<? extends ActorUser> actorUser) {
      this.actorUser = actorUser.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link RoleActor#actorGroup() actorGroup} to actorGroup.
     * @param actorGroup The value for actorGroup
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder actorGroup(ActorGroup actorGroup) {
      this.actorGroup = Objects.requireNonNull(actorGroup, "actorGroup");
      return this;
    }

    /**
     * Initializes the optional value {@link RoleActor#actorGroup() actorGroup} to actorGroup.
     * @param actorGroup The value for actorGroup
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("actorGroup")
    @CanIgnoreReturnValue
    public final Builder actorGroup(Optional<? extends ActorGroup> actorGroup) {
      this.actorGroup = actorGroup.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableRoleActor ImmutableRoleActor}.
     * @return An immutable instance of RoleActor
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableRoleActor build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRoleActor(id, name, displayName, type, avatarUrl, actorUser, actorGroup);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_DISPLAY_NAME) != 0) attributes.add("displayName");
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      return "Cannot build RoleActor, some of required attributes are not set " + attributes;
    }
  }
}
