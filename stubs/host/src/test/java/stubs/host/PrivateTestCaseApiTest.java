package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.callWithHeaders;
import static stubs.host.Host.json;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The test case editor of the private API: editing, versions, TQL search, bulk work and bulk deletion. */
class PrivateTestCaseApiTest {
    private static final String API = "/rest/tests/1.0";
    private static final long DEMO = 10000;
    private static final String RUN = Long.toString(System.nanoTime(), 36);

    @BeforeAll
    static void enableDemo() throws Exception {
        Host.enable("DEMO");
    }

    private static JsonNode createTestCase(String name) throws Exception {
        HttpResponse<String> created = call("POST", API + "/testcase", "{\"projectId\":" + DEMO + ",\"name\":\"" + name + "\"}");
        assertEquals(201, created.statusCode(), created.body());
        return json(created);
    }

    private static String search(String tql) {
        return API + "/testcase/search?fields=id,key,name&query=" + URLEncoder.encode(tql, StandardCharsets.UTF_8);
    }

    @Test
    void editsATestCaseAndKeepsItsEarlierVersion() throws Exception {
        HttpResponse<String> created = call("POST", API + "/testcase", "{\"projectId\":" + DEMO + ",\"name\":\"Editor " + RUN
                + "\",\"testScript\":{\"stepByStepScript\":{\"steps\":[{\"index\":0,\"description\":\"Open the page\"}]}}}");
        assertEquals(201, created.statusCode(), created.body());
        int id = json(created).path("id").asInt();
        String key = json(created).path("key").asText();

        HttpResponse<String> read = call("GET", API + "/testcase/" + id, null);
        assertEquals(200, read.statusCode(), read.body());
        assertEquals("Draft", json(read).path("status").path("name").asText());
        assertEquals("Open the page", json(read).path("testScript").path("stepByStepScript").path("steps").path(0).path("description").asText());

        HttpResponse<String> updated = call("PUT", API + "/testcase/" + id, "{\"id\":" + id + ",\"name\":\"Edited " + RUN + "\",\"objective\":\"Sign in\"}");
        assertEquals(200, updated.statusCode(), updated.body());
        HttpResponse<String> version = call("POST", API + "/testcase/" + id + "/newversion", "{}");
        assertEquals(201, version.statusCode(), version.body());
        assertEquals(key, json(version).path("key").asText());

        JsonNode versions = json(call("GET", API + "/testcase/" + key + "/allVersions?fields=id,majorVersion,latestVersion,name", null));
        assertEquals(2, versions.size(), versions.toString());
        assertEquals(2, versions.path(0).path("majorVersion").asInt());
        assertTrue(versions.path(0).path("latestVersion").asBoolean());
        assertEquals(id, versions.path(1).path("id").asInt());
        assertEquals("Edited " + RUN, versions.path(1).path("name").asText());
    }

    @Test
    void searchesTestCasesWithTqlAndInTheProjectList() throws Exception {
        createTestCase("Alpha search " + RUN);
        int beta = createTestCase("Beta search " + RUN).path("id").asInt();

        JsonNode found = json(call("GET", search("testCase.projectKey = 'DEMO' AND testCase.name LIKE 'SEARCH " + RUN
                + "' ORDER BY testCase.name DESC") + "&maxResults=1", null));
        assertEquals(2, found.path("total").asInt(), found.toString());
        assertEquals(1, found.path("results").size());
        assertEquals("Beta search " + RUN, found.path("results").path(0).path("name").asText());

        JsonNode listed = json(call("GET", API + "/project/" + DEMO + "/testcases?fields=id,name&query="
                + URLEncoder.encode("name ~ \"search " + RUN + "\"", StandardCharsets.UTF_8), null));
        assertEquals(2, listed.path("filteredCount").asInt(), listed.toString());
        JsonNode excluded = json(call("POST", API + "/project/" + DEMO + "/testcases",
                "{\"fields\":\"id,name\",\"query\":\"name ~ \\\"search " + RUN + "\\\"\",\"excludedIds\":\"" + beta + "\"}"));
        assertEquals(1, excluded.path("filteredCount").asInt(), excluded.toString());
        assertEquals("Alpha search " + RUN, excluded.path("testCases").path(0).path("name").asText());
    }

