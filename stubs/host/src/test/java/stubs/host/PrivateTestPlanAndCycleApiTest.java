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

/** Test plans and test cycles of the private API, with their comments and change history. */
class PrivateTestPlanAndCycleApiTest {
    private static final String API = "/rest/tests/1.0";
    private static final long DEMO = 10000;
    private static final String RUN = Long.toString(System.nanoTime(), 36);

    @BeforeAll
    static void enableDemo() throws Exception {
        Host.enable("DEMO");
    }

    /** The id of a status of the project's list (testplanstatus, testrunstatus, ...) by name. */
    static int statusId(String list, String name) throws Exception {
        for (JsonNode status : json(call("GET", API + "/project/" + DEMO + "/" + list, null))) {
            if (name.equals(status.path("name").asText())) {
                return status.path("id").asInt();
            }
        }
        throw new IllegalStateException(name + " is not in " + list);
    }

    static int createCycle(String name) throws Exception {
        HttpResponse<String> created = call("POST", API + "/testrun", "{\"projectId\":" + DEMO + ",\"name\":\"" + name
                + "\",\"statusId\":" + statusId("testrunstatus", "Not Executed") + "}");
        assertEquals(201, created.statusCode(), created.body());
        return json(created).path("id").asInt();
    }

    private static int createPlan(String name) throws Exception {
        HttpResponse<String> created = call("POST", API + "/testplan", "{\"projectId\":" + DEMO + ",\"name\":\"" + name
                + "\",\"statusId\":" + statusId("testplanstatus", "Draft") + "}");
        assertEquals(201, created.statusCode(), created.body());
        return json(created).path("id").asInt();
    }

    private static String query(String tql) {
        return URLEncoder.encode(tql, StandardCharsets.UTF_8);
    }

    @Test
    void managesTestPlans() throws Exception {
        int id = createPlan("Plan " + RUN);
        assertEquals(200, call("PUT", API + "/testplan/" + id, "{\"id\":" + id + ",\"name\":\"Plan edited " + RUN + "\"}").statusCode());
        assertEquals(200, call("PUT", API + "/testplan", "[{\"id\":" + id + ",\"objective\":\"Release 2\"}]").statusCode());
        JsonNode read = json(call("POST", API + "/testplan/bulk/get?fields=id,name,objective,status(name)", "[\"" + id + "\"]")).path(0);
        assertEquals("Plan edited " + RUN, read.path("name").asText(), read.toString());
        assertEquals("Release 2", read.path("objective").asText());
        assertEquals("Draft", read.path("status").path("name").asText());

        HttpResponse<String> cloned = callWithHeaders("POST", API + "/testplan/bulk/clone", "{\"projectId\":" + DEMO + ",\"sourceIdList\":[" + id + "]}",
                "X-AUSERNAME", "tester");
        assertEquals(200, cloned.statusCode(), cloned.body());
        int clone = json(cloned).path(0).asInt();
        JsonNode copy = json(call("GET", API + "/testplan/" + clone + "?fields=name,objective,createdBy", null));
        assertEquals("Plan edited " + RUN + " (cloned)", copy.path("name").asText(), copy.toString());
        assertEquals("tester", copy.path("createdBy").asText());

        assertEquals(200, call("POST", API + "/testplan/bulk/archive", "[" + clone + "]").statusCode());
        JsonNode found = json(call("GET", API + "/testplan/search?fields=id&query=" + query("testPlan.projectKey = 'DEMO' AND testPlan.name IN ('Plan edited "
                + RUN + "', 'Plan edited " + RUN + " (cloned)')"), null));
        assertEquals(1, found.path("total").asInt(), found.toString());
        assertEquals(id, found.path("results").path(0).path("id").asInt());
    }

    @Test
    void managesTestCycles() throws Exception {
        int id = createCycle("Cycle " + RUN);
        assertEquals(200, call("PUT", API + "/testrun/" + id, "{\"id\":" + id + ",\"name\":\"Cycle edited " + RUN + "\"}").statusCode());
        assertEquals(200, call("PUT", API + "/testrun/bulk/update", "[{\"id\":" + id + ",\"description\":\"Smoke\"}]").statusCode());
        JsonNode read = json(call("GET", API + "/testrun/" + id + "?fields=key,name,description,status(name)", null));
        assertEquals("Cycle edited " + RUN, read.path("name").asText(), read.toString());
        assertEquals("Smoke", read.path("description").asText());
        assertEquals(read.path("key").asText(), json(call("POST", API + "/testrun/bulk/get?fields=key", "[\"" + id + "\"]")).path(0).path("key").asText());

        String tql = query("testRun.projectKey = 'DEMO' AND testRun.name = 'Cycle edited " + RUN + "'");
        JsonNode found = json(call("GET", API + "/testrun/search?fields=id&query=" + tql, null));
        assertEquals(id, found.path("results").path(0).path("id").asInt(), found.toString());
        JsonNode grouped = json(call("GET", API + "/testrun/search/grouped/status?fields=id&query=" + tql, null));
        assertEquals(id, grouped.path("results").path("" + statusId("testrunstatus", "Not Executed")).path(0).path("id").asInt(), grouped.toString());

        HttpResponse<String> cloned = call("POST", API + "/testrun/bulk/clone", "{\"projectId\":" + DEMO + ",\"sourceIdList\":[" + id + "]}");
        assertEquals(200, cloned.statusCode(), cloned.body());
        int clone = json(cloned).path(0).asInt();
        assertEquals("Cycle edited " + RUN + " (cloned)", json(call("GET", API + "/testrun/" + clone + "?fields=name", null)).path("name").asText());
        assertEquals(200, call("POST", API + "/testrun/bulk/delete", "[" + clone + "]").statusCode());
        assertEquals(404, call("GET", API + "/testrun/" + clone + "?fields=id", null).statusCode());
        assertEquals("[]", call("GET", API + "/testrun/" + id + "/jiraissues", null).body());
    }

