package com.zaldaria.tm4j.error.handling;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * <br>
 * <strong>This class is generated</strong>, do not modify.
 */
@SuppressWarnings({ "all", "cast" })
@ParametersAreNonnullByDefault
@Generated(from = "ServerErrorResponse", generator = "Immutables")
@CheckReturnValue
@Immutable
public final class ImmutableServerErrorResponse implements ServerErrorResponse {
  private final String message;
  private final int statusCode;
  private final ImmutableMap<String, String> errorMessages;
  private final String unifiedTraceId;
  private final LocalDateTime timestamp;

  private ImmutableServerErrorResponse(
      String message,
      int statusCode,
      ImmutableMap<String, String> errorMessages,
      String unifiedTraceId,
      LocalDateTime timestamp) {
    this.message = message;
    this.statusCode = statusCode;
    this.errorMessages = errorMessages;
    this.unifiedTraceId = unifiedTraceId;
    this.timestamp = timestamp;
  }

  /**
   * @return The value of the {@code message} attribute
   */
  @JsonProperty("message")
  @Override
  public String message() {
    return message;
  }

  /**
   * @return The value of the {@code statusCode} attribute
   */
  @JsonProperty("statusCode")
  @Override
  public int statusCode() {
    return statusCode;
  }

  /**
   * @return The value of the {@code errorMessages} attribute
   */
  @JsonProperty("errorMessages")
  @Override
  public ImmutableMap<String, String> errorMessages() {
    return errorMessages;
  }

  /**
   * @return The value of the {@code unifiedTraceId} attribute
   */
  @JsonProperty("unifiedTraceId")
  @Override
  public String unifiedTraceId() {
    return unifiedTraceId;
  }

