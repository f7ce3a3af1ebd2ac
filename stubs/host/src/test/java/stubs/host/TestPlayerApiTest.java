package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.json;
import static stubs.host.PrivateTestPlanAndCycleApiTest.createCycle;
import static stubs.host.PrivateTestPlanAndCycleApiTest.statusId;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Running a test cycle in the test player: its items, results and step results, and their upkeep. */
class TestPlayerApiTest {
    private static final String API = "/rest/tests/1.0";
    private static final String RUN = Long.toString(System.nanoTime(), 36);

    @BeforeAll
    static void enableDemo() throws Exception {
        Host.enable("DEMO");
    }

    /** A test case with the given steps in a new cycle; answers {testCaseId, testCaseKey, cycleId, itemId, firstResultId}. */
    private static JsonNode cycleWithTestCase(String name, String... steps) throws Exception {
        StringBuilder script = new StringBuilder();
        for (int i = 0; i < steps.length; i++) {
            script.append(i == 0 ? "" : ",").append("{\"index\":").append(i).append(",\"description\":\"").append(steps[i]).append("\"}");
        }
        JsonNode testCase = json(call("POST", API + "/testcase", "{\"projectId\":10000,\"name\":\"" + name + " " + RUN
                + "\",\"testScript\":{\"stepByStepScript\":{\"steps\":[" + script + "]}}}"));
        int cycleId = createCycle(name + " " + RUN);
        HttpResponse<String> saved = call("PUT", API + "/testrunitem/bulk/save", "{\"testRunId\":" + cycleId
                + ",\"addedTestRunItems\":[{\"index\":0,\"lastTestResult\":{\"testCaseId\":" + testCase.path("id").asInt() + ",\"assignedTo\":\"tester\"}}]}");
        assertEquals(200, saved.statusCode(), saved.body());
        JsonNode item = json(call("GET", API + "/testrun/" + cycleId + "/testrunitems/lasttestresults", null)).path(0);
        return Host.JSON.createObjectNode().put("testCaseId", testCase.path("id").asInt()).put("testCaseKey", testCase.path("key").asText())
                .put("cycleId", cycleId).put("itemId", item.path("id").asInt()).put("firstResultId", item.path("lastTestResult").path("id").asInt());
    }

    private static int recordResult(JsonNode cycle, String status) throws Exception {
        HttpResponse<String> recorded = call("POST", API + "/testresult", "{\"testRunItemId\":" + cycle.path("itemId") + ",\"testCaseId\":"
                + cycle.path("testCaseId") + ",\"testExecutionStatusId\":" + statusId("testresultstatus", status) + "}");
        assertEquals(201, recorded.statusCode(), recorded.body());
        return json(recorded).path("id").asInt();
    }

    @Test
    void runsATestCycleAndRecordsTheResultOfEachStep() throws Exception {
        JsonNode cycle = cycleWithTestCase("Played", "Open the page", "Sign in");
        JsonNode player = json(call("GET", API + "/testrun/" + cycle.path("cycleId") + "/testrunitems", null));
        assertEquals(1, player.path("total").asInt(), player.toString());
        JsonNode item = player.path("testRunItems").path(0);
        assertEquals(cycle.path("testCaseKey").asText(), item.path("$lastTestResult").path("testCase").path("key").asText(), item.toString());
        assertEquals("tester", item.path("$lastTestResult").path("assignedTo").asText());

        int resultId = recordResult(cycle, "Fail");
        JsonNode steps = json(call("GET", API + "/testresult/" + resultId + "?fields=testScriptResults(id,index)", null)).path("testScriptResults");
        assertEquals(2, steps.size(), steps.toString());
        int pass = statusId("testresultstatus", "Pass");
        int fail = statusId("testresultstatus", "Fail");
        int first = steps.path(0).path("id").asInt();
        int second = steps.path(1).path("id").asInt();
        assertEquals(200, call("PUT", API + "/testscriptresult/" + first, "{\"id\":" + first + ",\"testResultStatusId\":" + pass + "}").statusCode());
        assertEquals(200, call("PUT", API + "/testscriptresult", "[{\"id\":" + second + ",\"testResultStatusId\":" + fail
                + ",\"comment\":\"The button is missing\"}]").statusCode());

        JsonNode recorded = json(call("GET", API + "/testresult/" + resultId + "?fields=testResultStatusId,testScriptResults(index,testResultStatusId,comment)", null));
        assertEquals(fail, recorded.path("testResultStatusId").asInt(), recorded.toString());
        assertEquals(pass, recorded.path("testScriptResults").path(0).path("testResultStatusId").asInt());
        assertEquals("The button is missing", recorded.path("testScriptResults").path(1).path("comment").asText());
        JsonNode last = json(call("GET", API + "/testrun/" + cycle.path("cycleId") + "/testrunitems/lasttestresults", null)).path(0).path("lastTestResult");
        assertEquals(resultId, last.path("id").asInt(), last.toString());
    }