    @Test
    void listsTheTestCasesMatchingANameAndALabel() throws Exception {
        createTestCase("Gamma labelled " + RUN);
        HttpResponse<String> labelled = call("POST", "/rest/atm/1.0/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"Delta labelled " + RUN
                + "\",\"labels\":[\"l" + RUN + "\"]}");
        assertEquals(201, labelled.statusCode(), labelled.body());
        JsonNode listed = json(call("GET", API + "/project/" + DEMO + "/testcases?fields=id,name&query="
                + URLEncoder.encode("name ~ \"labelled " + RUN + "\" AND labels IN (\"l" + RUN + "\")", StandardCharsets.UTF_8), null));
        assertEquals(1, listed.path("filteredCount").asInt(), listed.toString());
        assertEquals("Delta labelled " + RUN, listed.path("testCases").path(0).path("name").asText());
    }

    @Test
    void searchesTestCasesByTestPlanTestRunKeyWithEquals() throws Exception {
        createTestCase("Unplanned " + RUN);
        JsonNode found = json(call("GET", search("testPlan.testRunKey = 'DEMO-R" + RUN + "'"), null));
        assertEquals(0, found.path("total").asInt(), found.toString());
    }

    @Test
    void createsCopiesEditsAndArchivesTestCasesInBulk() throws Exception {
        HttpResponse<String> created = call("POST", API + "/testcase/bulk", "[{\"projectId\":" + DEMO + ",\"name\":\"Bulk one " + RUN
                + "\"},{\"projectId\":" + DEMO + ",\"name\":\"Bulk two " + RUN + "\"}]");
        assertEquals(201, created.statusCode(), created.body());
        int one = json(created).path(0).path("id").asInt();
        int two = json(created).path(1).path("id").asInt();

        assertEquals(200, call("PUT", API + "/testcase/bulk", "[{\"id\":" + one + ",\"objective\":\"Bulk edited\"},{\"id\":" + two
                + ",\"objective\":\"Bulk edited\"}]").statusCode());
        assertEquals(200, call("POST", API + "/testcase/bulk/archive", "[" + one + "]").statusCode());
        JsonNode read = json(call("POST", API + "/testcase/bulk/get?fields=id,objective,archived", "[\"" + one + "\",\"" + two + "\"]"));
        assertEquals("Bulk edited", read.path(0).path("objective").asText(), read.toString());
        assertEquals("Bulk edited", read.path(1).path("objective").asText());
        assertTrue(read.findValues("archived").stream().anyMatch(JsonNode::asBoolean));
        HttpResponse<String> unarchived = callWithHeaders("POST", API + "/testcase/bulk/unarchive", "[" + one + "]", "Accept", "application/json");
        assertEquals(200, unarchived.statusCode(), unarchived.body());
        assertEquals(1, json(unarchived).asInt());

        Host.enable("SHOP");
        HttpResponse<String> copied = call("POST", API + "/testcase/bulk/import", "[{\"projectId\":10001,\"name\":\"Bulk one " + RUN + "\"}]");
        assertEquals(201, copied.statusCode(), copied.body());
        assertTrue(json(copied).path(0).path("key").asText().startsWith("SHOP-T"), copied.body());
    }

    @Test
    void deletesArchivedTestCasesInTheBackground() throws Exception {
        int id = createTestCase("Deleted " + RUN).path("id").asInt();
        assertEquals(200, call("POST", API + "/testcase/bulk/archive", "[" + id + "]").statusCode());

        JsonNode checked = json(call("POST", API + "/testcasedelete/dependencychecking", "{\"entityIds\":[" + id + "]}"));
        assertEquals(id, checked.path("validEntityIds").path(0).asInt(), checked.toString());
        HttpResponse<String> started = callWithHeaders("POST", API + "/testcasedelete", "{\"entityIds\":[" + id + "]}", "jira-project-id", "" + DEMO);
        assertEquals(200, started.statusCode(), started.body());
        JsonNode summary = awaitDeletion(json(started).path("id").asInt());
        assertEquals(1, summary.path("succeeded").path("count").asInt(), summary.toString());
        assertEquals(404, call("GET", API + "/testcase/" + id + "?fields=id", null).statusCode());
    }

    private static JsonNode awaitDeletion(int deletionId) throws Exception {
        for (int i = 0; i < 50 && !"DONE".equals(json(call("GET", API + "/testcasedelete/" + deletionId + "/status", null)).path("status").asText()); i++) {
            Thread.sleep(100);
        }
        return json(call("GET", API + "/testcasedelete/" + deletionId + "/summary", null));
    }

