package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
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
@Generated(from = "Filter", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ImmutableFilter
    implements Filter {
 
  private final URI self;
  private final String name;
  private final @Nullable String description;
  private final @Nullable String expand;
  private final String id;
  private final @Nullable String jql;
  private final @Nullable String viewUrl;
  private final @Nullable String searchUrl;

  private ImmutableFilter(
      URI self,
      String name,
      @Nullable String description,
      @Nullable String expand,
      String id,
      @Nullable String jql,
      @Nullable String viewUrl,
      @Nullable String searchUrl) {
    this.self = self;
    this.name = name;
    this.description = description;
    this.expand = expand;
    this.id = id;
    this.jql = jql;
    this.viewUrl = viewUrl;
    this.searchUrl = searchUrl;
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
   * @return The value of the {@code expand} attribute
   */
  @JsonProperty("expand")
  @Override
  public Optional<String> expand() {
    return Optional.ofNullable(expand);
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
   * @return The value of the {@code jql} attribute
   */
  @JsonProperty("jql")
  @Override
  public Optional<String> jql() {
    return Optional.ofNullable(jql);
  }

  /**
   * @return The value of the {@code viewUrl} attribute
   */
  @JsonProperty("viewUrl")
  @Override
  public Optional<String> viewUrl() {
    return Optional.ofNullable(viewUrl);
  }

  /**
   * @return The value of the {@code searchUrl} attribute
   */
  @JsonProperty("searchUrl")
  @Override
  public Optional<String> searchUrl() {
    return Optional.ofNullable(searchUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Filter#self() self} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for self
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilter withSelf(URI value) {
    if (this.self == value) return this;
    URI newValue = Objects.requireNonNull(value, "self");
    return new ImmutableFilter(
        newValue,
        this.name,
        this.description,
        this.expand,
        this.id,
        this.jql,
        this.viewUrl,
        this.searchUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Filter#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilter withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableFilter(
        this.self,
        newValue,
        this.description,
        this.expand,
        this.id,
        this.jql,
        this.viewUrl,
        this.searchUrl);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link Filter#description() description} attribute.
   * @param value The value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilter withDescription(String value) {
    String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return new ImmutableFilter(
        this.self,
        this.name,
        newValue,
        this.expand,
        this.id,
        this.jql,
        this.viewUrl,
        this.searchUrl);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Filter#description() description} attribute.
   * A value equality check is used on the unwrapped value of {@code description} to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilter withDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ImmutableFilter(
        this.self,
        this.name,
        value,
        this.expand,
        this.id,
        this.jql,
        this.viewUrl,
        this.searchUrl);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link Filter#expand() expand} attribute.
   * @param value The value for expand
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilter withExpand(String value) {
    String newValue = Objects.requireNonNull(value, "expand");
    if (Objects.equals(this.expand, newValue)) return this;
    return new ImmutableFilter(
        this.self,
        this.name,
        this.description,
        newValue,
        this.id,
        this.jql,
        this.viewUrl,
        this.searchUrl);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Filter#expand() expand} attribute.
   * A value equality check is used on the unwrapped value of {@code expand} to prevent copying of the same value by returning {@code this}.
   * @param optional A value for expand
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilter withExpand(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.expand, value)) return this;
    return new ImmutableFilter(
        this.self,
        this.name,
        this.description,
        value,
        this.id,
        this.jql,
        this.viewUrl,
        this.searchUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Filter#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilter withId(String value) {
    String newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableFilter(
        this.self,
        this.name,
        this.description,
        this.expand,
        newValue,
        this.jql,
        this.viewUrl,
        this.searchUrl);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link Filter#jql() jql} attribute.
   * @param value The value for jql
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilter withJql(String value) {
    String newValue = Objects.requireNonNull(value, "jql");
    if (Objects.equals(this.jql, newValue)) return this;
    return new ImmutableFilter(
        this.self,
        this.name,
        this.description,
        this.expand,
        this.id,
        newValue,
        this.viewUrl,
        this.searchUrl);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Filter#jql() jql} attribute.
   * A value equality check is used on the unwrapped value of {@code jql} to prevent copying of the same value by returning {@code this}.
   * @param optional A value for jql
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilter withJql(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.jql, value)) return this;
    return new ImmutableFilter(
        this.self,
        this.name,
        this.description,
        this.expand,
        this.id,
        value,
        this.viewUrl,
        this.searchUrl);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link Filter#viewUrl() viewUrl} attribute.
   * @param value The value for viewUrl
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilter withViewUrl(String value) {
    String newValue = Objects.requireNonNull(value, "viewUrl");
    if (Objects.equals(this.viewUrl, newValue)) return this;
    return new ImmutableFilter(
        this.self,
        this.name,
        this.description,
        this.expand,
        this.id,
        this.jql,
        newValue,
        this.searchUrl);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Filter#viewUrl() viewUrl} attribute.
   * A value equality check is used on the unwrapped value of {@code viewUrl} to prevent copying of the same value by returning {@code this}.
   * @param optional A value for viewUrl
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilter withViewUrl(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.viewUrl, value)) return this;
    return new ImmutableFilter(
        this.self,
        this.name,
        this.description,
        this.expand,
        this.id,
        this.jql,
        value,
        this.searchUrl);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link Filter#searchUrl() searchUrl} attribute.
   * @param value The value for searchUrl
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilter withSearchUrl(String value) {
    String newValue = Objects.requireNonNull(value, "searchUrl");
    if (Objects.equals(this.searchUrl, newValue)) return this;
    return new ImmutableFilter(
        this.self,
        this.name,
        this.description,
        this.expand,
        this.id,
        this.jql,
        this.viewUrl,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Filter#searchUrl() searchUrl} attribute.
   * A value equality check is used on the unwrapped value of {@code searchUrl} to prevent copying of the same value by returning {@code this}.
   * @param optional A value for searchUrl
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilter withSearchUrl(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.searchUrl, value)) return this;
    return new ImmutableFilter(
        this.self,
        this.name,
        this.description,
        this.expand,
        this.id,
        this.jql,
        this.viewUrl,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFilter} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableFilter
        && equalTo((ImmutableFilter) another);
  }

  private boolean equalTo(ImmutableFilter another) {
    return self.equals(another.self)
        && name.equals(another.name)
        && Objects.equals(description, another.description)
        && Objects.equals(expand, another.expand)
        && id.equals(another.id)
        && Objects.equals(jql, another.jql)
        && Objects.equals(viewUrl, another.viewUrl)
        && Objects.equals(searchUrl, another.searchUrl);
  }

  /**
   * Computes a hash code from attributes: {@code self}, {@code name}, {@code description}, {@code expand}, {@code id}, {@code jql}, {@code viewUrl}, {@code searchUrl}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + self.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(expand);
    h += (h << 5) + id.hashCode();
    h += (h << 5) + Objects.hashCode(jql);
    h += (h << 5) + Objects.hashCode(viewUrl);
    h += (h << 5) + Objects.hashCode(searchUrl);
    return h;
  }

  /**
   * Prints the immutable value {@code Filter} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Filter")
        .omitNullValues()
        .add("self", self)
        .add("name", name)
        .add("description", description)
        .add("expand", expand)
        .add("id", id)
        .add("jql", jql)
        .add("viewUrl", viewUrl)
        .add("searchUrl", searchUrl)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link Filter} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Filter instance
   */
  public static ImmutableFilter copyOf(Filter instance) {
    if (instance instanceof ImmutableFilter) {
      return (ImmutableFilter) instance;
    }
    return ImmutableFilter.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableFilter ImmutableFilter}.
   * <pre>
   * ImmutableFilter.builder()
   *    .self(java.net.URI) // required {@link Filter#self() self}
   *    .name(String) // required {@link Filter#name() name}
   *    .description(String) // optional {@link Filter#description() description}
   *    .expand(String) // optional {@link Filter#expand() expand}
   *    .id(String) // required {@link Filter#id() id}
   *    .jql(String) // optional {@link Filter#jql() jql}
   *    .viewUrl(String) // optional {@link Filter#viewUrl() viewUrl}
   *    .searchUrl(String) // optional {@link Filter#searchUrl() searchUrl}
   *    .build();
   * </pre>
   * @return A new ImmutableFilter builder
   */
  public static ImmutableFilter.Builder builder() {
    return new ImmutableFilter.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFilter ImmutableFilter}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Filter", generator = "Immutables")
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
    private @Nullable String expand;
    private @Nullable String id;
    private @Nullable String jql;
    private @Nullable String viewUrl;
    private @Nullable String searchUrl;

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
     * Fill a builder with attribute values from the provided {@code Filter} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Filter instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code ExpandableEntity} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be merged
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ExpandableEntity instance) {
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
      if (object instanceof Filter) {
        Filter instance = (Filter) object;
        Optional<String> viewUrlOptional = instance.viewUrl();
        if (viewUrlOptional.isPresent()) {
          viewUrl(viewUrlOptional);
        }
        Optional<String> searchUrlOptional = instance.searchUrl();
        if (searchUrlOptional.isPresent()) {
          searchUrl(searchUrlOptional);
        }
        id(instance.id());
        Optional<String> jqlOptional = instance.jql();
        if (jqlOptional.isPresent()) {
          jql(jqlOptional);
        }
      }
      if (object instanceof ExpandableEntity) {
        ExpandableEntity instance = (ExpandableEntity) object;
        Optional<String> expandOptional = instance.expand();
        if (expandOptional.isPresent()) {
          expand(expandOptional);
        }
      }
    }

    /**
     * Initializes the value for the {@link Filter#self() self} attribute.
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
     * Initializes the value for the {@link Filter#name() name} attribute.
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
     * Initializes the optional value {@link Filter#description() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    /**
     * Initializes the optional value {@link Filter#description() description} to description.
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
     * Initializes the optional value {@link Filter#expand() expand} to expand.
     * @param expand The value for expand
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder expand(String expand) {
      this.expand = Objects.requireNonNull(expand, "expand");
      return this;
    }

    /**
     * Initializes the optional value {@link Filter#expand() expand} to expand.
     * @param expand The value for expand
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("expand")
    @CanIgnoreReturnValue 
    public final Builder expand(Optional<String> expand) {
      this.expand = expand.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link Filter#id() id} attribute.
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
     * Initializes the optional value {@link Filter#jql() jql} to jql.
     * @param jql The value for jql
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder jql(String jql) {
      this.jql = Objects.requireNonNull(jql, "jql");
      return this;
    }

    /**
     * Initializes the optional value {@link Filter#jql() jql} to jql.
     * @param jql The value for jql
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("jql")
    @CanIgnoreReturnValue 
    public final Builder jql(Optional<String> jql) {
      this.jql = jql.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link Filter#viewUrl() viewUrl} to viewUrl.
     * @param viewUrl The value for viewUrl
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder viewUrl(String viewUrl) {
      this.viewUrl = Objects.requireNonNull(viewUrl, "viewUrl");
      return this;
    }

    /**
     * Initializes the optional value {@link Filter#viewUrl() viewUrl} to viewUrl.
     * @param viewUrl The value for viewUrl
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("viewUrl")
    @CanIgnoreReturnValue 
    public final Builder viewUrl(Optional<String> viewUrl) {
      this.viewUrl = viewUrl.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link Filter#searchUrl() searchUrl} to searchUrl.
     * @param searchUrl The value for searchUrl
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder searchUrl(String searchUrl) {
      this.searchUrl = Objects.requireNonNull(searchUrl, "searchUrl");
      return this;
    }

    /**
     * Initializes the optional value {@link Filter#searchUrl() searchUrl} to searchUrl.
     * @param searchUrl The value for searchUrl
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("searchUrl")
    @CanIgnoreReturnValue 
    public final Builder searchUrl(Optional<String> searchUrl) {
      this.searchUrl = searchUrl.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableFilter ImmutableFilter}.
     * @return An immutable instance of Filter
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFilter build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableFilter(
          self,
          name,
          description,
          expand,
          id,
          jql,
          viewUrl,
          searchUrl);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SELF) != 0) attributes.add("self");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      return "Cannot build Filter, some of required attributes are not set " + attributes;
    }
  }
}
