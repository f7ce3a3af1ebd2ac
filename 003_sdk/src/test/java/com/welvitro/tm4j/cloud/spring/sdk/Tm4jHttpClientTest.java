package com.welvitro.tm4j.cloud.spring.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.welvitro.tm4j.cloud.spring.sdk.exception.Tm4jHttpClientException;

import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.jupiter.api.Test;

class Tm4jHttpClientTest {

    private final Tm4jHttpClient client = new Tm4jHttpClient.Builder().setMaxIdleConnections(5).setKeepAliveMillis(5_000L)
                .setTraceIdSupplier(() -> "trace").build();

    @Test
    void errorBodyBecomesExceptionWithServersStatusAndMessage() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"message\":\"Invalid name\","
                    + "\"statusCode\":400,\"errorMessages\":{\"name\":\"too long\"},\"unifiedTraceId\":\"t\","
                    + "\"timestamp\":\"2024-01-02T03:04:05\"}"));

            Tm4jHttpClientException error = assertThrows(Tm4jHttpClientException.class,
                    () -> client.executeCall(new Request.Builder().url(server.url("/testcase")).build()));

            assertEquals(400, error.getStatusCode());
            assertEquals("[HTTP Status 400] Invalid name", error.getMessage());
        }
    }

    @Test
    void unreachableServerGives503() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        Request request = new Request.Builder().url(server.url("/health")).build();
        server.shutdown();

        Tm4jHttpClientException error = assertThrows(Tm4jHttpClientException.class, () -> client.executeCall(request));

        assertEquals(503, error.getStatusCode());
    }
}
