/*
 * Checks that JiraImpersonatingHttpClient signs a GET to a tenant's Jira as the app: a tenant
 * whose base URL points at a MockWebServer holds the shared secret encrypted with
 * AesCryptoService, TokenGenerator uses the same service to sign, and the recorded request's
 * headers are then verified.
 */
package com.welvitro.tm4j.cloud.spring.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zaldaria.cloud.jwt.TokenGenerator;
import com.zaldaria.cloud.model.ImmutableAddonKey;
import com.zaldaria.cloud.model.ImmutableClientKey;
import com.zaldaria.cloud.tenant.ImmutableTenant;
import com.zaldaria.cloud.tenant.Tenant;
import com.zaldaria.tm4j.service.crypto.AesCryptoService;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import net.jodah.failsafe.RetryPolicy;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JiraImpersonatingHttpClientTest {

    /**
     * Stored encrypted in the tenant and used in plain form to verify the token, so both sides
     * must agree on it.
     */
    private static final String SHARED_SECRET = "tenant-shared-secret";

    private final MockWebServer jira = new MockWebServer();

    @BeforeEach
    void start() throws Exception {
        jira.start();
    }

    @AfterEach
    void stop() throws Exception {
        jira.shutdown();
    }

    @Test
    void getIsSignedAsTheAppWithATokenNamingTheRequest() throws Exception {
        // A 16-byte key; the same service encrypts the secret here and lets TokenGenerator decrypt
        // it.
        AesCryptoService crypto = new AesCryptoService("0123456789abcdef".getBytes(StandardCharsets.UTF_8));
        Tenant tenant = ImmutableTenant.builder()
                .addonKey(ImmutableAddonKey.of("test-app"))
                .clientKey(ImmutableClientKey.of("client-1"))
                .baseUrl(URI.create(jira.url("/jira").toString()))
                .encryptedSharedSecret(crypto.encrypt(SHARED_SECRET))
                .build();
        Tm4jHttpClient httpClient = new Tm4jHttpClient.Builder().setMaxIdleConnections(5).setKeepAliveMillis(5_000L)
                .setTraceIdSupplier(() -> "trace-1").build();
        JiraImpersonatingHttpClient client = new JiraImpersonatingHttpClient(httpClient,
                new RetryPolicy<>(), new TokenGenerator(crypto), new HttpRequestCreator(new ObjectMapper()));
        // Exactly one response is queued, so a second request would find none.
        jira.enqueue(new MockResponse().setBody("{\"total\":0}"));

        Tm4jResponse response = client.get(
                URI.create(jira.url("/jira/rest/api/2/search?maxResults=5&jql=key%20in%20(A-1)").toString()), tenant);

        assertEquals("{\"total\":0}", response.requireBody());
        RecordedRequest request = jira.takeRequest();
        // The trace id from the supplier must reach Jira in the x-amzn-trace-id header as
        // "Root=trace-1;".
        assertEquals("Root=trace-1;", request.getHeader("x-amzn-trace-id"));
        String authorization = request.getHeader("Authorization");
        // Verification fails unless the token is HS256-signed with the shared secret and issued by
        // the tenant's addon key.
        DecodedJWT token = JWT.require(Algorithm.HMAC256(SHARED_SECRET)).withIssuer("test-app").build()
                .verify(authorization.substring("JWT ".length()));
        // The query string hash covers method, path relative to the tenant base URL (without
        // /jira) and parameters sorted by name with parentheses percent-encoded, so jql comes
        // before maxResults.
        assertEquals(DigestUtils.sha256Hex("GET&/rest/api/2/search&jql=key%20in%20%28A-1%29&maxResults=5"),
                token.getClaim("qsh").asString());
    }
}
