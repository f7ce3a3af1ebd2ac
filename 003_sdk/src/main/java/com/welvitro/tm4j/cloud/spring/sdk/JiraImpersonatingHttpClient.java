/*
 * Sends GET, POST and PUT calls for a Tenant, signed with a JWT created per request, and runs
 * every call under a Failsafe retry policy. The verb methods build the request through
 * HttpRequestCreator. The private execute then adds an Authorization header computed from the
 * request's method and URI. The public execute picks the call's own retry policy or the injected
 * default and hands the request to Tm4jHttpClient.
 */
package com.welvitro.tm4j.cloud.spring.sdk;

import com.zaldaria.cloud.jwt.AuthenticationToken;
import com.zaldaria.cloud.jwt.TokenGenerator;
import com.zaldaria.cloud.tenant.Tenant;

import io.netty.handler.codec.http.HttpMethod;

import java.net.URI;

import javax.inject.Inject;

import net.jodah.failsafe.Failsafe;
import net.jodah.failsafe.RetryPolicy;

import okhttp3.Request;
import okhttp3.RequestBody;

public class JiraImpersonatingHttpClient {
    private final Tm4jHttpClient client;
    /**
     * Default retry policy, used whenever a call's HttpCallConfig carries no policy.
     */
    private final RetryPolicy<Tm4jResponse> retryPolicy;
    private final TokenGenerator tokenGenerator;
    private final HttpRequestCreator httpRequestCreator;

    @Inject
    public JiraImpersonatingHttpClient(Tm4jHttpClient client, RetryPolicy<Tm4jResponse> retryPolicy, TokenGenerator tokenGenerator, HttpRequestCreator httpRequestCreator) {
        this.client = client;
        this.retryPolicy = retryPolicy;
        this.tokenGenerator = tokenGenerator;
        this.httpRequestCreator = httpRequestCreator;
    }

    public Tm4jResponse get(URI uri, Tenant tenant) {
        return get(uri, tenant, HttpCallConfig.empty());
    }

    public Tm4jResponse get(URI uri, Tenant tenant, HttpCallConfig<Tm4jResponse> httpCallConfig) {
        Request request = httpRequestCreator.makeHttpGetRequest(uri);

        return execute(request, tenant, httpCallConfig);
    }

    public Tm4jResponse post(URI uri, Tenant tenant, Object object) {
        return post(uri, tenant, object, HttpCallConfig.empty());
    }

    public Tm4jResponse post(URI uri, Tenant tenant, Object object, HttpCallConfig<Tm4jResponse> httpCallConfig) {
        // The body is serialized first, so a JSON failure throws before any token is generated or
        // any network call is made.
        RequestBody requestBody = httpRequestCreator.makeRequestBody(object);

        Request request = httpRequestCreator.makeHttpPostRequest(uri, requestBody);

        return execute(request, tenant, httpCallConfig);
    }

    public Tm4jResponse put(URI uri, Tenant tenant, Object object) {
        return put(uri, tenant, object, HttpCallConfig.empty());
    }

    public Tm4jResponse put(URI uri, Tenant tenant, Object object, HttpCallConfig<Tm4jResponse> httpCallConfig) {
        RequestBody requestBody = httpRequestCreator.makeRequestBody(object);

        Request request = httpRequestCreator.makeHttpPutRequest(uri, requestBody);

        return execute(request, tenant, httpCallConfig);
    }

    /**
     * Unlike the verb methods, this overload sends the request exactly as given and adds no JWT
     * header.
     */
    public Tm4jResponse execute(Request request) {
        return execute(request, HttpCallConfig.empty());
    }

    public Tm4jResponse execute(Request request, HttpCallConfig<Tm4jResponse> httpCallConfig) {
        // Failsafe calls the supplier again on each retry and resends the same request object.
        // Because signing happens once beforehand, every attempt carries the same Authorization
        // header.
        return Failsafe.with(httpCallConfig.retryPolicy().orElse(retryPolicy)).get(() -> client.executeCall(request));
    }

    private Tm4jResponse execute(Request request, Tenant tenant, HttpCallConfig<Tm4jResponse> httpCallConfig) {
        // The token is taken from the built request's method and URL, so it is computed from what
        // is actually sent.
        AuthenticationToken token = tokenGenerator.generateAtlassianToken(
                tenant, new HttpMethod(request.method()), request.url().uri());

        // newBuilder copies the request and header() replaces any existing Authorization value,
        // leaving the caller's request untouched.
        return execute(request.newBuilder()
                .header("Authorization", "JWT " + token.token())
                .build(), httpCallConfig);
    }

}