    @Test
    void keepsCommentsAndChangeHistoryOfTestCasesPlansAndCycles() throws Exception {
        HttpResponse<String> testCase = call("POST", API + "/testcase", "{\"projectId\":" + DEMO + ",\"name\":\"Commented " + RUN + "\"}");
        int caseId = json(testCase).path("id").asInt();
        assertEquals(200, call("PUT", API + "/testcase/" + caseId, "{\"id\":" + caseId + ",\"name\":\"Commented edited " + RUN + "\"}").statusCode());
        String[] entities = {"testcase/" + caseId, "testplan/" + createPlan("Commented " + RUN), "testrun/" + createCycle("Commented " + RUN)};
        for (String entity : entities) {
            HttpResponse<String> created = call("POST", API + "/" + entity + "/comments", "{\"body\":\"Looks fine\"}");
            assertEquals(201, created.statusCode(), entity + created.body());
            int commentId = json(created).path("id").asInt();
            assertEquals("Needs a second look", json(call("PUT", API + "/" + entity + "/comments/" + commentId, "{\"body\":\"Needs a second look\"}")).path("body").asText());
            JsonNode comments = json(call("GET", API + "/" + entity + "/comments", null));
            assertEquals(1, comments.size(), entity + comments);
            assertEquals("Needs a second look", comments.path(0).path("body").asText());
            assertEquals("admin", comments.path(0).path("createdBy").asText(), entity + comments);
            assertEquals("admin", comments.path(0).path("updatedBy").asText(), entity + comments);
            assertTrue(comments.path(0).hasNonNull("createdOn") && comments.path(0).hasNonNull("updatedOn"), entity + comments);
            assertEquals(204, call("DELETE", API + "/" + entity + "/comments/" + commentId, null).statusCode());
            assertEquals("[]", call("GET", API + "/" + entity + "/comments", null).body());

            JsonNode history = json(call("GET", API + "/" + entity + "/history", null));
            assertEquals("CREATE", history.path(history.size() - 1).path("type").asText(), entity + history);
        }
        JsonNode changes = json(call("GET", API + "/testcase/" + caseId + "/history", null)).path(0);
        assertEquals("UPDATE", changes.path("type").asText(), changes.toString());
        assertEquals("NAME", changes.path("changeHistoryItems").path(0).path("fieldName").asText());
        assertEquals("Commented " + RUN, changes.path("changeHistoryItems").path(0).path("originalValue").asText());
        assertEquals("Commented edited " + RUN, changes.path("changeHistoryItems").path(0).path("newValue").asText());
        // Saving the name it already has changes nothing, so no history is written.
        int records = json(call("GET", API + "/testcase/" + caseId + "/history", null)).size();
        assertEquals(200, call("PUT", API + "/testcase/" + caseId, "{\"id\":" + caseId + ",\"name\":\"Commented edited " + RUN + "\"}").statusCode());
        assertEquals(records, json(call("GET", API + "/testcase/" + caseId + "/history", null)).size());
    }

    @Test
    void answersUnknownPlansAndCyclesAndBadTqlWithClientErrors() throws Exception {
        assertEquals(404, call("GET", API + "/testplan/999999?fields=id", null).statusCode());
        assertEquals(404, call("POST", API + "/testplan/bulk/archive", "[999999]").statusCode());
        assertEquals(404, call("GET", API + "/testrun/999999?fields=id", null).statusCode());
        assertEquals(404, call("PUT", API + "/testrun/999999", "{\"id\":999999,\"name\":\"Nothing\"}").statusCode());

        HttpResponse<String> plans = call("GET", API + "/testplan/search?query=" + query("testPlan.projectKey ="), null);
        assertEquals(400, plans.statusCode(), plans.body());
        assertTrue(json(plans).path("messages").path(0).asText().contains("mismatched input '<EOF>'"), plans.body());
        HttpResponse<String> cycles = call("GET", API + "/testrun/search?query=" + query("testRun.colour = 'red'"), null);
        assertEquals(400, cycles.statusCode(), cycles.body());
        assertEquals("Field [testRun.colour] is not supported.", json(cycles).path("messages").path(0).asText());
    }
}
