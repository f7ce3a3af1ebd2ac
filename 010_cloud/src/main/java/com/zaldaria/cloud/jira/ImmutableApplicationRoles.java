package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Longs;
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
 * Immutable implementation of {@link ApplicationRoles}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableApplicationRoles.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableApplicationRoles.copyOf(instance)}
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "ApplicationRoles", generator = "Immutables")
@Immutable
public final class ImmutableApplicationRoles implements ApplicationRoles {
    private final long size;
    private final @Nullable Long maxResults;
    private final ImmutableList<Role> items;

    private ImmutableApplicationRoles(
            long size,
            @Nullable Long maxResults,
            ImmutableList<Role> items) {
        this.size = size;
        this.maxResults = maxResults;
        this.items = items;
    }

    /**
     * @return {@code size} attribute value
     */
    @JsonProperty("size")
    @Override
    public long size() {
        return size;
    }

    /**
     * @return {@code maxResults} attribute value
     */
    @JsonProperty("maxResults")
    @Override
    public Optional<Long> maxResults() {
        return Optional.ofNullable(maxResults);
    }

    /**
     * @return {@code items} attribute value
     */
    @JsonProperty("items")
    @Override
    public ImmutableList<Role> items() {
        return items;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ApplicationRoles#size() size} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value new value for size
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableApplicationRoles withSize(long value) {
        if (this.size == value) return this;
        return new ImmutableApplicationRoles(value, this.maxResults, this.items);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link ApplicationRoles#maxResults() maxResults} attribute.
     *
     * @param value The value for maxResults
     * @return A modified copy of {@code this} object
     */
    public final ImmutableApplicationRoles withMaxResults(long value) {
        Long newValue = value;
        if (Objects.equals(this.maxResults, newValue)) return this;
        return new ImmutableApplicationRoles(this.size, newValue, this.items);
    }

    /**
     * Copy the current immutable object with an optional attribute set. A value equality check is used on the unboxed value of the attribute
     * to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for maxResults
     * @return A modified copy of {@code this} object
     */
    public final ImmutableApplicationRoles withMaxResults(Optional<Long> optional) {
        Long value = optional.orElse(null);
        if (Objects.equals(this.maxResults, value)) return this;
        return new ImmutableApplicationRoles(this.size, value, this.items);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link ApplicationRoles#items() items}.
     *
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableApplicationRoles withItems(Role... elements) {
        ImmutableList<Role> newValue = ImmutableList.copyOf(elements);
        return new ImmutableApplicationRoles(this.size, this.maxResults, newValue);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link ApplicationRoles#items() items}.
     * A reference equality check (using {@code ==}) is used to prevent copying of the same value by returning {@code this}.
     *
     * @param elements An iterable of items elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableApplicationRoles withItems(Iterable<? extends Role> elements) {
        if (this.items == elements) return this;
        ImmutableList<Role> newValue = ImmutableList.copyOf(elements);
        return new ImmutableApplicationRoles(this.size, this.maxResults, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableApplicationRoles} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableApplicationRoles
                && equalTo((ImmutableApplicationRoles) another);
    }

    private boolean equalTo(ImmutableApplicationRoles another) {
        return size == another.size
                && Objects.equals(maxResults, another.maxResults)
                && items.equals(another.items);
    }

    /**
     * Computes a hash code from attributes: {@code size}, {@code maxResults}, {@code items}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + Longs.hashCode(size);
        h += (h << 5) + Objects.hashCode(maxResults);
        h += (h << 5) + items.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code ApplicationRoles} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ApplicationRoles")
                .omitNullValues()
                .add("size", size)
                .add("maxResults", maxResults)
                .add("items", items)
                .toString();
    }

    /**
     * Creates an immutable copy of a {@link ApplicationRoles} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable ApplicationRoles instance
     */
    public static ImmutableApplicationRoles copyOf(ApplicationRoles instance) {
        if (instance instanceof ImmutableApplicationRoles) {
            return (ImmutableApplicationRoles) instance;
        }
        return ImmutableApplicationRoles.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableApplicationRoles ImmutableApplicationRoles}.
     * <pre>
     * ImmutableApplicationRoles.builder()
     *    .size(long) // required {@link ApplicationRoles#size() size}
     *    .maxResults(long) // optional {@link ApplicationRoles#maxResults() maxResults}
     *    .addItems|addAllItems(com.zaldaria.cloud.jira.Role) // {@link ApplicationRoles#items() items} elements
     *    .build();
     * </pre>
     *
     * @return A new ImmutableApplicationRoles builder
     */
    public static ImmutableApplicationRoles.Builder builder() {
        return new ImmutableApplicationRoles.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableApplicationRoles ImmutableApplicationRoles}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "ApplicationRoles", generator = "Immutables")
    @NotThreadSafe
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private static final long INIT_BIT_SIZE = 0x1L;
        private long initBits = 0x1L;

        private long size;
        private @Nullable Long maxResults;
        private ImmutableList.Builder<Role> items = ImmutableList.builder();

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code ApplicationRoles} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Collection elements and entries will be added, not replaced.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder from(ApplicationRoles instance) {
            Objects.requireNonNull(instance, "instance");
            size(instance.size());
            Optional<Long> maxResultsOptional = instance.maxResults();
            if (maxResultsOptional.isPresent()) {
                maxResults(maxResultsOptional);
            }
            addAllItems(instance.items());
            return this;
        }

        /**
         * Initializes the value for the {@link ApplicationRoles#size() size} attribute.
         *
         * @param size The value for size
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("size")
        @CanIgnoreReturnValue
        public final Builder size(long size) {
            this.size = size;
            initBits &= ~INIT_BIT_SIZE;
            return this;
        }

        /**
         * Initializes the optional value {@link ApplicationRoles#maxResults() maxResults} to maxResults.
         *
         * @param maxResults The value for maxResults
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder maxResults(long maxResults) {
            this.maxResults = maxResults;
            return this;
        }

        /**
         * Initializes the optional value {@link ApplicationRoles#maxResults() maxResults} to maxResults.
         *
         * @param maxResults The value for maxResults
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("maxResults")
        @CanIgnoreReturnValue
        public final Builder maxResults(Optional<Long> maxResults) {
            this.maxResults = maxResults.orElse(null);
            return this;
        }

        /**
         * Adds one element to {@link ApplicationRoles#items() items} list.
         *
         * @param element A items element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addItems(Role element) {
            items.add(element);
            return this;
        }

        /**
         * Adds elements to {@link ApplicationRoles#items() items} list.
         *
         * @param elements An array of items elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addItems(Role... elements) {
            items.add(elements);
            return this;
        }

        /**
         * Sets or replaces all elements for {@link ApplicationRoles#items() items} list.
         *
         * @param elements An iterable of items elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("items")
        @CanIgnoreReturnValue
        public final Builder items(Iterable<? extends Role> elements) {
            items = ImmutableList.builder();
            return addAllItems(elements);
        }

        /**
         * Adds elements to {@link ApplicationRoles#items() items} list.
         *
         * @param elements An iterable of items elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addAllItems(Iterable<? extends Role> elements) {
            items.addAll(elements);
            return this;
        }

        /**
         * Builds a new {@link ImmutableApplicationRoles ImmutableApplicationRoles}.
         *
         * @return An immutable instance of ApplicationRoles
         * @throws IllegalStateException if any required attributes are missing
         */
        public ImmutableApplicationRoles build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableApplicationRoles(
                    size,
                    maxResults,
                    items.build());
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_SIZE) != 0) attributes.add("size");
            return "Cannot build ApplicationRoles, some of required attributes are not set " + attributes;
        }
    }
}
