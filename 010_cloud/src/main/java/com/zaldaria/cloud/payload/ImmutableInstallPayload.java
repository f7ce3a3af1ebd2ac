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
 * Immutable implementation of {@link InstallPayload}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableInstallPayload.builder()}.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "InstallPayload", generator = "Immutables")
@Immutable
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ImmutableInstallPayload implements InstallPayload {

    private final ImmutableAddonKey addonKey;
    private final ImmutableClientKey clientKey;
    private final String serverVersion;
    private final String pluginsVersion;
    private final URI baseUrl;
    private final @Nullable URI displayUrl;
    private final @Nullable URI displayUrlServicedeskHelpCenter;
    private final ProductType productType;
    private final String description;
    private final @Nullable String serviceEntitlementNumber;
    private final EventType eventType;
    private final @Nullable String publicKey;
    private final String sharedSecret;
    private final @Nullable String oauthClientId;

    private ImmutableInstallPayload(
            ImmutableAddonKey addonKey,
            ImmutableClientKey clientKey,
            String serverVersion,
            String pluginsVersion,
            URI baseUrl,
            @Nullable URI displayUrl,
            @Nullable URI displayUrlServicedeskHelpCenter,
            ProductType productType,
            String description,
            @Nullable String serviceEntitlementNumber,
            EventType eventType,
            @Nullable String publicKey,
            String sharedSecret,
            @Nullable String oauthClientId) {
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
        this.sharedSecret = sharedSecret;
        this.oauthClientId = oauthClientId;
    }

    /**
     * The addon key associated with the installed addon.
     */
    @JsonProperty("key")
    @JsonUnwrapped
    @Override
    public ImmutableAddonKey addonKey() {
        return addonKey;
    }

    /**
     * The client key associated with the Atlassian application that had the addon installed.
     */
    @JsonProperty("clientKey")
    @JsonUnwrapped
    @Override
    public ImmutableClientKey clientKey() {
        return clientKey;
    }

    /**
     * The version string for the instance.
     */
    @JsonProperty("serverVersion")
    @Override
    public String serverVersion() {
        return serverVersion;
    }

    /**
     * The version string for Atlassian Plugins.
     */
    @JsonProperty("pluginsVersion")
    @Override
    public String pluginsVersion() {
        return pluginsVersion;
    }

    /**
     * The base URL for the application being integrated with.
     */
    @JsonProperty("baseUrl")
    @Override
    public URI baseUrl() {
        return baseUrl;
    }

    /**
     * The display URL for the application being integrated with.
     */
    @JsonProperty("displayUrl")
    @Override
    public Optional<URI> displayUrl() {
        return Optional.ofNullable(displayUrl);
    }

    /**
     * The help centre URL for Servicedesk.
     */
    @JsonProperty("displayUrlServicedeskHelpCenter")
    @Override
    public Optional<URI> displayUrlServicedeskHelpCenter() {
        return Optional.ofNullable(displayUrlServicedeskHelpCenter);
    }

    /**
     * The type of Connect-enabled application being integrated with.
     */
    @JsonProperty("productType")
    @Override
    public ProductType productType() {
        return productType;
    }

    /**
     * An administrator-customizable name of the application.
     */
    @JsonProperty("description")
    @Override
    public String description() {
        return description;
    }

    /**
     * The service-entitlement-number for the application being installed.
     */
    @JsonProperty("serviceEntitlementNumber")
    @Override
    public Optional<String> serviceEntitlementNumber() {
        return Optional.ofNullable(serviceEntitlementNumber);
    }

    /**
     * @return the event type
     */
    @JsonProperty("eventType")
    @Override
    public EventType eventType() {
        return eventType;
    }

    /**
     * The PEM-encoded public key that can be used by the add-on to validate incoming JWT requests.
     */
    @JsonProperty("publicKey")
    @Override
    public Optional<String> publicKey() {
        return Optional.ofNullable(publicKey);
    }

    /**
     * The shared secret of this installation.
     */
    @JsonProperty("sharedSecret")
    @Override
    public String sharedSecret() {
        return sharedSecret;
    }

    /**
     * The OAuth Client ID for the application being installed.
     */
    @JsonProperty("oauthClientId")
    @Override
    public Optional<String> oauthClientId() {
        return Optional.ofNullable(oauthClientId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#addonKey()} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for addonKey
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableInstallPayload withAddonKey(AddonKey value) {
        if (this.addonKey == value) return this;
        @Nullable ImmutableAddonKey newValue = ImmutableAddonKey.copyOf(value);
        return new ImmutableInstallPayload(newValue, this.clientKey, this.serverVersion, this.pluginsVersion, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.productType, this.description, this.serviceEntitlementNumber, this.eventType, this.publicKey, this.sharedSecret, this.oauthClientId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#clientKey()} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for clientKey
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableInstallPayload withClientKey(ClientKey value) {
        if (this.clientKey == value) return this;
        @Nullable ImmutableClientKey newValue = ImmutableClientKey.copyOf(value);
        return new ImmutableInstallPayload(this.addonKey, newValue, this.serverVersion, this.pluginsVersion, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.productType, this.description, this.serviceEntitlementNumber, this.eventType, this.publicKey, this.sharedSecret, this.oauthClientId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#serverVersion()} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for serverVersion
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableInstallPayload withServerVersion(String value) {
        String newValue = Objects.requireNonNull(value, "serverVersion");
        if (this.serverVersion.equals(newValue)) return this;
        return new ImmutableInstallPayload(this.addonKey, this.clientKey, newValue, this.pluginsVersion, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.productType, this.description, this.serviceEntitlementNumber, this.eventType, this.publicKey, this.sharedSecret, this.oauthClientId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#pluginsVersion()} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for pluginsVersion
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableInstallPayload withPluginsVersion(String value) {
        String newValue = Objects.requireNonNull(value, "pluginsVersion");
        if (this.pluginsVersion.equals(newValue)) return this;
        return new ImmutableInstallPayload(this.addonKey, this.clientKey, this.serverVersion, newValue, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.productType, this.description, this.serviceEntitlementNumber, this.eventType, this.publicKey, this.sharedSecret, this.oauthClientId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#baseUrl()} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for baseUrl
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableInstallPayload withBaseUrl(URI value) {
        if (this.baseUrl == value) return this;
        URI newValue = Objects.requireNonNull(value, "baseUrl");
        return new ImmutableInstallPayload(this.addonKey, this.clientKey, this.serverVersion, this.pluginsVersion, newValue, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.productType, this.description, this.serviceEntitlementNumber, this.eventType, this.publicKey, this.sharedSecret, this.oauthClientId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#displayUrl()} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for displayUrl
     * @return A modified copy of {@code this} object
     */
    public final ImmutableInstallPayload withDisplayUrl(URI value) {
        @Nullable URI newValue = Objects.requireNonNull(value, "displayUrl");
        if (this.displayUrl == newValue) return this;
        return new ImmutableInstallPayload(this.addonKey, this.clientKey, this.serverVersion, this.pluginsVersion, this.baseUrl, newValue, this.displayUrlServicedeskHelpCenter, this.productType, this.description, this.serviceEntitlementNumber, this.eventType, this.publicKey, this.sharedSecret, this.oauthClientId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#displayUrl()} attribute.
     * A shallow reference equality check is used on the unwrapped optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for displayUrl
     * @return A modified copy of {@code this} object
     */
    public final ImmutableInstallPayload withDisplayUrl(Optional<? extends URI> optional) {
        @Nullable URI value = optional.orElse(null);
        if (this.displayUrl == value) return this;
        return new ImmutableInstallPayload(this.addonKey, this.clientKey, this.serverVersion, this.pluginsVersion, this.baseUrl, value, this.displayUrlServicedeskHelpCenter, this.productType, this.description, this.serviceEntitlementNumber, this.eventType, this.publicKey, this.sharedSecret, this.oauthClientId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#displayUrlServicedeskHelpCenter()} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for displayUrlServicedeskHelpCenter
     * @return A modified copy of {@code this} object
     */
    public final ImmutableInstallPayload withDisplayUrlServicedeskHelpCenter(URI value) {
        @Nullable URI newValue = Objects.requireNonNull(value, "displayUrlServicedeskHelpCenter");
        if (this.displayUrlServicedeskHelpCenter == newValue) return this;
        return new ImmutableInstallPayload(this.addonKey, this.clientKey, this.serverVersion, this.pluginsVersion, this.baseUrl, this.displayUrl, newValue, this.productType, this.description, this.serviceEntitlementNumber, this.eventType, this.publicKey, this.sharedSecret, this.oauthClientId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#displayUrlServicedeskHelpCenter()} attribute.
     * A shallow reference equality check is used on the unwrapped optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for displayUrlServicedeskHelpCenter
     * @return A modified copy of {@code this} object
     */
    public final ImmutableInstallPayload withDisplayUrlServicedeskHelpCenter(Optional<? extends URI> optional) {
        @Nullable URI value = optional.orElse(null);
        if (this.displayUrlServicedeskHelpCenter == value) return this;
        return new ImmutableInstallPayload(this.addonKey, this.clientKey, this.serverVersion, this.pluginsVersion, this.baseUrl, this.displayUrl, value, this.productType, this.description, this.serviceEntitlementNumber, this.eventType, this.publicKey, this.sharedSecret, this.oauthClientId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#productType()} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for productType
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableInstallPayload withProductType(ProductType value) {
        if (this.productType == value) return this;
        ProductType newValue = Objects.requireNonNull(value, "productType");
        if (this.productType.equals(newValue)) return this;
        return new ImmutableInstallPayload(this.addonKey, this.clientKey, this.serverVersion, this.pluginsVersion, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, newValue, this.description, this.serviceEntitlementNumber, this.eventType, this.publicKey, this.sharedSecret, this.oauthClientId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#description()} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for description
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableInstallPayload withDescription(String value) {
        String newValue = Objects.requireNonNull(value, "description");
        if (this.description.equals(newValue)) return this;
        return new ImmutableInstallPayload(this.addonKey, this.clientKey, this.serverVersion, this.pluginsVersion, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.productType, newValue, this.serviceEntitlementNumber, this.eventType, this.publicKey, this.sharedSecret, this.oauthClientId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#serviceEntitlementNumber()} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for serviceEntitlementNumber
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableInstallPayload withServiceEntitlementNumber(String value) {
        @Nullable String newValue = Objects.requireNonNull(value, "serviceEntitlementNumber");
        if (Objects.equals(this.serviceEntitlementNumber, newValue)) return this;
        return new ImmutableInstallPayload(this.addonKey, this.clientKey, this.serverVersion, this.pluginsVersion, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.productType, this.description, newValue, this.eventType, this.publicKey, this.sharedSecret, this.oauthClientId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#serviceEntitlementNumber()} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for serviceEntitlementNumber
     * @return A modified copy of {@code this} object
     */
    public final ImmutableInstallPayload withServiceEntitlementNumber(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.serviceEntitlementNumber, value)) return this;
        return new ImmutableInstallPayload(this.addonKey, this.clientKey, this.serverVersion, this.pluginsVersion, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.productType, this.description, value, this.eventType, this.publicKey, this.sharedSecret, this.oauthClientId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#eventType()} attribute.
     * A value equality check is used to prevent copying if the value is not actually changed.
     *
     * @param value A new value for eventType
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableInstallPayload withEventType(EventType value) {
        if (this.eventType == value) return this;
        EventType newValue = Objects.requireNonNull(value, "eventType");
        if (this.eventType.equals(newValue)) return this;
        return new ImmutableInstallPayload(this.addonKey, this.clientKey, this.serverVersion, this.pluginsVersion, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.productType, this.description, this.serviceEntitlementNumber, newValue, this.publicKey, this.sharedSecret, this.oauthClientId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#publicKey()} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for publicKey
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableInstallPayload withPublicKey(String value) {
        @Nullable String newValue = Objects.requireNonNull(value, "publicKey");
        if (Objects.equals(this.publicKey, newValue)) return this;
        return new ImmutableInstallPayload(this.addonKey, this.clientKey, this.serverVersion, this.pluginsVersion, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.productType, this.description, this.serviceEntitlementNumber, this.eventType, newValue, this.sharedSecret, this.oauthClientId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#publicKey()} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for publicKey
     * @return A modified copy of {@code this} object
     */
    public final ImmutableInstallPayload withPublicKey(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.publicKey, value)) return this;
        return new ImmutableInstallPayload(this.addonKey, this.clientKey, this.serverVersion, this.pluginsVersion, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.productType, this.description, this.serviceEntitlementNumber, this.eventType, value, this.sharedSecret, this.oauthClientId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#sharedSecret()} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for sharedSecret
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableInstallPayload withSharedSecret(String value) {
        String newValue = Objects.requireNonNull(value, "sharedSecret");
        if (this.sharedSecret.equals(newValue)) return this;
        return new ImmutableInstallPayload(this.addonKey, this.clientKey, this.serverVersion, this.pluginsVersion, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.productType, this.description, this.serviceEntitlementNumber, this.eventType, this.publicKey, newValue, this.oauthClientId);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#oauthClientId()} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for oauthClientId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableInstallPayload withOauthClientId(String value) {
        @Nullable String newValue = Objects.requireNonNull(value, "oauthClientId");
        if (Objects.equals(this.oauthClientId, newValue)) return this;
        return new ImmutableInstallPayload(this.addonKey, this.clientKey, this.serverVersion, this.pluginsVersion, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.productType, this.description, this.serviceEntitlementNumber, this.eventType, this.publicKey, this.sharedSecret, newValue);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link InstallPayload#oauthClientId()} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param optional A value for oauthClientId
     * @return A modified copy of {@code this} object
     */
    public final ImmutableInstallPayload withOauthClientId(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.oauthClientId, value)) return this;
        return new ImmutableInstallPayload(this.addonKey, this.clientKey, this.serverVersion, this.pluginsVersion, this.baseUrl, this.displayUrl, this.displayUrlServicedeskHelpCenter, this.productType, this.description, this.serviceEntitlementNumber, this.eventType, this.publicKey, this.sharedSecret, value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableInstallPayload} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableInstallPayload
                && equalTo((ImmutableInstallPayload) another);
    }

    private boolean equalTo(ImmutableInstallPayload another) {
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
                && Objects.equals(publicKey, another.publicKey)
                && sharedSecret.equals(another.sharedSecret)
                && Objects.equals(oauthClientId, another.oauthClientId);
    }

    /**
     * Computes a hash code from attributes: {@code addonKey}, {@code clientKey}, {@code serverVersion}, {@code pluginsVersion}, {@code baseUrl}, {@code displayUrl}, {@code displayUrlServicedeskHelpCenter}, {@code productType}, {@code description}, {@code serviceEntitlementNumber}, {@code eventType}, {@code publicKey}, {@code sharedSecret}, {@code oauthClientId}.
     *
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
        h += (h << 5) + sharedSecret.hashCode();
        h += (h << 5) + Objects.hashCode(oauthClientId);
        return h;
    }

    /**
     * Prints the immutable value {@code InstallPayload} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("InstallPayload")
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
     * Creates an immutable copy of a {@link InstallPayload} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable InstallPayload instance
     */
    public static ImmutableInstallPayload copyOf(InstallPayload instance) {
        if (instance instanceof ImmutableInstallPayload) {
            return (ImmutableInstallPayload) instance;
        }
        return ((Builder) ImmutableInstallPayload.builder())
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
                .sharedSecret(instance.sharedSecret())
                .oauthClientId(instance.oauthClientId())
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableInstallPayload ImmutableInstallPayload}.
     * <p><em>Important</em>: Builder is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</p>
     * @return A new ImmutableInstallPayload builder
     */
    public static AddonKeyBuildStage builder() {
        return new Builder();
    }

    /**
     * Builds instances of type {@link ImmutableInstallPayload ImmutableInstallPayload}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>Important</em>: Builder is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</p>
     */
    @Generated(from = "InstallPayload", generator = "Immutables")
    @NotThreadSafe
    @JsonInclude(JsonInclude.Include.NON_ABSENT)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements AddonKeyBuildStage, ClientKeyBuildStage, ServerVersionBuildStage, PluginsVersionBuildStage, BaseUrlBuildStage, ProductTypeBuildStage, DescriptionBuildStage, EventTypeBuildStage, SharedSecretBuildStage, BuildFinal {
        private static final long INIT_BIT_ADDON_KEY = 0x1L;
        private static final long INIT_BIT_CLIENT_KEY = 0x2L;
        private static final long INIT_BIT_SERVER_VERSION = 0x4L;
        private static final long INIT_BIT_PLUGINS_VERSION = 0x8L;
        private static final long INIT_BIT_BASE_URL = 0x10L;
        private static final long INIT_BIT_PRODUCT_TYPE = 0x20L;
        private static final long INIT_BIT_DESCRIPTION = 0x40L;
        private static final long INIT_BIT_EVENT_TYPE = 0x80L;
        private static final long INIT_BIT_SHARED_SECRET = 0x100L;
        private static final long OPT_BIT_DISPLAY_URL = 0x1L;
        private static final long OPT_BIT_DISPLAY_URL_SERVICEDESK_HELP_CENTER = 0x2L;
        private static final long OPT_BIT_SERVICE_ENTITLEMENT_NUMBER = 0x4L;
        private static final long OPT_BIT_PUBLIC_KEY = 0x8L;
        private static final long OPT_BIT_OAUTH_CLIENT_ID = 0x10L;
        private long initBits = 0x1ffL;
        private long optBits;

        private @Nullable AddonKey addonKey;
        private @Nullable ClientKey clientKey;
        private @Nullable String serverVersion;
        private @Nullable String pluginsVersion;
        private @Nullable URI baseUrl;
        private @Nullable URI displayUrl;
        private @Nullable URI displayUrlServicedeskHelpCenter;
        private @Nullable ProductType productType;
        private @Nullable String description;
        private @Nullable String serviceEntitlementNumber;
        private @Nullable EventType eventType;
        private @Nullable String publicKey;
        private @Nullable String sharedSecret;
        private @Nullable String oauthClientId;

        private Builder() {
        }

        /**
         * Initializes the value for the {@link InstallPayload#addonKey() addonKey} attribute.
         * @param addonKey The value for addonKey 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addonKey(String addonKey) {
            return addonKey(ImmutableAddonKey.of(addonKey));
        }

        /**
         * Initializes the value for the {@link InstallPayload#addonKey() addonKey} attribute.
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
         * Initializes the value for the {@link InstallPayload#clientKey() clientKey} attribute.
         * @param clientKey The value for clientKey 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder clientKey(String clientKey) {
            return clientKey(ImmutableClientKey.of(clientKey));
        }

        /**
         * Initializes the value for the {@link InstallPayload#clientKey() clientKey} attribute.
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
         * Initializes the value for the {@link InstallPayload#serverVersion() serverVersion} attribute.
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
         * Initializes the value for the {@link InstallPayload#pluginsVersion() pluginsVersion} attribute.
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
         * Initializes the value for the {@link InstallPayload#baseUrl() baseUrl} attribute.
         * @param baseUrl The value for baseUrl 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("baseUrl")
        @CanIgnoreReturnValue
        public final Builder baseUrl(URI baseUrl) {
            checkNotIsSet(baseUrlIsSet(), "baseUrl");
            this.baseUrl = Objects.requireNonNull(baseUrl, "baseUrl");
            initBits &= ~INIT_BIT_BASE_URL;
            return this;
        }

        /**
         * Initializes the value for the {@link InstallPayload#displayUrl() displayUrl} attribute.
         * @param displayUrl The value for displayUrl 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder displayUrl(URI displayUrl) {
            checkNotIsSet(displayUrlIsSet(), "displayUrl");
            this.displayUrl = Objects.requireNonNull(displayUrl, "displayUrl");
            optBits |= OPT_BIT_DISPLAY_URL;
            return this;
        }

        /**
         * Initializes the optional value {@link InstallPayload#displayUrl() displayUrl} to displayUrl.
         * @param displayUrl The value for displayUrl
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("displayUrl")
        @CanIgnoreReturnValue
        public final Builder displayUrl(Optional<? extends URI> displayUrl) {
            checkNotIsSet(displayUrlIsSet(), "displayUrl");
            this.displayUrl = displayUrl.orElse(null);
            optBits |= OPT_BIT_DISPLAY_URL;
            return this;
        }

        /**
         * Initializes the value for the {@link InstallPayload#displayUrlServicedeskHelpCenter() displayUrlServicedeskHelpCenter} attribute.
         * @param displayUrlServicedeskHelpCenter The value for displayUrlServicedeskHelpCenter 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder displayUrlServicedeskHelpCenter(URI displayUrlServicedeskHelpCenter) {
            checkNotIsSet(displayUrlServicedeskHelpCenterIsSet(), "displayUrlServicedeskHelpCenter");
            this.displayUrlServicedeskHelpCenter = Objects.requireNonNull(displayUrlServicedeskHelpCenter, "displayUrlServicedeskHelpCenter");
            optBits |= OPT_BIT_DISPLAY_URL_SERVICEDESK_HELP_CENTER;
            return this;
        }

        /**
         * Initializes the optional value {@link InstallPayload#displayUrlServicedeskHelpCenter() displayUrlServicedeskHelpCenter} to displayUrlServicedeskHelpCenter.
         * @param displayUrlServicedeskHelpCenter The value for displayUrlServicedeskHelpCenter
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("displayUrlServicedeskHelpCenter")
        @CanIgnoreReturnValue
        public final Builder displayUrlServicedeskHelpCenter(Optional<? extends URI> displayUrlServicedeskHelpCenter) {
            checkNotIsSet(displayUrlServicedeskHelpCenterIsSet(), "displayUrlServicedeskHelpCenter");
            this.displayUrlServicedeskHelpCenter = displayUrlServicedeskHelpCenter.orElse(null);
            optBits |= OPT_BIT_DISPLAY_URL_SERVICEDESK_HELP_CENTER;
            return this;
        }

        /**
         * Initializes the value for the {@link InstallPayload#productType() productType} attribute.
         * @param productType The value for productType 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("productType")
        @CanIgnoreReturnValue
        public final Builder productType(ProductType productType) {
            checkNotIsSet(productTypeIsSet(), "productType");
            this.productType = Objects.requireNonNull(productType, "productType");
            initBits &= ~INIT_BIT_PRODUCT_TYPE;
            return this;
        }

        /**
         * Initializes the value for the {@link InstallPayload#description() description} attribute.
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
         * Initializes the value for the {@link InstallPayload#serviceEntitlementNumber() serviceEntitlementNumber} attribute.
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
         * Initializes the optional value {@link InstallPayload#serviceEntitlementNumber() serviceEntitlementNumber} to serviceEntitlementNumber.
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
         * Initializes the value for the {@link InstallPayload#eventType() eventType} attribute.
         * @param eventType The value for eventType 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("eventType")
        @CanIgnoreReturnValue
        public final Builder eventType(EventType eventType) {
            checkNotIsSet(eventTypeIsSet(), "eventType");
            this.eventType = Objects.requireNonNull(eventType, "eventType");
            initBits &= ~INIT_BIT_EVENT_TYPE;
            return this;
        }

        /**
         * Initializes the value for the {@link InstallPayload#publicKey() publicKey} attribute.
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
         * Initializes the optional value {@link InstallPayload#publicKey() publicKey} to publicKey.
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
         * Initializes the value for the {@link InstallPayload#sharedSecret() sharedSecret} attribute.
         * @param sharedSecret The value for sharedSecret 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("sharedSecret")
        @CanIgnoreReturnValue
        public final Builder sharedSecret(String sharedSecret) {
            checkNotIsSet(sharedSecretIsSet(), "sharedSecret");
            this.sharedSecret = Objects.requireNonNull(sharedSecret, "sharedSecret");
            initBits &= ~INIT_BIT_SHARED_SECRET;
            return this;
        }

        /**
         * Initializes the value for the {@link InstallPayload#oauthClientId() oauthClientId} attribute.
         * @param oauthClientId The value for oauthClientId 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder oauthClientId(String oauthClientId) {
            checkNotIsSet(oauthClientIdIsSet(), "oauthClientId");
            this.oauthClientId = Objects.requireNonNull(oauthClientId, "oauthClientId");
            optBits |= OPT_BIT_OAUTH_CLIENT_ID;
            return this;
        }

        /**
         * Initializes the optional value {@link InstallPayload#oauthClientId() oauthClientId} to oauthClientId.
         * @param oauthClientId The value for oauthClientId
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("oauthClientId")
        @CanIgnoreReturnValue
        public final Builder oauthClientId(Optional<String> oauthClientId) {
            checkNotIsSet(oauthClientIdIsSet(), "oauthClientId");
            this.oauthClientId = oauthClientId.orElse(null);
            optBits |= OPT_BIT_OAUTH_CLIENT_ID;
            return this;
        }

        /**
         * Builds a new {@link ImmutableInstallPayload ImmutableInstallPayload}.
         * @return An immutable instance of InstallPayload
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        @Override
        public ImmutableInstallPayload build() {
            checkRequiredAttributes();
            return new ImmutableInstallPayload(ImmutableAddonKey.copyOf(addonKey), ImmutableClientKey.copyOf(clientKey), serverVersion, pluginsVersion, baseUrl, displayUrl, displayUrlServicedeskHelpCenter, productType, description, serviceEntitlementNumber, eventType, publicKey, sharedSecret, oauthClientId);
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

        private boolean oauthClientIdIsSet() {
            return (optBits & OPT_BIT_OAUTH_CLIENT_ID) != 0;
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

        private boolean sharedSecretIsSet() {
            return (initBits & INIT_BIT_SHARED_SECRET) == 0;
        }

        private static void checkNotIsSet(boolean isSet, String name) {
            if (isSet) throw new IllegalStateException("Builder of InstallPayload is strict, attribute is already set: " + name);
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
            if (!sharedSecretIsSet()) attributes.add("sharedSecret");
            return "Cannot build InstallPayload, some of required attributes are not set " + attributes;
        }
    }

    /**
     * Final build stage: optional attributes may be set before invoking {@link #build()}.
     */
    @Generated(from = "InstallPayload", generator = "Immutables")
    public interface BuildFinal {

        /**
         * Initializes the value for the {@link InstallPayload#displayUrl() displayUrl} attribute.
         * @param displayUrl The value for displayUrl 
         * @return {@code this} builder for use in a chained invocation
         */
        BuildFinal displayUrl(URI displayUrl);

        /**
         * Initializes the optional value {@link InstallPayload#displayUrl() displayUrl} to displayUrl.
         * @param displayUrl The value for displayUrl
         * @return {@code this} builder for use in a chained invocation
         */
        BuildFinal displayUrl(Optional<? extends URI> displayUrl);

        /**
         * Initializes the value for the {@link InstallPayload#displayUrlServicedeskHelpCenter() displayUrlServicedeskHelpCenter} attribute.
         * @param displayUrlServicedeskHelpCenter The value for displayUrlServicedeskHelpCenter 
         * @return {@code this} builder for use in a chained invocation
         */
        BuildFinal displayUrlServicedeskHelpCenter(URI displayUrlServicedeskHelpCenter);

        /**
         * Initializes the optional value {@link InstallPayload#displayUrlServicedeskHelpCenter() displayUrlServicedeskHelpCenter} to displayUrlServicedeskHelpCenter.
         * @param displayUrlServicedeskHelpCenter The value for displayUrlServicedeskHelpCenter
         * @return {@code this} builder for use in a chained invocation
         */
        BuildFinal displayUrlServicedeskHelpCenter(Optional<? extends URI> displayUrlServicedeskHelpCenter);

        /**
         * Initializes the value for the {@link InstallPayload#serviceEntitlementNumber() serviceEntitlementNumber} attribute.
         * @param serviceEntitlementNumber The value for serviceEntitlementNumber 
         * @return {@code this} builder for use in a chained invocation
         */
        BuildFinal serviceEntitlementNumber(String serviceEntitlementNumber);

        /**
         * Initializes the optional value {@link InstallPayload#serviceEntitlementNumber() serviceEntitlementNumber} to serviceEntitlementNumber.
         * @param serviceEntitlementNumber The value for serviceEntitlementNumber
         * @return {@code this} builder for use in a chained invocation
         */
        BuildFinal serviceEntitlementNumber(Optional<String> serviceEntitlementNumber);

        /**
         * Initializes the value for the {@link InstallPayload#publicKey() publicKey} attribute.
         * @param publicKey The value for publicKey 
         * @return {@code this} builder for use in a chained invocation
         */
        BuildFinal publicKey(String publicKey);

        /**
         * Initializes the optional value {@link InstallPayload#publicKey() publicKey} to publicKey.
         * @param publicKey The value for publicKey
         * @return {@code this} builder for use in a chained invocation
         */
        BuildFinal publicKey(Optional<String> publicKey);

        /**
         * Initializes the value for the {@link InstallPayload#oauthClientId() oauthClientId} attribute.
         * @param oauthClientId The value for oauthClientId 
         * @return {@code this} builder for use in a chained invocation
         */
        BuildFinal oauthClientId(String oauthClientId);

        /**
         * Initializes the optional value {@link InstallPayload#oauthClientId() oauthClientId} to oauthClientId.
         * @param oauthClientId The value for oauthClientId
         * @return {@code this} builder for use in a chained invocation
         */
        BuildFinal oauthClientId(Optional<String> oauthClientId);

        /**
         * Builds a new {@link ImmutableInstallPayload ImmutableInstallPayload}.
         * @return An immutable instance of InstallPayload
         */
        ImmutableInstallPayload build();
    }

    /**
     * Build stage for the {@code sharedSecret} attribute.
     */
    @Generated(from = "InstallPayload", generator = "Immutables")
    public interface SharedSecretBuildStage {

        /**
         * Initializes the value for the {@link InstallPayload#sharedSecret() sharedSecret} attribute.
         * @param sharedSecret The value for sharedSecret 
         * @return {@code next} build stage for use in a chained invocation
         */
        BuildFinal sharedSecret(String sharedSecret);
    }

    /**
     * Build stage for the {@code eventType} attribute.
     */
    @Generated(from = "InstallPayload", generator = "Immutables")
    public interface EventTypeBuildStage {

        /**
         * Initializes the value for the {@link InstallPayload#eventType() eventType} attribute.
         * @param eventType The value for eventType 
         * @return {@code next} build stage for use in a chained invocation
         */
        SharedSecretBuildStage eventType(EventType eventType);
    }

    /**
     * Build stage for the {@code description} attribute.
     */
    @Generated(from = "InstallPayload", generator = "Immutables")
    public interface DescriptionBuildStage {

        /**
         * Initializes the value for the {@link InstallPayload#description() description} attribute.
         * @param description The value for description 
         * @return {@code next} build stage for use in a chained invocation
         */
        EventTypeBuildStage description(String description);
    }

    /**
     * Build stage for the {@code productType} attribute.
     */
    @Generated(from = "InstallPayload", generator = "Immutables")
    public interface ProductTypeBuildStage {

        /**
         * Initializes the value for the {@link InstallPayload#productType() productType} attribute.
         * @param productType The value for productType 
         * @return {@code next} build stage for use in a chained invocation
         */
        DescriptionBuildStage productType(ProductType productType);
    }

    /**
     * Build stage for the {@code baseUrl} attribute.
     */
    @Generated(from = "InstallPayload", generator = "Immutables")
    public interface BaseUrlBuildStage {

        /**
         * Initializes the value for the {@link InstallPayload#baseUrl() baseUrl} attribute.
         * @param baseUrl The value for baseUrl 
         * @return {@code next} build stage for use in a chained invocation
         */
        ProductTypeBuildStage baseUrl(URI baseUrl);
    }

    /**
     * Build stage for the {@code pluginsVersion} attribute.
     */
    @Generated(from = "InstallPayload", generator = "Immutables")
    public interface PluginsVersionBuildStage {

        /**
         * Initializes the value for the {@link InstallPayload#pluginsVersion() pluginsVersion} attribute.
         * @param pluginsVersion The value for pluginsVersion 
         * @return {@code next} build stage for use in a chained invocation
         */
        BaseUrlBuildStage pluginsVersion(String pluginsVersion);
    }

    /**
     * Build stage for the {@code serverVersion} attribute.
     */
    @Generated(from = "InstallPayload", generator = "Immutables")
    public interface ServerVersionBuildStage {

        /**
         * Initializes the value for the {@link InstallPayload#serverVersion() serverVersion} attribute.
         * @param serverVersion The value for serverVersion 
         * @return {@code next} build stage for use in a chained invocation
         */
        PluginsVersionBuildStage serverVersion(String serverVersion);
    }

    /**
     * Build stage for the {@code clientKey} attribute.
     */
    @Generated(from = "InstallPayload", generator = "Immutables")
    public interface ClientKeyBuildStage {

        /**
         * Initializes the value for the {@link InstallPayload#clientKey() clientKey} attribute.
         * @param clientKey The value for clientKey 
         * @return {@code next} build stage for use in a chained invocation
         */
        ServerVersionBuildStage clientKey(ClientKey clientKey);
    }

    /**
     * Build stage for the {@code addonKey} attribute.
     */
    @Generated(from = "InstallPayload", generator = "Immutables")
    public interface AddonKeyBuildStage {

        /**
         * Initializes the value for the {@link InstallPayload#addonKey() addonKey} attribute.
         * @param addonKey The value for addonKey 
         * @return {@code next} build stage for use in a chained invocation
         */
        ClientKeyBuildStage addonKey(AddonKey addonKey);
    }
}
