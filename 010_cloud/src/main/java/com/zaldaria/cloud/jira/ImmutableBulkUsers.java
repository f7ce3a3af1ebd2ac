package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@SuppressWarnings({ "all" })
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "BulkUsers", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableBulkUsers implements BulkUsers {
  private final @Nullable Long maxResults;
  private final @Nullable Long startAt;
  private final @Nullable Long total;
  private final @Nullable Boolean isLast;
  private final ImmutableList<Optional<User>> values;

  private ImmutableBulkUsers(
      @Nullable Long maxResults,
      @Nullable Long startAt,
      @Nullable Long total,
      @Nullable Boolean isLast,
      ImmutableList<Optional<User>> values) {
    this.maxResults = maxResults;
    this.startAt = startAt;
    this.total = total;
    this.isLast = isLast;
    this.values = values;
  }

  /**
   * @return The value of the {@code maxResults} attribute
   */
  @JsonProperty("maxResults")
  @Override
  public Optional<Long> maxResults() {
    return Optional.ofNullable(maxResults);
  }

  /**
   * @return The value of the {@code startAt} attribute
   */
  @JsonProperty("startAt")
  @Override
  public Optional<Long> startAt() {
    return Optional.ofNullable(startAt);
  }

  /**
   * @return The value of the {@code total} attribute
   */
  @JsonProperty("total")
  @Override
  public Optional<Long> total() {
    return Optional.ofNullable(total);
  }

  /**
   * @return The value of the {@code isLast} attribute
   */
  @JsonProperty("isLast")
  @Override
  public Optional<Boolean> isLast() {
    return Optional.ofNullable(isLast);
  }

  /**
   * @return The value of the {@code values} attribute
   */
  @JsonProperty("values")
  @Override
  public ImmutableList<Optional<User>> values() {
    return values;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BulkUsers#maxResults() maxResults} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for maxResults
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBulkUsers withMaxResults(long value) {
    Long newValue = value;
    if (Objects.equals(this.maxResults, newValue)) return this;
    return new ImmutableBulkUsers(newValue, this.startAt, this.total, this.isLast, this.values);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BulkUsers#maxResults() maxResults} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for maxResults
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBulkUsers withMaxResults(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.maxResults, value)) return this;
    return new ImmutableBulkUsers(value, this.startAt, this.total, this.isLast, this.values);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BulkUsers#startAt() startAt} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for startAt
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBulkUsers withStartAt(long value) {
    Long newValue = value;
    if (Objects.equals(this.startAt, newValue)) return this;
    return new ImmutableBulkUsers(this.maxResults, newValue, this.total, this.isLast, this.values);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BulkUsers#startAt() startAt} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for startAt
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBulkUsers withStartAt(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.startAt, value)) return this;
    return new ImmutableBulkUsers(this.maxResults, value, this.total, this.isLast, this.values);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BulkUsers#total() total} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for total
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBulkUsers withTotal(long value) {
    Long newValue = value;
    if (Objects.equals(this.total, newValue)) return this;
    return new ImmutableBulkUsers(this.maxResults, this.startAt, newValue, this.isLast, this.values);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BulkUsers#total() total} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for total
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBulkUsers withTotal(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.total, value)) return this;
    return new ImmutableBulkUsers(this.maxResults, this.startAt, value, this.isLast, this.values);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BulkUsers#isLast() isLast} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isLast
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBulkUsers withIsLast(boolean value) {
    Boolean newValue = value;
    if (Objects.equals(this.isLast, newValue)) return this;
    return new ImmutableBulkUsers(this.maxResults, this.startAt, this.total, newValue, this.values);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BulkUsers#isLast() isLast} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for isLast
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBulkUsers withIsLast(Optional<Boolean> optional) {
    Boolean value = optional.orElse(null);
    if (Objects.equals(this.isLast, value)) return this;
    return new ImmutableBulkUsers(this.maxResults, this.startAt, this.total, value, this.values);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link BulkUsers#values() values}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  @SafeVarargs
  public final ImmutableBulkUsers withValues(Optional<User>... elements) {
    ImmutableList<Optional<User>> newValue = ImmutableList.copyOf(elements);
    return new ImmutableBulkUsers(this.maxResults, this.startAt, this.total, this.isLast, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link BulkUsers#values() values}.
   * The {@code values} attribute is replaced by the contents of the {@code elements} iterable.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of values elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBulkUsers withValues(Iterable<? extends Optional<User>> elements) {
    if (this.values == elements) return this;
    ImmutableList<Optional<User>> newValue = ImmutableList.copyOf(elements);
    return new ImmutableBulkUsers(this.maxResults, this.startAt, this.total, this.isLast, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBulkUsers} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBulkUsers
        && equalTo((ImmutableBulkUsers) another);
  }

  private boolean equalTo(ImmutableBulkUsers another) {
    return Objects.equals(maxResults, another.maxResults)
        && Objects.equals(startAt, another.startAt)
        && Objects.equals(total, another.total)
        && Objects.equals(isLast, another.isLast)
        && values.equals(another.values);
  }

  /**
   * Computes a hash code from attributes: {@code maxResults}, {@code startAt}, {@code total}, {@code isLast}, {@code values}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(maxResults);
    h += (h << 5) + Objects.hashCode(startAt);
    h += (h << 5) + Objects.hashCode(total);
    h += (h << 5) + Objects.hashCode(isLast);
    h += (h << 5) + values.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code BulkUsers} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BulkUsers")
        .omitNullValues()
        .add("maxResults", maxResults)
        .add("startAt", startAt)
        .add("total", total)
        .add("isLast", isLast)
        .add("values", values)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link BulkUsers} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BulkUsers instance
   */
  public static ImmutableBulkUsers copyOf(BulkUsers instance) {
    if (instance instanceof ImmutableBulkUsers) {
      return (ImmutableBulkUsers) instance;
    }
    return ImmutableBulkUsers.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBulkUsers ImmutableBulkUsers}.
   * @return A new ImmutableBulkUsers builder
   */
  public static ImmutableBulkUsers.Builder builder() {
    return new ImmutableBulkUsers.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBulkUsers ImmutableBulkUsers}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "BulkUsers", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private @Nullable Long maxResults;
    private @Nullable Long startAt;
    private @Nullable Long total;
    private @Nullable Boolean isLast;
    private ImmutableList.Builder<Optional<User>> values = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BulkUsers} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(BulkUsers instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<Long> maxResultsOptional = instance.maxResults();
      if (maxResultsOptional.isPresent()) {
        maxResults(maxResultsOptional);
      }
      Optional<Long> startAtOptional = instance.startAt();
      if (startAtOptional.isPresent()) {
        startAt(startAtOptional);
      }
      Optional<Long> totalOptional = instance.total();
      if (totalOptional.isPresent()) {
        total(totalOptional);
      }
      Optional<Boolean> isLastOptional = instance.isLast();
      if (isLastOptional.isPresent()) {
        isLast(isLastOptional);
      }
      addAllValues(instance.values());
      return this;
    }

    /**
     * Initializes the optional value {@link BulkUsers#maxResults() maxResults} to maxResults.
     * @param maxResults The value for maxResults
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder maxResults(long maxResults) {
      this.maxResults = maxResults;
      return this;
    }

    /**
     * Initializes the optional value {@link BulkUsers#maxResults() maxResults} to maxResults.
     * @param maxResults The value for maxResults
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("maxResults")
    @CanIgnoreReturnValue
    public final Builder maxResults(Optional<Long> maxResults) {
      this.maxResults = maxResults.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link BulkUsers#startAt() startAt} to startAt.
     * @param startAt The value for startAt
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder startAt(long startAt) {
      this.startAt = startAt;
      return this;
    }

    /**
     * Initializes the optional value {@link BulkUsers#startAt() startAt} to startAt.
     * @param startAt The value for startAt
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("startAt")
    @CanIgnoreReturnValue
    public final Builder startAt(Optional<Long> startAt) {
      this.startAt = startAt.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link BulkUsers#total() total} to total.
     * @param total The value for total
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder total(long total) {
      this.total = total;
      return this;
    }

    /**
     * Initializes the optional value {@link BulkUsers#total() total} to total.
     * @param total The value for total
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("total")
    @CanIgnoreReturnValue
    public final Builder total(Optional<Long> total) {
      this.total = total.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link BulkUsers#isLast() isLast} to isLast.
     * @param isLast The value for isLast
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder isLast(boolean isLast) {
      this.isLast = isLast;
      return this;
    }

    /**
     * Initializes the optional value {@link BulkUsers#isLast() isLast} to isLast.
     * @param isLast The value for isLast
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isLast")
    @CanIgnoreReturnValue
    public final Builder isLast(Optional<Boolean> isLast) {
      this.isLast = isLast.orElse(null);
      return this;
    }

    /**
     * Adds one element to {@link BulkUsers#values() values} list.
     * @param element A values element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addValues(Optional<User> element) {
      this.values.add(element);
      return this;
    }

    /**
     * Adds elements to {@link BulkUsers#values() values} list.
     * @param elements An array of values elements
     * @return {@code this} builder for use in a chained invocation
     */
    @SafeVarargs
    @CanIgnoreReturnValue
    public final Builder addValues(Optional<User>... elements) {
      this.values.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link BulkUsers#values() values} list.
     * @param elements An iterable of values elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("values")
    @CanIgnoreReturnValue
    public final Builder values(Iterable<? extends Optional<User>> elements) {
      this.values = ImmutableList.builder();
      return addAllValues(elements);
    }

    /**
     * Adds elements to {@link BulkUsers#values() values} list.
     * @param elements An iterable of values elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllValues(Iterable<? extends Optional<User>> elements) {
      this.values.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableBulkUsers ImmutableBulkUsers}.
     * @return An immutable instance of BulkUsers
     */
    public ImmutableBulkUsers build() {
      return new ImmutableBulkUsers(maxResults, startAt, total, isLast, values.build());
    }
  }
}
