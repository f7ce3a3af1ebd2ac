package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The import of test cases from files through the private API: upload, field and data mappings, import and its status. */
class ImportApiTest {
    private static final String API = "/rest/tests/1.0";

    @BeforeAll
    static void enable() throws Exception {
        Host.enable("DEMO");
        Host.enable("SHOP");
    }

    /** Uploads a file for the given import source; answers the upload's answer. */
    private static HttpResponse<String> upload(String appId, int projectId, String fileName, String contentType, String content) throws Exception {
        String boundary = "import-boundary";
        byte[] form = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName + "\"\r\n"
                + "Content-Type: " + contentType + "\r\n\r\n" + content + "\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        return Host.send("admin", "POST", API + "/import/file?appId=" + appId + "&projectId=" + projectId,
                "multipart/form-data; boundary=" + boundary, form);
    }

    /** Starts the import of the configured file and polls its status until it is done; answers the import results. */
    private static JsonNode runImport(ObjectNode config) throws Exception {
        HttpResponse<String> started = call("POST", API + "/import", config.toString());
        assertEquals(200, started.statusCode(), started.body());
        int importId = json(started).path("id").asInt();
        for (int i = 0; i < 200; i++) {
            HttpResponse<String> status = call("GET", API + "/import/" + importId, null);
            assertEquals(200, status.statusCode(), status.body());
            if (!json(status).path("importResults").isMissingNode() && !json(status).path("importResults").isNull()) {
                assertEquals(json(status).path("importResults").path("importedTestCaseCount").asInt(), json(status).path("totalTestCases").asInt(), status.body());
                return json(status).path("importResults");
            }
            Thread.sleep(100);
        }
        throw new AssertionError("The import did not finish");
    }

    private static JsonNode testCaseNamed(String projectKey, String name) throws Exception {
        HttpResponse<String> found = call("GET", "/rest/atm/1.0/testcase/search?query="
                + URLEncoder.encode("projectKey = \"" + projectKey + "\" AND name = \"" + name + "\"", StandardCharsets.UTF_8), null);
        assertEquals(1, json(found).size(), found.body());
        return json(call("GET", "/rest/atm/1.0/testcase/" + json(found).path(0).path("key").asText(), null));
    }

    @Test
    void importsACsvFileWithAHeaderIntoTestCasesWithSteps() throws Exception {
        HttpResponse<String> uploaded = upload("csv", 10000, "cases.csv", "text/csv",
                "Name,Objective,Labels,Test Script (Step-by-Step) - Step,Test Script (Step-by-Step) - Expected Result\n"
                        + "Logs in im7,Users get in,smoke im7,Open the login page,The form shows\n"
                        + ",,,Send the password,The home page shows\n"
                        + "Logs out im7,,,Press log out,The login page shows\n");
        assertEquals(200, uploaded.statusCode(), uploaded.body());
        ObjectNode config = Host.JSON.createObjectNode().put("appId", "CSV").put("projectId", 10000)
                .put("attachmentId", json(uploaded).path("attachmentId").asInt()).put("firstRowIsHeader", true).put("separator", ",");

        HttpResponse<String> fields = call("POST", API + "/import/fieldmappings", config.toString());
        assertEquals(200, fields.statusCode(), fields.body());
        ArrayNode fieldMappings = (ArrayNode) json(fields);
        Map<String, String> matches = Map.of("Name", "name", "Objective", "objective", "Labels", "labels",
                "Test Script (Step-by-Step) - Step", "testScriptStepByStepDescription",
                "Test Script (Step-by-Step) - Expected Result", "testScriptStepByStepExpectedResult");
        assertEquals(5, fieldMappings.size(), fields.body());
        assertEquals("TEST_CASE", fieldMappings.path(0).path("fieldMappingType").asText(), fields.body());
        assertEquals("TEST_STEP", fieldMappings.path(3).path("fieldMappingType").asText(), fields.body());
        fieldMappings.forEach(mapping -> ((ObjectNode) mapping).put("matchedFieldName", matches.get(mapping.path("name").asText())));
        config.set("fieldMappings", fieldMappings);

        HttpResponse<String> data = call("POST", API + "/import/datamappings", config.toString());
        assertEquals(200, data.statusCode(), data.body());
        JsonNode dataMappings = json(data);
        JsonNode labels = dataMappings.path("labels");
        assertEquals(1, labels.size(), data.body());
        assertEquals("smoke_im7", labels.path(0).path("name").asText(), data.body());
        assertEquals(1, labels.path(0).path("occurrences").asInt(), data.body());
        ((ObjectNode) labels.path(0)).put("match", "imported_im7");
        config.set("dataMappings", dataMappings);

        JsonNode results = runImport(config);
        assertEquals(2, results.path("importedTestCaseCount").asInt(), results.toString());

        JsonNode loggingIn = testCaseNamed("DEMO", "Logs in im7");
        assertEquals("Users get in", loggingIn.path("objective").asText(), loggingIn.toString());
        assertEquals("[\"imported_im7\"]", loggingIn.path("labels").toString(), loggingIn.toString());
        JsonNode steps = loggingIn.path("testScript").path("steps");
        assertEquals(2, steps.size(), loggingIn.toString());
        assertEquals("Send the password", steps.path(1).path("description").asText(), loggingIn.toString());
        assertEquals("The home page shows", steps.path(1).path("expectedResult").asText(), loggingIn.toString());
        assertEquals(1, testCaseNamed("DEMO", "Logs out im7").path("testScript").path("steps").size());
    }

    @Test
    void importsItsOwnXmlExportIntoAnotherProject() throws Exception {
        HttpResponse<String> created = call("POST", API + "/testcase", "{\"projectId\":10000,\"name\":\"Round trip im7\","
                + "\"objective\":\"Comes back\",\"testScript\":{\"stepByStepScript\":{\"steps\":["
                + "{\"index\":0,\"description\":\"Export\",\"expectedResult\":\"A file\"},{\"index\":1,\"description\":\"Import\",\"testData\":\"the file\"}]}}}");
        assertEquals(201, created.statusCode(), created.body());
        int id = json(created).path("id").asInt();
        HttpResponse<String> exported = call("POST", API + "/project/10000/export?format=xml&timezoneOffset=0", "[" + id + "]");
        assertEquals(200, exported.statusCode(), exported.body());
        String xml = call("GET", API + "/attachment/" + json(exported).path("id").asInt(), null).body();

        HttpResponse<String> uploaded = upload("kanoahtests", 10001, "export.xml", "text/xml", xml);
        assertEquals(200, uploaded.statusCode(), uploaded.body());
        ObjectNode config = Host.JSON.createObjectNode().put("appId", "KANOAHTESTS").put("projectId", 10001)
                .put("attachmentId", json(uploaded).path("attachmentId").asInt());
        assertEquals(200, call("POST", API + "/import/fieldmappings", config.toString()).statusCode());
        HttpResponse<String> data = call("POST", API + "/import/datamappings", config.toString());
        assertEquals(200, data.statusCode(), data.body());
        assertEquals("Draft", json(data).path("statuses").path(0).path("name").asText(), data.body());

        JsonNode results = runImport(config);
        assertEquals(1, results.path("importedTestCaseCount").asInt(), results.toString());
        JsonNode imported = testCaseNamed("SHOP", "Round trip im7");
        assertEquals("Comes back", imported.path("objective").asText(), imported.toString());
        JsonNode steps = imported.path("testScript").path("steps");
        assertEquals(2, steps.size(), imported.toString());
        assertEquals("A file", steps.path(0).path("expectedResult").asText(), imported.toString());
        assertEquals("the file", steps.path(1).path("testData").asText(), imported.toString());
    }

    @Test
    void rejectsUnsupportedAndEmptyFilesAndUnknownImports() throws Exception {
        HttpResponse<String> unsupported = upload("csv", 10000, "notes.txt", "text/plain", "a,b");
        assertEquals(415, unsupported.statusCode(), unsupported.body());
        HttpResponse<String> empty = upload("csv", 10000, "empty.csv", "text/csv", "");
        assertEquals(400, empty.statusCode(), empty.body());
        assertEquals("CSV file has no content.", json(empty).path("message").asText(), empty.body());
        assertEquals(404, call("GET", API + "/import/99999", null).statusCode());
    }
}
