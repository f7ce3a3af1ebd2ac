package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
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

/**
 * Immutable implementation of {@link IssueType}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableIssueType.builder()}.
 */
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "IssueType", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableIssueType implements IssueType {
  private final URI self;
  private final String name;
  private final @Nullable String description;
  private final String id;
  private final URI iconUrl;
  private final boolean subtask;
  private final @Nullable Long avatarId;

  private ImmutableIssueType(
      URI self, 
      String name, 
      @Nullable String description, 
      String id, 
      URI iconUrl, 
      boolean subtask, 
      @Nullable Long avatarId) {
    this.self = self;
    this.name = name;
    this.description = description;
    this.id = id;
    this.iconUrl = iconUrl;
    this.subtask = subtask;
    this.avatarId = avatarId;
  }

  /**
   * REST API URL of this issue type.
   * @return the URL.
   */
  @JsonProperty("self")
  @Override
  public URI self() {
    return self;
  }

  /**
   * Human friendly name of the issue type.
   * @return the name.
   */
  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * User friendly description of the the issue type.
   * @return the description.
   */
  @JsonProperty("description")
  @Override
  public Optional<String> description() {
    return Optional.ofNullable(description);
  }

  /**
   * ID of the issue type.
   * @return the id.
   */
  @JsonProperty("id")
  @Override
  public String id() {
    return id;
  }

  /**
   * URL of the icon of the issue type.
   * @return the icon URL.
   */
  @JsonProperty("iconUrl")
  @Override
  public URI iconUrl() {
    return iconUrl;
  }

  /**
   * Whether this issue type is used to create subtasks.
   * @return whether the issue type is a subtask.
   */
  @JsonProperty("subtask")
  @Override
  public boolean subtask() {
    return subtask;
  }

  /**
   * ID of the issues avatar.
   * @return the avatar id.
   */
  @JsonProperty("avatarId")
  @Override
  public Optional<Long> avatarId() {
    return Optional.ofNullable(avatarId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueType#self() self} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for self (can not be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueType withSelf(URI value) {
    if (this.self == value) return this;
    URI newValue = Objects.requireNonNull(value, "self");
    return new ImmutableIssueType(newValue, this.name, this.description, this.id, this.iconUrl, this.subtask, this.avatarId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueType#name() name} attribute.
   * An equal value object will be returned if the value is equal to the current one, otherwise a modified copy is returned.
   * @param value A new value for name (can not be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueType withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableIssueType(this.self, newValue, this.description, this.id, this.iconUrl, this.subtask, this.avatarId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueType#description() description} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description (can not be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueType withDescription(String value) {
    String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return new ImmutableIssueType(this.self, this.name, newValue, this.id, this.iconUrl, this.subtask, this.avatarId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueType#description() description} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueType withDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ImmutableIssueType(this.self, this.name, value, this.id, this.iconUrl, this.subtask, this.avatarId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueType#id() id} attribute.
   * An equal value object will be returned if the value is equal to the current one, otherwise a modified copy is returned.
   * @param value A new value for id (can not be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueType withId(String value) {
    String newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableIssueType(this.self, this.name, this.description, newValue, this.iconUrl, this.subtask, this.avatarId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueType#iconUrl() iconUrl} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for iconUrl (can not be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueType withIconUrl(URI value) {
    if (this.iconUrl == value) return this;
    URI newValue = Objects.requireNonNull(value, "iconUrl");
    return new ImmutableIssueType(this.self, this.name, this.description, this.id, newValue, this.subtask, this.avatarId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueType#subtask() subtask} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subtask
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueType withSubtask(boolean value) {
    if (this.subtask == value) return this;
    return new ImmutableIssueType(this.self, this.name, this.description, this.id, this.iconUrl, value, this.avatarId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueType#avatarId() avatarId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for avatarId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueType withAvatarId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.avatarId, newValue)) return this;
    return new ImmutableIssueType(this.self, this.name, this.description, this.id, this.iconUrl, this.subtask, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueType#avatarId() avatarId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for avatarId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueType withAvatarId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.avatarId, value)) return this;
    return new ImmutableIssueType(this.self, this.name, this.description, this.id, this.iconUrl, this.subtask, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableIssueType} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableIssueType
        && equalTo((ImmutableIssueType) another);
  }

  private boolean equalTo(ImmutableIssueType another) {
    return this.self.equals(another.self)
        && this.name.equals(another.name)
        && Objects.equals(this.description, another.description)
        && this.id.equals(another.id)
        && this.iconUrl.equals(another.iconUrl)
        && this.subtask == another.subtask
        && Objects.equals(this.avatarId, another.avatarId);
  }

  /**
   * Computes a hash code from attributes: {@code self}, {@code name}, {@code description}, {@code id}, {@code iconUrl}, {@code subtask}, {@code avatarId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + self.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + id.hashCode();
    h += (h << 5) + iconUrl.hashCode();
    h += (h << 5) + Booleans.hashCode(subtask);
    h += (h << 5) + Objects.hashCode(avatarId);
    return h;
  }

  /**
   * Prints the immutable value {@code IssueType} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("IssueType")
        .omitNullValues()
        .add("self", self)
        .add("name", name)
        .add("description", description)
        .add("id", id)
        .add("iconUrl", iconUrl)
        .add("subtask", subtask)
        .add("avatarId", avatarId)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link IssueType} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable IssueType instance
   */
  public static ImmutableIssueType copyOf(IssueType instance) {
    if (instance instanceof ImmutableIssueType) {
      return (ImmutableIssueType) instance;
    }
    return ImmutableIssueType.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableIssueType ImmutableIssueType}.
   * <pre>
   * ImmutableIssueType.builder()
   *    .self(java.net.URI) // required {@link IssueType#self() self}
   *    .name(String) // required {@link IssueType#name() name}
   *    .description(String) // optional {@link IssueType#description() description}
   *    .id(String) // required {@link IssueType#id() id}
   *    .iconUrl(java.net.URI) // required {@link IssueType#iconUrl() iconUrl}
   *    .subtask(boolean) // required {@link IssueType#subtask() subtask}
   *    .avatarId(long) // optional {@link IssueType#avatarId() avatarId}
   *    .build();
   * </pre>
   * @return A new ImmutableIssueType builder
   */
  public static ImmutableIssueType.Builder builder() {
    return new ImmutableIssueType.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableIssueType ImmutableIssueType}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "IssueType", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SELF = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_ID = 0x4L;
    private static final long INIT_BIT_ICON_URL = 0x8L;
    private static final long INIT_BIT_SUBTASK = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable URI self;
    private @Nullable String name;
    private @Nullable String description;
    private @Nullable String id;
    private @Nullable URI iconUrl;
    private boolean subtask;
    private @Nullable Long avatarId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code NamedEntity} instance.
     * <em>internal use: not subject to compatibility guarantees</em>
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(NamedEntity instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code DescribedRemoteEntity} instance.
     * <em>internal use: not subject to compatibility guarantees</em>
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(DescribedRemoteEntity instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code RemoteEntity} instance.
     * <em>internal use: not subject to compatibility guarantees</em>
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(RemoteEntity instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code IssueType} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * <em>internal use: not subject to compatibility guarantees</em>
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(IssueType instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      if (object instanceof NamedEntity) {
        NamedEntity instance = (NamedEntity) object;
        name(instance.name());
      }
      if (object instanceof DescribedRemoteEntity) {
        DescribedRemoteEntity instance = (DescribedRemoteEntity) object;
        Optional<String> descriptionOptional = instance.description();
        if (descriptionOptional.isPresent()) {
          description(descriptionOptional);
        }
      }
      if (object instanceof RemoteEntity) {
        RemoteEntity instance = (RemoteEntity) object;
        self(instance.self());
      }
      if (object instanceof IssueType) {
        IssueType instance = (IssueType) object;
        Optional<Long> avatarIdOptional = instance.avatarId();
        if (avatarIdOptional.isPresent()) {
          avatarId(avatarIdOptional);
        }
        id(instance.id());
        iconUrl(instance.iconUrl());
        subtask(instance.subtask());
      }
    }

    /**
     * Initializes the value for the {@link IssueType#self() self} attribute.
     * @param self The value for self 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("self")
    @CanIgnoreReturnValue 
    public final Builder self(URI self) {
      this.self = Objects.requireNonNull(self, "self");
      initBits &= ~INIT_BIT_SELF;
      return this;
    }

    /**
     * Initializes the value for the {@link IssueType#name() name} attribute.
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
     * Initializes the value for the {@link IssueType#description() description} attribute.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueType#description() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("description")
    @CanIgnoreReturnValue 
    public final Builder description(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueType#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue 
    public final Builder id(String id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link IssueType#iconUrl() iconUrl} attribute.
     * @param iconUrl The value for iconUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("iconUrl")
    @CanIgnoreReturnValue 
    public final Builder iconUrl(URI iconUrl) {
      this.iconUrl = Objects.requireNonNull(iconUrl, "iconUrl");
      initBits &= ~INIT_BIT_ICON_URL;
      return this;
    }

    /**
     * Initializes the value for the {@link IssueType#subtask() subtask} attribute.
     * @param subtask The value for subtask 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("subtask")
    @CanIgnoreReturnValue 
    public final Builder subtask(boolean subtask) {
      this.subtask = subtask;
      initBits &= ~INIT_BIT_SUBTASK;
      return this;
    }

    /**
     * Initializes the value for the {@link IssueType#avatarId() avatarId} attribute.
     * @param avatarId The value for avatarId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder avatarId(long avatarId) {
      this.avatarId = avatarId;
      return this;
    }

    /**
     * Initializes the optional value {@link IssueType#avatarId() avatarId} to avatarId.
     * @param avatarId The value for avatarId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("avatarId")
    @CanIgnoreReturnValue 
    public final Builder avatarId(Optional<Long> avatarId) {
      this.avatarId = avatarId.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableIssueType ImmutableIssueType}.
     * @return An immutable instance of IssueType
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableIssueType build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableIssueType(self, name, description, id, iconUrl, subtask, avatarId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SELF) != 0) attributes.add("self");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_ICON_URL) != 0) attributes.add("iconUrl");
      if ((initBits & INIT_BIT_SUBTASK) != 0) attributes.add("subtask");
      return "Cannot build IssueType, some of required attributes are not set " + attributes;
    }
  }
}
