package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.net.URI;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "Links", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableLinks implements Links {
  private final @Nullable URI self;
  private final @Nullable URI documentation;

  private ImmutableLinks(@Nullable URI self, @Nullable URI documentation) {
    this.self = self;
    this.documentation = documentation;
  }

  @JsonProperty("self")
  @Override public @Nullable URI self() {
    return self;
  }

  @JsonProperty("documentation")
  @Override public @Nullable URI documentation() {
    return documentation;
  }

  public final ImmutableLinks withSelf(@Nullable URI value) {
    if (this.self == value) return this;
    return new ImmutableLinks(value, this.documentation);
  }

  public final ImmutableLinks withDocumentation(@Nullable URI value) {
    if (this.documentation == value) return this;
    return new ImmutableLinks(this.self, value);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLinks
        && equalTo((ImmutableLinks) another);
  }

  private boolean equalTo(ImmutableLinks another) {
    return Objects.equals(self, another.self)
        && Objects.equals(documentation, another.documentation);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(self);
    h += (h << 5) + Objects.hashCode(documentation);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Links")
        .omitNullValues()
        .add("self", self)
        .add("documentation", documentation)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "Links", generator = "Immutables")
  static final class Json implements Links {
    @Nullable URI self;
    boolean selfIsSet;
    @Nullable URI documentation;
    boolean documentationIsSet;

    @JsonProperty("self")
    public void setSelf(@Nullable URI self) {
      this.self = self;
      this.selfIsSet = true;
    }

    @JsonProperty("documentation")
    public void setDocumentation(@Nullable URI documentation) {
      this.documentation = documentation;
      this.documentationIsSet = true;
    }

    @Override
    public URI self() { throw new UnsupportedOperationException(); }

    @Override
    public URI documentation() { throw new UnsupportedOperationException(); }
  }

  /**
   * @deprecated Do not use this constructor, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableLinks fromJson(Json json) {
    ImmutableLinks.Builder builder = ImmutableLinks.builder();
    if (json.selfIsSet) {
      builder.self(json.self);
    }
    if (json.documentationIsSet) {
      builder.documentation(json.documentation);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Links} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Links instance
   */
  public static ImmutableLinks copyOf(Links instance) {
    if (instance instanceof ImmutableLinks) {
      return (ImmutableLinks) instance;
    }
    return ImmutableLinks.builder()
        .self(instance.self())
        .documentation(instance.documentation())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLinks ImmutableLinks}.
   * @return A new ImmutableLinks builder
   */
  public static ImmutableLinks.Builder builder() {
    return new ImmutableLinks.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLinks ImmutableLinks}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Links", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_SELF = 0x1L;
    private static final long OPT_BIT_DOCUMENTATION = 0x2L;
    private long optBits;

    private @Nullable URI self;
    private @Nullable URI documentation;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link Links#self() self} attribute.
     * @param self The value for self
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder self(@Nullable URI self) {
      checkNotIsSet(selfIsSet(), "self");
      this.self = self;
      optBits |= OPT_BIT_SELF;
      return this;
    }

    /**
     * Initializes the value for the {@link Links#documentation() documentation} attribute.
     * @param documentation The value for documentation
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder documentation(@Nullable URI documentation) {
      checkNotIsSet(documentationIsSet(), "documentation");
      this.documentation = documentation;
      optBits |= OPT_BIT_DOCUMENTATION;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLinks ImmutableLinks}.
     * @return An immutable instance of Links
     */
    public ImmutableLinks build() {
      return new ImmutableLinks(self, documentation);
    }

    private boolean selfIsSet() {
      return (optBits & OPT_BIT_SELF) != 0;
    }

    private boolean documentationIsSet() {
      return (optBits & OPT_BIT_DOCUMENTATION) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of Links is strict, attribute is already set: " + name);
    }
  }
}
