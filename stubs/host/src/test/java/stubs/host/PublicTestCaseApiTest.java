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

class PublicTestCaseApiTest {
    private static final String API = "/rest/atm/1.0";

    @BeforeAll
    static void enable() throws Exception {
        Host.enable("DEMO");
    }

    private static String createTestCase(String body) throws Exception {
        HttpResponse<String> created = call("POST", API + "/testcase", body);
        assertEquals(201, created.statusCode(), created.body());
        return json(created).path("key").asText();
    }

    private static HttpResponse<String> search(String kql) throws Exception {
        return call("GET", API + "/testcase/search?query=" + URLEncoder.encode(kql, StandardCharsets.UTF_8), null);
    }

    @Test
    void createsReadsUpdatesAndDeletesATestCase() throws Exception {
        HttpResponse<String> field = call("POST", API + "/customfield",
                "{\"projectKey\":\"DEMO\",\"name\":\"Browser tc1\",\"category\":\"TEST_CASE\",\"type\":\"SINGLE_LINE_TEXT\"}");
        assertEquals(201, field.statusCode(), field.body());
        String key = createTestCase("{\"projectKey\":\"DEMO\",\"name\":\"Pay by card tc1\",\"objective\":\"Card is charged\","
                + "\"labels\":[\"smoke\",\"pay ment\"],\"issueLinks\":[\"DEMO-1\"],\"customFields\":{\"Browser tc1\":\"Firefox\"},"
                + "\"testScript\":{\"type\":\"STEP_BY_STEP\",\"steps\":[{\"description\":\"Open cart\",\"expectedResult\":\"Cart shown\"},"
                + "{\"description\":\"Pay\",\"testData\":\"4111\",\"expectedResult\":\"Paid\"}]}}");

        JsonNode read = json(call("GET", API + "/testcase/" + key, null));
        assertEquals("Pay by card tc1", read.path("name").asText());
        assertEquals("Card is charged", read.path("objective").asText());
        assertTrue(read.path("labels").toString().contains("pay_ment"), read.toString());
        assertEquals("DEMO-1", read.path("issueLinks").path(0).asText(), read.toString());
        assertEquals("Firefox", read.path("customFields").path("Browser tc1").asText(), read.toString());
        assertEquals("STEP_BY_STEP", read.path("testScript").path("type").asText(), read.toString());
        assertEquals(2, read.path("testScript").path("steps").size(), read.toString());
        assertEquals("4111", read.path("testScript").path("steps").path(1).path("testData").asText(), read.toString());

        HttpResponse<String> updated = call("PUT", API + "/testcase/" + key,
                "{\"name\":\"Pay by card tc1 v2\",\"labels\":[\"regression\"],\"testScript\":{\"type\":\"PLAIN_TEXT\",\"text\":\"Pay\"}}");
        assertEquals(200, updated.statusCode(), updated.body());
        read = json(call("GET", API + "/testcase/" + key, null));
        assertEquals("Pay by card tc1 v2", read.path("name").asText());
        assertEquals("Card is charged", read.path("objective").asText());
        assertEquals("[\"regression\"]", read.path("labels").toString());
        assertEquals("PLAIN_TEXT", read.path("testScript").path("type").asText(), read.toString());
        assertEquals("Pay", read.path("testScript").path("text").asText(), read.toString());

        assertEquals(204, call("DELETE", API + "/testcase/" + key, null).statusCode());
        assertEquals(404, call("GET", API + "/testcase/" + key, null).statusCode());
    }

    @Test
    void wrapsEachVariableOfAnUpdatedStepOnce() throws Exception {
        String key = createTestCase("{\"projectKey\":\"DEMO\",\"name\":\"Variables tc1\"}");
        HttpResponse<String> updated = call("PUT", API + "/testcase/" + key,
                "{\"testScript\":{\"type\":\"STEP_BY_STEP\",\"steps\":[{\"description\":\"{user} and {user}\"}]}}");
        assertEquals(200, updated.statusCode(), updated.body());
        String wrapped = "<span class=\"atwho-inserted\">{user}</span>";
        assertEquals(wrapped + " and " + wrapped, json(call("GET", API + "/testcase/" + key, null))
                .path("testScript").path("steps").path(0).path("description").asText());
    }