    @Test
    void listsTheJiraIssuesLinkedToTheLastResultsOfACycle() throws Exception {
        JsonNode cycle = cycleWithTestCase("Linked", "Open the page");
        int resultId = recordResult(cycle, "Fail");
        int step = json(call("GET", API + "/testresult/" + resultId + "?fields=testScriptResults(id)", null)).path("testScriptResults").path(0).path("id").asInt();
        assertEquals(200, call("PUT", API + "/testresult/" + resultId, "{\"id\":" + resultId + ",\"traceLinks\":[{\"issueId\":\"10400\"}]}").statusCode());
        assertEquals(200, call("PUT", API + "/testscriptresult/" + step, "{\"id\":" + step
                + ",\"traceLinks\":[{\"issueId\":\"10401\"},{\"issueId\":\"10400\"}]}").statusCode());

        JsonNode issues = json(call("GET", API + "/testrun/" + cycle.path("cycleId") + "/jiraissues", null));
        assertEquals(2, issues.size(), issues.toString());
        assertEquals("10400", issues.path(0).path("issueId").asText());
        assertEquals("10401", issues.path(1).path("issueId").asText());
        assertEquals(200, call("POST", API + "/testrun/" + cycle.path("cycleId") + "/refreshissuecountcache", null).statusCode());
        JsonNode counts = json(call("GET", API + "/testrun/" + cycle.path("cycleId") + "?fields=issueCount,testResultStatuses", null));
        assertEquals(1, counts.path("issueCount").asInt());
        assertTrue(counts.path("testResultStatuses").toString().matches("\\{\"\\d+\":1}"), counts.toString());
    }

    @Test
    void recountsNoIssuesOnceTheLastResultHasNoLinks() throws Exception {
        JsonNode cycle = cycleWithTestCase("Unlinked", "Open the page");
        int linked = recordResult(cycle, "Fail");
        assertEquals(200, call("PUT", API + "/testresult/" + linked, "{\"id\":" + linked + ",\"traceLinks\":[{\"issueId\":\"10400\"}]}").statusCode());
        recordResult(cycle, "Pass");
        assertEquals(200, call("POST", API + "/testresult/bulk/delete", "[" + cycle.path("firstResultId") + "]").statusCode());
        assertEquals(0, json(call("GET", API + "/testrun/" + cycle.path("cycleId") + "?fields=issueCount", null)).path("issueCount").asInt());
    }

    @Test
    void updatesTheStepsOfAResultFromItsTestCaseAndDeletesOnlyEarlierResults() throws Exception {
        JsonNode cycle = cycleWithTestCase("Maintained", "Open the page");
        int resultId = recordResult(cycle, "Pass");
        String key = json(call("GET", API + "/testresult/" + resultId + "?fields=key", null)).path("key").asText();
        assertEquals(resultId, json(call("GET", API + "/testresult/" + key + "?fields=id", null)).path("id").asInt());

        int testCaseId = cycle.path("testCaseId").asInt();
        assertEquals(200, call("PUT", API + "/testcase/" + testCaseId, "{\"id\":" + testCaseId + ",\"testScript\":{\"stepByStepScript\":{\"steps\":["
                + "{\"index\":0,\"description\":\"Open the page\"},{\"index\":1,\"description\":\"Sign out\"}]}}}").statusCode());
        assertTrue(json(call("GET", API + "/testresult/" + resultId + "/testscriptstatus", null)).path("hasChanges").asBoolean());
        assertTrue(json(call("PUT", API + "/testresult/" + resultId + "/updatetestscripts", null)).path("status").asBoolean());
        JsonNode steps = json(call("GET", API + "/testresult/" + resultId + "?fields=testScriptResults(index,description)", null)).path("testScriptResults");
        assertEquals("Sign out", steps.path(1).path("description").asText(), steps.toString());
        assertFalse(json(call("GET", API + "/testresult/" + resultId + "/testscriptstatus", null)).path("hasChanges").asBoolean());

        HttpResponse<String> last = call("POST", API + "/testresult/bulk/delete", "[" + resultId + "]");
        assertEquals(400, last.statusCode(), last.body());
        assertEquals("Test execution is the lastTestResult and cannot be deleted (ID: " + resultId + ")", json(last).path("errorMessages").path(0).asText());
        assertEquals(200, call("POST", API + "/testresult/bulk/delete", "[" + cycle.path("firstResultId") + "]").statusCode());
        assertEquals(404, call("GET", API + "/testresult/" + cycle.path("firstResultId") + "?fields=id", null).statusCode());
    }

    @Test
    void refusesInvalidItemSavesAndUnknownResults() throws Exception {
        int cycleId = createCycle("Refused " + RUN);
        String[][] cases = {
                {"{\"addedTestRunItems\":[{\"index\":0,\"lastTestResult\":{\"testCaseId\":1}}]}", "Required: testRunId"},
                {"{\"testRunId\":999999,\"addedTestRunItems\":[{\"index\":0,\"lastTestResult\":{\"testCaseId\":1}}]}", "Invalid: testRunId"},
                {"{\"testRunId\":" + cycleId + ",\"addedTestRunItems\":[{\"index\":0,\"lastTestResult\":{\"testCaseId\":999999}}]}",
                        "Invalid: testCaseId for addedTestRunItems"},
                {"{\"testRunId\":" + cycleId + ",\"addedTestRunItems\":[{\"index\":0,\"lastTestResult\":{\"testCaseId\":1}},"
                        + "{\"index\":0,\"lastTestResult\":{\"testCaseId\":1}}]}", "Invalid: duplicated index value"},
        };
        for (String[] invalid : cases) {
            HttpResponse<String> refused = call("PUT", API + "/testrunitem/bulk/save", invalid[0]);
            assertEquals(400, refused.statusCode(), refused.body());
            assertEquals(invalid[1], json(refused).path("errorMessages").path(0).asText());
        }
        assertEquals(404, call("GET", API + "/testresult/999999?fields=id", null).statusCode());
        assertEquals(404, call("PUT", API + "/testscriptresult/999999", "{\"id\":999999}").statusCode());
    }
}
