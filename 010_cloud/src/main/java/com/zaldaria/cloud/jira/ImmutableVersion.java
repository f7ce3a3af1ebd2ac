package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.net.URI;
import java.time.LocalDate;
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
 * Immutable implementation of {@link Version}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableVersion.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableVersion.copyOf(Version)}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "Version", generator = "Immutables")
@Immutable
public final class ImmutableVersion implements Version {
  private final URI self;
  private final String name;
  @Nullable
  private final String description;
  @Nullable
  private final String expand;
  private final boolean archived;
  private final boolean released;
  @Nullable
  private final Long id;
  @Nullable
  private final Boolean overdue;
  @Nullable
  private final String userStartDate;
  @Nullable
  private final LocalDate startDate;
  @Nullable
  private final String userReleaseDate;
  @Nullable
  private final LocalDate releaseDate;
  @Nullable
  private final Long projectId;

  private ImmutableVersion(
      URI self,
      String name,
      @Nullable String description,
      @Nullable String expand,
      boolean archived,
      boolean released,
      @Nullable Long id,
      @Nullable Boolean overdue,
      @Nullable String userStartDate,
      @Nullable LocalDate startDate,
      @Nullable String userReleaseDate,
      @Nullable LocalDate releaseDate,
      @Nullable Long projectId) {
    this.self = self;
    this.name = name;
    this.description = description;
    this.expand = expand;
    this.archived = archived;
    this.released = released;
    this.id = id;
    this.overdue = overdue;
    this.userStartDate = userStartDate;
    this.startDate = startDate;
    this.userReleaseDate = userReleaseDate;
    this.releaseDate = releaseDate;
    this.projectId = projectId;
  }

