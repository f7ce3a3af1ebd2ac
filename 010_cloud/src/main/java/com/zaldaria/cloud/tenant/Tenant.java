/*
 * Stored record of one tenant's installation. It is generated as ImmutableTenant with a staged
 * builder and a positional factory built from the @Value.Parameter attributes. Jackson reads it
 * through that builder and writes it without absent optionals.
 */
package com.zaldaria.cloud.tenant;

import com.zaldaria.cloud.model.AddonKey;
import com.zaldaria.cloud.model.ClientKey;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.net.URI;
import java.time.OffsetDateTime;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@Value.Style(
        stagedBuilder = true,
        deepImmutablesDetection = true)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonSerialize
@JsonDeserialize(builder = ImmutableTenant.Builder.class)
public interface Tenant {

    @Value.Parameter
    AddonKey addonKey();

    @Value.Parameter
    ClientKey clientKey();

    @Value.Parameter
    URI baseUrl();

    /**
     * This is written as an extra JSON property equal to baseUrl. It is not an attribute, so the
     * builder never sets it.
     */
    @JsonProperty
    @Deprecated
    default URI customerUrl() {
        return baseUrl();
    }

    @Value.Parameter
    Optional<URI> displayUrl();

    @Value.Parameter
    Optional<URI> displayUrlServicedeskHelpCenter();

    @Value.Parameter
    String encryptedSharedSecret();

    @Value.Parameter
    Optional<String> encryptedOauthClientId();

    /**
     * When this is empty, NON_ABSENT leaves the field out of the written JSON.
     */
    @Value.Parameter
    Optional<TenantStatus> status();

    @Value.Parameter
    Optional<Boolean> isVerified();

    @Deprecated
    @Value.Parameter
    Optional<String> sen();

    @Value.Parameter
    Optional<String> en();

    @Value.Parameter
    Optional<String> entitlementId();

    @Value.Parameter
    Optional<OffsetDateTime> updatedAt();

}
