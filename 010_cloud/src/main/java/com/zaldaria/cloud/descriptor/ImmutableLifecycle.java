package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "Lifecycle", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableLifecycle implements Lifecycle {
  private final @Nullable String installed;
  private final @Nullable String uninstalled;
  private final @Nullable String enabled;
  private final @Nullable String disabled;

  private ImmutableLifecycle(
      @Nullable String installed,
      @Nullable String uninstalled,
      @Nullable String enabled,
      @Nullable String disabled) {
    this.installed = installed;
    this.uninstalled = uninstalled;
    this.enabled = enabled;
    this.disabled = disabled;
  }

  @JsonProperty("installed")
  @Override public @Nullable String installed() {
    return installed;
  }

  @JsonProperty("uninstalled")
  @Override public @Nullable String uninstalled() {
    return uninstalled;
  }

  @JsonProperty("enabled")
  @Override public @Nullable String enabled() {
    return enabled;
  }

  @JsonProperty("disabled")
  @Override public @Nullable String disabled() {
    return disabled;
  }

  public final ImmutableLifecycle withInstalled(@Nullable String value) {
    if (Objects.equals(this.installed, value)) return this;
    return new ImmutableLifecycle(value, this.uninstalled, this.enabled, this.disabled);
  }

  public final ImmutableLifecycle withUninstalled(@Nullable String value) {
    if (Objects.equals(this.uninstalled, value)) return this;
    return new ImmutableLifecycle(this.installed, value, this.enabled, this.disabled);
  }

  public final ImmutableLifecycle withEnabled(@Nullable String value) {
    if (Objects.equals(this.enabled, value)) return this;
    return new ImmutableLifecycle(this.installed, this.uninstalled, value, this.disabled);
  }

  public final ImmutableLifecycle withDisabled(@Nullable String value) {
    if (Objects.equals(this.disabled, value)) return this;
    return new ImmutableLifecycle(this.installed, this.uninstalled, this.enabled, value);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLifecycle
        && equalTo((ImmutableLifecycle) another);
  }

  private boolean equalTo(ImmutableLifecycle another) {
    return Objects.equals(installed, another.installed)
        && Objects.equals(uninstalled, another.uninstalled)
        && Objects.equals(enabled, another.enabled)
        && Objects.equals(disabled, another.disabled);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(installed);
    h += (h << 5) + Objects.hashCode(uninstalled);
    h += (h << 5) + Objects.hashCode(enabled);
    h += (h << 5) + Objects.hashCode(disabled);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Lifecycle")
        .omitNullValues()
        .add("installed", installed)
        .add("uninstalled", uninstalled)
        .add("enabled", enabled)
        .add("disabled", disabled)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "Lifecycle", generator = "Immutables")
  static final class Json implements Lifecycle {
    @Nullable String installed;
    boolean installedIsSet;
    @Nullable String uninstalled;
    boolean uninstalledIsSet;
    @Nullable String enabled;
    boolean enabledIsSet;
    @Nullable String disabled;
    boolean disabledIsSet;

    @JsonProperty("installed")
    public void setInstalled(@Nullable String installed) {
      this.installed = installed;
      this.installedIsSet = true;
    }

    @JsonProperty("uninstalled")
    public void setUninstalled(@Nullable String uninstalled) {
      this.uninstalled = uninstalled;
      this.uninstalledIsSet = true;
    }

    @JsonProperty("enabled")
    public void setEnabled(@Nullable String enabled) {
      this.enabled = enabled;
      this.enabledIsSet = true;
    }

    @JsonProperty("disabled")
    public void setDisabled(@Nullable String disabled) {
      this.disabled = disabled;
      this.disabledIsSet = true;
    }

    @Override
    public String installed() { throw new UnsupportedOperationException(); }

    @Override
    public String uninstalled() { throw new UnsupportedOperationException(); }

    @Override
    public String enabled() { throw new UnsupportedOperationException(); }

    @Override
    public String disabled() { throw new UnsupportedOperationException(); }
  }

  /**
   * @deprecated Do not use this constructor, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableLifecycle fromJson(Json json) {
    ImmutableLifecycle.Builder builder = ImmutableLifecycle.builder();
    if (json.installedIsSet) {
      builder.installed(json.installed);
    }
    if (json.uninstalledIsSet) {
      builder.uninstalled(json.uninstalled);
    }
    if (json.enabledIsSet) {
      builder.enabled(json.enabled);
    }
    if (json.disabledIsSet) {
      builder.disabled(json.disabled);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Lifecycle} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Lifecycle instance
   */
  public static ImmutableLifecycle copyOf(Lifecycle instance) {
    if (instance instanceof ImmutableLifecycle) {
      return (ImmutableLifecycle) instance;
    }
    return ImmutableLifecycle.builder()
        .installed(instance.installed())
        .uninstalled(instance.uninstalled())
        .enabled(instance.enabled())
        .disabled(instance.disabled())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLifecycle ImmutableLifecycle}.
   * @return A new ImmutableLifecycle builder
   */
  public static ImmutableLifecycle.Builder builder() {
    return new ImmutableLifecycle.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLifecycle ImmutableLifecycle}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Lifecycle", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_INSTALLED = 0x1L;
    private static final long OPT_BIT_UNINSTALLED = 0x2L;
    private static final long OPT_BIT_ENABLED = 0x4L;
    private static final long OPT_BIT_DISABLED = 0x8L;
    private long optBits;

    private @Nullable String installed;
    private @Nullable String uninstalled;
    private @Nullable String enabled;
    private @Nullable String disabled;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link Lifecycle#installed() installed} attribute.
     * @param installed The value for installed
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder installed(@Nullable String installed) {
      checkNotIsSet(installedIsSet(), "installed");
      this.installed = installed;
      optBits |= OPT_BIT_INSTALLED;
      return this;
    }

    /**
     * Initializes the value for the {@link Lifecycle#uninstalled() uninstalled} attribute.
     * @param uninstalled The value for uninstalled
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder uninstalled(@Nullable String uninstalled) {
      checkNotIsSet(uninstalledIsSet(), "uninstalled");
      this.uninstalled = uninstalled;
      optBits |= OPT_BIT_UNINSTALLED;
      return this;
    }

    /**
     * Initializes the value for the {@link Lifecycle#enabled() enabled} attribute.
     * @param enabled The value for enabled
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder enabled(@Nullable String enabled) {
      checkNotIsSet(enabledIsSet(), "enabled");
      this.enabled = enabled;
      optBits |= OPT_BIT_ENABLED;
      return this;
    }

    /**
     * Initializes the value for the {@link Lifecycle#disabled() disabled} attribute.
     * @param disabled The value for disabled
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder disabled(@Nullable String disabled) {
      checkNotIsSet(disabledIsSet(), "disabled");
      this.disabled = disabled;
      optBits |= OPT_BIT_DISABLED;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLifecycle ImmutableLifecycle}.
     * @return An immutable instance of Lifecycle
     */
    public ImmutableLifecycle build() {
      return new ImmutableLifecycle(installed, uninstalled, enabled, disabled);
    }

    private boolean installedIsSet() {
      return (optBits & OPT_BIT_INSTALLED) != 0;
    }

    private boolean uninstalledIsSet() {
      return (optBits & OPT_BIT_UNINSTALLED) != 0;
    }

    private boolean enabledIsSet() {
      return (optBits & OPT_BIT_ENABLED) != 0;
    }

    private boolean disabledIsSet() {
      return (optBits & OPT_BIT_DISABLED) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of Lifecycle is strict, attribute is already set: " + name);
    }
  }
}
