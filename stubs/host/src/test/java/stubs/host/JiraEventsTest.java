package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.json;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jira's deletions of an issue, a version and a component (seeded for these tests only), and how the plug-in follows them. */
class JiraEventsTest {
    private static final String API = "/rest/atm/1.0";

    @BeforeAll
    static void enable() throws Exception {
        Host.enable("DEMO");
    }

    private static JsonNode created(String path, String body) throws Exception {
        HttpResponse<String> created = call("POST", API + path, body);
        assertEquals(201, created.statusCode(), created.body());
        return json(created);
    }

    private static JsonNode read(String path) throws Exception {
        HttpResponse<String> read = call("GET", path, null);
        assertEquals(200, read.statusCode(), read.body());
        return json(read);
    }

    @Test
    void aDeletedIssueLosesItsTraceLinksAndNoLongerCountsInTestCycles() throws Exception {
        String key = created("/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"Covers DEMO-4 t2\",\"issueLinks\":[\"DEMO-4\"]}").path("key").asText();
        String runKey = created("/testrun", "{\"projectKey\":\"DEMO\",\"name\":\"Finds DEMO-4 t2\",\"items\":[{\"testCaseKey\":\"" + key + "\"}]}")
                .path("key").asText();
        created("/testrun/" + runKey + "/testresults", "[{\"testCaseKey\":\"" + key + "\",\"status\":\"Fail\",\"issueLinks\":[\"DEMO-4\"]}]");
        assertEquals(1, read(API + "/testrun/" + runKey).path("issueCount").asInt());

        assertEquals(204, call("POST", "/host/issue/DEMO-4/delete", null).statusCode());

        assertEquals(0, read(API + "/testrun/" + runKey).path("issueCount").asInt());
        JsonNode testCase = read(API + "/testcase/" + key);
        assertTrue(testCase.path("issueLinks").isEmpty(), testCase.toString());
        String results = read(API + "/testrun/" + runKey + "/testresults").toString();
        assertFalse(results.contains("DEMO-4"), results);
    }

    @Test
    void aDeletedVersionIsClearedFromTestCyclesAndResults() throws Exception {
        String key = created("/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"Runs on 0.9 t2\"}").path("key").asText();
        String runKey = created("/testrun", "{\"projectKey\":\"DEMO\",\"name\":\"Release 0.9 t2\",\"version\":\"0.9\","
                + "\"items\":[{\"testCaseKey\":\"" + key + "\"}]}").path("key").asText();
        String resultId = created("/testrun/" + runKey + "/testresults", "[{\"testCaseKey\":\"" + key + "\",\"status\":\"Pass\","
                + "\"version\":\"0.9\"}]").path(0).path("id").asText();
        // The stored ids, as the public API leaves out versions Jira no longer has.
        String run = "/rest/tests/1.0/testrun/" + runKey + "?fields=id,projectVersionId";
        String result = "/rest/tests/1.0/testresult/" + resultId + "?fields=id,jiraVersionId";
        assertEquals("10103", read(run).path("projectVersionId").asText(), read(run).toString());
        assertEquals("10103", read(result).path("jiraVersionId").asText(), read(result).toString());

        assertEquals(204, call("POST", "/host/version/10103/delete", null).statusCode());

        assertTrue(read(run).path("projectVersionId").isMissingNode(), read(run).toString());
        assertTrue(read(result).path("jiraVersionId").isMissingNode(), read(result).toString());
    }

    @Test
    void aDeletedComponentIsClearedFromTestCases() throws Exception {
        String key = created("/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"Legacy part t2\",\"component\":\"Legacy\"}").path("key").asText();
        assertEquals("Legacy", read(API + "/testcase/" + key).path("component").asText());

        assertEquals(204, call("POST", "/host/component/10303/delete", null).statusCode());

        JsonNode testCase = read(API + "/testcase/" + key);
        assertTrue(testCase.path("component").isMissingNode() || testCase.path("component").isNull(), testCase.toString());
    }
}
