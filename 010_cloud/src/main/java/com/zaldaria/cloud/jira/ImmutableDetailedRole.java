package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@CheckReturnValue
@javax.annotation.concurrent.Immutable
@Generated(from = "DetailedRole", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ImmutableDetailedRole
    implements DetailedRole {
 
  private final URI self;
  private final String name;
  private final @Nullable String description;
  private final Long id;
  private final ImmutableList<RoleActor> actors;

  private ImmutableDetailedRole(
      URI self,
      String name,
      @Nullable String description,
      Long id,
      ImmutableList<RoleActor> actors) {
    this.self = self;
    this.name = name;
    this.description = description;
    this.id = id;
    this.actors = actors;
  }

  /**
   * @return The value of the {@code self} attribute
   */
  @SuppressWarnings("Immutable")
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
   * @return The value of the {@code description} attribute
   */
  @JsonProperty("description")
  @Override
  public Optional<String> description() {
    return Optional.ofNullable(description);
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
   * @return The value of the {@code actors} attribute
   */
  @SuppressWarnings("Immutable")
  @JsonProperty("actors")
  @Override
  public ImmutableList<RoleActor> actors() {
    return actors;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DetailedRole#self() self} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for self
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDetailedRole withSelf(URI value) {
    if (this.self == value) return this;
    URI newValue = Objects.requireNonNull(value, "self");
    return new ImmutableDetailedRole(newValue, this.name, this.description, this.id, this.actors);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DetailedRole#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDetailedRole withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableDetailedRole(this.self, newValue, this.description, this.id, this.actors);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link DetailedRole#description() description} attribute.
   * @param value The value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDetailedRole withDescription(String value) {
    String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return new ImmutableDetailedRole(this.self, this.name, newValue, this.id, this.actors);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link DetailedRole#description() description} attribute.
   * A value equality check is used on the unwrapped value of {@code description} to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDetailedRole withDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ImmutableDetailedRole(this.self, this.name, value, this.id, this.actors);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DetailedRole#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDetailedRole withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableDetailedRole(this.self, this.name, this.description, newValue, this.actors);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link DetailedRole#actors() actors}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDetailedRole withActors(RoleActor... elements) {
    ImmutableList<RoleActor> newValue = ImmutableList.copyOf(elements);
    return new ImmutableDetailedRole(this.self, this.name, this.description, this.id, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link DetailedRole#actors() actors}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of actors elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDetailedRole withActors(Iterable<? extends RoleActor> elements) {
    if (this.actors == elements) return this;
    ImmutableList<RoleActor> newValue = ImmutableList.copyOf(elements);
    return new ImmutableDetailedRole(this.self, this.name, this.description, this.id, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableDetailedRole} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableDetailedRole
        && equalTo((ImmutableDetailedRole) another);
  }

  private boolean equalTo(ImmutableDetailedRole another) {
    return self.equals(another.self)
        && name.equals(another.name)
        && Objects.equals(description, another.description)
        && id.equals(another.id)
        && actors.equals(another.actors);
  }

  /**
   * Computes a hash code from attributes: {@code self}, {@code name}, {@code description}, {@code id}, {@code actors}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + self.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + id.hashCode();
    h += (h << 5) + actors.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code DetailedRole} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("DetailedRole")
        .omitNullValues()
        .add("self", self)
        .add("name", name)
        .add("description", description)
        .add("id", id)
        .add("actors", actors)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link DetailedRole} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable DetailedRole instance
   */
  public static ImmutableDetailedRole copyOf(DetailedRole instance) {
    if (instance instanceof ImmutableDetailedRole) {
      return (ImmutableDetailedRole) instance;
    }
    return ImmutableDetailedRole.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableDetailedRole ImmutableDetailedRole}.
   * <pre>
   * ImmutableDetailedRole.builder()
   *    .self(java.net.URI) // required {@link DetailedRole#self() self}
   *    .name(String) // required {@link DetailedRole#name() name}
   *    .description(String) // optional {@link DetailedRole#description() description}
   *    .id(Long) // required {@link DetailedRole#id() id}
   *    .addActors|addAllActors(com.zaldaria.cloud.jira.RoleActor) // {@link DetailedRole#actors() actors} elements
   *    .build();
   * </pre>
   * @return A new ImmutableDetailedRole builder
   */
  public static ImmutableDetailedRole.Builder builder() {
    return new ImmutableDetailedRole.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableDetailedRole ImmutableDetailedRole}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "DetailedRole", generator = "Immutables")
  @NotThreadSafe
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private static final long INIT_BIT_SELF = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_ID = 0x4L;
    private long initBits = 0x7L;

    private @Nullable URI self;
    private @Nullable String name;
    private @Nullable String description;
    private @Nullable Long id;
    private ImmutableList.Builder<RoleActor> actors = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code NamedEntity} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be merged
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
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be merged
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
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be merged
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
     * Fill a builder with attribute values from the provided {@code DetailedRole} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(DetailedRole instance) {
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
      if (object instanceof DetailedRole) {
        DetailedRole instance = (DetailedRole) object;
        addAllActors(instance.actors());
        id(instance.id());
      }
    }

    /**
     * Initializes the value for the {@link DetailedRole#self() self} attribute.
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
     * Initializes the value for the {@link DetailedRole#name() name} attribute.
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
     * Initializes the optional value {@link DetailedRole#description() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    /**
     * Initializes the optional value {@link DetailedRole#description() description} to description.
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
     * Initializes the value for the {@link DetailedRole#id() id} attribute.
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
     * Adds one element to {@link DetailedRole#actors() actors} list.
     * @param element A actors element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addActors(RoleActor element) {
      this.actors.add(element);
      return this;
    }

    /**
     * Adds elements to {@link DetailedRole#actors() actors} list.
     * @param elements An array of actors elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addActors(RoleActor... elements) {
      this.actors.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link DetailedRole#actors() actors} list.
     * @param elements An iterable of actors elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("actors")
    @CanIgnoreReturnValue 
    public final Builder actors(Iterable<? extends RoleActor> elements) {
      this.actors = ImmutableList.builder();
      return addAllActors(elements);
    }

    /**
     * Adds elements to {@link DetailedRole#actors() actors} list.
     * @param elements An iterable of actors elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllActors(Iterable<? extends RoleActor> elements) {
      this.actors.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableDetailedRole ImmutableDetailedRole}.
     * @return An immutable instance of DetailedRole
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableDetailedRole build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableDetailedRole(self, name, description, id, actors.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SELF) != 0) attributes.add("self");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      return "Cannot build DetailedRole, some of required attributes are not set " + attributes;
    }
  }
}
