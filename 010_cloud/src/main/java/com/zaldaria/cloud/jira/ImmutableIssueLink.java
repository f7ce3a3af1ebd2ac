package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.net.URI;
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

@Generated(from = "IssueLink", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class ImmutableIssueLink implements IssueLink {
    private final URI self;
    private final String name;
    private final IssueLinkType type;
    @Nullable
    private final JiraIssue outwardIssue;
    @Nullable
    private final JiraIssue inwardIssue;

    private ImmutableIssueLink(URI self, String name, IssueLinkType type, @Nullable JiraIssue outwardIssue, @Nullable JiraIssue inwardIssue) {
        this.self = self;
        this.name = name;
        this.type = type;
        this.outwardIssue = outwardIssue;
        this.inwardIssue = inwardIssue;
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

    @Override
    @JsonProperty("type")
    public IssueLinkType type() {
        return this.type;
    }

    @Override
    @JsonProperty("outwardIssue")
    public Optional<JiraIssue> outwardIssue() {
        return Optional.ofNullable(this.outwardIssue);
    }

    @Override
    @JsonProperty("inwardIssue")
    public Optional<JiraIssue> inwardIssue() {
        return Optional.ofNullable(this.inwardIssue);
    }

    public final ImmutableIssueLink withSelf(URI value) {
        if (this.self == value) {
            return this;
        } else {
            URI newValue = Objects.requireNonNull(value, "self");
            return new ImmutableIssueLink(newValue, this.name, this.type, this.outwardIssue, this.inwardIssue);
        }
    }

    public final ImmutableIssueLink withName(String value) {
        String newValue = Objects.requireNonNull(value, "name");
        return this.name.equals(newValue) ? this : new ImmutableIssueLink(this.self, newValue, this.type, this.outwardIssue, this.inwardIssue);
    }

    public final ImmutableIssueLink withType(IssueLinkType value) {
        if (this.type == value) {
            return this;
        } else {
            IssueLinkType newValue = Objects.requireNonNull(value, "type");
            return new ImmutableIssueLink(this.self, this.name, newValue, this.outwardIssue, this.inwardIssue);
        }
    }

    public final ImmutableIssueLink withOutwardIssue(JiraIssue value) {
        JiraIssue newValue = Objects.requireNonNull(value, "outwardIssue");
        return this.outwardIssue == newValue ? this : new ImmutableIssueLink(this.self, this.name, this.type, newValue, this.inwardIssue);
    }

    public final ImmutableIssueLink withOutwardIssue(Optional<? extends JiraIssue> optional) {
        JiraIssue value = optional.orElse(null);
        return this.outwardIssue == value ? this : new ImmutableIssueLink(this.self, this.name, this.type, value, this.inwardIssue);
    }

    public final ImmutableIssueLink withInwardIssue(JiraIssue value) {
        JiraIssue newValue = Objects.requireNonNull(value, "inwardIssue");
        return this.inwardIssue == newValue ? this : new ImmutableIssueLink(this.self, this.name, this.type, this.outwardIssue, newValue);
    }

    public final ImmutableIssueLink withInwardIssue(Optional<? extends JiraIssue> optional) {
        JiraIssue value = optional.orElse(null);
        return this.inwardIssue == value ? this : new ImmutableIssueLink(this.self, this.name, this.type, this.outwardIssue, value);
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        } else {
            return another instanceof ImmutableIssueLink && this.equalTo((ImmutableIssueLink) another);
        }
    }

    private boolean equalTo(ImmutableIssueLink another) {
        return this.self.equals(another.self) && this.name.equals(another.name) && this.type.equals(another.type) && Objects.equals(this.outwardIssue, another.outwardIssue) && Objects.equals(this.inwardIssue, another.inwardIssue);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + this.self.hashCode();
        h += (h << 5) + this.name.hashCode();
        h += (h << 5) + this.type.hashCode();
        h += (h << 5) + Objects.hashCode(this.outwardIssue);
        h += (h << 5) + Objects.hashCode(this.inwardIssue);
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("IssueLink").omitNullValues().add("self", this.self).add("name", this.name).add("type", this.type).add("outwardIssue", this.outwardIssue).add("inwardIssue", this.inwardIssue).toString();
    }

    public static ImmutableIssueLink copyOf(IssueLink instance) {
        return instance instanceof ImmutableIssueLink ? (ImmutableIssueLink) instance : builder().from(instance).build();
    }

    public static ImmutableIssueLink.Builder builder() {
        return new ImmutableIssueLink.Builder();
    }

    @NotThreadSafe
    @Generated(from = "IssueLink", generator = "Immutables")
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private static final long INIT_BIT_SELF = 1L;
        private static final long INIT_BIT_NAME = 2L;
        private static final long INIT_BIT_TYPE = 4L;
        private long initBits = 7L;
        @Nullable
        private URI self;
        @Nullable
        private String name;
        @Nullable
        private IssueLinkType type;
        @Nullable
        private JiraIssue outwardIssue;
        @Nullable
        private JiraIssue inwardIssue;

        private Builder() {
        }

        @CanIgnoreReturnValue
        public final ImmutableIssueLink.Builder from(NamedEntity instance) {
            Objects.requireNonNull(instance, "instance");
            this.from((Object) instance);
            return this;
        }

        @CanIgnoreReturnValue
        public final ImmutableIssueLink.Builder from(IssueLink instance) {
            Objects.requireNonNull(instance, "instance");
            this.from((Object) instance);
            return this;
        }

        @CanIgnoreReturnValue
        public final ImmutableIssueLink.Builder from(RemoteEntity instance) {
            Objects.requireNonNull(instance, "instance");
            this.from((Object) instance);
            return this;
        }

        private void from(Object object) {
            if (object instanceof NamedEntity) {
                NamedEntity instance = (NamedEntity) object;
                this.name(instance.name());
            }

            if (object instanceof IssueLink) {
                IssueLink instance = (IssueLink) object;
                this.type(instance.type());
                Optional<JiraIssue> outwardIssueOptional = instance.outwardIssue();
                if (outwardIssueOptional.isPresent()) {
                    this.outwardIssue(outwardIssueOptional);
                }

                Optional<JiraIssue> inwardIssueOptional = instance.inwardIssue();
                if (inwardIssueOptional.isPresent()) {
                    this.inwardIssue(inwardIssueOptional);
                }
            }

            if (object instanceof RemoteEntity) {
                RemoteEntity instance = (RemoteEntity) object;
                this.self(instance.self());
            }

        }

        @JsonProperty("self")
        @CanIgnoreReturnValue
        public final ImmutableIssueLink.Builder self(URI self) {
            this.self = Objects.requireNonNull(self, "self");
            this.initBits &= -2L;
            return this;
        }

        @JsonProperty("name")
        @CanIgnoreReturnValue
        public final ImmutableIssueLink.Builder name(String name) {
            this.name = Objects.requireNonNull(name, "name");
            this.initBits &= -3L;
            return this;
        }

        @JsonProperty("type")
        @CanIgnoreReturnValue
        public final ImmutableIssueLink.Builder type(IssueLinkType type) {
            this.type = Objects.requireNonNull(type, "type");
            this.initBits &= -5L;
            return this;
        }

        @CanIgnoreReturnValue
        public final ImmutableIssueLink.Builder outwardIssue(JiraIssue outwardIssue) {
            this.outwardIssue = Objects.requireNonNull(outwardIssue, "outwardIssue");
            return this;
        }

        @JsonProperty("outwardIssue")
        @CanIgnoreReturnValue
        public final ImmutableIssueLink.Builder outwardIssue(Optional<? extends JiraIssue> outwardIssue) {
            this.outwardIssue = outwardIssue.orElse(null);
            return this;
        }

        @CanIgnoreReturnValue
        public final ImmutableIssueLink.Builder inwardIssue(JiraIssue inwardIssue) {
            this.inwardIssue = Objects.requireNonNull(inwardIssue, "inwardIssue");
            return this;
        }

        @JsonProperty("inwardIssue")
        @CanIgnoreReturnValue
        public final ImmutableIssueLink.Builder inwardIssue(Optional<? extends JiraIssue> inwardIssue) {
            this.inwardIssue = inwardIssue.orElse(null);
            return this;
        }

        public ImmutableIssueLink build() {
            if (this.initBits != 0L) {
                throw new IllegalStateException(this.formatRequiredAttributesMessage());
            } else {
                return new ImmutableIssueLink(this.self, this.name, this.type, this.outwardIssue, this.inwardIssue);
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

            if ((this.initBits & 4L) != 0L) {
                attributes.add("type");
            }

            return "Cannot build IssueLink, some of required attributes are not set " + attributes;
        }
    }
}
