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

@Generated(from = "Priority", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ImmutablePriority implements Priority {
  private final URI self;
  private final java.lang.String name;
  private final java.lang.String id;
  private final URI iconUrl;

  private ImmutablePriority(URI self, java.lang.String name, java.lang.String id, URI iconUrl) {
    this.self = self;
    this.name = name;
    this.id = id;
    this.iconUrl = iconUrl;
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

  @JsonProperty("id")
  @Override
  public java.lang.String id() {
    return id;
  }

  @JsonProperty("iconUrl")
  @Override
  public URI iconUrl() {
    return iconUrl;
  }

  public final ImmutablePriority withSelf(URI value) {
    if (this.self == value) return this;
    URI newValue = Objects.requireNonNull(value, "self");
    return new ImmutablePriority(newValue, this.name, this.id, this.iconUrl);
  }

  public final ImmutablePriority withName(java.lang.String value) {
    java.lang.String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutablePriority(this.self, newValue, this.id, this.iconUrl);
  }

  public final ImmutablePriority withId(java.lang.String value) {
    java.lang.String newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutablePriority(this.self, this.name, newValue, this.iconUrl);
  }

  public final ImmutablePriority withIconUrl(URI value) {
    if (this.iconUrl == value) return this;
    URI newValue = Objects.requireNonNull(value, "iconUrl");
    return new ImmutablePriority(this.self, this.name, this.id, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePriority
        && equalTo((ImmutablePriority) another);
  }

  private boolean equalTo(ImmutablePriority another) {
    return self.equals(another.self)
        && name.equals(another.name)
        && id.equals(another.id)
        && iconUrl.equals(another.iconUrl);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + self.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + id.hashCode();
    h += (h << 5) + iconUrl.hashCode();
    return h;
  }

  @Override
  public java.lang.String toString() {
    return MoreObjects.toStringHelper("Priority")
        .omitNullValues()
        .add("self", self)
        .add("name", name)
        .add("id", id)
        .add("iconUrl", iconUrl)
        .toString();
  }

  public static ImmutablePriority copyOf(Priority instance) {
    if (instance instanceof ImmutablePriority) {
      return (ImmutablePriority) instance;
    }
    return ImmutablePriority.builder()
        .from(instance)
        .build();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "Priority", generator = "Immutables")
  @NotThreadSafe
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private static final long INIT_BIT_SELF = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_ID = 0x4L;
    private static final long INIT_BIT_ICON_URL = 0x8L;
    private long initBits = 0xfL;

    private @Nullable URI self;
    private @Nullable java.lang.String name;
    private @Nullable java.lang.String id;
    private @Nullable URI iconUrl;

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
     * Fill a builder with attribute values from the provided {@code com.zaldaria.cloud.jira.Priority} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Priority instance) {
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

    private void from(Object object) {
      if (object instanceof NamedEntity) {
        NamedEntity instance = (NamedEntity) object;
        name(instance.name());
      }
      if (object instanceof Priority) {
        Priority instance = (Priority) object;
        id(instance.id());
        iconUrl(instance.iconUrl());
      }
      if (object instanceof RemoteEntity) {
        RemoteEntity instance = (RemoteEntity) object;
        self(instance.self());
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

    @JsonProperty("id")
    @CanIgnoreReturnValue
    public final Builder id(java.lang.String id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    @JsonProperty("iconUrl")
    @CanIgnoreReturnValue
    public final Builder iconUrl(URI iconUrl) {
      this.iconUrl = Objects.requireNonNull(iconUrl, "iconUrl");
      initBits &= ~INIT_BIT_ICON_URL;
      return this;
    }

    public ImmutablePriority build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutablePriority(self, name, id, iconUrl);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SELF) != 0) attributes.add("self");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_ICON_URL) != 0) attributes.add("iconUrl");
      return "Cannot build Priority, some of required attributes are not set " + attributes;
    }
  }
}
