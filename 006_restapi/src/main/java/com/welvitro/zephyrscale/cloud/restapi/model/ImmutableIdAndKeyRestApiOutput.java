package com.welvitro.zephyrscale.cloud.restapi.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link IdAndKeyRestApiOutput}.
 */
@SuppressWarnings("all")
@ParametersAreNonnullByDefault
@Generated(from = "IdAndKeyRestApiOutput", generator = "Immutables")
@Immutable
public final class ImmutableIdAndKeyRestApiOutput implements IdAndKeyRestApiOutput {
    private final Long id;
    private final String key;

    private ImmutableIdAndKeyRestApiOutput(Long id, String key) {
        this.id = id;
        this.key = key;
    }

    /**
     * @return The value of the {@code id} attribute
     */
    @JsonProperty("id")
    @Override
    public Long id() {
        return id;
    }

    /**
     * @return The value of the {@code key} attribute
     */
    @JsonProperty("key")
    @Override
    public String key() {
        return key;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link IdAndKeyRestApiOutput#id() id} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableIdAndKeyRestApiOutput withId(Long value) {
        Long newValue = Objects.requireNonNull(value, "id");
        if (this.id.equals(newValue)) return this;
        return new ImmutableIdAndKeyRestApiOutput(newValue, this.key);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link IdAndKeyRestApiOutput#key() key} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for key
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableIdAndKeyRestApiOutput withKey(String value) {
        String newValue = Objects.requireNonNull(value, "key");
        if (this.key.equals(newValue)) return this;
        return new ImmutableIdAndKeyRestApiOutput(this.id, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableIdAndKeyRestApiOutput} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableIdAndKeyRestApiOutput
            && equalTo((ImmutableIdAndKeyRestApiOutput) another);
    }

    private boolean equalTo(ImmutableIdAndKeyRestApiOutput another) {
        return id.equals(another.id)
            && key.equals(another.key);
    }

    /**
     * Computes a hash code from attributes: {@code id}, {@code key}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + id.hashCode();
        h += (h << 5) + key.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code IdAndKeyRestApiOutput} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return "IdAndKeyRestApiOutput{"
            + "id=" + id
            + ", key=" + key
            + "}";
    }

    /**
     * Creates an immutable copy of a {@link IdAndKeyRestApiOutput} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable IdAndKeyRestApiOutput instance
     */
    public static ImmutableIdAndKeyRestApiOutput copyOf(IdAndKeyRestApiOutput instance) {
        if (instance instanceof ImmutableIdAndKeyRestApiOutput) {
            return (ImmutableIdAndKeyRestApiOutput) instance;
        }
        return ImmutableIdAndKeyRestApiOutput.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableIdAndKeyRestApiOutput ImmutableIdAndKeyRestApiOutput}.
     * <pre>
     * ImmutableIdAndKeyRestApiOutput.builder()
     *    .id(Long) // required {@link IdAndKeyRestApiOutput#id() id}
     *    .key(String) // required {@link IdAndKeyRestApiOutput#key() key}
     *    .build();
     * </pre>
     * @return A new ImmutableIdAndKeyRestApiOutput builder
     */
    public static ImmutableIdAndKeyRestApiOutput.Builder builder() {
        return new ImmutableIdAndKeyRestApiOutput.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableIdAndKeyRestApiOutput ImmutableIdAndKeyRestApiOutput}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "IdAndKeyRestApiOutput", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_ID = 0x1L;
        private static final long INIT_BIT_KEY = 0x2L;
        private long initBits = 0x3L;

        private @Nullable Long id;
        private @Nullable String key;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code com.welvitro.zephyrscale.cloud.restapi.model.IdAndKeyRestApiOutput} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableIdAndKeyRestApiOutput.Builder from(IdAndKeyRestApiOutput instance) {
            Objects.requireNonNull(instance, "instance");
            id(instance.id());
            key(instance.key());
            return this;
        }

        /**
         * Initializes the value for the {@link IdAndKeyRestApiOutput#id() id} attribute.
         * @param id The value for id 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("id")
        public final ImmutableIdAndKeyRestApiOutput.Builder id(Long id) {
            this.id = Objects.requireNonNull(id, "id");
            initBits &= ~INIT_BIT_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link IdAndKeyRestApiOutput#key() key} attribute.
         * @param key The value for key 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("key")
        public final ImmutableIdAndKeyRestApiOutput.Builder key(String key) {
            this.key = Objects.requireNonNull(key, "key");
            initBits &= ~INIT_BIT_KEY;
            return this;
        }

        /**
         * Builds a new {@link ImmutableIdAndKeyRestApiOutput ImmutableIdAndKeyRestApiOutput}.
         * @return An immutable instance of IdAndKeyRestApiOutput
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableIdAndKeyRestApiOutput build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableIdAndKeyRestApiOutput(id, key);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
            if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
            return "Cannot build IdAndKeyRestApiOutput, some of required attributes are not set " + attributes;
        }
    }
}