  /**
   * @return The value of the {@code timestamp} attribute
   */
  @JsonProperty("timestamp")
  @Override
  public LocalDateTime timestamp() {
    return timestamp;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ServerErrorResponse#message() message} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for message
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableServerErrorResponse withMessage(String value) {
    String newValue = Objects.requireNonNull(value, "message");
    if (this.message.equals(newValue)) return this;
    return new ImmutableServerErrorResponse(newValue, this.statusCode, this.errorMessages, this.unifiedTraceId, this.timestamp);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ServerErrorResponse#statusCode() statusCode} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for statusCode
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableServerErrorResponse withStatusCode(int value) {
    if (this.statusCode == value) return this;
    return new ImmutableServerErrorResponse(this.message, value, this.errorMessages, this.unifiedTraceId, this.timestamp);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ServerErrorResponse#errorMessages() errorMessages} map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the errorMessages map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableServerErrorResponse withErrorMessages(Map<String, ? extends String> entries) {
    if (this.errorMessages == entries) return this;
    ImmutableMap<String, String> newValue = ImmutableMap.copyOf(entries);
    return new ImmutableServerErrorResponse(this.message, this.statusCode, newValue, this.unifiedTraceId, this.timestamp);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ServerErrorResponse#unifiedTraceId() unifiedTraceId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for unifiedTraceId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableServerErrorResponse withUnifiedTraceId(String value) {
    String newValue = Objects.requireNonNull(value, "unifiedTraceId");
    if (this.unifiedTraceId.equals(newValue)) return this;
    return new ImmutableServerErrorResponse(this.message, this.statusCode, this.errorMessages, newValue, this.timestamp);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ServerErrorResponse#timestamp() timestamp} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for timestamp
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableServerErrorResponse withTimestamp(LocalDateTime value) {
    if (this.timestamp == value) return this;
    LocalDateTime newValue = Objects.requireNonNull(value, "timestamp");
    return new ImmutableServerErrorResponse(this.message, this.statusCode, this.errorMessages, this.unifiedTraceId, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableServerErrorResponse} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableServerErrorResponse
        && equalTo(0, (ImmutableServerErrorResponse) another);
  }

  private boolean equalTo(int synthetic, ImmutableServerErrorResponse another) {
    return message.equals(another.message)
        && statusCode == another.statusCode
        && errorMessages.equals(another.errorMessages)
        && unifiedTraceId.equals(another.unifiedTraceId)
        && timestamp.equals(another.timestamp);
  }

  /**
   * Computes a hash code from attributes: {@code message}, {@code statusCode}, {@code errorMessages}, {@code unifiedTraceId}, {@code timestamp}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + message.hashCode();
    h += (h << 5) + statusCode;
    h += (h << 5) + errorMessages.hashCode();
    h += (h << 5) + unifiedTraceId.hashCode();
    h += (h << 5) + timestamp.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ServerErrorResponse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ServerErrorResponse")
        .omitNullValues()
        .add("message", message)
        .add("statusCode", statusCode)
        .add("errorMessages", errorMessages)
        .add("unifiedTraceId", unifiedTraceId)
        .add("timestamp", timestamp)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "ServerErrorResponse", generator = "Immutables")
  static final class Json implements ServerErrorResponse {
    @Nullable String message;
    int statusCode;
    boolean statusCodeIsSet;
    @Nullable Map<String, String> errorMessages = ImmutableMap.of();
    @Nullable String unifiedTraceId;
    @Nullable LocalDateTime timestamp;
    @JsonProperty("message")
    public void setMessage(String message) {
      this.message = message;
    }
    @JsonProperty("statusCode")
    public void setStatusCode(int statusCode) {
      this.statusCode = statusCode;
      this.statusCodeIsSet = true;
    }
    @JsonProperty("errorMessages")
    public void setErrorMessages(Map<String, String> errorMessages) {
      this.errorMessages = errorMessages;
    }
    @JsonProperty("unifiedTraceId")
    public void setUnifiedTraceId(String unifiedTraceId) {
      this.unifiedTraceId = unifiedTraceId;
    }
    @JsonProperty("timestamp")
    public void setTimestamp(LocalDateTime timestamp) {
      this.timestamp = timestamp;
    }
    @Override
    public String message() { throw new UnsupportedOperationException(); }
    @Override
    public int statusCode() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, String> errorMessages() { throw new UnsupportedOperationException(); }
    @Override
    public String unifiedTraceId() { throw new UnsupportedOperationException(); }
    @Override
    public LocalDateTime timestamp() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableServerErrorResponse fromJson(Json json) {
    Builder builder = ImmutableServerErrorResponse.builder();
    if (json.message != null) {
      builder.message(json.message);
    }
    if (json.statusCodeIsSet) {
      builder.statusCode(json.statusCode);
    }
    if (json.errorMessages != null) {
      builder.putAllErrorMessages(json.errorMessages);
    }
    if (json.unifiedTraceId != null) {
      builder.unifiedTraceId(json.unifiedTraceId);
    }
    if (json.timestamp != null) {
      builder.timestamp(json.timestamp);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ServerErrorResponse} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ServerErrorResponse instance
   */
  public static ImmutableServerErrorResponse copyOf(ServerErrorResponse instance) {
    if (instance instanceof ImmutableServerErrorResponse) {
      return (ImmutableServerErrorResponse) instance;
    }
    return ImmutableServerErrorResponse.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableServerErrorResponse ImmutableServerErrorResponse}.
   * <pre>
   * ImmutableServerErrorResponse.builder()
   *    .message(String) // required {@link ServerErrorResponse#message() message}
   *    .statusCode(int) // required {@link ServerErrorResponse#statusCode() statusCode}
   *    .putErrorMessages|putAllErrorMessages(String =&gt; String) // {@link ServerErrorResponse#errorMessages() errorMessages} mappings
   *    .unifiedTraceId(String) // required {@link ServerErrorResponse#unifiedTraceId() unifiedTraceId}
   *    .timestamp(java.time.LocalDateTime) // required {@link ServerErrorResponse#timestamp() timestamp}
   *    .build();
   * </pre>
   * @return A new ImmutableServerErrorResponse builder
   */
  public static ImmutableServerErrorResponse.Builder builder() {
    return new ImmutableServerErrorResponse.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableServerErrorResponse ImmutableServerErrorResponse}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ServerErrorResponse", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_MESSAGE = 0x1L;
    private static final long INIT_BIT_STATUS_CODE = 0x2L;
    private static final long INIT_BIT_UNIFIED_TRACE_ID = 0x4L;
    private static final long INIT_BIT_TIMESTAMP = 0x8L;
    private long initBits = 0xfL;

    private @Nullable String message;
    private int statusCode;
    private ImmutableMap.Builder<String, String> errorMessages = ImmutableMap.builder();
    private @Nullable String unifiedTraceId;
    private @Nullable LocalDateTime timestamp;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ServerErrorResponse} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ServerErrorResponse instance) {
      Objects.requireNonNull(instance, "instance");
      message(instance.message());
      statusCode(instance.statusCode());
      putAllErrorMessages(instance.errorMessages());
      unifiedTraceId(instance.unifiedTraceId());
      timestamp(instance.timestamp());
      return this;
    }

    /**
     * Initializes the value for the {@link ServerErrorResponse#message() message} attribute.
     * @param message The value for message 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("message")
    @CanIgnoreReturnValue 
    public final Builder message(String message) {
      this.message = Objects.requireNonNull(message, "message");
      initBits &= ~INIT_BIT_MESSAGE;
      return this;
    }

    /**
     * Initializes the value for the {@link ServerErrorResponse#statusCode() statusCode} attribute.
     * @param statusCode The value for statusCode 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("statusCode")
    @CanIgnoreReturnValue 
    public final Builder statusCode(int statusCode) {
      this.statusCode = statusCode;
      initBits &= ~INIT_BIT_STATUS_CODE;
      return this;
    }

    /**
     * Put one entry to the {@link ServerErrorResponse#errorMessages() errorMessages} map.
     * @param key The key in the errorMessages map
     * @param value The associated value in the errorMessages map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putErrorMessages(String key, String value) {
      this.errorMessages.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link ServerErrorResponse#errorMessages() errorMessages} map.
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putErrorMessages(Map.Entry<String, ? extends String> entry) {
      this.errorMessages.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link ServerErrorResponse#errorMessages() errorMessages} map.
     * @param entries The entries that will be added to the errorMessages map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("errorMessages")
    @CanIgnoreReturnValue 
    public final Builder errorMessages(Map<String, ? extends String> entries) {
      this.errorMessages = ImmutableMap.builder();
      return putAllErrorMessages(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link ServerErrorResponse#errorMessages() errorMessages} map.
     * @param entries The entries that will be added to the errorMessages map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllErrorMessages(Map<String, ? extends String> entries) {
      this.errorMessages.putAll(entries);
      return this;
    }

    /**
     * Initializes the value for the {@link ServerErrorResponse#unifiedTraceId() unifiedTraceId} attribute.
     * @param unifiedTraceId The value for unifiedTraceId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("unifiedTraceId")
    @CanIgnoreReturnValue 
    public final Builder unifiedTraceId(String unifiedTraceId) {
      this.unifiedTraceId = Objects.requireNonNull(unifiedTraceId, "unifiedTraceId");
      initBits &= ~INIT_BIT_UNIFIED_TRACE_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link ServerErrorResponse#timestamp() timestamp} attribute.
     * @param timestamp The value for timestamp 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("timestamp")
    @CanIgnoreReturnValue 
    public final Builder timestamp(LocalDateTime timestamp) {
      this.timestamp = Objects.requireNonNull(timestamp, "timestamp");
      initBits &= ~INIT_BIT_TIMESTAMP;
      return this;
    }

    /**
     * Builds a new {@link ImmutableServerErrorResponse ImmutableServerErrorResponse}.
     * @return An immutable instance of ServerErrorResponse
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableServerErrorResponse build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableServerErrorResponse(message, statusCode, errorMessages.build(), unifiedTraceId, timestamp);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_MESSAGE) != 0) attributes.add("message");
      if ((initBits & INIT_BIT_STATUS_CODE) != 0) attributes.add("statusCode");
      if ((initBits & INIT_BIT_UNIFIED_TRACE_ID) != 0) attributes.add("unifiedTraceId");
      if ((initBits & INIT_BIT_TIMESTAMP) != 0) attributes.add("timestamp");
      return "Cannot build ServerErrorResponse, some of required attributes are not set " + attributes;
    }
  }
}
