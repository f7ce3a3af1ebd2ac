package com.zaldaria.cloud.model.tm4j.input;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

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

@Generated(from = "IssueLinkInput", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableIssueLinkInput implements IssueLinkInput {
  private final @Nullable Long id;
  private final Long issueId;
  private final @Nullable Long testResultId;
  private final @Nullable Long testScriptResultId;
  private final @Nullable Long testCaseId;

  private ImmutableIssueLinkInput(Long issueId) {
    this.issueId = Objects.requireNonNull(issueId, "issueId");
    this.id = null;
    this.testResultId = null;
    this.testScriptResultId = null;
    this.testCaseId = null;
  }

  private ImmutableIssueLinkInput(
      @Nullable Long id,
      Long issueId,
      @Nullable Long testResultId,
      @Nullable Long testScriptResultId,
      @Nullable Long testCaseId) {
    this.id = id;
    this.issueId = issueId;
    this.testResultId = testResultId;
    this.testScriptResultId = testScriptResultId;
    this.testCaseId = testCaseId;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  @JsonProperty("id")
  public Optional<Long> id() {
    return Optional.ofNullable(id);
  }

  /**
   * @return The value of the {@code issueId} attribute
   */
  @Override
  @JsonProperty("issueId")
  public Long issueId() {
    return issueId;
  }

  /**
   * @return The value of the {@code testResultId} attribute
   */
  @Override
  @JsonProperty("testResultId")
  public Optional<Long> testResultId() {
    return Optional.ofNullable(testResultId);
  }

  /**
   * @return The value of the {@code testScriptResultId} attribute
   */
  @Override
  @JsonProperty("testScriptResultId")
  public Optional<Long> testScriptResultId() {
    return Optional.ofNullable(testScriptResultId);
  }

  /**
   * @return The value of the {@code testCaseId} attribute
   */
  @Override
  @JsonProperty("testCaseId")
  public Optional<Long> testCaseId() {
    return Optional.ofNullable(testCaseId);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link #id() id} attribute.
   * @param value The value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueLinkInput withId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.id, newValue)) return this;
    return new ImmutableIssueLinkInput(
        newValue,
        this.issueId,
        this.testResultId,
        this.testScriptResultId,
        this.testCaseId);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link #id() id} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning
   * {@code this}.
   * @param optional A value for id
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueLinkInput withId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.id, value)) return this;
    return new ImmutableIssueLinkInput(
        value,
        this.issueId,
        this.testResultId,
        this.testScriptResultId,
        this.testCaseId);
  }

  /**
   * Copy the current immutable object with a value for the {@link #issueId() issueId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for issueId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueLinkInput withIssueId(Long value) {
    Long newValue = Objects.requireNonNull(value, "issueId");
    if (this.issueId.equals(newValue)) return this;
    return new ImmutableIssueLinkInput(
        this.id,
        newValue,
        this.testResultId,
        this.testScriptResultId,
        this.testCaseId);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link #testResultId() testResultId} attribute.
   * @param value The value for testResultId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueLinkInput withTestResultId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testResultId, newValue)) return this;
    return new ImmutableIssueLinkInput(this.id, this.issueId, newValue, this.testScriptResultId,
        this.testCaseId);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link #testResultId() testResultId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning
   * {@code this}.
   * @param optional A value for testResultId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueLinkInput withTestResultId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testResultId, value)) return this;
    return new ImmutableIssueLinkInput(this.id, this.issueId, value, this.testScriptResultId,
        this.testCaseId);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link #testScriptResultId() testScriptResultId} attribute.
   * @param value The value for testScriptResultId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueLinkInput withTestScriptResultId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testScriptResultId, newValue)) return this;
    return new ImmutableIssueLinkInput(this.id, this.issueId, this.testResultId, newValue,
        this.testCaseId);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link #testScriptResultId() testScriptResultId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning
   * {@code this}.
   * @param optional A value for testScriptResultId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueLinkInput withTestScriptResultId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testScriptResultId, value)) return this;
    return new ImmutableIssueLinkInput(this.id, this.issueId, this.testResultId, value,
        this.testCaseId);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link #testCaseId() testCaseId} attribute.
   * @param value The value for testCaseId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIssueLinkInput withTestCaseId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testCaseId, newValue)) return this;
    return new ImmutableIssueLinkInput(this.id, this.issueId, this.testResultId,
        this.testScriptResultId, newValue);
  }

  /**
   * Copy the current immutable object with an optional value for the {@link #testCaseId() testCaseId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning
   * {@code this}.
   * @param optional A value for testCaseId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableIssueLinkInput withTestCaseId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testCaseId, value)) return this;
    return new ImmutableIssueLinkInput(this.id, this.issueId, this.testResultId,
        this.testScriptResultId, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableIssueLinkInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableIssueLinkInput
        && equalTo((ImmutableIssueLinkInput) another);
  }

  private boolean equalTo(ImmutableIssueLinkInput another) {
    return Objects.equals(id, another.id)
        && issueId.equals(another.issueId)
        && Objects.equals(testResultId, another.testResultId)
        && Objects.equals(testScriptResultId, another.testScriptResultId)
        && Objects.equals(testCaseId, another.testCaseId);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code issueId}, {@code testResultId}, {@code testScriptResultId}, {@code testCaseId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(id);
    h += (h << 5) + issueId.hashCode();
    h += (h << 5) + Objects.hashCode(testResultId);
    h += (h << 5) + Objects.hashCode(testScriptResultId);
    h += (h << 5) + Objects.hashCode(testCaseId);
    return h;
  }

  /**
   * Prints the immutable value {@code IssueLinkInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("IssueLinkInput")
        .omitNullValues()
        .add("id", id)
        .add("issueId", issueId)
        .add("testResultId", testResultId)
        .add("testScriptResultId", testScriptResultId)
        .add("testCaseId", testCaseId)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @Generated(from = "IssueLinkInput", generator = "Immutables")
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements IssueLinkInput {
    @Nullable Optional<Long> id = Optional.empty();
    @Nullable Long issueId;
    @Nullable Optional<Long> testResultId = Optional.empty();
    @Nullable Optional<Long> testScriptResultId = Optional.empty();
    @Nullable Optional<Long> testCaseId = Optional.empty();
    @JsonProperty("id")
    public void setId(Optional<Long> id) {
      this.id = id;
    }
    @JsonProperty("issueId")
    public void setIssueId(Long issueId) {
      this.issueId = issueId;
    }
    @JsonProperty("testResultId")
    public void setTestResultId(Optional<Long> testResultId) {
      this.testResultId = testResultId;
    }
    @JsonProperty("testScriptResultId")
    public void setTestScriptResultId(Optional<Long> testScriptResultId) {
      this.testScriptResultId = testScriptResultId;
    }
    @JsonProperty("testCaseId")
    public void setTestCaseId(Optional<Long> testCaseId) {
      this.testCaseId = testCaseId;
    }
    @Override
    public Optional<Long> id() { throw new UnsupportedOperationException(); }
    @Override
    public Long issueId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testResultId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testScriptResultId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> testCaseId() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableIssueLinkInput fromJson(Json json) {
    ImmutableIssueLinkInput.Builder builder = ImmutableIssueLinkInput.builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.issueId != null) {
      builder.issueId(json.issueId);
    }
    if (json.testResultId != null) {
      builder.testResultId(json.testResultId);
    }
    if (json.testScriptResultId != null) {
      builder.testScriptResultId(json.testScriptResultId);
    }
    if (json.testCaseId != null) {
      builder.testCaseId(json.testCaseId);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code IssueLinkInput} instance.
   * @param issueId The value for the {@code issueId} attribute
   * @return An immutable IssueLinkInput instance
   */
  public static ImmutableIssueLinkInput of(Long issueId) {
    return new ImmutableIssueLinkInput(issueId);
  }

  /**
   * Creates an immutable copy of a {@link IssueLinkInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable IssueLinkInput instance
   */
  public static ImmutableIssueLinkInput copyOf(IssueLinkInput instance) {
    if (instance instanceof ImmutableIssueLinkInput) {
      return (ImmutableIssueLinkInput) instance;
    }
    return ImmutableIssueLinkInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableIssueLinkInput ImmutableIssueLinkInput}.
   * <pre>
   * ImmutableIssueLinkInput.builder()
   *    .id(Long) // optional {@link IssueLinkInput#id() id}
   *    .issueId(Long) // required {@link IssueLinkInput#issueId() issueId}
   *    .testResultId(Long) // optional {@link IssueLinkInput#testResultId() testResultId}
   *    .testScriptResultId(Long) // optional {@link IssueLinkInput#testScriptResultId() testScriptResultId}
   *    .testCaseId(Long) // optional {@link IssueLinkInput#testCaseId() testCaseId}
   *    .build();
   * </pre>
   * @return A new ImmutableIssueLinkInput builder
   */
  public static ImmutableIssueLinkInput.Builder builder() {
    return new ImmutableIssueLinkInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableIssueLinkInput ImmutableIssueLinkInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonSerialize
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "IssueLinkInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ISSUE_ID = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Long id;
    private @Nullable Long issueId;
    private @Nullable Long testResultId;
    private @Nullable Long testScriptResultId;
    private @Nullable Long testCaseId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code IssueLinkInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(IssueLinkInput instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<Long> idOptional = instance.id();
      if (idOptional.isPresent()) {
        id(idOptional);
      }
      issueId(instance.issueId());
      Optional<Long> testResultIdOptional = instance.testResultId();
      if (testResultIdOptional.isPresent()) {
        testResultId(testResultIdOptional);
      }
      Optional<Long> testScriptResultIdOptional = instance.testScriptResultId();
      if (testScriptResultIdOptional.isPresent()) {
        testScriptResultId(testScriptResultIdOptional);
      }
      Optional<Long> testCaseIdOptional = instance.testCaseId();
      if (testCaseIdOptional.isPresent()) {
        testCaseId(testCaseIdOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link IssueLinkInput#id() id} attribute.
     * @param id The value for id
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder id(long id) {
      this.id = id;
      return this;
    }

    /**
     * Initializes the optional value {@link IssueLinkInput#id() id} to id.
     * @param id The value for id
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue 
    public final Builder id(Optional<Long> id) {
      this.id = id.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueLinkInput#issueId() issueId} attribute.
     * @param issueId The value for issueId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("issueId")
    @CanIgnoreReturnValue 
    public final Builder issueId(Long issueId) {
      this.issueId = Objects.requireNonNull(issueId, "issueId");
      initBits &= ~INIT_BIT_ISSUE_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link IssueLinkInput#testResultId() testResultId} attribute.
     * @param testResultId The value for testResultId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testResultId(long testResultId) {
      this.testResultId = testResultId;
      return this;
    }

    /**
     * Initializes the optional value {@link IssueLinkInput#testResultId() testResultId} to testResultId.
     * @param testResultId The value for testResultId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testResultId")
    @CanIgnoreReturnValue 
    public final Builder testResultId(Optional<Long> testResultId) {
      this.testResultId = testResultId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueLinkInput#testScriptResultId() testScriptResultId} attribute.
     * @param testScriptResultId The value for testScriptResultId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testScriptResultId(long testScriptResultId) {
      this.testScriptResultId = testScriptResultId;
      return this;
    }

    /**
     * Initializes the optional value {@link IssueLinkInput#testScriptResultId() testScriptResultId} to testScriptResultId.
     * @param testScriptResultId The value for testScriptResultId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testScriptResultId")
    @CanIgnoreReturnValue 
    public final Builder testScriptResultId(Optional<Long> testScriptResultId) {
      this.testScriptResultId = testScriptResultId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IssueLinkInput#testCaseId() testCaseId} attribute.
     * @param testCaseId The value for testCaseId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder testCaseId(long testCaseId) {
      this.testCaseId = testCaseId;
      return this;
    }

    /**
     * Initializes the optional value {@link IssueLinkInput#testCaseId() testCaseId} to testCaseId.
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
     * Builds a new {@link ImmutableIssueLinkInput ImmutableIssueLinkInput}.
     * @return An immutable instance of IssueLinkInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableIssueLinkInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableIssueLinkInput(id, issueId, testResultId, testScriptResultId, testCaseId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ISSUE_ID) != 0) attributes.add("issueId");
      return "Cannot build IssueLinkInput, some of required attributes are not set " + attributes;
    }
  }
}
