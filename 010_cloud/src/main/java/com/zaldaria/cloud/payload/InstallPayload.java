/*
 * Describes the install event body: the common fields plus the secrets. Jackson builds it through
 * the generated staged builder and skips unknown properties. Values from @Value.Redacted stay out
 * of toString.
 */
package com.zaldaria.cloud.payload;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.apache.commons.codec.digest.DigestUtils;
import org.immutables.value.Value;

@Value.Immutable
@Value.Style(
        stagedBuilder = true,
        deepImmutablesDetection = true,
        passAnnotations = {JsonIgnoreProperties.class})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ImmutableInstallPayload.Builder.class)
public interface InstallPayload extends CommonPayload {

    @Value.Redacted
    String sharedSecret();

    @Value.Redacted
    Optional<String> oauthClientId();

    // READ_ONLY writes this value on output but ignores it on input, so it is always recomputed
    // from sharedSecret. sha256Hex gives 64 lowercase hex characters.
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    default String sharedSecretHash() {
        return DigestUtils.sha256Hex(sharedSecret());
    }

    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    default Optional<String> oauthClientIdHash() {
        // Empty whenever oauthClientId is empty.
        return oauthClientId().map(DigestUtils::sha256Hex);
    }
}
