/*
 * Reads test plans and their custom fields from the versioned public REST API with GET requests
 * through BackendHttpClient, parsing each JSON reply with the shared ObjectMapper. Query values
 * are formatted into the path as given, with no URL encoding. A TypeReference keeps generic map
 * types intact for Jackson.
 */
package com.welvitro.tm4j.cloud.backend.sdk.client;

import static com.welvitro.tm4j.cloud.backend.sdk.client.BackendHttpUtils.getPublicRestApiBasePath;
import static java.lang.String.format;
import static java.util.stream.Collectors.joining;

import com.zaldaria.cloud.model.tm4j.CustomFieldRepresentation;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.welvitro.tm4j.cloud.spring.sdk.Tm4jResponse;
import com.welvitro.zephyrscale.cloud.restapi.apimodel.TestPlanRestApiRepresentationsWithTotal;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public class BackendTestPlanClient {
    private final ObjectMapper objectMapper;
    private final BackendHttpClient backendHttpClient;

    public BackendTestPlanClient(ObjectMapper objectMapper, BackendHttpClient backendHttpClient) {
        this.objectMapper = objectMapper;
        this.backendHttpClient = backendHttpClient;
    }

    /**
     * Example: maxResults 50, startAt 0 and projectKey "ABC" give
     * "public-rest-api/1.0/testplans?maxResults=50&startAt=0&projectKey=ABC". An empty Optional
     * omits projectKey, and a null count prints as "null".
     */
    public TestPlanRestApiRepresentationsWithTotal getTestPlans(Optional<String> projectKeyOpt, Long maxResults, Long startAt, String jwt) {
        String path = format("%s/testplans?maxResults=%d&startAt=%d", getPublicRestApiBasePath(), maxResults, startAt);
        String pathWithProject = projectKeyOpt
                .map(projectKey -> format("%s&projectKey=%s", path, projectKey))
                .orElse(path);

        Tm4jResponse response = backendHttpClient.executeGetRequest(pathWithProject, jwt);
        return parseResponseTo(response.requireBody(), TestPlanRestApiRepresentationsWithTotal.class);
    }

    public Map<Long, List<CustomFieldRepresentation>> getTestPlanCustomFields(List<Long> jiraProjectIds, String jwt) {
        // Ids are joined with commas, so [10, 20] gives jiraProjectIds=10,20 and an empty list
        // gives an empty value. The reply is read as a map keyed by Long.
        String path = format("%s/testplans/customfields?jiraProjectIds=%s",
                getPublicRestApiBasePath(),
                jiraProjectIds.stream().map(Object::toString).collect(joining(",")));

        Tm4jResponse response = backendHttpClient.executeGetRequest(path, jwt);
        return parseResponseTo(response.requireBody(), new TypeReference<Map<Long, List<CustomFieldRepresentation>>>() {});
    }

    public <T> T parseResponseTo(String jsonStr, Class<T> responseType) {
        return BackendHttpUtils.parseResponseTo(objectMapper, jsonStr, responseType);
    }

    public <T> T parseResponseTo(String jsonStr, TypeReference<T> responseType) {
        return BackendHttpUtils.parseResponseTo(objectMapper, jsonStr, responseType);
    }
}
