package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.json;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PublicTestPlanAndRunApiTest {
    private static final String API = "/rest/atm/1.0";

    @BeforeAll
    static void enable() throws Exception {
        Host.enable("DEMO");
    }

    private static String create(String entity, String body) throws Exception {
        HttpResponse<String> created = call("POST", API + "/" + entity, body);
        assertEquals(201, created.statusCode(), created.body());
        return json(created).path("key").asText();
    }

    private static String testCase(String name) throws Exception {
        return create("testcase", "{\"projectKey\":\"DEMO\",\"name\":\"" + name + "\"}");
    }

    private static HttpResponse<String> search(String entity, String kql) throws Exception {
        return call("GET", API + "/" + entity + "/search?query=" + URLEncoder.encode(kql, StandardCharsets.UTF_8), null);
    }

    @Test
    void createsReadsUpdatesSearchesAndDeletesATestPlan() throws Exception {
        String run = create("testrun", "{\"projectKey\":\"DEMO\",\"name\":\"Run for plan tp1\"}");
        String key = create("testplan", "{\"projectKey\":\"DEMO\",\"name\":\"Release plan tp1\",\"objective\":\"Ship\","
                + "\"status\":\"Approved\",\"labels\":[\"tp1\"],\"issueLinks\":[\"DEMO-2\"],\"testRunKeys\":[\"" + run + "\"]}");

        JsonNode read = json(call("GET", API + "/testplan/" + key, null));
        assertEquals("Release plan tp1", read.path("name").asText(), read.toString());
        assertEquals("Approved", read.path("status").asText(), read.toString());
        assertEquals("DEMO-2", read.path("issueLinks").path(0).asText(), read.toString());
        assertEquals(run, read.path("testRuns").path(0).path("key").asText(), read.toString());

        HttpResponse<String> updated = call("PUT", API + "/testplan/" + key, "{\"name\":\"Release plan tp1 v2\",\"status\":\"Draft\"}");
        assertEquals(200, updated.statusCode(), updated.body());
        read = json(call("GET", API + "/testplan/" + key, null));
        assertEquals("Release plan tp1 v2", read.path("name").asText(), read.toString());
        assertEquals("Draft", read.path("status").asText(), read.toString());
        assertEquals("Ship", read.path("objective").asText(), read.toString());

        HttpResponse<String> found = search("testplan", "projectKey = \"DEMO\" AND name = \"Release plan tp1 v2\"");
        assertEquals(200, found.statusCode(), found.body());
        assertEquals(1, json(found).size(), found.body());
        assertEquals(key, json(found).path(0).path("key").asText(), found.body());

        assertEquals(204, call("DELETE", API + "/testplan/" + key, null).statusCode());
        assertEquals(404, call("GET", API + "/testplan/" + key, null).statusCode());
    }

    @Test
    void createsReadsSearchesAndDeletesATestRunWithItems() throws Exception {
        String first = testCase("Run item one tr1");
        String second = testCase("Run item two tr1");
        String key = create("testrun", "{\"projectKey\":\"DEMO\",\"name\":\"Sprint run tr1\",\"version\":\"1.0\",\"issueKey\":\"DEMO-1\","
                + "\"items\":[{\"testCaseKey\":\"" + first + "\",\"status\":\"Pass\"},{\"testCaseKey\":\"" + second + "\",\"assignedTo\":\"tester\"}]}");

        JsonNode read = json(call("GET", API + "/testrun/" + key, null));
        assertEquals("Sprint run tr1", read.path("name").asText(), read.toString());
        assertEquals("1.0", read.path("version").asText(), read.toString());
        assertEquals("DEMO-1", read.path("issueKey").asText(), read.toString());
        assertEquals(2, read.path("items").size(), read.toString());
        assertEquals(first, read.path("items").path(0).path("testCaseKey").asText(), read.toString());
        assertEquals("Pass", read.path("items").path(0).path("status").asText(), read.toString());
        assertEquals("tester", read.path("items").path(1).path("assignedTo").asText(), read.toString());

        HttpResponse<String> found = search("testrun", "projectKey = \"DEMO\"");
        assertEquals(200, found.statusCode(), found.body());
        assertTrue(found.body().contains("\"" + key + "\""), found.body());

        assertEquals(204, call("DELETE", API + "/testrun/" + key, null).statusCode());
        assertEquals(404, call("GET", API + "/testrun/" + key, null).statusCode());
    }

    @Test
    void recordsResultsInATestRunAndReadsThemBack() throws Exception {
        String first = testCase("Result one tr1");
        String second = testCase("Result two tr1");
        String run = create("testrun", "{\"projectKey\":\"DEMO\",\"name\":\"Results run tr1\","
                + "\"items\":[{\"testCaseKey\":\"" + first + "\"}]}");

        HttpResponse<String> many = call("POST", API + "/testrun/" + run + "/testresults",
                "[{\"testCaseKey\":\"" + first + "\",\"status\":\"Fail\",\"comment\":\"broken\",\"executedBy\":\"tester\"},"
                        + "{\"testCaseKey\":\"" + second + "\",\"status\":\"Blocked\"}]");
        assertEquals(201, many.statusCode(), many.body());
        assertEquals(2, json(many).size(), many.body());
        HttpResponse<String> one = call("POST", API + "/testrun/" + run + "/testcase/" + first + "/testresult",
                "{\"status\":\"Pass\",\"executionTime\":60000}");
        assertEquals(201, one.statusCode(), one.body());
        HttpResponse<String> last = call("PUT", API + "/testrun/" + run + "/testcase/" + second + "/testresult",
                "{\"status\":\"Pass\",\"comment\":\"fixed\"}");
        assertEquals(200, last.statusCode(), last.body());

        HttpResponse<String> results = call("GET", API + "/testrun/" + run + "/testresults", null);
        assertEquals(200, results.statusCode(), results.body());
        JsonNode all = json(results);
        assertEquals(4, all.size(), all.toString()); // the item made with the run starts with a "Not Executed" result
        int passed = 0;
        for (JsonNode result : all) {
            passed += "Pass".equals(result.path("status").asText()) ? 1 : 0;
            if ("Fail".equals(result.path("status").asText())) {
                assertEquals("broken", result.path("comment").asText(), all.toString());
                assertEquals("tester", result.path("executedBy").asText(), all.toString());
            }
        }
        assertEquals(2, passed, all.toString());
        JsonNode runRead = json(call("GET", API + "/testrun/" + run, null));
        assertEquals(2, runRead.path("items").size(), runRead.toString());
    }

    @Test
    void createsAResultForTheUserGivenInTheQuery() throws Exception {
        String testCase = testCase("Query user tr1");
        String run = create("testrun", "{\"projectKey\":\"DEMO\",\"name\":\"Query user run tr1\"}");
        HttpResponse<String> created = call("POST", API + "/testrun/" + run + "/testcase/" + testCase + "/testresult?userKey=tester",
                "{\"status\":\"Pass\"}");
        assertEquals(201, created.statusCode(), created.body());
        JsonNode results = json(call("GET", API + "/testrun/" + run + "/testresults", null));
        assertEquals("tester", results.path(0).path("executedBy").asText(), results.toString());
    }

    @Test
    void createsAStandaloneTestResult() throws Exception {
        String key = testCase("Standalone result tr1");
        HttpResponse<String> created = call("POST", API + "/testresult", "{\"projectKey\":\"DEMO\",\"testCaseKey\":\"" + key
                + "\",\"status\":\"Fail\",\"comment\":\"crash\",\"executedBy\":\"tester\",\"version\":\"2.0\",\"issueLinks\":[\"DEMO-2\"]}");
        assertEquals(201, created.statusCode(), created.body());
        assertTrue(json(created).path("id").asInt() > 0, created.body());

        JsonNode latest = json(call("GET", API + "/testcase/" + key + "/testresult/latest", null));
        assertEquals("Fail", latest.path("status").asText(), latest.toString());
        assertEquals("crash", latest.path("comment").asText(), latest.toString());
        assertEquals("tester", latest.path("executedBy").asText(), latest.toString());
        assertEquals("2.0", latest.path("version").asText(), latest.toString());
        assertEquals("DEMO-2", latest.path("traceLinks").path(0).asText(), latest.toString());
    }

    @Test
    void refusesInvalidPlansRunsAndResultsWith400() throws Exception {
        String testCase = testCase("Invalid checks tr1");
        HttpResponse<String> unknownRun = call("POST", API + "/testplan", "{\"projectKey\":\"DEMO\",\"name\":\"x\",\"testRunKeys\":[\"DEMO-C99999\"]}");
        assertEquals(400, unknownRun.statusCode(), unknownRun.body());
        HttpResponse<String> badVersion = call("POST", API + "/testrun", "{\"projectKey\":\"DEMO\",\"name\":\"x\",\"version\":\"9.9\"}");
        assertEquals(400, badVersion.statusCode(), badVersion.body());
        HttpResponse<String> badItem = call("POST", API + "/testrun", "{\"projectKey\":\"DEMO\",\"name\":\"x\",\"items\":[{\"testCaseKey\":\"DEMO-T99999\"}]}");
        assertEquals(400, badItem.statusCode(), badItem.body());
        HttpResponse<String> badUser = call("POST", API + "/testresult", "{\"projectKey\":\"DEMO\",\"testCaseKey\":\"" + testCase + "\",\"executedBy\":\"nobody\"}");
        assertEquals(400, badUser.statusCode(), badUser.body());
        assertTrue(badUser.body().contains("nobody"), badUser.body());
        String run = create("testrun", "{\"projectKey\":\"DEMO\",\"name\":\"Empty run tr1\"}");
        HttpResponse<String> noExecution = call("PUT", API + "/testrun/" + run + "/testcase/" + testCase + "/testresult", "{\"status\":\"Pass\"}");
        assertEquals(400, noExecution.statusCode(), noExecution.body());
        assertTrue(noExecution.body().contains("No test execution found"), noExecution.body());
        HttpResponse<String> badKql = search("testrun", "projectKey = \"DEMO\" AND nosuchfield = \"x\"");
        assertEquals(400, badKql.statusCode(), badKql.body());
    }

    @Test
    void answersUnknownPlansAndRunsWith404() throws Exception {
        assertEquals(404, call("GET", API + "/testplan/DEMO-P99999", null).statusCode());
        assertEquals(404, call("DELETE", API + "/testplan/DEMO-P99999", null).statusCode());
        assertEquals(404, call("GET", API + "/testrun/DEMO-C99999", null).statusCode());
        assertEquals(404, call("GET", API + "/testrun/DEMO-C99999/testresults", null).statusCode());
    }
}
