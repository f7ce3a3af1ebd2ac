package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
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

/**
 * Immutable implementation of {@link IssueLinkType}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableIssueLinkType.builder()}.
 */
@Generated(from = "IssueLinkType", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ImmutableIssueLinkType implements IssueLinkType {
  private final URI self;
  private final String name;
  private final String id;
  private final String inward;
  private final String outward;

  private ImmutableIssueLinkType(URI self, String name, String id, String inward, String outward) {
    this.self = self;
    this.name = name;
    this.id = id;
    this.inward = inward;
    this.outward = outward;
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
   * @return The value of the {@code inward} attribute
   */
  @JsonProperty("inward")
  @Override
  public String inward() {
    return inward;
  }

  /**
   * @return The value of the {@code outward} attribute
   */
  @JsonProperty("outward")
  @Override
  public String outward() {
    return outward;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueLinkType#self() self} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for self
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueLinkType withSelf(URI value) {
    if (this.self == value) return this;
    URI newValue = Objects.requireNonNull(value, "self");
    return new ImmutableIssueLinkType(newValue, this.name, this.id, this.inward, this.outward);
  }

  /**
   * Copy the current immutable object by setting a <em>required</em> value of the {@link IssueLinkType#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueLinkType withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableIssueLinkType(this.self, newValue, this.id, this.inward, this.outward);
  }

  /**
   * Copy the current immutable object by setting a <em>required</em> value of the {@link IssueLinkType#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueLinkType withId(String value) {
    String newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableIssueLinkType(this.self, this.name, newValue, this.inward, this.outward);
  }

  /**
   * Copy the current immutable object by setting a <em>required</em> value of the {@link IssueLinkType#inward() inward} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for inward
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueLinkType withInward(String value) {
    String newValue = Objects.requireNonNull(value, "inward");
    if (this.inward.equals(newValue)) return this;
    return new ImmutableIssueLinkType(this.self, this.name, this.id, newValue, this.outward);
  }

  /**
   * Copy the current immutable object by setting a <em>required</em> value of the {@link IssueLinkType#outward() outward} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for outward
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueLinkType withOutward(String value) {
    String newValue = Objects.requireNonNull(value, "outward");
    if (this.outward.equals(newValue)) return this;
    return new ImmutableIssueLinkType(this.self, this.name, this.id, this.inward, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableIssueLinkType
        && equalTo((ImmutableIssueLinkType) another);
  }

  private boolean equalTo(ImmutableIssueLinkType another) {
    return self.equals(another.self)
        && name.equals(another.name)
        && id.equals(another.id)
        && inward.equals(another.inward)
        && outward.equals(another.outward);
  }

  /**
   * Computes a hash code from attributes: {@code self}, {@code name}, {@code id}, {@code inward}, {@code outward}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + self.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + id.hashCode();
    h += (h << 5) + inward.hashCode();
    h += (h << 5) + outward.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code IssueLinkType} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("IssueLinkType")
        .omitNullValues()
        .add("self", self)
        .add("name", name)
        .add("id", id)
        .add("inward", inward)
        .add("outward", outward)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link IssueLinkType} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable IssueLinkType instance
   */
  public static ImmutableIssueLinkType copyOf(IssueLinkType instance) {
    if (instance instanceof ImmutableIssueLinkType) {
      return (ImmutableIssueLinkType) instance;
    }
    return ImmutableIssueLinkType.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableIssueLinkType ImmutableIssueLinkType}.
   * <pre>
   * ImmutableIssueLinkType.builder()
   *    .self(java.net.URI) // required {@link IssueLinkType#self() self}
   *    .name(String) // required {@link IssueLinkType#name() name}
   *    .id(String) // required {@link IssueLinkType#id() id}
   *    .inward(String) // required {@link IssueLinkType#inward() inward}
   *    .outward(String) // required {@link IssueLinkType#outward() outward}
   *    .build();
   * </pre>
   * @return A new ImmutableIssueLinkType builder
   */
  public static ImmutableIssueLinkType.Builder builder() {
    return new ImmutableIssueLinkType.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableIssueLinkType ImmutableIssueLinkType}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "IssueLinkType", generator = "Immutables")
  @com.fasterxml.jackson.annotation.JsonIgnoreProperties( ignoreUnknown = true)
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SELF = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_ID = 0x4L;
    private static final long INIT_BIT_INWARD = 0x8L;
    private static final long INIT_BIT_OUTWARD = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable URI self;
    private @Nullable String name;
    private @Nullable String id;
    private @Nullable String inward;
    private @Nullable String outward;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code IssueLinkType} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(IssueLinkType instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code NamedEntity} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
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
      if (object instanceof IssueLinkType) {
        IssueLinkType instance = (IssueLinkType) object;
        outward(instance.outward());
        inward(instance.inward());
        id(instance.id());
      }
      if (object instanceof NamedEntity) {
        NamedEntity instance = (NamedEntity) object;
        name(instance.name());
      }
      if (object instanceof RemoteEntity) {
        RemoteEntity instance = (RemoteEntity) object;
        self(instance.self());
      }
    }

    /**
     * Initializes the value for the {@link IssueLinkType#self() self} attribute.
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
     * Initializes the value for the {@link IssueLinkType#name() name} attribute.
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
     * Initializes the value for the {@link IssueLinkType#id() id} attribute.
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
     * Initializes the value for the {@link IssueLinkType#inward() inward} attribute.
     * @param inward The value for inward 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("inward")
    @CanIgnoreReturnValue 
    public final Builder inward(String inward) {
      this.inward = Objects.requireNonNull(inward, "inward");
      initBits &= ~INIT_BIT_INWARD;
      return this;
    }

    /**
     * Initializes the value for the {@link IssueLinkType#outward() outward} attribute.
     * @param outward The value for outward 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("outward")
    @CanIgnoreReturnValue 
    public final Builder outward(String outward) {
      this.outward = Objects.requireNonNull(outward, "outward");
      initBits &= ~INIT_BIT_OUTWARD;
      return this;
    }

    /**
     * Builds a new {@link ImmutableIssueLinkType ImmutableIssueLinkType}.
     * @return An immutable instance of IssueLinkType
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableIssueLinkType build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableIssueLinkType(self, name, id, inward, outward);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SELF) != 0) attributes.add("self");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_INWARD) != 0) attributes.add("inward");
      if ((initBits & INIT_BIT_OUTWARD) != 0) attributes.add("outward");
      return "Cannot build IssueLinkType, some of required attributes are not set " + attributes;
    }
  }
}
