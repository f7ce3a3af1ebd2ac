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
 * Immutable implementation of {@link MigrationLatestVersionTestCaseMappingInput}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableMigrationLatestVersionTestCaseMappingInput.builder()}.
 */
@Generated(from = "MigrationLatestVersionTestCaseMappingInput", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableMigrationLatestVersionTestCaseMappingInput
    implements MigrationLatestVersionTestCaseMappingInput {
  private final ImmutableSet<String> keys;
  private final ImmutableSet<Long> projectIds;

  private ImmutableMigrationLatestVersionTestCaseMappingInput(
      ImmutableSet<String> keys,
      ImmutableSet<Long> projectIds) {
    this.keys = keys;
    this.projectIds = projectIds;
  }

  /**
   * @return The value of the {@code keys} attribute
   */
  @JsonProperty("keys")
  @Override
  public ImmutableSet<String> keys() {
    return keys;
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
   * Copy current immutable object with elements that replace content of {@link MigrationLatestVersionTestCaseMappingInput#keys() keys}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationLatestVersionTestCaseMappingInput withKeys(String... elements) {
    ImmutableSet<String> newValue = ImmutableSet.copyOf(elements);
    return new ImmutableMigrationLatestVersionTestCaseMappingInput(newValue, this.projectIds);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link MigrationLatestVersionTestCaseMappingInput#keys() keys}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of keys elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationLatestVersionTestCaseMappingInput withKeys(Iterable<String> elements) {
    if (this.keys == elements) return this;
    ImmutableSet<String> newValue = ImmutableSet.copyOf(elements);
    return new ImmutableMigrationLatestVersionTestCaseMappingInput(newValue, this.projectIds);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link MigrationLatestVersionTestCaseMappingInput#projectIds() projectIds}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationLatestVersionTestCaseMappingInput withProjectIds(long... elements) {
    ImmutableSet<Long> newValue = ImmutableSet.copyOf(Longs.asList(elements));
    return new ImmutableMigrationLatestVersionTestCaseMappingInput(this.keys, newValue);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link MigrationLatestVersionTestCaseMappingInput#projectIds() projectIds}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of projectIds elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationLatestVersionTestCaseMappingInput withProjectIds(Iterable<Long> elements) {
    if (this.projectIds == elements) return this;
    ImmutableSet<Long> newValue = ImmutableSet.copyOf(elements);
    return new ImmutableMigrationLatestVersionTestCaseMappingInput(this.keys, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationLatestVersionTestCaseMappingInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationLatestVersionTestCaseMappingInput
        && equalTo((ImmutableMigrationLatestVersionTestCaseMappingInput) another);
  }

  private boolean equalTo(ImmutableMigrationLatestVersionTestCaseMappingInput another) {
    return keys.equals(another.keys)
        && projectIds.equals(another.projectIds);
  }

  /**
   * Computes a hash code from attributes: {@code keys}, {@code projectIds}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + keys.hashCode();
    h += (h << 5) + projectIds.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationLatestVersionTestCaseMappingInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationLatestVersionTestCaseMappingInput")
        .omitNullValues()
        .add("keys", keys)
        .add("projectIds", projectIds)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link MigrationLatestVersionTestCaseMappingInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationLatestVersionTestCaseMappingInput instance
   */
  public static ImmutableMigrationLatestVersionTestCaseMappingInput copyOf(MigrationLatestVersionTestCaseMappingInput instance) {
    if (instance instanceof ImmutableMigrationLatestVersionTestCaseMappingInput) {
      return (ImmutableMigrationLatestVersionTestCaseMappingInput) instance;
    }
    return ImmutableMigrationLatestVersionTestCaseMappingInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationLatestVersionTestCaseMappingInput ImmutableMigrationLatestVersionTestCaseMappingInput}.
   * <pre>
   * ImmutableMigrationLatestVersionTestCaseMappingInput.builder()
   *    .addKeys|addAllKeys(String) // {@link MigrationLatestVersionTestCaseMappingInput#keys() keys} elements
   *    .addProjectIds|addAllProjectIds(long) // {@link MigrationLatestVersionTestCaseMappingInput#projectIds() projectIds} elements
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationLatestVersionTestCaseMappingInput builder
   */
  public static ImmutableMigrationLatestVersionTestCaseMappingInput.Builder builder() {
    return new ImmutableMigrationLatestVersionTestCaseMappingInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationLatestVersionTestCaseMappingInput ImmutableMigrationLatestVersionTestCaseMappingInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationLatestVersionTestCaseMappingInput", generator = "Immutables")
  @NotThreadSafe
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private ImmutableSet.Builder<String> keys = ImmutableSet.builder();
    private ImmutableSet.Builder<Long> projectIds = ImmutableSet.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationLatestVersionTestCaseMappingInput} instance.
     * Collection elements will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationLatestVersionTestCaseMappingInput instance) {
      Objects.requireNonNull(instance, "instance");
      addAllKeys(instance.keys());
      addAllProjectIds(instance.projectIds());
      return this;
    }

    /**
     * Adds one element to {@link MigrationLatestVersionTestCaseMappingInput#keys() keys} set.
     * @param element A keys element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addKeys(String element) {
      this.keys.add(element);
      return this;
    }

    /**
     * Adds elements to {@link MigrationLatestVersionTestCaseMappingInput#keys() keys} set.
     * @param elements An array of keys elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addKeys(String... elements) {
      this.keys.add(elements);
      return this;
    }

    /**
     * Sets or replaces all elements for {@link MigrationLatestVersionTestCaseMappingInput#keys() keys} set.
     * @param elements An iterable of keys elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("keys")
    @CanIgnoreReturnValue 
    public final Builder keys(Iterable<String> elements) {
      this.keys = ImmutableSet.builder();
      return addAllKeys(elements);
    }

    /**
     * Adds elements to {@link MigrationLatestVersionTestCaseMappingInput#keys() keys} set.
     * @param elements An iterable of keys elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllKeys(Iterable<String> elements) {
      this.keys.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link MigrationLatestVersionTestCaseMappingInput#projectIds() projectIds} set.
     * @param element A projectIds element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addProjectIds(long element) {
      this.projectIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link MigrationLatestVersionTestCaseMappingInput#projectIds() projectIds} set.
     * @param elements An array of projectIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addProjectIds(long... elements) {
      this.projectIds.addAll(Longs.asList(elements));
      return this;
    }

    /**
     * Sets or replaces all elements for {@link MigrationLatestVersionTestCaseMappingInput#projectIds() projectIds} set.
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
     * Adds elements to {@link MigrationLatestVersionTestCaseMappingInput#projectIds() projectIds} set.
     * @param elements An iterable of projectIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllProjectIds(Iterable<Long> elements) {
      this.projectIds.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationLatestVersionTestCaseMappingInput ImmutableMigrationLatestVersionTestCaseMappingInput}.
     * @return An immutable instance of MigrationLatestVersionTestCaseMappingInput
     */
    public ImmutableMigrationLatestVersionTestCaseMappingInput build() {
      return new ImmutableMigrationLatestVersionTestCaseMappingInput(
          keys.build(),
          projectIds.build());
    }
  }

  /**
   * Used to deserialize JSON object as a {@link ImmutableMigrationLatestVersionTestCaseMappingInput ImmutableMigrationLatestVersionTestCaseMappingInput}.
   * @deprecated Only for use by generated code. Do not use it in your code.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationLatestVersionTestCaseMappingInput", generator = "Immutables")
  static final class Json implements MigrationLatestVersionTestCaseMappingInput {
    @Nullable Set<String> keys = ImmutableSet.of();
    @Nullable Set<Long> projectIds = ImmutableSet.of();
    @JsonProperty("keys") public void setKeys(Set<String> keys) {
      this.keys = keys;
    }
    @JsonProperty("projectIds") public void setProjectIds(Set<Long> projectIds) {
      this.projectIds = projectIds;
    }
    @Override
    public Set<String> keys() { throw new UnsupportedOperationException(); }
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
  static ImmutableMigrationLatestVersionTestCaseMappingInput fromJson(Json json) {
    Builder builder = ImmutableMigrationLatestVersionTestCaseMappingInput.builder();
    if (json.keys != null) {
      builder.addAllKeys(json.keys);
    }
    if (json.projectIds != null) {
      builder.addAllProjectIds(json.projectIds);
    }
    return builder.build();
  }
}
