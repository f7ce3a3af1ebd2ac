package com.welvitro.tm4j.cloud.backend.sdk.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.welvitro.tm4j.cloud.spring.sdk.HttpRequestCreator;
import com.welvitro.tm4j.cloud.spring.sdk.Tm4jHttpClient;
import com.welvitro.zephyrscale.model.enums.MigrationStatus;
import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaUploadDetails;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationDetails;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationEventInput;
import com.zaldaria.cloud.model.tm4j.input.ImmutableMigrationLabelInput;
import com.zaldaria.tm4j.service.objectmapper.ObjectMapperProvider;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.LongStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BackendMigrationImportClientTest {

    private final MockWebServer backend = new MockWebServer();
    private BackendMigrationImportClient client;

    @BeforeEach
    void start() throws Exception {
        backend.start();
        ObjectMapper objectMapper = ObjectMapperProvider.configureObjectMapper(new ObjectMapper());
        Tm4jHttpClient httpClient = new Tm4jHttpClient.Builder().setMaxIdleConnections(5).setKeepAliveMillis(5_000L)
                .setTraceIdSupplier(() -> "trace").build();
        BackendHttpClient backendHttpClient = new BackendHttpClient(httpClient, backend.url("/backend").toString());
        client = new BackendMigrationImportClient(objectMapper, backendHttpClient, new HttpRequestCreator(objectMapper));
    }

    @AfterEach
    void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    void exportFileUploadGetsUploadDetailsThenNotifies() throws Exception {
        backend.enqueue(new MockResponse().setBody("{\"bucketUrl\":\"http://s3.local/bucket\","
                + "\"keyPrefix\":\"t-1/projects.csv\",\"policy\":\"p\",\"credential\":\"c\","
                + "\"formattedDate\":\"20240101T000000Z\",\"signature\":\"s\"}"));
        backend.enqueue(new MockResponse().setBody("{}"));
        ZsmaMigrationEventInput payload = new ZsmaMigrationEventInput();
        payload.setTransferId("t-1");
        payload.setLabel("projects.csv");

        S3ZsmaUploadDetails uploadDetails = client.getMigrationUploadDetails(payload, "cloud-token");
        client.createMigrationTrigger(payload, "cloud-token");

        assertEquals("t-1/projects.csv", uploadDetails.getKeyPrefix());
        RecordedRequest uploadDetailsRequest = backend.takeRequest();
        assertEquals("POST /backend/migration/zsma/uploaddetails", uploadDetailsRequest.getMethod() + " " + uploadDetailsRequest.getPath());
        assertEquals("JWT cloud-token", uploadDetailsRequest.getHeader("Authorization"));
        assertEquals("{\"transferId\":\"t-1\",\"label\":\"projects.csv\"}", uploadDetailsRequest.getBody().readUtf8());
        assertEquals("/backend/migration/zsma", backend.takeRequest().getPath());
    }

    @Test
    void migrationStatusIsPolledFromDetails() throws Exception {
        backend.enqueue(new MockResponse().setBody(
                "{\"transferId\":\"t-1\",\"migrationStatus\":\"IN_PROGRESS\",\"details\":\"importing\",\"progress\":40}"));

        ZsmaMigrationDetails details = client.getZsmaMigrationDetails("t-1", "cloud-token");

        assertEquals(new ZsmaMigrationDetails("t-1", MigrationStatus.IN_PROGRESS, "importing", 40), details);
        assertEquals("/backend/migration/zsma/details/t-1", backend.takeRequest().getPath());
    }

    @Test
    void healthAndSupportedVersionAreChecked() throws Exception {
        backend.enqueue(new MockResponse().setBody("OK"));
        backend.enqueue(new MockResponse().setBody("2.5.0"));

        client.executeHealthCheck();
        String version = client.getMigrationAppVersion("cloud-token");

        assertEquals("2.5.0", version);
        assertEquals("/backend/health", backend.takeRequest().getPath());
        assertEquals("/backend/migration/zsma/version", backend.takeRequest().getPath());
    }

    @Test
    void preUploadedAttachmentNamesFollowContinuationTokens() throws Exception {
        backend.enqueue(new MockResponse().setBody("[\"a.png\",\"b.png\"]").setHeader("ContinuationToken", "page-2"));
        backend.enqueue(new MockResponse().setBody("[\"c.png\"]"));

        Set<String> names = client.getPreUploadedAttachmentsNames("cloud-token");

        assertEquals(Set.of("a.png", "b.png", "c.png"), names);
        assertEquals(null, backend.takeRequest().getHeader("ContinuationToken"));
        assertEquals("page-2", backend.takeRequest().getHeader("ContinuationToken"));
    }

    @Test
    void importBatchReturnsIdMappingAndMappingLookupsGoInChunksOf400() throws Exception {
        backend.enqueue(new MockResponse().setBody("{\"7\":107}"));
        backend.enqueue(new MockResponse().setBody("{\"1\":101}"));
        backend.enqueue(new MockResponse().setBody("{\"401\":501}"));
        Set<Long> labelIds = LongStream.rangeClosed(1, 401).boxed().collect(Collectors.toSet());

        Map<Long, Long> created = client.createLabels(List.of(ImmutableMigrationLabelInput.builder()
                .serverId(7L).name("smoke").jiraProjectId(10000L).build()), "cloud-token");
        Map<Long, Long> mappings = client.getLabelMappings(Set.of(10000L), labelIds, "cloud-token");

        assertEquals(Map.of(7L, 107L), created);
        assertEquals(Map.of(1L, 101L, 401L, 501L), mappings);
        assertEquals("/backend/migration/import/label", backend.takeRequest().getPath());
        assertEquals("/backend/migration/import/mappings/label", backend.takeRequest().getPath());
        assertEquals(3, backend.getRequestCount());
    }
}
