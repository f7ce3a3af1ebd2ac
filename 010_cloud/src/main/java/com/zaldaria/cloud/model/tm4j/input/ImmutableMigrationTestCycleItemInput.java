package com.zaldaria.cloud.model.tm4j.input;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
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

/**
 * Immutable implementation of {@link MigrationTestCycleItemInput}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableMigrationTestCycleItemInput.builder()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "MigrationTestCycleItemInput", generator = "Immutables")
@Immutable
public final class ImmutableMigrationTestCycleItemInput
    implements MigrationTestCycleItemInput {
  private final Long serverId;
  private final Long index;
  private final Long testCycleId;
  private final Long issueCount;

  private ImmutableMigrationTestCycleItemInput(
      Long serverId,
      Long index,
      Long testCycleId,
      Long issueCount) {
    this.serverId = serverId;
    this.index = index;
    this.testCycleId = testCycleId;
    this.issueCount = issueCount;
  }

  /**
   * The ID of the test cycle item on the data center server.
   */
  @JsonProperty("serverId")
  @Override
  public Long serverId() {
    return serverId;
  }

  /**
   * The positional index of the test item.
   */
  @JsonProperty("index")
  @Override
  public Long index() {
    return index;
  }

  /**
   * The ID of the test cycle on the cloud.
   */
  @JsonProperty("testCycleId")
  @Override
  public Long testCycleId() {
    return testCycleId;
  }

  /**
   * The number of JIRA issues associated with this test cycle item.
   */
  @JsonProperty("issueCount")
  @Override
  public Long issueCount() {
    return issueCount;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestCycleItemInput#serverId() serverId} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serverId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestCycleItemInput withServerId(Long value) {
    Long newValue = Objects.requireNonNull(value, "serverId");
    if (this.serverId.equals(newValue)) return this;
    return new ImmutableMigrationTestCycleItemInput(newValue, this.index, this.testCycleId, this.issueCount);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestCycleItemInput#index() index} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestCycleItemInput withIndex(Long value) {
    Long newValue = Objects.requireNonNull(value, "index");
    if (this.index.equals(newValue)) return this;
    return new ImmutableMigrationTestCycleItemInput(this.serverId, newValue, this.testCycleId, this.issueCount);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestCycleItemInput#testCycleId() testCycleId} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testCycleId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestCycleItemInput withTestCycleId(Long value) {
    Long newValue = Objects.requireNonNull(value, "testCycleId");
    if (this.testCycleId.equals(newValue)) return this;
    return new ImmutableMigrationTestCycleItemInput(this.serverId, this.index, newValue, this.issueCount);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationTestCycleItemInput#issueCount() issueCount} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for issueCount
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationTestCycleItemInput withIssueCount(Long value) {
    Long newValue = Objects.requireNonNull(value, "issueCount");
    if (this.issueCount.equals(newValue)) return this;
    return new ImmutableMigrationTestCycleItemInput(this.serverId, this.index, this.testCycleId, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationTestCycleItemInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationTestCycleItemInput
        && equalTo((ImmutableMigrationTestCycleItemInput) another);
  }

  private boolean equalTo(ImmutableMigrationTestCycleItemInput another) {
    return serverId.equals(another.serverId)
        && index.equals(another.index)
        && testCycleId.equals(another.testCycleId)
        && issueCount.equals(another.issueCount);
  }

  /**
   * Computes a hash code from attributes: {@code serverId}, {@code index}, {@code testCycleId}, {@code issueCount}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + serverId.hashCode();
    h += (h << 5) + index.hashCode();
    h += (h << 5) + testCycleId.hashCode();
    h += (h << 5) + issueCount.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationTestCycleItemInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationTestCycleItemInput")
        .omitNullValues()
        .add("serverId", serverId)
        .add("index", index)
        .add("testCycleId", testCycleId)
        .add("issueCount", issueCount)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationTestCycleItemInput", generator = "Immutables")
  static final class Json
      implements MigrationTestCycleItemInput {
    @Nullable Long serverId;
    @Nullable Long index;
    @Nullable Long testCycleId;
    @Nullable Long issueCount;
    @JsonProperty("serverId")
    public void setServerId(Long serverId) {
      this.serverId = serverId;
    }
    @JsonProperty("index")
    public void setIndex(Long index) {
      this.index = index;
    }
    @JsonProperty("testCycleId")
    public void setTestCycleId(Long testCycleId) {
      this.testCycleId = testCycleId;
    }
    @JsonProperty("issueCount")
    public void setIssueCount(Long issueCount) {
      this.issueCount = issueCount;
    }
    @Override
    public Long serverId() { throw new UnsupportedOperationException(); }
    @Override
    public Long index() { throw new UnsupportedOperationException(); }
    @Override
    public Long testCycleId() { throw new UnsupportedOperationException(); }
    @Override
    public Long issueCount() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationTestCycleItemInput fromJson(Json json) {
    Builder builder = builder();
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    if (json.index != null) {
      builder.index(json.index);
    }
    if (json.testCycleId != null) {
      builder.testCycleId(json.testCycleId);
    }
    if (json.issueCount != null) {
      builder.issueCount(json.issueCount);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationTestCycleItemInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationTestCycleItemInput instance
   */
  public static ImmutableMigrationTestCycleItemInput copyOf(MigrationTestCycleItemInput instance) {
    if (instance instanceof ImmutableMigrationTestCycleItemInput) {
      return (ImmutableMigrationTestCycleItemInput) instance;
    }
    return ImmutableMigrationTestCycleItemInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationTestCycleItemInput ImmutableMigrationTestCycleItemInput}.
   * @return A new ImmutableMigrationTestCycleItemInput builder
   */
  public static ImmutableMigrationTestCycleItemInput.Builder builder() {
    return new ImmutableMigrationTestCycleItemInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationTestCycleItemInput ImmutableMigrationTestCycleItemInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationTestCycleItemInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SERVER_ID = 0x1L;
    private static final long INIT_BIT_INDEX = 0x2L;
    private static final long INIT_BIT_TEST_CYCLE_ID = 0x4L;
    private static final long INIT_BIT_ISSUE_COUNT = 0x8L;
    private long initBits = 0xfL;

    private @Nullable Long serverId;
    private @Nullable Long index;
    private @Nullable Long testCycleId;
    private @Nullable Long issueCount;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationTestCycleItemInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationTestCycleItemInput instance) {
      Objects.requireNonNull(instance, "instance");
      serverId(instance.serverId());
      index(instance.index());
      testCycleId(instance.testCycleId());
      issueCount(instance.issueCount());
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestCycleItemInput#serverId() serverId} attribute.
     * @param serverId The value for serverId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("serverId")
    @CanIgnoreReturnValue 
    public final Builder serverId(Long serverId) {
      this.serverId = Objects.requireNonNull(serverId, "serverId");
      initBits &= ~INIT_BIT_SERVER_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestCycleItemInput#index() index} attribute.
     * @param index The value for index 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("index")
    @CanIgnoreReturnValue 
    public final Builder index(Long index) {
      this.index = Objects.requireNonNull(index, "index");
      initBits &= ~INIT_BIT_INDEX;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestCycleItemInput#testCycleId() testCycleId} attribute.
     * @param testCycleId The value for testCycleId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testCycleId")
    @CanIgnoreReturnValue 
    public final Builder testCycleId(Long testCycleId) {
      this.testCycleId = Objects.requireNonNull(testCycleId, "testCycleId");
      initBits &= ~INIT_BIT_TEST_CYCLE_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationTestCycleItemInput#issueCount() issueCount} attribute.
     * @param issueCount The value for issueCount 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("issueCount")
    @CanIgnoreReturnValue 
    public final Builder issueCount(Long issueCount) {
      this.issueCount = Objects.requireNonNull(issueCount, "issueCount");
      initBits &= ~INIT_BIT_ISSUE_COUNT;
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationTestCycleItemInput ImmutableMigrationTestCycleItemInput}.
     * @return An immutable instance of MigrationTestCycleItemInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationTestCycleItemInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationTestCycleItemInput(serverId, index, testCycleId, issueCount);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SERVER_ID) != 0) attributes.add("serverId");
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      if ((initBits & INIT_BIT_TEST_CYCLE_ID) != 0) attributes.add("testCycleId");
      if ((initBits & INIT_BIT_ISSUE_COUNT) != 0) attributes.add("issueCount");
      return "Cannot build MigrationTestCycleItemInput, some of required attributes are not set " + attributes;
    }
  }
}
