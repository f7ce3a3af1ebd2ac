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
    from = "Votes",
    generator = "Immutables"
)
@SuppressWarnings({"all", "ImmutablesReferenceEquality"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Immutable
public final class ImmutableVotes implements Votes {
  private final URI self;
  private final long votes;
  private final boolean hasVoted;

  private ImmutableVotes(URI self, long votes, boolean hasVoted) {
    this.self = self;
    this.votes = votes;
    this.hasVoted = hasVoted;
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
   * @return The value of the {@code votes} attribute
   */
  @JsonProperty(value = "votes")
  @Override
  public long votes() {
    return votes;
  }

  /**
   * @return The value of the {@code hasVoted} attribute
   */
  @JsonProperty(value = "hasVoted")
  @Override
  public boolean hasVoted() {
    return hasVoted;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Votes#self() self} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for self
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVotes withSelf(URI value) {
    if (this.self == value) return this;
    URI newValue = Objects.requireNonNull(value, "self");
    return new ImmutableVotes(newValue, this.votes, this.hasVoted);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Votes#votes() votes} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for votes
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVotes withVotes(long value) {
    if (this.votes == value) return this;
    return new ImmutableVotes(this.self, value, this.hasVoted);
  }

  /**
   * Copy the current immutable object by copying with a new value for the {@link Votes#hasVoted() hasVoted} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for hasVoted
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVotes withHasVoted(boolean value) {
    if (this.hasVoted == value) return this;
    return new ImmutableVotes(this.self, this.votes, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableVotes} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableVotes
        && equalTo((ImmutableVotes) another);
  }

  private boolean equalTo(ImmutableVotes another) {
    return self.equals(another.self)
        && votes == another.votes
        && hasVoted == another.hasVoted;
  }

  /**
   * Computes a hash code from attributes: {@code self}, {@code votes}, {@code hasVoted}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + self.hashCode();
    h += (h << 5) + Longs.hashCode(votes);
    h += (h << 5) + Booleans.hashCode(hasVoted);
    return h;
  }

  /**
   * Prints the immutable value {@code Votes} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Votes")
        .omitNullValues()
        .add("self", self)
        .add("votes", votes)
        .add("hasVoted", hasVoted)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link Votes} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Votes instance
   */
  public static ImmutableVotes copyOf(Votes instance) {
    if (instance instanceof ImmutableVotes) {
      return (ImmutableVotes) instance;
    }
    return ImmutableVotes.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableVotes ImmutableVotes}.
   * <pre>
   * ImmutableVotes.builder()
   *    .self(java.net.URI) // required {@link Votes#self() self}
   *    .votes(long) // required {@link Votes#votes() votes}
   *    .hasVoted(boolean) // required {@link Votes#hasVoted() hasVoted}
   *    .build();
   * </pre>
   * @return A new ImmutableVotes builder
   */
  public static ImmutableVotes.Builder builder() {
    return new ImmutableVotes.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableVotes ImmutableVotes}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(
      from = "Votes",
      generator = "Immutables"
  )
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SELF = 0x1L;
    private static final long INIT_BIT_VOTES = 0x2L;
    private static final long INIT_BIT_HAS_VOTED = 0x4L;
    private long initBits = 0x7L;

    private @Nullable URI self;
    private long votes;
    private boolean hasVoted;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Votes} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Votes instance) {
      Objects.requireNonNull(instance, "instance");
      self(instance.self());
      votes(instance.votes());
      hasVoted(instance.hasVoted());
      return this;
    }

    /**
     * Initializes the value for the {@link Votes#self() self} attribute.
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
     * Initializes the value for the {@link Votes#votes() votes} attribute.
     * @param votes The value for votes 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "votes")
    @CanIgnoreReturnValue 
    public final Builder votes(long votes) {
      this.votes = votes;
      initBits &= ~INIT_BIT_VOTES;
      return this;
    }

    /**
     * Initializes the value for the {@link Votes#hasVoted() hasVoted} attribute.
     * @param hasVoted The value for hasVoted 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "hasVoted")
    @CanIgnoreReturnValue 
    public final Builder hasVoted(boolean hasVoted) {
      this.hasVoted = hasVoted;
      initBits &= ~INIT_BIT_HAS_VOTED;
      return this;
    }

    /**
     * Builds a new {@link ImmutableVotes ImmutableVotes}.
     * @return An immutable instance of Votes
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableVotes build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableVotes(self, votes, hasVoted);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SELF) != 0) attributes.add("self");
      if ((initBits & INIT_BIT_VOTES) != 0) attributes.add("votes");
      if ((initBits & INIT_BIT_HAS_VOTED) != 0) attributes.add("hasVoted");
      return "Cannot build Votes, some of required attributes are not set " + attributes;
    }
  }
}
