/*
 * Creates and fetches test cases through the legacy public REST path, sending requests via
 * BackendHttpClient and parsing replies with the shared ObjectMapper through its own
 * parseResponseTo helper. Create is a POST whose JSON body comes from HttpRequestCreator and which
 * carries the project as a jira-project-id header. Fetch is a GET whose options go into the query
 * string.
 */
package com.welvitro.tm4j.cloud.backend.sdk.client;

import static com.google.common.collect.ImmutableMap.of;
import static com.welvitro.tm4j.cloud.backend.sdk.client.BackendHttpUtils.getPublicRestApiLegacyBasePath;
import static java.lang.String.format;

import com.zaldaria.cloud.model.tm4j.TestCaseIdAndKeyRepresentation;
import com.zaldaria.cloud.model.tm4j.TestCaseRepresentation;
import com.zaldaria.cloud.model.tm4j.input.TestCaseCreateInput;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.welvitro.tm4j.cloud.spring.sdk.HttpRequestCreator;
import com.welvitro.tm4j.cloud.spring.sdk.Tm4jResponse;

import java.util.Map;

import okhttp3.RequestBody;

public class BackendTestCaseClient {
    private final ObjectMapper objectMapper;
    private final BackendHttpClient backendHttpClient;
    private final HttpRequestCreator requestCreator;

    public BackendTestCaseClient(ObjectMapper objectMapper, BackendHttpClient backendHttpClient, HttpRequestCreator requestCreator) {
        this.objectMapper = objectMapper;
        this.backendHttpClient = backendHttpClient;
        this.requestCreator = requestCreator;
    }

    public TestCaseIdAndKeyRepresentation createTestCase(String jwt, TestCaseCreateInput caseCreateInput, Long jiraProjectId) {
        String path = "testcase";
        RequestBody requestBody = requestCreator.makeRequestBody(caseCreateInput);
        Map<String, String> additionalHeaders = of("jira-project-id", String.valueOf(jiraProjectId));
        Tm4jResponse response = backendHttpClient.executePostRequest(getPublicRestApiLegacyBasePath(path), jwt, requestBody, additionalHeaders);
        return parseResponseTo(response.requireBody(), TestCaseIdAndKeyRepresentation.class);
    }

    /**
     * Example: id 42, fullSteps true and filter "name" give
     * "testcase/42?fullSteps=true&fields=name", then
     * "public-rest-api/legacy/testcase/42?fullSteps=true&fields=name". An empty filter leaves out
     * the fields parameter, and a null filter throws NullPointerException. The filter is appended
     * as given, without URL encoding.
     */
    public TestCaseRepresentation getTestCaseById(Long testCaseId, boolean fullSteps, String fieldFilter, String jwt) {
        String path = format("testcase/%d?fullSteps=%s", testCaseId, fullSteps);
        if(!fieldFilter.equals("")) {
            path = path + format("&fields=%s", fieldFilter);
        }
        Tm4jResponse response = backendHttpClient.executeGetRequest(getPublicRestApiLegacyBasePath(path), jwt);
        return parseResponseTo(response.requireBody(), TestCaseRepresentation.class);
    }

    /**
     * Binds the shared ObjectMapper to BackendHttpUtils.parseResponseTo, so parse failures become
     * RuntimeException.
     */
    public <T> T parseResponseTo(String jsonStr, Class<T> responseType) {
        return BackendHttpUtils.parseResponseTo(objectMapper, jsonStr, responseType);
    }
}
