package com.welvitro.tm4j.cloud.backend.sdk.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.welvitro.tm4j.cloud.spring.sdk.HttpRequestCreator;
import com.welvitro.tm4j.cloud.spring.sdk.Tm4jHttpClient;
import com.welvitro.zephyrscale.cloud.restapi.apimodel.TestPlanRestApiRepresentationsWithTotal;
import com.zaldaria.cloud.model.tm4j.IdAndKeyRepresentation;
import com.zaldaria.cloud.model.tm4j.TestCaseRepresentation;
import com.zaldaria.cloud.model.tm4j.TraceLink;
import com.zaldaria.cloud.model.tm4j.TraceLinkCategory;
import com.zaldaria.cloud.model.tm4j.input.ImmutableAutomationInput;
import com.zaldaria.cloud.model.tm4j.input.ImmutableAutomationResultInput;
import com.zaldaria.tm4j.service.objectmapper.ObjectMapperProvider;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BackendPublicRestClientsTest {

    private final MockWebServer backend = new MockWebServer();
    private final ObjectMapper objectMapper = ObjectMapperProvider.configureObjectMapper(new ObjectMapper());
    private BackendHttpClient backendHttpClient;

    @BeforeEach
    void start() throws Exception {
        backend.start();
        Tm4jHttpClient httpClient = new Tm4jHttpClient.Builder().setMaxIdleConnections(5).setKeepAliveMillis(5_000L)
                .setTraceIdSupplier(() -> "trace").build();
        backendHttpClient = new BackendHttpClient(httpClient, backend.url("/backend").toString());
    }

    @AfterEach
    void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    void testPlansAreReadPageByPage() throws Exception {
        backend.enqueue(new MockResponse().setBody("{\"total\":3,\"values\":[{\"id\":1,\"name\":\"Release\","
                + "\"key\":\"PRJ-P1\",\"projectId\":10000}]}"));

        TestPlanRestApiRepresentationsWithTotal page = new BackendTestPlanClient(objectMapper, backendHttpClient)
                .getTestPlans(Optional.of("PRJ"), 1L, 0L, "token");

        assertEquals(3L, page.total());
        assertEquals("PRJ-P1", page.values().get(0).key());
        assertEquals("/backend/public-rest-api/1.0/testplans?maxResults=1&startAt=0&projectKey=PRJ",
                backend.takeRequest().getPath());
    }

    @Test
    void traceLinksAreFetchedForEntityIds() throws Exception {
        backend.enqueue(new MockResponse().setBody("{\"5\":[{\"id\":9,\"typeId\":1,\"issueId\":\"10100\",\"testCaseId\":5}]}"));

        Map<Long, List<TraceLink>> links = new BackendTraceLinkClient(objectMapper, backendHttpClient,
                new HttpRequestCreator(objectMapper)).getTraceLinksByEntityIds(TraceLinkCategory.TEST_CASE, List.of(5L), "token");

        assertEquals(Optional.of("10100"), links.get(5L).get(0).issueId());
        RecordedRequest request = backend.takeRequest();
        assertEquals("/backend/public-rest-api/1.0/tracelinks/TEST_CASE", request.getPath());
        assertEquals("[5]", request.getBody().readUtf8());
    }

    @Test
    void testCaseIsReadByIdWithFieldFilter() throws Exception {
        backend.enqueue(new MockResponse().setBody("{\"id\":5,\"projectId\":10000,\"name\":\"Login\",\"key\":\"PRJ-T5\","
                + "\"majorVersion\":1,\"traceLinks\":[],\"parameters\":[]}"));

        TestCaseRepresentation testCase = new BackendTestCaseClient(objectMapper, backendHttpClient,
                new HttpRequestCreator(objectMapper)).getTestCaseById(5L, true, "name,key", "token");

        assertEquals("PRJ-T5", testCase.key());
        assertEquals(10000L, testCase.jiraProjectId());
        assertEquals("/backend/public-rest-api/legacy/testcase/5?fullSteps=true&fields=name,key",
                backend.takeRequest().getPath());
    }

    @Test
    void automationResultsCreateATestCycleInTheProject() throws Exception {
        backend.enqueue(new MockResponse().setBody("{\"id\":77,\"key\":\"PRJ-R77\"}"));
        OffsetDateTime start = OffsetDateTime.parse("2024-01-02T03:04:05Z");

        IdAndKeyRepresentation cycle = new BackendAutomationsClient(objectMapper, backendHttpClient,
                new HttpRequestCreator(objectMapper)).createTestCycleWithExecutions("token",
                ImmutableAutomationInput.builder().name("Nightly").plannedStartDate(start).plannedEndDate(start)
                        .addResults(ImmutableAutomationResultInput.builder().testCaseKey("PRJ-T5").statusId(1L)
                                .index(0L).build())
                        .build(), 10000L);

        assertEquals("PRJ-R77", cycle.key());
        RecordedRequest request = backend.takeRequest();
        assertEquals("/backend/public-rest-api/1.0/automations", request.getPath());
        assertEquals("10000", request.getHeader("jira-project-id"));
    }
}
