package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.json;

import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CustomFieldApiTest {
    private static final String API = "/rest/atm/1.0";

    @BeforeAll
    static void enable() throws Exception {
        Host.enable("DEMO");
    }

    private static long create(String path, String body) throws Exception {
        HttpResponse<String> created = call("POST", API + path, body);
        assertEquals(201, created.statusCode(), created.body());
        return json(created).path("id").asLong();
    }

    private static void assertRefused(HttpResponse<String> refused, String message) {
        assertEquals(400, refused.statusCode(), message + ": " + refused.body());
        assertTrue(refused.body().contains(message), message + ": " + refused.body());
    }

    @Test
    void createsASelectListFieldWithAnOptionThatTestCasesCanTake() throws Exception {
        long field = create("/customfield", "{\"projectKey\":\"DEMO\",\"name\":\"Browser t2\",\"category\":\"TEST_CASE\","
                + "\"type\":\"SINGLE_CHOICE_SELECT_LIST\",\"description\":\"Where it runs\",\"required\":false}");
        create("/customfield/" + field + "/option", "{\"name\":\"Firefox\"}");

        HttpResponse<String> testCase = call("POST", API + "/testcase",
                "{\"projectKey\":\"DEMO\",\"name\":\"Custom field t2\",\"customFields\":{\"Browser t2\":\"Firefox\"}}");
        assertEquals(201, testCase.statusCode(), testCase.body());
        HttpResponse<String> read = call("GET", API + "/testcase/" + json(testCase).path("key").asText(), null);
        assertEquals("Firefox", json(read).path("customFields").path("Browser t2").asText(), read.body());
    }

    @Test
    void searchesSelectListFieldsWithEqualsAsWithIn() throws Exception {
        for (String type : new String[] {"SINGLE", "MULTI"}) {
            String name = "Kql " + type + " t2";
            long field = create("/customfield", "{\"projectKey\":\"DEMO\",\"name\":\"" + name + "\",\"category\":\"TEST_CASE\","
                    + "\"type\":\"" + type + "_CHOICE_SELECT_LIST\"}");
            create("/customfield/" + field + "/option", "{\"name\":\"Firefox\"}");
            create("/customfield/" + field + "/option", "{\"name\":\"Chrome\"}");
            String firefox = json(call("POST", API + "/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"Firefox " + type + " t2\","
                    + "\"customFields\":{\"" + name + "\":\"Firefox\"}}")).path("key").asText();
            call("POST", API + "/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"Chrome " + type + " t2\",\"customFields\":{\"" + name + "\":\"Chrome\"}}");
            call("POST", API + "/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"None " + type + " t2\"}");

            for (String condition : new String[] {" = \"Firefox\"", " IN (\"Firefox\")"}) {
                HttpResponse<String> found = call("GET", API + "/testcase/search?query=" + URLEncoder.encode(
                        "projectKey = \"DEMO\" AND \"" + name + "\"" + condition, StandardCharsets.UTF_8), null);
                assertEquals(200, found.statusCode(), found.body());
                assertEquals(1, json(found).size(), condition + found.body());
                assertEquals(firefox, json(found).path(0).path("key").asText(), condition + found.body());
            }
        }
    }

    @Test
    void searchesTextFieldsWithNotEqualsForTheOtherTestCases() throws Exception {
        create("/customfield", "{\"projectKey\":\"DEMO\",\"name\":\"Notes t2\",\"category\":\"TEST_CASE\",\"type\":\"SINGLE_LINE_TEXT\"}");
        call("POST", API + "/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"Noted alpha t2\",\"customFields\":{\"Notes t2\":\"alpha\"}}");
        String beta = json(call("POST", API + "/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"Noted beta t2\","
                + "\"customFields\":{\"Notes t2\":\"beta\"}}")).path("key").asText();

        HttpResponse<String> found = call("GET", "/rest/tests/1.0/project/10000/testcases?fields=key&query=" + URLEncoder.encode(
                "name ~ \"Noted\" AND \"Notes t2\" != \"alpha\"", StandardCharsets.UTF_8), null);
        assertEquals(200, found.statusCode(), found.body());
        assertEquals(1, json(found).path("filteredCount").asInt(), found.body());
        assertEquals(beta, json(found).path("testCases").path(0).path("key").asText(), found.body());
    }

    @Test
    void refusesInvalidFieldsAndOptionsWith400AndTheReason() throws Exception {
        long text = create("/customfield", "{\"projectKey\":\"DEMO\",\"name\":\"Build t2\",\"category\":\"TEST_RUN\",\"type\":\"SINGLE_LINE_TEXT\"}");

        assertRefused(call("POST", API + "/customfield", "{\"projectKey\":\"DEMO\",\"name\":\"Build t2\",\"category\":\"TEST_RUN\","
                + "\"type\":\"SINGLE_LINE_TEXT\"}"), "Custom field name is duplicated: Build t2");
        assertRefused(call("POST", API + "/customfield", "{\"projectKey\":\"DEMO\",\"name\":\"Other t2\",\"category\":\"TEST_RUN\"}"),
                "field 'type' is required");
        assertRefused(call("POST", API + "/customfield", "{\"projectKey\":\"DEMO\",\"name\":\"\",\"category\":\"TEST_RUN\","
                + "\"type\":\"SINGLE_LINE_TEXT\"}"), "name cannot be empty");
        assertRefused(call("POST", API + "/customfield", "{\"projectKey\":\"DEMO\",\"name\":\"Other t2\",\"category\":\"test_run\","
                + "\"type\":\"SINGLE_LINE_TEXT\"}"), "field 'category' has an invalid value");
        assertRefused(call("POST", API + "/customfield", "{\"projectKey\":\"DEMO\",\"name\":\"Other t2\",\"category\":\"TEST_RUN\","
                + "\"type\":\"COLOUR\"}"), "field 'type' has an invalid value");

        assertRefused(call("POST", API + "/customfield/" + text + "/option", "{\"name\":\"x\"}"), "does not support options");
        assertRefused(call("POST", API + "/customfield/99999/option", "{\"name\":\"x\"}"), "does not support options");
        assertRefused(call("POST", API + "/customfield/" + text + "/option", "{}"), "field 'name' is required");
    }

    @Test
    void refusesAnUnknownJiraProjectWhenCreatingAFieldOrEnablingTheProject() throws Exception {
        assertRefused(call("POST", API + "/customfield", "{\"projectKey\":\"NOPE\",\"name\":\"Nope t2\",\"category\":\"TEST_RUN\","
                + "\"type\":\"SINGLE_LINE_TEXT\"}"), "Invalid jiraProject.");
        HttpResponse<String> enable = call("POST", API + "/project", "{\"projectKey\":\"NOPE\",\"enabled\":true}");
        assertEquals(400, enable.statusCode(), enable.body());
    }
}
