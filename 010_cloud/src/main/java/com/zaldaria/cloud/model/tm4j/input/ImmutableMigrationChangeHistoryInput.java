package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.atm.cloud.database.enums.ChangeHistoryType;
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

@Generated(from = "MigrationChangeHistoryInput", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableMigrationChangeHistoryInput implements MigrationChangeHistoryInput {
  private final Long serverId;
  private final @Nullable Long testCaseId;
  private final @Nullable Long testPlanId;
  private final @Nullable Long testCycleId;
  private final ChangeHistoryType type;
  private final OffsetDateTime historyDate;
  private final String user;

  private ImmutableMigrationChangeHistoryInput(
      Long serverId,
      @Nullable Long testCaseId,
      @Nullable Long testPlanId,
      @Nullable Long testCycleId,
      ChangeHistoryType type,
      OffsetDateTime historyDate,
      String user) {
    this.serverId = serverId;
    this.testCaseId = testCaseId;
    this.testPlanId = testPlanId;
    this.testCycleId = testCycleId;
    this.type = type;
    this.historyDate = historyDate;
    this.user = user;
  }

  /**
   * @return The value of the {@code serverId} attribute
   */
  @JsonProperty("serverId")
  @Override
  public Long serverId() {
    return serverId;
  }

  @JsonProperty("testCaseId")
  @Override
  public Optional<Long> testCaseId() {
    return Optional.ofNullable(testCaseId);
  }

  @JsonProperty("testPlanId")
  @Override
  public Optional<Long> testPlanId() {
    return Optional.ofNullable(testPlanId);
  }

  @JsonProperty("testCycleId")
  @Override
  public Optional<Long> testCycleId() {
    return Optional.ofNullable(testCycleId);
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @Override
  public ChangeHistoryType type() {
    return type;
  }

  /**
   * @return The value of the {@code historyDate} attribute
   */
  @JsonProperty("historyDate")
  @Override
  public OffsetDateTime historyDate() {
    return historyDate;
  }

  /**
   * @return The value of the {@code user} attribute
   */
  @JsonProperty("user")
  @Override
  public String user() {
    return user;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationChangeHistoryInput#serverId() serverId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serverId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationChangeHistoryInput withServerId(Long value) {
    Long newValue = Objects.requireNonNull(value, "serverId");
    if (this.serverId.equals(newValue)) return this;
    return new ImmutableMigrationChangeHistoryInput(
        newValue,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.type,
        this.historyDate,
        this.user);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationChangeHistoryInput#testCaseId() testCaseId} attribute.
   * @param value The value for testCaseId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationChangeHistoryInput withTestCaseId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testCaseId, newValue)) return this;
    return new ImmutableMigrationChangeHistoryInput(
        this.serverId,
        newValue,
        this.testPlanId,
        this.testCycleId,
        this.type,
        this.historyDate,
        this.user);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationChangeHistoryInput#testCaseId() testCaseId} attribute.
   * A value equality check is used on unboxed value of {@code testCaseId} to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testCaseId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationChangeHistoryInput withTestCaseId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testCaseId, value)) return this;
    return new ImmutableMigrationChangeHistoryInput(
        this.serverId,
        value,
        this.testPlanId,
        this.testCycleId,
        this.type,
        this.historyDate,
        this.user);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationChangeHistoryInput#testPlanId() testPlanId} attribute.
   * @param value The value for testPlanId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationChangeHistoryInput withTestPlanId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testPlanId, newValue)) return this;
    return new ImmutableMigrationChangeHistoryInput(
        this.serverId,
        this.testCaseId,
        newValue,
        this.testCycleId,
        this.type,
        this.historyDate,
        this.user);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationChangeHistoryInput#testPlanId() testPlanId} attribute.
   * A value equality check is used on unboxed value of {@code testPlanId} to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testPlanId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationChangeHistoryInput withTestPlanId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testPlanId, value)) return this;
    return new ImmutableMigrationChangeHistoryInput(
        this.serverId,
        this.testCaseId,
        value,
        this.testCycleId,
        this.type,
        this.historyDate,
        this.user);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link MigrationChangeHistoryInput#testCycleId() testCycleId} attribute.
   * @param value The value for testCycleId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationChangeHistoryInput withTestCycleId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testCycleId, newValue)) return this;
    return new ImmutableMigrationChangeHistoryInput(
        this.serverId,
        this.testCaseId,
        this.testPlanId,
        newValue,
        this.type,
        this.historyDate,
        this.user);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link MigrationChangeHistoryInput#testCycleId() testCycleId} attribute.
   * A value equality check is used on unboxed value of {@code testCycleId} to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testCycleId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMigrationChangeHistoryInput withTestCycleId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testCycleId, value)) return this;
    return new ImmutableMigrationChangeHistoryInput(
        this.serverId,
        this.testCaseId,
        this.testPlanId,
        value,
        this.type,
        this.historyDate,
        this.user);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationChangeHistoryInput#type() type} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationChangeHistoryInput withType(ChangeHistoryType value) {
    if (this.type == value) return this;
    ChangeHistoryType newValue = Objects.requireNonNull(value, "type");
    if (this.type.equals(newValue)) return this;
    return new ImmutableMigrationChangeHistoryInput(
        this.serverId,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        newValue,
        this.historyDate,
        this.user);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationChangeHistoryInput#historyDate() historyDate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for historyDate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationChangeHistoryInput withHistoryDate(OffsetDateTime value) {
    if (this.historyDate == value) return this;
    OffsetDateTime newValue = Objects.requireNonNull(value, "historyDate");
    return new ImmutableMigrationChangeHistoryInput(
        this.serverId,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.type,
        newValue,
        this.user);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MigrationChangeHistoryInput#user() user} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for user
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMigrationChangeHistoryInput withUser(String value) {
    String newValue = Objects.requireNonNull(value, "user");
    if (this.user.equals(newValue)) return this;
    return new ImmutableMigrationChangeHistoryInput(
        this.serverId,
        this.testCaseId,
        this.testPlanId,
        this.testCycleId,
        this.type,
        this.historyDate,
        newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMigrationChangeHistoryInput
        && equalTo((ImmutableMigrationChangeHistoryInput) another);
  }

  private boolean equalTo(ImmutableMigrationChangeHistoryInput another) {
    return serverId.equals(another.serverId)
        && Objects.equals(testCaseId, another.testCaseId)
        && Objects.equals(testPlanId, another.testPlanId)
        && Objects.equals(testCycleId, another.testCycleId)
        && type.equals(another.type)
        && historyDate.equals(another.historyDate)
        && user.equals(another.user);
  }

  /**
   * Computes a hash code from attributes: {@code serverId}, {@code testCaseId}, {@code testPlanId}, {@code testCycleId}, {@code type}, {@code historyDate}, {@code user}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + serverId.hashCode();
    h += (h << 5) + Objects.hashCode(testCaseId);
    h += (h << 5) + Objects.hashCode(testPlanId);
    h += (h << 5) + Objects.hashCode(testCycleId);
    h += (h << 5) + type.hashCode();
    h += (h << 5) + historyDate.hashCode();
    h += (h << 5) + user.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MigrationChangeHistoryInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MigrationChangeHistoryInput")
        .omitNullValues()
        .add("serverId", serverId)
        .add("testCaseId", testCaseId)
        .add("testPlanId", testPlanId)
        .add("testCycleId", testCycleId)
        .add("type", type)
        .add("historyDate", historyDate)
        .add("user", user)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MigrationChangeHistoryInput", generator = "Immutables")
  static final class Json implements MigrationChangeHistoryInput {
    @Nullable Long serverId;
    @Nullable Optional<Long> testCaseId = Optional.empty();
    @Nullable Optional<Long> testPlanId = Optional.empty();
    @Nullable Optional<Long> testCycleId = Optional.empty();
    @Nullable ChangeHistoryType type;
    @Nullable OffsetDateTime historyDate;
    @Nullable String user;

    @JsonProperty("serverId")
    public void setServerId(Long serverId) {
      this.serverId = serverId;
    }

    @JsonProperty("testCaseId")
    public void setTestCaseId(Optional<Long> testCaseId) {
      this.testCaseId = testCaseId;
    }

    @JsonProperty("testPlanId")
    public void setTestPlanId(Optional<Long> testPlanId) {
      this.testPlanId = testPlanId;
    }

    @JsonProperty("testCycleId")
    public void setTestCycleId(Optional<Long> testCycleId) {
      this.testCycleId = testCycleId;
    }

    @JsonProperty("type")
    public void setType(ChangeHistoryType type) {
      this.type = type;
    }

    @JsonProperty("historyDate")
    public void setHistoryDate(OffsetDateTime historyDate) {
      this.historyDate = historyDate;
    }

    @JsonProperty("user")
    public void setUser(String user) {
      this.user = user;
    }

    @Override
    public Long serverId() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Long> testCaseId() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Long> testPlanId() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Long> testCycleId() { throw new UnsupportedOperationException(); }

    @Override
    public ChangeHistoryType type() { throw new UnsupportedOperationException(); }

    @Override
    public OffsetDateTime historyDate() { throw new UnsupportedOperationException(); }

    @Override
    public String user() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMigrationChangeHistoryInput fromJson(Json json) {
    ImmutableMigrationChangeHistoryInput.Builder builder = ImmutableMigrationChangeHistoryInput.builder();
    if (json.serverId != null) {
      builder.serverId(json.serverId);
    }
    if (json.testCaseId != null) {
      builder.testCaseId(json.testCaseId);
    }
    if (json.testPlanId != null) {
      builder.testPlanId(json.testPlanId);
    }
    if (json.testCycleId != null) {
      builder.testCycleId(json.testCycleId);
    }
    if (json.type != null) {
      builder.type(json.type);
    }
    if (json.historyDate != null) {
      builder.historyDate(json.historyDate);
    }
    if (json.user != null) {
      builder.user(json.user);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MigrationChangeHistoryInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MigrationChangeHistoryInput instance
   */
  public static ImmutableMigrationChangeHistoryInput copyOf(MigrationChangeHistoryInput instance) {
    if (instance instanceof ImmutableMigrationChangeHistoryInput) {
      return (ImmutableMigrationChangeHistoryInput) instance;
    }
    return ImmutableMigrationChangeHistoryInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMigrationChangeHistoryInput ImmutableMigrationChangeHistoryInput}.
   * <pre>
   * ImmutableMigrationChangeHistoryInput.builder()
   *    .serverId(Long) // required {@link MigrationChangeHistoryInput#serverId() serverId}
   *    .testCaseId(Long) // optional {@link MigrationChangeHistoryInput#testCaseId() testCaseId}
   *    .testPlanId(Long) // optional {@link MigrationChangeHistoryInput#testPlanId() testPlanId}
   *    .testCycleId(Long) // optional {@link MigrationChangeHistoryInput#testCycleId() testCycleId}
   *    .type(com.zaldaria.atm.cloud.database.enums.ChangeHistoryType) // required {@link MigrationChangeHistoryInput#type() type}
   *    .historyDate(java.time.OffsetDateTime) // required {@link MigrationChangeHistoryInput#historyDate() historyDate}
   *    .user(String) // required {@link MigrationChangeHistoryInput#user() user}
   *    .build();
   * </pre>
   * @return A new ImmutableMigrationChangeHistoryInput builder
   */
  public static ImmutableMigrationChangeHistoryInput.Builder builder() {
    return new ImmutableMigrationChangeHistoryInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMigrationChangeHistoryInput ImmutableMigrationChangeHistoryInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MigrationChangeHistoryInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SERVER_ID = 0x1L;
    private static final long INIT_BIT_TYPE = 0x2L;
    private static final long INIT_BIT_HISTORY_DATE = 0x4L;
    private static final long INIT_BIT_USER = 0x8L;
    private long initBits = 0xfL;

    private @Nullable Long serverId;
    private @Nullable Long testCaseId;
    private @Nullable Long testPlanId;
    private @Nullable Long testCycleId;
    private @Nullable ChangeHistoryType type;
    private @Nullable OffsetDateTime historyDate;
    private @Nullable String user;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MigrationChangeHistoryInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MigrationChangeHistoryInput instance) {
      Objects.requireNonNull(instance, "instance");
      serverId(instance.serverId());
      Optional<Long> testCaseIdOptional = instance.testCaseId();
      if (testCaseIdOptional.isPresent()) {
        testCaseId(testCaseIdOptional);
      }
      Optional<Long> testPlanIdOptional = instance.testPlanId();
      if (testPlanIdOptional.isPresent()) {
        testPlanId(testPlanIdOptional);
      }
      Optional<Long> testCycleIdOptional = instance.testCycleId();
      if (testCycleIdOptional.isPresent()) {
        testCycleId(testCycleIdOptional);
      }
      type(instance.type());
      historyDate(instance.historyDate());
      user(instance.user());
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationChangeHistoryInput#serverId() serverId} attribute.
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
     * Initializes the optional value {@link MigrationChangeHistoryInput#testCaseId() testCaseId} to testCaseId.
     * @param testCaseId The value for testCaseId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testCaseId(long testCaseId) {
      this.testCaseId = testCaseId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationChangeHistoryInput#testCaseId() testCaseId} to testCaseId.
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
     * Initializes the optional value {@link MigrationChangeHistoryInput#testPlanId() testPlanId} to testPlanId.
     * @param testPlanId The value for testPlanId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testPlanId(long testPlanId) {
      this.testPlanId = testPlanId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationChangeHistoryInput#testPlanId() testPlanId} to testPlanId.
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
     * Initializes the optional value {@link MigrationChangeHistoryInput#testCycleId() testCycleId} to testCycleId.
     * @param testCycleId The value for testCycleId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testCycleId(long testCycleId) {
      this.testCycleId = testCycleId;
      return this;
    }

    /**
     * Initializes the optional value {@link MigrationChangeHistoryInput#testCycleId() testCycleId} to testCycleId.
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
     * Initializes the value for the {@link MigrationChangeHistoryInput#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @CanIgnoreReturnValue 
    public final Builder type(ChangeHistoryType type) {
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationChangeHistoryInput#historyDate() historyDate} attribute.
     * @param historyDate The value for historyDate 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("historyDate")
    @CanIgnoreReturnValue 
    public final Builder historyDate(OffsetDateTime historyDate) {
      this.historyDate = Objects.requireNonNull(historyDate, "historyDate");
      initBits &= ~INIT_BIT_HISTORY_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link MigrationChangeHistoryInput#user() user} attribute.
     * @param user The value for user 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("user")
    @CanIgnoreReturnValue 
    public final Builder user(String user) {
      this.user = Objects.requireNonNull(user, "user");
      initBits &= ~INIT_BIT_USER;
      return this;
    }

    /**
     * Builds a new {@link ImmutableMigrationChangeHistoryInput ImmutableMigrationChangeHistoryInput}.
     * @return An immutable instance of MigrationChangeHistoryInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMigrationChangeHistoryInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMigrationChangeHistoryInput(
          serverId,
          testCaseId,
          testPlanId,
          testCycleId,
          type,
          historyDate,
          user);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SERVER_ID) != 0) attributes.add("serverId");
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_HISTORY_DATE) != 0) attributes.add("historyDate");
      if ((initBits & INIT_BIT_USER) != 0) attributes.add("user");
      return "Cannot build MigrationChangeHistoryInput, some of required attributes are not set " + attributes;
    }
  }
}
