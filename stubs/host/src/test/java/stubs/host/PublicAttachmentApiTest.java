package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.json;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PublicAttachmentApiTest {
    private static final String API = "/rest/atm/1.0";

    @BeforeAll
    static void enable() throws Exception {
        Host.enable("DEMO");
    }

    /** Posts a multipart form with one file part under the given part name. */
    private static HttpResponse<String> upload(String path, String part, String fileName, String content) throws Exception {
        String boundary = "----t1boundary";
        String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part + "\"; filename=\"" + fileName
                + "\"\r\nContent-Type: text/plain\r\n\r\n" + content + "\r\n--" + boundary + "--\r\n";
        HttpRequest request = HttpRequest.newBuilder(URI.create(Host.url(path)))
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString("admin:".getBytes(StandardCharsets.UTF_8)))
                .header("Content-Type", "multipart/form-data; boundary=" + boundary)
                .POST(HttpRequest.BodyPublishers.ofString(body)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }

    private static String testCase() throws Exception {
        HttpResponse<String> created = call("POST", API + "/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"Attachments at1\","
                + "\"testScript\":{\"type\":\"STEP_BY_STEP\",\"steps\":[{\"description\":\"Open\"}]}}");
        assertEquals(201, created.statusCode(), created.body());
        return json(created).path("key").asText();
    }

    @Test
    void uploadsListsAndDeletesATestCaseAttachment() throws Exception {
        String key = testCase();
        HttpResponse<String> uploaded = upload(API + "/testcase/" + key + "/attachments", "file", "log at1.txt", "all green");
        assertEquals(201, uploaded.statusCode(), uploaded.body());
        int id = json(uploaded).path("id").asInt();

        HttpResponse<String> listed = call("GET", API + "/testcase/" + key + "/attachments", null);
        assertEquals(200, listed.statusCode(), listed.body());
        JsonNode attachment = json(listed).path(0);
        assertEquals(1, json(listed).size(), listed.body());
        assertEquals(id, attachment.path("id").asInt(), listed.body());
        assertEquals("log at1.txt", attachment.path("filename").asText(), listed.body());
        assertEquals(9, attachment.path("filesize").asLong(), listed.body());
        String download = attachment.path("url").asText();
        assertTrue(download.endsWith("/rest/tests/1.0/attachment/" + id), download);
        HttpResponse<String> content = call("GET", download.substring(download.indexOf("/rest/")), null);
        assertEquals(200, content.statusCode(), content.body());
        assertEquals("all green", content.body());

        assertEquals(204, call("DELETE", API + "/attachments/" + id, null).statusCode());
        assertEquals("[]", call("GET", API + "/testcase/" + key + "/attachments", null).body());
    }

    @Test
    void refusesAFormWithoutFileUnknownTargetsAndDeletingAnExecutionStepCopy() throws Exception {
        String key = testCase();
        HttpResponse<String> noFile = upload(API + "/testcase/" + key + "/attachments", "other", "a.txt", "x");
        assertEquals(400, noFile.statusCode(), noFile.body());
        assertTrue(noFile.body().contains("'file' is required"), noFile.body());
        assertEquals(404, upload(API + "/testcase/DEMO-T99999/attachments", "file", "a.txt", "x").statusCode());
        assertEquals(404, call("GET", API + "/testcase/DEMO-T99999/attachments", null).statusCode());

        HttpResponse<String> onStep = upload(API + "/testcase/" + key + "/step/0/attachments", "file", "step.txt", "x");
        assertEquals(201, onStep.statusCode(), onStep.body());
        HttpResponse<String> result = call("POST", API + "/testresult", "{\"projectKey\":\"DEMO\",\"testCaseKey\":\"" + key + "\",\"status\":\"Pass\"}");
        assertEquals(201, result.statusCode(), result.body());
        String copies = API + "/testresult/" + json(result).path("id").asInt() + "/step/0/attachments";
        JsonNode copy = json(call("GET", copies, null));
        assertEquals("step.txt", copy.path(0).path("filename").asText(), copy.toString());
        HttpResponse<String> refused = call("DELETE", API + "/attachments/" + copy.path(0).path("id").asInt(), null);
        assertEquals(400, refused.statusCode(), refused.body());
        assertTrue(refused.body().contains("belongs to the test case step"), refused.body());
        assertEquals(1, json(call("GET", copies, null)).size());
    }
}
