package com.welvitro.zephyrscale.cloud.restapi.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link TraceLinkRestApiOutput}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableTraceLinkRestApiOutput.builder()}.
 */
@ParametersAreNonnullByDefault
@Generated(from = "TraceLinkRestApiOutput", generator = "Immutables")
@Immutable
public final class ImmutableTraceLinkRestApiOutput
    implements TraceLinkRestApiOutput {
  private final @Nullable Long id;
  private final @Nullable String issueId;
  private final @Nullable Long testPlanId;
  private final @Nullable Long testRunId;
  private final @Nullable Long testResultId;
  private final @Nullable Long testCaseId;
  private final @Nullable Long testScriptResultId;
  private final @Nullable String type;
  private final @Nullable String url;
  private final @Nullable String urlDescription;

  private ImmutableTraceLinkRestApiOutput(
      @Nullable Long id,
      @Nullable String issueId,
      @Nullable Long testPlanId,
      @Nullable Long testRunId,
      @Nullable Long testResultId,
      @Nullable Long testCaseId,
      @Nullable Long testScriptResultId,
      @Nullable String type,
      @Nullable String url,
      @Nullable String urlDescription) {
    this.id = id;
    this.issueId = issueId;
    this.testPlanId = testPlanId;
    this.testRunId = testRunId;
    this.testResultId = testResultId;
    this.testCaseId = testCaseId;
    this.testScriptResultId = testScriptResultId;
    this.type = type;
    this.url = url;
    this.urlDescription = urlDescription;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @Override
  public Optional<Long> id() {
    return Optional.ofNullable(id);
  }

  /**
   * @return The value of the {@code issueId} attribute
   */
  @JsonProperty("issueId")
  @Override
  public Optional<String> issueId() {
    return Optional.ofNullable(issueId);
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
   * @return The value of the {@code testRunId} attribute
   */
  @JsonProperty("testRunId")
  @Override
  public Optional<Long> testRunId() {
    return Optional.ofNullable(testRunId);
  }

  /**
   * @return The value of the {@code testResultId} attribute
   */
  @JsonProperty("testResultId")
  @Override
  public Optional<Long> testResultId() {
    return Optional.ofNullable(testResultId);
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
   * @return The value of the {@code testScriptResultId} attribute
   */
  @JsonProperty("testScriptResultId")
  @Override
  public Optional<Long> testScriptResultId() {
    return Optional.ofNullable(testScriptResultId);
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @Override
  public Optional<String> type() {
    return Optional.ofNullable(type);
  }

  /**
   * @return The value of the {@code url} attribute
   */
  @JsonProperty("url")
  @Override
  public Optional<String> url() {
    return Optional.ofNullable(url);
  }

  /**
   * @return The value of the {@code urlDescription} attribute
   */
  @JsonProperty("urlDescription")
  @Override
  public Optional<String> urlDescription() {
    return Optional.ofNullable(urlDescription);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TraceLinkRestApiOutput#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.id, newValue)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        newValue,
        this.issueId,
        this.testPlanId,
        this.testRunId,
        this.testResultId,
        this.testCaseId,
        this.testScriptResultId,
        this.type,
        this.url,
        this.urlDescription);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TraceLinkRestApiOutput#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for id
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.id, value)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        value,
        this.issueId,
        this.testPlanId,
        this.testRunId,
        this.testResultId,
        this.testCaseId,
        this.testScriptResultId,
        this.type,
        this.url,
        this.urlDescription);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TraceLinkRestApiOutput#issueId() issueId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for issueId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withIssueId(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "issueId");
    if (Objects.equals(this.issueId, newValue)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        this.id,
        newValue,
        this.testPlanId,
        this.testRunId,
        this.testResultId,
        this.testCaseId,
        this.testScriptResultId,
        this.type,
        this.url,
        this.urlDescription);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TraceLinkRestApiOutput#issueId() issueId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for issueId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withIssueId(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.issueId, value)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        this.id,
        value,
        this.testPlanId,
        this.testRunId,
        this.testResultId,
        this.testCaseId,
        this.testScriptResultId,
        this.type,
        this.url,
        this.urlDescription);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TraceLinkRestApiOutput#testPlanId() testPlanId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testPlanId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withTestPlanId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testPlanId, newValue)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        this.id,
        this.issueId,
        newValue,
        this.testRunId,
        this.testResultId,
        this.testCaseId,
        this.testScriptResultId,
        this.type,
        this.url,
        this.urlDescription);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TraceLinkRestApiOutput#testPlanId() testPlanId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testPlanId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withTestPlanId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testPlanId, value)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        this.id,
        this.issueId,
        value,
        this.testRunId,
        this.testResultId,
        this.testCaseId,
        this.testScriptResultId,
        this.type,
        this.url,
        this.urlDescription);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TraceLinkRestApiOutput#testRunId() testRunId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testRunId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withTestRunId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testRunId, newValue)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        this.id,
        this.issueId,
        this.testPlanId,
        newValue,
        this.testResultId,
        this.testCaseId,
        this.testScriptResultId,
        this.type,
        this.url,
        this.urlDescription);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TraceLinkRestApiOutput#testRunId() testRunId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testRunId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withTestRunId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testRunId, value)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        this.id,
        this.issueId,
        this.testPlanId,
        value,
        this.testResultId,
        this.testCaseId,
        this.testScriptResultId,
        this.type,
        this.url,
        this.urlDescription);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TraceLinkRestApiOutput#testResultId() testResultId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testResultId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withTestResultId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testResultId, newValue)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        this.id,
        this.issueId,
        this.testPlanId,
        this.testRunId,
        newValue,
        this.testCaseId,
        this.testScriptResultId,
        this.type,
        this.url,
        this.urlDescription);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TraceLinkRestApiOutput#testResultId() testResultId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testResultId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withTestResultId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testResultId, value)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        this.id,
        this.issueId,
        this.testPlanId,
        this.testRunId,
        value,
        this.testCaseId,
        this.testScriptResultId,
        this.type,
        this.url,
        this.urlDescription);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TraceLinkRestApiOutput#testCaseId() testCaseId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testCaseId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withTestCaseId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testCaseId, newValue)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        this.id,
        this.issueId,
        this.testPlanId,
        this.testRunId,
        this.testResultId,
        newValue,
        this.testScriptResultId,
        this.type,
        this.url,
        this.urlDescription);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TraceLinkRestApiOutput#testCaseId() testCaseId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testCaseId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withTestCaseId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testCaseId, value)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        this.id,
        this.issueId,
        this.testPlanId,
        this.testRunId,
        this.testResultId,
        value,
        this.testScriptResultId,
        this.type,
        this.url,
        this.urlDescription);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TraceLinkRestApiOutput#testScriptResultId() testScriptResultId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testScriptResultId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withTestScriptResultId(long value) {
    @Nullable Long newValue = value;
    if (Objects.equals(this.testScriptResultId, newValue)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        this.id,
        this.issueId,
        this.testPlanId,
        this.testRunId,
        this.testResultId,
        this.testCaseId,
        newValue,
        this.type,
        this.url,
        this.urlDescription);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TraceLinkRestApiOutput#testScriptResultId() testScriptResultId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for testScriptResultId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withTestScriptResultId(Optional<Long> optional) {
    @Nullable Long value = optional.orElse(null);
    if (Objects.equals(this.testScriptResultId, value)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        this.id,
        this.issueId,
        this.testPlanId,
        this.testRunId,
        this.testResultId,
        this.testCaseId,
        value,
        this.type,
        this.url,
        this.urlDescription);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TraceLinkRestApiOutput#type() type} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withType(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "type");
    if (Objects.equals(this.type, newValue)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        this.id,
        this.issueId,
        this.testPlanId,
        this.testRunId,
        this.testResultId,
        this.testCaseId,
        this.testScriptResultId,
        newValue,
        this.url,
        this.urlDescription);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TraceLinkRestApiOutput#type() type} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for type
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withType(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.type, value)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        this.id,
        this.issueId,
        this.testPlanId,
        this.testRunId,
        this.testResultId,
        this.testCaseId,
        this.testScriptResultId,
        value,
        this.url,
        this.urlDescription);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TraceLinkRestApiOutput#url() url} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for url
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withUrl(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "url");
    if (Objects.equals(this.url, newValue)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        this.id,
        this.issueId,
        this.testPlanId,
        this.testRunId,
        this.testResultId,
        this.testCaseId,
        this.testScriptResultId,
        this.type,
        newValue,
        this.urlDescription);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TraceLinkRestApiOutput#url() url} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for url
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withUrl(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.url, value)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        this.id,
        this.issueId,
        this.testPlanId,
        this.testRunId,
        this.testResultId,
        this.testCaseId,
        this.testScriptResultId,
        this.type,
        value,
        this.urlDescription);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TraceLinkRestApiOutput#urlDescription() urlDescription} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for urlDescription
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withUrlDescription(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "urlDescription");
    if (Objects.equals(this.urlDescription, newValue)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        this.id,
        this.issueId,
        this.testPlanId,
        this.testRunId,
        this.testResultId,
        this.testCaseId,
        this.testScriptResultId,
        this.type,
        this.url,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link TraceLinkRestApiOutput#urlDescription() urlDescription} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for urlDescription
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTraceLinkRestApiOutput withUrlDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.urlDescription, value)) return this;
    return new ImmutableTraceLinkRestApiOutput(
        this.id,
        this.issueId,
        this.testPlanId,
        this.testRunId,
        this.testResultId,
        this.testCaseId,
        this.testScriptResultId,
        this.type,
        this.url,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTraceLinkRestApiOutput} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTraceLinkRestApiOutput
        && equalTo((ImmutableTraceLinkRestApiOutput) another);
  }

  private boolean equalTo(ImmutableTraceLinkRestApiOutput another) {
    return Objects.equals(id, another.id)
        && Objects.equals(issueId, another.issueId)
        && Objects.equals(testPlanId, another.testPlanId)
        && Objects.equals(testRunId, another.testRunId)
        && Objects.equals(testResultId, another.testResultId)
        && Objects.equals(testCaseId, another.testCaseId)
        && Objects.equals(testScriptResultId, another.testScriptResultId)
        && Objects.equals(type, another.type)
        && Objects.equals(url, another.url)
        && Objects.equals(urlDescription, another.urlDescription);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code issueId}, {@code testPlanId}, {@code testRunId}, {@code testResultId}, {@code testCaseId}, {@code testScriptResultId}, {@code type}, {@code url}, {@code urlDescription}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(id);
    h += (h << 5) + Objects.hashCode(issueId);
    h += (h << 5) + Objects.hashCode(testPlanId);
    h += (h << 5) + Objects.hashCode(testRunId);
    h += (h << 5) + Objects.hashCode(testResultId);
    h += (h << 5) + Objects.hashCode(testCaseId);
    h += (h << 5) + Objects.hashCode(testScriptResultId);
    h += (h << 5) + Objects.hashCode(type);
    h += (h << 5) + Objects.hashCode(url);
    h += (h << 5) + Objects.hashCode(urlDescription);
    return h;
  }

  /**
   * Prints the immutable value {@code TraceLinkRestApiOutput} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("TraceLinkRestApiOutput{");
    if (id != null) {
      builder.append("id=").append(id);
    }
    if (issueId != null) {
      if (builder.length() > 23) builder.append(", ");
      builder.append("issueId=").append(issueId);
    }
    if (testPlanId != null) {
      if (builder.length() > 23) builder.append(", ");
      builder.append("testPlanId=").append(testPlanId);
    }
    if (testRunId != null) {
      if (builder.length() > 23) builder.append(", ");
      builder.append("testRunId=").append(testRunId);
    }
    if (testResultId != null) {
      if (builder.length() > 23) builder.append(", ");
      builder.append("testResultId=").append(testResultId);
    }
    if (testCaseId != null) {
      if (builder.length() > 23) builder.append(", ");
      builder.append("testCaseId=").append(testCaseId);
    }
    if (testScriptResultId != null) {
      if (builder.length() > 23) builder.append(", ");
      builder.append("testScriptResultId=").append(testScriptResultId);
    }
    if (type != null) {
      if (builder.length() > 23) builder.append(", ");
      builder.append("type=").append(type);
    }
    if (url != null) {
      if (builder.length() > 23) builder.append(", ");
      builder.append("url=").append(url);
    }
    if (urlDescription != null) {
      if (builder.length() > 23) builder.append(", ");
      builder.append("urlDescription=").append(urlDescription);
    }
    return builder.append("}").toString();
  }

  /**
   * Creates an immutable copy of a {@link TraceLinkRestApiOutput} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TraceLinkRestApiOutput instance
   */
  public static ImmutableTraceLinkRestApiOutput copyOf(TraceLinkRestApiOutput instance) {
    if (instance instanceof ImmutableTraceLinkRestApiOutput) {
      return (ImmutableTraceLinkRestApiOutput) instance;
    }
    return ImmutableTraceLinkRestApiOutput.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTraceLinkRestApiOutput ImmutableTraceLinkRestApiOutput}.
   * @return A new ImmutableTraceLinkRestApiOutput builder
   */
  public static ImmutableTraceLinkRestApiOutput.Builder builder() {
    return new ImmutableTraceLinkRestApiOutput.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTraceLinkRestApiOutput ImmutableTraceLinkRestApiOutput}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "TraceLinkRestApiOutput", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private @Nullable Long id;
    private @Nullable String issueId;
    private @Nullable Long testPlanId;
    private @Nullable Long testRunId;
    private @Nullable Long testResultId;
    private @Nullable Long testCaseId;
    private @Nullable Long testScriptResultId;
    private @Nullable String type;
    private @Nullable String url;
    private @Nullable String urlDescription;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TraceLinkRestApiOutput} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(TraceLinkRestApiOutput instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<Long> idOptional = instance.id();
      if (idOptional.isPresent()) {
        id(idOptional);
      }
      Optional<String> issueIdOptional = instance.issueId();
      if (issueIdOptional.isPresent()) {
        issueId(issueIdOptional);
      }
      Optional<Long> testPlanIdOptional = instance.testPlanId();
      if (testPlanIdOptional.isPresent()) {
        testPlanId(testPlanIdOptional);
      }
      Optional<Long> testRunIdOptional = instance.testRunId();
      if (testRunIdOptional.isPresent()) {
        testRunId(testRunIdOptional);
      }
      Optional<Long> testResultIdOptional = instance.testResultId();
      if (testResultIdOptional.isPresent()) {
        testResultId(testResultIdOptional);
      }
      Optional<Long> testCaseIdOptional = instance.testCaseId();
      if (testCaseIdOptional.isPresent()) {
        testCaseId(testCaseIdOptional);
      }
      Optional<Long> testScriptResultIdOptional = instance.testScriptResultId();
      if (testScriptResultIdOptional.isPresent()) {
        testScriptResultId(testScriptResultIdOptional);
      }
      Optional<String> typeOptional = instance.type();
      if (typeOptional.isPresent()) {
        type(typeOptional);
      }
      Optional<String> urlOptional = instance.url();
      if (urlOptional.isPresent()) {
        url(urlOptional);
      }
      Optional<String> urlDescriptionOptional = instance.urlDescription();
      if (urlDescriptionOptional.isPresent()) {
        urlDescription(urlDescriptionOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link TraceLinkRestApiOutput#id() id} attribute.
     * @param id The value for id
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(long id) {
      this.id = id;
      return this;
    }

    /**
     * Initializes the optional value {@link TraceLinkRestApiOutput#id() id} to id.
     * @param id The value for id
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("id")
    public final Builder id(Optional<Long> id) {
      this.id = id.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link TraceLinkRestApiOutput#issueId() issueId} attribute.
     * @param issueId The value for issueId
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder issueId(String issueId) {
      this.issueId = Objects.requireNonNull(issueId, "issueId");
      return this;
    }

    /**
     * Initializes the optional value {@link TraceLinkRestApiOutput#issueId() issueId} to issueId.
     * @param issueId The value for issueId
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("issueId")
    public final Builder issueId(Optional<String> issueId) {
      this.issueId = issueId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link TraceLinkRestApiOutput#testPlanId() testPlanId} attribute.
     * @param testPlanId The value for testPlanId
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder testPlanId(long testPlanId) {
      this.testPlanId = testPlanId;
      return this;
    }

    /**
     * Initializes the optional value {@link TraceLinkRestApiOutput#testPlanId() testPlanId} to testPlanId.
     * @param testPlanId The value for testPlanId
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("testPlanId")
    public final Builder testPlanId(Optional<Long> testPlanId) {
      this.testPlanId = testPlanId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link TraceLinkRestApiOutput#testRunId() testRunId} attribute.
     * @param testRunId The value for testRunId
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder testRunId(long testRunId) {
      this.testRunId = testRunId;
      return this;
    }

    /**
     * Initializes the optional value {@link TraceLinkRestApiOutput#testRunId() testRunId} to testRunId.
     * @param testRunId The value for testRunId
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("testRunId")
    public final Builder testRunId(Optional<Long> testRunId) {
      this.testRunId = testRunId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link TraceLinkRestApiOutput#testResultId() testResultId} attribute.
     * @param testResultId The value for testResultId
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder testResultId(long testResultId) {
      this.testResultId = testResultId;
      return this;
    }

    /**
     * Initializes the optional value {@link TraceLinkRestApiOutput#testResultId() testResultId} to testResultId.
     * @param testResultId The value for testResultId
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("testResultId")
    public final Builder testResultId(Optional<Long> testResultId) {
      this.testResultId = testResultId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link TraceLinkRestApiOutput#testCaseId() testCaseId} attribute.
     * @param testCaseId The value for testCaseId
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder testCaseId(long testCaseId) {
      this.testCaseId = testCaseId;
      return this;
    }

    /**
     * Initializes the optional value {@link TraceLinkRestApiOutput#testCaseId() testCaseId} to testCaseId.
     * @param testCaseId The value for testCaseId
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("testCaseId")
    public final Builder testCaseId(Optional<Long> testCaseId) {
      this.testCaseId = testCaseId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link TraceLinkRestApiOutput#testScriptResultId() testScriptResultId} attribute.
     * @param testScriptResultId The value for testScriptResultId
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder testScriptResultId(long testScriptResultId) {
      this.testScriptResultId = testScriptResultId;
      return this;
    }

    /**
     * Initializes the optional value {@link TraceLinkRestApiOutput#testScriptResultId() testScriptResultId} to testScriptResultId.
     * @param testScriptResultId The value for testScriptResultId
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("testScriptResultId")
    public final Builder testScriptResultId(Optional<Long> testScriptResultId) {
      this.testScriptResultId = testScriptResultId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link TraceLinkRestApiOutput#type() type} attribute.
     * @param type The value for type
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder type(String type) {
      this.type = Objects.requireNonNull(type, "type");
      return this;
    }

    /**
     * Initializes the optional value {@link TraceLinkRestApiOutput#type() type} to type.
     * @param type The value for type
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("type")
    public final Builder type(Optional<String> type) {
      this.type = type.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link TraceLinkRestApiOutput#url() url} attribute.
     * @param url The value for url
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder url(String url) {
      this.url = Objects.requireNonNull(url, "url");
      return this;
    }

    /**
     * Initializes the optional value {@link TraceLinkRestApiOutput#url() url} to url.
     * @param url The value for url
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("url")
    public final Builder url(Optional<String> url) {
      this.url = url.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link TraceLinkRestApiOutput#urlDescription() urlDescription} attribute.
     * @param urlDescription The value for urlDescription
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder urlDescription(String urlDescription) {
      this.urlDescription = Objects.requireNonNull(urlDescription, "urlDescription");
      return this;
    }

    /**
     * Initializes the optional value {@link TraceLinkRestApiOutput#urlDescription() urlDescription} to urlDescription.
     * @param urlDescription The value for urlDescription
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("urlDescription")
    public final Builder urlDescription(Optional<String> urlDescription) {
      this.urlDescription = urlDescription.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableTraceLinkRestApiOutput ImmutableTraceLinkRestApiOutput}.
     * @return An immutable instance of TraceLinkRestApiOutput
     */
    public ImmutableTraceLinkRestApiOutput build() {
      return new ImmutableTraceLinkRestApiOutput(id, issueId, testPlanId, testRunId, testResultId, testCaseId, testScriptResultId, type, url, urlDescription);
    }
  }
}
