/*
 * Exercises the public REST clients (test plans, test cases, trace links, automations) against a
 * CloudStubServer that each test starts with project PRJ (Jira id 10000) already imported through
 * BackendMigrationImportClient. All clients share one BackendHttpClient, ObjectMapper and
 * HttpRequestCreator, and every test creates data with one client and reads it back with the same
 * or another client.
 */
package com.welvitro.tm4j.cloud.backend.sdk.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.welvitro.tm4j.cloud.spring.sdk.HttpRequestCreator;
import com.welvitro.tm4j.cloud.spring.sdk.Tm4jHttpClient;
import com.welvitro.zephyrscale.cloud.restapi.apimodel.TestPlanRestApiRepresentation;
import com.welvitro.zephyrscale.cloud.restapi.apimodel.TestPlanRestApiRepresentationsWithTotal;
import com.zaldaria.cloud.model.tm4j.IdAndKeyRepresentation;
import com.zaldaria.cloud.model.tm4j.ImmutableTraceLink;
import com.zaldaria.cloud.model.tm4j.TestCaseIdAndKeyRepresentation;
import com.zaldaria.cloud.model.tm4j.TestCaseRepresentation;
import com.zaldaria.cloud.model.tm4j.TraceLink;
import com.zaldaria.cloud.model.tm4j.TraceLinkCategory;
import com.zaldaria.cloud.model.tm4j.input.ImmutableAutomationInput;
import com.zaldaria.cloud.model.tm4j.input.ImmutableAutomationResultInput;
import com.zaldaria.cloud.model.tm4j.input.ImmutableMigrationProjectInput;
import com.zaldaria.cloud.model.tm4j.input.ImmutableMigrationTestPlanInput;
import com.zaldaria.cloud.model.tm4j.input.ImmutableProjectMigrationInput;
import com.zaldaria.cloud.model.tm4j.input.ImmutableTestCaseCreateInput;
import com.zaldaria.tm4j.service.objectmapper.ObjectMapperProvider;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.cloud.CloudStubServer;

class BackendPublicRestClientsTest {

    private static final String JWT = "token";
    /**
     * Jira id of the PRJ project created in start(); tests pass it where a project id is required
     * and expect it back on what they read.
     */
    private static final long PROJECT_ID = 10000L;

    /**
     * Configured through ObjectMapperProvider so JSON is read and written with the project's
     * shared mapper settings.
     */
    private final ObjectMapper objectMapper = ObjectMapperProvider.configureObjectMapper(new ObjectMapper());
    private final HttpRequestCreator httpRequestCreator = new HttpRequestCreator(objectMapper);
    private CloudStubServer cloud;
    private BackendHttpClient backendHttpClient;
    private BackendMigrationImportClient importClient;

    @BeforeEach
    void start() throws Exception {
        cloud = new CloudStubServer(0);
        cloud.start();
        Tm4jHttpClient httpClient = new Tm4jHttpClient.Builder().setMaxIdleConnections(5).setKeepAliveMillis(5_000L)
                .setTraceIdSupplier(() -> "trace").build();
        backendHttpClient = new BackendHttpClient(httpClient, cloud.backendUrl());
        importClient = new BackendMigrationImportClient(objectMapper, backendHttpClient, httpRequestCreator);
        // The project must exist before any test runs, since keys such as PRJ-T and PRJ-R are
        // built from its key.
        importClient.createProjects(ImmutableProjectMigrationInput.builder().serverKey("server-1")
                .addProjectInput(ImmutableMigrationProjectInput.builder().jiraProjectId(PROJECT_ID).projectKey("PRJ")
                        .serverId(1L).build()).build(), JWT);
    }

    @AfterEach
    void stop() {
        cloud.stop();
    }

