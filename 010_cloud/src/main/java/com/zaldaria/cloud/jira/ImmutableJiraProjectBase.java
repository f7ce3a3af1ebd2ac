package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link JiraProjectBase}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableJiraProjectBase.builder()}.
 */
@Generated(from = "JiraProjectBase", generator = "Immutables")
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
@Immutable
@CheckReturnValue
public final class ImmutableJiraProjectBase
    implements JiraProjectBase {
  private final URI self;
  private final String name;
  private final String id;
  private final String key;
  private final ImmutableMap<String, URI> avatarUrls;

  private ImmutableJiraProjectBase(
      URI self,
      String name,
      String id,
      String key,
      ImmutableMap<String, URI> avatarUrls) {
    this.self = self;
    this.name = name;
    this.id = id;
    this.key = key;
    this.avatarUrls = avatarUrls;
  }

  /**
   * @return The value of the {@code self} attribute
   */
  @JsonProperty("self")
  @Override
  public URI self() {
    return self;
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
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @Override
  public String id() {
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

  @JsonProperty("avatarUrls")
  @Override
  public ImmutableMap<String, URI> avatarUrls() {
    return avatarUrls;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraProjectBase#self() self} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for self
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraProjectBase withSelf(URI value) {
    if (this.self == value) return this;
    URI newValue = Objects.requireNonNull(value, "self");
    return new ImmutableJiraProjectBase(newValue, this.name, this.id, this.key, this.avatarUrls);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraProjectBase#name() name} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraProjectBase withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableJiraProjectBase(this.self, newValue, this.id, this.key, this.avatarUrls);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraProjectBase#id() id} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraProjectBase withId(String value) {
    String newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableJiraProjectBase(this.self, this.name, newValue, this.key, this.avatarUrls);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraProjectBase#key() key} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraProjectBase withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableJiraProjectBase(this.self, this.name, this.id, newValue, this.avatarUrls);
  }

  /**
   * Copy the current immutable object by replacing the {@link JiraProjectBase#avatarUrls() avatarUrls} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the avatarUrls map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraProjectBase withAvatarUrls(Map<String, ? extends URI> entries) {
    if (this.avatarUrls == entries) return this;
    ImmutableMap<String, URI> newValue = ImmutableMap.copyOf(entries);
    return new ImmutableJiraProjectBase(this.self, this.name, this.id, this.key, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableJiraProjectBase} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableJiraProjectBase
        && equalTo((ImmutableJiraProjectBase) another);
  }

  private boolean equalTo(ImmutableJiraProjectBase another) {
    return self.equals(another.self)
        && name.equals(another.name)
        && id.equals(another.id)
        && key.equals(another.key)
        && avatarUrls.equals(another.avatarUrls);
  }

  /**
   * Computes a hash code from attributes: {@code self}, {@code name}, {@code id}, {@code key}, {@code avatarUrls}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + self.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + id.hashCode();
    h += (h << 5) + key.hashCode();
    h += (h << 5) + avatarUrls.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code JiraProjectBase} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JiraProjectBase")
        .omitNullValues()
        .add("self", self)
        .add("name", name)
        .add("id", id)
        .add("key", key)
        .add("avatarUrls", avatarUrls)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link JiraProjectBase} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JiraProjectBase instance
   */
  public static ImmutableJiraProjectBase copyOf(JiraProjectBase instance) {
    if (instance instanceof ImmutableJiraProjectBase) {
      return (ImmutableJiraProjectBase) instance;
    }
    return ImmutableJiraProjectBase.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableJiraProjectBase ImmutableJiraProjectBase}.
   * <pre>
   * ImmutableJiraProjectBase.builder()
   *    .self(java.net.URI) // required {@link JiraProjectBase#self() self}
   *    .name(String) // required {@link JiraProjectBase#name() name}
   *    .id(String) // required {@link JiraProjectBase#id() id}
   *    .key(String) // required {@link JiraProjectBase#key() key}
   *    .putAvatarUrls|putAllAvatarUrls(String =&gt; java.net.URI) // {@link JiraProjectBase#avatarUrls() avatarUrls} mappings
   *    .build();
   * </pre>
   * @return A new ImmutableJiraProjectBase builder
   */
  public static ImmutableJiraProjectBase.Builder builder() {
    return new ImmutableJiraProjectBase.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableJiraProjectBase ImmutableJiraProjectBase}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "JiraProjectBase", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SELF = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_ID = 0x4L;
    private static final long INIT_BIT_KEY = 0x8L;
    private long initBits = 0xfL;

    private @Nullable URI self;
    private @Nullable String name;
    private @Nullable String id;
    private @Nullable String key;
    private ImmutableMap.Builder<String, URI> avatarUrls = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code NamedEntity} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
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
     * Fill a builder with attribute values from the provided {@code JiraProjectBase} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(JiraProjectBase instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code RemoteEntity} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(RemoteEntity instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      if (object instanceof NamedEntity) {
        NamedEntity instance = (NamedEntity) object;
        name(instance.name());
      }
      if (object instanceof JiraProjectBase) {
        JiraProjectBase instance = (JiraProjectBase) object;
        putAllAvatarUrls(instance.avatarUrls());
        key(instance.key());
        id(instance.id());
      }
      if (object instanceof RemoteEntity) {
        RemoteEntity instance = (RemoteEntity) object;
        self(instance.self());
      }
    }

    /**
     * Initializes the value for the {@link JiraProjectBase#self() self} attribute.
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
     * Initializes the value for the {@link JiraProjectBase#name() name} attribute.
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
     * Initializes the value for the {@link JiraProjectBase#id() id} attribute.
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
     * Initializes the value for the {@link JiraProjectBase#key() key} attribute.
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
     * Put one entry to the {@link JiraProjectBase#avatarUrls() avatarUrls} map.
     * @param key The key in the avatarUrls map
     * @param value The associated value in the avatarUrls map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAvatarUrls(String key, URI value) {
      this.avatarUrls.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link JiraProjectBase#avatarUrls() avatarUrls} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAvatarUrls(Map.Entry<String, ? extends URI> entry) {
      this.avatarUrls.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link JiraProjectBase#avatarUrls() avatarUrls} map. Nulls are not permitted
     * @param entries The entries that will be added to the avatarUrls map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("avatarUrls")
    @CanIgnoreReturnValue 
    public final Builder avatarUrls(Map<String, ? extends URI> entries) {
      this.avatarUrls = ImmutableMap.builder();
      return putAllAvatarUrls(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link JiraProjectBase#avatarUrls() avatarUrls} map. Nulls are not permitted
     * @param entries The entries that will be added to the avatarUrls map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllAvatarUrls(Map<String, ? extends URI> entries) {
      this.avatarUrls.putAll(entries);
      return this;
    }

    /**
     * Builds a new {@link ImmutableJiraProjectBase ImmutableJiraProjectBase}.
     * @return An immutable instance of JiraProjectBase
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableJiraProjectBase build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableJiraProjectBase(self, name, id, key, avatarUrls.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SELF) != 0) attributes.add("self");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
      return "Cannot build JiraProjectBase, some of required attributes are not set " + attributes;
    }
  }
}
