/*
 * Sends an automation input to the backend as a POST to the versioned public REST path and turns
 * the JSON reply into an id-and-key result. The body is built by the shared HttpRequestCreator.
 * The request goes through BackendHttpClient, which adds the auth header and retries. The reply is
 * parsed with the shared ObjectMapper through BackendHttpUtils.
 */
package com.welvitro.tm4j.cloud.backend.sdk.client;

import static com.google.common.collect.ImmutableMap.of;
import static com.welvitro.tm4j.cloud.backend.sdk.client.BackendHttpUtils.getPublicRestApiBasePath;
import static com.welvitro.tm4j.cloud.backend.sdk.client.BackendHttpUtils.parseResponseTo;
import static java.lang.String.format;

import com.zaldaria.cloud.model.tm4j.IdAndKeyRepresentation;
import com.zaldaria.cloud.model.tm4j.ImmutableIdAndKeyRepresentation;
import com.zaldaria.cloud.model.tm4j.input.AutomationInput;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.welvitro.tm4j.cloud.spring.sdk.HttpRequestCreator;
import com.welvitro.tm4j.cloud.spring.sdk.Tm4jResponse;

import java.util.Map;

import okhttp3.RequestBody;

public class BackendAutomationsClient {
    private final ObjectMapper objectMapper;
    private final BackendHttpClient backendHttpClient;
    private final HttpRequestCreator httpRequestCreator;

    public BackendAutomationsClient(ObjectMapper objectMapper,
                                    BackendHttpClient backendHttpClient,
                                    HttpRequestCreator httpRequestCreator) {
        this.objectMapper = objectMapper;
        this.backendHttpClient = backendHttpClient;
        this.httpRequestCreator = httpRequestCreator;
    }

    /**
     * The project id travels as a jira-project-id header, not in the path, and a null id becomes
     * the header value "null" through String.valueOf. The path resolves to
     * "public-rest-api/1.0/automations", which BackendHttpClient appends to its base URL. The
     * reply is parsed as the concrete ImmutableIdAndKeyRepresentation and returned as
     * IdAndKeyRepresentation.
     */
    public IdAndKeyRepresentation createTestCycleWithExecutions(String jwt, AutomationInput automationInput, Long jiraProjectId) {
        RequestBody requestBody = httpRequestCreator.makeRequestBody(automationInput);
        Map<String, String> additionalHeaders = of("jira-project-id", String.valueOf(jiraProjectId));
        String path = format("%s/automations", getPublicRestApiBasePath());

        Tm4jResponse response = backendHttpClient.executePostRequest(path, jwt, requestBody, additionalHeaders);
        return parseResponseTo(objectMapper, response.requireBody(), ImmutableIdAndKeyRepresentation.class);
    }
}
