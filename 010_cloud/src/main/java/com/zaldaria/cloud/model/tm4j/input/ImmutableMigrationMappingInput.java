package com.zaldaria.cloud.model.tm4j.input;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableSet;
import com.google.common.primitives.Longs;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Objects;
import java.util.Set;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link MigrationMappingInput}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableMigrationMappingInput.builder()}.
 */
@Generated(from = "MigrationMappingInput", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableMigrationMappingInput implements MigrationMappingInput {
  private final ImmutableSet<Long> ids;
  private final ImmutableSet<Long> projectIds;

  private ImmutableMigrationMappingInput(
      ImmutableSet<Long> ids,
      ImmutableSet<Long> projectIds) {
    this.ids = ids;
    this.projectIds = projectIds;
  }

  /**
   * @return The value of the {@code ids} attribute
   */
  @JsonProperty("ids")
  @Override
  public ImmutableSet<Long> ids() {
    return ids;
  }

  /**
   * @return The value of the {@code projectIds} attribute
   */
  @JsonProperty("projectIds")
  @Override
  public ImmutableSet<Long> projectIds() {
    return projectIds;
  }

  /**
   * Copy current immutable object with elements that replace content of {@link MigrationMappingInput#ids() ids}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationMappingInput withIds(long... elements) {
    ImmutableSet<Long> newValue = ImmutableSet.copyOf(Longs.asList(elements));
    return new ImmutableMigrationMappingInput(newValue, this.projectIds);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link MigrationMappingInput#ids() ids}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of ids elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationMappingInput withIds(Iterable<Long> elements) {
    if (this.ids == elements) return this;
    ImmutableSet<Long> newValue = ImmutableSet.copyOf(elements);
    return new ImmutableMigrationMappingInput(newValue, this.projectIds);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link MigrationMappingInput#projectIds() projectIds}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationMappingInput withProjectIds(long... elements) {
    ImmutableSet<Long> newValue = ImmutableSet.copyOf(Longs.asList(elements));
    return new ImmutableMigrationMappingInput(this.ids, newValue);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link MigrationMappingInput#projectIds() projectIds}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of projectIds elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationMappingInput withProjectIds(Iterable<Long> elements) {
    if (this.projectIds == elements) return this;
    ImmutableSet<Long> newValue = ImmutableSet.copyOf(elements);
    return new ImmutableMigrationMappingInput(this.ids, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationMappingInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationMappingInput
        && equalTo((ImmutableMigrationMappingInput) another);
  }

  private boolean equalTo(ImmutableMigrationMappingInput another) {
    return ids.equals(another.ids)
        && projectIds.equals(another.projectIds);
  }

  /**
   * Computes a hash code from attributes: {@code ids}, {@code projectIds}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + ids.hashCode();
    h += (h << 5) + projectIds.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationMappingInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationMappingInput")
        .omitNullValues()
        .add("ids", ids)
        .add("projectIds", projectIds)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link MigrationMappingInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationMappingInput instance
   */
  public static ImmutableMigrationMappingInput copyOf(MigrationMappingInput instance) {
    if (instance instanceof ImmutableMigrationMappingInput) {
      return (ImmutableMigrationMappingInput) instance;
    }
    return ImmutableMigrationMappingInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationMappingInput ImmutableMigrationMappingInput}.
   * <pre>
   * ImmutableMigrationMappingInput.builder()
   *    .addIds|addAllIds(long) // {@link MigrationMappingInput#ids() ids} elements
   *    .addProjectIds|addAllProjectIds(long) // {@link MigrationMappingInput#projectIds() projectIds} elements
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationMappingInput builder
   */
  public static ImmutableMigrationMappingInput.Builder builder() {
    return new ImmutableMigrationMappingInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationMappingInput ImmutableMigrationMappingInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationMappingInput", generator = "Immutables")
  @NotThreadSafe
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private ImmutableSet.Builder<Long> ids = ImmutableSet.builder();
    private ImmutableSet.Builder<Long> projectIds = ImmutableSet.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationMappingInput} instance.
     * Collection elements will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationMappingInput instance) {
      Objects.requireNonNull(instance, "instance");
      addAllIds(instance.ids());
      addAllProjectIds(instance.projectIds());
      return this;
    }

    /**
     * Adds one element to {@link MigrationMappingInput#ids() ids} set.
     * @param element A ids element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addIds(long element) {
      this.ids.add(element);
      return this;
    }

    /**
     * Adds elements to {@link MigrationMappingInput#ids() ids} set.
     * @param elements An array of ids elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addIds(long... elements) {
      this.ids.addAll(Longs.asList(elements));
      return this;
    }

    /**
     * Sets or replaces all elements for {@link MigrationMappingInput#ids() ids} set.
     * @param elements An iterable of ids elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("ids")
    @CanIgnoreReturnValue 
    public final Builder ids(Iterable<Long> elements) {
      this.ids = ImmutableSet.builder();
      return addAllIds(elements);
    }

    /**
     * Adds elements to {@link MigrationMappingInput#ids() ids} set.
     * @param elements An iterable of ids elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllIds(Iterable<Long> elements) {
      this.ids.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link MigrationMappingInput#projectIds() projectIds} set.
     * @param element A projectIds element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addProjectIds(long element) {
      this.projectIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link MigrationMappingInput#projectIds() projectIds} set.
     * @param elements An array of projectIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addProjectIds(long... elements) {
      this.projectIds.addAll(Longs.asList(elements));
      return this;
    }

    /**
     * Sets or replaces all elements for {@link MigrationMappingInput#projectIds() projectIds} set.
     * @param elements An iterable of projectIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projectIds")
    @CanIgnoreReturnValue 
    public final Builder projectIds(Iterable<Long> elements) {
      this.projectIds = ImmutableSet.builder();
      return addAllProjectIds(elements);
    }

    /**
     * Adds elements to {@link MigrationMappingInput#projectIds() projectIds} set.
     * @param elements An iterable of projectIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllProjectIds(Iterable<Long> elements) {
      this.projectIds.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationMappingInput ImmutableMigrationMappingInput}.
     * @return An immutable instance of MigrationMappingInput
     */
    public ImmutableMigrationMappingInput build() {
      return new ImmutableMigrationMappingInput(
          ids.build(),
          projectIds.build());
    }
  }

  /**
   * Used to deserialize JSON object as a {@link ImmutableMigrationMappingInput ImmutableMigrationMappingInput}.
   * @deprecated Only for use by generated code. Do not use it in your code.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationMappingInput", generator = "Immutables")
  static final class Json implements MigrationMappingInput {
    @Nullable Set<Long> ids = ImmutableSet.of();
    @Nullable Set<Long> projectIds = ImmutableSet.of();
    @JsonProperty("ids") public void setIds(Set<Long> ids) {
      this.ids = ids;
    }
    @JsonProperty("projectIds") public void setProjectIds(Set<Long> projectIds) {
      this.projectIds = projectIds;
    }
    @Override
    public Set<Long> ids() { throw new UnsupportedOperationException(); }
    @Override
    public Set<Long> projectIds() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Only for use by generated code. Do not use it in your code.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationMappingInput fromJson(Json json) {
    Builder builder = ImmutableMigrationMappingInput.builder();
    if (json.ids != null) {
      builder.addAllIds(json.ids);
    }
    if (json.projectIds != null) {
      builder.addAllProjectIds(json.projectIds);
    }
    return builder.build();
  }
}
