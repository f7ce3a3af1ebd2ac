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
 * Immutable implementation of {@link ActorUser}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableActorUser.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableActorUser.copyOf(instance)}
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "ActorUser", generator = "Immutables")
@Immutable
public final class ImmutableActorUser implements ActorUser {
    private final String accountId;

    private ImmutableActorUser(String accountId) {
        this.accountId = accountId;
    }

    /**
     * @return {@code accountId} attribute value
     */
    @JsonProperty("accountId")
    @Override
    public String accountId() {
        return accountId;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ActorUser#accountId() accountId} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value new value for accountId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableActorUser withAccountId(String value) {
        String newValue = Objects.requireNonNull(value, "accountId");
        if (this.accountId.equals(newValue)) return this;
        return new ImmutableActorUser(newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableActorUser} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableActorUser && equalTo((ImmutableActorUser) another);
    }

    private boolean equalTo(ImmutableActorUser another) {
        return accountId.equals(another.accountId);
    }

    /**
     * Computes a hash code from attributes: {@code accountId}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + accountId.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code ActorUser} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ActorUser")
                .omitNullValues()
                .add("accountId", accountId)
                .toString();
    }

    public static ImmutableActorUser copyOf(ActorUser instance) {
        if (instance instanceof ImmutableActorUser) {
            return (ImmutableActorUser) instance;
        }
        return ImmutableActorUser.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableActorUser ImmutableActorUser}.
     *
     * @return A new ImmutableActorUser builder
     */
    public static ImmutableActorUser.Builder builder() {
        return new ImmutableActorUser.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableActorUser ImmutableActorUser}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "ActorUser", generator = "Immutables")
    @NotThreadSafe
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private static final long INIT_BIT_ACCOUNT_ID = 0x1L;
        private long initBits = 0x1L;

        private @Nullable String accountId;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code ActorUser} instance.
         * Regular attribute values will be replaced with those from the given instance.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder from(ActorUser instance) {
            Objects.requireNonNull(instance, "instance");
            accountId(instance.accountId());
            return this;
        }

        /**
         * Initializes the value for the {@link ActorUser#accountId() accountId} attribute.
         *
         * @param accountId The value for accountId
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("accountId")
        @CanIgnoreReturnValue
        public final Builder accountId(String accountId) {
            this.accountId = Objects.requireNonNull(accountId, "accountId");
            initBits &= ~INIT_BIT_ACCOUNT_ID;
            return this;
        }

        /**
         * Builds a new {@link ImmutableActorUser ImmutableActorUser}.
         *
         * @return An immutable instance of ActorUser
         * @throws IllegalStateException if any required attributes are missing
         */
        public ImmutableActorUser build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableActorUser(accountId);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_ACCOUNT_ID) != 0) attributes.add("accountId");
            return "Cannot build ActorUser, some of required attributes are not set " + attributes;
        }
    }
}
