package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.common.primitives.Longs;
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

@Generated(
    from = "Watches",
    generator = "Immutables"
)
@SuppressWarnings({"all", "ImmutablesReferenceEquality"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Immutable
public final class ImmutableWatches implements Watches {
  private final URI self;
  private final long watchCount;
  private final boolean isWatching;

  private ImmutableWatches(URI self, long watchCount, boolean isWatching) {
    this.self = self;
    this.watchCount = watchCount;
    this.isWatching = isWatching;
  }

  /**
   * @return The value of the {@code self} attribute
   */
  @JsonProperty(value = "self")
  @Override
  public URI self() {
    return self;
  }

  /**
   * @return The value of the {@code watchCount} attribute
   */
  @JsonProperty(value = "watchCount")
  @Override
  public long watchCount() {
    return watchCount;
  }

  /**
   * @return The value of the {@code isWatching} attribute
   */
  @JsonProperty(value = "isWatching")
  @Override
  public boolean isWatching() {
    return isWatching;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Watches#self() self} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for self
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWatches withSelf(URI value) {
    if (this.self == value) return this;
    URI newValue = Objects.requireNonNull(value, "self");
    return new ImmutableWatches(newValue, this.watchCount, this.isWatching);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Watches#watchCount() watchCount} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for watchCount
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWatches withWatchCount(long value) {
    if (this.watchCount == value) return this;
    return new ImmutableWatches(this.self, value, this.isWatching);
  }

  /**
   * Copy the current immutable object by copying with a new value for the {@link Watches#isWatching() isWatching} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for isWatching
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWatches withIsWatching(boolean value) {
    if (this.isWatching == value) return this;
    return new ImmutableWatches(this.self, this.watchCount, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableWatches} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableWatches
        && equalTo((ImmutableWatches) another);
  }

  private boolean equalTo(ImmutableWatches another) {
    return self.equals(another.self)
        && watchCount == another.watchCount
        && isWatching == another.isWatching;
  }

  /**
   * Computes a hash code from attributes: {@code self}, {@code watchCount}, {@code isWatching}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + self.hashCode();
    h += (h << 5) + Longs.hashCode(watchCount);
    h += (h << 5) + Booleans.hashCode(isWatching);
    return h;
  }

  /**
   * Prints the immutable value {@code Watches} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Watches")
        .omitNullValues()
        .add("self", self)
        .add("watchCount", watchCount)
        .add("isWatching", isWatching)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link Watches} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Watches instance
   */
  public static ImmutableWatches copyOf(Watches instance) {
    if (instance instanceof ImmutableWatches) {
      return (ImmutableWatches) instance;
    }
    return ImmutableWatches.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableWatches ImmutableWatches}.
   * <pre>
   * ImmutableWatches.builder()
   *    .self(java.net.URI) // required {@link Watches#self() self}
   *    .watchCount(long) // required {@link Watches#watchCount() watchCount}
   *    .isWatching(boolean) // required {@link Watches#isWatching() isWatching}
   *    .build();
   * </pre>
   * @return A new ImmutableWatches builder
   */
  public static ImmutableWatches.Builder builder() {
    return new ImmutableWatches.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableWatches ImmutableWatches}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(
      from = "Watches",
      generator = "Immutables"
  )
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SELF = 0x1L;
    private static final long INIT_BIT_WATCH_COUNT = 0x2L;
    private static final long INIT_BIT_IS_WATCHING = 0x4L;
    private long initBits = 0x7L;

    private @Nullable URI self;
    private long watchCount;
    private boolean isWatching;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Watches} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Watches instance) {
      Objects.requireNonNull(instance, "instance");
      self(instance.self());
      watchCount(instance.watchCount());
      isWatching(instance.isWatching());
      return this;
    }

    /**
     * Initializes the value for the {@link Watches#self() self} attribute.
     * @param self The value for self 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "self")
    @CanIgnoreReturnValue 
    public final Builder self(URI self) {
      this.self = Objects.requireNonNull(self, "self");
      initBits &= ~INIT_BIT_SELF;
      return this;
    }

    /**
     * Initializes the value for the {@link Watches#watchCount() watchCount} attribute.
     * @param watchCount The value for watchCount 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "watchCount")
    @CanIgnoreReturnValue 
    public final Builder watchCount(long watchCount) {
      this.watchCount = watchCount;
      initBits &= ~INIT_BIT_WATCH_COUNT;
      return this;
    }

    /**
     * Initializes the value for the {@link Watches#isWatching() isWatching} attribute.
     * @param isWatching The value for isWatching 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "isWatching")
    @CanIgnoreReturnValue 
    public final Builder isWatching(boolean isWatching) {
      this.isWatching = isWatching;
      initBits &= ~INIT_BIT_IS_WATCHING;
      return this;
    }

    /**
     * Builds a new {@link ImmutableWatches ImmutableWatches}.
     * @return An immutable instance of Watches
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableWatches build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableWatches(self, watchCount, isWatching);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SELF) != 0) attributes.add("self");
      if ((initBits & INIT_BIT_WATCH_COUNT) != 0) attributes.add("watchCount");
      if ((initBits & INIT_BIT_IS_WATCHING) != 0) attributes.add("isWatching");
      return "Cannot build Watches, some of required attributes are not set " + attributes;
    }
  }
}
