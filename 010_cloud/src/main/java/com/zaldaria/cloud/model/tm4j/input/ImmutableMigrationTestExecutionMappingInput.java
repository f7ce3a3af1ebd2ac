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
 * Immutable implementation of {@link MigrationTestExecutionMappingInput}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableMigrationTestExecutionMappingInput.builder()}.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "MigrationTestExecutionMappingInput", generator = "Immutables")
@Immutable
public final class ImmutableMigrationTestExecutionMappingInput implements MigrationTestExecutionMappingInput {
  private final ImmutableSet<String> sourceIds;

  private ImmutableMigrationTestExecutionMappingInput(ImmutableSet<String> sourceIds) {
    this.sourceIds = sourceIds;
  }

  @JsonProperty("sourceIds")
  @Override
  public ImmutableSet<String> sourceIds() {
    return sourceIds;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestExecutionMappingInput#sourceIds() sourceIds} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionMappingInput withSourceIds(String... elements) {
    ImmutableSet<String> newValue = ImmutableSet.copyOf(elements);
    return new ImmutableMigrationTestExecutionMappingInput(newValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestExecutionMappingInput#sourceIds() sourceIds} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * <p><em>If the same collection is set as this attribute's value, {@code this} is returned.</em>
   * @param elements An iterable of sourceIds elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationTestExecutionMappingInput withSourceIds(Iterable<String> elements) {
    if (this.sourceIds == elements) return this;
    ImmutableSet<String> newValue = ImmutableSet.copyOf(elements);
    return new ImmutableMigrationTestExecutionMappingInput(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationTestExecutionMappingInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationTestExecutionMappingInput
        && equalTo((ImmutableMigrationTestExecutionMappingInput) another);
  }

  private boolean equalTo(ImmutableMigrationTestExecutionMappingInput another) {
    return sourceIds.equals(another.sourceIds);
  }

  /**
   * Computes a hash code from attributes: {@code sourceIds}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + sourceIds.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationTestExecutionMappingInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationTestExecutionMappingInput")
        .omitNullValues()
        .add("sourceIds", sourceIds)
        .toString();
  }

  /**
   * Used by Jackson to create Json that can be deserialized using `fromJson`.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationTestExecutionMappingInput", generator = "Immutables")
  static final class Json implements MigrationTestExecutionMappingInput {
    
    @Nullable Set<String> sourceIds = ImmutableSet.of();
    
    @JsonProperty("sourceIds")
    public void setSourceIds(Set<String> sourceIds) {
      this.sourceIds = sourceIds;
    }

    @Override
    public Set<String> sourceIds() { throw new UnsupportedOperationException(); }
  }

  /**
   * Used by Jackson to create an instance of {@code MigrationTestExecutionMappingInput} from Json
   * that was created by {@code Json}.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationTestExecutionMappingInput fromJson(Json json) {
    Builder builder = ImmutableMigrationTestExecutionMappingInput.builder();
    if (json.sourceIds != null) {
      builder.addAllSourceIds(json.sourceIds);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationTestExecutionMappingInput} value.
   * <p><em>If the instance is already an instance of {@code ImmutableMigrationTestExecutionMappingInput}, this method will just return the same instance.</em>
   * @param instance The instance to copy, may not be {@code null}.
   * @return A copied immutable MigrationTestExecutionMappingInput instance
   */
  public static ImmutableMigrationTestExecutionMappingInput copyOf(MigrationTestExecutionMappingInput instance) {
    if (instance instanceof ImmutableMigrationTestExecutionMappingInput) {
      return (ImmutableMigrationTestExecutionMappingInput) instance;
    }
    return ImmutableMigrationTestExecutionMappingInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationTestExecutionMappingInput ImmutableMigrationTestExecutionMappingInput}.
   * @return A new ImmutableMigrationTestExecutionMappingInput builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationTestExecutionMappingInput ImmutableMigrationTestExecutionMappingInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "MigrationTestExecutionMappingInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    
    private ImmutableSet.Builder<String> sourceIds = ImmutableSet.builder();
    
    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.zaldaria.cloud.model.tm4j.input.MigrationTestExecutionMappingInput} instance.
     * Collection elements will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(MigrationTestExecutionMappingInput instance) {
      Objects.requireNonNull(instance, "instance");
      addAllSourceIds(instance.sourceIds());
      return this;
    }

    /**
     * Adds one element to {@code sourceIds} set.
     * @param element A sourceIds element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addSourceIds(String element) {
      this.sourceIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@code sourceIds} set.
     * @param elements An array of sourceIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addSourceIds(String... elements) {
      this.sourceIds.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@code sourceIds} set.
     * @param elements An iterable of sourceIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("sourceIds")
    @CanIgnoreReturnValue
    public final Builder sourceIds(Iterable<String> elements) {
      this.sourceIds = ImmutableSet.builder();
      return addAllSourceIds(elements);
    }

    /**
     * Adds elements to {@code sourceIds} set.
     * @param elements An iterable of sourceIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllSourceIds(Iterable<String> elements) {
      this.sourceIds.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationTestExecutionMappingInput ImmutableMigrationTestExecutionMappingInput}.
     * @return An immutable instance of MigrationTestExecutionMappingInput
     */
    public ImmutableMigrationTestExecutionMappingInput build() {
      return new ImmutableMigrationTestExecutionMappingInput(sourceIds.build());
    }
  }
}
