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
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "AutomationResultInput", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressWarnings({"all"})
public final class ImmutableAutomationResultInput implements AutomationResultInput {
  private final String testCaseKey;
  private final Long statusId;
  private final Long index;
  private final @Nullable List<String> scenarioResultIds;
  private final @Nullable String comment;
  private final @Nullable Long executionTime;

  private ImmutableAutomationResultInput(
      String testCaseKey,
      Long statusId,
      Long index,
      @Nullable List<String> scenarioResultIds,
      @Nullable String comment,
      @Nullable Long executionTime) {
    this.testCaseKey = testCaseKey;
    this.statusId = statusId;
    this.index = index;
    this.scenarioResultIds = scenarioResultIds;
    this.comment = comment;
    this.executionTime = executionTime;
  }

  /**
   * @return The value of the {@code testCaseKey} attribute
   */
  @JsonProperty("testCaseKey")
  @Override
  public String testCaseKey() {
    return testCaseKey;
  }

  /**
   * @return The value of the {@code statusId} attribute
   */
  @JsonProperty("statusId")
  @Override
  public Long statusId() {
    return statusId;
  }

  /**
   * @return The value of the {@code index} attribute
   */
  @JsonProperty("index")
  @Override
  public Long index() {
    return index;
  }

  /**
   * @return The value of the {@code scenarioResultIds} attribute
   */
  @JsonProperty("scenarioResultIds")
  @Override
  public Optional<List<String>> scenarioResultIds() {
    return Optional.ofNullable(scenarioResultIds);
  }

  /**
   * @return The value of the {@code comment} attribute
   */
  @JsonProperty("comment")
  @Override
  public Optional<String> comment() {
    return Optional.ofNullable(comment);
  }

