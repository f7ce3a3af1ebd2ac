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
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.cloud.CloudStubServer;

/** Migration to cloud: through the admin API to the cloud stand-in, and through the host's app migration. */
class CloudMigrationTest {
    private static final String MIGRATION = "/rest/tests-admin/1.0/migration";
    private static CloudStubServer cloud;

    @BeforeAll
    static void startCloud() throws Exception {
        // The plug-in's atm.properties points the backend at this port.
        cloud = new CloudStubServer(CloudStubServer.DEFAULT_PORT);
        cloud.start();
    }

    @AfterAll
    static void stopCloud() {
        cloud.stop();
    }

    /** A cloud JWT as the cloud app hands it to the admin: only its payload is read. */
    private static String cloudToken() {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String payload = "{\"context\":{\"baseUrl\":\"https://example.test\",\"user\":{\"accountId\":\"cloud-admin\"}}}";
        return encoder.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".signature";
    }

    private static void await(BooleanSupplier done, String what) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean(); Thread.sleep(200)) {
            assertTrue(System.currentTimeMillis() < end, "timed out waiting for " + what);
        }
    }

    /** Waits until the server's record of the migration (asked without a cloud token) has the status. */
    private static void awaitServerStatus(String transferId, String status) throws Exception {
        for (long end = System.currentTimeMillis() + 60_000; ; Thread.sleep(200)) {
            HttpResponse<String> details = call("GET", MIGRATION + "/" + transferId, null);
            assertEquals(200, details.statusCode(), details.body());
            if (status.equals(json(details).path("migrationStatus").asText())) {
                return;
            }
            assertTrue(System.currentTimeMillis() < end, "still " + details.body());
        }
    }

    private static String createTestCase(String name) throws Exception {
        Host.enable("DEMO");
        HttpResponse<String> created = call("POST", "/rest/atm/1.0/testcase", "{\"projectKey\":\"DEMO\",\"name\":\"" + name + "\"}");
        assertEquals(201, created.statusCode(), created.body());
        return json(created).path("key").asText();
    }

    /** Posts one file as the multipart "file" part, as admin. */
    private static HttpResponse<String> postFile(String path, String fileName, String content) throws Exception {
        String boundary = "file-boundary";
        String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName + "\"\r\n"
                + "Content-Type: text/plain\r\n\r\n" + content + "\r\n--" + boundary + "--\r\n";
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(Host.url(path)))
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString("admin:".getBytes(StandardCharsets.UTF_8)))
                .header("Content-Type", "multipart/form-data; boundary=" + boundary)
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void migratesAProjectToTheCloudRerunsItsImportAndPreUploadsAttachments() throws Exception {
        String token = cloudToken();
        String start = "{\"projectKeys\":[\"DEMO\"],\"cloudToken\":\"" + token + "\",\"chunkSize\":100}";
        HttpResponse<String> withoutUsers = call("POST", MIGRATION, start);
        assertEquals(409, withoutUsers.statusCode(), withoutUsers.body());
        assertEquals("User Mapping hasn't been created", json(withoutUsers).path("message").asText());

        String csv = "Account id,User name,email,User status,Added to org,Org role,Last seen in Jira\n"
                + "cloud-admin,Ada Admin,ADMIN@example.com,Active,,,\ncloud-only,Cloe Cloud,cloe@example.com,Active,,,\n";
        HttpResponse<String> mapping = postFile(MIGRATION + "/create-user-mapping", "users.csv", csv);
        assertEquals(200, mapping.statusCode(), mapping.body());
        assertEquals("cloud-admin", json(mapping).path("UserKey -> cloudId").path("admin").asText());
        assertEquals("cloe@example.com", json(mapping).path("Cloud users not found in server -> ").get(0).asText());

        String name = "Migrated test case " + System.nanoTime();
        String key = createTestCase(name);
        String evidence = "Screenshot of " + name;
        HttpResponse<String> attached = postFile("/rest/atm/1.0/testcase/" + key + "/attachments", "evidence.txt", evidence);
        assertEquals(201, attached.statusCode(), attached.body());
        HttpResponse<String> started = call("POST", MIGRATION, start);
        assertEquals(200, started.statusCode(), started.body());
        String transferId = json(started).path("transferId").asText();
        await(() -> cloud.backend().importRuns(transferId) == 1, "the export to reach the cloud");
        List<String> files = cloud.backend().notifiedFiles(transferId);
        assertTrue(files.contains("error_report.txt"), files.toString());
        String testCases = cloud.s3Receiver().objects().entrySet().stream()
                .filter(object -> object.getKey().startsWith(transferId + "/test_cases"))
                .map(object -> new String(object.getValue(), StandardCharsets.UTF_8)).collect(Collectors.joining());
        assertTrue(testCases.contains(key) && testCases.contains(name), testCases);

        HttpResponse<String> status = call("GET", MIGRATION + "/" + transferId + "?cloudToken=" + token, null);
        assertEquals(200, status.statusCode(), status.body());
        assertEquals("SUCCESS", json(status).path("migrationStatus").asText(), status.body());

        HttpResponse<String> rerun = call("POST", MIGRATION + "/rerun-import", "{\"transferId\":\"" + transferId + "\",\"cloudToken\":\"" + token + "\"}");
        assertEquals(200, rerun.statusCode(), rerun.body());
        assertEquals(2, cloud.backend().importRuns(transferId));
        awaitServerStatus(transferId, "SUCCESS");

        HttpResponse<String> preUpload = call("POST", MIGRATION + "/attachments-pre-upload", "{\"projectKeys\":[\"DEMO\"],\"cloudToken\":\"" + token + "\"}");
        assertEquals(200, preUpload.statusCode(), preUpload.body());
        String preUploadId = json(preUpload).path("transferId").asText();
        await(() -> cloud.s3Receiver().objects().containsKey(preUploadId + "/error_report.txt"), "the pre-upload's error report");
        assertTrue(cloud.s3Receiver().objects().entrySet().stream().anyMatch(object -> object.getKey().startsWith("preuploaded-attachments/")
                && new String(object.getValue(), StandardCharsets.UTF_8).equals(evidence)), "the attachment was not pre-uploaded");
        awaitServerStatus(preUploadId, "SUCCESS");
    }

    @Test
    void refusesAMalformedTokenAnOutdatedAppAndUnknownTransfers() throws Exception {
        HttpResponse<String> malformed = call("POST", MIGRATION, "{\"projectKeys\":[\"DEMO\"],\"cloudToken\":\"not-a-jwt\"}");
        assertEquals(400, malformed.statusCode(), malformed.body());
        assertEquals("Malformed JWT token", json(malformed).path("message").asText());

        cloud.backend().setMinimumAppVersion("99.0.0");
        try {
            HttpResponse<String> outdated = call("POST", MIGRATION, "{\"projectKeys\":[\"DEMO\"],\"cloudToken\":\"" + cloudToken() + "\"}");
            assertEquals(400, outdated.statusCode(), outdated.body());
            assertTrue(json(outdated).path("message").asText().contains("99.0.0 or greater is required"), outdated.body());
        } finally {
            cloud.backend().setMinimumAppVersion("");
        }

        assertEquals(404, call("GET", MIGRATION + "/no-such-transfer", null).statusCode());
        HttpResponse<String> rerun = call("POST", MIGRATION + "/rerun-import", "{\"transferId\":\"no-such-transfer\",\"cloudToken\":\"" + cloudToken() + "\"}");
        assertEquals(400, rerun.statusCode(), rerun.body());
    }

    @Test
    void writesTheProjectsDataToTheAppMigrationFolder() throws Exception {
        String name = "App-migrated test case " + System.nanoTime();
        String key = createTestCase(name);
        String transferId = "app-" + System.nanoTime();
        HttpResponse<String> started = call("POST", "/host/migration?transferId=" + transferId + "&cloudUrl=https://example.test&project=DEMO", null);
        assertEquals(202, started.statusCode(), started.body());
        Path folder = Path.of(json(started).path("folder").asText());

        await(() -> Files.exists(folder.resolve("error_report.txt")), "the app migration's error report");
        try (Stream<Path> exported = Files.list(folder)) {
            List<String> names = exported.map(path -> path.getFileName().toString()).collect(Collectors.toList());
            assertTrue(names.contains("server-metadata") && names.contains("projects.csv"), names.toString());
        }
        String testCases = Files.readString(folder.resolve("test_cases.csv"));
        assertTrue(testCases.contains(key) && testCases.contains(name), testCases);
    }
}
