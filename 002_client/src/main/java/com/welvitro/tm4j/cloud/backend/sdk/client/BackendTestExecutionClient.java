/*
 * Asks the backend to recompute the denormalized fields of one test execution through a PUT on the
 * legacy public REST path, ignoring the reply.
 */
package com.welvitro.tm4j.cloud.backend.sdk.client;

import static com.google.common.collect.ImmutableMap.of;
import static com.welvitro.tm4j.cloud.backend.sdk.client.BackendHttpUtils.getPublicRestApiLegacyBasePath;
import static java.lang.String.format;

import java.util.Map;

import okhttp3.RequestBody;

public class BackendTestExecutionClient {
    private final BackendHttpClient backendHttpClient;

    public BackendTestExecutionClient(BackendHttpClient backendHttpClient) {
        this.backendHttpClient = backendHttpClient;
    }

    public void updateDenormalizedFields(Long testExecutionId, Long jiraProjectId, String jwt) {
        String path = format("testresult/%d/updatedenormalizedfields", testExecutionId);
        // OkHttp requires a body for PUT, so a zero-length body is sent. The project id goes in
        // the jira-project-id header.
        RequestBody requestBody = RequestBody.create(new byte[0]);
        Map<String, String> additionalHeaders = of("jira-project-id", String.valueOf(jiraProjectId));

        backendHttpClient.executePutRequest(getPublicRestApiLegacyBasePath(path), jwt, requestBody, additionalHeaders);
    }
}
