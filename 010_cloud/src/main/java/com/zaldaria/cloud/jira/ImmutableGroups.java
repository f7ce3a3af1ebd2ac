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

@Generated(from = "Groups", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class ImmutableGroups implements Groups {
    private final long size;
    @Nullable
    private final Long maxResults;
    private final ImmutableList<Group> items;

    private ImmutableGroups(long size, @Nullable Long maxResults, ImmutableList<Group> items) {
        this.size = size;
        this.maxResults = maxResults;
        this.items = items;
    }

    @Override
    @JsonProperty("size")
    public long size() {
        return this.size;
    }

    @Override
    @JsonProperty("maxResults")
    public Optional<Long> maxResults() {
        return Optional.ofNullable(this.maxResults);
    }

    @Override
    @JsonProperty("items")
    public ImmutableList<Group> items() {
        return this.items;
    }

    public final ImmutableGroups withSize(long value) {
        return this.size == value ? this : new ImmutableGroups(value, this.maxResults, this.items);
    }

    public final ImmutableGroups withMaxResults(long value) {
        Long newValue = value;
        return Objects.equals(this.maxResults, newValue) ? this : new ImmutableGroups(this.size, newValue, this.items);
    }

    public final ImmutableGroups withMaxResults(Optional<Long> optional) {
        Long value = optional.orElse(null);
        return Objects.equals(this.maxResults, value) ? this : new ImmutableGroups(this.size, value, this.items);
    }

    public final ImmutableGroups withItems(Group... elements) {
        ImmutableList<Group> newValue = ImmutableList.copyOf(elements);
        return new ImmutableGroups(this.size, this.maxResults, newValue);
    }

    public final ImmutableGroups withItems(Iterable<? extends Group> elements) {
        if (this.items == elements) {
            return this;
        } else {
            ImmutableList<Group> newValue = ImmutableList.copyOf(elements);
            return new ImmutableGroups(this.size, this.maxResults, newValue);
        }
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        } else {
            return another instanceof ImmutableGroups && this.equalTo((ImmutableGroups) another);
        }
    }

    private boolean equalTo(ImmutableGroups another) {
        return this.size == another.size && Objects.equals(this.maxResults, another.maxResults) && this.items.equals(another.items);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + Longs.hashCode(this.size);
        h += (h << 5) + Objects.hashCode(this.maxResults);
        h += (h << 5) + this.items.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("Groups").omitNullValues().add("size", this.size).add("maxResults", this.maxResults).add("items", this.items).toString();
    }

    public static ImmutableGroups copyOf(Groups instance) {
        return instance instanceof ImmutableGroups ? (ImmutableGroups) instance : builder().from(instance).build();
    }

    public static ImmutableGroups.Builder builder() {
        return new ImmutableGroups.Builder();
    }

    @NotThreadSafe
    @Generated(from = "Groups", generator = "Immutables")
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private static final long INIT_BIT_SIZE = 1L;
        private long initBits = 1L;
        private long size;
        @Nullable
        private Long maxResults;
        private ImmutableList.Builder<Group> items = ImmutableList.builder();

        private Builder() {
        }

        @CanIgnoreReturnValue
        public final ImmutableGroups.Builder from(Groups instance) {
            Objects.requireNonNull(instance, "instance");
            this.size(instance.size());
            Optional<Long> maxResultsOptional = instance.maxResults();
            if (maxResultsOptional.isPresent()) {
                this.maxResults(maxResultsOptional);
            }

            this.addAllItems(instance.items());
            return this;
        }

        @JsonProperty("size")
        @CanIgnoreReturnValue
        public final ImmutableGroups.Builder size(long size) {
            this.size = size;
            this.initBits &= -2L;
            return this;
        }

        @CanIgnoreReturnValue
        public final ImmutableGroups.Builder maxResults(long maxResults) {
            this.maxResults = maxResults;
            return this;
        }

        @JsonProperty("maxResults")
        @CanIgnoreReturnValue
        public final ImmutableGroups.Builder maxResults(Optional<Long> maxResults) {
            this.maxResults = maxResults.orElse(null);
            return this;
        }

        @CanIgnoreReturnValue
        public final ImmutableGroups.Builder addItems(Group element) {
            this.items.add(element);
            return this;
        }

        @CanIgnoreReturnValue
        public final ImmutableGroups.Builder addItems(Group... elements) {
            this.items.add(elements);
            return this;
        }

        @JsonProperty("items")
        @CanIgnoreReturnValue
        public final ImmutableGroups.Builder items(Iterable<? extends Group> elements) {
            this.items = ImmutableList.builder();
            return this.addAllItems(elements);
        }

        @CanIgnoreReturnValue
        public final ImmutableGroups.Builder addAllItems(Iterable<? extends Group> elements) {
            this.items.addAll(elements);
            return this;
        }

        public ImmutableGroups build() {
            if (this.initBits != 0L) {
                throw new IllegalStateException(this.formatRequiredAttributesMessage());
            } else {
                return new ImmutableGroups(this.size, this.maxResults, this.items.build());
            }
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((this.initBits & 1L) != 0L) {
                attributes.add("size");
            }

            return "Cannot build Groups, some of required attributes are not set " + attributes;
        }
    }
}
