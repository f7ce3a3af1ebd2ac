/*
 * Builds the JWT that authenticates one outgoing request to a tenant's Jira.
 * generateAtlassianToken decrypts the tenant's shared secret, sets issuer, issue time and expiry,
 * and adds a qsh claim that queryStringHash computes from the request's method, path and query.
 * canonicalPath and canonicalQuery put the path and query into one fixed form, using decode and
 * percentEncode to normalise each query name and value. The only state is the injected decryption
 * service, so one instance serves every tenant and request.
 */
package com.zaldaria.cloud.jwt;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.zaldaria.cloud.tenant.Tenant;
import com.zaldaria.tm4j.service.crypto.DecryptionService;

import io.netty.handler.codec.http.HttpMethod;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Signs requests to a tenant's Jira as the app: an HS256 JWT with the app key as issuer and the
 * query string hash (qsh) of the request's method and URI, keyed with the tenant's shared secret.
 */
@Singleton
public class TokenGenerator {

    /**
     * Tokens expire three minutes after issue, so a token is meant for one request made right
     * away.
     */
    private static final Duration EXPIRY = Duration.ofMinutes(3);

    private final DecryptionService decryptionService;

    @Inject
    public TokenGenerator(DecryptionService decryptionService) {
        this.decryptionService = decryptionService;
    }

    public AuthenticationToken generateAtlassianToken(Tenant tenant, HttpMethod method, URI uri) {
        // The secret is decrypted again on every call and is never kept in a field.
        String sharedSecret = decryptionService.decrypt(tenant.encryptedSharedSecret());
        // One instant feeds both iat and exp, so exp minus iat is exactly EXPIRY.
        Instant now = Instant.now();
        String token = JWT.create()
                .withIssuer(tenant.addonKey().value())
                .withIssuedAt(now)
                .withExpiresAt(now.plus(EXPIRY))
                .withClaim("qsh", queryStringHash(method, uri, tenant.baseUrl()))
                .sign(Algorithm.HMAC256(sharedSecret));
        return new AuthenticationToken(token);
    }

    /**
     * SHA-256 hex of "METHOD&path&query": the path is taken relative to the tenant's base URL,
     * and the query has its parameters sorted, "jwt" left out and repeated values joined by ",".
     */
    private String queryStringHash(HttpMethod method, URI uri, URI baseUrl) {
        return DigestUtils.sha256Hex(method.name().toUpperCase() + "&" + canonicalPath(uri, baseUrl) + "&"
                + canonicalQuery(uri));
    }

    private String canonicalPath(URI uri, URI baseUrl) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        String basePath = baseUrl.getPath() == null ? "" : baseUrl.getPath().replaceAll("/+$", "");
        if (!basePath.isEmpty() && path.startsWith(basePath)) {
            path = path.substring(basePath.length());
        }
        // & is escaped because the hash input uses & to separate method, path and query.
        path = path.replaceAll("/+$", "").replace("&", "%26");
        return path.startsWith("/") ? path : "/" + path;
    }

    private String canonicalQuery(URI uri) {
        if (uri.getRawQuery() == null || uri.getRawQuery().isEmpty()) {
            return "";
        }
        Map<String, List<String>> parameters = new TreeMap<>();
        // Example: raw query b=2&a=x+y&jwt=t&b=10 gives a=x%20y&b=10,2, with names sorted by the
        // TreeMap, values sorted as strings and jwt dropped; empty pairs from && are skipped, and
        // a name without = gets an empty value.
        Arrays.stream(uri.getRawQuery().split("&"))
                .filter(pair -> !pair.isEmpty())
                .forEach(pair -> {
                    int separator = pair.indexOf('=');
                    // Decoding and then re-encoding makes different spellings of one value, such
                    // as x+y and x%20y, hash the same.
                    String name = percentEncode(decode(separator < 0 ? pair : pair.substring(0, separator)));
                    String value = separator < 0 ? "" : percentEncode(decode(pair.substring(separator + 1)));
                    if (!"jwt".equals(name)) {
                        parameters.computeIfAbsent(name, ignored -> new ArrayList<>()).add(value);
                    }
                });
        return parameters.entrySet().stream()
                .map(parameter -> parameter.getKey() + "=" + parameter.getValue().stream()
                        .sorted()
                        .collect(Collectors.joining(",")))
                .collect(Collectors.joining("&"));
    }

    private static String decode(String value) {
        // URLDecoder reads + as a space and throws IllegalArgumentException on a malformed %
        // escape.
        return URLDecoder.decode(value, UTF_8);
    }

    private static String percentEncode(String value) {
        // Turns form encoding into RFC 3986 style: "a b*~" becomes a%20b%2A~; a literal + was
        // already encoded as %2B, so only spaces are changed.
        return URLEncoder.encode(value, UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