  @JsonProperty("self")
  @Override
  public URI self() {
    return self;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("description")
  @Override
  public Optional<String> description() {
    return Optional.ofNullable(description);
  }

  @JsonProperty("expand")
  @Override
  public Optional<String> expand() {
    return Optional.ofNullable(expand);
  }

  @JsonProperty("archived")
  @Override
  public boolean archived() {
    return archived;
  }

  @JsonProperty("released")
  @Override
  public boolean released() {
    return released;
  }

  @JsonProperty("id")
  @Override
  public Optional<Long> id() {
    return Optional.ofNullable(id);
  }

  @JsonProperty("overdue")
  @Override
  public Optional<Boolean> overdue() {
    return Optional.ofNullable(overdue);
  }

  @JsonProperty("userStartDate")
  @Override
  public Optional<String> userStartDate() {
    return Optional.ofNullable(userStartDate);
  }

  @JsonProperty("startDate")
  @Override
  public Optional<LocalDate> startDate() {
    return Optional.ofNullable(startDate);
  }

  @JsonProperty("userReleaseDate")
  @Override
  public Optional<String> userReleaseDate() {
    return Optional.ofNullable(userReleaseDate);
  }

  @JsonProperty("releaseDate")
  @Override
  public Optional<LocalDate> releaseDate() {
    return Optional.ofNullable(releaseDate);
  }

  @JsonProperty("projectId")
  @Override
  public Optional<Long> projectId() {
    return Optional.ofNullable(projectId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Version#self() self} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for self
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVersion withSelf(URI value) {
    if (this.self == value) return this;
    URI newValue = Objects.requireNonNull(value, "self");
    return new ImmutableVersion(newValue, this.name, this.description, this.expand, this.archived, this.released, this.id, this.overdue, this.userStartDate, this.startDate, this.userReleaseDate, this.releaseDate, this.projectId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Version#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVersion withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableVersion(this.self, newValue, this.description, this.expand, this.archived, this.released, this.id, this.overdue, this.userStartDate, this.startDate, this.userReleaseDate, this.releaseDate, this.projectId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Version#description() description} attribute.
   * @param value The value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVersion withDescription(String value) {
    String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return new ImmutableVersion(this.self, this.name, newValue, this.expand, this.archived, this.released, this.id, this.overdue, this.userStartDate, this.startDate, this.userReleaseDate, this.releaseDate, this.projectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Version#description() description} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVersion withDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ImmutableVersion(this.self, this.name, value, this.expand, this.archived, this.released, this.id, this.overdue, this.userStartDate, this.startDate, this.userReleaseDate, this.releaseDate, this.projectId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Version#expand() expand} attribute.
   * @param value The value for expand
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVersion withExpand(String value) {
    String newValue = Objects.requireNonNull(value, "expand");
    if (Objects.equals(this.expand, newValue)) return this;
    return new ImmutableVersion(this.self, this.name, this.description, newValue, this.archived, this.released, this.id, this.overdue, this.userStartDate, this.startDate, this.userReleaseDate, this.releaseDate, this.projectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Version#expand() expand} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for expand
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVersion withExpand(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.expand, value)) return this;
    return new ImmutableVersion(this.self, this.name, this.description, value, this.archived, this.released, this.id, this.overdue, this.userStartDate, this.startDate, this.userReleaseDate, this.releaseDate, this.projectId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Version#archived() archived} attribute.
   * A value strict bits equality used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for archived
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVersion withArchived(boolean value) {
    if (this.archived == value) return this;
    return new ImmutableVersion(this.self, this.name, this.description, this.expand, value, this.released, this.id, this.overdue, this.userStartDate, this.startDate, this.userReleaseDate, this.releaseDate, this.projectId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Version#released() released} attribute.
   * A value strict bits equality used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for released
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVersion withReleased(boolean value) {
    if (this.released == value) return this;
    return new ImmutableVersion(this.self, this.name, this.description, this.expand, this.archived, value, this.id, this.overdue, this.userStartDate, this.startDate, this.userReleaseDate, this.releaseDate, this.projectId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Version#id() id} attribute.
   * @param value The value for id
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVersion withId(long value) {
    Long newValue = value;
    if (Objects.equals(this.id, newValue)) return this;
    return new ImmutableVersion(this.self, this.name, this.description, this.expand, this.archived, this.released, newValue, this.overdue, this.userStartDate, this.startDate, this.userReleaseDate, this.releaseDate, this.projectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Version#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for id
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVersion withId(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.id, value)) return this;
    return new ImmutableVersion(this.self, this.name, this.description, this.expand, this.archived, this.released, value, this.overdue, this.userStartDate, this.startDate, this.userReleaseDate, this.releaseDate, this.projectId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Version#overdue() overdue} attribute.
   * @param value The value for overdue
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVersion withOverdue(boolean value) {
    Boolean newValue = value;
    if (Objects.equals(this.overdue, newValue)) return this;
    return new ImmutableVersion(this.self, this.name, this.description, this.expand, this.archived, this.released, this.id, newValue, this.userStartDate, this.startDate, this.userReleaseDate, this.releaseDate, this.projectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Version#overdue() overdue} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for overdue
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVersion withOverdue(Optional<Boolean> optional) {
    Boolean value = optional.orElse(null);
    if (Objects.equals(this.overdue, value)) return this;
    return new ImmutableVersion(this.self, this.name, this.description, this.expand, this.archived, this.released, this.id, value, this.userStartDate, this.startDate, this.userReleaseDate, this.releaseDate, this.projectId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Version#userStartDate() userStartDate} attribute.
   * @param value The value for userStartDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVersion withUserStartDate(String value) {
    String newValue = Objects.requireNonNull(value, "userStartDate");
    if (Objects.equals(this.userStartDate, newValue)) return this;
    return new ImmutableVersion(this.self, this.name, this.description, this.expand, this.archived, this.released, this.id, this.overdue, newValue, this.startDate, this.userReleaseDate, this.releaseDate, this.projectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Version#userStartDate() userStartDate} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for userStartDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVersion withUserStartDate(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.userStartDate, value)) return this;
    return new ImmutableVersion(this.self, this.name, this.description, this.expand, this.archived, this.released, this.id, this.overdue, value, this.startDate, this.userReleaseDate, this.releaseDate, this.projectId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Version#startDate() startDate} attribute.
   * @param value The value for startDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVersion withStartDate(LocalDate value) {
    LocalDate newValue = Objects.requireNonNull(value, "startDate");
    if (this.startDate == newValue) return this;
    return new ImmutableVersion(this.self, this.name, this.description, this.expand, this.archived, this.released, this.id, this.overdue, this.userStartDate, newValue, this.userReleaseDate, this.releaseDate, this.projectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Version#startDate() startDate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for startDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVersion withStartDate(Optional<? extends LocalDate> optional) {
    LocalDate value = optional.orElse(null);
    if (this.startDate == value) return this;
    return new ImmutableVersion(this.self, this.name, this.description, this.expand, this.archived, this.released, this.id, this.overdue, this.userStartDate, value, this.userReleaseDate, this.releaseDate, this.projectId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Version#userReleaseDate() userReleaseDate} attribute.
   * @param value The value for userReleaseDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVersion withUserReleaseDate(String value) {
    String newValue = Objects.requireNonNull(value, "userReleaseDate");
    if (Objects.equals(this.userReleaseDate, newValue)) return this;
    return new ImmutableVersion(this.self, this.name, this.description, this.expand, this.archived, this.released, this.id, this.overdue, this.userStartDate, this.startDate, newValue, this.releaseDate, this.projectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Version#userReleaseDate() userReleaseDate} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for userReleaseDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVersion withUserReleaseDate(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.userReleaseDate, value)) return this;
    return new ImmutableVersion(this.self, this.name, this.description, this.expand, this.archived, this.released, this.id, this.overdue, this.userStartDate, this.startDate, value, this.releaseDate, this.projectId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Version#releaseDate() releaseDate} attribute.
   * @param value The value for releaseDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVersion withReleaseDate(LocalDate value) {
    LocalDate newValue = Objects.requireNonNull(value, "releaseDate");
    if (this.releaseDate == newValue) return this;
    return new ImmutableVersion(this.self, this.name, this.description, this.expand, this.archived, this.released, this.id, this.overdue, this.userStartDate, this.startDate, this.userReleaseDate, newValue, this.projectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Version#releaseDate() releaseDate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for releaseDate
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVersion withReleaseDate(Optional<? extends LocalDate> optional) {
    LocalDate value = optional.orElse(null);
    if (this.releaseDate == value) return this;
    return new ImmutableVersion(this.self, this.name, this.description, this.expand, this.archived, this.released, this.id, this.overdue, this.userStartDate, this.startDate, this.userReleaseDate, value, this.projectId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Version#projectId() projectId} attribute.
   * @param value The value for projectId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVersion withProjectId(long value) {
    Long newValue = value;
    if (Objects.equals(this.projectId, newValue)) return this;
    return new ImmutableVersion(this.self, this.name, this.description, this.expand, this.archived, this.released, this.id, this.overdue, this.userStartDate, this.startDate, this.userReleaseDate, this.releaseDate, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Version#projectId() projectId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for projectId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVersion withProjectId(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.projectId, value)) return this;
    return new ImmutableVersion(this.self, this.name, this.description, this.expand, this.archived, this.released, this.id, this.overdue, this.userStartDate, this.startDate, this.userReleaseDate, this.releaseDate, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableVersion} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableVersion
        && equalTo((ImmutableVersion) another);
  }

  private boolean equalTo(ImmutableVersion another) {
    return self.equals(another.self)
        && name.equals(another.name)
        && Objects.equals(description, another.description)
        && Objects.equals(expand, another.expand)
        && archived == another.archived
        && released == another.released
        && Objects.equals(id, another.id)
        && Objects.equals(overdue, another.overdue)
        && Objects.equals(userStartDate, another.userStartDate)
        && Objects.equals(startDate, another.startDate)
        && Objects.equals(userReleaseDate, another.userReleaseDate)
        && Objects.equals(releaseDate, another.releaseDate)
        && Objects.equals(projectId, another.projectId);
  }

  /**
   * Computes a hash code from attributes: {@code self}, {@code name}, {@code description}, {@code expand}, {@code archived}, {@code released}, {@code id}, {@code overdue}, {@code userStartDate}, {@code startDate}, {@code userReleaseDate}, {@code releaseDate}, {@code projectId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + self.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(expand);
    h += (h << 5) + Booleans.hashCode(archived);
    h += (h << 5) + Booleans.hashCode(released);
    h += (h << 5) + Objects.hashCode(id);
    h += (h << 5) + Objects.hashCode(overdue);
    h += (h << 5) + Objects.hashCode(userStartDate);
    h += (h << 5) + Objects.hashCode(startDate);
    h += (h << 5) + Objects.hashCode(userReleaseDate);
    h += (h << 5) + Objects.hashCode(releaseDate);
    h += (h << 5) + Objects.hashCode(projectId);
    return h;
  }

  /**
   * Prints the immutable value {@code Version} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Version")
        .omitNullValues()
        .add("self", self)
        .add("name", name)
        .add("description", description)
        .add("expand", expand)
        .add("archived", archived)
        .add("released", released)
        .add("id", id)
        .add("overdue", overdue)
        .add("userStartDate", userStartDate)
        .add("startDate", startDate)
        .add("userReleaseDate", userReleaseDate)
        .add("releaseDate", releaseDate)
        .add("projectId", projectId)
        .toString();
  }

  /**
   * Construct a new immutable {@code Version} instance.
   * @param instance The instance from which to copy values
   * @return A copied immutable Version instance
   */
  public static ImmutableVersion copyOf(Version instance) {
    if (instance instanceof ImmutableVersion) {
      return (ImmutableVersion) instance;
    }
    return ImmutableVersion.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableVersion ImmutableVersion}.
   * <pre>
   * ImmutableVersion.builder()
   *    .self(URI) // required {@link Version#self() self}
   *    .name(String) // required {@link Version#name() name}
   *    .description(String) // optional {@link Version#description() description}
   *    .expand(String) // optional {@link Version#expand() expand}
   *    .archived(boolean) // required {@link Version#archived() archived}
   *    .released(boolean) // required {@link Version#released() released}
   *    .id(long) // optional {@link Version#id() id}
   *    .overdue(boolean) // optional {@link Version#overdue() overdue}
   *    .userStartDate(String) // optional {@link Version#userStartDate() userStartDate}
   *    .startDate(java.time.LocalDate) // optional {@link Version#startDate() startDate}
   *    .userReleaseDate(String) // optional {@link Version#userReleaseDate() userReleaseDate}
   *    .releaseDate(java.time.LocalDate) // optional {@link Version#releaseDate() releaseDate}
   *    .projectId(long) // optional {@link Version#projectId() projectId}
   *    .build();
   * </pre>
   * @return A new ImmutableVersion builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableVersion ImmutableVersion}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "Version", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SELF = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_ARCHIVED = 0x4L;
    private static final long INIT_BIT_RELEASED = 0x8L;
    private long initBits = 0xfL;

    private @Nullable URI self;
    private @Nullable String name;
    private @Nullable String description;
    private @Nullable String expand;
    private boolean archived;
    private boolean released;
    private @Nullable Long id;
    private @Nullable Boolean overdue;
    private @Nullable String userStartDate;
    private @Nullable LocalDate startDate;
    private @Nullable String userReleaseDate;
    private @Nullable LocalDate releaseDate;
    private @Nullable Long projectId;

    private Builder() {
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
     * Fill a builder with attribute values from the provided {@code Version} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Version instance) {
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

    /**
     * Fill a builder with attribute values from the provided {@code ExpandableEntity} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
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
      if (object instanceof Version) {
        Version instance = (Version) object;
        archived(instance.archived());
        Optional<Boolean> overdueOptional = instance.overdue();
        if (overdueOptional.isPresent()) {
          overdue(overdueOptional);
        }
        Optional<LocalDate> releaseDateOptional = instance.releaseDate();
        if (releaseDateOptional.isPresent()) {
          releaseDate(releaseDateOptional);
        }
        Optional<String> userReleaseDateOptional = instance.userReleaseDate();
        if (userReleaseDateOptional.isPresent()) {
          userReleaseDate(userReleaseDateOptional);
        }
        Optional<Long> idOptional = instance.id();
        if (idOptional.isPresent()) {
          id(idOptional);
        }
        Optional<String> userStartDateOptional = instance.userStartDate();
        if (userStartDateOptional.isPresent()) {
          userStartDate(userStartDateOptional);
        }
        Optional<Long> projectIdOptional = instance.projectId();
        if (projectIdOptional.isPresent()) {
          projectId(projectIdOptional);
        }
        released(instance.released());
        Optional<LocalDate> startDateOptional = instance.startDate();
        if (startDateOptional.isPresent()) {
          startDate(startDateOptional);
        }
      }
      if (object instanceof RemoteEntity) {
        RemoteEntity instance = (RemoteEntity) object;
        self(instance.self());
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
     * Initializes the value for the {@link Version#self() self} attribute.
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
     * Initializes the value for the {@link Version#name() name} attribute.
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
     * Initializes the value for the {@link Version#description() description} attribute.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    /**
     * Initializes the optional value {@link Version#description() description} to description.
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
     * Initializes the value for the {@link Version#expand() expand} attribute.
     * @param expand The value for expand
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder expand(String expand) {
      this.expand = Objects.requireNonNull(expand, "expand");
      return this;
    }

    /**
     * Initializes the optional value {@link Version#expand() expand} to expand.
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
     * Initializes the value for the {@link Version#archived() archived} attribute.
     * @param archived The value for archived 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("archived")
    @CanIgnoreReturnValue 
    public final Builder archived(boolean archived) {
      this.archived = archived;
      initBits &= ~INIT_BIT_ARCHIVED;
      return this;
    }

    /**
     * Initializes the value for the {@link Version#released() released} attribute.
     * @param released The value for released 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("released")
    @CanIgnoreReturnValue 
    public final Builder released(boolean released) {
      this.released = released;
      initBits &= ~INIT_BIT_RELEASED;
      return this;
    }

    /**
     * Initializes the optional value {@link Version#id() id} to id.
     * @param id The value for id
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder id(long id) {
      this.id = id;
      return this;
    }

    /**
     * Initializes the optional value {@link Version#id() id} to id.
     * @param id The value for id
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue 
    public final Builder id(Optional<Long> id) {
      this.id = id.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link Version#overdue() overdue} to overdue.
     * @param overdue The value for overdue
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder overdue(boolean overdue) {
      this.overdue = overdue;
      return this;
    }

    /**
     * Initializes the optional value {@link Version#overdue() overdue} to overdue.
     * @param overdue The value for overdue
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("overdue")
    @CanIgnoreReturnValue 
    public final Builder overdue(Optional<Boolean> overdue) {
      this.overdue = overdue.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link Version#userStartDate() userStartDate} attribute.
     * @param userStartDate The value for userStartDate
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder userStartDate(String userStartDate) {
      this.userStartDate = Objects.requireNonNull(userStartDate, "userStartDate");
      return this;
    }

    /**
     * Initializes the optional value {@link Version#userStartDate() userStartDate} to userStartDate.
     * @param userStartDate The value for userStartDate
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("userStartDate")
    @CanIgnoreReturnValue 
    public final Builder userStartDate(Optional<String> userStartDate) {
      this.userStartDate = userStartDate.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link Version#startDate() startDate} attribute.
     * @param startDate The value for startDate
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder startDate(LocalDate startDate) {
      this.startDate = Objects.requireNonNull(startDate, "startDate");
      return this;
    }

    /**
     * Initializes the optional value {@link Version#startDate() startDate} to startDate.
     * @param startDate The value for startDate
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("startDate")
    @CanIgnoreReturnValue 
    public final Builder startDate(Optional<? extends LocalDate> startDate) {
      this.startDate = startDate.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link Version#userReleaseDate() userReleaseDate} attribute.
     * @param userReleaseDate The value for userReleaseDate
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder userReleaseDate(String userReleaseDate) {
      this.userReleaseDate = Objects.requireNonNull(userReleaseDate, "userReleaseDate");
      return this;
    }

    /**
     * Initializes the optional value {@link Version#userReleaseDate() userReleaseDate} to userReleaseDate.
     * @param userReleaseDate The value for userReleaseDate
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("userReleaseDate")
    @CanIgnoreReturnValue 
    public final Builder userReleaseDate(Optional<String> userReleaseDate) {
      this.userReleaseDate = userReleaseDate.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link Version#releaseDate() releaseDate} attribute.
     * @param releaseDate The value for releaseDate
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder releaseDate(LocalDate releaseDate) {
      this.releaseDate = Objects.requireNonNull(releaseDate, "releaseDate");
      return this;
    }

    /**
     * Initializes the optional value {@link Version#releaseDate() releaseDate} to releaseDate.
     * @param releaseDate The value for releaseDate
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("releaseDate")
    @CanIgnoreReturnValue 
    public final Builder releaseDate(Optional<? extends LocalDate> releaseDate) {
      this.releaseDate = releaseDate.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link Version#projectId() projectId} to projectId.
     * @param projectId The value for projectId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder projectId(long projectId) {
      this.projectId = projectId;
      return this;
    }

    /**
     * Initializes the optional value {@link Version#projectId() projectId} to projectId.
     * @param projectId The value for projectId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projectId")
    @CanIgnoreReturnValue 
    public final Builder projectId(Optional<Long> projectId) {
      this.projectId = projectId.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableVersion ImmutableVersion}.
     * @return An immutable instance of Version
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableVersion build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableVersion(self, name, description, expand, archived, released, id, overdue, userStartDate, startDate, userReleaseDate, releaseDate, projectId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SELF) != 0) attributes.add("self");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_ARCHIVED) != 0) attributes.add("archived");
      if ((initBits & INIT_BIT_RELEASED) != 0) attributes.add("released");
      return "Cannot build Version, some of required attributes are not set " + attributes;
    }
  }
}