  /**
   * @return The value of the {@code executionTime} attribute
   */
  @JsonProperty("executionTime")
  @Override
  public Optional<Long> executionTime() {
    return Optional.ofNullable(executionTime);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AutomationResultInput#testCaseKey() testCaseKey} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for testCaseKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAutomationResultInput withTestCaseKey(String value) {
    String newValue = Objects.requireNonNull(value, "testCaseKey");
    if (this.testCaseKey.equals(newValue)) return this;
    return new ImmutableAutomationResultInput(newValue, this.statusId, this.index, this.scenarioResultIds, this.comment, this.executionTime);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AutomationResultInput#statusId() statusId} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for statusId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAutomationResultInput withStatusId(Long value) {
    Long newValue = Objects.requireNonNull(value, "statusId");
    if (this.statusId.equals(newValue)) return this;
    return new ImmutableAutomationResultInput(this.testCaseKey, newValue, this.index, this.scenarioResultIds, this.comment, this.executionTime);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AutomationResultInput#index() index} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for index
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAutomationResultInput withIndex(Long value) {
    Long newValue = Objects.requireNonNull(value, "index");
    if (this.index.equals(newValue)) return this;
    return new ImmutableAutomationResultInput(this.testCaseKey, this.statusId, newValue, this.scenarioResultIds, this.comment, this.executionTime);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AutomationResultInput#scenarioResultIds() scenarioResultIds} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for scenarioResultIds
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAutomationResultInput withScenarioResultIds(List<String> value) {
    @Nullable List<String> newValue = Objects.requireNonNull(value, "scenarioResultIds");
    if (this.scenarioResultIds == newValue) return this;
    return new ImmutableAutomationResultInput(this.testCaseKey, this.statusId, this.index, newValue, this.comment, this.executionTime);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AutomationResultInput#scenarioResultIds() scenarioResultIds} attribute.
   * An equality comparison is used on unboxed optional value.
   * @param optional A value for scenarioResultIds
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAutomationResultInput withScenarioResultIds(Optional<? extends List<String>> optional) {
    @Nullable List<String> value = optional.orElse(null);
    if (this.scenarioResultIds == value) return this;
    return new ImmutableAutomationResultInput(this.testCaseKey, this.statusId, this.index, value, this.comment, this.executionTime);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AutomationResultInput#comment() comment} attribute.
   * A value equality used to compare attribute values.
   * @param value A new value for comment
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAutomationResultInput withComment(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "comment");
    if (Objects.equals(this.comment, newValue)) return this;
    return new ImmutableAutomationResultInput(this.testCaseKey, this.statusId, this.index, this.scenarioResultIds, newValue, this.executionTime);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AutomationResultInput#comment() comment} attribute.
   * An equality comparison is used on unboxed optional value.
   * @param optional A value for comment
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAutomationResultInput withComment(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.comment, value)) return this;
    return new ImmutableAutomationResultInput(this.testCaseKey, this.statusId, this.index, this.scenarioResultIds, value, this.executionTime);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AutomationResultInput#executionTime() executionTime} attribute.
   * A value equality used to compare attribute values.
   * @param value A new value for executionTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAutomationResultInput withExecutionTime(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.executionTime, newValue)) return this;
    return new ImmutableAutomationResultInput(this.testCaseKey, this.statusId, this.index, this.scenarioResultIds, this.comment, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AutomationResultInput#executionTime() executionTime} attribute.
   * An equality comparison is used on unboxed optional value.
   * @param optional A value for executionTime
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAutomationResultInput withExecutionTime(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.executionTime, value)) return this;
    return new ImmutableAutomationResultInput(this.testCaseKey, this.statusId, this.index, this.scenarioResultIds, this.comment, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAutomationResultInput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAutomationResultInput
        && equalTo((ImmutableAutomationResultInput) another);
  }

  private boolean equalTo(ImmutableAutomationResultInput another) {
    return testCaseKey.equals(another.testCaseKey)
        && statusId.equals(another.statusId)
        && index.equals(another.index)
        && Objects.equals(scenarioResultIds, another.scenarioResultIds)
        && Objects.equals(comment, another.comment)
        && Objects.equals(executionTime, another.executionTime);
  }

  /**
   * Computes a hash code from attributes: {@code testCaseKey}, {@code statusId}, {@code index}, {@code scenarioResultIds}, {@code comment}, {@code executionTime}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + testCaseKey.hashCode();
    h += (h << 5) + statusId.hashCode();
    h += (h << 5) + index.hashCode();
    h += (h << 5) + Objects.hashCode(scenarioResultIds);
    h += (h << 5) + Objects.hashCode(comment);
    h += (h << 5) + Objects.hashCode(executionTime);
    return h;
  }

  /**
   * Prints the immutable value {@code AutomationResultInput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AutomationResultInput")
        .omitNullValues()
        .add("testCaseKey", testCaseKey)
        .add("statusId", statusId)
        .add("index", index)
        .add("scenarioResultIds", scenarioResultIds)
        .add("comment", comment)
        .add("executionTime", executionTime)
        .toString();
  }

  /**
   * @deprecated Do not use this class, for use by JSON framework only.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "AutomationResultInput", generator = "Immutables")
  static final class Json implements AutomationResultInput {
    @Nullable String testCaseKey;
    @Nullable Long statusId;
    @Nullable Long index;
    @Nullable Optional<List<String>> scenarioResultIds = Optional.empty();
    @Nullable Optional<String> comment = Optional.empty();
    @Nullable Optional<Long> executionTime = Optional.empty();
    @JsonProperty("testCaseKey")
    public void setTestCaseKey(String testCaseKey) {
      this.testCaseKey = testCaseKey;
    }
    @JsonProperty("statusId")
    public void setStatusId(Long statusId) {
      this.statusId = statusId;
    }
    @JsonProperty("index")
    public void setIndex(Long index) {
      this.index = index;
    }
    @JsonProperty("scenarioResultIds")
    public void setScenarioResultIds(Optional<List<String>> scenarioResultIds) {
      this.scenarioResultIds = scenarioResultIds;
    }
    @JsonProperty("comment")
    public void setComment(Optional<String> comment) {
      this.comment = comment;
    }
    @JsonProperty("executionTime")
    public void setExecutionTime(Optional<Long> executionTime) {
      this.executionTime = executionTime;
    }
    @Override
    public String testCaseKey() { throw new UnsupportedOperationException(); }
    @Override
    public Long statusId() { throw new UnsupportedOperationException(); }
    @Override
    public Long index() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<List<String>> scenarioResultIds() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> comment() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Long> executionTime() { throw new UnsupportedOperationException(); }
  }

  /**
   * @deprecated Do not use this method, for use by JSON framework only.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAutomationResultInput fromJson(Json json) {
    ImmutableAutomationResultInput.Builder builder = ImmutableAutomationResultInput.builder();
    if (json.testCaseKey != null) {
      builder.testCaseKey(json.testCaseKey);
    }
    if (json.statusId != null) {
      builder.statusId(json.statusId);
    }
    if (json.index != null) {
      builder.index(json.index);
    }
    if (json.scenarioResultIds != null) {
      builder.scenarioResultIds(json.scenarioResultIds);
    }
    if (json.comment != null) {
      builder.comment(json.comment);
    }
    if (json.executionTime != null) {
      builder.executionTime(json.executionTime);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AutomationResultInput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AutomationResultInput instance
   */
  public static ImmutableAutomationResultInput copyOf(AutomationResultInput instance) {
    if (instance instanceof ImmutableAutomationResultInput) {
      return (ImmutableAutomationResultInput) instance;
    }
    return ImmutableAutomationResultInput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAutomationResultInput ImmutableAutomationResultInput}.
   * <pre>
   * ImmutableAutomationResultInput.builder()
   *    .testCaseKey(String) // required {@link AutomationResultInput#testCaseKey() testCaseKey}
   *    .statusId(Long) // required {@link AutomationResultInput#statusId() statusId}
   *    .index(Long) // required {@link AutomationResultInput#index() index}
   *    .scenarioResultIds(List&amp;lt;String&amp;gt;) // optional {@link AutomationResultInput#scenarioResultIds() scenarioResultIds}
   *    .comment(String) // optional {@link AutomationResultInput#comment() comment}
   *    .executionTime(Long) // optional {@link AutomationResultInput#executionTime() executionTime}
   *    .build();
   * </pre>
   * @return A new ImmutableAutomationResultInput builder
   */
  public static ImmutableAutomationResultInput.Builder builder() {
    return new ImmutableAutomationResultInput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAutomationResultInput ImmutableAutomationResultInput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AutomationResultInput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TEST_CASE_KEY = 0x1L;
    private static final long INIT_BIT_STATUS_ID = 0x2L;
    private static final long INIT_BIT_INDEX = 0x4L;
    private long initBits = 0x7L;

    private @Nullable String testCaseKey;
    private @Nullable Long statusId;
    private @Nullable Long index;
    private @Nullable List<String> scenarioResultIds;
    private @Nullable String comment;
    private @Nullable Long executionTime;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AutomationResultInput} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AutomationResultInput instance) {
      Objects.requireNonNull(instance, "instance");
      testCaseKey(instance.testCaseKey());
      statusId(instance.statusId());
      index(instance.index());
      {
        Optional<List<String>> scenarioResultIdsOptional = instance.scenarioResultIds();
        if (scenarioResultIdsOptional.isPresent()) {
          scenarioResultIds(scenarioResultIdsOptional);
        }
      }
      {
        Optional<String> commentOptional = instance.comment();
        if (commentOptional.isPresent()) {
          comment(commentOptional);
        }
      }
      {
        Optional<Long> executionTimeOptional = instance.executionTime();
        if (executionTimeOptional.isPresent()) {
          executionTime(executionTimeOptional);
        }
      }
      return this;
    }

    /**
     * Initializes the value for the {@link AutomationResultInput#testCaseKey() testCaseKey} attribute.
     * <p><em>If not set, this attribute must be present before attempting to build an instance.</em>
     * @param testCaseKey The value for testCaseKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("testCaseKey")
    @CanIgnoreReturnValue 
    public final Builder testCaseKey(String testCaseKey) {
      this.testCaseKey = Objects.requireNonNull(testCaseKey, "testCaseKey");
      initBits &= ~INIT_BIT_TEST_CASE_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link AutomationResultInput#statusId() statusId} attribute.
     * <p><em>If not set, this attribute must be present before attempting to build an instance.</em>
     * @param statusId The value for statusId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("statusId")
    @CanIgnoreReturnValue 
    public final Builder statusId(Long statusId) {
      this.statusId = Objects.requireNonNull(statusId, "statusId");
      initBits &= ~INIT_BIT_STATUS_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AutomationResultInput#index() index} attribute.
     * <p><em>If not set, this attribute must be present before attempting to build an instance.</em>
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
     * Initializes the value for the {@link AutomationResultInput#scenarioResultIds() scenarioResultIds} attribute.
     * @param scenarioResultIds The value for scenarioResultIds 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder scenarioResultIds(List<String> scenarioResultIds) {
      this.scenarioResultIds = Objects.requireNonNull(scenarioResultIds, "scenarioResultIds");
      return this;
    }

    /**
     * Initializes the optional value {@link AutomationResultInput#scenarioResultIds() scenarioResultIds} to scenarioResultIds.
     * @param scenarioResultIds The value for scenarioResultIds
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("scenarioResultIds")
    @CanIgnoreReturnValue 
    public final Builder scenarioResultIds(Optional<? extends List<String>> scenarioResultIds) {
      this.scenarioResultIds = scenarioResultIds.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AutomationResultInput#comment() comment} attribute.
     * @param comment The value for comment 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder comment(String comment) {
      this.comment = Objects.requireNonNull(comment, "comment");
      return this;
    }

    /**
     * Initializes the optional value {@link AutomationResultInput#comment() comment} to comment.
     * @param comment The value for comment
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("comment")
    @CanIgnoreReturnValue 
    public final Builder comment(Optional<String> comment) {
      this.comment = comment.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AutomationResultInput#executionTime() executionTime} attribute.
     * @param executionTime The value for executionTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder executionTime(long executionTime) {
      this.executionTime = executionTime;
      return this;
    }

    /**
     * Initializes the optional value {@link AutomationResultInput#executionTime() executionTime} to executionTime.
     * @param executionTime The value for executionTime
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("executionTime")
    @CanIgnoreReturnValue 
    public final Builder executionTime(Optional<Long> executionTime) {
      this.executionTime = executionTime.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableAutomationResultInput ImmutableAutomationResultInput}.
     * @return An immutable instance of AutomationResultInput
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAutomationResultInput build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAutomationResultInput(testCaseKey, statusId, index, scenarioResultIds, comment, executionTime);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TEST_CASE_KEY) != 0) attributes.add("testCaseKey");
      if ((initBits & INIT_BIT_STATUS_ID) != 0) attributes.add("statusId");
      if ((initBits & INIT_BIT_INDEX) != 0) attributes.add("index");
      return "Cannot build AutomationResultInput, some of required attributes are not set " + attributes;
    }
  }
}