    @Test
    void importedTestPlansOfAProjectAreReadPageByPage() {
        // Two plans belong to PRJ and one to project 10001, which must not show up when filtering
        // by PRJ.
        importClient.createTestPlans(List.of(testPlan(PROJECT_ID, "PRJ-P1"), testPlan(PROJECT_ID, "PRJ-P2"),
                testPlan(10001L, "SHOP-P1")), JWT);

        // With the two 1L arguments the page holds one plan, and it is PRJ-P2, the second of PRJ's
        // two, while total still counts both.
        TestPlanRestApiRepresentationsWithTotal page = new BackendTestPlanClient(objectMapper, backendHttpClient)
                .getTestPlans(Optional.of("PRJ"), 1L, 1L, JWT);

        assertEquals(2L, page.total());
        TestPlanRestApiRepresentation testPlan = page.values().get(0);
        assertEquals(List.of(1, "PRJ-P2", PROJECT_ID), List.of(page.values().size(), testPlan.key(), testPlan.projectId()));
    }

    @Test
    void createdTestCaseIsReadBackById() {
        BackendTestCaseClient testCaseClient = new BackendTestCaseClient(objectMapper, backendHttpClient, httpRequestCreator);

        TestCaseIdAndKeyRepresentation created = testCaseClient.createTestCase(JWT,
                ImmutableTestCaseCreateInput.builder().name("Login").objective("Logs in").build(), PROJECT_ID);
        // The key of a created test case is "PRJ-T" followed by its id, e.g. id 7 gives PRJ-T7.
        TestCaseRepresentation testCase = testCaseClient.getTestCaseById(created.id(), true, "name,key", JWT);

        assertEquals("PRJ-T" + created.id(), created.key());
        // The objective set on create comes back as an Optional, and the project id as the Jira
        // id.
        assertEquals(List.of(created.key(), "Login", Optional.of("Logs in"), PROJECT_ID),
                List.of(testCase.key(), testCase.name(), testCase.objective(), testCase.jiraProjectId()));
    }

    @Test
    void traceLinksOfATestCaseAreFoundByItsId() {
        // The test case is created with one trace link, type id 1, to issue 10100.
        TestCaseIdAndKeyRepresentation testCase = new BackendTestCaseClient(objectMapper, backendHttpClient,
                httpRequestCreator).createTestCase(JWT, ImmutableTestCaseCreateInput.builder().name("Checkout")
                .addTraceLinks(ImmutableTraceLink.builder().typeId(1L).issueId("10100").build()).build(), PROJECT_ID);

        Map<Long, List<TraceLink>> links = new BackendTraceLinkClient(objectMapper, backendHttpClient, httpRequestCreator)
                .getTraceLinksByEntityIds(TraceLinkCategory.TEST_CASE, List.of(testCase.id()), JWT);

        // The result map is keyed by test case id, and the link must carry both the issue id and
        // that test case id.
        TraceLink link = links.get(testCase.id()).get(0);
        assertEquals(List.of(Optional.of("10100"), Optional.of(testCase.id())), List.of(link.issueId(), link.testCaseId()));
    }

    @Test
    void automationResultsCreateATestCycleInTheProject() {
        // The same instant is used for planned start and end, so the test does not depend on the
        // current time.
        OffsetDateTime start = OffsetDateTime.parse("2024-01-02T03:04:05Z");

        IdAndKeyRepresentation testCycle = new BackendAutomationsClient(objectMapper, backendHttpClient, httpRequestCreator)
                .createTestCycleWithExecutions(JWT, ImmutableAutomationInput.builder().name("Nightly")
                        .plannedStartDate(start).plannedEndDate(start)
                        .addResults(ImmutableAutomationResultInput.builder().testCaseKey("PRJ-T5").statusId(1L).index(0L)
                                .build())
                        .build(), PROJECT_ID);

        // The cycle created for the automation results is keyed "PRJ-R" followed by its id.
        assertEquals("PRJ-R" + testCycle.id(), testCycle.key());
    }

    private static ImmutableMigrationTestPlanInput testPlan(long jiraProjectId, String key) {
        // Plan names are "Plan " plus the key, e.g. "Plan PRJ-P1".
        return ImmutableMigrationTestPlanInput.builder().jiraProjectId(jiraProjectId).key(key).name("Plan " + key).build();
    }
}
