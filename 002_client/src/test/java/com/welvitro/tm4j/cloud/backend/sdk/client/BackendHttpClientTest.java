package com.welvitro.tm4j.cloud.backend.sdk.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.welvitro.tm4j.cloud.spring.sdk.Tm4jHttpClient;
import com.welvitro.tm4j.cloud.spring.sdk.exception.Tm4jHttpClientException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BackendHttpClientTest {

    private final MockWebServer backend = new MockWebServer();
    private BackendHttpClient client;

    @BeforeEach
    void start() throws Exception {
        backend.start();
        Tm4jHttpClient httpClient = new Tm4jHttpClient.Builder().setMaxIdleConnections(5).setKeepAliveMillis(5_000L)
                .setTraceIdSupplier(() -> "trace").build();
        client = new BackendHttpClient(httpClient, backend.url("/backend").toString());
    }

    @AfterEach
    void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    void serverErrorIsRetriedUntilItSucceeds() {
        backend.enqueue(new MockResponse().setResponseCode(500).setBody("<html>Internal Server Error</html>"));
        backend.enqueue(new MockResponse().setResponseCode(503).setBody(""));
        backend.enqueue(new MockResponse().setBody("OK"));

        String body = client.executeGetRequest("health", "").requireBody();

        assertEquals("OK", body);
        assertEquals(3, backend.getRequestCount());
    }

    @Test
    void clientErrorFailsAtOnceWithTheServersError() {
        backend.enqueue(new MockResponse().setResponseCode(404).setBody("{\"message\":\"Transfer not found\","
                + "\"statusCode\":404,\"errorMessages\":{},\"unifiedTraceId\":\"t\",\"timestamp\":\"2024-01-02T03:04:05\"}"));

        Tm4jHttpClientException error = assertThrows(Tm4jHttpClientException.class,
                () -> client.executeGetRequest("migration/zsma/details/t-9", "cloud-token"));

        assertEquals(404, error.getStatusCode());
        assertEquals("[HTTP Status 404] Transfer not found", error.getMessage());
        assertEquals(1, backend.getRequestCount());
    }
}
