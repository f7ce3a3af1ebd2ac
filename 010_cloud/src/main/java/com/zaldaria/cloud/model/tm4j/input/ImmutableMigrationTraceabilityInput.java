package com.zaldaria.cloud.model.tm4j.input;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * An object to specify input traceability data for migration.
 */
@Generated(from = "MigrationTraceabilityInput", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableMigrationTraceabilityInput implements MigrationTraceabilityInput {
    private final @Nullable String url;
    private final @Nullable String description;
    private final @Nullable String issueId;
    private final @Nullable Long testCaseId;
    private final @Nullable Long testCycleId;
    private final @Nullable Long testPlanId;
    private final @Nullable Long testExecutionId;
    private final @Nullable Long testExecutionStepId;

    private ImmutableMigrationTraceabilityInput(
            @Nullable String url,
            @Nullable String description,
            @Nullable String issueId,
            @Nullable Long testCaseId,
            @Nullable Long testCycleId,
            @Nullable Long testPlanId,
            @Nullable Long testExecutionId,
            @Nullable Long testExecutionStepId) {
        this.url = url;
        this.description = description;
        this.issueId = issueId;
        this.testCaseId = testCaseId;
        this.testCycleId = testCycleId;
        this.testPlanId = testPlanId;
        this.testExecutionId = testExecutionId;
        this.testExecutionStepId = testExecutionStepId;
    }

    /**
     * The URI to which to create a traceability against.
     */
    @JsonProperty("url")
    @Override
    public Optional<String> url() {
        return Optional.ofNullable(url);
    }

    /**
     * A description for the traceability link.
     */
    @JsonProperty("description")
    @Override
    public Optional<String> description() {
        return Optional.ofNullable(description);
    }

    /**
     * The issue id.
     */
    @JsonProperty("issueId")
    @Override
    public Optional<String> issueId() {
        return Optional.ofNullable(issueId);
    }

    /**
     * The id of test case to create traceability against.
     */
    @JsonProperty("testCaseId")
    @Override
    public Optional<Long> testCaseId() {
        return Optional.ofNullable(testCaseId);
    }

    /**
     * The id of test cycle to create traceability against.
     */
    @JsonProperty("testCycleId")
    @Override
    public Optional<Long> testCycleId() {
        return Optional.ofNullable(testCycleId);
    }

    /**
     * The id of test plan to create traceability against.
     */
    @JsonProperty("testPlanId")
    @Override
    public Optional<Long> testPlanId() {
        return Optional.ofNullable(testPlanId);
    }

    /**
     * The id of test execution to create traceability against.
     */
    @JsonProperty("testExecutionId")
    @Override
    public Optional<Long> testExecutionId() {
        return Optional.ofNullable(testExecutionId);
    }

    /**
     * The id of test execution step to create traceability against.
     */
    @JsonProperty("testExecutionStepId")
    @Override
    public Optional<Long> testExecutionStepId() {
        return Optional.ofNullable(testExecutionStepId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link MigrationTraceabilityInput#url() url} attribute.
     *
     * @param value A new value for url
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationTraceabilityInput withUrl(String value) {
        String newValue = Objects.requireNonNull(value, "url");
        if (Objects.equals(this.url, newValue)) return this;
        return new ImmutableMigrationTraceabilityInput(
                newValue,
                this.description,
                this.issueId,
                this.testCaseId,
                this.testCycleId,
                this.testPlanId,
                this.testExecutionId,
                this.testExecutionStepId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link MigrationTraceabilityInput#url() url} attribute.
     *
     * @param optional A value for url
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationTraceabilityInput withUrl(Optional<String> optional) {
        String value = optional.orElse(null);
        if (Objects.equals(this.url, value)) return this;
        return new ImmutableMigrationTraceabilityInput(
                value,
                this.description,
                this.issueId,
                this.testCaseId,
                this.testCycleId,
                this.testPlanId,
                this.testExecutionId,
                this.testExecutionStepId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link MigrationTraceabilityInput#description() description} attribute.
     *
     * @param value A new value for description
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationTraceabilityInput withDescription(String value) {
        String newValue = Objects.requireNonNull(value, "description");
        if (Objects.equals(this.description, newValue)) return this;
        return new ImmutableMigrationTraceabilityInput(
                this.url,
                newValue,
                this.issueId,
                this.testCaseId,
                this.testCycleId,
                this.testPlanId,
                this.testExecutionId,
                this.testExecutionStepId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link MigrationTraceabilityInput#description() description} attribute.
     *
     * @param optional A value for description
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationTraceabilityInput withDescription(Optional<String> optional) {
        String value = optional.orElse(null);
        if (Objects.equals(this.description, value)) return this;
        return new ImmutableMigrationTraceabilityInput(
                this.url,
                value,
                this.issueId,
                this.testCaseId,
                this.testCycleId,
                this.testPlanId,
                this.testExecutionId,
                this.testExecutionStepId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link MigrationTraceabilityInput#issueId() issueId} attribute.
     *
     * @param value A new value for issueId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationTraceabilityInput withIssueId(String value) {
        String newValue = Objects.requireNonNull(value, "issueId");
        if (Objects.equals(this.issueId, newValue)) return this;
        return new ImmutableMigrationTraceabilityInput(
                this.url,
                this.description,
                newValue,
                this.testCaseId,
                this.testCycleId,
                this.testPlanId,
                this.testExecutionId,
                this.testExecutionStepId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link MigrationTraceabilityInput#issueId() issueId} attribute.
     *
     * @param optional A value for issueId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationTraceabilityInput withIssueId(Optional<String> optional) {
        String value = optional.orElse(null);
        if (Objects.equals(this.issueId, value)) return this;
        return new ImmutableMigrationTraceabilityInput(
                this.url,
                this.description,
                value,
                this.testCaseId,
                this.testCycleId,
                this.testPlanId,
                this.testExecutionId,
                this.testExecutionStepId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link MigrationTraceabilityInput#testCaseId() testCaseId} attribute.
     *
     * @param value A new value for testCaseId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationTraceabilityInput withTestCaseId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testCaseId, newValue)) return this;
        return new ImmutableMigrationTraceabilityInput(
                this.url,
                this.description,
                this.issueId,
                newValue,
                this.testCycleId,
                this.testPlanId,
                this.testExecutionId,
                this.testExecutionStepId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link MigrationTraceabilityInput#testCaseId() testCaseId} attribute.
     *
     * @param optional A value for testCaseId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationTraceabilityInput withTestCaseId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testCaseId, value)) return this;
        return new ImmutableMigrationTraceabilityInput(
                this.url,
                this.description,
                this.issueId,
                value,
                this.testCycleId,
                this.testPlanId,
                this.testExecutionId,
                this.testExecutionStepId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link MigrationTraceabilityInput#testCycleId() testCycleId} attribute.
     *
     * @param value A new value for testCycleId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationTraceabilityInput withTestCycleId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testCycleId, newValue)) return this;
        return new ImmutableMigrationTraceabilityInput(
                this.url,
                this.description,
                this.issueId,
                this.testCaseId,
                newValue,
                this.testPlanId,
                this.testExecutionId,
                this.testExecutionStepId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link MigrationTraceabilityInput#testCycleId() testCycleId} attribute.
     *
     * @param optional A value for testCycleId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationTraceabilityInput withTestCycleId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testCycleId, value)) return this;
        return new ImmutableMigrationTraceabilityInput(
                this.url,
                this.description,
                this.issueId,
                this.testCaseId,
                value,
                this.testPlanId,
                this.testExecutionId,
                this.testExecutionStepId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link MigrationTraceabilityInput#testPlanId() testPlanId} attribute.
     *
     * @param value A new value for testPlanId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationTraceabilityInput withTestPlanId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testPlanId, newValue)) return this;
        return new ImmutableMigrationTraceabilityInput(
                this.url,
                this.description,
                this.issueId,
                this.testCaseId,
                this.testCycleId,
                newValue,
                this.testExecutionId,
                this.testExecutionStepId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link MigrationTraceabilityInput#testPlanId() testPlanId} attribute.
     *
     * @param optional A value for testPlanId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationTraceabilityInput withTestPlanId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testPlanId, value)) return this;
        return new ImmutableMigrationTraceabilityInput(
                this.url,
                this.description,
                this.issueId,
                this.testCaseId,
                this.testCycleId,
                value,
                this.testExecutionId,
                this.testExecutionStepId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link MigrationTraceabilityInput#testExecutionId() testExecutionId} attribute.
     *
     * @param value A new value for testExecutionId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationTraceabilityInput withTestExecutionId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testExecutionId, newValue)) return this;
        return new ImmutableMigrationTraceabilityInput(
                this.url,
                this.description,
                this.issueId,
                this.testCaseId,
                this.testCycleId,
                this.testPlanId,
                newValue,
                this.testExecutionStepId);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link MigrationTraceabilityInput#testExecutionId() testExecutionId} attribute.
     *
     * @param optional A value for testExecutionId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationTraceabilityInput withTestExecutionId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testExecutionId, value)) return this;
        return new ImmutableMigrationTraceabilityInput(
                this.url,
                this.description,
                this.issueId,
                this.testCaseId,
                this.testCycleId,
                this.testPlanId,
                value,
                this.testExecutionStepId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link MigrationTraceabilityInput#testExecutionStepId() testExecutionStepId} attribute.
     *
     * @param value A new value for testExecutionStepId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationTraceabilityInput withTestExecutionStepId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testExecutionStepId, newValue)) return this;
        return new ImmutableMigrationTraceabilityInput(
                this.url,
                this.description,
                this.issueId,
                this.testCaseId,
                this.testCycleId,
                this.testPlanId,
                this.testExecutionId,
                newValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link MigrationTraceabilityInput#testExecutionStepId() testExecutionStepId} attribute.
     *
     * @param optional A value for testExecutionStepId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableMigrationTraceabilityInput withTestExecutionStepId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testExecutionStepId, value)) return this;
        return new ImmutableMigrationTraceabilityInput(
                this.url,
                this.description,
                this.issueId,
                this.testCaseId,
                this.testCycleId,
                this.testPlanId,
                this.testExecutionId,
                value);
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableMigrationTraceabilityInput
                && equalTo((ImmutableMigrationTraceabilityInput) another);
    }

    private boolean equalTo(ImmutableMigrationTraceabilityInput another) {
        return Objects.equals(url, another.url)
                && Objects.equals(description, another.description)
                && Objects.equals(issueId, another.issueId)
                && Objects.equals(testCaseId, another.testCaseId)
                && Objects.equals(testCycleId, another.testCycleId)
                && Objects.equals(testPlanId, another.testPlanId)
                && Objects.equals(testExecutionId, another.testExecutionId)
                && Objects.equals(testExecutionStepId, another.testExecutionStepId);
    }

    /**
     * Computes a hash code from attributes: {@code url}, {@code description}, {@code issueId}, {@code testCaseId}, {@code testCycleId}, {@code testPlanId}, {@code testExecutionId}, {@code testExecutionStepId}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + Objects.hashCode(url);
        h += (h << 5) + Objects.hashCode(description);
        h += (h << 5) + Objects.hashCode(issueId);
        h += (h << 5) + Objects.hashCode(testCaseId);
        h += (h << 5) + Objects.hashCode(testCycleId);
        h += (h << 5) + Objects.hashCode(testPlanId);
        h += (h << 5) + Objects.hashCode(testExecutionId);
        h += (h << 5) + Objects.hashCode(testExecutionStepId);
        return h;
    }

    /**
     * Prints the immutable value {@code MigrationTraceabilityInput} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("MigrationTraceabilityInput")
                .omitNullValues()
                .add("url", url)
                .add("description", description)
                .add("issueId", issueId)
                .add("testCaseId", testCaseId)
                .add("testCycleId", testCycleId)
                .add("testPlanId", testPlanId)
                .add("testExecutionId", testExecutionId)
                .add("testExecutionStepId", testExecutionStepId)
                .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonDeserialize
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    @Generated(from = "MigrationTraceabilityInput", generator = "Immutables")
    static final class Json implements MigrationTraceabilityInput {
        @Nullable Optional<String> url = Optional.empty();
        @Nullable Optional<String> description = Optional.empty();
        @Nullable Optional<String> issueId = Optional.empty();
        @Nullable Optional<Long> testCaseId = Optional.empty();
        @Nullable Optional<Long> testCycleId = Optional.empty();
        @Nullable Optional<Long> testPlanId = Optional.empty();
        @Nullable Optional<Long> testExecutionId = Optional.empty();
        @Nullable Optional<Long> testExecutionStepId = Optional.empty();
        @JsonProperty("url") public void setUrl(Optional<String> url) {
            this.url = url;
        }
        @JsonProperty("description") public void setDescription(Optional<String> description) {
            this.description = description;
        }
        @JsonProperty("issueId") public void setIssueId(Optional<String> issueId) {
            this.issueId = issueId;
        }
        @JsonProperty("testCaseId") public void setTestCaseId(Optional<Long> testCaseId) {
            this.testCaseId = testCaseId;
        }
        @JsonProperty("testCycleId") public void setTestCycleId(Optional<Long> testCycleId) {
            this.testCycleId = testCycleId;
        }
        @JsonProperty("testPlanId") public void setTestPlanId(Optional<Long> testPlanId) {
            this.testPlanId = testPlanId;
        }
        @JsonProperty("testExecutionId") public void setTestExecutionId(Optional<Long> testExecutionId) {
            this.testExecutionId = testExecutionId;
        }
        @JsonProperty("testExecutionStepId") public void setTestExecutionStepId(Optional<Long> testExecutionStepId) {
            this.testExecutionStepId = testExecutionStepId;
        }
        @Override
        public Optional<String> url() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> description() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> issueId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> testCaseId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> testCycleId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> testPlanId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> testExecutionId() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Long> testExecutionStepId() { throw new UnsupportedOperationException(); }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableMigrationTraceabilityInput fromJson(Json json) {
        ImmutableMigrationTraceabilityInput.Builder builder = ImmutableMigrationTraceabilityInput.builder();
        if (json.url != null) {
            builder.url(json.url);
        }
        if (json.description != null) {
            builder.description(json.description);
        }
        if (json.issueId != null) {
            builder.issueId(json.issueId);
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
        if (json.testExecutionId != null) {
            builder.testExecutionId(json.testExecutionId);
        }
        if (json.testExecutionStepId != null) {
            builder.testExecutionStepId(json.testExecutionStepId);
        }
        return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link MigrationTraceabilityInput} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable MigrationTraceabilityInput instance
     */
    public static ImmutableMigrationTraceabilityInput copyOf(MigrationTraceabilityInput instance) {
        if (instance instanceof ImmutableMigrationTraceabilityInput) {
            return (ImmutableMigrationTraceabilityInput) instance;
        }
        return ImmutableMigrationTraceabilityInput.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableMigrationTraceabilityInput ImmutableMigrationTraceabilityInput}.
     * <pre>
     * ImmutableMigrationTraceabilityInput.builder()
     *    .url(String | Optional[String]) // optional {@link MigrationTraceabilityInput#url() url}
     *    .description(String | Optional[String]) // optional {@link MigrationTraceabilityInput#description() description}
     *    .issueId(String | Optional[String]) // optional {@link MigrationTraceabilityInput#issueId() issueId}
     *    .testCaseId(Long | Optional[Long]) // optional {@link MigrationTraceabilityInput#testCaseId() testCaseId}
     *    .testCycleId(Long | Optional[Long]) // optional {@link MigrationTraceabilityInput#testCycleId() testCycleId}
     *    .testPlanId(Long | Optional[Long]) // optional {@link MigrationTraceabilityInput#testPlanId() testPlanId}
     *    .testExecutionId(Long | Optional[Long]) // optional {@link MigrationTraceabilityInput#testExecutionId() testExecutionId}
     *    .testExecutionStepId(Long | Optional[Long]) // optional {@link MigrationTraceabilityInput#testExecutionStepId() testExecutionStepId}
     *    .build();
     * </pre>
     *
     * @return A new ImmutableMigrationTraceabilityInput builder
     */
    public static ImmutableMigrationTraceabilityInput.Builder builder() {
        return new ImmutableMigrationTraceabilityInput.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableMigrationTraceabilityInput ImmutableMigrationTraceabilityInput}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "MigrationTraceabilityInput", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private @Nullable String url;
        private @Nullable String description;
        private @Nullable String issueId;
        private @Nullable Long testCaseId;
        private @Nullable Long testCycleId;
        private @Nullable Long testPlanId;
        private @Nullable Long testExecutionId;
        private @Nullable Long testExecutionStepId;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code MigrationTraceabilityInput} instance.
         * Absent optional values will not replace present values.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder from(MigrationTraceabilityInput instance) {
            Objects.requireNonNull(instance, "instance");
            Optional<String> urlOptional = instance.url();
            if (urlOptional.isPresent()) {
                url(urlOptional);
            }
            Optional<String> descriptionOptional = instance.description();
            if (descriptionOptional.isPresent()) {
                description(descriptionOptional);
            }
            Optional<String> issueIdOptional = instance.issueId();
            if (issueIdOptional.isPresent()) {
                issueId(issueIdOptional);
            }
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
            Optional<Long> testExecutionIdOptional = instance.testExecutionId();
            if (testExecutionIdOptional.isPresent()) {
                testExecutionId(testExecutionIdOptional);
            }
            Optional<Long> testExecutionStepIdOptional = instance.testExecutionStepId();
            if (testExecutionStepIdOptional.isPresent()) {
                testExecutionStepId(testExecutionStepIdOptional);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link MigrationTraceabilityInput#url() url} attribute.
         *
         * @param url The value for url
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder url(String url) {
            this.url = Objects.requireNonNull(url, "url");
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationTraceabilityInput#url() url} to url.
         *
         * @param url The value for url
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("url")
        @CanIgnoreReturnValue 
        public final Builder url(Optional<String> url) {
            this.url = url.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link MigrationTraceabilityInput#description() description} attribute.
         *
         * @param description The value for description
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder description(String description) {
            this.description = Objects.requireNonNull(description, "description");
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationTraceabilityInput#description() description} to description.
         *
         * @param description The value for description
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("description")
        @CanIgnoreReturnValue 
        public final Builder description(Optional<String> description) {
            this.description = description.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link MigrationTraceabilityInput#issueId() issueId} attribute.
         *
         * @param issueId The value for issueId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder issueId(String issueId) {
            this.issueId = Objects.requireNonNull(issueId, "issueId");
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationTraceabilityInput#issueId() issueId} to issueId.
         *
         * @param issueId The value for issueId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("issueId")
        @CanIgnoreReturnValue 
        public final Builder issueId(Optional<String> issueId) {
            this.issueId = issueId.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link MigrationTraceabilityInput#testCaseId() testCaseId} attribute.
         *
         * @param testCaseId The value for testCaseId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testCaseId(long testCaseId) {
            this.testCaseId = testCaseId;
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationTraceabilityInput#testCaseId() testCaseId} to testCaseId.
         *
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
         * Initializes the value for the {@link MigrationTraceabilityInput#testCycleId() testCycleId} attribute.
         *
         * @param testCycleId The value for testCycleId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testCycleId(long testCycleId) {
            this.testCycleId = testCycleId;
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationTraceabilityInput#testCycleId() testCycleId} to testCycleId.
         *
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
         * Initializes the value for the {@link MigrationTraceabilityInput#testPlanId() testPlanId} attribute.
         *
         * @param testPlanId The value for testPlanId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testPlanId(long testPlanId) {
            this.testPlanId = testPlanId;
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationTraceabilityInput#testPlanId() testPlanId} to testPlanId.
         *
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
         * Initializes the value for the {@link MigrationTraceabilityInput#testExecutionId() testExecutionId} attribute.
         *
         * @param testExecutionId The value for testExecutionId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testExecutionId(long testExecutionId) {
            this.testExecutionId = testExecutionId;
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationTraceabilityInput#testExecutionId() testExecutionId} to testExecutionId.
         *
         * @param testExecutionId The value for testExecutionId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("testExecutionId")
        @CanIgnoreReturnValue 
        public final Builder testExecutionId(Optional<Long> testExecutionId) {
            this.testExecutionId = testExecutionId.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link MigrationTraceabilityInput#testExecutionStepId() testExecutionStepId} attribute.
         *
         * @param testExecutionStepId The value for testExecutionStepId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder testExecutionStepId(long testExecutionStepId) {
            this.testExecutionStepId = testExecutionStepId;
            return this;
        }

        /**
         * Initializes the optional value {@link MigrationTraceabilityInput#testExecutionStepId() testExecutionStepId} to testExecutionStepId.
         *
         * @param testExecutionStepId The value for testExecutionStepId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("testExecutionStepId")
        @CanIgnoreReturnValue 
        public final Builder testExecutionStepId(Optional<Long> testExecutionStepId) {
            this.testExecutionStepId = testExecutionStepId.orElse(null);
            return this;
        }

        /**
         * Builds a new {@link ImmutableMigrationTraceabilityInput ImmutableMigrationTraceabilityInput}.
         *
         * @return An immutable instance of MigrationTraceabilityInput
         */
        public ImmutableMigrationTraceabilityInput build() {
            return new ImmutableMigrationTraceabilityInput(
                    url,
                    description,
                    issueId,
                    testCaseId,
                    testCycleId,
                    testPlanId,
                    testExecutionId,
                    testExecutionStepId);
        }
    }
}
