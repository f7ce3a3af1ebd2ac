// Stands in for the cloud backend's public REST API (/public-rest-api/...) that the backend clients call: it creates
// and reads test cases (legacy API) with their trace links, lists the test plans the migration import stored, answers
// the trace links of entities and creates a test cycle from automation results. It keeps what it is sent in the
// store of MigrationImport, whose projects give the keys.
package stubs.cloud;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.util.List;
import java.util.Map;

class PublicRestApi {
    static final String PATH = "/public-rest-api/";
    private static final String LEGACY_TEST_CASE = "legacy/testcase";
    private static final String TRACE_LINKS = "1.0/tracelinks/";
    /** The field of a trace link that names the entity it belongs to, by trace link category. */
    private static final Map<String, String> TRACE_LINK_OWNERS = Map.of("TEST_CASE", "testCaseId",
            "TEST_PLAN", "testPlanId", "TEST_RUN", "testRunId", "TEST_RESULT", "testResultId",
            "TEST_SCRIPT_RESULT", "testScriptResultId");

    private final ObjectMapper objectMapper;
    private final MigrationImport store;

    PublicRestApi(ObjectMapper objectMapper, MigrationImport store) {
        this.objectMapper = objectMapper;
        this.store = store;
    }

    /** The answer to the call, or null when no endpoint serves it. */
    JsonNode answer(HttpExchange exchange, String path, JsonNode body) {
        String route = exchange.getRequestMethod() + " " + path.substring(PATH.length());
        Map<String, String> query = S3Receiver.query(exchange.getRequestURI().getRawQuery());
        if (route.equals("POST " + LEGACY_TEST_CASE)) {
            return createTestCase(project(exchange), body);
        } else if (route.startsWith("GET " + LEGACY_TEST_CASE + "/")) {
            // Every stored field is answered: the fields filter and fullSteps are not applied.
            long id = Long.parseLong(route.substring(("GET " + LEGACY_TEST_CASE + "/").length()));
            return store.stored("publicTestCase").stream().filter(testCase -> testCase.path("id").asLong() == id)
                    .findFirst().orElseThrow(() -> new CloudBackend.ErrorAnswer(404, "No test case with id " + id));
        } else if (route.equals("GET 1.0/testplans")) {
            return testPlans(query);
        } else if (route.startsWith("POST " + TRACE_LINKS)
                && TRACE_LINK_OWNERS.containsKey(route.substring(("POST " + TRACE_LINKS).length()))) {
            // includeStepLinks is not applied: step results keep no links here.
            return traceLinks(TRACE_LINK_OWNERS.get(route.substring(("POST " + TRACE_LINKS).length())), body);
        } else if (route.equals("POST 1.0/automations")) {
            ObjectNode project = project(exchange);
            ObjectNode testCycle = store.store("testCycle", ((ObjectNode) body.deepCopy())
                    .put("jiraProjectId", project.path("jiraProjectId").asLong()));
            testCycle.put("key", project.path("key").asText() + "-R" + testCycle.path("id").asLong());
            return objectMapper.createObjectNode().put("id", testCycle.path("id").asLong())
                    .put("key", testCycle.path("key").asText());
        }
        return null;
    }

    /** Stores the test case with its trace links; answers its id and key. */
    private JsonNode createTestCase(ObjectNode project, JsonNode body) {
        ObjectNode testCase = store.store("publicTestCase", body.deepCopy());
        long id = testCase.path("id").asLong();
        testCase.put("key", project.path("key").asText() + "-T" + id)
                .put("projectId", project.path("jiraProjectId").asLong())
                .put("majorVersion", 1L)
                .put("latestVersion", true);
        ArrayNode traceLinks = testCase.putArray("traceLinks");
        body.path("traceLinks").forEach(link -> traceLinks.add(store.store("traceLink",
                ((ObjectNode) link.deepCopy()).put("testCaseId", id))));
        return objectMapper.createObjectNode().put("id", id).put("key", testCase.path("key").asText())
                .put("latestVersion", true).put("majorVersion", 1L);
    }

    /** The page of test plans asked for, of the project with the key or of all projects, with their total. */
    private JsonNode testPlans(Map<String, String> query) {
        String projectKey = query.get("projectKey");
        List<JsonNode> testPlans = store.stored("testplan").stream()
                .filter(testPlan -> projectKey == null || store.stored("project").stream().anyMatch(project ->
                        project.path("key").asText().equals(projectKey)
                                && project.path("jiraProjectId").asLong() == testPlan.path("jiraProjectId").asLong()))
                .map(testPlan -> (JsonNode) testPlan.deepCopy().put("projectId", testPlan.path("jiraProjectId").asLong()))
                .toList();
        int from = (int) Math.min(Long.parseLong(query.get("startAt")), testPlans.size());
        int to = (int) Math.min(from + Long.parseLong(query.get("maxResults")), testPlans.size());
        ObjectNode page = objectMapper.createObjectNode().put("total", testPlans.size());
        page.putArray("values").addAll(testPlans.subList(from, to));
        return page;
    }

    /** The trace links of each entity asked for, by its id. */
    private JsonNode traceLinks(String ownerField, JsonNode entityIds) {
        ObjectNode traceLinks = objectMapper.createObjectNode();
        for (JsonNode entityId : entityIds) {
            traceLinks.putArray(entityId.asText()).addAll(store.stored("traceLink").stream()
                    .filter(link -> link.path(ownerField).asLong() == entityId.asLong())
                    .map(JsonNode.class::cast).toList());
        }
        return traceLinks;
    }

    /** The project named by the jira-project-id header. */
    private ObjectNode project(HttpExchange exchange) {
        String jiraProjectId = exchange.getRequestHeaders().getFirst("jira-project-id");
        try {
            return store.project(Long.parseLong(jiraProjectId));
        } catch (NumberFormatException e) {
            throw new CloudBackend.ErrorAnswer(400, "Invalid jira-project-id header: " + jiraProjectId);
        }
    }
}
