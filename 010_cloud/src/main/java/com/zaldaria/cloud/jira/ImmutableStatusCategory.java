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

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "StatusCategory", generator = "Immutables")
@Immutable
public final class ImmutableStatusCategory implements StatusCategory {
  private final URI self;
  private final String name;
  private final long id;
  private final String key;
  private final String colorName;

  private ImmutableStatusCategory(
      URI self,
      String name,
      long id,
      String key,
      String colorName) {
    this.self = self;
    this.name = name;
    this.id = id;
    this.key = key;
    this.colorName = colorName;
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
  public long id() {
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
   * @return The value of the {@code colorName} attribute
   */
  @JsonProperty("colorName")
  @Override
  public String colorName() {
    return colorName;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StatusCategory#self() self} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for self
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStatusCategory withSelf(URI value) {
    if (this.self == value) return this;
    URI newValue = Objects.requireNonNull(value, "self");
    return new ImmutableStatusCategory(newValue, this.name, this.id, this.key, this.colorName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StatusCategory#name() name} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStatusCategory withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableStatusCategory(this.self, newValue, this.id, this.key, this.colorName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StatusCategory#id() id} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStatusCategory withId(long value) {
    if (this.id == value) return this;
    return new ImmutableStatusCategory(this.self, this.name, value, this.key, this.colorName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StatusCategory#key() key} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStatusCategory withKey(String value) {
    String newValue = Objects.requireNonNull(value, "key");
    if (this.key.equals(newValue)) return this;
    return new ImmutableStatusCategory(this.self, this.name, this.id, newValue, this.colorName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StatusCategory#colorName() colorName} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for colorName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStatusCategory withColorName(String value) {
    String newValue = Objects.requireNonNull(value, "colorName");
    if (this.colorName.equals(newValue)) return this;
    return new ImmutableStatusCategory(this.self, this.name, this.id, this.key, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableStatusCategory} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableStatusCategory
        && equalTo((ImmutableStatusCategory) another);
  }

  private boolean equalTo(ImmutableStatusCategory another) {
    return self.equals(another.self)
        && name.equals(another.name)
        && id == another.id
        && key.equals(another.key)
        && colorName.equals(another.colorName);
  }

  /**
   * Computes a hash code from attributes: {@code self}, {@code name}, {@code id}, {@code key}, {@code colorName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + self.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Longs.hashCode(id);
    h += (h << 5) + key.hashCode();
    h += (h << 5) + colorName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code StatusCategory} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("StatusCategory")
        .omitNullValues()
        .add("self", self)
        .add("name", name)
        .add("id", id)
        .add("key", key)
        .add("colorName", colorName)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link StatusCategory} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StatusCategory instance
   */
  public static ImmutableStatusCategory copyOf(StatusCategory instance) {
    if (instance instanceof ImmutableStatusCategory) {
      return (ImmutableStatusCategory) instance;
    }
    return ImmutableStatusCategory.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableStatusCategory ImmutableStatusCategory}.
   * <pre>
   * ImmutableStatusCategory.builder()
   *    .self(java.net.URI) // required {@link StatusCategory#self() self}
   *    .name(String) // required {@link StatusCategory#name() name}
   *    .id(long) // required {@link StatusCategory#id() id}
   *    .key(String) // required {@link StatusCategory#key() key}
   *    .colorName(String) // required {@link StatusCategory#colorName() colorName}
   *    .build();
   * </pre>
   * @return A new ImmutableStatusCategory builder
   */
  public static ImmutableStatusCategory.Builder builder() {
    return new ImmutableStatusCategory.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableStatusCategory ImmutableStatusCategory}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "StatusCategory", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SELF = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_ID = 0x4L;
    private static final long INIT_BIT_KEY = 0x8L;
    private static final long INIT_BIT_COLOR_NAME = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable URI self;
    private @Nullable String name;
    private long id;
    private @Nullable String key;
    private @Nullable String colorName;

    private Builder() {
    }

    /**
     * Copy abstract value type attribute values from the supplied instances
     * of superclasses or interfaces.
     * @param instance The instance from which to copy attribute values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(NamedEntity instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Copy abstract value type attribute values from the supplied instances
     * of superclasses or interfaces.
     * @param instance The instance from which to copy attribute values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(StatusCategory instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Copy abstract value type attribute values from the supplied instances
     * of superclasses or interfaces.
     * @param instance The instance from which to copy attribute values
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
      if (object instanceof StatusCategory) {
        StatusCategory instance = (StatusCategory) object;
        colorName(instance.colorName());
        key(instance.key());
        id(instance.id());
      }
      if (object instanceof RemoteEntity) {
        RemoteEntity instance = (RemoteEntity) object;
        self(instance.self());
      }
    }

    /**
     * Initializes the value for the {@link StatusCategory#self() self} attribute.
     * <br><em>REQUIRED</em> This attribute must be set prior to building.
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
     * Initializes the value for the {@link StatusCategory#name() name} attribute.
     * <br><em>REQUIRED</em> This attribute must be set prior to building.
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
     * Initializes the value for the {@link StatusCategory#id() id} attribute.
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
     * Initializes the value for the {@link StatusCategory#key() key} attribute.
     * <br><em>REQUIRED</em> This attribute must be set prior to building.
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
     * Initializes the value for the {@link StatusCategory#colorName() colorName} attribute.
     * <br><em>REQUIRED</em> This attribute must be set prior to building.
     * @param colorName The value for colorName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("colorName")
    @CanIgnoreReturnValue
    public final Builder colorName(String colorName) {
      this.colorName = Objects.requireNonNull(colorName, "colorName");
      initBits &= ~INIT_BIT_COLOR_NAME;
      return this;
    }

    /**
     * Builds a new {@link ImmutableStatusCategory ImmutableStatusCategory}.
     * @return An immutable instance of StatusCategory
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableStatusCategory build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableStatusCategory(self, name, id, key, colorName);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SELF) != 0) attributes.add("self");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
      if ((initBits & INIT_BIT_COLOR_NAME) != 0) attributes.add("colorName");
      return "Cannot build StatusCategory, some of required attributes are not set " + attributes;
    }
  }
}
