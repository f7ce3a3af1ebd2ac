package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.annotation.JsonProperty;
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

/**
 * Immutable implementation of {@link TraceLink}.
 * <p>Use the builder to create immutable instances:
 * {@code ImmutableTraceLink.builder()}.
 */
@Generated(from = "TraceLink", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class ImmutableTraceLink
        implements TraceLink {
    @Nullable
    private final Long id;
    @Nullable
    private final TraceLinkType type;
    private final Long typeId;
    @Nullable
    private final String issueId;
    @Nullable
    private final Long testCaseId;
    @Nullable
    private final Long testRunId;
    @Nullable
    private final Long testPlanId;
    @Nullable
    private final Long testResultId;
    @Nullable
    private final Long testScriptResultId;
    @Nullable
    private final String urlDescription;
    @Nullable
    private final String url;

    private ImmutableTraceLink(
            @Nullable Long id,
            @Nullable TraceLinkType type,
            Long typeId,
            @Nullable String issueId,
            @Nullable Long testCaseId,
            @Nullable Long testRunId,
            @Nullable Long testPlanId,
            @Nullable Long testResultId,
            @Nullable Long testScriptResultId,
            @Nullable String urlDescription,
            @Nullable String url) {
        this.id = id;
        this.type = type;
        this.typeId = typeId;
        this.issueId = issueId;
        this.testCaseId = testCaseId;
        this.testRunId = testRunId;
        this.testPlanId = testPlanId;
        this.testResultId = testResultId;
        this.testScriptResultId = testScriptResultId;
        this.urlDescription = urlDescription;
        this.url = url;
    }

    /**
     * @return id or {@code Optional.empty()} if unset
     */
    @JsonProperty("id")
    @Override
    public Optional<Long> id() {
        return Optional.ofNullable(id);
    }

    /**
     * @return type or {@code Optional.empty()} if unset
     */
    @JsonProperty("type")
    @Override
    public Optional<TraceLinkType> type() {
        return Optional.ofNullable(type);
    }

    /**
     * @return The value of the {@code typeId} attribute
     */
    @JsonProperty("typeId")
    @Override
    public Long typeId() {
        return typeId;
    }

    /**
     * @return issueId or {@code Optional.empty()} if unset
     */
    @JsonProperty("issueId")
    @Override
    public Optional<String> issueId() {
        return Optional.ofNullable(issueId);
    }

    /**
     * @return testCaseId or {@code Optional.empty()} if unset
     */
    @JsonProperty("testCaseId")
    @Override
    public Optional<Long> testCaseId() {
        return Optional.ofNullable(testCaseId);
    }

    /**
     * @return testRunId or {@code Optional.empty()} if unset
     */
    @JsonProperty("testRunId")
    @Override
    public Optional<Long> testRunId() {
        return Optional.ofNullable(testRunId);
    }

    /**
     * @return testPlanId or {@code Optional.empty()} if unset
     */
    @JsonProperty("testPlanId")
    @Override
    public Optional<Long> testPlanId() {
        return Optional.ofNullable(testPlanId);
    }

    /**
     * @return testResultId or {@code Optional.empty()} if unset
     */
    @JsonProperty("testResultId")
    @Override
    public Optional<Long> testResultId() {
        return Optional.ofNullable(testResultId);
    }

    /**
     * @return testScriptResultId or {@code Optional.empty()} if unset
     */
    @JsonProperty("testScriptResultId")
    @Override
    public Optional<Long> testScriptResultId() {
        return Optional.ofNullable(testScriptResultId);
    }

    /**
     * @return urlDescription or {@code Optional.empty()} if unset
     */
    @JsonProperty("urlDescription")
    @Override
    public Optional<String> urlDescription() {
        return Optional.ofNullable(urlDescription);
    }

    /**
     * @return url or {@code Optional.empty()} if unset
     */
    @JsonProperty("url")
    @Override
    public Optional<String> url() {
        return Optional.ofNullable(url);
    }

    /**
     * Copy the current immutable object by setting a present value for the optional {@link TraceLink#id() id} attribute.
     *
     * @param value The value for id
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.id, newValue)) {
            return this;
        }
        return new ImmutableTraceLink(
                newValue,
                this.type,
                this.typeId,
                this.issueId,
                this.testCaseId,
                this.testRunId,
                this.testPlanId,
                this.testResultId,
                this.testScriptResultId,
                this.urlDescription,
                this.url);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link TraceLink#id() id} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param optional The value for id
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.id, value)) {
            return this;
        }
        return new ImmutableTraceLink(
                value,
                this.type,
                this.typeId,
                this.issueId,
                this.testCaseId,
                this.testRunId,
                this.testPlanId,
                this.testResultId,
                this.testScriptResultId,
                this.urlDescription,
                this.url);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TraceLink#type() type} attribute.
     *
     * @param value The value for type
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withType(TraceLinkType value) {
        @Nullable TraceLinkType newValue = Objects.requireNonNull(value, "type");
        if (this.type == newValue) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                newValue,
                this.typeId,
                this.issueId,
                this.testCaseId,
                this.testRunId,
                this.testPlanId,
                this.testResultId,
                this.testScriptResultId,
                this.urlDescription,
                this.url);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link TraceLink#type() type} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param optional The value for type
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withType(Optional<? extends TraceLinkType> optional) {
        @Nullable TraceLinkType value = optional.orElse(null);
        if (this.type == value) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                value,
                this.typeId,
                this.issueId,
                this.testCaseId,
                this.testRunId,
                this.testPlanId,
                this.testResultId,
                this.testScriptResultId,
                this.urlDescription,
                this.url);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TraceLink#typeId() typeId} attribute.
     * An equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for typeId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTraceLink withTypeId(Long value) {
        @Nullable Long newValue = Objects.requireNonNull(value, "typeId");
        if (this.typeId.equals(newValue)) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                this.type,
                newValue,
                this.issueId,
                this.testCaseId,
                this.testRunId,
                this.testPlanId,
                this.testResultId,
                this.testScriptResultId,
                this.urlDescription,
                this.url);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TraceLink#issueId() issueId} attribute.
     *
     * @param value The value for issueId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withIssueId(String value) {
        @Nullable String newValue = Objects.requireNonNull(value, "issueId");
        if (Objects.equals(this.issueId, newValue)) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                this.type,
                this.typeId,
                newValue,
                this.testCaseId,
                this.testRunId,
                this.testPlanId,
                this.testResultId,
                this.testScriptResultId,
                this.urlDescription,
                this.url);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link TraceLink#issueId() issueId} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param optional The value for issueId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withIssueId(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.issueId, value)) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                this.type,
                this.typeId,
                value,
                this.testCaseId,
                this.testRunId,
                this.testPlanId,
                this.testResultId,
                this.testScriptResultId,
                this.urlDescription,
                this.url);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TraceLink#testCaseId() testCaseId} attribute.
     *
     * @param value The value for testCaseId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withTestCaseId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testCaseId, newValue)) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                this.type,
                this.typeId,
                this.issueId,
                newValue,
                this.testRunId,
                this.testPlanId,
                this.testResultId,
                this.testScriptResultId,
                this.urlDescription,
                this.url);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link TraceLink#testCaseId() testCaseId} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param optional The value for testCaseId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withTestCaseId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testCaseId, value)) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                this.type,
                this.typeId,
                this.issueId,
                value,
                this.testRunId,
                this.testPlanId,
                this.testResultId,
                this.testScriptResultId,
                this.urlDescription,
                this.url);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TraceLink#testRunId() testRunId} attribute.
     *
     * @param value The value for testRunId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withTestRunId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testRunId, newValue)) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                this.type,
                this.typeId,
                this.issueId,
                this.testCaseId,
                newValue,
                this.testPlanId,
                this.testResultId,
                this.testScriptResultId,
                this.urlDescription,
                this.url);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link TraceLink#testRunId() testRunId} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param optional The value for testRunId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withTestRunId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testRunId, value)) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                this.type,
                this.typeId,
                this.issueId,
                this.testCaseId,
                value,
                this.testPlanId,
                this.testResultId,
                this.testScriptResultId,
                this.urlDescription,
                this.url);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TraceLink#testPlanId() testPlanId} attribute.
     *
     * @param value The value for testPlanId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withTestPlanId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testPlanId, newValue)) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                this.type,
                this.typeId,
                this.issueId,
                this.testCaseId,
                this.testRunId,
                newValue,
                this.testResultId,
                this.testScriptResultId,
                this.urlDescription,
                this.url);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link TraceLink#testPlanId() testPlanId} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param optional The value for testPlanId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withTestPlanId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testPlanId, value)) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                this.type,
                this.typeId,
                this.issueId,
                this.testCaseId,
                this.testRunId,
                value,
                this.testResultId,
                this.testScriptResultId,
                this.urlDescription,
                this.url);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TraceLink#testResultId() testResultId} attribute.
     *
     * @param value The value for testResultId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withTestResultId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testResultId, newValue)) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                this.type,
                this.typeId,
                this.issueId,
                this.testCaseId,
                this.testRunId,
                this.testPlanId,
                newValue,
                this.testScriptResultId,
                this.urlDescription,
                this.url);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link TraceLink#testResultId() testResultId} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param optional The value for testResultId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withTestResultId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testResultId, value)) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                this.type,
                this.typeId,
                this.issueId,
                this.testCaseId,
                this.testRunId,
                this.testPlanId,
                value,
                this.testScriptResultId,
                this.urlDescription,
                this.url);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TraceLink#testScriptResultId() testScriptResultId} attribute.
     *
     * @param value The value for testScriptResultId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withTestScriptResultId(long value) {
        @Nullable Long newValue = value;
        if (Objects.equals(this.testScriptResultId, newValue)) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                this.type,
                this.typeId,
                this.issueId,
                this.testCaseId,
                this.testRunId,
                this.testPlanId,
                this.testResultId,
                newValue,
                this.urlDescription,
                this.url);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link TraceLink#testScriptResultId() testScriptResultId} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param optional The value for testScriptResultId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withTestScriptResultId(Optional<Long> optional) {
        @Nullable Long value = optional.orElse(null);
        if (Objects.equals(this.testScriptResultId, value)) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                this.type,
                this.typeId,
                this.issueId,
                this.testCaseId,
                this.testRunId,
                this.testPlanId,
                this.testResultId,
                value,
                this.urlDescription,
                this.url);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TraceLink#urlDescription() urlDescription} attribute.
     *
     * @param value The value for urlDescription
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withUrlDescription(String value) {
        @Nullable String newValue = Objects.requireNonNull(value, "urlDescription");
        if (Objects.equals(this.urlDescription, newValue)) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                this.type,
                this.typeId,
                this.issueId,
                this.testCaseId,
                this.testRunId,
                this.testPlanId,
                this.testResultId,
                this.testScriptResultId,
                newValue,
                this.url);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link TraceLink#urlDescription() urlDescription} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param optional The value for urlDescription
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withUrlDescription(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.urlDescription, value)) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                this.type,
                this.typeId,
                this.issueId,
                this.testCaseId,
                this.testRunId,
                this.testPlanId,
                this.testResultId,
                this.testScriptResultId,
                value,
                this.url);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link TraceLink#url() url} attribute.
     *
     * @param value The value for url
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withUrl(String value) {
        @Nullable String newValue = Objects.requireNonNull(value, "url");
        if (Objects.equals(this.url, newValue)) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                this.type,
                this.typeId,
                this.issueId,
                this.testCaseId,
                this.testRunId,
                this.testPlanId,
                this.testResultId,
                this.testScriptResultId,
                this.urlDescription,
                newValue);
    }

    /**
     * Copy the current immutable object with an optional value for the {@link TraceLink#url() url} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param optional The value for url
     * @return A modified copy of {@code this} object
     */
    public final ImmutableTraceLink withUrl(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.url, value)) {
            return this;
        }
        return new ImmutableTraceLink(
                this.id,
                this.type,
                this.typeId,
                this.issueId,
                this.testCaseId,
                this.testRunId,
                this.testPlanId,
                this.testResultId,
                this.testScriptResultId,
                this.urlDescription,
                value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableTraceLink} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof ImmutableTraceLink && equalTo((ImmutableTraceLink) another);
    }

    private boolean equalTo(ImmutableTraceLink another) {
        return Objects.equals(id, another.id)
                && Objects.equals(type, another.type)
                && typeId.equals(another.typeId)
                && Objects.equals(issueId, another.issueId)
                && Objects.equals(testCaseId, another.testCaseId)
                && Objects.equals(testRunId, another.testRunId)
                && Objects.equals(testPlanId, another.testPlanId)
                && Objects.equals(testResultId, another.testResultId)
                && Objects.equals(testScriptResultId, another.testScriptResultId)
                && Objects.equals(urlDescription, another.urlDescription)
                && Objects.equals(url, another.url);
    }

    /**
     * Computes a hash code from attributes: {@code id}, {@code type}, {@code typeId}, {@code issueId}, {@code testCaseId}, {@code testRunId}, {@code testPlanId}, {@code testResultId}, {@code testScriptResultId}, {@code urlDescription}, {@code url}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + Objects.hashCode(id);
        h += (h << 5) + Objects.hashCode(type);
        h += (h << 5) + typeId.hashCode();
        h += (h << 5) + Objects.hashCode(issueId);
        h += (h << 5) + Objects.hashCode(testCaseId);
        h += (h << 5) + Objects.hashCode(testRunId);
        h += (h << 5) + Objects.hashCode(testPlanId);
        h += (h << 5) + Objects.hashCode(testResultId);
        h += (h << 5) + Objects.hashCode(testScriptResultId);
        h += (h << 5) + Objects.hashCode(urlDescription);
        h += (h << 5) + Objects.hashCode(url);
        return h;
    }

    /**
     * Prints the immutable value {@code TraceLink} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("TraceLink")
                .omitNullValues()
                .add("id", id)
                .add("type", type)
                .add("typeId", typeId)
                .add("issueId", issueId)
                .add("testCaseId", testCaseId)
                .add("testRunId", testRunId)
                .add("testPlanId", testPlanId)
                .add("testResultId", testResultId)
                .add("testScriptResultId", testScriptResultId)
                .add("urlDescription", urlDescription)
                .add("url", url)
                .toString();
    }

    /**
     * Construct a new immutable {@code TraceLink} instance.
     *
     * @param instance The instance from which to copy values
     * @return A copied immutable TraceLink instance
     */
    public static ImmutableTraceLink copyOf(TraceLink instance) {
        if (instance instanceof ImmutableTraceLink) {
            return (ImmutableTraceLink) instance;
        }
        return ImmutableTraceLink.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableTraceLink ImmutableTraceLink}.
     * <pre>
     * ImmutableTraceLink.builder()
     *    .id(Long) // optional {@link TraceLink#id() id}
     *    .type(com.zaldaria.cloud.model.tm4j.TraceLinkType) // optional {@link TraceLink#type() type}
     *    .typeId(Long) // required {@link TraceLink#typeId() typeId}
     *    .issueId(String) // optional {@link TraceLink#issueId() issueId}
     *    .testCaseId(Long) // optional {@link TraceLink#testCaseId() testCaseId}
     *    .testRunId(Long) // optional {@link TraceLink#testRunId() testRunId}
     *    .testPlanId(Long) // optional {@link TraceLink#testPlanId() testPlanId}
     *    .testResultId(Long) // optional {@link TraceLink#testResultId() testResultId}
     *    .testScriptResultId(Long) // optional {@link TraceLink#testScriptResultId() testScriptResultId}
     *    .urlDescription(String) // optional {@link TraceLink#urlDescription() urlDescription}
     *    .url(String) // optional {@link TraceLink#url() url}
     *    .build();
     * </pre>
     *
     * @return A new ImmutableTraceLink builder
     */
    public static ImmutableTraceLink.Builder builder() {
        return new ImmutableTraceLink.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableTraceLink ImmutableTraceLink}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "TraceLink", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_TYPE_ID = 0x1L;
        private long initBits = 0x1L;

        @Nullable
        private Long id;
        @Nullable
        private TraceLinkType type;
        @Nullable
        private Long typeId;
        @Nullable
        private String issueId;
        @Nullable
        private Long testCaseId;
        @Nullable
        private Long testRunId;
        @Nullable
        private Long testPlanId;
        @Nullable
        private Long testResultId;
        @Nullable
        private Long testScriptResultId;
        @Nullable
        private String urlDescription;
        @Nullable
        private String url;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code TraceLink} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder from(TraceLink instance) {
            Objects.requireNonNull(instance, "instance");
            Optional<Long> id_optional = instance.id();
            if (id_optional.isPresent()) {
                id(id_optional);
            }
            Optional<TraceLinkType> typeOptional = instance.type();
            if (typeOptional.isPresent()) {
                type(typeOptional);
            }
            typeId(instance.typeId());
            Optional<String> issueId_optional = instance.issueId();
            if (issueId_optional.isPresent()) {
                issueId(issueId_optional);
            }
            Optional<Long> testCaseId_optional = instance.testCaseId();
            if (testCaseId_optional.isPresent()) {
                testCaseId(testCaseId_optional);
            }
            Optional<Long> testRunId_optional = instance.testRunId();
            if (testRunId_optional.isPresent()) {
                testRunId(testRunId_optional);
            }
            Optional<Long> testPlanId_optional = instance.testPlanId();
            if (testPlanId_optional.isPresent()) {
                testPlanId(testPlanId_optional);
            }
            Optional<Long> testResultId_optional = instance.testResultId();
            if (testResultId_optional.isPresent()) {
                testResultId(testResultId_optional);
            }
            Optional<Long> testScriptResultId_optional = instance.testScriptResultId();
            if (testScriptResultId_optional.isPresent()) {
                testScriptResultId(testScriptResultId_optional);
            }
            Optional<String> urlDescription_optional = instance.urlDescription();
            if (urlDescription_optional.isPresent()) {
                urlDescription(urlDescription_optional);
            }
            Optional<String> url_optional = instance.url();
            if (url_optional.isPresent()) {
                url(url_optional);
            }
            return this;
        }

        /**
         * Initializes the value for the optional {@link TraceLink#id() id} attribute.
         *
         * @param id The value for id
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder id(long id) {
            this.id = id;
            return this;
        }

        /**
         * Initializes the optional value {@link TraceLink#id() id} to id.
         *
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
         * Initializes the optional value {@link TraceLink#type() type} to type.
         *
         * @param type The value for type
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder type(TraceLinkType type) {
            this.type = Objects.requireNonNull(type, "type");
            return this;
        }

        /**
         * Initializes the optional value {@link TraceLink#type() type} to type.
         *
         * @param type The value for type
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("type")
        @CanIgnoreReturnValue
        public final Builder type(Optional<? extends TraceLinkType> type) {
            this.type = type.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link TraceLink#typeId() typeId} attribute.
         *
         * @param typeId The value for typeId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("typeId")
        @CanIgnoreReturnValue
        public final Builder typeId(Long typeId) {
            this.typeId = Objects.requireNonNull(typeId, "typeId");
            initBits &= ~INIT_BIT_TYPE_ID;
            return this;
        }

        /**
         * Initializes the optional value {@link TraceLink#issueId() issueId} to issueId.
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
         * Initializes the optional value {@link TraceLink#issueId() issueId} to issueId.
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
         * Initializes the value for the optional {@link TraceLink#testCaseId() testCaseId} attribute.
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
         * Initializes the optional value {@link TraceLink#testCaseId() testCaseId} to testCaseId.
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
         * Initializes the value for the optional {@link TraceLink#testRunId() testRunId} attribute.
         *
         * @param testRunId The value for testRunId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder testRunId(long testRunId) {
            this.testRunId = testRunId;
            return this;
        }

        /**
         * Initializes the optional value {@link TraceLink#testRunId() testRunId} to testRunId.
         *
         * @param testRunId The value for testRunId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("testRunId")
        @CanIgnoreReturnValue
        public final Builder testRunId(Optional<Long> testRunId) {
            this.testRunId = testRunId.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the optional {@link TraceLink#testPlanId() testPlanId} attribute.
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
         * Initializes the optional value {@link TraceLink#testPlanId() testPlanId} to testPlanId.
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
         * Initializes the value for the optional {@link TraceLink#testResultId() testResultId} attribute.
         *
         * @param testResultId The value for testResultId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder testResultId(long testResultId) {
            this.testResultId = testResultId;
            return this;
        }

        /**
         * Initializes the optional value {@link TraceLink#testResultId() testResultId} to testResultId.
         *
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
         * Initializes the value for the optional {@link TraceLink#testScriptResultId() testScriptResultId} attribute.
         *
         * @param testScriptResultId The value for testScriptResultId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder testScriptResultId(long testScriptResultId) {
            this.testScriptResultId = testScriptResultId;
            return this;
        }

        /**
         * Initializes the optional value {@link TraceLink#testScriptResultId() testScriptResultId} to testScriptResultId.
         *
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
         * Initializes the optional value {@link TraceLink#urlDescription() urlDescription} to urlDescription.
         *
         * @param urlDescription The value for urlDescription
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder urlDescription(String urlDescription) {
            this.urlDescription = Objects.requireNonNull(urlDescription, "urlDescription");
            return this;
        }

        /**
         * Initializes the optional value {@link TraceLink#urlDescription() urlDescription} to urlDescription.
         *
         * @param urlDescription The value for urlDescription
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("urlDescription")
        @CanIgnoreReturnValue
        public final Builder urlDescription(Optional<String> urlDescription) {
            this.urlDescription = urlDescription.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link TraceLink#url() url} to url.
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
         * Initializes the optional value {@link TraceLink#url() url} to url.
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
         * Builds a new {@link ImmutableTraceLink ImmutableTraceLink}.
         *
         * @return An immutable instance of TraceLink
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableTraceLink build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableTraceLink(
                    id,
                    type,
                    typeId,
                    issueId,
                    testCaseId,
                    testRunId,
                    testPlanId,
                    testResultId,
                    testScriptResultId,
                    urlDescription,
                    url);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_TYPE_ID) != 0) {
                attributes.add("typeId");
            }
            return "Cannot build TraceLink, some of required attributes are not set " + attributes;
        }
    }
}
