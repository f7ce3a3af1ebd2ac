package com.welvitro.tm4j.cloud.spring.sdk;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import okhttp3.Headers;
import okhttp3.Request;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link Tm4jResponse}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableTm4jResponse.builder()}.
 */
@Generated(from = "Tm4jResponse", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableTm4jResponse implements Tm4jResponse {
  private final Request request;
  private final int code;
  private final Headers headers;
  private final @Nullable String body;

  private ImmutableTm4jResponse(
      Request request,
      int code,
      Headers headers,
      @Nullable String body) {
    this.request = request;
    this.code = code;
    this.headers = headers;
    this.body = body;
  }

  /**
   * @return The value of the {@code request} attribute
   */
  @Override
  public Request request() {
    return request;
  }

  /**
   * @return The value of the {@code code} attribute
   */
  @Override
  public int code() {
    return code;
  }

  /**
   * @return The value of the {@code headers} attribute
   */
  @Override
  public Headers headers() {
    return headers;
  }

  /**
   * @return The value of the {@code body} attribute
   */
  @Override
  public Optional<String> body() {
    return Optional.ofNullable(body);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Tm4jResponse#request() request} attribute.
   * A value strictly equal to the current one is accepted.
   * @param value A new value for request
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTm4jResponse withRequest(Request value) {
    if (this.request == value) return this;
    Request newValue = Objects.requireNonNull(value, "request");
    return new ImmutableTm4jResponse(newValue, this.code, this.headers, this.body);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Tm4jResponse#code() code} attribute.
   * A value equal to the current one results in returning the same instance.
   * @param value A new value for code
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTm4jResponse withCode(int value) {
    if (this.code == value) return this;
    return new ImmutableTm4jResponse(this.request, value, this.headers, this.body);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Tm4jResponse#headers() headers} attribute.
   * A value strictly equal to the current one is accepted.
   * @param value A new value for headers
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTm4jResponse withHeaders(Headers value) {
    if (this.headers == value) return this;
    Headers newValue = Objects.requireNonNull(value, "headers");
    return new ImmutableTm4jResponse(this.request, this.code, newValue, this.body);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Tm4jResponse#body() body} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for body
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTm4jResponse withBody(String value) {
    String newValue = Objects.requireNonNull(value, "body");
    if (Objects.equals(this.body, newValue)) return this;
    return new ImmutableTm4jResponse(this.request, this.code, this.headers, newValue);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Tm4jResponse#body() body} attribute.
   * An equality check is used on inner value to determine whether the value should be re-assigned.
   * @param optional A value for body
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTm4jResponse withBody(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.body, value)) return this;
    return new ImmutableTm4jResponse(this.request, this.code, this.headers, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTm4jResponse} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTm4jResponse
        && equalTo((ImmutableTm4jResponse) another);
  }

  private boolean equalTo(ImmutableTm4jResponse another) {
    return request.equals(another.request)
        && code == another.code
        && headers.equals(another.headers)
        && Objects.equals(body, another.body);
  }

  /**
   * Computes a hash code from attributes: {@code request}, {@code code}, {@code headers}, {@code body}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + request.hashCode();
    h += (h << 5) + code;
    h += (h << 5) + headers.hashCode();
    h += (h << 5) + Objects.hashCode(body);
    return h;
  }

  /**
   * Prints the immutable value {@code Tm4jResponse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Tm4jResponse")
        .omitNullValues()
        .add("request", request)
        .add("code", code)
        .add("headers", headers)
        .add("body", body)
        .toString();
  }

  /**
   * Construct a new immutable {@code Tm4jResponse} instance.
   * @param instance The instance to copy
   * @return A copied immutable Tm4jResponse instance
   */
  public static ImmutableTm4jResponse copyOf(Tm4jResponse instance) {
    if (instance instanceof ImmutableTm4jResponse) {
      return (ImmutableTm4jResponse) instance;
    }
    return ImmutableTm4jResponse.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTm4jResponse ImmutableTm4jResponse}.
   * <pre>
   * ImmutableTm4jResponse.builder()
   *    .request(okhttp3.Request) // required {@link Tm4jResponse#request() request}
   *    .code(int) // required {@link Tm4jResponse#code() code}
   *    .headers(okhttp3.Headers) // required {@link Tm4jResponse#headers() headers}
   *    .body(String) // optional {@link Tm4jResponse#body() body}
   *    .build();
   * </pre>
   * @return A new ImmutableTm4jResponse builder
   */
  public static ImmutableTm4jResponse.Builder builder() {
    return new ImmutableTm4jResponse.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTm4jResponse ImmutableTm4jResponse}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   * <pre>
   * ImmutableTm4jResponse.builder()
   *    .request(okhttp3.Request) // required {@link Tm4jResponse#request() request}
   *    .code(int) // required {@link Tm4jResponse#code() code}
   *    .headers(okhttp3.Headers) // required {@link Tm4jResponse#headers() headers}
   *    .body(String) // optional {@link Tm4jResponse#body() body}
   *    .build();
   * </pre>
   */
  @Generated(from = "Tm4jResponse", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_REQUEST = 0x1L;
    private static final long INIT_BIT_CODE = 0x2L;
    private static final long INIT_BIT_HEADERS = 0x4L;
    private long initBits = 0x7L;

    private @Nullable Request request;
    private int code;
    private @Nullable Headers headers;
    private @Nullable String body;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Tm4jResponse} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(Tm4jResponse instance) {
      Objects.requireNonNull(instance, "instance");
      request(instance.request());
      code(instance.code());
      headers(instance.headers());
      Optional<String> bodyOptional = instance.body();
      if (bodyOptional.isPresent()) {
        body(bodyOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Tm4jResponse#request() request} attribute.
     * @param request The value for request 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder request(Request request) {
      this.request = Objects.requireNonNull(request, "request");
      initBits &= ~INIT_BIT_REQUEST;
      return this;
    }

    /**
     * Initializes the value for the {@link Tm4jResponse#code() code} attribute.
     * @param code The value for code 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder code(int code) {
      this.code = code;
      initBits &= ~INIT_BIT_CODE;
      return this;
    }

    /**
     * Initializes the value for the {@link Tm4jResponse#headers() headers} attribute.
     * @param headers The value for headers 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder headers(Headers headers) {
      this.headers = Objects.requireNonNull(headers, "headers");
      initBits &= ~INIT_BIT_HEADERS;
      return this;
    }

    /**
     * Initializes the value for the {@link Tm4jResponse#body() body} attribute.
     * @param body The value for body 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder body(String body) {
      this.body = Objects.requireNonNull(body, "body");
      return this;
    }

    /**
     * Initializes the optional value {@link Tm4jResponse#body() body} to body.
     * @param body The value for body
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder body(Optional<String> body) {
      this.body = body.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableTm4jResponse ImmutableTm4jResponse}.
     * @return An immutable instance of Tm4jResponse
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTm4jResponse build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTm4jResponse(request, code, headers, body);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_REQUEST) != 0) attributes.add("request");
      if ((initBits & INIT_BIT_CODE) != 0) attributes.add("code");
      if ((initBits & INIT_BIT_HEADERS) != 0) attributes.add("headers");
      return "Cannot build Tm4jResponse, some of required attributes are not set " + attributes;
    }
  }
}
