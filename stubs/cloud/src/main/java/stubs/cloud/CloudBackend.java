// Stands in for the cloud backend's server-to-cloud migration (ZSMA) endpoints that the plug-in calls: health, the
// minimum app version, S3 upload details (single and multipart), file notifications, import rerun, migration status
// and pre-uploaded attachments. It keeps what it is sent in memory; a transfer counts as imported once its error
// report (or the no-data file) is notified, unless the importer reports its progress. The import endpoints are served
// by MigrationImport, the public REST API by PublicRestApi. For retry tests it can answer the next calls as the
// gateway in front of the backend does while the backend is down.
package stubs.cloud;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

public class CloudBackend implements HttpHandler {
    private static final String ZSMA = "/migration/zsma";
    static final String PRE_UPLOADED_ATTACHMENTS_PREFIX = "preuploaded-attachments/";
    /** Names per page of the pre-uploaded attachments list, as S3 lists keys. */
    private static final int NAMES_PAGE_SIZE = 1000;
    private static final String CONTINUATION_TOKEN = "ContinuationToken";

    private final ObjectMapper objectMapper = new ObjectMapper();
    private final S3Receiver s3Receiver;
    private final String bucketUrl;
    /** Notified file names by transfer id, in the order they came. */
    private final Map<String, List<String>> notifiedFiles = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> importRuns = new ConcurrentHashMap<>();
    private final AtomicInteger uploadIds = new AtomicInteger();
    private final AtomicInteger failingCalls = new AtomicInteger();
    private final MigrationImport migrationImport = new MigrationImport(objectMapper);
    private final PublicRestApi publicRestApi = new PublicRestApi(objectMapper, migrationImport);
    private volatile String minimumAppVersion = "";

    CloudBackend(S3Receiver s3Receiver, String bucketUrl) {
        this.s3Receiver = s3Receiver;
        this.bucketUrl = bucketUrl;
    }

    /** Answers the next calls as the gateway in front of the backend does while it is down: 503 with an HTML page. */
    public void failNextCalls(int count) {
        failingCalls.set(count);
    }

    /** The minimum server app version the version check answers; blank means no minimum. */
    public void setMinimumAppVersion(String minimumAppVersion) {
        this.minimumAppVersion = minimumAppVersion;
    }

    public List<String> notifiedFiles(String transferId) {
        return notifiedFiles.getOrDefault(transferId, Collections.emptyList());
    }

