/*
 * Declares the fields that the install and lifecycle event bodies share. Jackson reads them into
 * the immutable types that extend this interface, and optional fields stay empty when the JSON
 * lacks them.
 */
package com.zaldaria.cloud.payload;

import com.zaldaria.cloud.model.AddonKey;
import com.zaldaria.cloud.model.ClientKey;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

import java.net.URI;
import java.util.Optional;

public interface CommonPayload {

    /**
     * Both keys come from JSON properties named here, and they are unwrapped into the key types.
     */
    @JsonProperty("key")
    @JsonUnwrapped
    AddonKey addonKey();

    @JsonProperty("clientKey")
    @JsonUnwrapped
    ClientKey clientKey();

    String serverVersion();

    String pluginsVersion();

    URI baseUrl();

    Optional<URI> displayUrl();

    Optional<URI> displayUrlServicedeskHelpCenter();

    ProductType productType();

    String description();

    Optional<String> serviceEntitlementNumber();

    EventType eventType();

    Optional<String> publicKey();

    /**
     * The lowercase constants match Jackson's default name-based enum mapping, so a value such as
     * installed binds directly.
     */
    enum EventType {
        installed,
        uninstalled,
        enabled,
        disabled
    }

    enum ProductType {
        jira,
        confluence
    }
}
