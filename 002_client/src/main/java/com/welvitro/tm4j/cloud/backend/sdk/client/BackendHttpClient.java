/*
 * Builds OkHttp requests against a fixed base URL, puts a JWT Authorization header on each, and
 * runs them through Tm4jHttpClient under one shared Failsafe retry policy. Each public execute
 * method picks a GET, POST or PUT builder. Each builder starts from makeRequest, applies any extra
 * headers, then sets the method and body. Every call ends in executeRequest, so the same retries
 * apply to all three verbs.
 */
package com.welvitro.tm4j.cloud.backend.sdk.client;

import static com.google.common.collect.ImmutableMap.of;

import com.zaldaria.tm4j.error.handling.exceptions.InternalServerErrorException;
import com.welvitro.tm4j.cloud.spring.sdk.Tm4jHttpClient;
import com.welvitro.tm4j.cloud.spring.sdk.Tm4jResponse;

import java.time.Duration;
import java.util.Map;

import net.jodah.failsafe.Failsafe;
import net.jodah.failsafe.RetryPolicy;

import okhttp3.Request;
import okhttp3.RequestBody;

public class BackendHttpClient {

    private static final String AUTHORIZATION_HEADER = "Authorization";
    /**
     * Retries only when the call throws InternalServerErrorException, waiting 100 ms between
     * attempts, with at most three attempts in total. Other exceptions fail at once, and after the
     * third failed attempt the call gives up.
     */
    private static final RetryPolicy<Tm4jResponse> RETRY_POLICY = new RetryPolicy<Tm4jResponse>()
            .handle(InternalServerErrorException.class)
            .withDelay(Duration.ofMillis(100))
            .withMaxAttempts(3);

    private final Tm4jHttpClient tm4jHttpClient;
    private final String baseUrl;

    public BackendHttpClient(Tm4jHttpClient tm4jHttpClient, String baseUrl) {
        this.tm4jHttpClient = tm4jHttpClient;
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Tm4jResponse executeGetRequest(String endpoint, String jwt) {
        return executeRequest(makeGetRequest(endpoint, jwt));
    }

    public Tm4jResponse executeGetRequest(String endpoint, String jwt, Map<String, String> additionalHeaders) {
        return executeRequest(makeGetRequest(endpoint, additionalHeaders, jwt));
    }

    /**
     * Argument order differs from the four-argument overload (body before jwt here, jwt before
     * body there), so switching overloads means reordering arguments.
     */
    public Tm4jResponse executePostRequest(String endpoint, RequestBody requestBody, String jwt) {
        return executeRequest(makePostRequest(endpoint, requestBody, jwt));
    }

    public Tm4jResponse executePostRequest(String endpoint, String jwt, RequestBody body, Map<String, String> additionalHeaders) {
        return executeRequest(makePostRequest(endpoint, body, additionalHeaders, jwt));
    }

    public Tm4jResponse executePutRequest(String endpoint, String jwt, RequestBody body, Map<String, String> additionalHeaders) {
        return executeRequest(makePutRequest(endpoint, body, additionalHeaders, jwt));
    }

    private Request makeGetRequest(String endpoint, String jwt) {
        return makeGetRequest(endpoint, of(), jwt);
    }

    private Request makeGetRequest(String endpoint, Map<String, String> additionalHeaders, String jwt) {
        Request.Builder requestBuilder = makeRequest(endpoint, jwt);
        // Extra headers are applied after makeRequest, and OkHttp's header() replaces any earlier
        // value of the same name, so an Authorization entry here would override the JWT header.
        additionalHeaders.forEach(requestBuilder::header);
        return requestBuilder
                .get()
                .build();
    }

    private Request makePostRequest(String endpoint, RequestBody body, String jwt) {
        return makePostRequest(endpoint, body, of(), jwt);
    }

    private Request makePostRequest(String endpoint, RequestBody body, Map<String, String> additionalHeaders, String jwt) {
        Request.Builder requestBuilder = makeRequest(endpoint, jwt);
        additionalHeaders.forEach(requestBuilder::header);
        return requestBuilder
                .post(body)
                .build();
    }

    private Request makePutRequest(String endpoint, RequestBody body, Map<String, String> additionalHeaders, String jwt) {
        Request.Builder requestBuilder = makeRequest(endpoint, jwt);
        additionalHeaders.forEach(requestBuilder::header);
        return requestBuilder
                .put(body)
                .build();
    }

    /**
     * Joins base URL and endpoint with one slash: base "b" and endpoint
     * "public-rest-api/1.0/automations" give "b/public-rest-api/1.0/automations". The base
     * therefore needs no trailing slash and the endpoint no leading one. Being protected, this
     * method can be overridden to change how every request starts.
     */
    protected Request.Builder makeRequest(String endpoint, String jwt) {
        return new Request.Builder()
                .url(baseUrl + "/" + endpoint)
                .header(AUTHORIZATION_HEADER, makeJWTHeader(jwt));
    }

    private String makeJWTHeader(String jwt) {
        return "JWT " + jwt;
    }

    private Tm4jResponse executeRequest(Request request) {
        return Failsafe.with(RETRY_POLICY).get(() -> tm4jHttpClient.executeCall(request));
    }
}
