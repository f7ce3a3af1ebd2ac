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
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link IssueStatus}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableIssueStatus.builder()}.
 */
@Generated(from = "IssueStatus", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ImmutableIssueStatus implements IssueStatus {
  private final URI self;
  private final String name;
  private final @Nullable String description;
  private final String id;
  private final URI iconUrl;
  private final StatusCategory statusCategory;

  private ImmutableIssueStatus(
      URI self,
      String name,
      @Nullable String description,
      String id,
      URI iconUrl,
      StatusCategory statusCategory) {
    this.self = self;
    this.name = name;
    this.description = description;
    this.id = id;
    this.iconUrl = iconUrl;
    this.statusCategory = statusCategory;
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
  public String id() {
    return id;
  }

  /**
   * @return The value of the {@code iconUrl} attribute
   */
  @JsonProperty("iconUrl")
  @Override
  public URI iconUrl() {
    return iconUrl;
  }

  /**
   * @return The value of the {@code statusCategory} attribute
   */
  @JsonProperty("statusCategory")
  @Override
  public StatusCategory statusCategory() {
    return statusCategory;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueStatus#self() self} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for self
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueStatus withSelf(URI value) {
    if (this.self == value) return this;
    URI newValue = Objects.requireNonNull(value, "self");
    return new ImmutableIssueStatus(newValue, this.name, this.description, this.id, this.iconUrl, this.statusCategory);
  }

  /**
   * Copy the current immutable object by setting a <em>required</em> value of the {@link IssueStatus#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueStatus withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableIssueStatus(this.self, newValue, this.description, this.id, this.iconUrl, this.statusCategory);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueStatus#description() description} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueStatus withDescription(String value) {
    String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return new ImmutableIssueStatus(this.self, this.name, newValue, this.id, this.iconUrl, this.statusCategory);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link IssueStatus#description() description} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueStatus withDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ImmutableIssueStatus(this.self, this.name, value, this.id, this.iconUrl, this.statusCategory);
  }

  /**
   * Copy the current immutable object by setting a <em>required</em> value of the {@link IssueStatus#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueStatus withId(String value) {
    String newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableIssueStatus(this.self, this.name, this.description, newValue, this.iconUrl, this.statusCategory);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueStatus#iconUrl() iconUrl} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for iconUrl
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueStatus withIconUrl(URI value) {
    if (this.iconUrl == value) return this;
    URI newValue = Objects.requireNonNull(value, "iconUrl");
    return new ImmutableIssueStatus(this.self, this.name, this.description, this.id, newValue, this.statusCategory);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IssueStatus#statusCategory() statusCategory} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for statusCategory
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueStatus withStatusCategory(StatusCategory value) {
    if (this.statusCategory == value) return this;
    StatusCategory newValue = Objects.requireNonNull(value, "statusCategory");
    return new ImmutableIssueStatus(this.self, this.name, this.description, this.id, this.iconUrl, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableIssueStatus
        && equalTo((ImmutableIssueStatus) another);
  }

  private boolean equalTo(ImmutableIssueStatus another) {
    return self.equals(another.self)
        && name.equals(another.name)
        && Objects.equals(description, another.description)
        && id.equals(another.id)
        && iconUrl.equals(another.iconUrl)
        && statusCategory.equals(another.statusCategory);
  }

  /**
   * Computes a hash code from attributes: {@code self}, {@code name}, {@code description}, {@code id}, {@code iconUrl}, {@code statusCategory}.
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
    h += (h << 5) + statusCategory.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code IssueStatus} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("IssueStatus")
        .omitNullValues()
        .add("self", self)
        .add("name", name)
        .add("description", description)
        .add("id", id)
        .add("iconUrl", iconUrl)
        .add("statusCategory", statusCategory)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link IssueStatus} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable IssueStatus instance
   */
  public static ImmutableIssueStatus copyOf(IssueStatus instance) {
    if (instance instanceof ImmutableIssueStatus) {
      return (ImmutableIssueStatus) instance;
    }
    return ImmutableIssueStatus.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableIssueStatus ImmutableIssueStatus}.
   * <pre>
   * ImmutableIssueStatus.builder()
   *    .self(java.net.URI) // required {@link IssueStatus#self() self}
   *    .name(String) // required {@link IssueStatus#name() name}
   *    .description(String) // optional {@link IssueStatus#description() description}
   *    .id(String) // required {@link IssueStatus#id() id}
   *    .iconUrl(java.net.URI) // required {@link IssueStatus#iconUrl() iconUrl}
   *    .statusCategory(com.zaldaria.cloud.jira.StatusCategory) // required {@link IssueStatus#statusCategory() statusCategory}
   *    .build();
   * </pre>
   * @return A new ImmutableIssueStatus builder
   */
  public static ImmutableIssueStatus.Builder builder() {
    return new ImmutableIssueStatus.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableIssueStatus ImmutableIssueStatus}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "IssueStatus", generator = "Immutables")
  @com.fasterxml.jackson.annotation.JsonIgnoreProperties( ignoreUnknown = true)
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SELF = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_ID = 0x4L;
    private static final long INIT_BIT_ICON_URL = 0x8L;
    private static final long INIT_BIT_STATUS_CATEGORY = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable URI self;
    private @Nullable String name;
    private @Nullable String description;
    private @Nullable String id;
    private @Nullable URI iconUrl;
    private @Nullable StatusCategory statusCategory;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code IssueStatus} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(IssueStatus instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code DescribedRemoteEntity} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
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
      if (object instanceof IssueStatus) {
        IssueStatus instance = (IssueStatus) object;
        statusCategory(instance.statusCategory());
        id(instance.id());
        iconUrl(instance.iconUrl());
      }
      if (object instanceof RemoteEntity) {
        RemoteEntity instance = (RemoteEntity) object;
        self(instance.self());
      }
    }

    /**
     * Initializes the value for the {@link IssueStatus#self() self} attribute.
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
     * Initializes the value for the {@link IssueStatus#name() name} attribute.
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
     * Initializes the optional value {@link IssueStatus#description() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    /**
     * Initializes the optional value {@link IssueStatus#description() description} to description.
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
     * Initializes the value for the {@link IssueStatus#id() id} attribute.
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
     * Initializes the value for the {@link IssueStatus#iconUrl() iconUrl} attribute.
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
     * Initializes the value for the {@link IssueStatus#statusCategory() statusCategory} attribute.
     * @param statusCategory The value for statusCategory 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("statusCategory")
    @CanIgnoreReturnValue 
    public final Builder statusCategory(StatusCategory statusCategory) {
      this.statusCategory = Objects.requireNonNull(statusCategory, "statusCategory");
      initBits &= ~INIT_BIT_STATUS_CATEGORY;
      return this;
    }

    /**
     * Builds a new {@link ImmutableIssueStatus ImmutableIssueStatus}.
     * @return An immutable instance of IssueStatus
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableIssueStatus build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableIssueStatus(
          self,
          name,
          description,
          id,
          iconUrl,
          statusCategory);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SELF) != 0) attributes.add("self");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_ICON_URL) != 0) attributes.add("iconUrl");
      if ((initBits & INIT_BIT_STATUS_CATEGORY) != 0) attributes.add("statusCategory");
      return "Cannot build IssueStatus, some of required attributes are not set " + attributes;
    }
  }
}
