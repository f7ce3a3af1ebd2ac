package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Longs;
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

/**
 * Immutable implementation of {@link JiraBulkUserRequest}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableJiraBulkUserRequest.builder()}.
 */
@ParametersAreNonnullByDefault
@Generated(from = "JiraBulkUserRequest", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableJiraBulkUserRequest implements JiraBulkUserRequest {
  private final long startAt;
  private final transient Long maxResults;
  private final ImmutableList<String> userKeys;

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "JiraBulkUserRequest", generator = "Immutables")
  private final class InitShim {
    private byte startAtBuildStage = STAGE_UNINITIALIZED;
    private long startAt;

    long startAt() {
      if (startAtBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (startAtBuildStage == STAGE_UNINITIALIZED) {
        startAtBuildStage = STAGE_INITIALIZING;
        this.startAt = startAtInitialize();
        startAtBuildStage = STAGE_INITIALIZED;
      }
      return this.startAt;
    }

    void startAt(long startAt) {
      this.startAt = startAt;
      startAtBuildStage = STAGE_INITIALIZED;
    }

    private byte maxResultsBuildStage = STAGE_UNINITIALIZED;
    private Long maxResults;

    Long maxResults() {
      if (maxResultsBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (maxResultsBuildStage == STAGE_UNINITIALIZED) {
        maxResultsBuildStage = STAGE_INITIALIZING;
        this.maxResults = Objects.requireNonNull(maxResultsInitialize(), "maxResults");
        maxResultsBuildStage = STAGE_INITIALIZED;
      }
      return this.maxResults;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (startAtBuildStage == STAGE_INITIALIZING) attributes.add("startAt");
      if (maxResultsBuildStage == STAGE_INITIALIZING) attributes.add("maxResults");
      return "Cannot build JiraBulkUserRequest, attribute initializers form cycle " + attributes;
    }
  }

  private long startAtInitialize() {
    return JiraBulkUserRequest.super.startAt();
  }

  private Long maxResultsInitialize() {
    return JiraBulkUserRequest.super.maxResults();
  }

  private ImmutableJiraBulkUserRequest(ImmutableJiraBulkUserRequest.Builder builder) {
    this.userKeys = builder.userKeys.build();
    if (builder.startAtIsSet()) {
      initShim.startAt(builder.startAt);
    }
    this.startAt = initShim.startAt();
    this.maxResults = initShim.maxResults();
    this.initShim = null;
  }

  private ImmutableJiraBulkUserRequest(
      long startAt,
      ImmutableList<String> userKeys) {
    this.initShim.startAt(startAt);
    this.userKeys = userKeys;
    this.startAt = initShim.startAt();
    this.maxResults = initShim.maxResults();
    this.initShim = null;
  }

  /**
   * Start offset for pagination.
   * @return The value of the {@code startAt} attribute
   */
  @JsonProperty("startAt")
  @Override
  public long startAt() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.startAt()
        : this.startAt;
  }

  /**
   * {@inheritDoc}
   * @return The value of the {@code maxResults} attribute
   */
  @JsonProperty("maxResults")
  @Override
  public Long maxResults() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.maxResults()
        : this.maxResults;
  }

  /**
   * Lists of user keys to retrieve.
   * @return The value of the {@code userKeys} attribute
   */
  @JsonProperty("userKeys")
  @Override
  public ImmutableList<String> userKeys() {
    return userKeys;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraBulkUserRequest#startAt() startAt} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for startAt
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraBulkUserRequest withStartAt(long value) {
    if (this.startAt == value) return this;
    return new ImmutableJiraBulkUserRequest(value, this.userKeys);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link JiraBulkUserRequest#userKeys() userKeys}.
   * @param elements The elements to set and replace the content of {@link JiraBulkUserRequest#userKeys() userKeys}.
   * @return A modified copy of {@code this} object
   * @throws java.lang.NullPointerException if elements is null or contains nulls (nulls are not allowed)
   */
  public final ImmutableJiraBulkUserRequest withUserKeys(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableJiraBulkUserRequest(this.startAt, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link JiraBulkUserRequest#userKeys() userKeys}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of userKeys elements to set
   * @return A modified copy of {@code this} object
   * @throws java.lang.NullPointerException if elements is null or contains nulls (nulls are not allowed)
   */
  public final ImmutableJiraBulkUserRequest withUserKeys(Iterable<String> elements) {
    if (this.userKeys == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableJiraBulkUserRequest(this.startAt, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableJiraBulkUserRequest} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableJiraBulkUserRequest
        && equalTo((ImmutableJiraBulkUserRequest) another);
  }

  private boolean equalTo(ImmutableJiraBulkUserRequest another) {
    return startAt == another.startAt
        && maxResults.equals(another.maxResults)
        && userKeys.equals(another.userKeys);
  }

  /**
   * Computes a hash code from attributes: {@code startAt}, {@code maxResults}, {@code userKeys}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Longs.hashCode(startAt);
    h += (h << 5) + maxResults.hashCode();
    h += (h << 5) + userKeys.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code JiraBulkUserRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JiraBulkUserRequest")
        .omitNullValues()
        .add("startAt", startAt)
        .add("maxResults", maxResults)
        .add("userKeys", userKeys)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "JiraBulkUserRequest", generator = "Immutables")
  static final class Json implements JiraBulkUserRequest {
    long startAt;
    boolean startAtIsSet;
    @Nullable
    List<String> userKeys = ImmutableList.of();
    @JsonProperty("startAt")
    public void setStartAt(long startAt) {
      this.startAt = startAt;
      this.startAtIsSet = true;
    }
    @JsonProperty("userKeys")
    public void setUserKeys(List<String> userKeys) {
      this.userKeys = userKeys;
    }
    @Override
    public long startAt() { throw new UnsupportedOperationException(); }
    @JsonIgnore
    @Override
    public Long maxResults() { throw new UnsupportedOperationException(); }
    @Override
    public List<String> userKeys() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableJiraBulkUserRequest fromJson(Json json) {
    ImmutableJiraBulkUserRequest.Builder builder = ImmutableJiraBulkUserRequest.builder();
    if (json.startAtIsSet) {
      builder.startAt(json.startAt);
    }
    if (json.userKeys != null) {
      builder.addAllUserKeys(json.userKeys);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link JiraBulkUserRequest} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JiraBulkUserRequest instance
   */
  public static ImmutableJiraBulkUserRequest copyOf(JiraBulkUserRequest instance) {
    if (instance instanceof ImmutableJiraBulkUserRequest) {
      return (ImmutableJiraBulkUserRequest) instance;
    }
    return ImmutableJiraBulkUserRequest.builder()
        .startAt(instance.startAt())
        .addAllUserKeys(instance.userKeys())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableJiraBulkUserRequest ImmutableJiraBulkUserRequest}.
   * <pre>
   * ImmutableJiraBulkUserRequest.builder()
   *    .startAt(long) // optional {@link JiraBulkUserRequest#startAt() startAt}
   *    .addUserKeys|addAllUserKeys(String) // {@link JiraBulkUserRequest#userKeys() userKeys} elements
   *    .build();
   * </pre>
   * @return A new ImmutableJiraBulkUserRequest builder
   */
  public static ImmutableJiraBulkUserRequest.Builder builder() {
    return new ImmutableJiraBulkUserRequest.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableJiraBulkUserRequest ImmutableJiraBulkUserRequest}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "JiraBulkUserRequest", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_START_AT = 0x1L;
    private long optBits;

    private long startAt;
    private final ImmutableList.Builder<String> userKeys = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Initializes the optional value {@link JiraBulkUserRequest#startAt() startAt} to startAt.
     * If not set, this attribute will have a default value as returned by the initializer of {@link JiraBulkUserRequest#startAt() startAt}.
     * @param startAt The value for startAt 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("startAt")
    @CanIgnoreReturnValue 
    public final Builder startAt(long startAt) {
      checkNotIsSet(startAtIsSet(), "startAt");
      this.startAt = startAt;
      optBits |= OPT_BIT_START_AT;
      return this;
    }

    /**
     * Adds one element to {@link JiraBulkUserRequest#userKeys() userKeys} list.
     * @param element A userKeys element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addUserKeys(String element) {
      this.userKeys.add(element);
      return this;
    }

    /**
     * Adds elements to {@link JiraBulkUserRequest#userKeys() userKeys} list.
     * @param elements An array of userKeys elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addUserKeys(String... elements) {
      this.userKeys.add(elements);
      return this;
    }

    /**
     * Adds elements to {@link JiraBulkUserRequest#userKeys() userKeys} list.
     * @param elements An iterable of userKeys elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllUserKeys(Iterable<String> elements) {
      this.userKeys.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableJiraBulkUserRequest ImmutableJiraBulkUserRequest}.
     * @return An immutable instance of JiraBulkUserRequest
     */
    public ImmutableJiraBulkUserRequest build() {
      return new ImmutableJiraBulkUserRequest(this);
    }

    private boolean startAtIsSet() {
      return (optBits & OPT_BIT_START_AT) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of JiraBulkUserRequest is strict, attribute is already set: ".concat(name));
    }
  }
}
