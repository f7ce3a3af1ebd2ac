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

@CheckReturnValue
@Generated(from = "JiraBulkUserRequestById", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableJiraBulkUserRequestById implements JiraBulkUserRequestById {
  private final long startAt;
  private final transient Long maxResults;
  private final ImmutableList<String> accountIds;
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;

  private ImmutableJiraBulkUserRequestById(ImmutableJiraBulkUserRequestById.Builder builder) {
    this.accountIds = builder.accountIds.build();
    if (builder.startAtIsSet()) {
      initShim.startAt(builder.startAt);
    }
    this.startAt = initShim.startAt();
    this.maxResults = initShim.maxResults();
    this.initShim = null;
  }

  private ImmutableJiraBulkUserRequestById(
      long startAt,
      ImmutableList<String> accountIds) {
    this.initShim.startAt(startAt);
    this.accountIds = accountIds;
    this.startAt = initShim.startAt();
    this.maxResults = initShim.maxResults();
    this.initShim = null;
  }

  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "JiraBulkUserRequestById", generator = "Immutables")
  private final class InitShim {
    private byte startAtBuildStage = STAGE_UNINITIALIZED;
    private long startAt;

    long startAt() {
      if (startAtBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (startAtBuildStage == STAGE_UNINITIALIZED) {
        startAtBuildStage = STAGE_INITIALIZING;
        this.startAt = ImmutableJiraBulkUserRequestById.this.startAtInitialize();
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
        this.maxResults = Objects.requireNonNull(ImmutableJiraBulkUserRequestById.this.maxResultsInitialize(), "maxResults");
        maxResultsBuildStage = STAGE_INITIALIZED;
      }
      return this.maxResults;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (startAtBuildStage == STAGE_INITIALIZING) attributes.add("startAt");
      if (maxResultsBuildStage == STAGE_INITIALIZING) attributes.add("maxResults");
      return "Cannot build JiraBulkUserRequestById, attribute initializers form cycle " + attributes;
    }
  }

  private long startAtInitialize() {
    return JiraBulkUserRequestById.super.startAt();
  }

  private Long maxResultsInitialize() {
    return JiraBulkUserRequestById.super.maxResults();
  }

  /**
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
   * @return The value of the {@code accountIds} attribute
   */
  @JsonProperty("accountIds")
  @Override
  public ImmutableList<String> accountIds() {
    return accountIds;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JiraBulkUserRequestById#startAt() startAt} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for startAt
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJiraBulkUserRequestById withStartAt(long value) {
    if (this.startAt == value) return this;
    return new ImmutableJiraBulkUserRequestById(value, this.accountIds);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link JiraBulkUserRequestById#accountIds() accountIds}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraBulkUserRequestById withAccountIds(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableJiraBulkUserRequestById(this.startAt, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link JiraBulkUserRequestById#accountIds() accountIds}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of accountIds elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJiraBulkUserRequestById withAccountIds(Iterable<String> elements) {
    if (this.accountIds == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableJiraBulkUserRequestById(this.startAt, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableJiraBulkUserRequestById} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableJiraBulkUserRequestById
        && equalTo((ImmutableJiraBulkUserRequestById) another);
  }

  private boolean equalTo(ImmutableJiraBulkUserRequestById another) {
    return startAt == another.startAt
        && maxResults.equals(another.maxResults)
        && accountIds.equals(another.accountIds);
  }

  /**
   * Computes a hash code from attributes: {@code startAt}, {@code maxResults}, {@code accountIds}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Longs.hashCode(startAt);
    h += (h << 5) + maxResults.hashCode();
    h += (h << 5) + accountIds.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code JiraBulkUserRequestById} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JiraBulkUserRequestById")
        .omitNullValues()
        .add("startAt", startAt)
        .add("maxResults", maxResults)
        .add("accountIds", accountIds)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "JiraBulkUserRequestById", generator = "Immutables")
  static final class Json implements JiraBulkUserRequestById {
    long startAt;
    boolean startAtIsSet;
    @Nullable List<String> accountIds = ImmutableList.of();
    @JsonProperty("startAt")
    public void setStartAt(long startAt) {
      this.startAt = startAt;
      this.startAtIsSet = true;
    }
    @JsonProperty("accountIds")
    public void setAccountIds(List<String> accountIds) {
      this.accountIds = accountIds;
    }
    @Override
    public long startAt() { throw new UnsupportedOperationException(); }
    @JsonIgnore
    @Override
    public Long maxResults() { throw new UnsupportedOperationException(); }
    @Override
    public List<String> accountIds() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableJiraBulkUserRequestById fromJson(Json json) {
    ImmutableJiraBulkUserRequestById.Builder builder = ImmutableJiraBulkUserRequestById.builder();
    if (json.startAtIsSet) {
      builder.startAt(json.startAt);
    }
    if (json.accountIds != null) {
      builder.addAllAccountIds(json.accountIds);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link JiraBulkUserRequestById} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JiraBulkUserRequestById instance
   */
  public static ImmutableJiraBulkUserRequestById copyOf(JiraBulkUserRequestById instance) {
    if (instance instanceof ImmutableJiraBulkUserRequestById) {
      return (ImmutableJiraBulkUserRequestById) instance;
    }
    return ImmutableJiraBulkUserRequestById.builder()
        .startAt(instance.startAt())
        .addAllAccountIds(instance.accountIds())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableJiraBulkUserRequestById ImmutableJiraBulkUserRequestById}.
   * <pre>
   * ImmutableJiraBulkUserRequestById.builder()
   *    .startAt(long) // optional {@link JiraBulkUserRequestById#startAt() startAt}
   *    .addAccountIds|addAllAccountIds(String) // {@link JiraBulkUserRequestById#accountIds() accountIds} elements
   *    .build();
   * </pre>
   * @return A new ImmutableJiraBulkUserRequestById builder
   */
  public static ImmutableJiraBulkUserRequestById.Builder builder() {
    return new ImmutableJiraBulkUserRequestById.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableJiraBulkUserRequestById ImmutableJiraBulkUserRequestById}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "JiraBulkUserRequestById", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_START_AT = 0x1L;
    private long optBits;

    private long startAt;
    private final ImmutableList.Builder<String> accountIds = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Initializes the value for the {@link JiraBulkUserRequestById#startAt() startAt} attribute.
     * A value strict bits equality used to compare attribute values.
     * @param startAt The value for startAt 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("startAt")
    @CanIgnoreReturnValue 
    public final ImmutableJiraBulkUserRequestById.Builder startAt(long startAt) {
      checkNotIsSet(startAtIsSet(), "startAt");
      this.startAt = startAt;
      optBits |= OPT_BIT_START_AT;
      return this;
    }

    /**
     * Adds one element to {@link JiraBulkUserRequestById#accountIds() accountIds} list.
     * @param element A accountIds element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableJiraBulkUserRequestById.Builder addAccountIds(String element) {
      this.accountIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link JiraBulkUserRequestById#accountIds() accountIds} list.
     * @param elements An array of accountIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableJiraBulkUserRequestById.Builder addAccountIds(String... elements) {
      this.accountIds.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link JiraBulkUserRequestById#accountIds() accountIds} list.
     * @param elements An iterable of accountIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableJiraBulkUserRequestById.Builder addAllAccountIds(Iterable<String> elements) {
      this.accountIds.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableJiraBulkUserRequestById ImmutableJiraBulkUserRequestById}.
     * @return An immutable instance of JiraBulkUserRequestById
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableJiraBulkUserRequestById build() {
      return new ImmutableJiraBulkUserRequestById(this);
    }

    private boolean startAtIsSet() {
      return (optBits & OPT_BIT_START_AT) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of JiraBulkUserRequestById is strict, attribute is already set: ".concat(name));
    }
  }
}
