package com.zaldaria.cloud.descriptor;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link ApiMigrations}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableApiMigrations.builder()}.
 */
@Generated(from = "ApiMigrations", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableApiMigrations implements ApiMigrations {
  private final boolean gdpr;
  private final boolean contextQsh;
  private final boolean signedInstall;

  private ImmutableApiMigrations(boolean gdpr, boolean contextQsh, boolean signedInstall) {
    this.gdpr = gdpr;
    this.contextQsh = contextQsh;
    this.signedInstall = signedInstall;
  }

  /**
   * @return The value of the {@code gdpr} attribute
   */
  @JsonProperty("gdpr")
  @Override
  public boolean gdpr() {
    return gdpr;
  }

  /**
   * @return The value of the {@code contextQsh} attribute
   */
  @JsonProperty("context-qsh")
  @Override
  public boolean contextQsh() {
    return contextQsh;
  }

  /**
   * @return The value of the {@code signedInstall} attribute
   */
  @JsonProperty("signed-install")
  @Override
  public boolean signedInstall() {
    return signedInstall;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ApiMigrations#gdpr() gdpr} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for gdpr
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableApiMigrations withGdpr(boolean value) {
    if (this.gdpr == value) return this;
    return new ImmutableApiMigrations(value, this.contextQsh, this.signedInstall);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ApiMigrations#contextQsh() contextQsh} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for contextQsh
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableApiMigrations withContextQsh(boolean value) {
    if (this.contextQsh == value) return this;
    return new ImmutableApiMigrations(this.gdpr, value, this.signedInstall);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ApiMigrations#signedInstall() signedInstall} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for signedInstall
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableApiMigrations withSignedInstall(boolean value) {
    if (this.signedInstall == value) return this;
    return new ImmutableApiMigrations(this.gdpr, this.contextQsh, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableApiMigrations} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableApiMigrations
        && equalTo((ImmutableApiMigrations) another);
  }

  private boolean equalTo(ImmutableApiMigrations another) {
    return gdpr == another.gdpr
        && contextQsh == another.contextQsh
        && signedInstall == another.signedInstall;
  }

  /**
   * Computes a hash code from attributes: {@code gdpr}, {@code contextQsh}, {@code signedInstall}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(gdpr);
    h += (h << 5) + Booleans.hashCode(contextQsh);
    h += (h << 5) + Booleans.hashCode(signedInstall);
    return h;
  }

  /**
   * Prints the immutable value {@code ApiMigrations} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ApiMigrations")
        .omitNullValues()
        .add("gdpr", gdpr)
        .add("contextQsh", contextQsh)
        .add("signedInstall", signedInstall)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link ApiMigrations} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ApiMigrations instance
   */
  public static ImmutableApiMigrations copyOf(ApiMigrations instance) {
    if (instance instanceof ImmutableApiMigrations) {
      return (ImmutableApiMigrations) instance;
    }
    return ImmutableApiMigrations.builder()
        .gdpr(instance.gdpr())
        .contextQsh(instance.contextQsh())
        .signedInstall(instance.signedInstall())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableApiMigrations ImmutableApiMigrations}.
   * <pre>
   * ImmutableApiMigrations.builder()
   *    .gdpr(boolean) // required {@link ApiMigrations#gdpr() gdpr}
   *    .contextQsh(boolean) // required {@link ApiMigrations#contextQsh() contextQsh}
   *    .signedInstall(boolean) // required {@link ApiMigrations#signedInstall() signedInstall}
   *    .build();
   * </pre>
   * @return A new ImmutableApiMigrations builder
   */
  public static GdprBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableApiMigrations ImmutableApiMigrations}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ApiMigrations", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements GdprBuildStage, ContextQshBuildStage, SignedInstallBuildStage, BuildFinal {
    private static final long INIT_BIT_GDPR = 0x1L;
    private static final long INIT_BIT_CONTEXT_QSH = 0x2L;
    private static final long INIT_BIT_SIGNED_INSTALL = 0x4L;
    private long initBits = 0x7L;

    private boolean gdpr;
    private boolean contextQsh;
    private boolean signedInstall;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link ApiMigrations#gdpr() gdpr} attribute.
     * @param gdpr The value for gdpr 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder gdpr(boolean gdpr) {
      checkNotIsSet(gdprIsSet(), "gdpr");
      this.gdpr = gdpr;
      initBits &= ~INIT_BIT_GDPR;
      return this;
    }

    /**
     * Initializes the value for the {@link ApiMigrations#contextQsh() contextQsh} attribute.
     * @param contextQsh The value for contextQsh 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder contextQsh(boolean contextQsh) {
      checkNotIsSet(contextQshIsSet(), "contextQsh");
      this.contextQsh = contextQsh;
      initBits &= ~INIT_BIT_CONTEXT_QSH;
      return this;
    }

    /**
     * Initializes the value for the {@link ApiMigrations#signedInstall() signedInstall} attribute.
     * @param signedInstall The value for signedInstall 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder signedInstall(boolean signedInstall) {
      checkNotIsSet(signedInstallIsSet(), "signedInstall");
      this.signedInstall = signedInstall;
      initBits &= ~INIT_BIT_SIGNED_INSTALL;
      return this;
    }

    /**
     * Builds a new {@link ImmutableApiMigrations ImmutableApiMigrations}.
     * @return An immutable instance of ApiMigrations
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableApiMigrations build() {
      checkRequiredAttributes();
      return new ImmutableApiMigrations(gdpr, contextQsh, signedInstall);
    }

    private boolean gdprIsSet() {
      return (initBits & INIT_BIT_GDPR) == 0;
    }

    private boolean contextQshIsSet() {
      return (initBits & INIT_BIT_CONTEXT_QSH) == 0;
    }

    private boolean signedInstallIsSet() {
      return (initBits & INIT_BIT_SIGNED_INSTALL) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of ApiMigrations is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!gdprIsSet()) attributes.add("gdpr");
      if (!contextQshIsSet()) attributes.add("contextQsh");
      if (!signedInstallIsSet()) attributes.add("signedInstall");
      return "Cannot build ApiMigrations, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Mutable holder that Jackson fills before an immutable instance is built from it.
   */
  @Deprecated
  @Generated(from = "ApiMigrations", generator = "Immutables")
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements ApiMigrations {
    boolean gdpr;
    boolean gdprIsSet;
    boolean contextQsh;
    boolean contextQshIsSet;
    boolean signedInstall;
    boolean signedInstallIsSet;
    @JsonProperty("gdpr")
    public void setGdpr(boolean gdpr) {
      this.gdpr = gdpr;
      this.gdprIsSet = true;
    }
    @JsonProperty("context-qsh")
    public void setContextQsh(boolean contextQsh) {
      this.contextQsh = contextQsh;
      this.contextQshIsSet = true;
    }
    @JsonProperty("signed-install")
    public void setSignedInstall(boolean signedInstall) {
      this.signedInstall = signedInstall;
      this.signedInstallIsSet = true;
    }
    @Override
    public boolean gdpr() { throw new UnsupportedOperationException(); }
    @Override
    public boolean contextQsh() { throw new UnsupportedOperationException(); }
    @Override
    public boolean signedInstall() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableApiMigrations fromJson(Json json) {
    Builder builder = (Builder) ImmutableApiMigrations.builder();
    if (json.gdprIsSet) {
      builder.gdpr(json.gdpr);
    }
    if (json.contextQshIsSet) {
      builder.contextQsh(json.contextQsh);
    }
    if (json.signedInstallIsSet) {
      builder.signedInstall(json.signedInstall);
    }
    return builder.build();
  }

  /**
   * Builder stage that requires the {@code gdpr} attribute.
   */
  @Generated(from = "ApiMigrations", generator = "Immutables")
  public interface GdprBuildStage {

    ContextQshBuildStage gdpr(boolean gdpr);

  }

  /**
   * Builder stage that requires the {@code contextQsh} attribute.
   */
  @Generated(from = "ApiMigrations", generator = "Immutables")
  public interface ContextQshBuildStage {

    SignedInstallBuildStage contextQsh(boolean contextQsh);

  }

  /**
   * Builder stage that requires the {@code signedInstall} attribute.
   */
  @Generated(from = "ApiMigrations", generator = "Immutables")
  public interface SignedInstallBuildStage {

    BuildFinal signedInstall(boolean signedInstall);

  }

  /**
   * Final builder stage that creates the immutable instance.
   */
  @Generated(from = "ApiMigrations", generator = "Immutables")
  public interface BuildFinal {

    ImmutableApiMigrations build();

  }
}
