package com.zaldaria.cloud.tenant;

import com.zaldaria.cloud.model.AddonKey;
import com.zaldaria.cloud.model.ClientKey;
import com.zaldaria.cloud.model.ImmutableAddonKey;
import com.zaldaria.cloud.model.ImmutableClientKey;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.net.URI;
import java.time.OffsetDateTime;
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

/**
 * Immutable implementation of {@link Tenant}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableTenant.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableTenant.of()}.
 * Use the static factory method to create immutable instances from existing objects:
 * {@code ImmutableTenant.copyOf()}.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Generated(from = "Tenant", generator = "Immutables")
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(
    ignoreUnknown = true
)
public final class ImmutableTenant implements Tenant {
  private final ImmutableAddonKey addonKey;
  private final ImmutableClientKey clientKey;
  private final URI baseUrl;
  private final @Nullable URI displayUrl;
  private final @Nullable URI displayUrlServicedeskHelpCenter;
  private final String encryptedSharedSecret;
  private final @Nullable String encryptedOauthClientId;
  private final @Nullable TenantStatus status;
  private final @Nullable Boolean isVerified;
  private final @Nullable String sen;
  private final @Nullable String en;
  private final @Nullable String entitlementId;
  private final @Nullable OffsetDateTime updatedAt;

  private ImmutableTenant(
      AddonKey addonKey,
      ClientKey clientKey,
      URI baseUrl,
      Optional<? extends URI> displayUrl,
      Optional<? extends URI> displayUrlServicedeskHelpCenter,
      String encryptedSharedSecret,
      Optional<String> encryptedOauthClientId,
      Optional<? extends TenantStatus> status,
      Optional<Boolean> isVerified,
      Optional<String> sen,
      Optional<String> en,
      Optional<String> entitlementId,
      Optional<? extends OffsetDateTime> updatedAt) {
    this.addonKey = ImmutableAddonKey.copyOf(addonKey);
    this.clientKey = ImmutableClientKey.copyOf(clientKey);
    this.baseUrl = Objects.requireNonNull(baseUrl, "baseUrl");
    this.displayUrl = displayUrl.orElse(null);
    this.displayUrlServicedeskHelpCenter = displayUrlServicedeskHelpCenter.orElse(null);
    this.encryptedSharedSecret = Objects.requireNonNull(encryptedSharedSecret, "encryptedSharedSecret");
    this.encryptedOauthClientId = encryptedOauthClientId.orElse(null);
    this.status = status.orElse(null);
    this.isVerified = isVerified.orElse(null);
    this.sen = sen.orElse(null);
    this.en = en.orElse(null);
    this.entitlementId = entitlementId.orElse(null);
    this.updatedAt = updatedAt.orElse(null);
  }

  private ImmutableTenant(
      ImmutableTenant original,
      ImmutableAddonKey addonKey,
      ImmutableClientKey clientKey,
      URI baseUrl,
      @Nullable URI displayUrl,
      @Nullable URI displayUrlServicedeskHelpCenter,
      String encryptedSharedSecret,
      @Nullable String encryptedOauthClientId,
      @Nullable TenantStatus status,
      @Nullable Boolean isVerified,
      @Nullable String sen,
      @Nullable String en,
      @Nullable String entitlementId,
      @Nullable OffsetDateTime updatedAt) {
    this.addonKey = addonKey;
    this.clientKey = clientKey;
    this.baseUrl = baseUrl;
    this.displayUrl = displayUrl;
    this.displayUrlServicedeskHelpCenter = displayUrlServicedeskHelpCenter;
    this.encryptedSharedSecret = encryptedSharedSecret;
    this.encryptedOauthClientId = encryptedOauthClientId;
    this.status = status;
    this.isVerified = isVerified;
    this.sen = sen;
    this.en = en;
    this.entitlementId = entitlementId;
    this.updatedAt = updatedAt;
  }

  /**
   * Add-on key of the tenant
   * @return the value of the {@code addonKey} attribute
   */
  @JsonProperty("addonKey")
  @Override
  public ImmutableAddonKey addonKey() {
    return addonKey;
  }

  /**
   * Client key of the tenant
   * @return the value of the {@code clientKey} attribute
   */
  @JsonProperty("clientKey")
  @Override
  public ImmutableClientKey clientKey() {
    return clientKey;
  }

  /**
   * Base url
   * @return the value of the {@code baseUrl} attribute
   */
  @JsonProperty("baseUrl")
  @Override
  public URI baseUrl() {
    return baseUrl;
  }

  /**
   * Display url
   * @return the value of the {@code displayUrl} attribute
   */
  @JsonProperty("displayUrl")
  @Override
  public Optional<URI> displayUrl() {
    return Optional.ofNullable(displayUrl);
  }

  /**
   * Service desk help center display url
   * @return the value of the {@code displayUrlServicedeskHelpCenter} attribute
   */
  @JsonProperty("displayUrlServicedeskHelpCenter")
  @Override
  public Optional<URI> displayUrlServicedeskHelpCenter() {
    return Optional.ofNullable(displayUrlServicedeskHelpCenter);
  }

  /**
   * Encrypted shared secret
   * @return the value of the {@code encryptedSharedSecret} attribute
   */
  @JsonProperty("encryptedSharedSecret")
  @Override
  public String encryptedSharedSecret() {
    return encryptedSharedSecret;
  }

  /**
   * Encrypted OAuth client ID
   * @return the value of the {@code encryptedOauthClientId} attribute
   */
  @JsonProperty("encryptedOauthClientId")
  @Override
  public Optional<String> encryptedOauthClientId() {
    return Optional.ofNullable(encryptedOauthClientId);
  }

  /**
   * Tenant status
   * @return the value of the {@code status} attribute
   */
  @JsonProperty("status")
  @Override
  public Optional<TenantStatus> status() {
    return Optional.ofNullable(status);
  }

  /**
   * Verification flag
   * @return the value of the {@code isVerified} attribute
   */
  @JsonProperty("isVerified")
  @Override
  public Optional<Boolean> isVerified() {
    return Optional.ofNullable(isVerified);
  }

  /**
   * @return the value of the {@code sen} attribute
   */
  @JsonProperty("sen")
  @Deprecated
  @Override
  public Optional<String> sen() {
    return Optional.ofNullable(sen);
  }

  /**
   * @return the value of the {@code en} attribute
   */
  @JsonProperty("en")
  @Override
  public Optional<String> en() {
    return Optional.ofNullable(en);
  }

  /**
   * Entitlement id
   * @return the value of the {@code entitlementId} attribute
   */
  @JsonProperty("entitlementId")
  @Override
  public Optional<String> entitlementId() {
    return Optional.ofNullable(entitlementId);
  }

  /**
   * Last updated at
   * @return the value of the {@code updatedAt} attribute
   */
  @JsonProperty("updatedAt")
  @Override
  public Optional<OffsetDateTime> updatedAt() {
    return Optional.ofNullable(updatedAt);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Tenant#addonKey() addonKey} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for addonKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTenant withAddonKey(AddonKey value) {
    if (this.addonKey == value) return this;
    ImmutableAddonKey newValue = ImmutableAddonKey.copyOf(value);
    return new ImmutableTenant(this, newValue, this.clientKey, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, this.encryptedOauthClientId, this.status, this.isVerified, this.sen, this.en, this.entitlementId, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Tenant#clientKey() clientKey} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for clientKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTenant withClientKey(ClientKey value) {
    if (this.clientKey == value) return this;
    ImmutableClientKey newValue = ImmutableClientKey.copyOf(value);
    return new ImmutableTenant(this, this.addonKey, newValue, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, this.encryptedOauthClientId, this.status, this.isVerified, this.sen, this.en, this.entitlementId, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Tenant#baseUrl() baseUrl} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseUrl
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTenant withBaseUrl(URI value) {
    if (this.baseUrl == value) return this;
    URI newValue = Objects.requireNonNull(value, "baseUrl");
    return new ImmutableTenant(this, this.addonKey, this.clientKey, newValue, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, this.encryptedOauthClientId, this.status, this.isVerified, this.sen, this.en, this.entitlementId, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Tenant#displayUrl() displayUrl} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for displayUrl
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTenant withDisplayUrl(URI value) {
    URI newValue = Objects.requireNonNull(value, "displayUrl");
    if (this.displayUrl == newValue) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, newValue, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, this.encryptedOauthClientId, this.status, this.isVerified, this.sen, this.en, this.entitlementId, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Tenant#displayUrl() displayUrl} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for displayUrl
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTenant withDisplayUrl(Optional<? extends URI> optional) {
    URI value = optional.orElse(null);
    if (this.displayUrl == value) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, value, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, this.encryptedOauthClientId, this.status, this.isVerified, this.sen, this.en, this.entitlementId, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Tenant#displayUrlServicedeskHelpCenter() displayUrlServicedeskHelpCenter} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for displayUrlServicedeskHelpCenter
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTenant withDisplayUrlServicedeskHelpCenter(URI value) {
    URI newValue = Objects.requireNonNull(value, "displayUrlServicedeskHelpCenter");
    if (this.displayUrlServicedeskHelpCenter == newValue) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, this.displayUrl, newValue, this.encryptedSharedSecret, this.encryptedOauthClientId, this.status, this.isVerified, this.sen, this.en, this.entitlementId, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Tenant#displayUrlServicedeskHelpCenter() displayUrlServicedeskHelpCenter} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for displayUrlServicedeskHelpCenter
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTenant withDisplayUrlServicedeskHelpCenter(Optional<? extends URI> optional) {
    URI value = optional.orElse(null);
    if (this.displayUrlServicedeskHelpCenter == value) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, this.displayUrl, value, this.encryptedSharedSecret, this.encryptedOauthClientId, this.status, this.isVerified, this.sen, this.en, this.entitlementId, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Tenant#encryptedSharedSecret() encryptedSharedSecret} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for encryptedSharedSecret
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTenant withEncryptedSharedSecret(String value) {
    String newValue = Objects.requireNonNull(value, "encryptedSharedSecret");
    if (this.encryptedSharedSecret.equals(newValue)) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, newValue, this.encryptedOauthClientId, this.status, this.isVerified, this.sen, this.en, this.entitlementId, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Tenant#encryptedOauthClientId() encryptedOauthClientId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for encryptedOauthClientId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTenant withEncryptedOauthClientId(String value) {
    String newValue = Objects.requireNonNull(value, "encryptedOauthClientId");
    if (Objects.equals(this.encryptedOauthClientId, newValue)) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, newValue, this.status, this.isVerified, this.sen, this.en, this.entitlementId, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Tenant#encryptedOauthClientId() encryptedOauthClientId} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for encryptedOauthClientId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTenant withEncryptedOauthClientId(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.encryptedOauthClientId, value)) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, value, this.status, this.isVerified, this.sen, this.en, this.entitlementId, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Tenant#status() status} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for status
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTenant withStatus(TenantStatus value) {
    TenantStatus newValue = Objects.requireNonNull(value, "status");
    if (this.status == newValue) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, this.encryptedOauthClientId, newValue, this.isVerified, this.sen, this.en, this.entitlementId, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Tenant#status() status} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for status
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTenant withStatus(Optional<? extends TenantStatus> optional) {
    TenantStatus value = optional.orElse(null);
    if (this.status == value) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, this.encryptedOauthClientId, value, this.isVerified, this.sen, this.en, this.entitlementId, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Tenant#isVerified() isVerified} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for isVerified
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTenant withIsVerified(boolean value) {
    Boolean newValue = value;
    if (Objects.equals(this.isVerified, newValue)) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, this.encryptedOauthClientId, this.status, newValue, this.sen, this.en, this.entitlementId, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Tenant#isVerified() isVerified} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for isVerified
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTenant withIsVerified(Optional<Boolean> optional) {
    Boolean value = optional.orElse(null);
    if (Objects.equals(this.isVerified, value)) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, this.encryptedOauthClientId, this.status, value, this.sen, this.en, this.entitlementId, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Tenant#sen() sen} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for sen
   * @return A modified copy of {@code this} object
   */
  @Deprecated
  public final ImmutableTenant withSen(String value) {
    String newValue = Objects.requireNonNull(value, "sen");
    if (Objects.equals(this.sen, newValue)) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, this.encryptedOauthClientId, this.status, this.isVerified, newValue, this.en, this.entitlementId, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Tenant#sen() sen} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for sen
   * @return A modified copy of {@code this} object
   */
  @Deprecated
  public final ImmutableTenant withSen(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.sen, value)) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, this.encryptedOauthClientId, this.status, this.isVerified, value, this.en, this.entitlementId, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Tenant#en() en} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for en
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTenant withEn(String value) {
    String newValue = Objects.requireNonNull(value, "en");
    if (Objects.equals(this.en, newValue)) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, this.encryptedOauthClientId, this.status, this.isVerified, this.sen, newValue, this.entitlementId, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Tenant#en() en} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for en
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTenant withEn(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.en, value)) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, this.encryptedOauthClientId, this.status, this.isVerified, this.sen, value, this.entitlementId, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Tenant#entitlementId() entitlementId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for entitlementId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTenant withEntitlementId(String value) {
    String newValue = Objects.requireNonNull(value, "entitlementId");
    if (Objects.equals(this.entitlementId, newValue)) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, this.encryptedOauthClientId, this.status, this.isVerified, this.sen, this.en, newValue, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Tenant#entitlementId() entitlementId} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for entitlementId
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTenant withEntitlementId(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.entitlementId, value)) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, this.encryptedOauthClientId, this.status, this.isVerified, this.sen, this.en, value, this.updatedAt);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link Tenant#updatedAt() updatedAt} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for updatedAt
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTenant withUpdatedAt(OffsetDateTime value) {
    OffsetDateTime newValue = Objects.requireNonNull(value, "updatedAt");
    if (this.updatedAt == newValue) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, this.encryptedOauthClientId, this.status, this.isVerified, this.sen, this.en, this.entitlementId, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Tenant#updatedAt() updatedAt} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for updatedAt
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTenant withUpdatedAt(Optional<? extends OffsetDateTime> optional) {
    OffsetDateTime value = optional.orElse(null);
    if (this.updatedAt == value) return this;
    return new ImmutableTenant(this, this.addonKey, this.clientKey, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.encryptedSharedSecret, this.encryptedOauthClientId, this.status, this.isVerified, this.sen, this.en, this.entitlementId, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTenant} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTenant
        && equalTo((ImmutableTenant) another);
  }

  private boolean equalTo(ImmutableTenant another) {
    return addonKey.equals(another.addonKey)
        && clientKey.equals(another.clientKey)
        && baseUrl.equals(another.baseUrl)
        && Objects.equals(displayUrl, another.displayUrl)
        && Objects.equals(displayUrlServicedeskHelpCenter, another.displayUrlServicedeskHelpCenter)
        && encryptedSharedSecret.equals(another.encryptedSharedSecret)
        && Objects.equals(encryptedOauthClientId, another.encryptedOauthClientId)
        && Objects.equals(status, another.status)
        && Objects.equals(isVerified, another.isVerified)
        && Objects.equals(sen, another.sen)
        && Objects.equals(en, another.en)
        && Objects.equals(entitlementId, another.entitlementId)
        && Objects.equals(updatedAt, another.updatedAt);
  }

  /**
   * Computes a hash code from attributes: {@code addonKey}, {@code clientKey}, {@code baseUrl}, {@code displayUrl}, {@code displayUrlServicedeskHelpCenter}, {@code encryptedSharedSecret}, {@code encryptedOauthClientId}, {@code status}, {@code isVerified}, {@code sen}, {@code en}, {@code entitlementId}, {@code updatedAt}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + addonKey.hashCode();
    h += (h << 5) + clientKey.hashCode();
    h += (h << 5) + baseUrl.hashCode();
    h += (h << 5) + Objects.hashCode(displayUrl);
    h += (h << 5) + Objects.hashCode(displayUrlServicedeskHelpCenter);
    h += (h << 5) + encryptedSharedSecret.hashCode();
    h += (h << 5) + Objects.hashCode(encryptedOauthClientId);
    h += (h << 5) + Objects.hashCode(status);
    h += (h << 5) + Objects.hashCode(isVerified);
    h += (h << 5) + Objects.hashCode(sen);
    h += (h << 5) + Objects.hashCode(en);
    h += (h << 5) + Objects.hashCode(entitlementId);
    h += (h << 5) + Objects.hashCode(updatedAt);
    return h;
  }

  /**
   * Prints the immutable value {@code Tenant} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Tenant")
        .omitNullValues()
        .add("addonKey", addonKey)
        .add("clientKey", clientKey)
        .add("baseUrl", baseUrl)
        .add("displayUrl", displayUrl)
        .add("displayUrlServicedeskHelpCenter", displayUrlServicedeskHelpCenter)
        .add("encryptedSharedSecret", encryptedSharedSecret)
        .add("encryptedOauthClientId", encryptedOauthClientId)
        .add("status", status)
        .add("isVerified", isVerified)
        .add("sen", sen)
        .add("en", en)
        .add("entitlementId", entitlementId)
        .add("updatedAt", updatedAt)
        .toString();
  }

  /**
   * Construct a new immutable {@code Tenant} instance.
   * @param addonKey The value for the {@code addonKey} attribute
   * @param clientKey The value for the {@code clientKey} attribute
   * @param baseUrl The value for the {@code baseUrl} attribute
   * @param displayUrl The value for the {@code displayUrl} attribute
   * @param displayUrlServicedeskHelpCenter The value for the {@code displayUrlServicedeskHelpCenter} attribute
   * @param encryptedSharedSecret The value for the {@code encryptedSharedSecret} attribute
   * @param encryptedOauthClientId The value for the {@code encryptedOauthClientId} attribute
   * @param status The value for the {@code status} attribute
   * @param isVerified The value for the {@code isVerified} attribute
   * @param sen The value for the {@code sen} attribute
   * @param en The value for the {@code en} attribute
   * @param entitlementId The value for the {@code entitlementId} attribute
   * @param updatedAt The value for the {@code updatedAt} attribute
   * @return An immutable Tenant instance
   */
  public static ImmutableTenant of(AddonKey addonKey, ClientKey clientKey, URI baseUrl, Optional<? extends URI> displayUrl, Optional<? extends URI> displayUrlServicedeskHelpCenter, String encryptedSharedSecret, Optional<String> encryptedOauthClientId, Optional<? extends TenantStatus> status, Optional<Boolean> isVerified, Optional<String> sen, Optional<String> en, Optional<String> entitlementId, Optional<? extends OffsetDateTime> updatedAt) {
    return new ImmutableTenant(addonKey, clientKey, baseUrl, displayUrl, displayUrlServicedeskHelpCenter, encryptedSharedSecret, encryptedOauthClientId, status, isVerified, sen, en, entitlementId, updatedAt);
  }

  /**
   * Creates an immutable copy of a {@link Tenant} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Tenant instance
   */
  public static ImmutableTenant copyOf(Tenant instance) {
    if (instance instanceof ImmutableTenant) {
      return (ImmutableTenant) instance;
    }
    return ((ImmutableTenant.Builder) ImmutableTenant.builder())
        .addonKey(instance.addonKey())
        .clientKey(instance.clientKey())
        .baseUrl(instance.baseUrl())
        .displayUrl(instance.displayUrl())
        .displayUrlServicedeskHelpCenter(instance.displayUrlServicedeskHelpCenter())
        .encryptedSharedSecret(instance.encryptedSharedSecret())
        .encryptedOauthClientId(instance.encryptedOauthClientId())
        .status(instance.status())
        .isVerified(instance.isVerified())
        .sen(instance.sen())
        .en(instance.en())
        .entitlementId(instance.entitlementId())
        .updatedAt(instance.updatedAt())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTenant ImmutableTenant}.
   * <pre>
   * ImmutableTenant.builder()
   *    .addonKey(com.zaldaria.cloud.model.AddonKey) // required {@link Tenant#addonKey() addonKey}
   *    .clientKey(com.zaldaria.cloud.model.ClientKey) // required {@link Tenant#clientKey() clientKey}
   *    .baseUrl(URI) // required {@link Tenant#baseUrl() baseUrl}
   *    .displayUrl(URI) // optional {@link Tenant#displayUrl() displayUrl}
   *    .displayUrlServicedeskHelpCenter(URI) // optional {@link Tenant#displayUrlServicedeskHelpCenter() displayUrlServicedeskHelpCenter}
   *    .encryptedSharedSecret(String) // required {@link Tenant#encryptedSharedSecret() encryptedSharedSecret}
   *    .encryptedOauthClientId(String) // optional {@link Tenant#encryptedOauthClientId() encryptedOauthClientId}
   *    .status(com.zaldaria.cloud.tenant.TenantStatus) // optional {@link Tenant#status() status}
   *    .isVerified(Boolean) // optional {@link Tenant#isVerified() isVerified}
   *    .sen(String) // optional {@link Tenant#sen() sen}
   *    .en(String) // optional {@link Tenant#en() en}
   *    .entitlementId(String) // optional {@link Tenant#entitlementId() entitlementId}
   *    .updatedAt(java.time.OffsetDateTime) // optional {@link Tenant#updatedAt() updatedAt}
   *    .build();
   * </pre>
   * @return A new ImmutableTenant builder
   */
  public static ImmutableTenant.AddonKeyBuildStage builder() {
    return new ImmutableTenant.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTenant ImmutableTenant}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Tenant", generator = "Immutables")
  @NotThreadSafe
  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  public static final class Builder implements ImmutableTenant.AddonKeyBuildStage, ImmutableTenant.ClientKeyBuildStage, ImmutableTenant.BaseUrlBuildStage, ImmutableTenant.EncryptedSharedSecretBuildStage, ImmutableTenant.BuildFinal {
    private static final long INIT_BIT_ADDON_KEY = 0x1L;
    private static final long INIT_BIT_CLIENT_KEY = 0x2L;
    private static final long INIT_BIT_BASE_URL = 0x4L;
    private static final long INIT_BIT_ENCRYPTED_SHARED_SECRET = 0x8L;
    private static final long OPT_BIT_DISPLAY_URL = 0x1L;
    private static final long OPT_BIT_DISPLAY_URL_SERVICEDESK_HELP_CENTER = 0x2L;
    private static final long OPT_BIT_ENCRYPTED_OAUTH_CLIENT_ID = 0x4L;
    private static final long OPT_BIT_STATUS = 0x8L;
    private static final long OPT_BIT_IS_VERIFIED = 0x10L;
    private static final long OPT_BIT_SEN = 0x20L;
    private static final long OPT_BIT_EN = 0x40L;
    private static final long OPT_BIT_ENTITLEMENT_ID = 0x80L;
    private static final long OPT_BIT_UPDATED_AT = 0x100L;
    private long initBits = 0xfL;
    private long optBits;

    private @Nullable AddonKey addonKey;
    private @Nullable ClientKey clientKey;
    private @Nullable URI baseUrl;
    private @Nullable URI displayUrl;
    private @Nullable URI displayUrlServicedeskHelpCenter;
    private @Nullable String encryptedSharedSecret;
    private @Nullable String encryptedOauthClientId;
    private @Nullable TenantStatus status;
    private @Nullable Boolean isVerified;
    private @Nullable String sen;
    private @Nullable String en;
    private @Nullable String entitlementId;
    private @Nullable OffsetDateTime updatedAt;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link Tenant#addonKey() addonKey} attribute.
     * @param addonKey The value for addonKey 
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder addonKey(String addonKey) {
      return addonKey(ImmutableAddonKey.of(addonKey));
    }

    /**
     * Initializes the value for the {@link Tenant#addonKey() addonKey} attribute.
     * @param addonKey The value for addonKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("addonKey")
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder addonKey(AddonKey addonKey) {
      checkNotIsSet(addonKeyIsSet(), "addonKey");
      this.addonKey = ImmutableAddonKey.copyOf(addonKey);
      initBits &= ~INIT_BIT_ADDON_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link Tenant#clientKey() clientKey} attribute.
     * @param clientKey The value for clientKey 
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder clientKey(String clientKey) {
      return clientKey(ImmutableClientKey.of(clientKey));
    }

    /**
     * Initializes the value for the {@link Tenant#clientKey() clientKey} attribute.
     * @param clientKey The value for clientKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("clientKey")
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder clientKey(ClientKey clientKey) {
      checkNotIsSet(clientKeyIsSet(), "clientKey");
      this.clientKey = ImmutableClientKey.copyOf(clientKey);
      initBits &= ~INIT_BIT_CLIENT_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link Tenant#baseUrl() baseUrl} attribute.
     * @param baseUrl The value for baseUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("baseUrl")
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder baseUrl(URI baseUrl) {
      checkNotIsSet(baseUrlIsSet(), "baseUrl");
      this.baseUrl = Objects.requireNonNull(baseUrl, "baseUrl");
      initBits &= ~INIT_BIT_BASE_URL;
      return this;
    }

    /**
     * Initializes the optional value {@link Tenant#displayUrl() displayUrl} to displayUrl.
     * @param displayUrl The value for displayUrl
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder displayUrl(URI displayUrl) {
      checkNotIsSet(displayUrlIsSet(), "displayUrl");
      this.displayUrl = Objects.requireNonNull(displayUrl, "displayUrl");
      optBits |= OPT_BIT_DISPLAY_URL;
      return this;
    }

    /**
     * Initializes the optional value {@link Tenant#displayUrl() displayUrl} to displayUrl.
     * @param displayUrl The value for displayUrl
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("displayUrl")
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder displayUrl(Optional<? extends URI> displayUrl) {
      checkNotIsSet(displayUrlIsSet(), "displayUrl");
      this.displayUrl = displayUrl.orElse(null);
      optBits |= OPT_BIT_DISPLAY_URL;
      return this;
    }

    /**
     * Initializes the optional value {@link Tenant#displayUrlServicedeskHelpCenter() displayUrlServicedeskHelpCenter} to displayUrlServicedeskHelpCenter.
     * @param displayUrlServicedeskHelpCenter The value for displayUrlServicedeskHelpCenter
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder displayUrlServicedeskHelpCenter(URI displayUrlServicedeskHelpCenter) {
      checkNotIsSet(displayUrlServicedeskHelpCenterIsSet(), "displayUrlServicedeskHelpCenter");
      this.displayUrlServicedeskHelpCenter = Objects.requireNonNull(displayUrlServicedeskHelpCenter, "displayUrlServicedeskHelpCenter");
      optBits |= OPT_BIT_DISPLAY_URL_SERVICEDESK_HELP_CENTER;
      return this;
    }

    /**
     * Initializes the optional value {@link Tenant#displayUrlServicedeskHelpCenter() displayUrlServicedeskHelpCenter} to displayUrlServicedeskHelpCenter.
     * @param displayUrlServicedeskHelpCenter The value for displayUrlServicedeskHelpCenter
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("displayUrlServicedeskHelpCenter")
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder displayUrlServicedeskHelpCenter(Optional<? extends URI> displayUrlServicedeskHelpCenter) {
      checkNotIsSet(displayUrlServicedeskHelpCenterIsSet(), "displayUrlServicedeskHelpCenter");
      this.displayUrlServicedeskHelpCenter = displayUrlServicedeskHelpCenter.orElse(null);
      optBits |= OPT_BIT_DISPLAY_URL_SERVICEDESK_HELP_CENTER;
      return this;
    }

    /**
     * Initializes the value for the {@link Tenant#encryptedSharedSecret() encryptedSharedSecret} attribute.
     * @param encryptedSharedSecret The value for encryptedSharedSecret 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("encryptedSharedSecret")
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder encryptedSharedSecret(String encryptedSharedSecret) {
      checkNotIsSet(encryptedSharedSecretIsSet(), "encryptedSharedSecret");
      this.encryptedSharedSecret = Objects.requireNonNull(encryptedSharedSecret, "encryptedSharedSecret");
      initBits &= ~INIT_BIT_ENCRYPTED_SHARED_SECRET;
      return this;
    }

    /**
     * Initializes the optional value {@link Tenant#encryptedOauthClientId() encryptedOauthClientId} to encryptedOauthClientId.
     * @param encryptedOauthClientId The value for encryptedOauthClientId
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder encryptedOauthClientId(String encryptedOauthClientId) {
      checkNotIsSet(encryptedOauthClientIdIsSet(), "encryptedOauthClientId");
      this.encryptedOauthClientId = Objects.requireNonNull(encryptedOauthClientId, "encryptedOauthClientId");
      optBits |= OPT_BIT_ENCRYPTED_OAUTH_CLIENT_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link Tenant#encryptedOauthClientId() encryptedOauthClientId} to encryptedOauthClientId.
     * @param encryptedOauthClientId The value for encryptedOauthClientId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("encryptedOauthClientId")
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder encryptedOauthClientId(Optional<String> encryptedOauthClientId) {
      checkNotIsSet(encryptedOauthClientIdIsSet(), "encryptedOauthClientId");
      this.encryptedOauthClientId = encryptedOauthClientId.orElse(null);
      optBits |= OPT_BIT_ENCRYPTED_OAUTH_CLIENT_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link Tenant#status() status} to status.
     * @param status The value for status
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder status(TenantStatus status) {
      checkNotIsSet(statusIsSet(), "status");
      this.status = Objects.requireNonNull(status, "status");
      optBits |= OPT_BIT_STATUS;
      return this;
    }

    /**
     * Initializes the optional value {@link Tenant#status() status} to status.
     * @param status The value for status
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("status")
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder status(Optional<? extends TenantStatus> status) {
      checkNotIsSet(statusIsSet(), "status");
      this.status = status.orElse(null);
      optBits |= OPT_BIT_STATUS;
      return this;
    }

    /**
     * Initializes the optional value {@link Tenant#isVerified() isVerified} to isVerified.
     * @param isVerified The value for isVerified
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder isVerified(boolean isVerified) {
      checkNotIsSet(isVerifiedIsSet(), "isVerified");
      this.isVerified = isVerified;
      optBits |= OPT_BIT_IS_VERIFIED;
      return this;
    }

    /**
     * Initializes the optional value {@link Tenant#isVerified() isVerified} to isVerified.
     * @param isVerified The value for isVerified
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isVerified")
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder isVerified(Optional<Boolean> isVerified) {
      checkNotIsSet(isVerifiedIsSet(), "isVerified");
      this.isVerified = isVerified.orElse(null);
      optBits |= OPT_BIT_IS_VERIFIED;
      return this;
    }

    /**
     * Initializes the optional value {@link Tenant#sen() sen} to sen.
     * @param sen The value for sen
     * @return {@code this} builder for chained invocation
     */
    @Deprecated 
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder sen(String sen) {
      checkNotIsSet(senIsSet(), "sen");
      this.sen = Objects.requireNonNull(sen, "sen");
      optBits |= OPT_BIT_SEN;
      return this;
    }

    /**
     * Initializes the optional value {@link Tenant#sen() sen} to sen.
     * @param sen The value for sen
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("sen")
    @Deprecated 
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder sen(Optional<String> sen) {
      checkNotIsSet(senIsSet(), "sen");
      this.sen = sen.orElse(null);
      optBits |= OPT_BIT_SEN;
      return this;
    }

    /**
     * Initializes the optional value {@link Tenant#en() en} to en.
     * @param en The value for en
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder en(String en) {
      checkNotIsSet(enIsSet(), "en");
      this.en = Objects.requireNonNull(en, "en");
      optBits |= OPT_BIT_EN;
      return this;
    }

    /**
     * Initializes the optional value {@link Tenant#en() en} to en.
     * @param en The value for en
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("en")
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder en(Optional<String> en) {
      checkNotIsSet(enIsSet(), "en");
      this.en = en.orElse(null);
      optBits |= OPT_BIT_EN;
      return this;
    }

    /**
     * Initializes the optional value {@link Tenant#entitlementId() entitlementId} to entitlementId.
     * @param entitlementId The value for entitlementId
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder entitlementId(String entitlementId) {
      checkNotIsSet(entitlementIdIsSet(), "entitlementId");
      this.entitlementId = Objects.requireNonNull(entitlementId, "entitlementId");
      optBits |= OPT_BIT_ENTITLEMENT_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link Tenant#entitlementId() entitlementId} to entitlementId.
     * @param entitlementId The value for entitlementId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("entitlementId")
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder entitlementId(Optional<String> entitlementId) {
      checkNotIsSet(entitlementIdIsSet(), "entitlementId");
      this.entitlementId = entitlementId.orElse(null);
      optBits |= OPT_BIT_ENTITLEMENT_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link Tenant#updatedAt() updatedAt} to updatedAt.
     * @param updatedAt The value for updatedAt
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder updatedAt(OffsetDateTime updatedAt) {
      checkNotIsSet(updatedAtIsSet(), "updatedAt");
      this.updatedAt = Objects.requireNonNull(updatedAt, "updatedAt");
      optBits |= OPT_BIT_UPDATED_AT;
      return this;
    }

    /**
     * Initializes the optional value {@link Tenant#updatedAt() updatedAt} to updatedAt.
     * @param updatedAt The value for updatedAt
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("updatedAt")
    @CanIgnoreReturnValue 
    public final ImmutableTenant.Builder updatedAt(Optional<? extends OffsetDateTime> updatedAt) {
      checkNotIsSet(updatedAtIsSet(), "updatedAt");
      this.updatedAt = updatedAt.orElse(null);
      optBits |= OPT_BIT_UPDATED_AT;
      return this;
    }

    /**
     * Builds a new {@link ImmutableTenant ImmutableTenant}.
     * @return An immutable instance of Tenant
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTenant build() {
      checkRequiredAttributes();
      return new ImmutableTenant(null, ImmutableAddonKey.copyOf(addonKey), ImmutableClientKey.copyOf(clientKey), baseUrl, displayUrl, displayUrlServicedeskHelpCenter, encryptedSharedSecret, encryptedOauthClientId, status, isVerified, sen, en, entitlementId, updatedAt);
    }

    private boolean displayUrlIsSet() {
      return (optBits & OPT_BIT_DISPLAY_URL) != 0;
    }

    private boolean displayUrlServicedeskHelpCenterIsSet() {
      return (optBits & OPT_BIT_DISPLAY_URL_SERVICEDESK_HELP_CENTER) != 0;
    }

    private boolean encryptedOauthClientIdIsSet() {
      return (optBits & OPT_BIT_ENCRYPTED_OAUTH_CLIENT_ID) != 0;
    }

    private boolean statusIsSet() {
      return (optBits & OPT_BIT_STATUS) != 0;
    }

    private boolean isVerifiedIsSet() {
      return (optBits & OPT_BIT_IS_VERIFIED) != 0;
    }

    private boolean senIsSet() {
      return (optBits & OPT_BIT_SEN) != 0;
    }

    private boolean enIsSet() {
      return (optBits & OPT_BIT_EN) != 0;
    }

    private boolean entitlementIdIsSet() {
      return (optBits & OPT_BIT_ENTITLEMENT_ID) != 0;
    }

    private boolean updatedAtIsSet() {
      return (optBits & OPT_BIT_UPDATED_AT) != 0;
    }

    private boolean addonKeyIsSet() {
      return (initBits & INIT_BIT_ADDON_KEY) == 0;
    }

    private boolean clientKeyIsSet() {
      return (initBits & INIT_BIT_CLIENT_KEY) == 0;
    }

    private boolean baseUrlIsSet() {
      return (initBits & INIT_BIT_BASE_URL) == 0;
    }

    private boolean encryptedSharedSecretIsSet() {
      return (initBits & INIT_BIT_ENCRYPTED_SHARED_SECRET) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of Tenant is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!addonKeyIsSet()) attributes.add("addonKey");
      if (!clientKeyIsSet()) attributes.add("clientKey");
      if (!baseUrlIsSet()) attributes.add("baseUrl");
      if (!encryptedSharedSecretIsSet()) attributes.add("encryptedSharedSecret");
      return "Cannot build Tenant, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Builds instances of type {@code Tenant}.
   * This is a final builder stage - add further initializers or invoke {@link #build() build() method} to 
   * create immutable instance.
   * @see ImmutableTenant#builder()
   */
  @Generated(from = "Tenant", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Initializes the optional value {@link Tenant#displayUrl() displayUrl} to displayUrl.
     * @param displayUrl The value for displayUrl
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal displayUrl(URI displayUrl);

    /**
     * Initializes the optional value {@link Tenant#displayUrl() displayUrl} to displayUrl.
     * @param displayUrl The value for displayUrl
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal displayUrl(Optional<? extends URI> displayUrl);

    /**
     * Initializes the optional value {@link Tenant#displayUrlServicedeskHelpCenter() displayUrlServicedeskHelpCenter} to displayUrlServicedeskHelpCenter.
     * @param displayUrlServicedeskHelpCenter The value for displayUrlServicedeskHelpCenter
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal displayUrlServicedeskHelpCenter(URI displayUrlServicedeskHelpCenter);

    /**
     * Initializes the optional value {@link Tenant#displayUrlServicedeskHelpCenter() displayUrlServicedeskHelpCenter} to displayUrlServicedeskHelpCenter.
     * @param displayUrlServicedeskHelpCenter The value for displayUrlServicedeskHelpCenter
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal displayUrlServicedeskHelpCenter(Optional<? extends URI> displayUrlServicedeskHelpCenter);

    /**
     * Initializes the optional value {@link Tenant#encryptedOauthClientId() encryptedOauthClientId} to encryptedOauthClientId.
     * @param encryptedOauthClientId The value for encryptedOauthClientId
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal encryptedOauthClientId(String encryptedOauthClientId);

    /**
     * Initializes the optional value {@link Tenant#encryptedOauthClientId() encryptedOauthClientId} to encryptedOauthClientId.
     * @param encryptedOauthClientId The value for encryptedOauthClientId
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal encryptedOauthClientId(Optional<String> encryptedOauthClientId);

    /**
     * Initializes the optional value {@link Tenant#status() status} to status.
     * @param status The value for status
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal status(TenantStatus status);

    /**
     * Initializes the optional value {@link Tenant#status() status} to status.
     * @param status The value for status
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal status(Optional<? extends TenantStatus> status);

    /**
     * Initializes the optional value {@link Tenant#isVerified() isVerified} to isVerified.
     * @param isVerified The value for isVerified
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal isVerified(boolean isVerified);

    /**
     * Initializes the optional value {@link Tenant#isVerified() isVerified} to isVerified.
     * @param isVerified The value for isVerified
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal isVerified(Optional<Boolean> isVerified);

    /**
     * Initializes the optional value {@link Tenant#sen() sen} to sen.
     * @param sen The value for sen
     * @return {@code this} builder for use in a chained invocation
     */
    @Deprecated 
    BuildFinal sen(String sen);

    /**
     * Initializes the optional value {@link Tenant#sen() sen} to sen.
     * @param sen The value for sen
     * @return {@code this} builder for use in a chained invocation
     */
    @Deprecated 
    BuildFinal sen(Optional<String> sen);

    /**
     * Initializes the optional value {@link Tenant#en() en} to en.
     * @param en The value for en
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal en(String en);

    /**
     * Initializes the optional value {@link Tenant#en() en} to en.
     * @param en The value for en
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal en(Optional<String> en);

    /**
     * Initializes the optional value {@link Tenant#entitlementId() entitlementId} to entitlementId.
     * @param entitlementId The value for entitlementId
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal entitlementId(String entitlementId);

    /**
     * Initializes the optional value {@link Tenant#entitlementId() entitlementId} to entitlementId.
     * @param entitlementId The value for entitlementId
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal entitlementId(Optional<String> entitlementId);

    /**
     * Initializes the optional value {@link Tenant#updatedAt() updatedAt} to updatedAt.
     * @param updatedAt The value for updatedAt
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal updatedAt(OffsetDateTime updatedAt);

    /**
     * Initializes the optional value {@link Tenant#updatedAt() updatedAt} to updatedAt.
     * @param updatedAt The value for updatedAt
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal updatedAt(Optional<? extends OffsetDateTime> updatedAt);

    /**
     * Builds a new {@link Tenant Tenant}.
     * @return An immutable instance of Tenant
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ImmutableTenant build();
  }

  /**
   * Builds instances of type {@code Tenant}.
   * This is an intermediate builder stage; it leads to {@link BuildFinal}.
   * @see ImmutableTenant#builder()
   */
  @Generated(from = "Tenant", generator = "Immutables")
  public interface EncryptedSharedSecretBuildStage {
    /**
     * Initializes the value for the {@link Tenant#encryptedSharedSecret() encryptedSharedSecret} attribute.
     * @param encryptedSharedSecret The value for encryptedSharedSecret 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal encryptedSharedSecret(String encryptedSharedSecret);
  }

  /**
   * Builds instances of type {@code Tenant}.
   * This is an intermediate builder stage.
   * @see ImmutableTenant#builder()
   */
  @Generated(from = "Tenant", generator = "Immutables")
  public interface BaseUrlBuildStage {
    /**
     * Initializes the value for the {@link Tenant#baseUrl() baseUrl} attribute.
     * @param baseUrl The value for baseUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    EncryptedSharedSecretBuildStage baseUrl(URI baseUrl);
  }

  /**
   * Builds instances of type {@code Tenant}.
   * This is an intermediate builder stage.
   * @see ImmutableTenant#builder()
   */
  @Generated(from = "Tenant", generator = "Immutables")
  public interface ClientKeyBuildStage {
    /**
     * Initializes the value for the {@link Tenant#clientKey() clientKey} attribute.
     * @param clientKey The value for clientKey 
     * @return {@code this} builder for use in a chained invocation
     */
    BaseUrlBuildStage clientKey(ClientKey clientKey);
  }

  /**
   * Builds instances of type {@code Tenant}.
   * This is the first builder stage.
   * @see ImmutableTenant#builder()
   */
  @Generated(from = "Tenant", generator = "Immutables")
  public interface AddonKeyBuildStage {
    /**
     * Initializes the value for the {@link Tenant#addonKey() addonKey} attribute.
     * @param addonKey The value for addonKey 
     * @return {@code this} builder for use in a chained invocation
     */
    ClientKeyBuildStage addonKey(AddonKey addonKey);
  }
}
