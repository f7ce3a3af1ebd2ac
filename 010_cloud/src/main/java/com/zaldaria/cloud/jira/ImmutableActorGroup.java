package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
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
 * Immutable implementation of {@link ActorGroup}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableActorGroup.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableActorGroup.copyOf(instance)}
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "ActorGroup", generator = "Immutables")
@Immutable
public final class ImmutableActorGroup implements ActorGroup {
    private final String name;
    private final String displayName;

    private ImmutableActorGroup(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    /**
     * Has the structure: &lt;projectId&gt;_*&lt;actorType&gt;*|*&lt;actorName&gt;* (ex: 10100_*actorGroup*|*jira-users*).
     *
     * @return identifier
     */
    @JsonProperty("name")
    @Override
    public String name() {
        return name;
    }

    /**
     * Project role name, e.g. Developers.
     *
     * @return role name
     */
    @JsonProperty("displayName")
    @Override
    public String displayName() {
        return displayName;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ActorGroup#name() name} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value new value for name
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableActorGroup withName(String value) {
        String newValue = Objects.requireNonNull(value, "name");
        if (this.name.equals(newValue)) return this;
        return new ImmutableActorGroup(newValue, this.displayName);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ActorGroup#displayName() displayName} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value new value for displayName
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableActorGroup withDisplayName(String value) {
        String newValue = Objects.requireNonNull(value, "displayName");
        if (this.displayName.equals(newValue)) return this;
        return new ImmutableActorGroup(this.name, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableActorGroup} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableActorGroup && equalTo((ImmutableActorGroup) another);
    }

    private boolean equalTo(ImmutableActorGroup another) {
        return name.equals(another.name) && displayName.equals(another.displayName);
    }

    /**
     * Computes a hash code from attributes: {@code name}, {@code displayName}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + name.hashCode();
        h += (h << 5) + displayName.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code ActorGroup} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ActorGroup")
                .omitNullValues()
                .add("name", name)
                .add("displayName", displayName)
                .toString();
    }

    public static ImmutableActorGroup copyOf(ActorGroup instance) {
        if (instance instanceof ImmutableActorGroup) {
            return (ImmutableActorGroup) instance;
        }
        return ImmutableActorGroup.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableActorGroup ImmutableActorGroup}.
     *
     * @return A new ImmutableActorGroup builder
     */
    public static ImmutableActorGroup.Builder builder() {
        return new ImmutableActorGroup.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableActorGroup ImmutableActorGroup}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "ActorGroup", generator = "Immutables")
    @NotThreadSafe
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private static final long INIT_BIT_NAME = 0x1L;
        private static final long INIT_BIT_DISPLAY_NAME = 0x2L;
        private long initBits = 0x3L;

        private @Nullable String name;
        private @Nullable String displayName;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code ActorGroup} instance.
         * Regular attribute values will be replaced with those from the given instance.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder from(ActorGroup instance) {
            Objects.requireNonNull(instance, "instance");
            name(instance.name());
            displayName(instance.displayName());
            return this;
        }

        /**
         * Initializes the value for the {@link ActorGroup#name() name} attribute.
         *
         * @param name The value for name
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("name")
        @CanIgnoreReturnValue
        public final Builder name(String name) {
            this.name = Objects.requireNonNull(name, "name");
            initBits &= ~INIT_BIT_NAME;
            return this;
        }

        /**
         * Initializes the value for the {@link ActorGroup#displayName() displayName} attribute.
         *
         * @param displayName The value for displayName
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("displayName")
        @CanIgnoreReturnValue
        public final Builder displayName(String displayName) {
            this.displayName = Objects.requireNonNull(displayName, "displayName");
            initBits &= ~INIT_BIT_DISPLAY_NAME;
            return this;
        }

        /**
         * Builds a new {@link ImmutableActorGroup ImmutableActorGroup}.
         *
         * @return An immutable instance of ActorGroup
         * @throws IllegalStateException if any required attributes are missing
         */
        public ImmutableActorGroup build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableActorGroup(name, displayName);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
            if ((initBits & INIT_BIT_DISPLAY_NAME) != 0) attributes.add("displayName");
            return "Cannot build ActorGroup, some of required attributes are not set " + attributes;
        }
    }
}
