package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.json;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AutomationApiTest {
    private static final String API = "/rest/atm/1.0";
    private static final String BOUNDARY = "automation-t2-boundary";

    @BeforeAll
    static void enable() throws Exception {
        Host.enable("DEMO");
    }

    private static String createTestCase(String body) throws Exception {
        HttpResponse<String> created = call("POST", API + "/testcase", body);
        assertEquals(201, created.statusCode(), created.body());
        return json(created).path("key").asText();
    }

    private static byte[] zip(String entryName, String content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(entryName));
            out.write(content.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** Posts a results file (null for none) and an optional test cycle part as multipart/form-data. */
    private static HttpResponse<String> upload(String path, byte[] file, String testCycle) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (file != null) {
            body.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"results.zip\"\r\n"
                    + "Content-Type: application/zip\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            body.write(file);
            body.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        if (testCycle != null) {
            body.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"testCycle\"\r\n\r\n" + testCycle + "\r\n")
                    .getBytes(StandardCharsets.UTF_8));
        }
        body.write(("--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpRequest request = HttpRequest.newBuilder(URI.create(Host.url(API + path)))
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString("admin:".getBytes(StandardCharsets.UTF_8)))
                .header("Content-Type", "multipart/form-data; boundary=" + BOUNDARY)
                .POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }

    /** The status of each result of the imported test cycle, by test case key. */
    private static Map<String, String> statusesByTestCase(HttpResponse<String> imported) throws Exception {
        assertEquals(200, imported.statusCode(), imported.body());
        String cycleKey = json(imported).path("testCycle").path("key").asText();
        HttpResponse<String> results = call("GET", API + "/testrun/" + cycleKey + "/testresults", null);
        assertEquals(200, results.statusCode(), results.body());
        Map<String, String> statuses = new HashMap<>();
        json(results).forEach(result -> statuses.put(result.path("testCaseKey").asText(), result.path("status").asText()));
        return statuses;
    }

    private static String keyOfTestCaseNamed(String name) throws Exception {
        HttpResponse<String> found = call("GET", API + "/testcase/search?query="
                + URLEncoder.encode("projectKey = \"DEMO\" AND name = \"" + name + "\"", StandardCharsets.UTF_8), null);
        assertEquals(200, found.statusCode(), found.body());
        assertEquals(1, json(found).size(), found.body());
        return json(found).path(0).path("key").asText();
    }

    @Test
    void importsCustomFormatResultsIntoANewTestCycleCreatingUnknownTestCasesByName() throws Exception {
        String key = createTestCase("{\"projectKey\":\"DEMO\",\"name\":\"Custom format mapped t2\"}");
        HttpResponse<String> field = call("POST", API + "/customfield", "{\"projectKey\":\"DEMO\",\"name\":\"Build automation t2\","
                + "\"category\":\"TEST_RUN\",\"type\":\"SINGLE_LINE_TEXT\"}");
        assertEquals(201, field.statusCode(), field.body());
        String results = "{\"version\":1,\"executions\":["
                + "{\"source\":\"LoginTest.java\",\"result\":\"Passed\",\"testCase\":{\"key\":\"" + key + "\"}},"
                + "{\"source\":\"LogoutTest.java\",\"result\":\"Failed\",\"testCase\":{\"name\":\"Custom format created t2\"}},"
                + "{\"source\":\"Custom format skipped t2\",\"result\":\"Skipped\"}]}";

        HttpResponse<String> imported = upload("/automation/execution/DEMO?autoCreateTestCases=true", zip("results/output.json", results),
                "{\"name\":\"Nightly t2\",\"customFields\":{\"Build automation t2\":\"1.2.3\"}}");

        Map<String, String> statuses = statusesByTestCase(imported);
        assertEquals(Map.of(key, "Pass", keyOfTestCaseNamed("Custom format created t2"), "Fail",
                keyOfTestCaseNamed("Custom format skipped t2"), "Blocked"), statuses);
        JsonNode cycle = json(call("GET", API + "/testrun/" + json(imported).path("testCycle").path("key").asText(), null));
        assertEquals("Nightly t2", cycle.path("name").asText(), cycle.toString());
        assertEquals("1.2.3", cycle.path("customFields").path("Build automation t2").asText(), cycle.toString());
    }

    @Test
    void importsCucumberResultsOfTaggedScenariosTakingTheFirstFailedOrBlockedStep() throws Exception {
        String failed = createTestCase("{\"projectKey\":\"DEMO\",\"name\":\"Cucumber failed t2\"}");
        String undefined = createTestCase("{\"projectKey\":\"DEMO\",\"name\":\"Cucumber undefined t2\"}");
        String report = "[{\"name\":\"Sign in t2\",\"elements\":["
                + "{\"name\":\"Valid password\",\"tags\":[{\"name\":\"@smoke\"},{\"name\":\"@TestCaseKey=" + failed + "\"}],"
                + "\"steps\":[{\"name\":\"a user\",\"result\":{\"status\":\"passed\"}},"
                + "{\"name\":\"she signs in\",\"result\":{\"status\":\"failed\"}},{\"name\":\"done\",\"result\":{\"status\":\"skipped\"}}]},"
                + "{\"name\":\"Locked account\",\"tags\":[{\"name\":\"@TestCaseKey=" + undefined + "\"}],"
                + "\"steps\":[{\"name\":\"a locked user\",\"result\":{\"status\":\"undefined\"}}]},"
                + "{\"name\":\"Not mapped\",\"steps\":[{\"name\":\"a user\",\"result\":{\"status\":\"passed\"}}]}]}]";

        HttpResponse<String> imported = upload("/automation/execution/cucumber/DEMO", zip("cucumber.json", report), null);

        assertEquals(Map.of(failed, "Fail", undefined, "Blocked"), statusesByTestCase(imported));
        JsonNode cycle = json(call("GET", API + "/testrun/" + json(imported).path("testCycle").path("key").asText(), null));
        assertEquals("Automated Build", cycle.path("name").asText(), cycle.toString());
    }

    @Test
    void refusesImportsItCannotReadOrMapWith400AndTheReason() throws Exception {
        String key = createTestCase("{\"projectKey\":\"DEMO\",\"name\":\"Refused import t2\"}");
        String mapped = "{\"executions\":[{\"result\":\"Passed\",\"testCase\":{\"key\":\"" + key + "\"}}]}";
        String unmapped = "{\"executions\":[{\"result\":\"Passed\",\"testCase\":{\"name\":\"Never created t2\"}}]}";
        String unknownKey = "{\"executions\":[{\"result\":\"Passed\",\"testCase\":{\"key\":\"DEMO-T99999\"}}]}";
        String[][] cases = {
                {"/automation/execution/NOPE", mapped, null, "Project with key NOPE not found."},
                {"/automation/execution/DEMO", null, null, "ZIP"},
                {"/automation/execution/DEMO", "{not json", null, "Invalid Custom Format JSON file"},
                {"/automation/execution/cucumber/DEMO", "{\"not\":\"a list\"}", null, "Invalid Cucumber JSON file"},
                {"/automation/execution/DEMO", unmapped, null, "Couldn't find any mapped test cases"},
                {"/automation/execution/DEMO", unknownKey, null, "Test Case with key DEMO-T99999 not found."},
                {"/automation/execution/DEMO", mapped, "{not json", "Error reading the Test Cycle"},
                {"/automation/execution/DEMO", mapped, "{\"folderId\":99999}", "The Test Cycle folder [99999] could not be found."},
                {"/automation/execution/DEMO", mapped, "{\"customFields\":{\"No such t2\":\"x\"}}", "The custom field [No such t2] could not be found."},
        };
        for (String[] c : cases) {
            HttpResponse<String> refused = upload(c[0], c[1] == null ? "no zip".getBytes(StandardCharsets.UTF_8)
                    : zip("out.json", c[1]), c[2]);
            assertEquals(400, refused.statusCode(), c[3] + ": " + refused.body());
            assertTrue(refused.body().contains(c[3]), c[3] + ": " + refused.body());
        }
    }

    @Test
    void exportsBddTestCasesAsFeatureFilesNamedByKey() throws Exception {
        String key = createTestCase("{\"projectKey\":\"DEMO\",\"name\":\"Export feature t2\",\"testScript\":{\"type\":\"BDD\","
                + "\"text\":\"Given a signed-out user\\nWhen she signs in\\nThen she sees the dashboard\"}}");
        String tql = URLEncoder.encode("testCase.key = '" + key + "'", StandardCharsets.UTF_8);

        HttpResponse<byte[]> exported = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                        URI.create(Host.url(API + "/automation/testcases?tql=" + tql)))
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString("admin:".getBytes(StandardCharsets.UTF_8)))
                .GET().build(), HttpResponse.BodyHandlers.ofByteArray());

        assertEquals(200, exported.statusCode(), new String(exported.body(), StandardCharsets.UTF_8));
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(exported.body()))) {
            assertEquals(key + ".feature", zip.getNextEntry().getName());
            String feature = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(feature.contains("@TestCaseKey=" + key) && feature.contains("Feature: Export feature t2")
                    && feature.contains("When she signs in"), feature);
        }

        HttpResponse<String> noTql = call("GET", API + "/automation/testcases", null);
        assertEquals(400, noTql.statusCode(), noTql.body());
        assertTrue(noTql.body().contains("Missing required query param: tql"), noTql.body());
        String plain = createTestCase("{\"projectKey\":\"DEMO\",\"name\":\"Export plain t2\"}");
        HttpResponse<String> none = call("GET", API + "/automation/testcases?tql="
                + URLEncoder.encode("testCase.key = '" + plain + "'", StandardCharsets.UTF_8), null);
        assertEquals(204, none.statusCode(), none.body());
        HttpResponse<String> badTql = call("GET", API + "/automation/testcases?tql="
                + URLEncoder.encode("testCase.noSuchField = 'x'", StandardCharsets.UTF_8), null);
        assertEquals(400, badTql.statusCode(), badTql.body());
    }
}
