package stubs.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.host.Host.call;
import static stubs.host.Host.json;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Attachments uploaded in the UI and the export of test cases to files, through the private API. */
class ExportApiTest {
    private static final String API = "/rest/tests/1.0";

    @BeforeAll
    static void enableDemo() throws Exception {
        Host.enable("DEMO");
    }

    @Test
    void uploadsAnAttachmentThenAttachesItToATestCase() throws Exception {
        int testCaseId = json(call("POST", API + "/testcase", "{\"projectId\":10000,\"name\":\"Shows the log\"}")).path("id").asInt();
        String boundary = "attachment-boundary";
        byte[] form = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"server.log\"\r\n"
                + "Content-Type: text/plain\r\n\r\nstarted in 3 s\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        HttpResponse<String> uploaded = Host.send("admin", "POST", API + "/attachment/temporary", "multipart/form-data; boundary=" + boundary, form);
        assertEquals(200, uploaded.statusCode(), uploaded.body());
        assertEquals("server.log", json(uploaded).path("name").asText());
        int attachmentId = json(uploaded).path("id").asInt();

        assertEquals(200, call("POST", API + "/attachment/convert", "[{\"id\":" + attachmentId + ",\"testCaseId\":" + testCaseId + "}]").statusCode());
        assertEquals(attachmentId, json(call("GET", API + "/testcase/" + testCaseId + "?fields=attachments", null))
                .path("attachments").path(0).path("id").asInt());
        assertEquals("started in 3 s", call("GET", API + "/attachment/" + attachmentId, null).body());

        assertEquals(200, call("DELETE", API + "/attachment/" + attachmentId, null).statusCode());
        assertEquals(404, call("GET", API + "/attachment/" + attachmentId, null).statusCode());
    }

    @Test
    void convertsOnlyUploadedAttachmentsWithoutServerFields() throws Exception {
        HttpResponse<String> notUploaded = call("POST", API + "/attachment/convert", "[{\"testCaseId\":1}]");
        assertEquals(400, notUploaded.statusCode());
        assertEquals("There are some attachments that are not yet uploaded, none of them will be converted",
                json(notUploaded).path("errorMessages").path(0).asText());
        HttpResponse<String> serverFields = call("POST", API + "/attachment/convert", "[{\"id\":1,\"fileName\":\"evil.sh\"}]");
        assertEquals(400, serverFields.statusCode());
        assertEquals("The payload contains wrong data", json(serverFields).path("errorMessages").path(0).asText());
    }

    @Test
    void exportsTestCasesToXmlExcelAndPdf() throws Exception {
        JsonNode created = json(call("POST", API + "/testcase", "{\"projectId\":10000,\"name\":\"Prints the receipt \u00fc\",\"objective\":\"<b>Totals</b> add up\"}"));

        String xml = call("GET", API + "/attachment/" + export(created.path("id").asInt(), "xml"), null).body();
        assertTrue(xml.contains("<testCase id=\"" + created.path("id").asInt() + "\" key=\"" + created.path("key").asText() + "\">"), xml);
        assertTrue(call("GET", API + "/attachment/" + export(created.path("id").asInt(), "xls"), null).body().startsWith("PK"));
        assertTrue(call("GET", API + "/attachment/" + export(created.path("id").asInt(), "pdf"), null).body().startsWith("%PDF"));
    }

    /** Exports the test case to a file in the given format; answers the id of the temporary attachment that holds it. */
    private static int export(int testCaseId, String format) throws Exception {
        HttpResponse<String> exported = call("POST", API + "/project/10000/export?format=" + format + "&timezoneOffset=0", "[" + testCaseId + "]");
        assertEquals(200, exported.statusCode(), format + ": " + exported.body());
        return json(exported).path("id").asInt();
    }
}
