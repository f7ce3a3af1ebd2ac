// Stands in for the Amazon S3 bucket that migration files go to: takes browser-style form POST uploads and the
// presigned part PUTs of multipart uploads, stores the bytes it is sent and answers with their MD5 as ETag.
// Stored objects can be read back with GET <bucket url>/<key>.
package stubs.cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.HexFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class S3Receiver implements HttpHandler {
    private static final Pattern FIELD_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** Parts of unfinished multipart uploads, by upload id and part number. */
    private final Map<String, SortedMap<Integer, byte[]>> parts = new ConcurrentHashMap<>();

    /** Stored objects by key. */
    public Map<String, byte[]> objects() {
        return objects;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String key = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
            key = key.startsWith("/") ? key.substring(1) : key;
            byte[] body = exchange.getRequestBody().readAllBytes();
            switch (exchange.getRequestMethod()) {
                case "POST":
                    formUpload(exchange, body);
                    break;
                case "PUT":
                    partUpload(exchange, key, body);
                    break;
                case "GET":
                    byte[] object = objects.get(key);
                    // A missing key gives 404 with an empty body, where S3 answers with an XML
                    // NoSuchKey error.
                    CloudStubServer.respond(exchange, object == null ? 404 : 200, "application/octet-stream",
                            object == null ? new byte[0] : object);
                    break;
                default:
                    CloudStubServer.respond(exchange, 405, null, new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * Only key, file and success_action_status are read: the policy and signature fields that S3
     * checks are ignored, so any form with a key and a file is stored.
     */
    private void formUpload(HttpExchange exchange, byte[] body) throws IOException {
        Map<String, byte[]> fields = formFields(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        if (!fields.containsKey("key") || !fields.containsKey("file")) {
            CloudStubServer.respond(exchange, 400, "application/xml",
                    "<Error><Code>InvalidArgument</Code></Error>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String key = new String(fields.get("key"), StandardCharsets.UTF_8);
        byte[] file = fields.get("file");
        objects.put(key, file);
        if ("201".equals(new String(fields.getOrDefault("success_action_status", new byte[0]), StandardCharsets.UTF_8))) {
            // Unlike the S3 answer, this one carries no Location element.
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<PostResponse><Bucket>" + CloudStubServer.BUCKET
                    + "</Bucket><Key>" + key + "</Key><ETag>\"" + md5(file) + "\"</ETag></PostResponse>";
            CloudStubServer.respond(exchange, 201, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
        } else {
            exchange.getResponseHeaders().set("ETag", "\"" + md5(file) + "\"");
            CloudStubServer.respond(exchange, 204, null, new byte[0]);
        }
    }

    private void partUpload(HttpExchange exchange, String key, byte[] body) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (query.containsKey("uploadId") && query.containsKey("partNumber")) {
            parts.computeIfAbsent(query.get("uploadId"), id -> new TreeMap<>())
                    .put(Integer.valueOf(query.get("partNumber")), body);
        } else {
            objects.put(key, body);
        }
        exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
        CloudStubServer.respond(exchange, 200, null, new byte[0]);
    }

    /** Joins the parts of the upload in part-number order into the object; returns its ETag. */
    String completeMultipartUpload(String uploadId, String key, List<Integer> partNumbers) throws IOException {
        SortedMap<Integer, byte[]> uploadedParts = parts.remove(uploadId);
        if (uploadedParts == null || !uploadedParts.keySet().containsAll(partNumbers)) {
            throw new IllegalArgumentException("Parts missing for upload " + uploadId);
        }
        ByteArrayOutputStream object = new ByteArrayOutputStream();
        // Every stored part of the upload is joined, listed in partNumbers or not, whereas S3
        // joins only the parts named in the completion request.
        for (byte[] part : uploadedParts.values()) {
            object.write(part);
        }
        objects.put(key, object.toByteArray());
        // The ETag is the MD5 of the whole object, whereas S3 builds a multipart object's ETag
        // from its parts' MD5s and ends it with a dash and the part count.
        return "\"" + md5(object.toByteArray()) + "\"";
    }

    void abortMultipartUpload(String uploadId) {
        parts.remove(uploadId);
    }

    static String md5(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Values are kept percent-encoded as sent, whereas S3 decodes them.
     */
    static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameAndValue = pair.split("=", 2);
                query.put(nameAndValue[0], nameAndValue.length > 1 ? nameAndValue[1] : "");
            }
        }
        return query;
    }

    /** Reads the fields of a multipart/form-data body, by field name. */
    private static Map<String, byte[]> formFields(String contentType, byte[] body) {
        Map<String, byte[]> fields = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return fields;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length())
                .replace("\"", "");
        byte[] delimiter = ("\r\n" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (start >= 0) {
            // Skip the boundary; "--" after it closes the body, a line break opens the next part.
            start += delimiter.length - 2;
            if (start + 2 > body.length || body[start] == '-') {
                break;
            }
            start += 2;
            int contentStart = indexOf(body, headerEnd, start);
            int end = indexOf(body, delimiter, contentStart);
            if (contentStart < 0 || end < 0) {
                break;
            }
            Matcher name = FIELD_NAME.matcher(new String(body, start, contentStart - start, StandardCharsets.ISO_8859_1));
            if (name.find()) {
                fields.put(name.group(1), Arrays.copyOfRange(body, contentStart + headerEnd.length, end));
            }
            start = end + 2;
        }
        return fields;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
