package stubs.host;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Properties;

/**
 * One started host for all tests of a run (the plug-in starts once, as in Jira), with calls as a signed-in user.
 */
final class Host {
    static final ObjectMapper JSON = new ObjectMapper();
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static JiraHost host;
    private static Path dir;
    private static final java.util.Set<String> ENABLED = new java.util.HashSet<>();

    private Host() {
    }

    static synchronized JiraHost get() throws Exception {
        if (host == null) {
            dir = Files.createTempDirectory("host");
            Properties settings = new Properties();
            settings.setProperty("host.port", "0");
            settings.setProperty("host.db", dir.resolve("db").toString());
            settings.setProperty("host.home", dir.resolve("home").toString());
            host = JiraHost.start(settings);
        }
        return host;
    }

    /** Enables a seeded Jira project for testing, once per run. */
    static synchronized void enable(String projectKey) throws Exception {
        if (ENABLED.add(projectKey)) {
            HttpResponse<String> enabled = call("POST", "/rest/atm/1.0/project", "{\"projectKey\":\"" + projectKey + "\",\"enabled\":true}");
            if (enabled.statusCode() != 201) {
                throw new IllegalStateException(enabled.body());
            }
        }
    }

    /** The host's home folder (attachments, logs). */
    static Path home() throws Exception {
        get();
        return dir.resolve("home");
    }

    static String url(String path) throws Exception {
        return "http://127.0.0.1:" + get().getPort() + path;
    }

    /** Sends a call as the given seeded user; body null for none. */
    static HttpResponse<String> call(String user, String method, String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url(path)))
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString((user + ":").getBytes(StandardCharsets.UTF_8)))
                .header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /** Sends a body of the given content type (a multipart form, say) as the given seeded user, accepting JSON, as the UI does. */
    static HttpResponse<String> send(String user, String method, String path, String contentType, byte[] body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url(path)))
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString((user + ":").getBytes(StandardCharsets.UTF_8)))
                .header("Content-Type", contentType)
                .header("Accept", "application/json")
                .method(method, HttpRequest.BodyPublishers.ofByteArray(body));
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> call(String method, String path, String body) throws Exception {
        return call("admin", method, path, body);
    }

    /** Sends a call as admin with extra request headers, given as name, value, name, value, ... */
    static HttpResponse<String> callWithHeaders(String method, String path, String body, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url(path)))
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString("admin:".getBytes(StandardCharsets.UTF_8)))
                .header("Content-Type", "application/json")
                .headers(headers)
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static JsonNode json(HttpResponse<String> response) throws Exception {
        return JSON.readTree(response.body());
    }
}
