package com.welvitro.tm4j.cloud.spring.sdk;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import net.jodah.failsafe.RetryPolicy;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link HttpCallConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableHttpCallConfig.builder()}.
 */
@Generated(from = "HttpCallConfig", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableHttpCallConfig<T> implements HttpCallConfig<T> {
  private final @Nullable RetryPolicy<T> retryPolicy;

  private ImmutableHttpCallConfig(@Nullable RetryPolicy<T> retryPolicy) {
    this.retryPolicy = retryPolicy;
  }

  /**
   * @return The value of the {@code retryPolicy} attribute
   */
  @Override
  public Optional<RetryPolicy<T>> retryPolicy() {
    return Optional.ofNullable(retryPolicy);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link HttpCallConfig#retryPolicy() retryPolicy} attribute.
   * A reference equal value can be returned if value is equal to current value of {@code retryPolicy}.
   * A value is strictly required on the attribute, null value is not permitted.
   * @param value A new value for retryPolicy
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableHttpCallConfig<T> withRetryPolicy(RetryPolicy<T> value) {
    RetryPolicy<T> newValue = Objects.requireNonNull(value, "retryPolicy");
    if (this.retryPolicy == newValue) return this;
    return new ImmutableHttpCallConfig<>(newValue);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link HttpCallConfig#retryPolicy() retryPolicy} attribute.
   * A shallow reference equality check is used on inner value to determine whether the value should be re-assigned.
   * @param optional A value for retryPolicy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableHttpCallConfig<T> withRetryPolicy(Optional<? extends RetryPolicy<T>> optional) {
    RetryPolicy<T> value = optional.orElse(null);
    if (this.retryPolicy == value) return this;
    return new ImmutableHttpCallConfig<>(value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableHttpCallConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableHttpCallConfig<?>
        && equalTo((ImmutableHttpCallConfig<?>) another);
  }

  private boolean equalTo(ImmutableHttpCallConfig<?> another) {
    return Objects.equals(retryPolicy, another.retryPolicy);
  }

  /**
   * Computes a hash code from attributes: {@code retryPolicy}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(retryPolicy);
    return h;
  }

  /**
   * Prints the immutable value {@code HttpCallConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("HttpCallConfig")
        .omitNullValues()
        .add("retryPolicy", retryPolicy)
        .toString();
  }

  /**
   * Construct a new immutable {@code HttpCallConfig} instance.
   * @param <T> generic parameter T
   * @return An immutable instance of HttpCallConfig
   */
  public static <T> ImmutableHttpCallConfig<T> copyOf(HttpCallConfig<T> instance) {
    if (instance instanceof ImmutableHttpCallConfig<?>) {
      return (ImmutableHttpCallConfig<T>) instance;
    }
    return ImmutableHttpCallConfig.<T>builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableHttpCallConfig ImmutableHttpCallConfig}.
   * <pre>
   * ImmutableHttpCallConfig.&lt;T&gt;builder()
   *    .retryPolicy(net.jodah.failsafe.RetryPolicy&lt;T&gt;) // optional {@link HttpCallConfig#retryPolicy() retryPolicy}
   *    .build();
   * </pre>
   * @param <T> generic parameter T
   * @return A new ImmutableHttpCallConfig builder
   */
  public static <T> ImmutableHttpCallConfig.Builder<T> builder() {
    return new ImmutableHttpCallConfig.Builder<>();
  }

  /**
   * Builds instances of type {@link ImmutableHttpCallConfig ImmutableHttpCallConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   * <pre>
   * ImmutableHttpCallConfig.&lt;T&gt;builder()
   *    .retryPolicy(net.jodah.failsafe.RetryPolicy&lt;T&gt;) // optional {@link HttpCallConfig#retryPolicy() retryPolicy}
   *    .build();
   * </pre>
   * @param <T> generic parameter T
   */
  @Generated(from = "HttpCallConfig", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder<T> {
    private @Nullable RetryPolicy<T> retryPolicy;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code HttpCallConfig} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<T> from(HttpCallConfig<T> instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<RetryPolicy<T>> retryPolicyOptional = instance.retryPolicy();
      if (retryPolicyOptional.isPresent()) {
        retryPolicy(retryPolicyOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link HttpCallConfig#retryPolicy() retryPolicy} attribute.
     * @param retryPolicy The value for retryPolicy 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<T> retryPolicy(RetryPolicy<T> retryPolicy) {
      this.retryPolicy = Objects.requireNonNull(retryPolicy, "retryPolicy");
      return this;
    }

    /**
     * Initializes the optional value {@link HttpCallConfig#retryPolicy() retryPolicy} to retryPolicy.
     * @param retryPolicy The value for retryPolicy
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<T> retryPolicy(Optional<? extends RetryPolicy<T>> retryPolicy) {
      this.retryPolicy = retryPolicy.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableHttpCallConfig ImmutableHttpCallConfig}.
     * @return An immutable instance of HttpCallConfig
     */
    public ImmutableHttpCallConfig<T> build() {
      return new ImmutableHttpCallConfig<>(retryPolicy);
    }
  }
}
