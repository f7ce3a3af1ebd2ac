package com.zaldaria.cloud.model.tm4j.input;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link MigrationCommentInput}.
 */
@Generated(
        from = "MigrationCommentInput",
        generator = "Immutables"
)
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableMigrationCommentInput implements MigrationCommentInput {
  private final String body;
  private final String createdBy;
  private final OffsetDateTime createdOn;
  private final @Nullable Long testCaseId;
  private final @Nullable Long testCycleId;
  private final @Nullable Long testPlanId;
  private final @Nullable String updatedBy;
  private final @Nullable OffsetDateTime updatedOn;

  private ImmutableMigrationCommentInput(
      String body,
      String createdBy,
      OffsetDateTime createdOn,
      @Nullable Long testCaseId,
      @Nullable Long testCycleId,
      @Nullable Long testPlanId,
      @Nullable String updatedBy,
      @Nullable OffsetDateTime updatedOn) {
    this.body = body;
    this.createdBy = createdBy;
    this.createdOn = createdOn;
    this.testCaseId = testCaseId;
    this.testCycleId = testCycleId;
    this.testPlanId = testPlanId;
    this.updatedBy = updatedBy;
    this.updatedOn = updatedOn;
  }

  /**
   * @return The value of the {@code body} attribute
   */
  @JsonProperty("body")
  @Override
  public String body() {
    return body;
  }

  /**
   * @return The value of the {@code createdBy} attribute
   */
  @JsonProperty("createdBy")
  @Override
  public String createdBy() {
    return createdBy;
  }

  /**
   * @return The value of the {@code createdOn} attribute
   */
  @JsonProperty("createdOn")
  @Override
  public OffsetDateTime createdOn() {
    return createdOn;
  }

  /**
   * @return The value of the {@code testCaseId} attribute
   */
  @JsonProperty("testCaseId")
  @Override
  public Optional<Long> testCaseId() {
    return Optional.ofNullable(testCaseId);
  }

  /**
   * @return The value of the {@code testCycleId} attribute
   */
  @JsonProperty("testCycleId")
  @Override
  public Optional<Long> testCycleId() {
    return Optional.ofNullable(testCycleId);
  }

  /**
   * @return The value of the {@code testPlanId} attribute
   */
  @JsonProperty("testPlanId")
  @Override
  public Optional<Long> testPlanId() {
    return Optional.ofNullable(testPlanId);
  }

  /**
   * @return The value of the {@code updatedBy} attribute
   */
  @JsonProperty("updatedBy")
  @Override
  public Optional<String> updatedBy() {
    return Optional.ofNullable(updatedBy);
  }

  /**
   * @return The value of the {@code updatedOn} attribute
   */
  @JsonProperty("updatedOn")
  @Override
  public Optional<OffsetDateTime> updatedOn() {
    return Optional.ofNullable(updatedOn);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationCommentInput#body() body} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for body
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationCommentInput withBody(String value) {
    String newValue = Objects.requireNonNull(value, "body");
    if (this.body.equals(newValue)) return this;
    return new ImmutableMigrationCommentInput(newValue, this.createdBy, this.createdOn, this.testCaseId, this.testCycleId, this.testPlanId, this.updatedBy, this.updatedOn);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationCommentInput#createdBy() createdBy} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for createdBy
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationCommentInput withCreatedBy(String value) {
    String newValue = Objects.requireNonNull(value, "createdBy");
    if (this.createdBy.equals(newValue)) return this;
    return new ImmutableMigrationCommentInput(this.body, newValue, this.createdOn, this.testCaseId, this.testCycleId, this.testPlanId, this.updatedBy, this.updatedOn);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationCommentInput#createdOn() createdOn} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for createdOn
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationCommentInput withCreatedOn(OffsetDateTime value) {
    if (this.createdOn == value) return this;
    OffsetDateTime newValue = Objects.requireNonNull(value, "createdOn");
    return new ImmutableMigrationCommentInput(this.body, this.createdBy, newValue, this.testCaseId, this.testCycleId, this.testPlanId, this.updatedBy, this.updatedOn);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationCommentInput#testCaseId() testCaseId} attribute.
   * @param value The value for testCaseId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationCommentInput withTestCaseId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testCaseId, newValue)) return this;
    return new ImmutableMigrationCommentInput(this.body, this.createdBy, this.createdOn, newValue, this.testCycleId, this.testPlanId, this.updatedBy, this.updatedOn);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationCommentInput#testCaseId() testCaseId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testCaseId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationCommentInput withTestCaseId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testCaseId, value)) return this;
    return new ImmutableMigrationCommentInput(this.body, this.createdBy, this.createdOn, value, this.testCycleId, this.testPlanId, this.updatedBy, this.updatedOn);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationCommentInput#testCycleId() testCycleId} attribute.
   * @param value The value for testCycleId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationCommentInput withTestCycleId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testCycleId, newValue)) return this;
    return new ImmutableMigrationCommentInput(this.body, this.createdBy, this.createdOn, this.testCaseId, newValue, this.testPlanId, this.updatedBy, this.updatedOn);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationCommentInput#testCycleId() testCycleId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testCycleId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationCommentInput withTestCycleId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testCycleId, value)) return this;
    return new ImmutableMigrationCommentInput(this.body, this.createdBy, this.createdOn, this.testCaseId, value, this.testPlanId, this.updatedBy, this.updatedOn);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationCommentInput#testPlanId() testPlanId} attribute.
   * @param value The value for testPlanId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationCommentInput withTestPlanId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testPlanId, newValue)) return this;
    return new ImmutableMigrationCommentInput(this.body, this.createdBy, this.createdOn, this.testCaseId, this.testCycleId, newValue, this.updatedBy, this.updatedOn);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationCommentInput#testPlanId() testPlanId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testPlanId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationCommentInput withTestPlanId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testPlanId, value)) return this;
    return new ImmutableMigrationCommentInput(this.body, this.createdBy, this.createdOn, this.testCaseId, this.testCycleId, value, this.updatedBy, this.updatedOn);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationCommentInput#updatedBy() updatedBy} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for updatedBy
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationCommentInput withUpdatedBy(String value) {
    String newValue = Objects.requireNonNull(value, "updatedBy");
    if (Objects.equals(this.updatedBy, newValue)) return this;
    return new ImmutableMigrationCommentInput(this.body, this.createdBy, this.createdOn, this.testCaseId, this.testCycleId, this.testPlanId, newValue, this.updatedOn);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationCommentInput#updatedBy() updatedBy} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for updatedBy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationCommentInput withUpdatedBy(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.updatedBy, value)) return this;
    return new ImmutableMigrationCommentInput(this.body, this.createdBy, this.createdOn, this.testCaseId, this.testCycleId, this.testPlanId, value, this.updatedOn);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationCommentInput#updatedOn() updatedOn} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for updatedOn
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationCommentInput withUpdatedOn(OffsetDateTime value) {
    OffsetDateTime newValue = Objects.requireNonNull(value, "updatedOn");
    if (this.updatedOn == newValue) return this;
    return new ImmutableMigrationCommentInput(this.body, this.createdBy, this.createdOn, this.testCaseId, this.testCycleId, this.testPlanId, this.updatedBy, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationCommentInput#updatedOn() updatedOn} attribute.
   * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for updatedOn
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationCommentInput withUpdatedOn(Optional<? extends OffsetDateTime> optional) {
    @Nullable OffsetDateTime value = optional.orElse(null);
    if (this.updatedOn == value) return this;
    return new ImmutableMigrationCommentInput(this.body, this.createdBy, this.createdOn, this.testCaseId, this.testCycleId, this.testPlanId, this.updatedBy, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMigrationCommentInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationCommentInput
        && equalTo((ImmutableMigrationCommentInput) another);
  }

  private boolean equalTo(ImmutableMigrationCommentInput another) {
    return body.equals(another.body)
        && createdBy.equals(another.createdBy)
        && createdOn.equals(another.createdOn)
        && Objects.equals(testCaseId, another.testCaseId)
        && Objects.equals(testCycleId, another.testCycleId)
        && Objects.equals(testPlanId, another.testPlanId)
        && Objects.equals(updatedBy, another.updatedBy)
        && Objects.equals(updatedOn, another.updatedOn);
  }

  /**
   * Computes a hash code from attributes: {@code body}, {@code createdBy}, {@code createdOn}, {@code testCaseId}, {@code testCycleId}, {@code testPlanId}, {@code updatedBy}, {@code updatedOn}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + body.hashCode();
    h += (h << 5) + createdBy.hashCode();
    h += (h << 5) + createdOn.hashCode();
    h += (h << 5) + Objects.hashCode(testCaseId);
    h += (h << 5) + Objects.hashCode(testCycleId);
    h += (h << 5) + Objects.hashCode(testPlanId);
    h += (h << 5) + Objects.hashCode(updatedBy);
    h += (h << 5) + Objects.hashCode(updatedOn);
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationCommentInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationCommentInput")
        .omitNullValues()
        .add("body", body)
        .add("createdBy", createdBy)
        .add("createdOn", createdOn)
        .add("testCaseId", testCaseId)
        .add("testCycleId", testCycleId)
        .add("testPlanId", testPlanId)
        .add("updatedBy", updatedBy)
        .add("updatedOn", updatedOn)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(
      from = "MigrationCommentInput",
      generator = "Immutables"
  )
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements MigrationCommentInput {
    @Nullable String body;
    @Nullable String createdBy;
    @Nullable OffsetDateTime createdOn;
    @Nullable Optional<Long> testCaseId = Optional.empty();
    @Nullable Optional<Long> testCycleId = Optional.empty();
    @Nullable Optional<Long> testPlanId = Optional.empty();
    @Nullable Optional<String> updatedBy = Optional.empty();
    @Nullable Optional<OffsetDateTime> updatedOn = Optional.empty();
    @JsonProperty("body")
    public void setBody(String body) {
      this.body = body;
    }
    @JsonProperty("createdBy")
    public void setCreatedBy(String createdBy) {
      this.createdBy = createdBy;
    }
    @JsonProperty("createdOn")
    public void setCreatedOn(OffsetDateTime createdOn) {
      this.createdOn = createdOn;
    }
    @JsonProperty("testCaseId")
    public void setTestCaseId(Optional<Long> testCaseId) {
      this.testCaseId = testCaseId;
    }
    @JsonProperty("testCycleId")
    public void setTestCycleId(Optional<Long> testCycleId) {
      this.testCycleId = testCycleId;
    }
    @JsonProperty("testPlanId")
    public void setTestPlanId(Optional<Long> testPlanId) {
      this.testPlanId = testPlanId;
    }
    @JsonProperty("updatedBy")
    public void setUpdatedBy(Optional<String> updatedBy) {
      this.updatedBy = updatedBy;
    }
    @JsonProperty("updatedOn")
    public void setUpdatedOn(Optional<OffsetDateTime> updatedOn) {
      this.updatedOn = updatedOn;
    }
    @Override
    public String body() { throw new UnsupportedOperationException(); }
    @Override
    public String createdBy() { throw new UnsupportedOperationException(); }
    @Override
    public OffsetDateTime createdOn() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testCaseId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testCycleId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testPlanId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> updatedBy() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<OffsetDateTime> updatedOn() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationCommentInput fromJson(Json json) {
    Builder builder = ImmutableMigrationCommentInput.builder();
    if (json.body != null) {
      builder.body(json.body);
    }
    if (json.createdBy != null) {
      builder.createdBy(json.createdBy);
    }
    if (json.createdOn != null) {
      builder.createdOn(json.createdOn);
    }
    if (json.testCaseId != null) {
      builder.testCaseId(json.testCaseId);
    }
    if (json.testCycleId != null) {
      builder.testCycleId(json.testCycleId);
    }
    if (json.testPlanId != null) {
      builder.testPlanId(json.testPlanId);
    }
    if (json.updatedBy != null) {
      builder.updatedBy(json.updatedBy);
    }
    if (json.updatedOn != null) {
      builder.updatedOn(json.updatedOn);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationCommentInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationCommentInput instance
   */
  public static ImmutableMigrationCommentInput copyOf(MigrationCommentInput instance) {
    if (instance instanceof ImmutableMigrationCommentInput) {
      return (ImmutableMigrationCommentInput) instance;
    }
    return ImmutableMigrationCommentInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationCommentInput ImmutableMigrationCommentInput}.
   * <pre>
   * ImmutableMigrationCommentInput.builder()
   *    .body(String) // required {@link MigrationCommentInput#body() body}
   *    .createdBy(String) // required {@link MigrationCommentInput#createdBy() createdBy}
   *    .createdOn(java.time.OffsetDateTime) // required {@link MigrationCommentInput#createdOn() createdOn}
   *    .testCaseId(Long) // optional {@link MigrationCommentInput#testCaseId() testCaseId}
   *    .testCycleId(Long) // optional {@link MigrationCommentInput#testCycleId() testCycleId}
   *    .testPlanId(Long) // optional {@link MigrationCommentInput#testPlanId() testPlanId}
   *    .updatedBy(String) // optional {@link MigrationCommentInput#updatedBy() updatedBy}
   *    .updatedOn(java.time.OffsetDateTime) // optional {@link MigrationCommentInput#updatedOn() updatedOn}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationCommentInput builder
   */
  public static ImmutableMigrationCommentInput.Builder builder() {
    return new ImmutableMigrationCommentInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationCommentInput ImmutableMigrationCommentInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
      from = "MigrationCommentInput",
      generator = "Immutables"
  )
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_BODY = 0x1L;
    private static final long INIT_BIT_CREATED_BY = 0x2L;
    private static final long INIT_BIT_CREATED_ON = 0x4L;
    private long initBits = 0x7L;

    private @Nullable String body;
    private @Nullable String createdBy;
    private @Nullable OffsetDateTime createdOn;
    private @Nullable Long testCaseId;
    private @Nullable Long testCycleId;
    private @Nullable Long testPlanId;
    private @Nullable String updatedBy;
    private @Nullable OffsetDateTime updatedOn;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationCommentInput} instance.
     * Regular attribute values will replace those of the builder.
     * For {@link Optional Optional} attributes,
     * its value will replace the builder's value if the attribute
     * is present.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(MigrationCommentInput instance) {
      Objects.requireNonNull(instance, "instance");
      body(instance.body());
      createdBy(instance.createdBy());
      createdOn(instance.createdOn());
      Optional<Long> testCaseIdOptional = instance.testCaseId();
      if (testCaseIdOptional.isPresent()) {
        testCaseId(testCaseIdOptional);
      }
      Optional<Long> testCycleIdOptional = instance.testCycleId();
      if (testCycleIdOptional.isPresent()) {
        testCycleId(testCycleIdOptional);
      }
      Optional<Long> testPlanIdOptional = instance.testPlanId();
      if (testPlanIdOptional.isPresent()) {
        testPlanId(testPlanIdOptional);
      }
      Optional<String> updatedByOptional = instance.updatedBy();
      if (updatedByOptional.isPresent()) {
        updatedBy(updatedByOptional);
      }
      Optional<OffsetDateTime> updatedOnOptional = instance.updatedOn();
      if (updatedOnOptional.isPresent()) {
        updatedOn(updatedOnOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationCommentInput#body() body} attribute.
     * @param body The value for body 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("body")
    @CanIgnoreReturnValue
    public final Builder body(String body) {
      this.body = Objects.requireNonNull(body, "body");
      initBits &= ~INIT_BIT_BODY;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationCommentInput#createdBy() createdBy} attribute.
     * @param createdBy The value for createdBy
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("createdBy")
    @CanIgnoreReturnValue
    public final Builder createdBy(String createdBy) {
      this.createdBy = Objects.requireNonNull(createdBy, "createdBy");
      initBits &= ~INIT_BIT_CREATED_BY;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationCommentInput#createdOn() createdOn} attribute.
     * @param createdOn The value for createdOn 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("createdOn")
    @CanIgnoreReturnValue
    public final Builder createdOn(OffsetDateTime createdOn) {
      this.createdOn = Objects.requireNonNull(createdOn, "createdOn");
      initBits &= ~INIT_BIT_CREATED_ON;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationCommentInput#testCaseId() testCaseId} to testCaseId.
     * @param testCaseId The value for testCaseId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder testCaseId(long testCaseId) {
      this.testCaseId = testCaseId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationCommentInput#testCaseId() testCaseId} to testCaseId.
     * @param testCaseId The value for testCaseId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testCaseId")
    @CanIgnoreReturnValue
    public final Builder testCaseId(Optional<Long> testCaseId) {
      this.testCaseId = testCaseId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationCommentInput#testCycleId() testCycleId} to testCycleId.
     * @param testCycleId The value for testCycleId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder testCycleId(long testCycleId) {
      this.testCycleId = testCycleId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationCommentInput#testCycleId() testCycleId} to testCycleId.
     * @param testCycleId The value for testCycleId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testCycleId")
    @CanIgnoreReturnValue
    public final Builder testCycleId(Optional<Long> testCycleId) {
      this.testCycleId = testCycleId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationCommentInput#testPlanId() testPlanId} to testPlanId.
     * @param testPlanId The value for testPlanId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder testPlanId(long testPlanId) {
      this.testPlanId = testPlanId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationCommentInput#testPlanId() testPlanId} to testPlanId.
     * @param testPlanId The value for testPlanId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testPlanId")
    @CanIgnoreReturnValue
    public final Builder testPlanId(Optional<Long> testPlanId) {
      this.testPlanId = testPlanId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationCommentInput#updatedBy() updatedBy} to updatedBy.
     * @param updatedBy The value for updatedBy
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder updatedBy(String updatedBy) {
      this.updatedBy = Objects.requireNonNull(updatedBy, "updatedBy");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationCommentInput#updatedBy() updatedBy} to updatedBy.
     * @param updatedBy The value for updatedBy
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("updatedBy")
    @CanIgnoreReturnValue
    public final Builder updatedBy(Optional<String> updatedBy) {
      this.updatedBy = updatedBy.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationCommentInput#updatedOn() updatedOn} to updatedOn.
     * @param updatedOn The value for updatedOn
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder updatedOn(OffsetDateTime updatedOn) {
      this.updatedOn = Objects.requireNonNull(updatedOn, "updatedOn");
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationCommentInput#updatedOn() updatedOn} to updatedOn.
     * @param updatedOn The value for updatedOn
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("updatedOn")
    @CanIgnoreReturnValue
    public final Builder updatedOn(Optional<? extends OffsetDateTime> updatedOn) {
      this.updatedOn = updatedOn.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationCommentInput ImmutableMigrationCommentInput}.
     * @return An immutable instance of MigrationCommentInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationCommentInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationCommentInput(
          body,
          createdBy,
          createdOn,
          testCaseId,
          testCycleId,
          testPlanId,
          updatedBy,
          updatedOn);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_BODY) != 0) attributes.add("body");
      if ((initBits & INIT_BIT_CREATED_BY) != 0) attributes.add("createdBy");
      if ((initBits & INIT_BIT_CREATED_ON) != 0) attributes.add("createdOn");
      return "Cannot build MigrationCommentInput, some of required attributes are not set " + attributes;
    }
  }
}
