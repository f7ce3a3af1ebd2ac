/*
 * Fetches trace links for a batch of entity ids from the versioned public REST API, returning them
 * grouped per id. Both public methods only build a path naming the link category and hand off to
 * makeRequest. makeRequest sends the id list as a POST body from HttpRequestCreator through
 * BackendHttpClient and parses the reply as a map from Long to a list of TraceLink.
 */
package com.welvitro.tm4j.cloud.backend.sdk.client;

import static com.zaldaria.cloud.model.tm4j.TraceLinkCategory.TEST_RESULT;
import static com.welvitro.tm4j.cloud.backend.sdk.client.BackendHttpUtils.getPublicRestApiBasePath;
import static java.lang.String.format;
import static java.util.Optional.ofNullable;

import com.zaldaria.cloud.model.tm4j.TraceLink;
import com.zaldaria.cloud.model.tm4j.TraceLinkCategory;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.welvitro.tm4j.cloud.spring.sdk.HttpRequestCreator;
import com.welvitro.tm4j.cloud.spring.sdk.Tm4jResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BackendTraceLinkClient {
    private final ObjectMapper objectMapper;
    private final BackendHttpClient backendHttpClient;
    private final HttpRequestCreator httpRequestCreator;

    public BackendTraceLinkClient(ObjectMapper objectMapper, BackendHttpClient backendHttpClient, HttpRequestCreator httpRequestCreator) {
        this.objectMapper = objectMapper;
        this.backendHttpClient = backendHttpClient;
        this.httpRequestCreator = httpRequestCreator;
    }

    public Map<Long, List<TraceLink>> getTraceLinksByEntityIds(TraceLinkCategory traceLinkCategory, List<Long> entityIds, String jwt) {
        String path = format("%s/tracelinks/%s", getPublicRestApiBasePath(), traceLinkCategory.name());
        return makeRequest(entityIds, jwt, path);
    }

    /**
     * Fixed to the TEST_RESULT category, and a null includeStepLinks is sent as false, giving
     * "public-rest-api/1.0/tracelinks/TEST_RESULT?includeStepLinks=false".
     */
    public Map<Long, List<TraceLink>> getTraceLinksByTestExecutionIds(List<Long> testExecutionIds, Boolean includeStepLinks, String jwt) {
        String path = format(
                "%s/tracelinks/%s?includeStepLinks=%s",
                getPublicRestApiBasePath(),
                TEST_RESULT.name(),
                ofNullable(includeStepLinks).orElse(false));
        return makeRequest(testExecutionIds, jwt, path);
    }

    private Map<Long, List<TraceLink>> makeRequest(List<Long> entityIds, String jwt, String path) {
        RequestBody requestBody = httpRequestCreator.makeRequestBody(entityIds);
        // Uses the three-argument POST overload, so no jira-project-id header is sent, unlike the
        // create calls in the other clients.
        Tm4jResponse response = backendHttpClient.executePostRequest(path, requestBody, jwt);
        // The anonymous TypeReference subclass keeps the full generic type at runtime, so Jackson
        // builds Long keys and TraceLink lists instead of raw maps.
        return parseResponseTo(response.requireBody(), new TypeReference<Map<Long, List<TraceLink>>>() {});
    }

    public <T> T parseResponseTo(String jsonStr, TypeReference<T> responseType) {
        return BackendHttpUtils.parseResponseTo(objectMapper, jsonStr, responseType);
    }
}