    @Test
    void searchesTestCasesWithKql() throws Exception {
        String key = createTestCase("{\"projectKey\":\"DEMO\",\"name\":\"Search me tc1\",\"labels\":[\"kqltc1\"]}");
        createTestCase("{\"projectKey\":\"DEMO\",\"name\":\"Other tc1\"}");

        HttpResponse<String> found = search("projectKey = \"DEMO\" AND labels IN (\"kqltc1\")");
        assertEquals(200, found.statusCode(), found.body());
        JsonNode result = json(found);
        assertEquals(1, result.size(), result.toString());
        assertEquals(key, result.path(0).path("key").asText());
        assertEquals("Search me tc1", result.path(0).path("name").asText());
    }

    @Test
    void answersTheLatestResultOfATestCase() throws Exception {
        String key = createTestCase("{\"projectKey\":\"DEMO\",\"name\":\"Latest result tc1\"}");
        assertEquals(404, call("GET", API + "/testcase/" + key + "/testresult/latest", null).statusCode());
        for (String status : new String[] {"Fail", "Pass"}) {
            HttpResponse<String> result = call("POST", API + "/testresult",
                    "{\"projectKey\":\"DEMO\",\"testCaseKey\":\"" + key + "\",\"status\":\"" + status + "\"}");
            assertEquals(201, result.statusCode(), result.body());
        }

        HttpResponse<String> latest = call("GET", API + "/testcase/" + key + "/testresult/latest", null);
        assertEquals(200, latest.statusCode(), latest.body());
        assertEquals("Pass", json(latest).path("status").asText(), latest.body());
        assertEquals(key, json(latest).path("testCaseKey").asText(), latest.body());
    }

    @Test
    void refusesInvalidTestCasesAndKqlWith400() throws Exception {
        HttpResponse<String> noName = call("POST", API + "/testcase", "{\"projectKey\":\"DEMO\"}");
        assertEquals(400, noName.statusCode(), noName.body());
        assertTrue(noName.body().contains("name"), noName.body());
        HttpResponse<String> noProject = call("POST", API + "/testcase", "{\"projectKey\":\"NOPE\",\"name\":\"x\"}");
        assertEquals(400, noProject.statusCode(), noProject.body());
        HttpResponse<String> badStatus = call("POST", API + "/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"x\",\"status\":\"Nope\"}");
        assertEquals(400, badStatus.statusCode(), badStatus.body());
        assertTrue(badStatus.body().contains("Nope"), badStatus.body());
        HttpResponse<String> badIssue = call("POST", API + "/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"x\",\"issueLinks\":[\"DEMO-999\"]}");
        assertEquals(400, badIssue.statusCode(), badIssue.body());
        HttpResponse<String> badScript = call("POST", API + "/testcase",
                "{\"projectKey\":\"DEMO\",\"name\":\"x\",\"testScript\":{\"type\":\"NOPE\"}}");
        assertEquals(400, badScript.statusCode(), badScript.body());

        HttpResponse<String> unknownField = search("projectKey = \"DEMO\" AND nosuchfield = \"x\"");
        assertEquals(400, unknownField.statusCode(), unknownField.body());
        HttpResponse<String> broken = search("projectKey = ");
        assertEquals(400, broken.statusCode(), broken.body());
    }

    @Test
    void answersUnknownTestCasesWith404() throws Exception {
        assertEquals(404, call("GET", API + "/testcase/DEMO-T99999", null).statusCode());
        assertEquals(404, call("PUT", API + "/testcase/DEMO-T99999", "{\"name\":\"x\"}").statusCode());
        assertEquals(404, call("DELETE", API + "/testcase/DEMO-T99999", null).statusCode());
        assertEquals(404, call("GET", API + "/testcase/DEMO-T99999/testresult/latest", null).statusCode());
    }
}
