/*
 * Reads claims from a cloud JWT's payload and shortens tokens for logging. Both claim readers go
 * through parseCloudToken, which drops the "JWT " prefix, takes the second dot-separated piece,
 * Base64-decodes it as UTF-8 and parses it with JsonUtils.
 */
package com.zaldaria.tm4j.migration.zsma.client;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.Optional;

import org.apache.commons.codec.binary.Base64;

public class JwtUtils {

    private JwtUtils() {
    }

    /**
     * Any failure while parsing or walking the claims, such as a token with no dot or a context
     * that is not an object, is wrapped as "Malformed JWT token". If context or baseUrl is absent,
     * the fixed sentence in orElse is returned as the result.
     */
    public static String getBaseUrlFromJwtToken(String cloudJwtToken) {
        try {
            JsonElement parsedToken = parseCloudToken(cloudJwtToken);

            return Optional.ofNullable(parsedToken.getAsJsonObject().get("context"))
                    .map(JsonElement::getAsJsonObject)
                    .map(context -> context.get("baseUrl"))
                    .map(JsonElement::getAsString)
                    .orElse("Could not find context.baseUrl claim in JWT token");

        } catch (Exception e) {
            throw new RuntimeException("Malformed JWT token", e);
        }
    }

    /**
     * Follows context.user.accountId; a missing step throws IllegalArgumentException inside the
     * try, so callers get it as the cause of the "Malformed JWT token" exception.
     */
    public static String getUserIdFromJwtToken(String cloudJwtToken) {
        try {
            JsonElement parsedToken = parseCloudToken(cloudJwtToken);

            return Optional.ofNullable(parsedToken.getAsJsonObject().get("context"))
                    .map(JsonElement::getAsJsonObject)
                    .map(context -> context.get("user"))
                    .map(JsonElement::getAsJsonObject)
                    .map(user -> user.get("accountId"))
                    .map(JsonElement::getAsString)
                    .orElseThrow(() -> new IllegalArgumentException("Could not find context.user.accountId claim in JWT token"));


        } catch (Exception e) {
            throw new RuntimeException("Malformed JWT token", e);
        }
    }


    /**
     * Keeps the first and last five characters around "...", so "JWT abcdefghij" becomes "JWT
     * a...fghij". The token must be non-null and at least five characters long, or substring
     * throws.
     */
    public static String redactedToken(String cloudJwtToken) {
        final int cloudTokenLength = cloudJwtToken.length();
        return cloudJwtToken.substring(0, 5) + "..." + cloudJwtToken.substring(cloudTokenLength - 5);
    }

    private static JsonElement parseCloudToken(String cloudJwtToken) {
        // replace removes every occurrence of "JWT ", and a token without the prefix passes
        // through unchanged.
        String decodedToken = decodeToken(cloudJwtToken.replace("JWT ", ""));
        return JsonUtils.fromJson(decodedToken, JsonElement.class);
    }

    private static String decodeToken(String cloudJwtToken) {
        String[] pieces = cloudJwtToken.split("\\.");
        String b64payload = pieces[1];
        return new String(Base64.decodeBase64(b64payload), StandardCharsets.UTF_8);
    }
}