    @Test
    void answersBadTqlUnknownTestCasesAndInvalidScriptsWithClientErrors() throws Exception {
        HttpResponse<String> syntax = call("GET", search("testCase.projectKey = = 'DEMO'"), null);
        assertEquals(400, syntax.statusCode(), syntax.body());
        assertTrue(json(syntax).path("messages").path(0).asText().contains("extraneous input '='"), syntax.body());
        HttpResponse<String> field = call("GET", search("testCase.colour = 'red'"), null);
        assertEquals(400, field.statusCode(), field.body());
        assertEquals("Field [testCase.colour] is not supported.", json(field).path("messages").path(0).asText());

        HttpResponse<String> invalid = call("POST", API + "/testcase", "{\"projectId\":" + DEMO + ",\"name\":\"Bdd " + RUN
                + "\",\"testScript\":{\"bddScript\":{\"text\":\"not gherkin ::\"}}}");
        assertEquals(400, invalid.statusCode(), invalid.body());
        assertEquals("bddScriptInvalid", json(invalid).path("errorMessages").path(0).asText());

        assertEquals(404, call("GET", API + "/testcase/999999?fields=id", null).statusCode());
        int id = createTestCase("Kept " + RUN).path("id").asInt();
        HttpResponse<String> bulk = call("PUT", API + "/testcase/bulk", "[{\"id\":" + id
                + ",\"testScript\":{\"bddScript\":{\"text\":\"not gherkin ::\"}}}]");
        assertEquals(400, bulk.statusCode(), bulk.body());
        assertEquals("bddScriptInvalid", json(bulk).path("errorMessages").path(0).asText());
        assertEquals(404, call("POST", API + "/testcase/bulk/archive", "[" + id + ",999999]").statusCode());
        HttpResponse<String> notArchived = callWithHeaders("POST", API + "/testcase/bulk/unarchive", "[" + id + "]", "Accept", "application/json");
        assertEquals(400, notArchived.statusCode(), notArchived.body());
        assertEquals("Invalid testCaseIds to be unarchived", json(notArchived).path("errorMessages").path(0).asText());
    }

    @Test
    void recordsAnEditedStepFieldValueInTheHistory() throws Exception {
        int field = json(call("POST", "/rest/atm/1.0/customfield", "{\"projectKey\":\"DEMO\",\"name\":\"Browser " + RUN
                + "\",\"category\":\"TEST_STEP\",\"type\":\"SINGLE_LINE_TEXT\"}")).path("id").asInt();
        HttpResponse<String> created = call("POST", API + "/testcase", "{\"projectId\":" + DEMO + ",\"name\":\"Browser " + RUN
                + "\",\"testScript\":{\"stepByStepScript\":{\"steps\":[{\"index\":0,\"description\":\"Open\",\"customFieldValues\":[{\"customFieldId\":"
                + field + ",\"stringValue\":\"Firefox\"}]}]}}}");
        assertEquals(201, created.statusCode(), created.body());
        int id = json(created).path("id").asInt();
        JsonNode step = json(call("GET", API + "/testcase/" + id, null)).at("/testScript/stepByStepScript/steps/0");
        HttpResponse<String> updated = call("PUT", API + "/testcase/" + id, "{\"id\":" + id + ",\"testScript\":{\"stepByStepScript\":{\"steps\":[{\"id\":"
                + step.path("id").asInt() + ",\"index\":0,\"description\":\"Open\",\"customFieldValues\":[{\"id\":" + step.at("/customFieldValues/0/id").asInt()
                + ",\"customFieldId\":" + field + ",\"stringValue\":\"Chrome\"}]}]}}}");
        assertEquals(200, updated.statusCode(), updated.body());
        JsonNode items = json(call("GET", API + "/testcase/" + id + "/history", null)).path(0).path("changeHistoryItems");
        assertEquals("Firefox > Chrome", items.path(0).path("originalValue").asText() + " > " + items.path(0).path("newValue").asText(), items.toString());
    }

    @Test
    void deletesOnlyArchivedTestCasesOfTheGivenProject() throws Exception {
        int id = createTestCase("Not archived " + RUN).path("id").asInt();
        HttpResponse<String> empty = callWithHeaders("POST", API + "/testcasedelete", "{\"entityIds\":[]}", "jira-project-id", "" + DEMO);
        assertEquals(400, empty.statusCode(), empty.body());
        assertEquals("At least one test case id must be provided", json(empty).path("errorMessages").path(0).asText());
        Host.enable("SHOP");
        assertEquals(403, callWithHeaders("POST", API + "/testcasedelete", "{\"entityIds\":[" + id + "]}", "jira-project-id", "10001").statusCode());

        HttpResponse<String> started = callWithHeaders("POST", API + "/testcasedelete", "{\"entityIds\":[" + id + "]}", "jira-project-id", "" + DEMO);
        JsonNode summary = awaitDeletion(json(started).path("id").asInt());
        assertEquals(id, summary.path("failed").path("entities").path(0).path("id").asInt(), summary.toString());
        assertEquals(200, call("GET", API + "/testcase/" + id + "?fields=id", null).statusCode());
    }
}
