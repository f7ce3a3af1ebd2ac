/*
 * Tests Tm4jHttpClient's call handling on its own: HTTP errors and unreachable servers become
 * Tm4jHttpClientException with a status code, and a binary body streams back byte for byte. Each
 * test starts and stops its own CloudStubServer.
 */
package com.welvitro.tm4j.cloud.spring.sdk;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.welvitro.tm4j.cloud.spring.sdk.exception.Tm4jHttpClientException;

import java.io.InputStream;

import okhttp3.Request;

import org.junit.jupiter.api.Test;

import stubs.cloud.CloudStubServer;

class Tm4jHttpClientTest {

    /**
     * Shared by the first two tests; the third builds a client with no builder settings.
     */
    private final Tm4jHttpClient client = new Tm4jHttpClient.Builder().setMaxIdleConnections(5).setKeepAliveMillis(5_000L)
                .setTraceIdSupplier(() -> "trace").build();

    @Test
    void errorResponseBecomesExceptionWithServersStatusAndMessage() throws Exception {
        CloudStubServer cloud = new CloudStubServer(0);
        cloud.start();
        try {
            // No migration t-9 exists, so the server answers 404.
            Request request = new Request.Builder().url(cloud.backendUrl() + "/migration/zsma/details/t-9").build();

            Tm4jHttpClientException error = assertThrows(Tm4jHttpClientException.class, () -> client.executeCall(request));

            assertEquals(404, error.getStatusCode());
            // The message is the status in brackets followed by the server's own message.
            assertEquals("[HTTP Status 404] No migration with transferId=t-9", error.getMessage());
        } finally {
            cloud.stop();
        }
    }

    @Test
    void unreachableServerGives503() throws Exception {
        CloudStubServer cloud = new CloudStubServer(0);
        cloud.start();
        // The request is built while the server runs and sent after it stops, so the connection
        // fails.
        Request request = new Request.Builder().url(cloud.backendUrl() + "/health").build();
        cloud.stop();

        Tm4jHttpClientException error = assertThrows(Tm4jHttpClientException.class, () -> client.executeCall(request));

        // A failed connection is reported as status 503, not as a raw I/O error.
        assertEquals(503, error.getStatusCode());
    }

    @Test
    void clientBuiltWithDefaultsStreamsABinaryBodyUnchanged() throws Exception {
        CloudStubServer cloud = new CloudStubServer(0);
        cloud.start();
        try {
            // Mixed byte values, including ones above 0x7f, must come back identical.
            byte[] archive = {(byte) 0x50, (byte) 0x4b, (byte) 0xff, (byte) 0x80, 0x00, (byte) 0xc3};
            cloud.s3Receiver().objects().put("archive.zip", archive);
            Request request = new Request.Builder().url(cloud.baseUrl() + "/s3/" + CloudStubServer.BUCKET + "/archive.zip").build();

            // A client built with defaults must still stream the body; orElseThrow fails the test
            // if no stream comes back, and the try closes the stream.
            try (InputStream body = new Tm4jHttpClient.Builder().build().executeCallAsStream(request).orElseThrow()) {
                assertArrayEquals(archive, body.readAllBytes());
            }
        } finally {
            cloud.stop();
        }
    }
}
