package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.json;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/**
 * Global and project settings: export thresholds, trace link automation, the analytics opt-in and enabling a project
 * (on SAFE, the seeded project kept for such tests). Each test puts back what it changed.
 */
class SettingsApiTest {
    private static final String API = "/rest/tests/1.0";

    @Test
    void refusesAnExportAboveTheTestCaseThreshold() throws Exception {
        Host.enable("DEMO");
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < 21; i++) {
            ids.append(i == 0 ? "[" : ",").append(json(call("POST", API + "/testcase", "{\"projectId\":10000,\"name\":\"Bulk " + i + "\"}")).path("id").asInt());
        }
        try {
            assertEquals(200, call("PUT", API + "/admin/threshold/config/save", "{\"testCaseExport\":20}").statusCode());
            assertEquals(20, json(call("tester", "GET", API + "/threshold/config", null)).path("testCaseExport").asInt());
            HttpResponse<String> refused = call("POST", API + "/project/10000/export?format=xml", ids + "]");
            assertEquals(400, refused.statusCode());
            assertEquals("THRESHOLD_CONFIG.EXCEEDED.TEST_CASE_EXPORT", json(refused).path("errorMessages").path(0).asText());
            assertEquals(21, json(refused).path("fullErrorMessages").path(0).path("meta").path("itemsLength").asInt());
        } finally {
            call("PUT", API + "/admin/threshold/config/save", "{}");
        }
        assertEquals(200, call("POST", API + "/project/10000/export?format=xml", ids + "]").statusCode());
    }

    @Test
    void keepsThresholdsWithinTheirBoundsAndToAdministrators() throws Exception {
        HttpResponse<String> invalid = call("PUT", API + "/admin/threshold/config/save", "{\"testCaseExport\":19,\"testExecutionExport\":9000000000000001}");
        assertEquals(400, invalid.statusCode());
        assertEquals("[\"VALIDATION.THRESHOLD_CONFIG.TEST_CASE_EXPORT.MUST_BE_EQUAL_OR_GREATER_THAN_20\","
                + "\"VALIDATION.THRESHOLD_CONFIG.TEST_EXECUTION_EXPORT.MUST_BE_EQUAL_OR_LOWER_THAN_9000000000000000\"]",
                json(invalid).path("errorMessages").toString());
        assertEquals(403, call("tester", "PUT", API + "/admin/threshold/config/save", "{\"testCaseExport\":1000}").statusCode());
    }

    @Test
    void savesTheTraceLinkAutomationOfAProject() throws Exception {
        Host.enable("SAFE");
        JsonNode initial = json(call("GET", API + "/tracelinksettings/10002", null));
        assertFalse(initial.path("resultAddTestCaseToIssue").asBoolean());

        String settings = "{\"resultAddIssueLink\":true,\"resultAddIssueLinkTypeId\":10000,\"resultAddTestCaseToIssue\":true,"
                + "\"resultAddTestRunToIssue\":false,\"resultAddTestPlanToIssue\":false,\"issueTestRunAddTestCases\":true,"
                + "\"issueTestRunAddTestPlans\":false,\"issueTestPlanAddTestRuns\":false}";
        assertEquals(200, call("PUT", API + "/tracelinksettings/10002/save", settings).statusCode());
        JsonNode saved = json(call("GET", API + "/tracelinksettings/10002", null));
        assertTrue(saved.path("resultAddTestCaseToIssue").asBoolean());
        assertTrue(saved.path("issueTestRunAddTestCases").asBoolean());
        assertEquals("10000", saved.path("resultAddIssueLinkTypeId").asText());
        assertEquals(403, call("tester", "PUT", API + "/tracelinksettings/10002/save", settings).statusCode());
        assertEquals(200, call("PUT", API + "/tracelinksettings/10002/save", initial.toString()).statusCode());
    }

    @Test
    void switchesTheAnalyticsOptInForAdministratorsOnly() throws Exception {
        boolean initial = Boolean.parseBoolean(call("GET", API + "/analytics", null).body());
        try {
            assertEquals(String.valueOf(!initial), call("PUT", API + "/analytics", "{\"enabled\":" + !initial + "}").body());
            assertEquals(String.valueOf(!initial), call("GET", API + "/analytics", null).body());
        } finally {
            call("PUT", API + "/analytics", "{\"enabled\":" + initial + "}");
        }
        assertEquals(String.valueOf(initial), call("GET", API + "/analytics", null).body());
        assertEquals(403, call("tester", "GET", API + "/analytics", null).statusCode());
        assertEquals(403, call("tester", "PUT", API + "/analytics", "{\"enabled\":true}").statusCode());
    }

    @Test
    void enablesAndDisablesAProjectFromThePrivateAndTheAdminApi() throws Exception {
        assertEquals(200, call("PUT", "/rest/tests-admin/1.0/project/10002", "{\"briledexTestsEnabled\":false}").statusCode());
        assertFalse(json(call("GET", API + "/project/10002/", null)).path("briledexTestsEnabled").asBoolean());

        assertEquals(200, call("PUT", API + "/project/10002/", "{\"briledexTestsEnabled\":true,\"issueLinksEnabled\":true}").statusCode());
        JsonNode project = json(call("GET", API + "/project/10002/", null));
        assertTrue(project.path("briledexTestsEnabled").asBoolean());
        assertTrue(project.path("issueLinksEnabled").asBoolean());
        assertEquals(3, json(call("GET", API + "/project/10002/testcasestatus", null)).size());

        assertEquals(403, call("tester", "PUT", API + "/project/10002/", "{\"briledexTestsEnabled\":false}").statusCode());
        assertEquals(403, call("tester", "PUT", "/rest/tests-admin/1.0/project/10002", "{\"briledexTestsEnabled\":false}").statusCode());
        assertTrue(json(call("GET", API + "/project/10002/", null)).path("briledexTestsEnabled").asBoolean());
    }
}