    /** How often the import of the transfer was started: once by its last file, once more per rerun. */
    public int importRuns(String transferId) {
        AtomicInteger runs = importRuns.get(transferId);
        return runs == null ? 0 : runs.get();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
            String route = exchange.getRequestMethod() + " " + path;
            if (failingCalls.getAndUpdate(count -> Math.max(count - 1, 0)) > 0) {
                CloudStubServer.respond(exchange, 503, "text/html",
                        "<html><body><h1>503 Service Temporarily Unavailable</h1></body></html>".getBytes());
                return;
            }
            JsonNode body = readBody(exchange);
            if (path.startsWith(MigrationImport.PATH) || path.startsWith(PublicRestApi.PATH)) {
                JsonNode answer = path.startsWith(MigrationImport.PATH)
                        ? migrationImport.answer(exchange.getRequestMethod(), path, body)
                        : publicRestApi.answer(exchange, path, body);
                if (answer == null) {
                    error(exchange, 404, "No endpoint " + route);
                } else {
                    json(exchange, 200, answer);
                }
            } else if (route.equals("GET /health")) {
                json(exchange, 200, objectMapper.createObjectNode().put("status", "UP"));
            } else if (route.equals("GET " + ZSMA + "/version")) {
                CloudStubServer.respond(exchange, 200, "text/plain", minimumAppVersion.getBytes());
            } else if (route.equals("POST " + ZSMA)) {
                notifyFile(exchange, body.path("transferId").asText(), body.path("label").asText());
            } else if (route.equals("POST " + ZSMA + "/rerunimport")) {
                rerunImport(exchange, body.path("transferId").asText());
            } else if (route.startsWith("GET " + ZSMA + "/details/")) {
                migrationDetails(exchange, path.substring((ZSMA + "/details/").length()));
            } else if (route.equals("POST " + ZSMA + "/uploaddetails")) {
                json(exchange, 200, uploadDetails(body.path("transferId").asText() + "/" + body.path("label").asText()));
            } else if (route.equals("POST " + ZSMA + "/uploaddetailsv2")) {
                multipartUploadDetails(exchange, body);
            } else if (route.equals("POST " + ZSMA + "/uploaddetailsv2/complete")) {
                completeMultipartUpload(exchange, body);
            } else if (route.equals("POST " + ZSMA + "/uploaddetailsv2/abort")) {
                s3Receiver.abortMultipartUpload(body.path("uploadId").asText());
                json(exchange, 200, objectMapper.createObjectNode());
            } else if (route.equals("GET " + ZSMA + "/preuploadedattachments/uploaddetails")) {
                json(exchange, 200, uploadDetails(PRE_UPLOADED_ATTACHMENTS_PREFIX));
            } else if (route.equals("GET " + ZSMA + "/preuploadedattachments")) {
                preUploadedAttachmentsNames(exchange);
            } else {
                error(exchange, 404, "No endpoint " + route);
            }
        } catch (ErrorAnswer e) {
            error(exchange, e.status, e.getMessage());
        } finally {
            exchange.close();
        }
    }

    private void notifyFile(HttpExchange exchange, String transferId, String fileName) throws IOException {
        if (!s3Receiver.objects().containsKey(transferId + "/" + fileName)) {
            error(exchange, 400, "File " + fileName + " was not uploaded for transfer " + transferId);
            return;
        }
        notifiedFiles.computeIfAbsent(transferId, id -> Collections.synchronizedList(new ArrayList<>())).add(fileName);
        if (isLastFile(fileName)) {
            importRuns.computeIfAbsent(transferId, id -> new AtomicInteger()).incrementAndGet();
        }
        json(exchange, 200, objectMapper.createObjectNode().put("transferId", transferId).put("label", fileName));
    }

    private void rerunImport(HttpExchange exchange, String transferId) throws IOException {
        if (importRuns(transferId) == 0) {
            error(exchange, 404, "No imported migration with transferId=" + transferId);
            return;
        }
        importRuns.get(transferId).incrementAndGet();
        json(exchange, 200, objectMapper.createObjectNode().put("transferId", transferId));
    }

    private void migrationDetails(HttpExchange exchange, String transferId) throws IOException {
        List<String> files = notifiedFiles.get(transferId);
        JsonNode reported = migrationImport.progress(transferId);
        if (reported != null) {
            json(exchange, 200, objectMapper.createObjectNode().put("transferId", transferId)
                    .put("migrationStatus", reported.path("status").asText())
                    .put("details", reported.path("message").asText())
                    .set("progress", reported.path("percent")));
            return;
        }
        if (files == null) {
            error(exchange, 404, "No migration with transferId=" + transferId);
            return;
        }
        ObjectNode details = objectMapper.createObjectNode().put("transferId", transferId);
        if (importRuns(transferId) == 0) {
            details.put("migrationStatus", "IN_PROGRESS").put("details", files.size() + " files received").putNull("progress");
        } else {
            boolean failed = files.contains("error_report_failed.txt");
            details.put("migrationStatus", failed ? "FAILED" : "SUCCESS")
                    .put("details", files.size() + " files imported")
                    .put("progress", 100);
        }
        json(exchange, 200, details);
    }

    private ObjectNode uploadDetails(String keyPrefix) {
        return objectMapper.createObjectNode()
                .put("bucketUrl", bucketUrl)
                .put("keyPrefix", keyPrefix)
                .put("policy", "stand-in-policy")
                .put("credential", "stand-in-credential")
                .put("formattedDate", "20240101T000000Z")
                .put("signature", "stand-in-signature");
    }

    private void multipartUploadDetails(HttpExchange exchange, JsonNode body) throws IOException {
        String s3Key = body.path("transferId").asText() + "/" + body.path("label").asText();
        String uploadId = "upload-" + uploadIds.incrementAndGet();
        ObjectNode details = objectMapper.createObjectNode()
                .put("bucketName", CloudStubServer.BUCKET)
                .put("s3Key", s3Key)
                .put("uploadId", uploadId);
        ArrayNode parts = details.putArray("parts");
        for (JsonNode part : body.path("parts")) {
            parts.addObject()
                    .put("partNumber", part.path("partNumber").asInt())
                    .put("presignedUrl", bucketUrl + "/" + s3Key + "?partNumber=" + part.path("partNumber").asInt()
                            + "&uploadId=" + uploadId)
                    .put("contentLength", part.path("contentLength").asLong());
        }
        json(exchange, 200, details);
    }

    private void completeMultipartUpload(HttpExchange exchange, JsonNode body) throws IOException {
        List<Integer> partNumbers = new ArrayList<>();
        body.path("partEtags").forEach(partEtag -> partNumbers.add(partEtag.path("partNumber").asInt()));
        try {
            String eTag = s3Receiver.completeMultipartUpload(body.path("uploadId").asText(), body.path("s3Key").asText(),
                    partNumbers);
            json(exchange, 200, objectMapper.createObjectNode()
                    .put("bucketName", CloudStubServer.BUCKET)
                    .put("s3Key", body.path("s3Key").asText())
                    .put("eTag", eTag));
        } catch (IllegalArgumentException e) {
            error(exchange, 400, e.getMessage());
        }
    }

    /** A page of the names; when more follow, the ContinuationToken header tells where the next page starts. */
    private void preUploadedAttachmentsNames(HttpExchange exchange) throws IOException {
        List<String> names = new TreeSet<>(s3Receiver.objects().keySet()).stream()
                .filter(key -> key.startsWith(PRE_UPLOADED_ATTACHMENTS_PREFIX))
                .map(key -> key.substring(PRE_UPLOADED_ATTACHMENTS_PREFIX.length()))
                .collect(Collectors.toList());
        String token = exchange.getRequestHeaders().getFirst(CONTINUATION_TOKEN);
        int from = token == null ? 0 : Integer.parseInt(token);
        int to = Math.min(from + NAMES_PAGE_SIZE, names.size());
        if (to < names.size()) {
            exchange.getResponseHeaders().set(CONTINUATION_TOKEN, String.valueOf(to));
        }
        json(exchange, 200, objectMapper.valueToTree(names.subList(from, to)));
    }

    /** The plug-in uploads its error report (or the no-data file) after every other file. */
    private static boolean isLastFile(String fileName) {
        return fileName.startsWith("error_report") || fileName.equals("no-data-to-migrate");
    }

    private JsonNode readBody(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        return bytes.length == 0 ? objectMapper.createObjectNode() : objectMapper.readTree(bytes);
    }

    private void json(HttpExchange exchange, int status, JsonNode body) throws IOException {
        CloudStubServer.respond(exchange, status, "application/json", objectMapper.writeValueAsBytes(body));
    }

    /** Answers in the shape of the backend's error response. */
    private void error(HttpExchange exchange, int status, String message) throws IOException {
        ObjectNode body = objectMapper.createObjectNode().put("message", message).put("statusCode", status);
        body.putObject("errorMessages");
        body.put("unifiedTraceId", String.valueOf(exchange.getRequestHeaders().getFirst("x-amzn-trace-id")))
                .put("timestamp", LocalDateTime.now().toString());
        json(exchange, status, body);
    }

    /** Thrown by the endpoints to answer with an error response. */
    static class ErrorAnswer extends RuntimeException {
        private final int status;

        ErrorAnswer(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
