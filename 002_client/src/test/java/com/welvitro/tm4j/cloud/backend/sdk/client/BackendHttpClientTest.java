/*
 * Checks BackendHttpClient's retry against a CloudStubServer backend that can fail a set number of
 * calls: a fresh server and client are built per test, and the health call either succeeds within
 * three attempts or surfaces an error.
 */
package com.welvitro.tm4j.cloud.backend.sdk.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.welvitro.tm4j.cloud.spring.sdk.Tm4jHttpClient;
import com.zaldaria.tm4j.error.handling.exceptions.InternalServerErrorException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.cloud.CloudStubServer;

class BackendHttpClientTest {

    private CloudStubServer cloud;
    private BackendHttpClient client;

    @BeforeEach
    void start() throws Exception {
        cloud = new CloudStubServer(0);
        cloud.start();
        Tm4jHttpClient httpClient = new Tm4jHttpClient.Builder().setMaxIdleConnections(5).setKeepAliveMillis(5_000L)
                .setTraceIdSupplier(() -> "trace").build();
        client = new BackendHttpClient(httpClient, cloud.backendUrl());
    }

    @AfterEach
    void stop() {
        cloud.stop();
    }

    @Test
    void gatewayErrorIsRetriedUpToThreeAttempts() {
        // Two failures then a success: the third attempt must return the health body.
        cloud.backend().failNextCalls(2);

        assertEquals("{\"status\":\"UP\"}", client.executeGetRequest("health", "").requireBody());

        // Three failures use up all attempts, so the call must end in InternalServerErrorException
        // instead of a body.
        cloud.backend().failNextCalls(3);

        assertThrows(InternalServerErrorException.class, () -> client.executeGetRequest("health", ""));
    }
}
