package com.zaldaria.cloud.payload;

import com.zaldaria.cloud.model.AddonKey;
import com.zaldaria.cloud.model.ClientKey;
import com.zaldaria.cloud.model.ImmutableAddonKey;
import com.zaldaria.cloud.model.ImmutableClientKey;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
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

/**
 * Immutable implementation of {@link LifecyclePayload}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableLifecyclePayload.builder()}.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "LifecyclePayload", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableLifecyclePayload implements LifecyclePayload {
  private final ImmutableAddonKey addonKey;
  private final ImmutableClientKey clientKey;
  private final String serverVersion;
  private final String pluginsVersion;
  private final java.net.URI baseUrl;
  private final @Nullable java.net.URI displayUrl;
  private final @Nullable java.net.URI displayUrlServicedeskHelpCenter;
  private final CommonPayload.ProductType productType;
  private final String description;
  private final @Nullable String serviceEntitlementNumber;
  private final CommonPayload.EventType eventType;
  private final @Nullable String publicKey;

  private ImmutableLifecyclePayload(
      ImmutableAddonKey addonKey,
      ImmutableClientKey clientKey,
      String serverVersion,
      String pluginsVersion,
      java.net.URI baseUrl,
      @Nullable java.net.URI displayUrl,
      @Nullable java.net.URI displayUrlServicedeskHelpCenter,
      CommonPayload.ProductType productType,
      String description,
      @Nullable String serviceEntitlementNumber,
      CommonPayload.EventType eventType,
      @Nullable String publicKey) {
    this.addonKey = addonKey;
    this.clientKey = clientKey;
    this.serverVersion = serverVersion;
    this.pluginsVersion = pluginsVersion;
    this.baseUrl = baseUrl;
    this.displayUrl = displayUrl;
    this.displayUrlServicedeskHelpCenter = displayUrlServicedeskHelpCenter;
    this.productType = productType;
    this.description = description;
    this.serviceEntitlementNumber = serviceEntitlementNumber;
    this.eventType = eventType;
    this.publicKey = publicKey;
  }

  /**
   * @return The value of the {@code addonKey} attribute
   */
  @JsonProperty("key")
  @JsonUnwrapped
  @Override
  public ImmutableAddonKey addonKey() {
    return addonKey;
  }

  /**
   * @return The value of the {@code clientKey} attribute
   */
  @JsonProperty("clientKey")
  @JsonUnwrapped
  @Override
  public ImmutableClientKey clientKey() {
    return clientKey;
  }

  /**
   * @return The value of the {@code serverVersion} attribute
   */
  @JsonProperty("serverVersion")
  @Override
  public String serverVersion() {
    return serverVersion;
  }

  /**
   * @return The value of the {@code pluginsVersion} attribute
   */
  @JsonProperty("pluginsVersion")
  @Override
  public String pluginsVersion() {
    return pluginsVersion;
  }

  /**
   * @return The value of the {@code baseUrl} attribute
   */
  @JsonProperty("baseUrl")
  @Override
  public java.net.URI baseUrl() {
    return baseUrl;
  }

  /**
   * @return The value of the {@code displayUrl} attribute
   */
  @JsonProperty("displayUrl")
  @Override
  public java.util.Optional<java.net.URI> displayUrl() {
    return java.util.Optional.ofNullable(displayUrl);
  }

  /**
   * @return The value of the {@code displayUrlServicedeskHelpCenter} attribute
   */
  @JsonProperty("displayUrlServicedeskHelpCenter")
  @Override
  public java.util.Optional<java.net.URI> displayUrlServicedeskHelpCenter() {
    return java.util.Optional.ofNullable(displayUrlServicedeskHelpCenter);
  }

  /**
   * @return The value of the {@code productType} attribute
   */
  @JsonProperty("productType")
  @Override
  public CommonPayload.ProductType productType() {
    return productType;
  }

  /**
   * @return The value of the {@code description} attribute
   */
  @JsonProperty("description")
  @Override
  public String description() {
    return description;
  }

  /**
   * @return The value of the {@code serviceEntitlementNumber} attribute
   */
  @JsonProperty("serviceEntitlementNumber")
  @Override
  public java.util.Optional<String> serviceEntitlementNumber() {
    return java.util.Optional.ofNullable(serviceEntitlementNumber);
  }

  /**
   * @return The value of the {@code eventType} attribute
   */
  @JsonProperty("eventType")
  @Override
  public CommonPayload.EventType eventType() {
    return eventType;
  }

  /**
   * @return The value of the {@code publicKey} attribute
   */
  @JsonProperty("publicKey")
  @Override
  public java.util.Optional<String> publicKey() {
    return java.util.Optional.ofNullable(publicKey);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LifecyclePayload#addonKey() addonKey} attribute.
   * A reference equal value can be provided, and in such a case the method may return reference equal instance.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for addonKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLifecyclePayload withAddonKey(AddonKey value) {
    if (this.addonKey == value) return this;
    ImmutableAddonKey newValue = ImmutableAddonKey.copyOf(value);
    return new ImmutableLifecyclePayload(
        newValue,
        this.clientKey,
        this.serverVersion,
        this.pluginsVersion,
        this.baseUrl,
        this.displayUrl,
        this.displayUrlServicedeskHelpCenter,
        this.productType,
        this.description,
        this.serviceEntitlementNumber,
        this.eventType,
        this.publicKey);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LifecyclePayload#clientKey() clientKey} attribute.
   * A reference equal value can be provided, and in such a case the method may return reference equal instance.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for clientKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLifecyclePayload withClientKey(ClientKey value) {
    if (this.clientKey == value) return this;
    ImmutableClientKey newValue = ImmutableClientKey.copyOf(value);
    return new ImmutableLifecyclePayload(
        this.addonKey,
        newValue,
        this.serverVersion,
        this.pluginsVersion,
        this.baseUrl,
        this.displayUrl,
        this.displayUrlServicedeskHelpCenter,
        this.productType,
        this.description,
        this.serviceEntitlementNumber,
        this.eventType,
        this.publicKey);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LifecyclePayload#serverVersion() serverVersion} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serverVersion
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLifecyclePayload withServerVersion(String value) {
    String newValue = Objects.requireNonNull(value, "serverVersion");
    if (this.serverVersion.equals(newValue)) return this;
    return new ImmutableLifecyclePayload(
        this.addonKey,
        this.clientKey,
        newValue,
        this.pluginsVersion,
        this.baseUrl,
        this.displayUrl,
        this.displayUrlServicedeskHelpCenter,
        this.productType,
        this.description,
        this.serviceEntitlementNumber,
        this.eventType,
        this.publicKey);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LifecyclePayload#pluginsVersion() pluginsVersion} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for pluginsVersion
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLifecyclePayload withPluginsVersion(String value) {
    String newValue = Objects.requireNonNull(value, "pluginsVersion");
    if (this.pluginsVersion.equals(newValue)) return this;
    return new ImmutableLifecyclePayload(
        this.addonKey,
        this.clientKey,
        this.serverVersion,
        newValue,
        this.baseUrl,
        this.displayUrl,
        this.displayUrlServicedeskHelpCenter,
        this.productType,
        this.description,
        this.serviceEntitlementNumber,
        this.eventType,
        this.publicKey);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LifecyclePayload#baseUrl() baseUrl} attribute.
   * A reference equal value can be provided, and in such a case the method may return reference equal instance.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseUrl
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLifecyclePayload withBaseUrl(java.net.URI value) {
    if (this.baseUrl == value) return this;
    java.net.URI newValue = Objects.requireNonNull(value, "baseUrl");
    return new ImmutableLifecyclePayload(
        this.addonKey,
        this.clientKey,
        this.serverVersion,
        this.pluginsVersion,
        newValue,
        this.displayUrl,
        this.displayUrlServicedeskHelpCenter,
        this.productType,
        this.description,
        this.serviceEntitlementNumber,
        this.eventType,
        this.publicKey);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link LifecyclePayload#displayUrl() displayUrl} attribute.
   * A reference equal value can be provided, and in such a case the method may return reference equal instance.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for displayUrl
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLifecyclePayload withDisplayUrl(java.net.URI value) {
    java.net.URI newValue = Objects.requireNonNull(value, "displayUrl");
    if (this.displayUrl == newValue) return this;
    return new ImmutableLifecyclePayload(
        this.addonKey,
        this.clientKey,
        this.serverVersion,
        this.pluginsVersion,
        this.baseUrl,
        newValue,
        this.displayUrlServicedeskHelpCenter,
        this.productType,
        this.description,
        this.serviceEntitlementNumber,
        this.eventType,
        this.publicKey);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LifecyclePayload#displayUrl() displayUrl} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for displayUrl
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLifecyclePayload withDisplayUrl(Optional<? extends java.net.URI> optional) {
    @Nullable java.net.URI value = optional.orElse(null);
    if (this.displayUrl == value) return this;
    return new ImmutableLifecyclePayload(
        this.addonKey,
        this.clientKey,
        this.serverVersion,
        this.pluginsVersion,
        this.baseUrl,
        value,
        this.displayUrlServicedeskHelpCenter,
        this.productType,
        this.description,
        this.serviceEntitlementNumber,
        this.eventType,
        this.publicKey);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link LifecyclePayload#displayUrlServicedeskHelpCenter() displayUrlServicedeskHelpCenter} attribute.
   * A reference equal value can be provided, and in such a case the method may return reference equal instance.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for displayUrlServicedeskHelpCenter
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLifecyclePayload withDisplayUrlServicedeskHelpCenter(java.net.URI value) {
    java.net.URI newValue = Objects.requireNonNull(value, "displayUrlServicedeskHelpCenter");
    if (this.displayUrlServicedeskHelpCenter == newValue) return this;
    return new ImmutableLifecyclePayload(
        this.addonKey,
        this.clientKey,
        this.serverVersion,
        this.pluginsVersion,
        this.baseUrl,
        this.displayUrl,
        newValue,
        this.productType,
        this.description,
        this.serviceEntitlementNumber,
        this.eventType,
        this.publicKey);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LifecyclePayload#displayUrlServicedeskHelpCenter() displayUrlServicedeskHelpCenter} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for displayUrlServicedeskHelpCenter
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLifecyclePayload withDisplayUrlServicedeskHelpCenter(Optional<? extends java.net.URI> optional) {
    @Nullable java.net.URI value = optional.orElse(null);
    if (this.displayUrlServicedeskHelpCenter == value) return this;
    return new ImmutableLifecyclePayload(
        this.addonKey,
        this.clientKey,
        this.serverVersion,
        this.pluginsVersion,
        this.baseUrl,
        this.displayUrl,
        value,
        this.productType,
        this.description,
        this.serviceEntitlementNumber,
        this.eventType,
        this.publicKey);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LifecyclePayload#productType() productType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for productType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLifecyclePayload withProductType(CommonPayload.ProductType value) {
    if (this.productType == value) return this;
    CommonPayload.ProductType newValue = Objects.requireNonNull(value, "productType");
    if (this.productType.equals(newValue)) return this;
    return new ImmutableLifecyclePayload(
        this.addonKey,
        this.clientKey,
        this.serverVersion,
        this.pluginsVersion,
        this.baseUrl,
        this.displayUrl,
        this.displayUrlServicedeskHelpCenter,
        newValue,
        this.description,
        this.serviceEntitlementNumber,
        this.eventType,
        this.publicKey);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LifecyclePayload#description() description} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLifecyclePayload withDescription(String value) {
    String newValue = Objects.requireNonNull(value, "description");
    if (this.description.equals(newValue)) return this;
    return new ImmutableLifecyclePayload(
        this.addonKey,
        this.clientKey,
        this.serverVersion,
        this.pluginsVersion,
        this.baseUrl,
        this.displayUrl,
        this.displayUrlServicedeskHelpCenter,
        this.productType,
        newValue,
        this.serviceEntitlementNumber,
        this.eventType,
        this.publicKey);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link LifecyclePayload#serviceEntitlementNumber() serviceEntitlementNumber} attribute.
   * @param value The value for serviceEntitlementNumber
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLifecyclePayload withServiceEntitlementNumber(String value) {
    String newValue = Objects.requireNonNull(value, "serviceEntitlementNumber");
    if (Objects.equals(this.serviceEntitlementNumber, newValue)) return this;
    return new ImmutableLifecyclePayload(
        this.addonKey,
        this.clientKey,
        this.serverVersion,
        this.pluginsVersion,
        this.baseUrl,
        this.displayUrl,
        this.displayUrlServicedeskHelpCenter,
        this.productType,
        this.description,
        newValue,
        this.eventType,
        this.publicKey);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LifecyclePayload#serviceEntitlementNumber() serviceEntitlementNumber} attribute.
   * @param optional A value for serviceEntitlementNumber
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLifecyclePayload withServiceEntitlementNumber(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.serviceEntitlementNumber, value)) return this;
    return new ImmutableLifecyclePayload(
        this.addonKey,
        this.clientKey,
        this.serverVersion,
        this.pluginsVersion,
        this.baseUrl,
        this.displayUrl,
        this.displayUrlServicedeskHelpCenter,
        this.productType,
        this.description,
        value,
        this.eventType,
        this.publicKey);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LifecyclePayload#eventType() eventType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for eventType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLifecyclePayload withEventType(CommonPayload.EventType value) {
    if (this.eventType == value) return this;
    CommonPayload.EventType newValue = Objects.requireNonNull(value, "eventType");
    if (this.eventType.equals(newValue)) return this;
    return new ImmutableLifecyclePayload(
        this.addonKey,
        this.clientKey,
        this.serverVersion,
        this.pluginsVersion,
        this.baseUrl,
        this.displayUrl,
        this.displayUrlServicedeskHelpCenter,
        this.productType,
        this.description,
        this.serviceEntitlementNumber,
        newValue,
        this.publicKey);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link LifecyclePayload#publicKey() publicKey} attribute.
   * @param value The value for publicKey
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLifecyclePayload withPublicKey(String value) {
    String newValue = Objects.requireNonNull(value, "publicKey");
    if (Objects.equals(this.publicKey, newValue)) return this;
    return new ImmutableLifecyclePayload(
        this.addonKey,
        this.clientKey,
        this.serverVersion,
        this.pluginsVersion,
        this.baseUrl,
        this.displayUrl,
        this.displayUrlServicedeskHelpCenter,
        this.productType,
        this.description,
        this.serviceEntitlementNumber,
        this.eventType,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LifecyclePayload#publicKey() publicKey} attribute.
   * @param optional A value for publicKey
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLifecyclePayload withPublicKey(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.publicKey, value)) return this;
    return new ImmutableLifecyclePayload(
        this.addonKey,
        this.clientKey,
        this.serverVersion,
        this.pluginsVersion,
        this.baseUrl,
        this.displayUrl,
        this.displayUrlServicedeskHelpCenter,
        this.productType,
        this.description,
        this.serviceEntitlementNumber,
        this.eventType,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLifecyclePayload} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLifecyclePayload
        && equalTo((ImmutableLifecyclePayload) another);
  }

  private boolean equalTo(ImmutableLifecyclePayload another) {
    return addonKey.equals(another.addonKey)
        && clientKey.equals(another.clientKey)
        && serverVersion.equals(another.serverVersion)
        && pluginsVersion.equals(another.pluginsVersion)
        && baseUrl.equals(another.baseUrl)
        && Objects.equals(displayUrl, another.displayUrl)
        && Objects.equals(displayUrlServicedeskHelpCenter, another.displayUrlServicedeskHelpCenter)
        && productType.equals(another.productType)
        && description.equals(another.description)
        && Objects.equals(serviceEntitlementNumber, another.serviceEntitlementNumber)
        && eventType.equals(another.eventType)
        && Objects.equals(publicKey, another.publicKey);
  }

  /**
   * Computes a hash code from attributes: {@code addonKey}, {@code clientKey}, {@code serverVersion}, {@code pluginsVersion}, {@code baseUrl}, {@code displayUrl}, {@code displayUrlServicedeskHelpCenter}, {@code productType}, {@code description}, {@code serviceEntitlementNumber}, {@code eventType}, {@code publicKey}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + addonKey.hashCode();
    h += (h << 5) + clientKey.hashCode();
    h += (h << 5) + serverVersion.hashCode();
    h += (h << 5) + pluginsVersion.hashCode();
    h += (h << 5) + baseUrl.hashCode();
    h += (h << 5) + Objects.hashCode(displayUrl);
    h += (h << 5) + Objects.hashCode(displayUrlServicedeskHelpCenter);
    h += (h << 5) + productType.hashCode();
    h += (h << 5) + description.hashCode();
    h += (h << 5) + Objects.hashCode(serviceEntitlementNumber);
    h += (h << 5) + eventType.hashCode();
    h += (h << 5) + Objects.hashCode(publicKey);
    return h;
  }

  /**
   * Prints the immutable value {@code LifecyclePayload} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LifecyclePayload")
        .omitNullValues()
        .add("addonKey", addonKey)
        .add("clientKey", clientKey)
        .add("serverVersion", serverVersion)
        .add("pluginsVersion", pluginsVersion)
        .add("baseUrl", baseUrl)
        .add("displayUrl", displayUrl)
        .add("displayUrlServicedeskHelpCenter", displayUrlServicedeskHelpCenter)
        .add("productType", productType)
        .add("description", description)
        .add("serviceEntitlementNumber", serviceEntitlementNumber)
        .add("eventType", eventType)
        .add("publicKey", publicKey)
        .toString();
  }

  /**
   * Construct a new immutable {@code LifecyclePayload} instance.
   * @param instance The instance to copy from
   * @return A copied immutable LifecyclePayload instance
   */
  public static ImmutableLifecyclePayload copyOf(LifecyclePayload instance) {
    if (instance instanceof ImmutableLifecyclePayload) {
      return (ImmutableLifecyclePayload) instance;
    }
    return ((Builder) ImmutableLifecyclePayload.builder())
        .addonKey(instance.addonKey())
        .clientKey(instance.clientKey())
        .serverVersion(instance.serverVersion())
        .pluginsVersion(instance.pluginsVersion())
        .baseUrl(instance.baseUrl())
        .displayUrl(instance.displayUrl())
        .displayUrlServicedeskHelpCenter(instance.displayUrlServicedeskHelpCenter())
        .productType(instance.productType())
        .description(instance.description())
        .serviceEntitlementNumber(instance.serviceEntitlementNumber())
        .eventType(instance.eventType())
        .publicKey(instance.publicKey())
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLifecyclePayload ImmutableLifecyclePayload}.
   * <pre>
   * ImmutableLifecyclePayload.builder()
   *    .addonKey(com.zaldaria.cloud.model.AddonKey) // required {@link LifecyclePayload#addonKey() addonKey}
   *    .clientKey(com.zaldaria.cloud.model.ClientKey) // required {@link LifecyclePayload#clientKey() clientKey}
   *    .serverVersion(String) // required {@link LifecyclePayload#serverVersion() serverVersion}
   *    .pluginsVersion(String) // required {@link LifecyclePayload#pluginsVersion() pluginsVersion}
   *    .baseUrl(java.net.URI) // required {@link LifecyclePayload#baseUrl() baseUrl}
   *    .displayUrl(java.net.URI) // optional {@link LifecyclePayload#displayUrl() displayUrl}
   *    .displayUrlServicedeskHelpCenter(java.net.URI) // optional {@link LifecyclePayload#displayUrlServicedeskHelpCenter() displayUrlServicedeskHelpCenter}
   *    .productType(com.zaldaria.cloud.payload.CommonPayload.ProductType) // required {@link LifecyclePayload#productType() productType}
   *    .description(String) // required {@link LifecyclePayload#description() description}
   *    .serviceEntitlementNumber(String) // optional {@link LifecyclePayload#serviceEntitlementNumber() serviceEntitlementNumber}
   *    .eventType(com.zaldaria.cloud.payload.CommonPayload.EventType) // required {@link LifecyclePayload#eventType() eventType}
   *    .publicKey(String) // optional {@link LifecyclePayload#publicKey() publicKey}
   *    .build();
   * </pre>
   * @return A new ImmutableLifecyclePayload builder
   */
  public static AddonKeyBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLifecyclePayload ImmutableLifecyclePayload}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @JsonInclude(JsonInclude.Include.NON_ABSENT)
  @JsonIgnoreProperties(ignoreUnknown = true)
  @Generated(from = "LifecyclePayload", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements AddonKeyBuildStage, ClientKeyBuildStage, ServerVersionBuildStage, PluginsVersionBuildStage, BaseUrlBuildStage, ProductTypeBuildStage, DescriptionBuildStage, EventTypeBuildStage, BuildFinal {
    private static final long INIT_BIT_ADDON_KEY = 0x1L;
    private static final long INIT_BIT_CLIENT_KEY = 0x2L;
    private static final long INIT_BIT_SERVER_VERSION = 0x4L;
    private static final long INIT_BIT_PLUGINS_VERSION = 0x8L;
    private static final long INIT_BIT_BASE_URL = 0x10L;
    private static final long INIT_BIT_PRODUCT_TYPE = 0x20L;
    private static final long INIT_BIT_DESCRIPTION = 0x40L;
    private static final long INIT_BIT_EVENT_TYPE = 0x80L;
    private static final long OPT_BIT_DISPLAY_URL = 0x1L;
    private static final long OPT_BIT_DISPLAY_URL_SERVICEDESK_HELP_CENTER = 0x2L;
    private static final long OPT_BIT_SERVICE_ENTITLEMENT_NUMBER = 0x4L;
    private static final long OPT_BIT_PUBLIC_KEY = 0x8L;
    private long initBits = 0xffL;
    private long optBits;

    private @Nullable AddonKey addonKey;
    private @Nullable ClientKey clientKey;
    private @Nullable String serverVersion;
    private @Nullable String pluginsVersion;
    private @Nullable java.net.URI baseUrl;
    private @Nullable java.net.URI displayUrl;
    private @Nullable java.net.URI displayUrlServicedeskHelpCenter;
    private @Nullable CommonPayload.ProductType productType;
    private @Nullable String description;
    private @Nullable String serviceEntitlementNumber;
    private @Nullable CommonPayload.EventType eventType;
    private @Nullable String publicKey;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link LifecyclePayload#addonKey() addonKey} attribute
     * from its string form, via {@link ImmutableAddonKey#of(String) ImmutableAddonKey.of(String)}.
     * @param value The string form of the addon key
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addonKey(String value) {
      return addonKey(ImmutableAddonKey.of(value));
    }

    /**
     * Initializes the value for the {@link LifecyclePayload#addonKey() addonKey} attribute.
     * @param addonKey The value for addonKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("key")
    @JsonUnwrapped
    @CanIgnoreReturnValue 
    public final Builder addonKey(AddonKey addonKey) {
      checkNotIsSet(addonKeyIsSet(), "addonKey");
      this.addonKey = ImmutableAddonKey.copyOf(addonKey);
      initBits &= ~INIT_BIT_ADDON_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link LifecyclePayload#clientKey() clientKey} attribute
     * from its string form, via {@link ImmutableClientKey#of(String) ImmutableClientKey.of(String)}.
     * @param value The string form of the client key
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder clientKey(String value) {
      return clientKey(ImmutableClientKey.of(value));
    }

    /**
     * Initializes the value for the {@link LifecyclePayload#clientKey() clientKey} attribute.
     * @param clientKey The value for clientKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("clientKey")
    @JsonUnwrapped
    @CanIgnoreReturnValue 
    public final Builder clientKey(ClientKey clientKey) {
      checkNotIsSet(clientKeyIsSet(), "clientKey");
      this.clientKey = ImmutableClientKey.copyOf(clientKey);
      initBits &= ~INIT_BIT_CLIENT_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link LifecyclePayload#serverVersion() serverVersion} attribute.
     * @param serverVersion The value for serverVersion 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("serverVersion")
    @CanIgnoreReturnValue 
    public final Builder serverVersion(String serverVersion) {
      checkNotIsSet(serverVersionIsSet(), "serverVersion");
      this.serverVersion = Objects.requireNonNull(serverVersion, "serverVersion");
      initBits &= ~INIT_BIT_SERVER_VERSION;
      return this;
    }

    /**
     * Initializes the value for the {@link LifecyclePayload#pluginsVersion() pluginsVersion} attribute.
     * @param pluginsVersion The value for pluginsVersion 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("pluginsVersion")
    @CanIgnoreReturnValue 
    public final Builder pluginsVersion(String pluginsVersion) {
      checkNotIsSet(pluginsVersionIsSet(), "pluginsVersion");
      this.pluginsVersion = Objects.requireNonNull(pluginsVersion, "pluginsVersion");
      initBits &= ~INIT_BIT_PLUGINS_VERSION;
      return this;
    }

    /**
     * Initializes the value for the {@link LifecyclePayload#baseUrl() baseUrl} attribute.
     * @param baseUrl The value for baseUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("baseUrl")
    @CanIgnoreReturnValue 
    public final Builder baseUrl(java.net.URI baseUrl) {
      checkNotIsSet(baseUrlIsSet(), "baseUrl");
      this.baseUrl = Objects.requireNonNull(baseUrl, "baseUrl");
      initBits &= ~INIT_BIT_BASE_URL;
      return this;
    }

    /**
     * Initializes the optional value {@link LifecyclePayload#displayUrl() displayUrl} to displayUrl.
     * @param displayUrl The value for displayUrl
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder displayUrl(java.net.URI displayUrl) {
      checkNotIsSet(displayUrlIsSet(), "displayUrl");
      this.displayUrl = Objects.requireNonNull(displayUrl, "displayUrl");
      optBits |= OPT_BIT_DISPLAY_URL;
      return this;
    }

    /**
     * Initializes the optional value {@link LifecyclePayload#displayUrl() displayUrl} to displayUrl.
     * @param displayUrl The value for displayUrl
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("displayUrl")
    @CanIgnoreReturnValue 
    public final Builder displayUrl(Optional<? extends java.net.URI> displayUrl) {
      checkNotIsSet(displayUrlIsSet(), "displayUrl");
      this.displayUrl = displayUrl.orElse(null);
      optBits |= OPT_BIT_DISPLAY_URL;
      return this;
    }

    /**
     * Initializes the optional value {@link LifecyclePayload#displayUrlServicedeskHelpCenter() displayUrlServicedeskHelpCenter} to displayUrlServicedeskHelpCenter.
     * @param displayUrlServicedeskHelpCenter The value for displayUrlServicedeskHelpCenter
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder displayUrlServicedeskHelpCenter(java.net.URI displayUrlServicedeskHelpCenter) {
      checkNotIsSet(displayUrlServicedeskHelpCenterIsSet(), "displayUrlServicedeskHelpCenter");
      this.displayUrlServicedeskHelpCenter = Objects.requireNonNull(displayUrlServicedeskHelpCenter, "displayUrlServicedeskHelpCenter");
      optBits |= OPT_BIT_DISPLAY_URL_SERVICEDESK_HELP_CENTER;
      return this;
    }

    /**
     * Initializes the optional value {@link LifecyclePayload#displayUrlServicedeskHelpCenter() displayUrlServicedeskHelpCenter} to displayUrlServicedeskHelpCenter.
     * @param displayUrlServicedeskHelpCenter The value for displayUrlServicedeskHelpCenter
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("displayUrlServicedeskHelpCenter")
    @CanIgnoreReturnValue 
    public final Builder displayUrlServicedeskHelpCenter(Optional<? extends java.net.URI> displayUrlServicedeskHelpCenter) {
      checkNotIsSet(displayUrlServicedeskHelpCenterIsSet(), "displayUrlServicedeskHelpCenter");
      this.displayUrlServicedeskHelpCenter = displayUrlServicedeskHelpCenter.orElse(null);
      optBits |= OPT_BIT_DISPLAY_URL_SERVICEDESK_HELP_CENTER;
      return this;
    }

    /**
     * Initializes the value for the {@link LifecyclePayload#productType() productType} attribute.
     * @param productType The value for productType 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("productType")
    @CanIgnoreReturnValue 
    public final Builder productType(CommonPayload.ProductType productType) {
      checkNotIsSet(productTypeIsSet(), "productType");
      this.productType = Objects.requireNonNull(productType, "productType");
      initBits &= ~INIT_BIT_PRODUCT_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link LifecyclePayload#description() description} attribute.
     * @param description The value for description 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("description")
    @CanIgnoreReturnValue 
    public final Builder description(String description) {
      checkNotIsSet(descriptionIsSet(), "description");
      this.description = Objects.requireNonNull(description, "description");
      initBits &= ~INIT_BIT_DESCRIPTION;
      return this;
    }

    /**
     * Initializes the optional value {@link LifecyclePayload#serviceEntitlementNumber() serviceEntitlementNumber} to serviceEntitlementNumber.
     * @param serviceEntitlementNumber The value for serviceEntitlementNumber
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder serviceEntitlementNumber(String serviceEntitlementNumber) {
      checkNotIsSet(serviceEntitlementNumberIsSet(), "serviceEntitlementNumber");
      this.serviceEntitlementNumber = Objects.requireNonNull(serviceEntitlementNumber, "serviceEntitlementNumber");
      optBits |= OPT_BIT_SERVICE_ENTITLEMENT_NUMBER;
      return this;
    }

    /**
     * Initializes the optional value {@link LifecyclePayload#serviceEntitlementNumber() serviceEntitlementNumber} to serviceEntitlementNumber.
     * @param serviceEntitlementNumber The value for serviceEntitlementNumber
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("serviceEntitlementNumber")
    @CanIgnoreReturnValue 
    public final Builder serviceEntitlementNumber(Optional<String> serviceEntitlementNumber) {
      checkNotIsSet(serviceEntitlementNumberIsSet(), "serviceEntitlementNumber");
      this.serviceEntitlementNumber = serviceEntitlementNumber.orElse(null);
      optBits |= OPT_BIT_SERVICE_ENTITLEMENT_NUMBER;
      return this;
    }

    /**
     * Initializes the value for the {@link LifecyclePayload#eventType() eventType} attribute.
     * @param eventType The value for eventType 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("eventType")
    @CanIgnoreReturnValue 
    public final Builder eventType(CommonPayload.EventType eventType) {
      checkNotIsSet(eventTypeIsSet(), "eventType");
      this.eventType = Objects.requireNonNull(eventType, "eventType");
      initBits &= ~INIT_BIT_EVENT_TYPE;
      return this;
    }

    /**
     * Initializes the optional value {@link LifecyclePayload#publicKey() publicKey} to publicKey.
     * @param publicKey The value for publicKey
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder publicKey(String publicKey) {
      checkNotIsSet(publicKeyIsSet(), "publicKey");
      this.publicKey = Objects.requireNonNull(publicKey, "publicKey");
      optBits |= OPT_BIT_PUBLIC_KEY;
      return this;
    }

    /**
     * Initializes the optional value {@link LifecyclePayload#publicKey() publicKey} to publicKey.
     * @param publicKey The value for publicKey
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("publicKey")
    @CanIgnoreReturnValue 
    public final Builder publicKey(Optional<String> publicKey) {
      checkNotIsSet(publicKeyIsSet(), "publicKey");
      this.publicKey = publicKey.orElse(null);
      optBits |= OPT_BIT_PUBLIC_KEY;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLifecyclePayload ImmutableLifecyclePayload}.
     * @return An immutable instance of LifecyclePayload
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ImmutableLifecyclePayload build() {
      checkRequiredAttributes();
      return new ImmutableLifecyclePayload(ImmutableAddonKey.copyOf(addonKey), ImmutableClientKey.copyOf(clientKey), serverVersion, pluginsVersion, baseUrl, displayUrl, displayUrlServicedeskHelpCenter, productType, description, serviceEntitlementNumber, eventType, publicKey);
    }

    private boolean displayUrlIsSet() {
      return (optBits & OPT_BIT_DISPLAY_URL) != 0;
    }

    private boolean displayUrlServicedeskHelpCenterIsSet() {
      return (optBits & OPT_BIT_DISPLAY_URL_SERVICEDESK_HELP_CENTER) != 0;
    }

    private boolean serviceEntitlementNumberIsSet() {
      return (optBits & OPT_BIT_SERVICE_ENTITLEMENT_NUMBER) != 0;
    }

    private boolean publicKeyIsSet() {
      return (optBits & OPT_BIT_PUBLIC_KEY) != 0;
    }

    private boolean addonKeyIsSet() {
      return (initBits & INIT_BIT_ADDON_KEY) == 0;
    }

    private boolean clientKeyIsSet() {
      return (initBits & INIT_BIT_CLIENT_KEY) == 0;
    }

    private boolean serverVersionIsSet() {
      return (initBits & INIT_BIT_SERVER_VERSION) == 0;
    }

    private boolean pluginsVersionIsSet() {
      return (initBits & INIT_BIT_PLUGINS_VERSION) == 0;
    }

    private boolean baseUrlIsSet() {
      return (initBits & INIT_BIT_BASE_URL) == 0;
    }

    private boolean productTypeIsSet() {
      return (initBits & INIT_BIT_PRODUCT_TYPE) == 0;
    }

    private boolean descriptionIsSet() {
      return (initBits & INIT_BIT_DESCRIPTION) == 0;
    }

    private boolean eventTypeIsSet() {
      return (initBits & INIT_BIT_EVENT_TYPE) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of LifecyclePayload is strict, attribute is already set: ".concat(name));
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
      if (!serverVersionIsSet()) attributes.add("serverVersion");
      if (!pluginsVersionIsSet()) attributes.add("pluginsVersion");
      if (!baseUrlIsSet()) attributes.add("baseUrl");
      if (!productTypeIsSet()) attributes.add("productType");
      if (!descriptionIsSet()) attributes.add("description");
      if (!eventTypeIsSet()) attributes.add("eventType");
      return "Cannot build LifecyclePayload, some of required attributes are not set " + attributes;
    }
  }

  /** @see ImmutableLifecyclePayload.Builder */
  @Generated(from = "LifecyclePayload", generator = "Immutables")
  public interface AddonKeyBuildStage {

    /** @see ImmutableLifecyclePayload.Builder#addonKey(AddonKey) */
    ClientKeyBuildStage addonKey(AddonKey addonKey);

  }

  /** @see ImmutableLifecyclePayload.Builder */
  @Generated(from = "LifecyclePayload", generator = "Immutables")
  public interface ClientKeyBuildStage {

    /** @see ImmutableLifecyclePayload.Builder#clientKey(ClientKey) */
    ServerVersionBuildStage clientKey(ClientKey clientKey);

  }

  /** @see ImmutableLifecyclePayload.Builder */
  @Generated(from = "LifecyclePayload", generator = "Immutables")
  public interface ServerVersionBuildStage {

    /** @see ImmutableLifecyclePayload.Builder#serverVersion(String) */
    PluginsVersionBuildStage serverVersion(String serverVersion);

  }

  /** @see ImmutableLifecyclePayload.Builder */
  @Generated(from = "LifecyclePayload", generator = "Immutables")
  public interface PluginsVersionBuildStage {

    /** @see ImmutableLifecyclePayload.Builder#pluginsVersion(String) */
    BaseUrlBuildStage pluginsVersion(String pluginsVersion);

  }

  /** @see ImmutableLifecyclePayload.Builder */
  @Generated(from = "LifecyclePayload", generator = "Immutables")
  public interface BaseUrlBuildStage {

    /** @see ImmutableLifecyclePayload.Builder#baseUrl(java.net.URI) */
    ProductTypeBuildStage baseUrl(java.net.URI baseUrl);

  }

  /** @see ImmutableLifecyclePayload.Builder */
  @Generated(from = "LifecyclePayload", generator = "Immutables")
  public interface ProductTypeBuildStage {

    /** @see ImmutableLifecyclePayload.Builder#productType(com.zaldaria.cloud.payload.CommonPayload.ProductType) */
    DescriptionBuildStage productType(CommonPayload.ProductType productType);

  }

  /** @see ImmutableLifecyclePayload.Builder */
  @Generated(from = "LifecyclePayload", generator = "Immutables")
  public interface DescriptionBuildStage {

    /** @see ImmutableLifecyclePayload.Builder#description(String) */
    EventTypeBuildStage description(String description);

  }

  /** @see ImmutableLifecyclePayload.Builder */
  @Generated(from = "LifecyclePayload", generator = "Immutables")
  public interface EventTypeBuildStage {

    /** @see ImmutableLifecyclePayload.Builder#eventType(com.zaldaria.cloud.payload.CommonPayload.EventType) */
    BuildFinal eventType(CommonPayload.EventType eventType);

  }

  /** @see ImmutableLifecyclePayload.Builder */
  @Generated(from = "LifecyclePayload", generator = "Immutables")
  public interface BuildFinal {

    /** @see ImmutableLifecyclePayload.Builder#displayUrl(java.net.URI) */
    BuildFinal displayUrl(java.net.URI displayUrl);

    /** @see ImmutableLifecyclePayload.Builder#displayUrl(java.util.Optional) */
    BuildFinal displayUrl(Optional<? extends java.net.URI> displayUrl);

    /** @see ImmutableLifecyclePayload.Builder#displayUrlServicedeskHelpCenter(java.net.URI) */
    BuildFinal displayUrlServicedeskHelpCenter(java.net.URI displayUrlServicedeskHelpCenter);

    /** @see ImmutableLifecyclePayload.Builder#displayUrlServicedeskHelpCenter(java.util.Optional) */
    BuildFinal displayUrlServicedeskHelpCenter(Optional<? extends java.net.URI> displayUrlServicedeskHelpCenter);

    /** @see ImmutableLifecyclePayload.Builder#serviceEntitlementNumber(String) */
    BuildFinal serviceEntitlementNumber(String serviceEntitlementNumber);

    /** @see ImmutableLifecyclePayload.Builder#serviceEntitlementNumber(java.util.Optional) */
    BuildFinal serviceEntitlementNumber(Optional<String> serviceEntitlementNumber);

    /** @see ImmutableLifecyclePayload.Builder#publicKey(String) */
    BuildFinal publicKey(String publicKey);

    /** @see ImmutableLifecyclePayload.Builder#publicKey(java.util.Optional) */
    BuildFinal publicKey(Optional<String> publicKey);

    /**
     * Builds a new {@link ImmutableLifecyclePayload ImmutableLifecyclePayload}.
     * @return An immutable instance of LifecyclePayload
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ImmutableLifecyclePayload build();
  }
}
