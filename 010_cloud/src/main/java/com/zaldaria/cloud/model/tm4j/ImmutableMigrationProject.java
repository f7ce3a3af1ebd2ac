package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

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
@Generated(from = "MigrationProject", generator = "Immutables")
@Immutable
public final class ImmutableMigrationProject implements MigrationProject {
  private final Long id;
  private final Long jiraProjectId;

  private ImmutableMigrationProject(Long id, Long jiraProjectId) {
    this.id = id;
    this.jiraProjectId = jiraProjectId;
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
   * @return The value of the {@code jiraProjectId} attribute
   */
  @JsonProperty("jiraProjectId")
  @Override
  public Long jiraProjectId() {
    return jiraProjectId;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationProject#id() id} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationProject withId(Long value) {
    Long newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableMigrationProject(newValue, this.jiraProjectId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationProject#jiraProjectId() jiraProjectId} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jiraProjectId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationProject withJiraProjectId(Long value) {
    Long newValue = Objects.requireNonNull(value, "jiraProjectId");
    if (this.jiraProjectId.equals(newValue)) return this;
    return new ImmutableMigrationProject(this.id, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationProject} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationProject
        && equalTo((ImmutableMigrationProject) another);
  }

  private boolean equalTo(ImmutableMigrationProject another) {
    return id.equals(another.id)
        && jiraProjectId.equals(another.jiraProjectId);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code jiraProjectId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + jiraProjectId.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationProject} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationProject")
        .omitNullValues()
        .add("id", id)
        .add("jiraProjectId", jiraProjectId)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link MigrationProject} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationProject instance
   */
  public static ImmutableMigrationProject copyOf(MigrationProject instance) {
    if (instance instanceof ImmutableMigrationProject) {
      return (ImmutableMigrationProject) instance;
    }
    return ImmutableMigrationProject.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationProject ImmutableMigrationProject}.
   * <pre>
   * ImmutableMigrationProject.builder()
   *    .id(Long) // required {@link MigrationProject#id() id}
   *    .jiraProjectId(Long) // required {@link MigrationProject#jiraProjectId() jiraProjectId}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationProject builder
   */
  public static ImmutableMigrationProject.Builder builder() {
    return new ImmutableMigrationProject.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationProject ImmutableMigrationProject}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>Builder is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationProject", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_JIRA_PROJECT_ID = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Long id;
    private @Nullable Long jiraProjectId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationProject} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationProject instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      jiraProjectId(instance.jiraProjectId());
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationProject#id() id} attribute.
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
     * Initializes the value for the {@link MigrationProject#jiraProjectId() jiraProjectId} attribute.
     * @param jiraProjectId The value for jiraProjectId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("jiraProjectId")
    @CanIgnoreReturnValue 
    public final Builder jiraProjectId(Long jiraProjectId) {
      this.jiraProjectId = Objects.requireNonNull(jiraProjectId, "jiraProjectId");
      initBits &= ~INIT_BIT_JIRA_PROJECT_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationProject ImmutableMigrationProject}.
     * @return An immutable instance of MigrationProject
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationProject build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationProject(id, jiraProjectId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_JIRA_PROJECT_ID) != 0) attributes.add("jiraProjectId");
      return "Cannot build MigrationProject, some of required attributes are not set " + attributes;
    }
  }
}
