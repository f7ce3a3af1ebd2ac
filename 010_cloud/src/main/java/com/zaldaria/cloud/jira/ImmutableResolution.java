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

@Generated(from = "Resolution", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ImmutableResolution implements Resolution {
  private final URI self;
  private final java.lang.String name;
  private final @Nullable java.lang.String description;
  private final java.lang.String id;

  private ImmutableResolution(
      URI self,
      java.lang.String name,
      @Nullable java.lang.String description,
      java.lang.String id) {
    this.self = self;
    this.name = name;
    this.description = description;
    this.id = id;
  }

  @JsonProperty("self")
  @Override
  public URI self() {
    return self;
  }

  @JsonProperty("name")
  @Override
  public java.lang.String name() {
    return name;
  }

  @JsonProperty("description")
  @Override
  public Optional<java.lang.String> description() {
    return Optional.ofNullable(description);
  }

  @JsonProperty("id")
  @Override
  public java.lang.String id() {
    return id;
  }

  public final ImmutableResolution withSelf(URI value) {
    if (this.self == value) return this;
    URI newValue = Objects.requireNonNull(value, "self");
    return new ImmutableResolution(newValue, this.name, this.description, this.id);
  }

  public final ImmutableResolution withName(java.lang.String value) {
    java.lang.String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableResolution(this.self, newValue, this.description, this.id);
  }

  public final ImmutableResolution withDescription(java.lang.String value) {
    @Nullable java.lang.String newValue = Objects.requireNonNull(value, "description");
    if (Objects.equals(this.description, newValue)) return this;
    return new ImmutableResolution(this.self, this.name, newValue, this.id);
  }

  public final ImmutableResolution withDescription(Optional<java.lang.String> optional) {
    @Nullable java.lang.String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ImmutableResolution(this.self, this.name, value, this.id);
  }

  public final ImmutableResolution withId(java.lang.String value) {
    java.lang.String newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableResolution(this.self, this.name, this.description, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableResolution
        && equalTo((ImmutableResolution) another);
  }

  private boolean equalTo(ImmutableResolution another) {
    return self.equals(another.self)
        && name.equals(another.name)
        && Objects.equals(description, another.description)
        && id.equals(another.id);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + self.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + id.hashCode();
    return h;
  }

  @Override
  public java.lang.String toString() {
    return MoreObjects.toStringHelper("Resolution")
        .omitNullValues()
        .add("self", self)
        .add("name", name)
        .add("description", description)
        .add("id", id)
        .toString();
  }

  public static ImmutableResolution copyOf(Resolution instance) {
    if (instance instanceof ImmutableResolution) {
      return (ImmutableResolution) instance;
    }
    return ImmutableResolution.builder()
        .from(instance)
        .build();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "Resolution", generator = "Immutables")
  @NotThreadSafe
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private static final long INIT_BIT_SELF = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_ID = 0x4L;
    private long initBits = 0x7L;

    private @Nullable URI self;
    private @Nullable java.lang.String name;
    private @Nullable java.lang.String description;
    private @Nullable java.lang.String id;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.zaldaria.cloud.jira.NamedEntity} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(NamedEntity instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.zaldaria.cloud.jira.DescribedRemoteEntity} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(DescribedRemoteEntity instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.zaldaria.cloud.jira.RemoteEntity} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(RemoteEntity instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.zaldaria.cloud.jira.Resolution} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Resolution instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      if (object instanceof NamedEntity) {
        NamedEntity instance = (NamedEntity) object;
        name(instance.name());
      }
      if (object instanceof DescribedRemoteEntity) {
        DescribedRemoteEntity instance = (DescribedRemoteEntity) object;
        Optional<java.lang.String> descriptionOptional = instance.description();
        if (descriptionOptional.isPresent()) {
          description(descriptionOptional);
        }
      }
      if (object instanceof RemoteEntity) {
        RemoteEntity instance = (RemoteEntity) object;
        self(instance.self());
      }
      if (object instanceof Resolution) {
        Resolution instance = (Resolution) object;
        id(instance.id());
      }
    }

    @JsonProperty("self")
    @CanIgnoreReturnValue
    public final Builder self(URI self) {
      this.self = Objects.requireNonNull(self, "self");
      initBits &= ~INIT_BIT_SELF;
      return this;
    }

    @JsonProperty("name")
    @CanIgnoreReturnValue
    public final Builder name(java.lang.String name) {
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder description(java.lang.String description) {
      this.description = Objects.requireNonNull(description, "description");
      return this;
    }

    @JsonProperty("description")
    @CanIgnoreReturnValue
    public final Builder description(Optional<java.lang.String> description) {
      this.description = description.orElse(null);
      return this;
    }

    @JsonProperty("id")
    @CanIgnoreReturnValue
    public final Builder id(java.lang.String id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    public ImmutableResolution build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableResolution(self, name, description, id);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SELF) != 0) attributes.add("self");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      return "Cannot build Resolution, some of required attributes are not set " + attributes;
    }
  }
}
