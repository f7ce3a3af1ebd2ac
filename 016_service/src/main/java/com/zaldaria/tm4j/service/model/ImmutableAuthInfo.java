package com.zaldaria.tm4j.service.model;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link AuthInfo}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableAuthInfo.builder()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AuthInfo", generator = "Immutables")
@SuppressWarnings({ "all", "deprecation" })
@SuppressFBWarnings
@Immutable
public final class ImmutableAuthInfo
    implements AuthInfo {
  private final String clientKey;
  private final BigInteger clientId;
  private final String accountId;
  private final String encryptedSharedSecret;
  private final String encryptedOauthClientId;
  private final String baseUrl;

  private ImmutableAuthInfo(
      String clientKey,
      BigInteger clientId,
      String accountId,
      String encryptedSharedSecret,
      String encryptedOauthClientId,
      String baseUrl) {
    this.clientKey = clientKey;
    this.clientId = clientId;
    this.accountId = accountId;
    this.encryptedSharedSecret = encryptedSharedSecret;
    this.encryptedOauthClientId = encryptedOauthClientId;
    this.baseUrl = baseUrl;
  }

  /**
   * @return The value of the {@code clientKey} attribute
   */
  @Override
  public String clientKey() {
    return clientKey;
  }

  /**
   * @return The value of the {@code clientId} attribute
   */
  @Override
  public BigInteger clientId() {
    return clientId;
  }

  /**
   * @return The value of the {@code accountId} attribute
   */
  @Override
  public String accountId() {
    return accountId;
  }

  /**
   * @return The value of the {@code encryptedSharedSecret} attribute
   */
  @Override
  public String encryptedSharedSecret() {
    return encryptedSharedSecret;
  }

  /**
   * @return The value of the {@code encryptedOauthClientId} attribute
   */
  @Override
  public String encryptedOauthClientId() {
    return encryptedOauthClientId;
  }

  /**
   * @return The value of the {@code baseUrl} attribute
   */
  @Override
  public String baseUrl() {
    return baseUrl;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AuthInfo#clientKey() clientKey} attribute.
   * A value equality check is used to prevent copying of unchanged value.
   * @param value A new value for clientKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuthInfo withClientKey(String value) {
    String newValue = Objects.requireNonNull(value, "clientKey");
    if (this.clientKey.equals(newValue)) return this;
    return new ImmutableAuthInfo(
        newValue,
        this.clientId,
        this.accountId,
        this.encryptedSharedSecret,
        this.encryptedOauthClientId,
        this.baseUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AuthInfo#clientId() clientId} attribute.
   * A value equality check is used to prevent copying of unchanged value.
   * @param value A new value for clientId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuthInfo withClientId(BigInteger value) {
    BigInteger newValue = Objects.requireNonNull(value, "clientId");
    if (this.clientId.equals(newValue)) return this;
    return new ImmutableAuthInfo(
        this.clientKey,
        newValue,
        this.accountId,
        this.encryptedSharedSecret,
        this.encryptedOauthClientId,
        this.baseUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AuthInfo#accountId() accountId} attribute.
   * A value equality check is used to prevent copying of unchanged value.
   * @param value A new value for accountId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuthInfo withAccountId(String value) {
    String newValue = Objects.requireNonNull(value, "accountId");
    if (this.accountId.equals(newValue)) return this;
    return new ImmutableAuthInfo(
        this.clientKey,
        this.clientId,
        newValue,
        this.encryptedSharedSecret,
        this.encryptedOauthClientId,
        this.baseUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AuthInfo#encryptedSharedSecret() encryptedSharedSecret} attribute.
   * A value equality check is used to prevent copying of unchanged value.
   * @param value A new value for encryptedSharedSecret
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuthInfo withEncryptedSharedSecret(String value) {
    String newValue = Objects.requireNonNull(value, "encryptedSharedSecret");
    if (this.encryptedSharedSecret.equals(newValue)) return this;
    return new ImmutableAuthInfo(
        this.clientKey,
        this.clientId,
        this.accountId,
        newValue,
        this.encryptedOauthClientId,
        this.baseUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AuthInfo#encryptedOauthClientId() encryptedOauthClientId} attribute.
   * A value equality check is used to prevent copying of unchanged value.
   * @param value A new value for encryptedOauthClientId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuthInfo withEncryptedOauthClientId(String value) {
    String newValue = Objects.requireNonNull(value, "encryptedOauthClientId");
    if (this.encryptedOauthClientId.equals(newValue)) return this;
    return new ImmutableAuthInfo(
        this.clientKey,
        this.clientId,
        this.accountId,
        this.encryptedSharedSecret,
        newValue,
        this.baseUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AuthInfo#baseUrl() baseUrl} attribute.
   * A value equality check is used to prevent copying of unchanged value.
   * @param value A new value for baseUrl
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuthInfo withBaseUrl(String value) {
    String newValue = Objects.requireNonNull(value, "baseUrl");
    if (this.baseUrl.equals(newValue)) return this;
    return new ImmutableAuthInfo(
        this.clientKey,
        this.clientId,
        this.accountId,
        this.encryptedSharedSecret,
        this.encryptedOauthClientId,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAuthInfo} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAuthInfo
        && equalTo((ImmutableAuthInfo) another);
  }

  private boolean equalTo(ImmutableAuthInfo another) {
    return clientKey.equals(another.clientKey)
        && clientId.equals(another.clientId)
        && accountId.equals(another.accountId)
        && encryptedSharedSecret.equals(another.encryptedSharedSecret)
        && encryptedOauthClientId.equals(another.encryptedOauthClientId)
        && baseUrl.equals(another.baseUrl);
  }

  /**
   * Computes a hash code from attributes: {@code clientKey}, {@code clientId}, {@code accountId}, {@code encryptedSharedSecret}, {@code encryptedOauthClientId}, {@code baseUrl}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + clientKey.hashCode();
    h += (h << 5) + clientId.hashCode();
    h += (h << 5) + accountId.hashCode();
    h += (h << 5) + encryptedSharedSecret.hashCode();
    h += (h << 5) + encryptedOauthClientId.hashCode();
    h += (h << 5) + baseUrl.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AuthInfo} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AuthInfo")
        .omitNullValues()
        .add("clientKey", clientKey)
        .add("clientId", clientId)
        .add("accountId", accountId)
        .add("encryptedSharedSecret", encryptedSharedSecret)
        .add("encryptedOauthClientId", encryptedOauthClientId)
        .add("baseUrl", baseUrl)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link AuthInfo} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AuthInfo instance
   */
  public static ImmutableAuthInfo copyOf(AuthInfo instance) {
    if (instance instanceof ImmutableAuthInfo) {
      return (ImmutableAuthInfo) instance;
    }
    return ImmutableAuthInfo.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAuthInfo ImmutableAuthInfo}.
   * @return A new ImmutableAuthInfo builder
   */
  public static ImmutableAuthInfo.Builder builder() {
    return new ImmutableAuthInfo.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAuthInfo ImmutableAuthInfo}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AuthInfo", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_CLIENT_KEY = 0x1L;
    private static final long INIT_BIT_CLIENT_ID = 0x2L;
    private static final long INIT_BIT_ACCOUNT_ID = 0x4L;
    private static final long INIT_BIT_ENCRYPTED_SHARED_SECRET = 0x8L;
    private static final long INIT_BIT_ENCRYPTED_OAUTH_CLIENT_ID = 0x10L;
    private static final long INIT_BIT_BASE_URL = 0x20L;
    private long initBits = 0x3fL;

    private @Nullable String clientKey;
    private @Nullable BigInteger clientId;
    private @Nullable String accountId;
    private @Nullable String encryptedSharedSecret;
    private @Nullable String encryptedOauthClientId;
    private @Nullable String baseUrl;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AuthInfo} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AuthInfo instance) {
      Objects.requireNonNull(instance, "instance");
      clientKey(instance.clientKey());
      clientId(instance.clientId());
      accountId(instance.accountId());
      encryptedSharedSecret(instance.encryptedSharedSecret());
      encryptedOauthClientId(instance.encryptedOauthClientId());
      baseUrl(instance.baseUrl());
      return this;
    }

    /**
     * Initializes the value for the {@link AuthInfo#clientKey() clientKey} attribute.
     * <p><em>Note, that value will be replaced, if it was already set.</em>
     * @param clientKey The value for clientKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder clientKey(String clientKey) {
      this.clientKey = Objects.requireNonNull(clientKey, "clientKey");
      initBits &= ~INIT_BIT_CLIENT_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link AuthInfo#clientId() clientId} attribute.
     * <p><em>Note, that value will be replaced, if it was already set.</em>
     * @param clientId The value for clientId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder clientId(BigInteger clientId) {
      this.clientId = Objects.requireNonNull(clientId, "clientId");
      initBits &= ~INIT_BIT_CLIENT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AuthInfo#accountId() accountId} attribute.
     * <p><em>Note, that value will be replaced, if it was already set.</em>
     * @param accountId The value for accountId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder accountId(String accountId) {
      this.accountId = Objects.requireNonNull(accountId, "accountId");
      initBits &= ~INIT_BIT_ACCOUNT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AuthInfo#encryptedSharedSecret() encryptedSharedSecret} attribute.
     * <p><em>Note, that value will be replaced, if it was already set.</em>
     * @param encryptedSharedSecret The value for encryptedSharedSecret 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder encryptedSharedSecret(String encryptedSharedSecret) {
      this.encryptedSharedSecret = Objects.requireNonNull(encryptedSharedSecret, "encryptedSharedSecret");
      initBits &= ~INIT_BIT_ENCRYPTED_SHARED_SECRET;
      return this;
    }

    /**
     * Initializes the value for the {@link AuthInfo#encryptedOauthClientId() encryptedOauthClientId} attribute.
     * <p><em>Note, that value will be replaced, if it was already set.</em>
     * @param encryptedOauthClientId The value for encryptedOauthClientId 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder encryptedOauthClientId(String encryptedOauthClientId) {
      this.encryptedOauthClientId = Objects.requireNonNull(encryptedOauthClientId, "encryptedOauthClientId");
      initBits &= ~INIT_BIT_ENCRYPTED_OAUTH_CLIENT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AuthInfo#baseUrl() baseUrl} attribute.
     * <p><em>Note, that value will be replaced, if it was already set.</em>
     * @param baseUrl The value for baseUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder baseUrl(String baseUrl) {
      this.baseUrl = Objects.requireNonNull(baseUrl, "baseUrl");
      initBits &= ~INIT_BIT_BASE_URL;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAuthInfo ImmutableAuthInfo}.
     * @return An immutable instance of AuthInfo
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAuthInfo build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAuthInfo(
          clientKey,
          clientId,
          accountId,
          encryptedSharedSecret,
          encryptedOauthClientId,
          baseUrl);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CLIENT_KEY) != 0) attributes.add("clientKey");
      if ((initBits & INIT_BIT_CLIENT_ID) != 0) attributes.add("clientId");
      if ((initBits & INIT_BIT_ACCOUNT_ID) != 0) attributes.add("accountId");
      if ((initBits & INIT_BIT_ENCRYPTED_SHARED_SECRET) != 0) attributes.add("encryptedSharedSecret");
      if ((initBits & INIT_BIT_ENCRYPTED_OAUTH_CLIENT_ID) != 0) attributes.add("encryptedOauthClientId");
      if ((initBits & INIT_BIT_BASE_URL) != 0) attributes.add("baseUrl");
      return "Cannot build AuthInfo, some of required attributes are not set " + attributes;
    }
  }
}
