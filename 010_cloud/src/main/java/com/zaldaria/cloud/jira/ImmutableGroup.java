package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "Group", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class ImmutableGroup implements Group {
    private final URI self;
    private final String name;

    private ImmutableGroup(URI self, String name) {
        this.self = self;
        this.name = name;
    }

    @Override
    @JsonProperty("self")
    public URI self() {
        return this.self;
    }

    @Override
    @JsonProperty("name")
    public String name() {
        return this.name;
    }

    public final ImmutableGroup withSelf(URI value) {
        if (this.self == value) {
            return this;
        } else {
            URI newValue = Objects.requireNonNull(value, "self");
            return new ImmutableGroup(newValue, this.name);
        }
    }

    public final ImmutableGroup withName(String value) {
        String newValue = Objects.requireNonNull(value, "name");
        if (this.name.equals(newValue)) {
            return this;
        } else {
            return new ImmutableGroup(this.self, newValue);
        }
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        } else {
            return another instanceof ImmutableGroup && this.equalTo((ImmutableGroup) another);
        }
    }

    private boolean equalTo(ImmutableGroup another) {
        return this.self.equals(another.self) && this.name.equals(another.name);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + this.self.hashCode();
        h += (h << 5) + this.name.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("Group").omitNullValues().add("self", this.self).add("name", this.name).toString();
    }

    public static ImmutableGroup copyOf(Group instance) {
        return instance instanceof ImmutableGroup ? (ImmutableGroup) instance : builder().from(instance).build();
    }

    public static ImmutableGroup.Builder builder() {
        return new ImmutableGroup.Builder();
    }

    @NotThreadSafe
    @Generated(from = "Group", generator = "Immutables")
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private static final long INIT_BIT_SELF = 1L;
        private static final long INIT_BIT_NAME = 2L;
        private long initBits = 3L;
        @Nullable
        private URI self;
        @Nullable
        private String name;

        private Builder() {
        }

        @CanIgnoreReturnValue
        public final ImmutableGroup.Builder from(NamedEntity instance) {
            Objects.requireNonNull(instance, "instance");
            this.from((Object) instance);
            return this;
        }

        @CanIgnoreReturnValue
        public final ImmutableGroup.Builder from(Group instance) {
            Objects.requireNonNull(instance, "instance");
            this.from((Object) instance);
            return this;
        }

        @CanIgnoreReturnValue
        public final ImmutableGroup.Builder from(RemoteEntity instance) {
            Objects.requireNonNull(instance, "instance");
            this.from((Object) instance);
            return this;
        }

        private void from(Object object) {
            if (object instanceof NamedEntity) {
                NamedEntity instance = (NamedEntity) object;
                this.name(instance.name());
            }

            if (object instanceof RemoteEntity) {
                RemoteEntity instance = (RemoteEntity) object;
                this.self(instance.self());
            }

        }

        @JsonProperty("self")
        @CanIgnoreReturnValue
        public final ImmutableGroup.Builder self(URI self) {
            this.self = Objects.requireNonNull(self, "self");
            this.initBits &= -2L;
            return this;
        }

        @JsonProperty("name")
        @CanIgnoreReturnValue
        public final ImmutableGroup.Builder name(String name) {
            this.name = Objects.requireNonNull(name, "name");
            this.initBits &= -3L;
            return this;
        }

        public ImmutableGroup build() {
            if (this.initBits != 0L) {
                throw new IllegalStateException(this.formatRequiredAttributesMessage());
            } else {
                return new ImmutableGroup(this.self, this.name);
            }
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((this.initBits & 1L) != 0L) {
                attributes.add("self");
            }

            if ((this.initBits & 2L) != 0L) {
                attributes.add("name");
            }

            return "Cannot build Group, some of required attributes are not set " + attributes;
        }
    }
}
